/*
 * Writes the Thrift reply once an asynchronous resetPassword call finishes. onComplete sends the
 * ResetPasswordResponse as the success field of a REPLY. onError returns a ServiceException in the
 * result struct, and sends any other exception as an INTERNAL_ERROR application exception.
 */
package com.jalromex.jellychat;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class ResetPasswordCallback implements AsyncMethodCallback<ResetPasswordResponse> {
    /**
     * All four fields must already be set by the caller when a callback fires, since this class
     * never assigns them.
     */
    AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;
    int seqId;
    AsyncProcessFunction frameCall;
    JellyChat.AsyncProcessor.resetPassword outer;

    @Override
    public void onComplete(ResetPasswordResponse o) {
        JellyChat.resetPassword_result result = new JellyChat.resetPassword_result();
        result.success = o;
        try {
            // Sending with the request's seqId lets the client match the reply to its call.
            frameCall.sendResponse(frameBuffer, result, TMessageType.REPLY, seqId);
        } catch (java.lang.Exception e) {
            JellyChat.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
            // A failed write is logged and the connection closed, and the error is not propagated.
            frameBuffer.close();
        }
    }

    @Override
    public void onError(java.lang.Exception e) {
        TBase msg;
        JellyChat.resetPassword_result result = new JellyChat.resetPassword_result();
        // A ServiceException is the declared error, so it is carried in the result struct instead
        // of as a protocol exception.
        if (e instanceof ServiceException) {
            result.serviceException = (ServiceException) e;
            result.setServiceExceptionIsSet(true);
            msg = result;
        } else {
            msg = (TBase) new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR,
                e.getMessage());
        }
        try {
            // EXCEPTION is chosen only when the payload is a TApplicationException.
            frameCall.sendResponse(frameBuffer, msg, msg instanceof org.apache.thrift.TApplicationException ? TMessageType.EXCEPTION :
                TMessageType.REPLY, seqId);
        } catch (java.lang.Exception ex) {
            JellyChat.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
            frameBuffer.close();
        }
    }
}
