/*
 * Stand-in for the maker's ad loader (tv.superawesome.lib.*), which no registry serves; the app calls it under its shrunk
 * names: new a_2(context), then a(placementId, session, listener) asks for the ads of a placement. There is no ad
 * server here: the loader asks the stand-in backend for the placement's campaigns, at the popjam.ads.base setting (a
 * system property, http://host:port; GET <base>/ads/<placementId>), and answers the listener on the main thread with
 * an SAAd per campaign. Without the setting, or when the backend does not answer, the response holds no ad.
 */
package tv.superawesome.lib.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tv.superawesome.lib.samodelspace.saad.SAAd;
import tv.superawesome.lib.samodelspace.saad.SAResponse;
import tv.superawesome.lib.sasession.b;

public final class a_2 {
    private final Context context;

    public a_2(Context context) {
        this.context = context;
    }

    public void a(final int placementId, b session, final tv.superawesome.lib.a.b listener) {
        final String base = System.getProperty("popjam.ads.base");
        new Thread(() -> {
            final SAResponse response = new SAResponse(placementId);
            if (base != null && !base.isEmpty()) {
                try {
                    read(base + "/ads/" + placementId, response);
                } catch (IOException | JSONException e) {
                    response.d.clear();
                }
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.a(response);
                }
            });
        }, "ad loader").start();
    }

    private static void read(String url, SAResponse response) throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            JSONArray ads = new JSONObject(scanner.useDelimiter("\\A").next()).getJSONArray("ads");
            for (int i = 0; i < ads.length(); i++) {
                JSONObject json = ads.getJSONObject(i);
                SAAd ad = new SAAd();
                ad.g = json.getInt("placementId");
                ad.e = json.getInt("lineItemId");
                ad.l = json.getBoolean("filler");
                ad.r.a = json.getInt("creativeId");
                ad.r.g = json.getString("custom");
                response.d.add(ad);
            }
        } finally {
            connection.disconnect();
        }
    }
}
