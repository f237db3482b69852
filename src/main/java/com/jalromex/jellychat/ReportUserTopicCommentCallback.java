/*
 * Completes an asynchronous reportUserTopicComment call by writing its reply frame. On success,
 * the ReportUserTopicCommentResponse is placed in the result's success field and sent as a REPLY.
 * On failure, a ServiceException rides in the same result struct, and any other exception is
 * reported as an INTERNAL_ERROR application exception.
 */
package com.jalromex.jellychat;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class ReportUserTopicCommentCallback implements AsyncMethodCallback<ReportUserTopicCommentResponse> {
    /**
     * The invoker supplies the frame buffer, sequence id and process function before either
     * callback fires, since this class never assigns them.
     */
    AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;
    int seqId;
    AsyncProcessFunction frameCall;
    JellyChat.AsyncProcessor.reportUserTopicComment outer;

    @Override
    public void onComplete(ReportUserTopicCommentResponse o) {
        JellyChat.reportUserTopicComment_result result = new JellyChat.reportUserTopicComment_result();
        result.success = o;
        try {
            // Reusing the request's seqId lets the client pair this reply with its call.
            frameCall.sendResponse(frameBuffer, result, TMessageType.REPLY, seqId);
        } catch (java.lang.Exception e) {
            JellyChat.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
            // If the response can't be written, the failure is logged and the connection closed
            // instead of being rethrown.
            frameBuffer.close();
        }
    }

    @Override
    public void onError(java.lang.Exception e) {
        TBase msg;
        JellyChat.reportUserTopicComment_result result = new JellyChat.reportUserTopicComment_result();
        // ServiceException is the declared error, so it is returned as a field of the result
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
            // Only the TApplicationException case is sent as EXCEPTION.
            frameCall.sendResponse(frameBuffer, msg, msg instanceof org.apache.thrift.TApplicationException ? TMessageType.EXCEPTION :
                TMessageType.REPLY, seqId);
        } catch (java.lang.Exception ex) {
            JellyChat.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
            frameBuffer.close();
        }
    }
}
