/*
 * Static helpers for badge data. One builds a BadgeGroup holding a single badge with a single
 * level, one flattens a group into nested maps of ids, and one picks a badge's highest achieved
 * level by comparing level ids as text. The methods share no state, and the String constants sit
 * beside them as named field keys.
 */
package com.jalromex.popjam.server.new_structure.models.gamebadges;

import com.google.common.base.Optional;
import com.jalromex.jellychat.Badge;
import com.jalromex.jellychat.BadgeGroup;
import com.jalromex.jellychat.BadgeLevel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PJBadgeUtils implements Serializable {
	private static final long serialVersionUID = 889055809100343481L;
	public static String DEFAULT_BADGE_GROUP ="jalromex";
	public static String FIELD_BADGES ="badges";
	public static String FIELD_BADGE_IMG_URL ="imgUrl";
	public static String FIELD_BADGE_LEVEL ="level";
	public static String FIELD_BADGE_CURRENT_LEVEL ="currentLevel";
	public static String FIELD_BADGE_REQUIRED_POINTS ="requiredPoints";
	public static String FIELD_BADGE_ID ="badgeId";
	public static String FIELD_BADGE_GROUP_ID ="badgeGroupId";
	
	/**
	 * Initialize badge group with badge group id, badge id and level id
	 * @param badgegroupid
	 * @param badgeId
	 * @param badgeLevel
	 */
	public static  BadgeGroup CreateBadgeGroup(String badgegroupid, String badgeId, String badgeLevel){
		BadgeGroup bg = new BadgeGroup();
		bg.setBadgeGroupId(badgegroupid);
		
		Badge b = new Badge();
		b.setBadgeId(badgeId);
		
		// The group is built from the inside out: the level goes into a one-element list on the
		// badge, then the badge into a one-element list on the group.
		BadgeLevel blv= new BadgeLevel();
		blv.setBadgeLevelId(badgeLevel);
		
		List<BadgeLevel> levels = new ArrayList<BadgeLevel>();
		levels.add(blv);
		
		List<Badge> badges = new ArrayList<Badge>();
		b.setLevels(levels);
		badges.add(b);
		
		bg.setBadges(badges);
		
		
		return bg;
	}
	
	/**
	 * Flattens a group into groupId -> (badgeId -> level ids in list order), so the outer map
	 * always has exactly one entry. For example, group g with badge b holding levels L1 and L2
	 * gives {g: {b: [L1, L2]}}. getBadges and getLevels are iterated directly, so neither may
	 * return null.
	 */
	public static Map<String, Map<String, List<String>>> getMapBadgeGroup(BadgeGroup badgegroup){
		Map<String, Map<String, List<String>>> badgeMap = new HashMap<String, Map<String, List<String>>>();
		Map<String, List<String>> mpBadges = new HashMap<String, List<String>>();		
				
		for (Badge badge: badgegroup.getBadges()){
			List<String> levels = new ArrayList<String>();				
			
			for (BadgeLevel level: badge.getLevels())
				levels.add(level.getBadgeLevelId());						
			
			// If two badges share an id, put overwrites, so only the later badge's levels are
			// kept.
			mpBadges.put(badge.getBadgeId(), levels);			
			
		}
		badgeMap.put(badgegroup.getBadgeGroupId(), mpBadges);
		
		return badgeMap;
	}
	
	/**
	 * Gets highest achievement entry from Badge -> badgeLevels
	 * @param badge
	 */
	public static Optional<BadgeLevel> getHighestAchievement(Badge badge) {
		// The result starts absent and stays absent when the badge has no levels or none of them
		// is achieved.
		Optional<BadgeLevel> badgeLevel= Optional.absent();
		List<BadgeLevel> levels = badge.getLevels();
		
		if (levels != null && levels.size() > 0) {
			List<BadgeLevel> levelLv = new ArrayList<BadgeLevel>();
			for (BadgeLevel lv : levels) {
				// Only achieved levels take part. If none is achieved, the result is absent.
				if (lv.isSetAchieved() && lv.isAchieved())
					levelLv.add(lv);
				
			}
			if (levelLv.size() > 0) {
				// Sorts the achieved levels in ascending order by id, ignoring case. For example,
				// ids gold, Bronze and silver sort to Bronze, gold, silver. The order is textual,
				// not numeric, so level10 sorts before level9.
				Collections.sort(levelLv, new Comparator() {
					@Override
					public int compare(Object x, Object y) {
						return compareBadgeLevels((BadgeLevel) x, (BadgeLevel) y);
					}
					
					public int compareBadgeLevels(BadgeLevel a, BadgeLevel b) {
						return a.getBadgeLevelId().compareToIgnoreCase(
								b.getBadgeLevelId());
					}
				});		
				
				// Takes the last entry, the one with the greatest id. Collections.sort is stable,
				// so when ids differ only in case the later one in the input wins.
				badgeLevel=Optional.of(levelLv.get(levelLv.size() - 1));
			}
		}
		
		return badgeLevel;
	}		
}
