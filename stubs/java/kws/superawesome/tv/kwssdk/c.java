/* Stand-in (see a_2): hears the outcome of registering for remote notifications. */
package kws.superawesome.tv.kwssdk;

public interface c {
    /** The registration has started. */
    void a();

    /** The registration succeeded. */
    void b();

    /** The registration failed. */
    void a(KWSErrorType errorType);
}
