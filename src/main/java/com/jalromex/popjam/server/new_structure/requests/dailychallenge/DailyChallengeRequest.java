/*
 * Requests the daily challenge by handing BaseRequest the name DailyChallengeRequest and the
 * GetDailyChallengeResponse class, and supplying fetchRemote, which calls getDailyChallenge on the
 * Thrift client captured when the object is built.
 */
package com.jalromex.popjam.server.new_structure.requests.dailychallenge;

import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.GetDailyChallengeResponse;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.new_structure.requests.cached.BaseRequest;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestService;

public final class DailyChallengeRequest extends BaseRequest<GetDailyChallengeResponse> {

	private final RequestService service;

	public DailyChallengeRequest() {
		super("DailyChallengeRequest", GetDailyChallengeResponse.class);
		this.service = JCApp.getThriftClient();
	}

	@Override
	protected ListenableFuture<GetDailyChallengeResponse> fetchRemote() {
		return service.getDailyChallenge();
	}
}
