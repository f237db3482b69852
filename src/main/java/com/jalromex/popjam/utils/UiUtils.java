package com.jalromex.popjam.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Process;
import android.view.View;

import com.jalromex.popjam.JCApp;
import com.jalromex.utils.ViewUtils;
import com.jalromex.utils.ui.DimensionUtils;

import java.util.List;

/**
 * Small helpers for views, activities and the app's process state.
 */
public final class UiUtils {

    private UiUtils() {
    }

    /**
     * Rounds to the nearest pixel, e.g. 10dp at 480dpi gives 30px.
     */
    public static int dpToPx(int dp, Context context) {
        return Math.round(DimensionUtils.dpToPx(dp, context));
    }

    public static int dpToPixels(int dp, Context context) {
        return dpToPx(dp, context);
    }

    /**
     * Unwraps context wrappers until the activity is found; null when there is none.
     */
    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * True when the activity is missing, finishing, or already destroyed.
     */
    public static boolean isActivityFinishing(Activity activity) {
        return activity == null || activity.isFinishing()
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
    }

    public static boolean isActivityFinished(Activity activity) {
        return isActivityFinishing(activity);
    }

    public static boolean isActivityUnavailable(Activity activity) {
        return isActivityFinishing(activity);
    }

    /**
     * True when this process is the one the user currently sees.
     */
    public static boolean isAppInForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.pid == Process.myPid()) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /**
     * True once the application has started and a user is logged in, so server calls can be made.
     */
    public static boolean isReady(Context context) {
        return context.getApplicationContext() instanceof JCApp
                && JCApp.getLoginState(context) != null && JCApp.isLoggedIn(context);
    }

    /**
     * Tablets are screens at least 600dp wide on their shorter side.
     */
    public static boolean isTabletLayout() {
        return Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * Thai fonts are used when the device language is Thai.
     */
    public static boolean useThaiFonts() {
        return "th".equals(JCApp.getDeviceLanguage());
    }

    public static void runOnUiThread(Runnable runnable) {
        ViewUtils.runOnUiThread(runnable);
    }

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public static void setViewBackground(View view, Drawable drawable) {
        setBackground(view, drawable);
    }
}
