/*
 * Sends blocking HTTP GET and POST requests through one shared SyncHttpClient held by a
 * single-constant enum. Each call hands a new SyncResponseHandler to the client, then returns the
 * TextResponse the handler captured, or throws the captured exception.
 */
package com.jalromex.apputils.http;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

/**
 * The lone constant is built once, when the enum is first initialised, so every call shares the
 * same client.
 */
public enum AUHttp {
    INSTANCE;

    private final SyncHttpClient mHttpClient;

    private AUHttp() {
        Log.d(AUHttp.class.getSimpleName(), " creating http client");
        mHttpClient = new SyncHttpClient();
        Log.d(AUHttp.class.getSimpleName(), " ending http client");
    }

    public static TextResponse getSync(final Context context, final String url, final Header[] headers,
                                       final RequestParams params) throws Exception {
        // A new handler per call, so one request's stored response is never read back by another
        // call.
        final SyncResponseHandler syncResponseHandler = new SyncResponseHandler();
        INSTANCE.mHttpClient.get(context, url, headers, params, syncResponseHandler);
        // SyncHttpClient runs the request and its callback on the calling thread before get
        // returns, so the handler already holds the outcome here.
        return syncResponseHandler.getResultOrThrow();
    }

    public static TextResponse postSync(final Context context, final String url, final StringEntity entity,
                                        final String contentType) throws Exception {
        final SyncResponseHandler syncResponseHandler = new SyncResponseHandler();
        INSTANCE.mHttpClient.post(context, url, entity, contentType, syncResponseHandler);
        return syncResponseHandler.getResultOrThrow();
    }
}
