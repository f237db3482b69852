/*
 * Carries the outcome of an asynchronous requestFriends call back to the client. A success wraps
 * the RequestFriendResponse in the result struct and sends it as a REPLY. An error sends a
 * ServiceException inside that struct, and wraps any other exception as an INTERNAL_ERROR
 * application exception.
 */
package com.jalromex.jellychat;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class RequestFriendsCallback implements AsyncMethodCallback<RequestFriendResponse> {
    /**
     * The caller sets these fields before onComplete or onError runs, because no code here assigns
     * them.
     */
    AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;
    int seqId;
    AsyncProcessFunction frameCall;
    JellyChat.AsyncProcessor.requestFriends outer;

    @Override
    public void onComplete(RequestFriendResponse o) {
        JellyChat.requestFriends_result result = new JellyChat.requestFriends_result();
        result.success = o;
        try {
            // The seqId ties the REPLY to the client's pending request.
            frameCall.sendResponse(frameBuffer, result, TMessageType.REPLY, seqId);
        } catch (java.lang.Exception e) {
            JellyChat.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
            // A write error is logged and the connection is closed, rather than thrown out of the
            // callback.
            frameBuffer.close();
        }
    }

    @Override
    public void onError(java.lang.Exception e) {
        TBase msg;
        JellyChat.requestFriends_result result = new JellyChat.requestFriends_result();
        // The service's declared ServiceException travels inside the result struct as an ordinary
        // reply.
        if (e instanceof ServiceException) {
            result.serviceException = (ServiceException) e;
            result.setServiceExceptionIsSet(true);
            msg = result;
        } else {
            msg = (TBase) new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR,
                e.getMessage());
        }
        try {
            // The message type is EXCEPTION only for the internal-error fallback and REPLY
            // otherwise.
            frameCall.sendResponse(frameBuffer, msg, msg instanceof org.apache.thrift.TApplicationException ? TMessageType.EXCEPTION :
                TMessageType.REPLY, seqId);
        } catch (java.lang.Exception ex) {
            JellyChat.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
            frameBuffer.close();
        }
    }
}
