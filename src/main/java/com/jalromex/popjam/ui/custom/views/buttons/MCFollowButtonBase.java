/*
 * Keeps one FollowState per button and derives the enabled flag, selected flag and text from it in
 * showState. A button is bound either to a user, whose relationships are loaded through
 * RelationshipLoader and read through UserRelationshipController, or to a tag, whose state comes
 * from the thrift client; reset forgets both so a recycled cell can be bound again. Every
 * asynchronous callback runs on MCExecutors.UI() and first checks that the button is still bound
 * to the same user or tag, so a late answer for an earlier binding is dropped. A tap goes through
 * changed, which tells the LoadListener.
 */
package com.jalromex.popjam.ui.custom.views.buttons;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.GetPopjamTagResponse;
import com.jalromex.jellychat.UserRelationship;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing;
import com.jalromex.popjam.server.new_structure.requests.eventing.UserFollowedUnfollowedTaxonomy;
import com.jalromex.popjam.server.new_structure.requests.users.relationships.RelationshipLoader;
import com.jalromex.popjam.server.new_structure.server_helper.CurrentUser;
import com.jalromex.popjam.ui.new_structure.adapters.model.UserRelationshipController;
import com.jalromex.popjam.ui.new_structure.listeners.LoadListener;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.superawesome.popjamapac.R;

import java.util.Map;

/**
 * A button that follows or unfollows a user or a tag. Bound to a user, it loads whether the
 * current user already follows them (LOADING until then) and hides itself for the current user.
 * A tap changes the state at once and sends the request; a failed request puts the state back.
 * The state listener hears every change a tap makes.
 */
public abstract class MCFollowButtonBase extends MCButton implements View.OnClickListener {

    /**
     * Through setState, BLOCKED displays like FOLLOW: the button is enabled, unselected and shows
     * the follow text.
     */
    public enum FollowState {
        LOADING,
        FOLLOW,
        FOLLOWING,
        BLOCKED
    }

    public interface StateChangeListener {
        void onStateChanged(FollowState state);
    }

    /**
     * Starting at FOLLOW means the showState call in init shows an enabled follow button before
     * anything is bound.
     */
    private FollowState followState = FollowState.FOLLOW;
    private JCUser user;
    private UserFollowedUnfollowedTaxonomy taxonomy;
    /**
     * This stays null until a user's relationships load. onClick ignores taps on a user button
     * while it is null, so the follow and unfollow calls always get loaded data.
     */
    private Map<String, UserRelationship> relationships;
    private String tag;
    private String tagLocation;
    /**
     * The LoadListener is told only about tap changes and their rollbacks, while the
     * StateChangeListener is told about every setState call, including loads.
     */
    private LoadListener stateListener;
    private StateChangeListener stateChangeListener;

    public MCFollowButtonBase(Context context) {
        super(context);
        init();
    }

    public MCFollowButtonBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MCFollowButtonBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // The button listens to its own clicks. Setting another click listener on it elsewhere
        // would replace this one and stop the follow logic.
        setOnClickListener(this);
        showState();
    }

    public void bindUser(final JCUser user, final UserFollowedUnfollowedTaxonomy taxonomy) {
        this.user = user;
        this.taxonomy = taxonomy;
        // The tag is cleared because onClick checks the tag first, so a leftover tag would win
        // over the user.
        this.tag = null;
        this.relationships = null;
        refreshState();
    }

    /**
     * Loads whether the current user follows the tag (LOADING until then, FOLLOW when it can't be read).
     */
    public void bindTag(final String tag, final String location) {
        this.tag = tag;
        this.tagLocation = location;
        this.user = null;
        // LOADING disables the button through showState until the answer arrives.
        setState(FollowState.LOADING);
        Futures.addCallback(JCApp.getThriftClient().getPopjamTag(tag), new FutureCallback<GetPopjamTagResponse>() {
            @Override
            public void onSuccess(GetPopjamTagResponse result) {
                // For example, if the button is bound to "a" and then rebound to "b", the late
                // reply for "a" fails this check and is dropped. A reset, which sets the tag to
                // null, is dropped the same way.
                if (tag.equals(MCFollowButtonBase.this.tag)) {
                    setState(result.getTagInfo().isIsFollowed() ? FollowState.FOLLOWING : FollowState.FOLLOW);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (tag.equals(MCFollowButtonBase.this.tag)) {
                    // When the state can't be read, FOLLOW is shown, so the next tap sends a
                    // follow request.
                    setState(FollowState.FOLLOW);
                }
            }
        }, MCExecutors.UI());
    }

    /**
     * Loads the follow state of the bound user again; does nothing for a tag or when unbound.
     */
    public void refreshState() {
        // Tag-bound buttons and buttons after reset have no user, so nothing is loaded for them.
        if (user == null) {
            return;
        }
        if (CurrentUser.isCurrentUser(user.getUserId())) {
            // The button stays hidden until reset makes it visible again.
            setVisibility(GONE);
            return;
        }
        // The binding is captured and compared by reference, so rebinding to a different JCUser
        // object drops this result even if it describes the same user.
        final JCUser boundUser = user;
        setState(FollowState.LOADING);
        Futures.addCallback(new RelationshipLoader(getContext(), boundUser.getUserId()).loadRelationships(),
                new FutureCallback<Map<String, UserRelationship>>() {
                    @Override
                    public void onSuccess(Map<String, UserRelationship> result) {
                        if (boundUser == user) {
                            // On failure this is not set. Right after bindUser the button then
                            // reads FOLLOW while onClick still ignores taps.
                            relationships = result;
                            setState(controller().isFollowed(result) ? FollowState.FOLLOWING : FollowState.FOLLOW);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        if (boundUser == user) {
                            setState(FollowState.FOLLOW);
                        }
                    }
                }, MCExecutors.UI());
    }

    /**
     * Forgets the bound user or tag, for a recycled cell.
     */
    public void reset() {
        user = null;
        tag = null;
        relationships = null;
        setVisibility(VISIBLE);
        setState(FollowState.FOLLOW);
    }

    public void unfollowTag() {
        // This does nothing on user buttons and on tags that are not currently followed.
        if (tag != null && followState == FollowState.FOLLOWING) {
            changeTagFollow(false);
        }
    }

    public FollowState getFollowState() {
        return followState;
    }

    /**
     * This is public, so callers can set any state directly. That fires the StateChangeListener
     * but not the LoadListener.
     */
    public void setState(FollowState state) {
        followState = state;
        showState();
        if (stateChangeListener != null) {
            stateChangeListener.onStateChanged(state);
        }
    }

    public void setStateListener(LoadListener listener) {
        stateListener = listener;
    }

    public void setStateChangeListener(StateChangeListener listener) {
        stateChangeListener = listener;
    }

    @Override
    public void onClick(View view) {
        // Tag buttons skip the LOADING check here. While loading, showState keeps them disabled,
        // so they get no touch clicks.
        if (tag != null) {
            changeTagFollow(followState != FollowState.FOLLOWING);
        } else if (user != null && relationships != null && followState != FollowState.LOADING) {
            // FOLLOWING turns into an unfollow, and any other state, BLOCKED included, turns into
            // a follow.
            changeUserFollow(followState != FollowState.FOLLOWING);
        }
    }

    private void changeUserFollow(boolean follow) {
        // The old state is captured before changed overwrites it, so a failed request can restore
        // it.
        final FollowState before = followState;
        ListenableFuture<?> request = follow
                ? controller().followUser(getContext(), relationships)
                : controller().unfollowUser(getContext(), relationships);
        changed(follow, before, request);
    }

    private void changeTagFollow(boolean follow) {
        final FollowState before = followState;
        ListenableFuture<?> request;
        if (follow) {
            request = JCApp.getThriftClient().followTag(tag);
            // The event is logged when the request is sent, so it is recorded even if the request
            // later fails.
            Eventing.INSTANCE.followedTag(tag, tagLocation);
        } else {
            request = JCApp.getThriftClient().unfollowTag(tag);
            Eventing.INSTANCE.unfollowedTag(tag, tagLocation);
        }
        changed(follow, before, request);
    }

    private void changed(boolean follow, final FollowState before, ListenableFuture<?> request) {
        // The binding is captured so that a rollback after the cell has been rebound does not
        // touch the new binding.
        final JCUser boundUser = user;
        final String boundTag = tag;
        setState(follow ? FollowState.FOLLOWING : FollowState.FOLLOW);
        notifyStateListener();
        Futures.addCallback(request, new FutureCallback<Object>() {
            // Nothing happens on success, because the new state is already shown.
            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onFailure(Throwable t) {
                // TextUtils.equals treats two nulls as equal, so user buttons, which have no tag,
                // still pass this check.
                if (boundUser == user && TextUtils.equals(boundTag, tag)) {
                    setState(before);
                    notifyStateListener();
                }
            }
        }, MCExecutors.UI());
    }

    private void notifyStateListener() {
        if (stateListener != null) {
            stateListener.onFinished();
        }
    }

    private UserRelationshipController controller() {
        // A new controller is built on each call from whatever user and taxonomy are bound at that
        // moment.
        return new UserRelationshipController(user, taxonomy);
    }

    private void showState() {
        // Only FOLLOWING is selected and gets the following text; LOADING, FOLLOW and BLOCKED all
        // show the follow text.
        setEnabled(followState != FollowState.LOADING);
        setSelected(followState == FollowState.FOLLOWING);
        setText(followState == FollowState.FOLLOWING ? R.string.following : R.string.follow);
    }
}
