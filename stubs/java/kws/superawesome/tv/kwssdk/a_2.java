/*
 * Stand-in for the maker's parental sign-in SDK (kws.superawesome.tv.kwssdk), which no registry serves; the app calls
 * it under its shrunk names. a_2.a is the shared instance; its members, by what the app passes them:
 *   a(url, appId)               set up the SDK
 *   a(context, token, boolean)  start a session for a user token
 *   a(email)                    submit the parent's email address
 *   a(c)                        register for remote notifications (c hears the outcome)
 *   a(d)                        unregister from remote notifications (d hears it is done)
 *   a(context, j)               ask for a generated user name (j receives it)
 * There is no parental service here: registration succeeds once a parent email is known and otherwise answers
 * UserHasNoParentEmail, and names are made locally from two word lists and a number. Answers arrive on the main thread.
 */
package kws.superawesome.tv.kwssdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Random;

import kws.superawesome.tv.kwssdk.kws.j;

public final class a_2 {
    public static final a_2 a = new a_2();

    private static final String[] FIRST = {"Happy", "Sunny", "Brave", "Clever", "Bouncy", "Swift", "Lucky", "Jolly"};
    private static final String[] SECOND = {"Panda", "Tiger", "Comet", "Rocket", "Otter", "Dragon", "Pixel", "Falcon"};

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private String apiUrl;
    private String appId;
    private String userToken;
    private String parentEmail;
    private boolean registered;

    private a_2() {}

    public void a(String url, String appId) {
        this.apiUrl = url;
        this.appId = appId;
    }

    public void a(Context context, String token, boolean stringifyMetadata) {
        this.userToken = token;
    }

    public void a(String email) {
        this.parentEmail = email;
    }

    public void a(final c listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.a();
                if (parentEmail == null || parentEmail.isEmpty()) {
                    listener.a(KWSErrorType.UserHasNoParentEmail);
                } else {
                    registered = true;
                    listener.b();
                }
            }
        });
    }

    public void a(final d listener) {
        registered = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.c();
            }
        });
    }

    public void a(Context context, final j listener) {
        final String name = FIRST[random.nextInt(FIRST.length)] + SECOND[random.nextInt(SECOND.length)]
                + (10 + random.nextInt(990));
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.a(name);
            }
        });
    }
}
