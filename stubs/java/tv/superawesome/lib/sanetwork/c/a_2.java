/*
 * Stand-in for the ad SDK's GET request (tv.superawesome.lib.sanetwork), which the app uses to report ad events to the
 * ad server: a(context, url, query, header, listener). There is no ad server here, so nothing is sent: the listener
 * hears status 0 with no payload.
 */
package tv.superawesome.lib.sanetwork.c;

import android.content.Context;

import org.json.JSONObject;

public final class a_2 {

    public void a(Context context, String url, JSONObject query, JSONObject header, b listener) {
        if (listener != null) {
            listener.saDidGetResponse(0, null, false);
        }
    }
}
