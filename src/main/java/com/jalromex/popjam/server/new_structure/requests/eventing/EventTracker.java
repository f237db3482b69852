package com.jalromex.popjam.server.new_structure.requests.eventing;

import android.content.Context;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;
import com.jalromex.jellychat.UserStatsResponse;
import com.jalromex.popjam.server.new_structure.requests.users.userstats.UserStatsRequest;
import com.jalromex.popjam.server.new_structure.server_helper.CurrentUser;

import org.json.JSONException;
import org.json.JSONObject;

import app.logging.AppLogger;

/**
 * Records the events that Eventing builds. Each event gets the common fields (session start time,
 * current user id, follower count, package) around its own payload and goes to the app log; no
 * analytics host is called.
 */
final class EventTracker
{
	private String packageName;
	private long sessionStartTime;
	/**
	 * -1 until refreshFollowersCount has read the current user's stats.
	 */
	private int followersCount = -1;

	void init(Context context)
	{
		this.packageName = context.getPackageName();
	}

	void setSessionStartTime(long sessionStartTime)
	{
		this.sessionStartTime = sessionStartTime;
	}

	/**
	 * Reads the current user's stats; without a logged-in user the count stays as it was.
	 */
	void refreshFollowersCount()
	{
		if (!CurrentUser.isUserPresent())
		{
			return;
		}
		Futures.addCallback(new UserStatsRequest(CurrentUser.get().getUserId()).fetch(), new FutureCallback<UserStatsResponse>()
		{
			@Override
			public void onSuccess(UserStatsResponse response)
			{
				followersCount = response.getFollowersCount();
			}

			@Override
			public void onFailure(Throwable t)
			{
				AppLogger.logError(t, "Can't read the followers count for events");
			}
		}, MoreExecutors.directExecutor());
	}

	void sendEvent(String name, JSONObject payload)
	{
		JSONObject event = new JSONObject();
		try
		{
			event.put("event", name);
			event.put("package", packageName);
			event.put("sessionStartTime", sessionStartTime);
			event.put("followersCount", followersCount);
			if (CurrentUser.isUserPresent())
			{
				event.put("userId", CurrentUser.get().getUserId().getValue());
			}
			event.put("data", payload);
		}
		catch (JSONException e)
		{
			AppLogger.logError("JsonError", e);
		}
		AppLogger.log("Event " + event);
	}
}
