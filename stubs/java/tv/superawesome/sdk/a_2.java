/*
 * Stand-in for the maker's ad SDK entry point (tv.superawesome.sdk), which no registry serves; the app calls it under
 * its shrunk names: a() is the shared instance and b() the SDK version the app reports with its ad events.
 */
package tv.superawesome.sdk;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    private a_2() {}

    public static a_2 a() {
        return INSTANCE;
    }

    public String b() {
        return "android_5.0.0";
    }
}
