/*
 * Answers a script's request for one badge's data. When the badge group fetch succeeds, it finds
 * the requested badge by ID, turns every level of that badge into a JSON object and adds the
 * current level. It then sends the resulting string back through the bridge. The instance and
 * message IDs captured at construction route the reply to the script callback waiting on that
 * message. A null response, a missing badge or a failed fetch produce no reply.
 */
package com.jalromex.popjam.ui.new_structure.activity.rich_content;

import com.google.common.base.Optional;
import com.google.common.collect.FluentIterable;
import com.jalromex.jellychat.Badge;
import com.jalromex.jellychat.BadgeLevel;
import com.jalromex.jellychat.GetBadgeGroupResponse;
import com.jalromex.popjam.server.new_structure.models.gamebadges.PJBadgeUtils;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestCallback;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.logging.AppLogger;

class BadgeGroupCallback extends RequestCallback
{
    final RichContentBridge bridge;
    final String                    badgeId;
    final String                    badgeGroupId;
    final int                       instanceId;
    final int                       messageId;

    BadgeGroupCallback(RichContentBridge bridge, String badgeId, String badgeGroupId, int instanceId, int id)
    {
        this.bridge = bridge;
        this.badgeId = badgeId;
        this.badgeGroupId = badgeGroupId;
        this.instanceId = instanceId;
        this.messageId = id;
    }

    @Override
    public void onSuccess(Object response)
    {
        // The cast assumes the request was a getBadgeGroup call; any other response type throws
        // ClassCastException.
        handleResponse((GetBadgeGroupResponse) response);
    }

    public void handleResponse(GetBadgeGroupResponse response)
    {
        if(response != null)
        {
            List<Badge> badges = response.getBadgeGroup().getBadges();
            // Stays absent when no badge matches or when the lookup throws
            // IndexOutOfBoundsException, so in either case nothing is sent.
            Optional optBadge = Optional.absent();
            try
            {
                optBadge = FluentIterable.from(badges).firstMatch(BadgeIdPredicate.forBadgeId(this.badgeId));
            }
            catch(IndexOutOfBoundsException ex)
            {
                AppLogger.log("No badge found with ID: " + this.badgeId);
            }

            if(optBadge.isPresent())
            {
                Badge badge = (Badge) optBadge.get();
                JSONObject badgeObj = new JSONObject();
                JSONArray badgeLevels = new JSONArray();

                try
                {
                    // put all levels of the badge into the array
                    for (int i = 0; i < badge.getLevels().size(); i++)
                    {
                        BadgeLevel level = badge.getLevels().get(i);
                        badgeLevels.put(new JSONObject()
                                .put(PJBadgeUtils.FIELD_BADGE_ID, badgeId)
                                .put(PJBadgeUtils.FIELD_BADGE_GROUP_ID, badgeGroupId)
                                .put(PJBadgeUtils.FIELD_BADGE_IMG_URL, level.getImageLocation().getLocation())
                                .put(PJBadgeUtils.FIELD_BADGE_REQUIRED_POINTS, level.getThreshold())
                                .put(PJBadgeUtils.FIELD_BADGE_LEVEL, Integer.valueOf(level.getBadgeLevelId())));
                    }

                    Optional achievement = PJBadgeUtils.getHighestAchievement(badge);
                    // Uses the badgeLevelId of whatever PJBadgeUtils.getHighestAchievement returns
                    // for this badge, or -1 when that is absent.
                    int currentLevel = achievement.isPresent() ? Integer.valueOf(((BadgeLevel) achievement.get()).getBadgeLevelId() ).intValue() : -1;
                    badgeObj.put(PJBadgeUtils.FIELD_BADGES, badgeLevels);
                    badgeObj.put(PJBadgeUtils.FIELD_BADGE_CURRENT_LEVEL, currentLevel);
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }

                // Runs even if building the JSON threw, so the reply then holds only the fields
                // put before the failure, possibly just {}.
                this.bridge.sendMessage(this.instanceId, this.messageId, badgeObj.toString());
            }
        }
    }

    static boolean matchesBadgeId(String id, Badge badge)
    {
        return badge.getBadgeId().equals(id);
    }

    @Override
    public void onFailure(Throwable t)
    {
        // Only logs; no reply is sent, so the script callback waiting on this message ID is not
        // called.
        AppLogger.log("getBadgeGroup onFailure!");
    }
}
