/* Stand-in for the listener of the ad SDK's GET request (see a_2). */
package tv.superawesome.lib.sanetwork.c;

public interface b {
    void saDidGetResponse(int statusCode, String payload, boolean containsPayload);
}
