package com.jalromex.apputils.http;

import com.loopj.android.http.j;

import org.apache.http.Header;

/**
 * Keeps the outcome of the last callback in mResponse for getResultOrThrow to read.
 */
public class SyncResponseHandler extends j {
	private TextResponse mResponse;

	@Override
	public void a(final int statusCode, final Header[] headers, final String responseString, final Throwable throwable) {
        mResponse = new TextResponse(statusCode, headers, responseString, throwable);
    }

	@Override
	public void a(final int statusCode, final Header[] headers, final String responseString) {
        mResponse = new TextResponse(statusCode, headers, responseString);
    }
	
	/**
	 * Precondition: one of the a callbacks has already run; otherwise mResponse is null.
	 */
	public TextResponse getResultOrThrow() throws Exception {
        if(mResponse.getOptionalException().isPresent()) {
            throw mResponse.getOptionalException().get();
        }
        return mResponse;
    }
}
