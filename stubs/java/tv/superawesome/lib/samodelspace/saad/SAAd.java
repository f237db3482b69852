/*
 * Stand-in for the ad SDK's ad (see tv.superawesome.lib.a.a_2), with the fields the app reads: g the placement id, e the
 * line item id, l whether it is the ad server's own filler ad, r the creative (r.a its id, r.g the custom JSON the
 * campaign carries). The stand-in loader makes one per campaign the stand-in backend serves.
 */
package tv.superawesome.lib.samodelspace.saad;

public final class SAAd {
    public int g;
    public int e;
    public boolean l;
    public Creative r = new Creative();

    public static final class Creative {
        public int a;
        public String g;
    }
}
