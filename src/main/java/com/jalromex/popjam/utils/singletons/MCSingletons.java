/*
 * Keeps one lazily created RequestService for the process. initialiseThriftClient builds it for
 * the app, passing the package version name and an Android request context.
 * initialiseTestThriftClient builds it with a fixed client name and an in-memory session manager.
 * Whichever of the two runs first wins, because each does nothing once the client is set, and
 * getThriftClient fails until one of them has run. Both pass a lifecycle whose start and stop do
 * nothing.
 */
package com.jalromex.popjam.utils.singletons;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.jalromex.jellychat.SessionToken;
import com.jalromex.popjam.server.new_structure.contracts.Lifecycle;
import com.jalromex.popjam.server.new_structure.contracts.SessionManager;
import com.jalromex.popjam.server.new_structure.requests.cached.AndroidRequestContext;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestService;
import com.jalromex.popjam.utils.DebugLog;

public enum MCSingletons {
    INSTANCE;

    private RequestService mPJThriftClient;

    public static void initialiseThriftClient(final Context context) {

        if (INSTANCE.mPJThriftClient == null) {
            Optional<String> version = Optional.absent();
            try {
                version = Optional.of(context.getPackageManager()
                  .getPackageInfo(context.getPackageName(), 0).versionName);
            } catch (PackageManager.NameNotFoundException e) {
                // On lookup failure the version stays absent, so the client is built with the
                // string "error" as its version.
                DebugLog.logError(" initialiseThriftClient NameNotFoundException  " + e.getMessage());
            }

            INSTANCE.mPJThriftClient = new RequestService(version.or("error"), new AndroidRequestContext(context),
              new Lifecycle() {
                  @Override
                  public void start() {

                  }

                  @Override
                  public void stop() {

                  }
              });
        }
    }

    public static void initialiseTestThriftClient() {
        if (INSTANCE.mPJThriftClient == null) {
            INSTANCE.mPJThriftClient =
              new RequestService("test client", new SessionManager() {
                  // Holds the single token in memory only. saveToken always reports success and
                  // overwrites any earlier token, and after clear getToken returns absent.
                  SessionToken token;

                  @Override
                  public boolean saveToken(SessionToken token) {

                      this.token = token;
                      return true;
                  }

                  @Override
                  public Optional<SessionToken> getToken() {
                      return Optional.fromNullable(token);
                  }

                  @Override
                  public void clear() {
                      token = null;
                  }
              }, new Lifecycle() {
                  @Override
                  public void start() {

                  }

                  @Override
                  public void stop() {

                  }
              });
        }
    }

    public static RequestService getThriftClient() {
        // Returns the client, or throws NullPointerException with this message.
        return Preconditions.checkNotNull(INSTANCE.mPJThriftClient, "Make sure you initialise the thrift client by calling initialiseThriftClient");
    }

}
