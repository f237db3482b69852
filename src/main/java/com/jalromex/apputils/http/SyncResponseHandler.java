/*
 * Stores the outcome of a loopj text request in a TextResponse so a synchronous caller can read it
 * once the request returns, rethrowing a held exception instead of returning it.
 */
package com.jalromex.apputils.http;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class SyncResponseHandler extends TextHttpResponseHandler {
	private TextResponse mResponse;

	@Override
	public void onFailure(final int statusCode, final Header[] headers, final String responseString, final Throwable throwable) {
        mResponse = new TextResponse(statusCode, headers, responseString, throwable);
    }

	@Override
	public void onSuccess(final int statusCode, final Header[] headers, final String responseString) {
        mResponse = new TextResponse(statusCode, headers, responseString);
    }
	
	/**
	 * Precondition: one of the callbacks has already run; otherwise mResponse is null.
	 */
	public TextResponse getResultOrThrow() throws Exception {
        // A failure whose throwable is not an Exception carries no exception, so it is returned
        // like a success.
        if(mResponse.getOptionalException().isPresent()) {
            throw mResponse.getOptionalException().get();
        }
        return mResponse;
    }
}
