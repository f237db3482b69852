package com.jalromex.popjam.server.new_structure.requests.eventing;

/**
 * Where a follow or unfollow happened: the channel value of the user_followed and
 * user_unfollowed events.
 */
public enum UserFollowedUnfollowedTaxonomy
{
	ALERTS("alerts"), COMMENT_STREAM("comment stream"), DEEPLINK_INTENT("deeplink intent"),
	DISCOVER("discover"), FEED_TAB("feed tab"), FOLLOWERS_LIST("followers list"),
	JELLY_SHAKE("jelly shake"), PROFILE("profile"), SEARCH("search");

	public final String mValue;

	UserFollowedUnfollowedTaxonomy(String value)
	{
		this.mValue = value;
	}
}
