/*
 * Delivers the outcome of an asynchronous setHomies call to the client over the frame buffer. A
 * success wraps the SetHomiesResponse in the result's success field and sends a REPLY. A
 * ServiceException is sent in that struct, while any other exception becomes an INTERNAL_ERROR
 * application exception.
 */
package com.jalromex.jellychat;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class SetHomiesCallback implements AsyncMethodCallback<SetHomiesResponse> {
    /**
     * The caller must assign all four fields before either callback fires, because nothing here
     * sets them.
     */
    AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;
    int seqId;
    AsyncProcessFunction frameCall;
    JellyChat.AsyncProcessor.setHomies outer;

    @Override
    public void onComplete(SetHomiesResponse o) {
        JellyChat.setHomies_result result = new JellyChat.setHomies_result();
        result.success = o;
        try {
            // The seqId lets the client match this REPLY to its request.
            frameCall.sendResponse(frameBuffer, result, TMessageType.REPLY, seqId);
        } catch (java.lang.Exception e) {
            JellyChat.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
            // If writing fails, the error is logged and the connection closed, and the exception
            // is not rethrown.
            frameBuffer.close();
        }
    }

    @Override
    public void onError(java.lang.Exception e) {
        TBase msg;
        JellyChat.setHomies_result result = new JellyChat.setHomies_result();
        // The declared ServiceException is returned inside the result struct as an ordinary reply.
        if (e instanceof ServiceException) {
            result.serviceException = (ServiceException) e;
            result.setServiceExceptionIsSet(true);
            msg = result;
        } else {
            msg = (TBase) new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR,
                e.getMessage());
        }
        try {
            // EXCEPTION is used only for the TApplicationException fallback.
            frameCall.sendResponse(frameBuffer, msg, msg instanceof org.apache.thrift.TApplicationException ? TMessageType.EXCEPTION :
                TMessageType.REPLY, seqId);
        } catch (java.lang.Exception ex) {
            JellyChat.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
            frameBuffer.close();
        }
    }
}
