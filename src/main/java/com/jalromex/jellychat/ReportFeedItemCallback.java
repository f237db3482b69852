/*
 * Writes the Thrift reply for an asynchronous reportFeedItem call. onComplete puts the
 * ReportFeedItemResponse into the result's success field and sends it as a REPLY. onError sends a
 * ServiceException inside the same result type, and turns any other exception into an
 * INTERNAL_ERROR application exception.
 */
package com.jalromex.jellychat;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class ReportFeedItemCallback implements AsyncMethodCallback<ReportFeedItemResponse> {
    /**
     * The dispatcher must fill in the connection, sequence id and process function before a
     * callback fires, because nothing here sets them.
     */
    AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;
    int seqId;
    AsyncProcessFunction frameCall;
    JellyChat.AsyncProcessor.reportFeedItem outer;

    @Override
    public void onComplete(ReportFeedItemResponse o) {
        JellyChat.reportFeedItem_result result = new JellyChat.reportFeedItem_result();
        result.success = o;
        try {
            // The reply is tagged with the request's seqId so the client can pair the two.
            frameCall.sendResponse(frameBuffer, result, TMessageType.REPLY, seqId);
        } catch (java.lang.Exception e) {
            JellyChat.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
            // If the frame can't be written, the connection is closed after logging, and the
            // exception is not propagated.
            frameBuffer.close();
        }
    }

    @Override
    public void onError(java.lang.Exception e) {
        TBase msg;
        JellyChat.reportFeedItem_result result = new JellyChat.reportFeedItem_result();
        // The service's declared ServiceException is packed into the result and sent as an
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
            // A TApplicationException goes out as EXCEPTION, and a result struct goes out as
            // REPLY.
            frameCall.sendResponse(frameBuffer, msg, msg instanceof org.apache.thrift.TApplicationException ? TMessageType.EXCEPTION :
                TMessageType.REPLY, seqId);
        } catch (java.lang.Exception ex) {
            JellyChat.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
            frameBuffer.close();
        }
    }
}
