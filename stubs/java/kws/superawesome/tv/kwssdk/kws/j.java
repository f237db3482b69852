/* Stand-in (see a_2): receives a generated user name. */
package kws.superawesome.tv.kwssdk.kws;

public interface j {
    void a(String name);
}
