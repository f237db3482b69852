/*
 * Turns the asynchronous result of a reportUser call into the Thrift message sent back on the
 * connection. A success becomes a REPLY with the ReportUserResponse as its success value. A
 * ServiceException is sent in the same result struct, and any other exception goes out as an
 * INTERNAL_ERROR application exception.
 */
package com.jalromex.jellychat;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class ReportUserCallback implements AsyncMethodCallback<ReportUserResponse> {
    /**
     * All four fields must be assigned by the caller before the callback runs, because nothing
     * here sets them.
     */
    AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;
    int seqId;
    AsyncProcessFunction frameCall;
    JellyChat.AsyncProcessor.reportUser outer;

    @Override
    public void onComplete(ReportUserResponse o) {
        JellyChat.reportUser_result result = new JellyChat.reportUser_result();
        result.success = o;
        try {
            // The seqId matches this REPLY to the originating request.
            frameCall.sendResponse(frameBuffer, result, TMessageType.REPLY, seqId);
        } catch (java.lang.Exception e) {
            JellyChat.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
            // A failed write is logged and the connection closed, and nothing is rethrown.
            frameBuffer.close();
        }
    }

    @Override
    public void onError(java.lang.Exception e) {
        TBase msg;
        JellyChat.reportUser_result result = new JellyChat.reportUser_result();
        // A declared ServiceException is returned in the result struct rather than as a
        // protocol-level error.
        if (e instanceof ServiceException) {
            result.serviceException = (ServiceException) e;
            result.setServiceExceptionIsSet(true);
            msg = result;
        } else {
            msg = (TBase) new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR,
                e.getMessage());
        }
        try {
            // The message type follows the payload: EXCEPTION for TApplicationException, REPLY for
            // the result struct.
            frameCall.sendResponse(frameBuffer, msg, msg instanceof org.apache.thrift.TApplicationException ? TMessageType.EXCEPTION :
                TMessageType.REPLY, seqId);
        } catch (java.lang.Exception ex) {
            JellyChat.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
            frameBuffer.close();
        }
    }
}
