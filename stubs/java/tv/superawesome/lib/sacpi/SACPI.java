/*
 * Stand-in for the maker's install tracker (tv.superawesome.lib.sacpi), which no registry serves; the app calls it
 * under its shrunk names: SACPI.a() is the shared instance, a(context, listener) counts this install once. There is no
 * tracking server here, so the first run is only marked in the app's preferences and the listener is told whether this
 * was the first run.
 */
package tv.superawesome.lib.sacpi;

import android.content.Context;
import android.content.SharedPreferences;

public final class SACPI {
    private static final SACPI INSTANCE = new SACPI();
    private static final String PREFERENCES = "SA_CPI";
    private static final String KEY_SENT = "SA_CPI_SENT";

    private SACPI() {}

    public static SACPI a() {
        return INSTANCE;
    }

    public void a(Context context, a_2 listener) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        boolean firstRun = !preferences.getBoolean(KEY_SENT, false);
        if (firstRun) {
            preferences.edit().putBoolean(KEY_SENT, true).apply();
        }
        if (listener != null) {
            listener.a(firstRun);
        }
    }
}
