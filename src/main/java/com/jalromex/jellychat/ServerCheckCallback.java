/*
 * Returns the outcome of an asynchronous serverCheck call to the client. A success goes out as a
 * REPLY holding the ServerCheckResponse. Unlike the other callbacks in this set, every error is
 * reported as an application exception.
 */
package com.jalromex.jellychat;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class ServerCheckCallback implements AsyncMethodCallback<ServerCheckResponse> {
    /**
     * The caller assigns these fields before either callback fires, since nothing here sets them.
     */
    AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;
    int seqId;
    AsyncProcessFunction frameCall;
    JellyChat.AsyncProcessor.serverCheck outer;

    @Override
    public void onComplete(ServerCheckResponse o) {
        JellyChat.serverCheck_result result = new JellyChat.serverCheck_result();
        result.success = o;
        try {
            frameCall.sendResponse(frameBuffer, result, TMessageType.REPLY, seqId);
        } catch (java.lang.Exception e) {
            JellyChat.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
            // A failed write is logged and the connection is closed, rather than rethrown.
            frameBuffer.close();
        }
    }

    @Override
    public void onError(java.lang.Exception e) {
        JellyChat.serverCheck_result result = new JellyChat.serverCheck_result();
        // Every failure, including a ServiceException, becomes an INTERNAL_ERROR that carries only
        // the original message.
        TBase msg = (TBase) new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR,
            e.getMessage());
        try {
            // This path always uses EXCEPTION, so the client never gets a result struct for a
            // failed check.
            frameCall.sendResponse(frameBuffer, msg, TMessageType.EXCEPTION, seqId);
        } catch (java.lang.Exception ex) {
            JellyChat.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
            frameBuffer.close();
        }
    }
}
