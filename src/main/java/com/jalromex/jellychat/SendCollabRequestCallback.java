/*
 * Converts the completion of an asynchronous sendCollabRequest call into a Thrift reply frame. A
 * success puts the SendCollabResponse into the result's success field and sends a REPLY. An error
 * sends a ServiceException inside that result, and reports any other exception as an
 * INTERNAL_ERROR application exception.
 */
package com.jalromex.jellychat;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class SendCollabRequestCallback implements AsyncMethodCallback<SendCollabResponse> {
    /**
     * The frame buffer, sequence id and process function are assigned by the caller before any
     * callback runs, because this class does not set them.
     */
    AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;
    int seqId;
    AsyncProcessFunction frameCall;
    JellyChat.AsyncProcessor.sendCollabRequest outer;

    @Override
    public void onComplete(SendCollabResponse o) {
        JellyChat.sendCollabRequest_result result = new JellyChat.sendCollabRequest_result();
        result.success = o;
        try {
            // The request's seqId is echoed so the client can pair this REPLY with its call.
            frameCall.sendResponse(frameBuffer, result, TMessageType.REPLY, seqId);
        } catch (java.lang.Exception e) {
            JellyChat.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
            // A write failure is logged and closes the connection, and the error is not passed
            // back up.
            frameBuffer.close();
        }
    }

    @Override
    public void onError(java.lang.Exception e) {
        TBase msg;
        JellyChat.sendCollabRequest_result result = new JellyChat.sendCollabRequest_result();
        // A ServiceException is the declared failure, so it is sent as a field of the result
        // struct.
        if (e instanceof ServiceException) {
            result.serviceException = (ServiceException) e;
            result.setServiceExceptionIsSet(true);
            msg = result;
        } else {
            msg = (TBase) new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR,
                e.getMessage());
        }
        try {
            // Only the TApplicationException fallback uses the EXCEPTION message type.
            frameCall.sendResponse(frameBuffer, msg, msg instanceof org.apache.thrift.TApplicationException ? TMessageType.EXCEPTION :
                TMessageType.REPLY, seqId);
        } catch (java.lang.Exception ex) {
            JellyChat.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
            frameBuffer.close();
        }
    }
}
