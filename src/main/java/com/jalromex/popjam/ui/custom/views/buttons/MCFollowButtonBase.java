package com.jalromex.popjam.ui.custom.views.buttons;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.View;

import com.google.common.base.Optional;
import com.google.common.util.concurrent.Futures;
import com.jalromex.jellychat.GetPopjamTagResponse;
import com.jalromex.jellychat.UserRelationship;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestCallback;
import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing;
import com.jalromex.popjam.server.new_structure.requests.eventing.UserFollowedUnfollowedTaxonomy;
import com.jalromex.popjam.server.new_structure.requests.users.relationships.RelationshipLoader;
import com.jalromex.popjam.ui.new_structure.adapters.model.UserRelationshipController;
import com.jalromex.popjam.ui.new_structure.listeners.LoadListener;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.superawesome.popjamapac.R;

import java.util.Map;

/**
 * A follow button for a user or a tag. It shows LOADING until the relationship has loaded, then
 * FOLLOW or FOLLOWING. A tap follows or unfollows at once, sends the request and the follow event,
 * and tells the state listener; a failed request puts the state back.
 */
public abstract class MCFollowButtonBase extends AppCompatButton implements View.OnClickListener {

    public enum FollowState {
        LOADING, FOLLOW, FOLLOWING
    }

    private FollowState state = FollowState.LOADING;
    private Optional<JCUser> user = Optional.absent();
    private UserFollowedUnfollowedTaxonomy taxonomy;
    private Optional<String> tag = Optional.absent();
    private String tagLocation;
    private Map<String, UserRelationship> relationships;
    private Optional<LoadListener> stateListener = Optional.absent();

    public MCFollowButtonBase(Context context) {
        super(context);
        init();
    }

    public MCFollowButtonBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MCFollowButtonBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnClickListener(this);
        setState(FollowState.LOADING);
    }

    /**
     * Shows and changes whether the current user follows user; the follow events name taxonomy's
     * channel.
     */
    public void bindUser(JCUser user, UserFollowedUnfollowedTaxonomy taxonomy) {
        reset();
        this.user = Optional.of(user);
        this.taxonomy = taxonomy;
        refreshState();
    }

    /**
     * Shows and changes whether the current user follows tag; the tag events name location.
     */
    public void bindTag(String tag, String location) {
        reset();
        this.tag = Optional.of(tag);
        this.tagLocation = location;
        refreshState();
    }

    /**
     * Forgets the user or tag; the button shows LOADING until the next bind.
     */
    public void reset() {
        user = Optional.absent();
        tag = Optional.absent();
        relationships = null;
        setState(FollowState.LOADING);
    }

    /**
     * Loads the relationship to the bound user or tag again. An answer for a user or tag no
     * longer bound is dropped.
     */
    public void refreshState() {
        if (user.isPresent()) {
            final JCUser boundUser = user.get();
            Futures.addCallback(new RelationshipLoader(getContext(), boundUser.getUserId()).loadRelationships(),
                    new RequestCallback<Map<String, UserRelationship>>() {
                        @Override
                        public void onSuccess(Map<String, UserRelationship> result) {
                            if (user.isPresent() && user.get() == boundUser) {
                                relationships = result;
                                setState(new UserRelationshipController(boundUser, taxonomy).isFollowed(result)
                                        ? FollowState.FOLLOWING : FollowState.FOLLOW);
                            }
                        }
                    }, MCExecutors.UI());
        } else if (tag.isPresent()) {
            final String boundTag = tag.get();
            Futures.addCallback(JCApp.getThriftClient().getPopjamTag(boundTag), new RequestCallback<GetPopjamTagResponse>() {
                @Override
                public void onSuccess(GetPopjamTagResponse result) {
                    if (tag.isPresent() && tag.get().equals(boundTag)) {
                        setState(result.getTagInfo().isIsFollowed() ? FollowState.FOLLOWING : FollowState.FOLLOW);
                    }
                }
            }, MCExecutors.UI());
        }
    }

    public FollowState getFollowState() {
        return state;
    }

    public void setState(FollowState state) {
        this.state = state;
        setEnabled(state != FollowState.LOADING);
        setSelected(state == FollowState.FOLLOWING);
        setText(state == FollowState.FOLLOWING ? R.string.follow_button_following : R.string.follow_button_follow);
        onStateChanged(state);
    }

    /**
     * Called after every change of state.
     */
    protected void onStateChanged(FollowState state) {
    }

    /**
     * Told after each follow or unfollow made with this button.
     */
    public void setStateListener(LoadListener listener) {
        stateListener = Optional.fromNullable(listener);
    }

    /**
     * Unfollows the bound tag, if it is followed.
     */
    public void unfollowTag() {
        if (tag.isPresent() && state == FollowState.FOLLOWING) {
            changeFollow(false);
        }
    }

    @Override
    public void onClick(View v) {
        if (state == FollowState.FOLLOW) {
            changeFollow(true);
        } else if (state == FollowState.FOLLOWING) {
            changeFollow(false);
        }
    }

    private void changeFollow(final boolean follow) {
        final FollowState before = state;
        setState(follow ? FollowState.FOLLOWING : FollowState.FOLLOW);
        notifyStateListener();
        RequestCallback<Object> callback = new RequestCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                setState(before);
                notifyStateListener();
            }
        };
        if (user.isPresent() && relationships != null) {
            UserRelationshipController controller = new UserRelationshipController(user.get(), taxonomy);
            if (follow) {
                Futures.addCallback(controller.followUser(getContext(), relationships), callback, MCExecutors.UI());
            } else {
                Futures.addCallback(controller.unfollowUser(getContext(), relationships), callback, MCExecutors.UI());
            }
        } else if (tag.isPresent()) {
            if (follow) {
                Futures.addCallback(JCApp.getThriftClient().followTag(tag.get()), callback, MCExecutors.UI());
                Eventing.INSTANCE.followedTag(tag.get(), tagLocation);
            } else {
                Futures.addCallback(JCApp.getThriftClient().unfollowTag(tag.get()), callback, MCExecutors.UI());
                Eventing.INSTANCE.unfollowedTag(tag.get(), tagLocation);
            }
        }
    }

    private void notifyStateListener() {
        if (stateListener.isPresent()) {
            stateListener.get().onFinished();
        }
    }
}
