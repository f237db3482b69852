/*
 * Stand-in for the maker's ad loader (tv.superawesome.lib.*), which no registry serves; the app calls it under its shrunk
 * names: new a_2(context), then a(placementId, session, listener) asks for the ads of a placement. There is no ad
 * server here, so every request finds no ad: the listener is answered on the main thread with a response that holds
 * an empty ad list.
 */
package tv.superawesome.lib.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import tv.superawesome.lib.samodelspace.saad.SAResponse;
import tv.superawesome.lib.sasession.b;

public final class a_2 {
    private final Context context;

    public a_2(Context context) {
        this.context = context;
    }

    public void a(final int placementId, b session, final tv.superawesome.lib.a.b listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a(new SAResponse(placementId));
                }
            }
        });
    }
}
