/* Stand-in (see a_2): why a registration for remote notifications failed. */
package kws.superawesome.tv.kwssdk;

public enum KWSErrorType {
    UserHasNoParentEmail,
    ParentHasDisabledRemoteNotifications
}
