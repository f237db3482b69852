/*
 * Runs Thrift calls over one shared ThriftConnection. execute gives FutureFactory a
 * RunRequestSource; when that source is asked to create a future, it calls submitRequest, which
 * runs a CallableRequest on the executor. That callable calls callRequest and then
 * runThriftRequest. runThriftRequest builds client details from the session manager, runs the
 * call, starts or stops the lifecycle on auth or disabled-user errors, and always closes the
 * connection afterwards. The session methods pass straight to the SessionManager.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import static com.google.common.base.Preconditions.checkNotNull;

import app.logging.AppLogger;

import com.google.common.base.Optional;
import com.jalromex.apputils.futures.FutureFactory;
import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.ClientVersion;
import com.jalromex.jellychat.EventSessionId;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.jellychat.ServiceException;
import com.jalromex.jellychat.SessionToken;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.ServerConfig;
import com.jalromex.popjam.server.new_structure.contracts.Lifecycle;
import com.jalromex.popjam.server.new_structure.contracts.SessionManager;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;
import com.jalromex.popjam.server.new_structure.enums.Environments;
import com.jalromex.popjam.utils.DebugLog;

import java.util.TimeZone;

import org.apache.thrift.TException;

public abstract class RequestServiceBase {
    /**
     * Captured once at construction, so every request from this instance carries the same event
     * session id. For example, a startTime of 12345 becomes the string "12345".
     */
    private final long startTime;
    private final String version;

    private final SessionManager sessionManager;
    private final ThriftConnection connection;
    private final com.google.common.util.concurrent.ListeningScheduledExecutorService executor;

    /**
     * Absent at construction. runThriftRequest cancels the future it holds whenever one is
     * present.
     */
    private Optional<com.google.common.util.concurrent.ListenableScheduledFuture<?>> runningRequest = Optional.absent();
    private final Lifecycle lifecycle;

    public RequestServiceBase(com.google.common.util.concurrent.ListeningScheduledExecutorService executor, ThriftConnection connection, Lifecycle lifecycle, String version, SessionManager sessionManager) {
        this.connection = connection;
        this.executor = executor;
        this.lifecycle = lifecycle;
        this.sessionManager = sessionManager;
        this.startTime = System.currentTimeMillis();
        this.version = version;
    }

    /**
     * Starts the lifecycle this instance was given, as an auth failure does again later.
     */
    public final void start() {
        lifecycle.start();
    }

    public final <T> T runThriftRequest(String key, ThriftCall<T> request) throws TException {
        AppLogger.info("Running request" + key);
        // transform applies the cancel only when a future is present, and the Boolean result is
        // discarded.
        runningRequest.transform(CancelRequestFunction.getInstance());

        // Opens a new connection if none is open. A failed open throws TTransportException before
        // client details are built, and the finally block below is not reached.
        JellyChat.Client client = connection.getClient();
        ClientDetails clientDetails = createClientDetails();

        checkNotNull(clientDetails, "Session token cannot be null");

        try {
            // Optional.of throws a NullPointerException when the call returns null, so a null
            // result surfaces as an exception instead of a null value.
            return Optional.of(request.execute(clientDetails, client)).get();
        } catch (ServiceException e) {
            DebugLog.logError(" runThriftRequest ServiceException " + e.getMessage());
            // An auth failure restarts the lifecycle in the same way as start(), and a disabled
            // user stops it. In both cases, and for any other ServiceException, the exception is
            // rethrown.
            if (e.isAuthFailure()) {
                lifecycle.start();
            } else if (e.isUserDisabled()) {
                lifecycle.stop();
            }
            throw e;
        } finally {
            // Runs after success and failure alike, so the next request's getClient always
            // reconnects.
            connection.close();
            AppLogger.info("finished request" + key);
        }
    }


    /**
     * cancel(true) may interrupt a running task. The method returns false without calling cancel
     * when the future is already cancelled or done.
     */
    static Boolean cancelIfNotDone(com.google.common.util.concurrent.ListenableScheduledFuture<?> future) {
        if (!future.isCancelled() && !future.isDone()) {
            return future.cancel(true);
        }
        return false;
    }

    /**
     * Called by RunRequestSource.create. The resulting future completes with runThriftRequest's
     * result or its exception.
     */
    com.google.common.util.concurrent.ListenableFuture<?> submitRequest(String key, ThriftCall<?> call) {
        return executor.submit(CallableRequest.of(this, key, call));
    }

    /**
     * Declared to throw Exception so that it fits Callable.call in CallableRequest.
     */
    final Object callRequest(String key, ThriftCall<?> call) throws Exception {
        return runThriftRequest(key, call);
    }

    public final <T> com.google.common.util.concurrent.ListenableFuture<T> execute(String key, ThriftCall<T> call) {
        // The key is passed both to FutureFactory and to the source, where runThriftRequest uses
        // it only in its log lines.
        return FutureFactory.INSTANCE.getRunningRequestOrCreateNew(key, RunRequestSource.of(this, key, call));
    }

    public final void saveSession(SessionToken requestSessionToken) {
        sessionManager.saveToken(requestSessionToken);
    }

    /**
     * Returns null when the session manager holds no token.
     */
    public SessionToken getSessionToken() {
        return sessionManager.getToken().orNull();
    }

    public void clearSession() {
        sessionManager.clear();
    }

    /**
     * Builds a new ClientDetails on every call. The session token is null when none is stored, so
     * this method itself never fails on a missing session.
     */
    public final ClientDetails createClientDetails() {
        ClientDetails clientDetails;
        clientDetails = new ClientDetails();
        clientDetails.setSessionToken(sessionManager.getToken().orNull());

        final EventSessionId eventSessionId = new EventSessionId();
        eventSessionId.setValue(startTime + "");
        clientDetails.setEventSessionId(eventSessionId);

        final ClientVersion clientVersion = new ClientVersion();
        // The debug flag is true for every environment except Production.
        clientVersion.setIsDebug(ServerConfig.ENVIRONMENT != Environments.Production);
        clientVersion.setPlatform(JCApp.getStore());
        clientVersion.setVersion(version);

        clientDetails.setClientVersion(clientVersion);
        clientDetails.setGeo(JCApp.getGeoCode());
        // Uses the device's default time zone ID at the moment of the call, so a change in the
        // device time zone shows up in the next request.
        clientDetails.setTimeZone(TimeZone.getDefault().getID());
        clientDetails.setLanguage(JCApp.getDeviceLanguage());

        return clientDetails;
    }
}
