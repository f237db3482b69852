/*
 * Groups string-valued enums for feed and discovery filter selection. Each constant stores its
 * text in mValue, which can differ from the constant's name.
 */
package com.jalromex.popjam.server.new_structure.requests.eventing;

public class FilterSelectedTaxonomy
{

	public enum Location
	{
		HOME_FEED("home feed"), DISCOVER_TAB("discovery tab");

		public final String mValue;

		Location(String value)
		{
			this.mValue = value;
		}
	}

	public enum FeedFilter
	{
		/**
		 * FOLLOWING stores "all" and TRENDING stores "featured", so neither text matches its
		 * constant name.
		 */
		FOLLOWING("all"), TRENDING("featured"), CHANNELS("channels"), GAMES("games"),
		VIDEOS("videos"), TAGS("tags");

		public final String mValue;

		FeedFilter(String value)
		{
			this.mValue = value;
		}
	}

	public enum DiscoverFilter
	{
		CHANNELS("channels"), GAMES("games"), VIDEOS("videos"), TAGS("tags");

		public final String mValue;

		DiscoverFilter(String value)
		{
			this.mValue = value;
		}
	}

	public enum SelectionSource
	{
		AUTO_SELECT("auto-select"), USER_TAP("user tap");

		public final String mValue;

		SelectionSource(String value)
		{
			this.mValue = value;
		}
	}
}
