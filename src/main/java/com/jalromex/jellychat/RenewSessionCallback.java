/*
 * Sends the outcome of an asynchronous renewSession call back to the client as a Thrift message. A
 * success goes out as a REPLY carrying the response. A ServiceException also goes out as a REPLY,
 * while any other exception becomes an INTERNAL_ERROR application exception.
 */
package com.jalromex.jellychat;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class RenewSessionCallback implements AsyncMethodCallback<RenewSessionResponse> {
    /**
     * Nothing in this class assigns these fields, so the caller must set all of them before either
     * callback runs.
     */
    AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;
    int seqId;
    AsyncProcessFunction frameCall;
    JellyChat.AsyncProcessor.renewSession outer;

    @Override
    public void onComplete(RenewSessionResponse o) {
        JellyChat.renewSession_result result = new JellyChat.renewSession_result();
        result.success = o;
        try {
            // The seqId lets the client match this REPLY to the request it sent.
            frameCall.sendResponse(frameBuffer, result, TMessageType.REPLY, seqId);
        } catch (java.lang.Exception e) {
            JellyChat.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
            // A write failure is logged and the connection is closed, instead of being rethrown
            // from the callback.
            frameBuffer.close();
        }
    }

    @Override
    public void onError(java.lang.Exception e) {
        TBase msg;
        JellyChat.renewSession_result result = new JellyChat.renewSession_result();
        // A ServiceException is the declared error, so it travels inside the result struct rather
        // than as a protocol exception.
        if (e instanceof ServiceException) {
            result.serviceException = (ServiceException) e;
            result.setServiceExceptionIsSet(true);
            msg = result;
        } else {
            msg = (TBase) new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR,
                e.getMessage());
        }
        try {
            // EXCEPTION is used only for the INTERNAL_ERROR case; a result that holds
            // serviceException still goes out as REPLY.
            frameCall.sendResponse(frameBuffer, msg, msg instanceof org.apache.thrift.TApplicationException ? TMessageType.EXCEPTION :
                TMessageType.REPLY, seqId);
        } catch (java.lang.Exception ex) {
            JellyChat.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
            frameBuffer.close();
        }
    }
}
