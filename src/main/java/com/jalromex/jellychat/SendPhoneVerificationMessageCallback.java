/*
 * Writes the reply for an asynchronous sendPhoneVerificationMessage call to the non-blocking
 * server's frame buffer. On success, the SendPhoneVerificationMessageResponse becomes the result's
 * success value and goes out as a REPLY. On error, a ServiceException is returned in the same
 * result struct, and every other exception is sent as an INTERNAL_ERROR application exception.
 */
package com.jalromex.jellychat;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class SendPhoneVerificationMessageCallback implements AsyncMethodCallback<SendPhoneVerificationMessageResponse> {
    /**
     * The caller must set these fields before onComplete or onError is called, because nothing
     * here assigns them.
     */
    AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;
    int seqId;
    AsyncProcessFunction frameCall;
    JellyChat.AsyncProcessor.sendPhoneVerificationMessage outer;

    @Override
    public void onComplete(SendPhoneVerificationMessageResponse o) {
        JellyChat.sendPhoneVerificationMessage_result result = new JellyChat.sendPhoneVerificationMessage_result();
        result.success = o;
        try {
            // Using the request's seqId lets the client match this reply to its pending call.
            frameCall.sendResponse(frameBuffer, result, TMessageType.REPLY, seqId);
        } catch (java.lang.Exception e) {
            JellyChat.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
            // When the reply can't be written, the failure is logged and the connection closed,
            // and nothing is thrown back to the caller.
            frameBuffer.close();
        }
    }

    @Override
    public void onError(java.lang.Exception e) {
        TBase msg;
        JellyChat.sendPhoneVerificationMessage_result result = new JellyChat.sendPhoneVerificationMessage_result();
        // A declared ServiceException is packed into the result struct and delivered as an
        // ordinary reply.
        if (e instanceof ServiceException) {
            result.serviceException = (ServiceException) e;
            result.setServiceExceptionIsSet(true);
            msg = result;
        } else {
            msg = (TBase) new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR,
                e.getMessage());
        }
        try {
            // EXCEPTION is sent only when the payload is a TApplicationException.
            frameCall.sendResponse(frameBuffer, msg, msg instanceof org.apache.thrift.TApplicationException ? TMessageType.EXCEPTION :
                TMessageType.REPLY, seqId);
        } catch (java.lang.Exception ex) {
            JellyChat.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
            frameBuffer.close();
        }
    }
}
