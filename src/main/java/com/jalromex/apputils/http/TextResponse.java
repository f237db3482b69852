/*
 * Holds one HTTP text reply: status code, headers, body and, for failures, the causing exception
 * wrapped in a Guava Optional. The four-argument constructor serves the failure callback and the
 * three-argument one the success callback. toString prints all four parts for logging.
 */
package com.jalromex.apputils.http;

import com.google.common.base.Optional;

import java.util.Arrays;

import cz.msebera.android.httpclient.Header;

final public class TextResponse {
    private final int mStatusCode;
    private final Header[] mHeaders;
    private final String mResponseString;
    private final Optional<Exception> mOptionalException;

    public TextResponse(final int statusCode, final Header[] headers, final String responseString,
                        final Throwable throwable) {
        mStatusCode = statusCode;
        // The header array is stored as passed, not copied.
        mHeaders = headers;
        mResponseString = responseString;
        // Only Exception subclasses are kept; an Error, or a null throwable (instanceof is false
        // for null), leaves the Optional absent.
        if(throwable instanceof Exception) {
            mOptionalException = Optional.of((Exception)throwable);
        } else {
            mOptionalException = Optional.absent();
        }
    }

    public TextResponse(final int statusCode, final Header[] headers, final String responseString) {
        mStatusCode = statusCode;
        mHeaders = headers;
        mResponseString = responseString;
        mOptionalException = Optional.absent();
    }

    public String getResponseString() {
        return mResponseString;
    }

    public Optional<Exception> getOptionalException() {
        return mOptionalException;
    }

    @Override
    public String toString() {
        // Arrays.toString prints "null" for a null header array rather than throwing.
        return "TextResponse{" +
                "mStatusCode=" + mStatusCode +
                ", mHeaders=" + Arrays.toString(mHeaders) +
                ", mResponseString='" + mResponseString + '\'' +
                ", mOptionalException=" + mOptionalException +
                '}';
    }
}
