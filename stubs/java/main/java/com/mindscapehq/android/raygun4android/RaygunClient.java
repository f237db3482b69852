/*
 * Stand-in for the Raygun crash reporter (raygun4android 3.x, package main.java.com.mindscapehq.android.raygun4android),
 * which no registry serves. Only the members the app calls. Uncaught exceptions are turned into a message, passed through
 * the app's before-send hook and written to the log instead of being sent; the previous handler then runs as usual.
 */
package main.java.com.mindscapehq.android.raygun4android;

import android.content.Context;
import android.util.Log;

import main.java.com.mindscapehq.android.raygun4android.messages.RaygunMessage;
import main.java.com.mindscapehq.android.raygun4android.messages.RaygunUserInfo;

public class RaygunClient {
    private static Context context;
    private static RaygunOnBeforeSend onBeforeSend;
    private static RaygunUserInfo user;

    public static void init(Context appContext) {
        context = appContext;
    }

    public static void setOnBeforeSend(RaygunOnBeforeSend hook) {
        onBeforeSend = hook;
    }

    public static void setUser(RaygunUserInfo userInfo) {
        user = userInfo;
    }

    public static void attachExceptionHandler() {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        if (previous instanceof Handler) {
            return;
        }
        Thread.setDefaultUncaughtExceptionHandler(new Handler(previous));
    }

    static void send(Throwable throwable) {
        RaygunMessage message = new RaygunMessage();
        if (onBeforeSend != null) {
            message = onBeforeSend.OnBeforeSend(message);
        }
        if (message != null) {
            Log.e("Raygun", "crash report" + (user != null && user.isAnonymous() ? " (anonymous)" : ""), throwable);
        }
    }

    private static final class Handler implements Thread.UncaughtExceptionHandler {
        private final Thread.UncaughtExceptionHandler previous;

        Handler(Thread.UncaughtExceptionHandler previous) {
            this.previous = previous;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            send(throwable);
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        }
    }
}
