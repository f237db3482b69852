/*
 * Decides at app start whether the add-email or the PII prompt is due, and shows at most one of
 * them per displayIfNeeded call. initialise must run first: it derives this session's number from
 * the stored count and sets both flags. displayIfNeeded then saves the new count. It shows the
 * email dialog when the user's email is empty and that prompt is due; otherwise it shows the PII
 * dialog if that is due.
 */
package com.jalromex.popjam.utils;

import android.content.Context;

import com.jalromex.popjam.server.new_structure.server_helper.CurrentUser;
import com.jalromex.popjam.ui.custom.views.dialogs.AddEmailDialog;
import com.jalromex.popjam.ui.custom.views.dialogs.LevelUpDialog;
import com.jalromex.popjam.ui.custom.views.dialogs.PIIDialog;

import java.util.Date;

public enum  PopupTracker {
    INSTANCE;

    private final int PROMPT_INTERVAL = 10;
    private final int PROMPT_COUNT = 4;

    private int mLastSessionCount;
    private int mThisSessionCount;
    private long mLastPIITimestamp = 0;
    private long mThisPIITimestamp = 0;

    /**
     * The product, 604,800,000, fits within int range before being widened to long.
     */
    private long reshowPIIDuration = 7*24*60*60*1000; // 7 Days

    private boolean needToDisplayEmail = false;
    private boolean needToDisplayPII = false;

    public void initialise(Context context) {
        mLastSessionCount = (int) AppPreferences.getAccumulatedSessionCount(context);
        mThisSessionCount = mLastSessionCount + 1;
        mLastPIITimestamp = AppPreferences.getLastPiiTimestamp(context);

        // Email is due on every tenth session up to the fourth. Session 20 gives mod 0 and div 2,
        // so it qualifies, while session 50 gives div 5, which is above PROMPT_COUNT.
        int sessionMod = mThisSessionCount % PROMPT_INTERVAL;
        int sessionDiv = (int) Math.floor((double) mThisSessionCount/PROMPT_INTERVAL);

        mThisPIITimestamp = new Date().getTime();

        if(sessionMod == 0 && sessionDiv > 0 && sessionDiv <= PROMPT_COUNT) {
            needToDisplayEmail = true;
        }

        // PII is due once more than seven days have passed since the stored timestamp. A stored 0
        // makes it due at once.
        if(mThisPIITimestamp > mLastPIITimestamp + reshowPIIDuration) {
            needToDisplayPII = true;
        }

        if(needToDisplayPII || needToDisplayEmail) {
        }
    }

    public void displayIfNeeded(Context context) {
        // The session count is saved whether or not any dialog shows.
        AppPreferences.setAccumulatedSessionCount(context, mThisSessionCount);

        if("".equals(CurrentUser.getEmail()) && needToDisplayEmail){
            showAddEmailDialog(context);
            // Clearing the flag stops a second call in this session from showing the email dialog
            // again.
            setDisplayedEmail();
        } else if(needToDisplayPII) {
            // The timestamp is saved only when the PII dialog actually shows, so the seven-day
            // wait restarts from here.
            AppPreferences.setLastPiiTimestamp(context, mThisPIITimestamp);
            showPIIDialog(context);
            setDisplayedPII();
        }
    }

    public void setDisplayedEmail() {
        needToDisplayEmail = false;
    }

    public void setDisplayedPII() {
        needToDisplayPII = false;
    }

    private void showAddEmailDialog(Context context) {
        AddEmailDialog.INSTANCE.showAddEmailDialog(context);
    }

    private void showPIIDialog(Context context) {
        PIIDialog.INSTANCE.showPIIDialog(context);
    }

    public void showLevelUpDialog(Context context, int level) { LevelUpDialog.INSTANCE.showLevelUpDialog(context, level); }

    /**
     * The stored preferences and timestamps are left untouched.
     */
    public void reset() {
        mLastSessionCount = 0;
        mThisSessionCount = 0;
        needToDisplayEmail = false;
        needToDisplayPII = false;
    }
}
