/*
 * Stand-in for the ad SDK's session (see tv.superawesome.lib.a.a_2): the settings an ad request is made with. The app
 * calls c() first, then a() for the production ad server or b() for the staging one. The stand-in loader asks the
 * stand-in backend either way, so the session only keeps what was chosen.
 */
package tv.superawesome.lib.sasession;

import android.content.Context;

public final class b {
    private final Context context;
    private boolean production = true;

    public b(Context context) {
        this.context = context;
    }

    public void a() {
        production = true;
    }

    public void b() {
        production = false;
    }

    public void c() {
        production = true;
    }
}
