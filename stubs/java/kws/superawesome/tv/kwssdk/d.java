/* Stand-in (see a_2): hears that the unregistering from remote notifications is done. */
package kws.superawesome.tv.kwssdk;

public interface d {
    void c();
}
