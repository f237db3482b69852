/*
 * Delivers the result of an asynchronous reportFeedItemComment call to the client over the
 * non-blocking server's frame buffer. A successful response is sent as a REPLY in the result
 * struct's success field. On error, a ServiceException is sent in the same struct, and every other
 * exception becomes an INTERNAL_ERROR application exception.
 */
package com.jalromex.jellychat;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class ReportFeedItemCommentCallback implements AsyncMethodCallback<ReportFeedItemCommentResponse> {
    /**
     * These fields are set from outside before onComplete or onError is invoked; this class never
     * assigns them.
     */
    AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;
    int seqId;
    AsyncProcessFunction frameCall;
    JellyChat.AsyncProcessor.reportFeedItemComment outer;

    @Override
    public void onComplete(ReportFeedItemCommentResponse o) {
        JellyChat.reportFeedItemComment_result result = new JellyChat.reportFeedItemComment_result();
        result.success = o;
        try {
            // The seqId echoes the request's id so the client can match the reply to its call.
            frameCall.sendResponse(frameBuffer, result, TMessageType.REPLY, seqId);
        } catch (java.lang.Exception e) {
            JellyChat.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
            // Write failures are logged and end the connection, and are not thrown back to the
            // caller.
            frameBuffer.close();
        }
    }

    @Override
    public void onError(java.lang.Exception e) {
        TBase msg;
        JellyChat.reportFeedItemComment_result result = new JellyChat.reportFeedItemComment_result();
        // A ServiceException is the declared failure, so it is returned inside the result struct
        // as a normal reply.
        if (e instanceof ServiceException) {
            result.serviceException = (ServiceException) e;
            result.setServiceExceptionIsSet(true);
            msg = result;
        } else {
            msg = (TBase) new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR,
                e.getMessage());
        }
        try {
            // Only the internal-error path uses the EXCEPTION message type.
            frameCall.sendResponse(frameBuffer, msg, msg instanceof org.apache.thrift.TApplicationException ? TMessageType.EXCEPTION :
                TMessageType.REPLY, seqId);
        } catch (java.lang.Exception ex) {
            JellyChat.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
            frameBuffer.close();
        }
    }
}
