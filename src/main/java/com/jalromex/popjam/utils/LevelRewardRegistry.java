/*
 * Maps user levels and reward types to drawable and string resources, and works out how far a
 * follower count has progressed between two server-defined levels. initialize must run first: it
 * fills the reward and star maps from the context's resources, then starts an asynchronous request
 * for the level list. Until that request succeeds, levels stays null, hasLevels returns false and
 * getLevelProgress throws.
 */
package com.jalromex.popjam.utils;

import android.content.Context;
import android.util.SparseIntArray;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;
import com.jalromex.jellychat.GetUserLevelsResponse;
import com.jalromex.jellychat.UserLevel;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestCallback;
import com.superawesome.popjamapac.R;

import java.security.InvalidParameterException;
import java.util.HashMap;
import java.util.List;

public final class LevelRewardRegistry {

    /**
     * Set by the fetch callback and null until the request succeeds.
     */
    private List<UserLevel> levels = null;
    /**
     * Indexed directly by level number: entries 0 and 1 both hold the level-1 drawable, so levels
     * 1 to 14 get their own resource and any index below 0 or above 14 throws
     * ArrayIndexOutOfBoundsException. The two arrays below use the same layout.
     */
    private int[] levelIcons = new int[]{ R.drawable.icon_level1, R.drawable.icon_level1, R.drawable.icon_level2, R.drawable.icon_level3,R.drawable.icon_level4, R.drawable.icon_level5, R.drawable.icon_level6, R.drawable.icon_level7, R.drawable.icon_level8, R.drawable.icon_level9, R.drawable.icon_level10, R.drawable.icon_level11, R.drawable.icon_level12, R.drawable.icon_level13, R.drawable.icon_level14 };
    private int[] levelImages = new int[]{ R.drawable.image_level1, R.drawable.image_level1, R.drawable.image_level2, R.drawable.image_level3,R.drawable.image_level4, R.drawable.image_level5, R.drawable.image_level6, R.drawable.image_level7, R.drawable.image_level8, R.drawable.image_level9, R.drawable.image_level10, R.drawable.image_level11, R.drawable.image_level12, R.drawable.image_level13, R.drawable.image_level14 };
    private int[] levelCanvases = new int[]{ R.drawable.image_level1canvas, R.drawable.image_level1canvas, R.drawable.image_level2canvas, R.drawable.image_level3canvas,R.drawable.image_level4canvas, R.drawable.image_level5canvas, R.drawable.image_level6canvas, R.drawable.image_level7canvas, R.drawable.image_level8canvas, R.drawable.image_level9canvas, R.drawable.image_level10canvas, R.drawable.image_level11canvas, R.drawable.image_level12canvas, R.drawable.image_level13canvas, R.drawable.image_level14canvas };
    
    /**
     * Keyed by reward type ("giphy", "filters", "photo", "icon"); rewardIcons has no "icon" entry,
     * which lets getRewardIcon fall through to badgeIcons.
     */
    private HashMap<String,String> rewardNames = new HashMap<String,String>();
    private HashMap<String,String> rewardShortNames = new HashMap<String,String>();
    private HashMap<String,Integer> rewardIcons = new HashMap<String,Integer>();

    /**
     * Level-keyed maps filled only for levels 11 to 14; SparseIntArray.get returns 0 for any other
     * level.
     */
    private SparseIntArray badgeIcons = new SparseIntArray();

    private SparseIntArray profileStarIcons = new SparseIntArray();
    private SparseIntArray nameStarIcons = new SparseIntArray();

    /**
     * Without this call the reward maps stay empty and levels never loads.
     */
    public void initialize(Context context) {

        fillRewardMaps(context);
        fetchLevels();
    }

    private void fillRewardMaps(Context context) {

        // Filling up the map for feature rewards.
        rewardNames.put("giphy", context.getResources().getString(R.string.feature_reward_name_giphy));
        // Amazon builds get their own filter name and short name, and the photo reward icon for
        // filters.
        if (JCApp.isAmazon())
            rewardNames.put("filters", context.getResources().getString(R.string.feature_reward_name_filter_amazon));
        else
            rewardNames.put("filters", context.getResources().getString(R.string.feature_reward_name_filter));
        rewardNames.put("photo", context.getResources().getString(R.string.feature_reward_name_photos));
        rewardNames.put("icon", context.getResources().getString(R.string.feature_reward_name_badge));

        rewardShortNames.put("giphy", context.getResources().getString(R.string.feature_reward_short_name_giphy));
        if (JCApp.isAmazon())
            rewardShortNames.put("filters", context.getResources().getString(R.string.feature_reward_short_name_filter_amazon));
        else
            rewardShortNames.put("filters", context.getResources().getString(R.string.feature_reward_short_name_filter));
        rewardShortNames.put("photo", context.getResources().getString(R.string.feature_reward_short_name_photos));
        rewardShortNames.put("icon", context.getResources().getString(R.string.feature_reward_short_name_badge));

        rewardIcons.put("giphy", R.drawable.icon_gifreward);
        if (JCApp.isAmazon())
            rewardIcons.put("filters", R.drawable.icon_photoreward);
        else
            rewardIcons.put("filters", R.drawable.icon_filterreward);
        rewardIcons.put("photo", R.drawable.icon_photoreward);

        // Filling up the map for badge rewards.
        badgeIcons.put(11,R.drawable.ico_profilestarlevel11);
        badgeIcons.put(12,R.drawable.ico_profilestarlevel12);
        badgeIcons.put(13,R.drawable.ico_profilestarlevel13);
        badgeIcons.put(14,R.drawable.ico_profilestarlevel14);

        // Filling up the map for profile star icons.
        profileStarIcons.put(11,R.drawable.ico_profilestarlevel11);
        profileStarIcons.put(12,R.drawable.ico_profilestarlevel12);
        profileStarIcons.put(13,R.drawable.ico_profilestarlevel13);
        profileStarIcons.put(14,R.drawable.ico_profilestarlevel14);

        // Filling up the map for name star icons.
        nameStarIcons.put(11, R.drawable.ico_namestarlevel11);
        nameStarIcons.put(12, R.drawable.ico_namestarlevel12);
        nameStarIcons.put(13, R.drawable.ico_namestarlevel13);
        nameStarIcons.put(14, R.drawable.ico_namestarlevel14);
    }

    /**
     * Finds the consecutive pair of levels whose follower thresholds bracket the count and returns
     * the percentage covered. Example: thresholds 100 and 300 with 150 followers give (50 / 200) *
     * 100 = 25. A count below the first threshold, at or above the last, or any call before levels
     * loads throws InvalidParameterException, so callers can check hasLevels first.
     */
    public int getLevelProgress(int followers){

        if (levels!=null){

            // Stops one short of the end because each step reads the next level; a list with fewer
            // than two levels skips the loop and reaches the exception.
            for (int i=0;i<levels.size()-1;i++){

                UserLevel currentLevel = levels.get(i);
                UserLevel nextLevel = levels.get(i + 1);

                if (currentLevel.followers<=followers && nextLevel.followers>followers){

                    // Float division keeps the fraction, and the int cast then truncates it, so
                    // 99.9 becomes 99.
                    return (int) ((float) (followers - currentLevel.followers) / (float) (nextLevel.followers - currentLevel.followers) * 100);
                }

            }

        }

        throw new InvalidParameterException();
    }

    private void fetchLevels(){

        // directExecutor runs the callback on whichever thread completes the future, so levels is
        // assigned on that thread.
        Futures.addCallback(JCApp.getThriftClient().getUserLevels(), new RequestCallback() {
            @Override
            public void onSuccess(Object o) {
                onLevelsLoaded((GetUserLevelsResponse) o);
            }

            public void onLevelsLoaded(GetUserLevelsResponse response){

                levels = response.getLevels();

            }

            // On failure levels keeps its previous value, null on the first load.
            @Override
            public void onFailure(Throwable t) {

                super.onFailure(t);
            }
        }, MoreExecutors.directExecutor());
    }

    public boolean hasLevels(){

        return levels != null;

    }

    public List<UserLevel> getLevels(){
        return levels;
    }

    public int getLevelIcon(int level){

        return levelIcons[level];
    }

    public int getLevelImage(int level){

        return levelImages[level];
    }

    public int getLevelCanvas(int level){

        return levelCanvases[level];
    }

    public int getProfileStarIcon(int level){

        return profileStarIcons.get(level);
    }

    /**
     * Returns null for unknown reward types, including a null key.
     */
    public String getRewardName(String rewardType){

        if (rewardNames.containsKey(rewardType))
            return rewardNames.get(rewardType);

        return null;

    }

    public String getRewardShortName(String rewardType){

        if (rewardShortNames.containsKey(rewardType))
            return rewardShortNames.get(rewardType);

        return null;

    }

    /**
     * The int from SparseIntArray is autoboxed, so this never returns null; levels without an
     * entry give 0.
     */
    public Integer getNameStarIcon(int level){

        return nameStarIcons.get(level);

    }

    /**
     * Feature rewards ignore the level; "icon" rewards take the badge drawable for the level, 0
     * outside 11 to 14; any other type returns null.
     */
    public Integer getRewardIcon(String reward,int level){

        if (rewardIcons.containsKey(reward))
            return rewardIcons.get(reward);
        else if (reward.equals("icon"))
            return badgeIcons.get(level);

        return null;


    }
}
