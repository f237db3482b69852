/*
 * Shows each user level with its follower count in a list, built from the level reward registry,
 * and logs the view. A rate-us dialog opens when the screen was reached from a level-up share at
 * level 3 or higher and the preferences allow it.
 */
package com.jalromex.popjam.ui.new_structure.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.jalromex.jellychat.UserLevel;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing;
import com.jalromex.popjam.ui.custom.views.dialogs.RateUsDialog;
import com.jalromex.popjam.ui.new_structure.adapters.LevelAdapter;
import com.jalromex.popjam.ui.new_structure.enums.ECreateCaller;
import com.jalromex.popjam.ui.new_structure.models.IntPair;
import com.jalromex.popjam.utils.AppPreferences;
import com.superawesome.popjamapac.R;

import java.util.ArrayList;
import java.util.List;

public class LevelDetailsActivity extends JCActivity {
    ListView listView;
    LevelAdapter adapter;
    ArrayList<IntPair> levels = new ArrayList<IntPair>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes through the JCActivity container, which sets up titleView, so setTitleText below
        // works.
        setContentView(R.layout.activity_level_details);

        // get the data ready
        final List<UserLevel> userLevels = JCApp.getLevelRewardRegistry(this).getLevels();

        levels = toLevelModels(userLevels);

        // setup the UI
        listView = (ListView) findViewById(R.id.mLevelDetailsList);
        adapter = new LevelAdapter(this, levels);
        listView.setAdapter(adapter);

        Eventing.INSTANCE.levelDetailsViewed();

        setTitleText(getString(R.string.level_details_title));

        ECreateCaller callerType = (ECreateCaller) getIntent().getSerializableExtra(
                "CALLED_FROM");
        // LEVEL defaults to 0, so a missing extra never shows the dialog; a null or different
        // caller also skips it.
        if (callerType != null && callerType.equals(ECreateCaller.SHARE_LEVEL_UP)
                && getIntent().getIntExtra("LEVEL", 0) >= 3
                && AppPreferences.getCanShowRateUs(this)) {
            RateUsDialog.INSTANCE.showRateUsDialog(this);
        }
    }

    /**
     * Keeps the registry order, with one pair per level; the short level is widened to int. An
     * empty list gives an empty result.
     */
    private ArrayList<IntPair> toLevelModels(List<UserLevel> userLevels) {
        ArrayList<IntPair> levelObjects = new ArrayList<IntPair>();

        for (int i = 0; i < userLevels.size(); i++) {
            final UserLevel userLevel = userLevels.get(i);
            final short level = userLevel.getLevel();
            final int followers = userLevel.getFollowers();

            levelObjects.add(new IntPair(level, followers));
        }

        return levelObjects;

    }
}
