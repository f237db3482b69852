/* Stand-in for the ad SDK's utilities (tv.superawesome.lib.sautils): a(min, max) is a random number from min to max. */
package tv.superawesome.lib.sautils;

import java.util.Random;

public final class SAUtils {
    private static final Random RANDOM = new Random();

    private SAUtils() {}

    public static int a(int min, int max) {
        return min + RANDOM.nextInt(max - min + 1);
    }
}
