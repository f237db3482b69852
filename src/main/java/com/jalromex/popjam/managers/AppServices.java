package com.jalromex.popjam.managers;

import android.content.Context;

import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.managers.singletons.JCItemManager;
import com.jalromex.popjam.server.ServerListener;
import com.jalromex.popjam.server.app_events.AppEventsStore;
import com.jalromex.popjam.server.new_structure.requests.feed.FeedService;

import java.util.ArrayList;

/**
 * This class is used to hold the object representation of the app services. It also manages a collection
 * of {@link ServerListener} instances that are notified by {@link #start()}
 */
public final class AppServices {
    /**
     * Static, so every reader sees the context of the most recently constructed instance.
     */
    public static Context context;

    private final JCItemManager itemManager;
    private final FeedService feedRequests;
    private final com.jalromex.popjam.server.new_structure.requests.feed.FeaturedFeed featuredFeed;
    private final AppEventsStore appEvents;

    private final ArrayList<ServerListener> listeners = new ArrayList<>(6);

    /**
     * Creates and caches a single {@link JCItemManager} and {@link FeedService} and {@link AppEventsStore} and {@link com.jalromex.popjam.server.new_structure.requests.feed.FeaturedFeed} instance
     *
     * @param context Context passed to the created services
     */
    public AppServices(final Context context) {
        // Set before any service is constructed, so it already holds this context while the
        // services below are built.
        AppServices.context = context;

        appEvents = new AppEventsStore(context);
        // The events store is the only listener added in this class, so start() notifies it alone
        // unless more are added.
        listeners.add(appEvents);

        itemManager = new JCItemManager(context);
        feedRequests = new FeedService(context);
        featuredFeed = new com.jalromex.popjam.server.new_structure.requests.feed.FeaturedFeed(context);
    }

    /**
     * Starts the thrift client and notifies every registered listener
     */
    public void start() {
        // The thrift client is started before any listener is notified, so onStart handlers run
        // after the client has started.
        JCApp.getThriftClient().start();
        for (ServerListener listener : listeners) {
            listener.onStart();
        }
    }

    /**
     * @return Manager for paints, background patterns and fonts
     */
    public JCItemManager getItemManager() {
        return itemManager;
    }

    /**
     * @return Object representation of server connection for feed requests
     */
    public FeedService getFeedRequests() {
        return feedRequests;
    }
    
    /**
     * @return Object representation of server connection for feed requests
     */
    public com.jalromex.popjam.server.new_structure.requests.feed.FeaturedFeed getFeaturedFeed() {
        return featuredFeed;
    }

    /**
     * @return The shared app events store
     */
    public AppEventsStore getAppEvents() {
        return appEvents;
    }
}
