/*
 * Pairs a feed item id with a message id and, on execute, asks ThriftRequests.fetchComments for
 * comments using both plus the client details and client.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.jellychat.MessageId;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

import org.apache.thrift.TException;

final class CommentsCall implements ThriftCall {

	private final FeedItemId id;
	private final MessageId messageId;

	private CommentsCall(FeedItemId id, MessageId messageId) {
		this.id = id;
		this.messageId = messageId;
	}

	/**
	 * Each call builds a new instance, and both ids are kept as given with no null check.
	 */
	public static ThriftCall of(FeedItemId id, MessageId messageId) {
		return new CommentsCall(id, messageId);
	}

	@Override
	public Object execute(ClientDetails clientDetails, JellyChat.Client client) throws TException {
		return ThriftRequests.fetchComments(id, messageId, clientDetails, client);
	}
}
