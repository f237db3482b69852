/*
 * Sends the result of an asynchronous searchForPopjamTag call back on the client's connection. A
 * successful SearchForPopjamTagResponse is placed in the result's success field and written as a
 * REPLY. A ServiceException is returned in the same result struct, while any other exception
 * becomes an INTERNAL_ERROR application exception.
 */
package com.jalromex.jellychat;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class SearchForPopjamTagCallback implements AsyncMethodCallback<SearchForPopjamTagResponse> {
    /**
     * These fields are filled in by the caller before either callback is invoked; nothing here
     * assigns them.
     */
    AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;
    int seqId;
    AsyncProcessFunction frameCall;
    JellyChat.AsyncProcessor.searchForPopjamTag outer;

    @Override
    public void onComplete(SearchForPopjamTagResponse o) {
        JellyChat.searchForPopjamTag_result result = new JellyChat.searchForPopjamTag_result();
        result.success = o;
        try {
            // The reply carries the request's seqId so the client can match it to the search it
            // sent.
            frameCall.sendResponse(frameBuffer, result, TMessageType.REPLY, seqId);
        } catch (java.lang.Exception e) {
            JellyChat.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
            // If writing fails, the error is logged and the connection closed rather than rethrown
            // from the callback.
            frameBuffer.close();
        }
    }

    @Override
    public void onError(java.lang.Exception e) {
        TBase msg;
        JellyChat.searchForPopjamTag_result result = new JellyChat.searchForPopjamTag_result();
        // The declared ServiceException is returned inside the result struct, so the client
        // receives it as a normal reply.
        if (e instanceof ServiceException) {
            result.serviceException = (ServiceException) e;
            result.setServiceExceptionIsSet(true);
            msg = result;
        } else {
            msg = (TBase) new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR,
                e.getMessage());
        }
        try {
            // The internal-error fallback goes out as EXCEPTION, and a result struct goes out as
            // REPLY.
            frameCall.sendResponse(frameBuffer, msg, msg instanceof org.apache.thrift.TApplicationException ? TMessageType.EXCEPTION :
                TMessageType.REPLY, seqId);
        } catch (java.lang.Exception ex) {
            JellyChat.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
            frameBuffer.close();
        }
    }
}
