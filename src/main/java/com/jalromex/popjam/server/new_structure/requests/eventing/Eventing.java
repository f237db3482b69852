/*
 * Turns app actions into named analytics events: each event method builds a JSONObject of
 * event-specific keys and hands it, with a fixed event name, to an EventTracker held by the single
 * INSTANCE. initialise must run before any method that sends or refreshes anything, because the
 * tracker is created there. The enum also keeps session and connectivity state. Activity resume
 * and pause callbacks add up foreground time in AppPreferences and send session_end and
 * session_start after a gap of a minute or more. setOfflineStartTime and connectionRegained
 * measure offline spells. A JSONException while filling a payload is logged or printed, and the
 * event is still sent with the keys added before the failure.
 */
package com.jalromex.popjam.server.new_structure.requests.eventing;

import android.content.Context;
import android.os.Build;

import com.google.common.collect.ImmutableMap;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.new_structure.server_helper.CurrentUser;
import com.jalromex.popjam.utils.AppPreferences;

import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.logging.AppLogger;

/**
 * An enum with one constant gives a single instance that every caller shares; its fields are
 * plain, unsynchronised state.
 */
public enum Eventing
{
	INSTANCE;

	/**
	 * Created in initialise and null until then, so a sending method called earlier throws
	 * NullPointerException.
	 */
	private EventTracker saEventing;
	private Context context;

	/**
	 * Epoch milliseconds set by start(); stays 0 if start() was never called.
	 */
	private long mSessionStartTime = 0;
	/**
	 * Epoch milliseconds when the device was first seen offline, or the sentinel -1 when no
	 * offline spell is being timed.
	 */
	private long mOfflineStartTime = -1;

	/**
	 * Moment of the latest resume; processActivityOnPauseEvent measures the foreground stretch
	 * from here.
	 */
	private Date lastOnResumeEventDate;

	/**
	 * Calling this again replaces the tracker with a fresh one initialised on the new context.
	 */
	public void initialise(Context context)
	{
		this.context = context;
		this.saEventing = new EventTracker();
		this.saEventing.init(context);
	}

	public final void start()
	{
		// Kept locally and passed to the tracker, so getSessionStartTime and the tracker agree on
		// the same value.
		mSessionStartTime = new Date().getTime();
		saEventing.setSessionStartTime(mSessionStartTime);
	}

	public final void setFollowersCount()
	{
		// Delegates to the tracker; no payload or event is built here.
		saEventing.refreshFollowersCount();
	}

	public final void setOfflineStartTime()
	{
		// Only the first call in an offline spell records a time, so repeated offline notices keep
		// the earliest moment and the reported duration covers the whole spell.
		if (mOfflineStartTime == -1)
		{
			mOfflineStartTime = new Date().getTime();
		}
	}

	public final void removeOfflineStartTime()
	{
		// Resets to the -1 sentinel, which makes connectionRegained do nothing until
		// setOfflineStartTime runs again.
		mOfflineStartTime = -1;
	}

	/**
	 * Decides on resume whether this is a first session, a continuation or a new session. For
	 * example, a pause stored at 1,000,000 ms and a resume at 1,090,000 ms give 90,000 ms, which
	 * integer division turns into 1 minute, so the old session ends and a new one starts. A 59,999
	 * ms gap gives 0 minutes, and the session simply continues.
	 */
	public void processActivityOnResumeEvent(Context context)
	{
		// Stored first so the matching pause callback can measure foreground time from this
		// moment.
		lastOnResumeEventDate = new Date();
		long lastActivityOnPauseTimestamp = AppPreferences.getLastActivityOnPauseTimestamp(context);

		// Check if first session
		if (lastActivityOnPauseTimestamp == 0)
		{
			// A stored pause timestamp of 0 is taken as no earlier pause, so both session_start
			// and first_time_open are sent; the accumulated duration is not reset in this branch.
			sessionStart(context);
			firstLaunch();
		}
		else
		{
			// Check if enough time passed from app was moved to background
			long diffInMilliseconds = lastOnResumeEventDate.getTime() - lastActivityOnPauseTimestamp;
			// Integer division truncates, so any gap under 60,000 ms counts as 0 minutes.
			long diffInMinutes = diffInMilliseconds / 1000 / 60;
			if (diffInMinutes >= 1)
			{
				// The accumulated duration is kept in milliseconds; dividing by 1000 gives whole
				// seconds, so 125,700 ms becomes 125.
				long accumulatedSessionDuration = AppPreferences.getAccumulatedSessionDuration(context) / 1000;
				// The old session ends before the new one starts, so session_end carries the total
				// from before the gap.
				sessionEnd(accumulatedSessionDuration);
				sessionStart(context);
				// Cleared only after session_end has read it, so the next session counts up from
				// zero.
				AppPreferences.setAccumulatedSessionDuration(context, 0);
			}
		}
	}

	/**
	 * Adds the time since the last resume to the stored total, so time across several resume and
	 * pause pairs in one session is summed. processActivityOnResumeEvent must have run first in
	 * this process, because lastOnResumeEventDate is read here.
	 */
	public void processActivityOnPauseEvent(Context context)
	{
		// The next resume compares against this timestamp to detect a gap of a minute or more.
		AppPreferences.setLastActivityOnPauseTimestamp(context, new Date().getTime());
		long currentSessionDuration = AppPreferences.getAccumulatedSessionDuration(context);
		// For example, 30,000 ms already stored plus a resume 20,000 ms ago gives 50,000 ms.
		long sessionDuration =
				currentSessionDuration + (new Date().getTime() - lastOnResumeEventDate.getTime());
		AppPreferences.setAccumulatedSessionDuration(context, sessionDuration);
	}

	public final long getSessionStartTime()
	{
		return mSessionStartTime;
	}

	/**
	 * Sends session_start with the device API level, the default locale's country code and the
	 * start source read from AppPreferences, reported by its mValue string.
	 */
	public final void sessionStart(Context context)
	{
		SessionStartSourceTaxonomy sessionStartSource = AppPreferences.getSessionStartSource(context);
		int os = Build.VERSION.SDK_INT;
		// The country comes from the device locale setting, not from a location lookup.
		String locationDetails = Locale.getDefault().getCountry();
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("os", os);
			jsonObject.put("locationDetails", locationDetails);
			jsonObject.put("source", sessionStartSource.mValue);
		}
		catch (JSONException e)
		{
			AppLogger.logError("JsonError", e);
		}
		saEventing.sendEvent("session_start", jsonObject);
	}

	/**
	 * Payload keys differ from the parameter names; for example, zoom is sent as totalZoomFeature
	 * and filterPack as filterPackId.
	 */
	public final void drawingCreated(int numberOfStickers, int numberOfPhotos,
			int numberOfGalleryImages, String filterPack, int animatedStickerCount, int zoom,
			String collaboration)
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("totalStickers", numberOfStickers);
			jsonObject.put("totalPhotosTaken", numberOfPhotos);
			jsonObject.put("totalGalleryImages", numberOfGalleryImages);
			jsonObject.put("filterPackId", filterPack);
			jsonObject.put("totalAnimatedStickers", animatedStickerCount);
			jsonObject.put("totalZoomFeature", zoom);
			jsonObject.put("collaboration", collaboration);
		}
		catch (JSONException e)
		{
			AppLogger.logError("JsonError", e);
		}
		saEventing.sendEvent("drawing_created", jsonObject);
	}

	/**
	 * sessionDuration is sent as given; the resume handler passes it in seconds.
	 */
	public final void sessionEnd(long sessionDuration)
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("sessionLength", sessionDuration);
		}
		catch (JSONException e)
		{
			AppLogger.logError("JsonError", e);
		}
		saEventing.sendEvent("session_end", jsonObject);
	}

	/**
	 * Sends an empty payload; the event name alone carries the meaning.
	 */
	public final void firstLaunch()
	{
		JSONObject jsonObject = new JSONObject();
		saEventing.sendEvent("first_time_open", jsonObject);
	}

	public final void stickerPackDownloaded(String stickerPackId)
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("stickerPackID", stickerPackId);
		}
		catch (JSONException e)
		{
			AppLogger.logError("JsonError", e);
		}
		saEventing.sendEvent("sticker_pack_downloaded", jsonObject);
	}

	/**
	 * isLogin is always false here, and funnelId ties the event to the current run id, like the
	 * other funnel events.
	 */
	public final void userSuccessfulRegistration(int suggestionCount, boolean customUsername)
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("isLogin", false);
			jsonObject.put("funnelId", JCApp.getRunId());
			jsonObject.put("suggestionCount", suggestionCount);
			jsonObject.put("customUsername", customUsername);
		}
		catch (JSONException e)
		{
			AppLogger.logError("JsonError", e);
		}
		saEventing.sendEvent("user_successful_registration", jsonObject);
	}

	public final void richContentLaunched(String feedItemId, String feedId, String richId)
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("feedItemID", feedItemId);
			jsonObject.put("feedID", feedId);
			jsonObject.put("richID", richId);
		}
		catch (JSONException e)
		{
			AppLogger.logError("JsonError", e);
		}
		saEventing.sendEvent("rich_content_launched", jsonObject);
	}

	/**
	 * Same keys as richContentLaunched, plus the closing reason.
	 */
	public final void richContentClosed(String feedItemId, String feedId, String richId,
			String reason)
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("feedItemID", feedItemId);
			jsonObject.put("feedID", feedId);
			jsonObject.put("richID", richId);
			jsonObject.put("reason", reason);
		}
		catch (JSONException e)
		{
			AppLogger.logError("JsonError", e);
		}
		saEventing.sendEvent("rich_content_closed", jsonObject);
	}

	public final void richContentShared(String feedItemId, String feedId, String richId)
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("feedItemID", feedItemId);
			jsonObject.put("feedID", feedId);
			jsonObject.put("richID", richId);
		}
		catch (JSONException e)
		{
			AppLogger.logError("JsonError", e);
		}
		saEventing.sendEvent("rich_content_shared", jsonObject);
	}

	/**
	 * As in the other funnel events, only the run id is attached, as funnelId.
	 */
	public final void loginSuccess()
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("funnelId", JCApp.getRunId());
		}
		catch (JSONException e)
		{
			AppLogger.logError("JsonError", e);
		}
		saEventing.sendEvent("login_succeeded", jsonObject);
	}

	public final void loginFailed(String reason)
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("funnelId", JCApp.getRunId());
			jsonObject.put("reason", reason);
		}
		catch (JSONException e)
		{
			AppLogger.logError("JsonError", e);
		}
		saEventing.sendEvent("login_failed", jsonObject);
	}

	public final void onboardComplete()
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("funnelId", JCApp.getRunId());
		}
		catch (JSONException e)
		{
			AppLogger.logError("JsonError", e);
		}
		saEventing.sendEvent("onboard_complete", jsonObject);
	}

	public final void onboardNewbieImageLoad(String newbieImage, String newbiePostId)
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("funnelId", JCApp.getRunId());
			jsonObject.put("newbieImage", newbieImage);
			jsonObject.put("newbiePostId", newbiePostId);
		}
		catch (JSONException e)
		{
			AppLogger.logError("JsonError", e);
		}
		saEventing.sendEvent("onboard_newbie_image_load", jsonObject);
	}

	public final void signupStart()
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("funnelId", JCApp.getRunId());
		}
		catch (JSONException e)
		{
			AppLogger.logError("JsonError", e);
		}
		saEventing.sendEvent("signup_start", jsonObject);
	}

	public final void signupSuccess()
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("funnelId", JCApp.getRunId());
		}
		catch (JSONException e)
		{
			AppLogger.logError("JsonError", e);
		}
		saEventing.sendEvent("signup_success", jsonObject);
	}

	public final void registrationStart()
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("funnelId", JCApp.getRunId());
		}
		catch (JSONException e)
		{
			AppLogger.logError("JsonError", e);
		}
		saEventing.sendEvent("registration_start", jsonObject);
	}

	/**
	 * inviteDetails becomes a JSON array of its strings; amount is sent separately and is not
	 * checked against the list size.
	 */
	public final void invitesSent(int amount, List<String> inviteDetails, String channel,
			String source)
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("totalUsersInvited", amount);
			jsonObject.put("usersInvited", new JSONArray(inviteDetails));
			jsonObject.put("inviteChannel", channel);
			jsonObject.put("source", source);
		}
		catch (JSONException e)
		{
			AppLogger.logError("JsonError", e);
		}
		saEventing.sendEvent("invites_sent", jsonObject);
	}

	/**
	 * Shares the area_viewed event name with areaViewed; only the extra feedID key marks a view of
	 * another profile.
	 */
	public final void areaViewedOtherProfile(String area, String feedID)
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("area", area);
			jsonObject.put("feedID", feedID);
		}
		catch (JSONException e)
		{
			AppLogger.logError("JsonError", e);
		}
		saEventing.sendEvent("area_viewed", jsonObject);
	}

	public final void areaViewed(String area)
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("area", area);
		}
		catch (JSONException e)
		{
			AppLogger.logError("JsonError", e);
		}
		saEventing.sendEvent("area_viewed", jsonObject);
	}

	public final void userFollowed(String userIdFollowed, String channel)
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("userFollowed", userIdFollowed);
			jsonObject.put("channel", channel);
		}
		catch (JSONException e)
		{
			AppLogger.logError("JsonError", e);
		}
		saEventing.sendEvent("user_followed", jsonObject);
	}

	public final void userUnfollowed(String userIdUnfollowed, String channel)
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("userUnfollowed", userIdUnfollowed);
			jsonObject.put("channel", channel);
		}
		catch (JSONException e)
		{
			AppLogger.logError("JsonError", e);
		}
		saEventing.sendEvent("user_unfollowed", jsonObject);
	}

	public final void feedViewed(String userIdPosts)
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("userID", userIdPosts);
		}
		catch (JSONException e)
		{
			AppLogger.logError("JsonError", e);
		}
		saEventing.sendEvent("feed_viewed", jsonObject);
	}

	/**
	 * isAd is sent as a flag in the payload, whereas feedPostImpression and feedPostAdImpression
	 * encode the feed kind in the event name.
	 */
	public final void feedPostViewed(String feedItemID, String feedID, boolean isAd)
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("feedItemID", feedItemID);
			jsonObject.put("feedID", feedID);
			jsonObject.put("isAd", isAd);
		}
		catch (JSONException e)
		{
			AppLogger.logError("JsonError", e);
		}
		saEventing.sendEvent("feed_post_viewed", jsonObject);
	}

	/**
	 * feedItemID is sent under postID and feedID under userID; isChannelFeed only picks one of two
	 * event names and is not in the payload.
	 */
	public final void feedPostImpression(String feedItemID, String feedID, boolean isChannelFeed)
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("postID", feedItemID);
			jsonObject.put("userID", feedID);
		}
		catch (JSONException e)
		{
			AppLogger.logError("JsonError", e);
		}
		if (isChannelFeed)
		{
			saEventing.sendEvent("post_impression_channel_feed", jsonObject);
		}
		else
		{
			saEventing.sendEvent("post_impression_home_feed", jsonObject);
		}
	}

	/**
	 * Same payload shape as feedPostImpression, always sent under the ad home-feed event name.
	 */
	public final void feedPostAdImpression(String feedItemID, String feedID)
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("postID", feedItemID);
			jsonObject.put("userID", feedID);
		}
		catch (JSONException e)
		{
			AppLogger.logError("JsonError", e);
		}
		saEventing.sendEvent("post_impression_ad_home_feed", jsonObject);
	}

	public final void completedOnboarding()
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("funnelId", JCApp.getRunId());
		}
		catch (JSONException e)
		{
			AppLogger.logError("JsonError", e);
		}
		saEventing.sendEvent("completed_onboarding", jsonObject);
	}

	/**
	 * desc is looked up in onboardingStepDescriptions, where steps 0 to 6 have a text. Any other
	 * number gives null, which JSONObject.put treats as removing the key, so desc is simply
	 * absent.
	 */
	public final void onboardStep(int stepNumber)
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("funnelId", JCApp.getRunId());
			jsonObject.put("stepNumber", stepNumber);
			jsonObject.put("desc", onboardingStepDescriptions.get(stepNumber));
		}
		catch (JSONException e)
		{
			AppLogger.logError("JsonError", e);
		}
		saEventing.sendEvent("onboard_step", jsonObject);
	}

	public final void savedToCameraRoll(boolean isCreation)
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("myCreation", isCreation);
		}
		catch (JSONException e)
		{
			AppLogger.logError("JsonError", e);
		}
		saEventing.sendEvent("camera_roll_save", jsonObject);
	}

	/**
	 * Passes the caller's event name and payload straight through; the caller builds the JSON.
	 */
	public final void videoEvent(String eventType, JSONObject jsonObject)
	{
		saEventing.sendEvent(eventType, jsonObject);
	}

	public final void deepLinkFollowActioned(String feedID)
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("feedID", feedID);
		}
		catch (JSONException e)
		{
			AppLogger.logError("JsonError", e);
		}
		saEventing.sendEvent("deeplink_intent_follow", jsonObject);
	}

	public final void deepLinkCreationActioned(String feedItemId, String image)
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("feedItemID", feedItemId);
			jsonObject.put("backgroundImage", image);
		}
		catch (JSONException e)
		{
			AppLogger.logError("JsonError", e);
		}
		saEventing.sendEvent("deeplink_intent_creation_tool", jsonObject);

	}

	public final void deepLinkCollaboration(String feedItemID)
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("feedItemID", feedItemID);
		}
		catch (JSONException e)
		{
			AppLogger.logError("JsonError", e);
		}
		saEventing.sendEvent("deeplink_intent_collaboration", jsonObject);
	}

	public final void deepLinkViewProfileActioned(String feedId)
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("feedID", feedId);
		}
		catch (JSONException e)
		{
			AppLogger.logError("JsonError", e);
		}
		saEventing.sendEvent("deeplink_view_user", jsonObject);
	}

	public final void deepLinkFeedItemActioned(String feedItemID)
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("feedItemID", feedItemID);
		}
		catch (JSONException e)
		{
			AppLogger.logError("JsonError", e);
		}
		saEventing.sendEvent("deeplink_view_post", jsonObject);
	}

	/**
	 * previousPanel is sent under panelPosition, and direction and source under navDirection and
	 * navSource.
	 */
	public final void storyPageEvent(String feedItemID, String feed, int panelNumber,
			int totalPanels, String previousPanel, String direction, String source)
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("feedItemID", feedItemID);
			jsonObject.put("feedID", feed);
			jsonObject.put("panelNumber", panelNumber);
			jsonObject.put("panelTotal", totalPanels);
			jsonObject.put("panelPosition", previousPanel);
			jsonObject.put("navDirection", direction);
			jsonObject.put("navSource", source);
		}
		catch (JSONException e)
		{
			AppLogger.logError("JsonError", e);
		}
		saEventing.sendEvent("story_panel_view", jsonObject);
	}

	public final void challengeSpinOpenEvent()
	{
		JSONObject jsonObject = new JSONObject();
		saEventing.sendEvent("challenge_spin_open", jsonObject);
	}

	public final void challengeSpinPickEvent(String type, String richID, boolean surpriseMe)
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("type", type);
			jsonObject.put("richContentID", richID);
			jsonObject.put("random", surpriseMe);
		}
		catch (JSONException e)
		{
			AppLogger.logError("JsonError", e);
		}
		saEventing.sendEvent("challenge_spin_pick", jsonObject);
	}

	public final void challengeSpinCloseEvent()
	{
		JSONObject jsonObject = new JSONObject();
		saEventing.sendEvent("challenge_spin_close", jsonObject);
	}

	/**
	 * Same payload as challengeJoinCloseEvent; only the event name differs.
	 */
	public final void challengeCreateCloseEvent(String type, String richID, String reason)
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("type", type);
			jsonObject.put("richContentID", richID);
			jsonObject.put("reason", reason);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		saEventing.sendEvent("challenge_create_close", jsonObject);
	}

	public final void challengeJoinCloseEvent(String type, String richID, String reason)
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("type", type);
			jsonObject.put("richContentID", richID);
			jsonObject.put("reason", reason);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		saEventing.sendEvent("challenge_join_close", jsonObject);
	}

	public final void cameraClicked()
	{
		JSONObject jsonObject = new JSONObject();
		saEventing.sendEvent("art_tool_photo", jsonObject);
	}

	public final void filterPreviewClick(String canvasID, String filterPackID,
			String filterCompanyName, String filterPackName, String filterName, boolean isSponsored,
			boolean isFrontCamera, boolean isFaceDetected, boolean isInitialEngagement)
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("canvasId", canvasID);
			jsonObject.put("filterPackId", filterPackID);
			jsonObject.put("filterCompanyName", filterCompanyName);
			jsonObject.put("filterPackName", filterPackName);
			jsonObject.put("filterName", filterName);
			jsonObject.put("isSponsored", isSponsored);
			jsonObject.put("isUsingFrontCamera", isFrontCamera);
			jsonObject.put("isFaceDetected", isFaceDetected);
			jsonObject.put("isInitialEngagement", isInitialEngagement);
		}
		catch (JSONException e)
		{
			AppLogger.logError("JsonError", e);
		}
		saEventing.sendEvent("art_tool_filter_preview", jsonObject);
	}

	public final void createButtonClicked()
	{
		JSONObject jsonObject = new JSONObject();
		saEventing.sendEvent("create_button_clicked", jsonObject);
	}

	public final void videoFullScreen(String feedItemId, String feedID)
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("feedItemID", feedItemId);
			jsonObject.put("feedID", feedID);
		}
		catch (JSONException e)
		{
			AppLogger.logError("JsonError", e);
		}
		saEventing.sendEvent("video_fullscreen", jsonObject);
	}

	/**
	 * Times arrive in milliseconds and are sent as fractional seconds, so 2500 ms becomes 2.5.
	 */
	public final void videoWatched(String feedItemID, long watchTime, long videoDuration)
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("feedItemID", feedItemID);
			double watchTimeInSeconds = watchTime / 1000.0;
			jsonObject.put("watchTime", watchTimeInSeconds);
			// With the Android org.json implementation, putting null removes the key, so videoID
			// does not appear in the sent payload.
			jsonObject.put("videoID", null);
			jsonObject.put("videoDuration", videoDuration / 1000.0);
		}
		catch (JSONException e)
		{
			AppLogger.logError("JsonError", e);
		}
		saEventing.sendEvent("video_watched", jsonObject);
	}

	public final void colourWheelClick()
	{
		JSONObject jsonObject = new JSONObject();
		saEventing.sendEvent("art_tool_colour_wheel_click", jsonObject);
	}

	public final void paintBrushButtonClick()
	{
		JSONObject jsonObject = new JSONObject();
		saEventing.sendEvent("art_tool_paintbrush_click", jsonObject);
	}

	public final void opacitySliderClick()
	{
		JSONObject jsonObject = new JSONObject();
		saEventing.sendEvent("art_tool_opacity_value_changed", jsonObject);
	}

	public final void colourCreate()
	{
		JSONObject jsonObject = new JSONObject();
		saEventing.sendEvent("art_tool_colour_create", jsonObject);
	}

	public final void collabButtonClick()
	{
		JSONObject jsonObject = new JSONObject();
		saEventing.sendEvent("get_followers_collab_button", jsonObject);
	}

	/**
	 * idValue is sent under richContentID.
	 */
	public final void inviteFriendsEvent(String source, String action, String target,
			String message, String idValue)
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("action", action);
			jsonObject.put("target", target);
			jsonObject.put("message", message);
			jsonObject.put("richContentID", idValue);
			jsonObject.put("source", source);
		}
		catch (JSONException e)
		{
			AppLogger.logError("JsonError", e);
		}
		saEventing.sendEvent("invite_friends", jsonObject);
	}

	/**
	 * feedID is taken from the logged-in user rather than from a parameter, so this call expects a
	 * user to be logged in.
	 */
	public final void copyLinkButtonClick(String feedItemID, String location)
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("feedItemID", feedItemID);
			jsonObject.put("feedID", CurrentUser.getUserIfLoggedIn().get().getUserId().getValue());
			jsonObject.put("source", location);
		}
		catch (JSONException e)
		{
			AppLogger.logError("JsonError", e);
		}
		saEventing.sendEvent("copy_link", jsonObject);
	}

	public final void levelDetailsViewed()
	{
		JSONObject jsonObject = new JSONObject();
		saEventing.sendEvent("levels_viewed", jsonObject);
	}

	public final void levelDetailClicked(int level)
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("level", level);
		}
		catch (JSONException e)
		{
			AppLogger.logError("JsonError", e);
		}
		saEventing.sendEvent("level_clicked", jsonObject);
	}

	public final void followedTag(String tag, String feedLocation)
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("tagFollowed", tag);
			jsonObject.put("channel", feedLocation);
		}
		catch (JSONException e)
		{
			AppLogger.logError("JsonError", e);
		}
		saEventing.sendEvent("tag_followed", jsonObject);
	}

	/**
	 * Sends the same keys as followedTag, including tagFollowed, under the tag_unfollowed event
	 * name.
	 */
	public final void unfollowedTag(String tag, String feedLocation)
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("tagFollowed", tag);
			jsonObject.put("channel", feedLocation);
		}
		catch (JSONException e)
		{
			AppLogger.logError("JsonError", e);
		}
		saEventing.sendEvent("tag_unfollowed", jsonObject);
	}

	/**
	 * Reports how long the device was offline, but only while an offline spell is being timed;
	 * otherwise the -1 sentinel makes the call do nothing.
	 */
	public final void connectionRegained()
	{
		if (mOfflineStartTime > -1)
		{
			long currentDate = new Date().getTime();
			// Integer division drops the remainder and gives whole seconds, so 125,400 ms gives
			// 125.
			long secondsOffline =
					(long) Math.floor((currentDate - mOfflineStartTime) / (long) 1000);
			// Cleared before sending, so a second call without a new offline spell sends nothing.
			removeOfflineStartTime();
			JSONObject jsonObject = new JSONObject();
			try
			{
				jsonObject.put("timeOfflineSecs", secondsOffline);
			}
			catch (JSONException e)
			{
				AppLogger.logError("JsonError", e);
			}
			saEventing.sendEvent("connection_regained", jsonObject);
		}
	}

	public void stickerStoreViewed(String companyName, String productName)
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("stickerStoreCompanyName", companyName);
			jsonObject.put("stickerStoreProductName", productName);
		}
		catch (JSONException e)
		{
			AppLogger.logError("JsonError", e);
		}
		saEventing.sendEvent("art_tool_stickers_store_viewed", jsonObject);
	}

	public void stickerAdded(String stickerPackId, String assetName, boolean animated)
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("stickerPackId", stickerPackId);
			jsonObject.put("stickerName", assetName);
			jsonObject.put("isAnimated", animated);
		}
		catch (JSONException e)
		{
			AppLogger.logError("JsonError", e);
		}
		saEventing.sendEvent("art_tool_sticker_added", jsonObject);
	}

	/**
	 * Sends the same eight keys as filterImpression; endDate passes through unchanged as
	 * filterPackEndDate.
	 */
	public final void photoTaken(String filterPackID, String filterCompanyName, String filterPackName, String filterName,
			long endDate, boolean isSponsored, boolean isFaceDetected, boolean isUsingFrontCamera)
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("filterPackId", filterPackID);
			jsonObject.put("filterCompanyName", filterCompanyName);
			jsonObject.put("filterPackName", filterPackName);
			jsonObject.put("filterName", filterName);
			jsonObject.put("filterPackEndDate", endDate);
			jsonObject.put("isSponsored", isSponsored);
			jsonObject.put("isFaceDetected", isFaceDetected);
			jsonObject.put("isUsingFrontCamera", isUsingFrontCamera);
		}
		catch (JSONException e)
		{
			AppLogger.logError("JsonError", e);
		}
		saEventing.sendEvent("art_tool_filter_photo_taken", jsonObject);
	}

	public final void rateUsRated(String source)
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("source", source);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		saEventing.sendEvent("rateus_rated", jsonObject);
	}

	public final void rateUsSkip()
	{
		JSONObject jsonObject = new JSONObject();
		saEventing.sendEvent("rateus_skip", jsonObject);
	}

	public final void rateUsNeverDisplay()
	{
		JSONObject jsonObject = new JSONObject();
		saEventing.sendEvent("rateus_neverdisplay", jsonObject);
	}

	public final void draftLoaded()
	{
		JSONObject jsonObject = new JSONObject();
		saEventing.sendEvent("draft_load", jsonObject);
	}

	/**
	 * Instance field initialisers run when INSTANCE is constructed, so this immutable map is ready
	 * before any method can call onboardStep, even though it is declared further down.
	 */
	private final Map<Integer, String> onboardingStepDescriptions =
			ImmutableMap.<Integer, String>builder().put(0, "skip")
					.put(1, "choose your profile picture").put(2, "start by tapping here")
					.put(3, "this a post").put(4, "draw here").put(5, "go back to the feed")
					.put(6, "enter the daily").build();

	/**
	 * The payload matches photoTaken; only the event name separates an impression from a taken
	 * photo.
	 */
	public void filterImpression(String filterPackID, String filterCompanyName,
			String filterPackName, String filterName, long endDate, boolean isSponsored,
			boolean isFaceDetected, boolean isUsingFrontCamera)
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("filterPackId", filterPackID);
			jsonObject.put("filterCompanyName", filterCompanyName);
			jsonObject.put("filterPackName", filterPackName);
			jsonObject.put("filterName", filterName);
			jsonObject.put("filterPackEndDate", endDate);
			jsonObject.put("isSponsored", isSponsored);
			jsonObject.put("isFaceDetected", isFaceDetected);
			jsonObject.put("isUsingFrontCamera", isUsingFrontCamera);
		}
		catch (JSONException e)
		{
			AppLogger.logError("JsonError", e);
		}
		saEventing.sendEvent("art_tool_filter_impression", jsonObject);
	}
}
