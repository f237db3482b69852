/*
 * Builds and binds the header row of a feed post cell: poster avatar and name, relative post date,
 * an options menu, an optional follow button and a re-jam caption bar. The constructor inflates
 * the layout and caches its child views, after which a recycling adapter is expected to call reset
 * and then bindPost for each post, with setFeedImageView and setMultiPostPagingView supplying the
 * sibling views whose image bytes the share options read. Poster data, follow relationships and
 * re-jammer names arrive through ListenableFutures or an Rx chain and are applied on the UI
 * thread. The delete, report and share actions start from the options popup, go through a
 * confirmation or choice dialog, and then reach the server client, the event bus or the hosting
 * activity.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.feed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.ListenableFuture;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalromex.jellychat.DeleteMyFeedItemResponse;
import com.jalromex.jellychat.FeedItem;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.jellychat.ReportFeedItemResponse;
import com.jalromex.jellychat.User;
import com.jalromex.jellychat.UserRelationship;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.new_structure.events.EventBusHolder;
import com.jalromex.popjam.server.new_structure.events.Event.FeedItemRequestEvent;
import com.jalromex.popjam.server.new_structure.events.payloads.FeedItemRequest;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestCallback;
import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing;
import com.jalromex.popjam.server.new_structure.requests.eventing.UserFollowedUnfollowedTaxonomy;
import com.jalromex.popjam.server.new_structure.requests.feed.Feed;
import com.jalromex.popjam.server.new_structure.requests.users.relationships.RelationshipLoader;
import com.jalromex.popjam.server.new_structure.requests.users.UserRequest;
import com.jalromex.popjam.server.new_structure.server_helper.CurrentUser;
import com.jalromex.popjam.ui.custom.views.JCUserNameAndBadgeLayout;
import com.jalromex.popjam.ui.custom.views.dialogs.GenericDialogs;
import com.jalromex.popjam.ui.find_user.CollabActivity;
import com.jalromex.popjam.ui.new_structure.activity.MainTabActivity;
import com.jalromex.popjam.ui.new_structure.activity.feedcomments.FeedItemCommentsActivity;
import com.jalromex.popjam.ui.new_structure.activity.profile.FriendProfileActivity;
import com.jalromex.popjam.ui.new_structure.activity.rejam.RejamListActivity;
import com.jalromex.popjam.ui.new_structure.adapters.model.UserRelationshipController;
import com.jalromex.popjam.ui.new_structure.custom_views.LinkEnabledTextView;
import com.jalromex.popjam.ui.new_structure.custom_views.ui.AnchoredPopupMenu;
import com.jalromex.popjam.ui.new_structure.models.UiConfig;
import com.jalromex.popjam.ui.new_structure.utils.EventTracker;
import com.jalromex.popjam.ui.signup.JCLoginState;
import com.jalromex.popjam.utils.DebugLog;
import com.jalromex.popjam.utils.FutureUtils;
import com.jalromex.popjam.utils.TimeFormatter;
import com.jalromex.popjam.utils.TouchAreaExpander;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.jalromex.utils.ViewUtils;
import com.superawesome.popjamapac.R;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class FeedHeaderView extends RelativeLayout {
    private final ViewGroup reJamCaptionContainer;
    /**
     * Package-visible, unlike the other cached children; filled by setReJamUserNamesAndComments
     * with either a multi-user label or a single user's name followed by the caption.
     */
    final LinkEnabledTextView reJamUsersAndCaption;
    private final RoundedImageView avatarView;
    private final ImageView moreOptionsButton;
    private final View parentView;
    private final TextView postDateView;
    private final JCUserNameAndBadgeLayout userNameAndBadgeLayout;
    private final ImageButton followButton;
    private final ImageView safeAdGraphic;
    /**
     * Set from outside through setFeedImageView and read only when a save or set-as option needs
     * the single post's image bytes; null means no image source, which ends in the share-error
     * toast.
     */
    private FeedImageAndModerationView feedImageView;
    /**
     * Used instead of feedImageView only when isMultiItemPost is also true (see
     * hasMultiItemPaging), so setting it on a single-item post has no effect.
     */
    private MultipleFeedItemPagingView multiPostPagingView;
    private boolean hasPendingFlag = false;
    /**
     * Identity token for the poster fetch that currently owns this view: bindPost replaces it on
     * every bind, and callbacks compare their own future against it to drop results meant for an
     * earlier post.
     */
    private ListenableFuture<JCUser> postingUserFuture;
    private ListenableFuture<User> userFuture;
    /**
     * Copied from the post on every bindPost, so it always describes the post most recently bound.
     */
    private boolean isMultiItemPost;

    public FeedHeaderView(final Context context) {
        this(context, null);
    }

    public FeedHeaderView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeedHeaderView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        // Must run before the findViewById calls below, because the final fields are looked up
        // among the children that the inflate attaches to this layout.
        inflateLayout();

        reJamCaptionContainer = (ViewGroup) findViewById(R.id.mReJamCaptionContainer);
        reJamUsersAndCaption = (LinkEnabledTextView) findViewById(R.id.mRejamUsersAndCaption);
        // The caption bar starts hidden and only becomes visible when a bound post carries
        // re-jams.
        reJamCaptionContainer.setVisibility(View.GONE);
        avatarView = (RoundedImageView) findViewById(R.id.mBeanView);
        moreOptionsButton = (ImageView) findViewById(R.id.mMoreOptions);
        parentView = findViewById(R.id.mParentView);
        postDateView = (TextView) findViewById(R.id.mPostDate);
        userNameAndBadgeLayout = (JCUserNameAndBadgeLayout) findViewById(R.id.mUserNameAndBadgeLayout);
        followButton = (ImageButton) findViewById(R.id.mFollowButton);
        safeAdGraphic = (ImageView) findViewById(R.id.mSafeAdGraphic);
    }

    private void inflateLayout() {
        // Passing this as the root with attachToRoot true adds the inflated children directly
        // under this RelativeLayout.
        LayoutInflater.from(getContext()).inflate(R.layout.feed_item_cell_header, this, true);
    }

    /**
     * Clears the click listeners and avatar left by the previous post and hides its follow button,
     * so a recycled view never acts on stale data. postingUserFuture is cancelled or dropped in
     * bindPost instead.
     */
    public void reset() {
        moreOptionsButton.setVisibility(VISIBLE);
        moreOptionsButton.setOnClickListener(null);
        avatarView.setOnClickListener(null);
        followButton.setVisibility(GONE);
        followButton.setOnClickListener(null);
        // The name area shows its loading state until bindPost or the poster callback supplies a
        // user, so a recycled cell never briefly shows the previous poster's name.
        userNameAndBadgeLayout.showLoading();
        avatarView.setImageResource(R.drawable.avatar);
        FutureUtils.cancel(userFuture);
    }

    /**
     * The logged-in user's own header is filled at once. Any other poster is loaded
     * asynchronously, and the header keeps its current content until the callback arrives. On
     * failure the avatar and name are hidden. A callback for a fetch that is no longer this
     * view's current one changes nothing.
     */
    public void bindPost(final FeedPost post) {
        // Recorded first so that a share option picked later can decide between the paging view
        // and the single image view.
        isMultiItemPost = post.isMultiItemPost();

                if (CurrentUser.isLoggedInUser(post.getPostingUserId())) {
                    // Clearing the token here means that a poster fetch still in flight from a
                    // previous bind fails the identity check in its callback and cannot overwrite
                    // the logged-in user's header.
                    postingUserFuture = null;
                    showHeaderViews();
                    setupLoggedInUser(CurrentUser.get());
                } else {
                    // cancel the already created before if the view is being recycled
                    FutureUtils.cancel(postingUserFuture);
                    // The local copy is what each callback captures, so comparing it with the
                    // field tells whether this view has since been rebound to another post.
                    final ListenableFuture<JCUser> future = post.getPostingUser();
                    postingUserFuture = future;

                    Futures.addCallback(postingUserFuture, new RequestCallback<JCUser>() {
                        @Override
                        public void onSuccess(final JCUser postingUser) {
                            // A successful fetch that yields null throws here instead of binding
                            // an empty user.
                            com.google.common.base.Preconditions.checkNotNull(postingUser, "cant be null");
                            if (postingUserFuture == future) {
                                showHeaderViews();
                                bindOtherUser(postingUser, post);
                            }
                        }

                        @Override
                        public void onFailure(final Throwable t) {
                            if (postingUserFuture == future) {
                                hideHeaderViews();
                            }
                            // The inherited failure handling runs even for stale callbacks; only
                            // the hiding of the views is limited to the current fetch.
                            super.onFailure(t);
                        }
                    }, MCExecutors.UI());

                }

                // When the post still needs an update, the options listener, date text and caption
                // are not refreshed from it; the caption is simply hidden, and whatever date the
                // view last showed stays in place.
                if (!post.isUpdateNeeded()) {
                    setupMoreOptionsButton(post);

                    long postDate = post.getFeedDate();
                    String formattedPostDate = TimeFormatter.formatRelativeTime(getContext(), postDate);

                    // set post date
                    postDateView.setText(formattedPostDate);

                    // Remove re-jam bar if non re-jam
                    if (post.getReJamsInFeed().size() > 0) {
                        setReJamUserNamesAndComments(post);
                    } else {
                        hideReJamCaption();
                    }
                } else {
                    hideReJamCaption();
                }

                // This branch runs after setupMoreOptionsButton, so its visibility choice is the
                // last one applied to the options button for this bind; ads swap the date and
                // options button for the ad graphic.
                if (post.isAd()) {
                    moreOptionsButton.setVisibility(View.INVISIBLE);
                    postDateView.setVisibility(View.INVISIBLE);
                    safeAdGraphic.setVisibility(View.VISIBLE);
                } else {
                    moreOptionsButton.setVisibility(View.VISIBLE);
                    postDateView.setVisibility(View.VISIBLE);
                    safeAdGraphic.setVisibility(View.INVISIBLE);
                }
    }

    private void setupMoreOptionsButton(final FeedPost post) {
        // In the tutorial login state no listener is attached, and since reset cleared the
        // previous one, tapping the button does nothing.
        JCLoginState jcLoginState = JCApp.getLoginState(getContext());
        if (jcLoginState.getLoginState() != JCLoginState.LoginState.SHOW_TUTORIAL) {
            if (post.isPendingModeration()) {
                moreOptionsButton.setVisibility(INVISIBLE);
            } else {
                // The click listener goes through TouchAreaExpander with parentView as the parent
                // and 100 passed to setAll, so taps around the button also open the menu.
                TouchAreaExpander.Builder.forView(moreOptionsButton).setParentView(parentView).setAll(100)
                                 .setClickListener(v -> showMoreOptionsMenu(post, v)).build();
            }
        }
    }

    final void showMoreOptionsMenu(final FeedPost post, final View v) {
        // The popup is positioned on the mMenuAnchor view rather than on the tapped view v.
        final AnchoredPopupMenu popupMenu = new AnchoredPopupMenu(getContext(), findViewById(R.id.mMenuAnchor));
        // different menu that tells it's his post
        if (isOwnPost(post)) {
            // Among posts judged to be the user's own, those whose id has sub-items (re-jams) get
            // a separate menu resource.
            if (Feed.hasSubItems(post.getFeedItemId().get())) {
                popupMenu.inflate(R.menu.feed_post_options_menu_mine_rejam);
            } else {
                popupMenu.inflate(R.menu.feed_post_options_menu_mine);
            }
        } else {
            popupMenu.inflate(R.menu.feed_post_options_menu_theirs);
        }

        // Captured once when the menu is built, so the choice handler and the share dialog see the
        // ownership that held when the menu opened.
        final boolean isMine = isOwnPost(post);
        popupMenu.setOnMenuItemClickListener(item -> onMoreOptionsItemSelected(post, isMine, item));
        // The popup only appears while the options button is visible; an invisible button, as for
        // ads or posts pending moderation, produces no menu even if the listener fires.
        if (moreOptionsButton.getVisibility() == VISIBLE) {
            popupMenu.show();
        }
    }

    /**
     * Returns true for the four handled menu ids so the popup treats the click as consumed; any
     * other id returns false and is left to the default handling.
     */
    boolean onMoreOptionsItemSelected(final FeedPost post,final boolean isMine, final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.mDeletePost: // selected Delete Post
                confirmDeletePost(post.getFeedItemId());
                return true;

            case R.id.mReportPost: // selected Report Post
                confirmReportPost(post.getFeedItemId());
                return true;

            case R.id.mShareOnline: // selected Share Post
                showPostOptions(post.getFeedItemId(), isMine);
                return true;

            case R.id.mCollabWithThisPost: // selected Collab With This Post
                openCollabActivity(post);
                return true;

            default:
                return false;
        }
    }

    /**
     * True when the logged-in user posted it, or when the post has an id with sub-items; because
     * of the second case, every re-jam post counts as own and gets the own-post menus.
     */
    private boolean isOwnPost(final FeedPost post) {
        return CurrentUser.isLoggedInUser(post.getPostingUserId())
               || (post.getFeedItemId().isPresent()) && Feed.hasSubItems(post.getFeedItemId().get());
    }

    /**
     * Used only for the logged-in user's own posts: no avatar or name click listeners are added
     * here, which fits openProfile skipping the current user anyway.
     */
    private void setupLoggedInUser(final JCUser user) {
        userNameAndBadgeLayout.setUser(user);
        user.loadAvatarImage(getContext(), avatarView);
    }

    private void bindOtherUser(final JCUser postingUser, final FeedPost post) {
        userNameAndBadgeLayout.setUser(postingUser);
        postingUser.loadAvatarImage(getContext(), avatarView);

        avatarView.setOnClickListener(v -> onAvatarClicked(post, postingUser, v));
        userNameAndBadgeLayout.setUserNameOnClickListener(v -> onUserNameClicked(post, postingUser, v));
        // The feature flags may be missing, so they are wrapped in an Optional and the follow
        // state is loaded only when flags exist and request the follow button.
        final Optional<UiConfig> uiConfig = Optional.fromNullable(JCApp.getGeoConfigManager(getContext()).loadFeatureFlags());
        if (uiConfig.isPresent() && uiConfig.get().isBtnFollowDraw()) {
            loadFollowState(postingUser);
        }
    }

    final void onAvatarClicked(final FeedPost post, final JCUser postingUser, final View v) {
        // For ad posts the tap is also reported to the ad payload as custom event 2 before the
        // usual profile navigation.
        if (post.isAd()) {
            post.getAdPayload().registerCustomEvent(2);
        }
        openProfileIfNamed(postingUser);
    }

    void onUserNameClicked(final FeedPost post, final JCUser postingUser, final View v) {
        // Same handling as onAvatarClicked, so taps on the name and on the avatar behave the same.
        if (post.isAd()) {
            post.getAdPayload().registerCustomEvent(2);
        }
        openProfileIfNamed(postingUser);
    }

    private void showHeaderViews() {
        userNameAndBadgeLayout.setVisibility(View.VISIBLE);
        avatarView.setVisibility(View.VISIBLE);
    }

    private void hideHeaderViews() {
        // INVISIBLE rather than GONE keeps their space in the RelativeLayout, so sibling views
        // such as the date do not shift when a poster fetch fails.
        userNameAndBadgeLayout.setVisibility(View.INVISIBLE);
        avatarView.setVisibility(View.INVISIBLE);
    }

    private void openProfileIfNamed(final JCUser user) {
        // A user with a null or empty unique name never opens a profile; both click handlers
        // depend on this gate.
        if ((user.getUser().getUniqueName() != null) && !user.getUser().getUniqueName().isEmpty()) {
            openProfile(user);
        }
    }

    private void openProfile(final JCUser user) {
        JCLoginState jcLoginState = JCApp.getLoginState(getContext());
        if (jcLoginState.getLoginState() != JCLoginState.LoginState.SHOW_TUTORIAL) {
            // The profile screen opens only outside the tutorial state, for a user whose record is
            // present and who is not the logged-in user.
            if ((user.getUser() != null) && !CurrentUser.isLoggedInUser(user.getUserId())) {
                FriendProfileActivity.openProfile(getContext(), user);
            }
        }
    }

    private void confirmDeletePost(final Optional<FeedItemId> feedItemId) {
        GenericDialogs.showDialog(getContext(), 39, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                // Only the positive button with a known id starts the delete; cancelling or an
                // absent id leaves the post untouched.
                if (which == DialogInterface.BUTTON_POSITIVE && feedItemId.isPresent()) {
                    // A re-jam is deleted through its original feed item id
                    final boolean isRejam = Feed.hasSubItems(feedItemId.get());
                    // For a re-jam, the request targets its first sub-item id; firstSubItemId
                    // returns an Optional, and get on it throws if that id is absent.
                    final Optional<FeedItemId> originalFeedItemId =
                            isRejam ? Feed.firstSubItemId(feedItemId.get()) : feedItemId;

                    ListenableFuture<DeleteMyFeedItemResponse> deleteFuture =
                            JCApp.getThriftClient().deleteMyFeedItem(originalFeedItemId.get());

                    Futures.addCallback(deleteFuture, new RequestCallback<DeleteMyFeedItemResponse>() {
                        @Override
                        public void onSuccess(final DeleteMyFeedItemResponse response) {
                            // The event carries the post's own id together with the first sub-item
                            // id for re-jams (absent otherwise), so listeners can drop both the
                            // re-jam and its original from the feed.
                            EventBusHolder.getBus().post(
                              new FeedItemRequestEvent().setValue(FeedItemRequest.create(feedItemId.get(), isRejam ?
                                                                                                           Feed.firstSubItemId(feedItemId.get()) :
                                                                                                           Optional.<FeedItemId>absent())));
                            Toast.makeText(getContext(), R.string.delete_feed_post_success, Toast.LENGTH_LONG)
                                 .show();
                        }

                        @Override
                        public void onFailure(final Throwable t) {
                            super.onFailure(t);
                            // The callback runs on the UI executor, so the toasts can be shown
                            // directly from it.
                            Toast.makeText(getContext(), R.string.sorry_something_went_wrong, Toast.LENGTH_LONG)
                                 .show();
                        }
                    }, MCExecutors.UI());
                }
            }
        });

    }

    private void confirmReportPost(final Optional<FeedItemId> feedItemId) {

        // The lambda forwards the dialog result to onReportConfirmed, which only acts on the
        // positive button.
        GenericDialogs.showDialog(getContext(), 31,
                         (dialog, which) -> onReportConfirmed(feedItemId, dialog, which));
    }

    void onReportConfirmed(final Optional feedItemId, final DialogInterface dialog,
                                   final int which) {
        // Takes a raw Optional, so the id is cast back to FeedItemId when the request is built;
        // the report sends the post_reported string as its text.
        if (which == DialogInterface.BUTTON_POSITIVE && feedItemId.isPresent()) {
            ListenableFuture<ReportFeedItemResponse> rsp =
                    JCApp.getThriftClient()
                         .reportFeedItem((FeedItemId) feedItemId.get(),
                                         getContext().getString(R.string.post_reported));

            Futures.addCallback(rsp, new RequestCallback<ReportFeedItemResponse>() {
                @Override
                public void onSuccess(final ReportFeedItemResponse response) {
                    // The callback is registered with directExecutor, so onSuccess can run on
                    // whichever thread completes the future, which is why the toast is posted back
                    // to the UI thread.
                    ViewUtils.runOnUiThread(this::showReportedToast);
                }

                final void showReportedToast() {
                    Toast.makeText(getContext(), R.string.post_reported, Toast.LENGTH_SHORT).show();
                }
            }, MoreExecutors.directExecutor());
        }
    }

    private boolean hasMultiItemPaging() {
        // Both conditions are needed: the flag comes from the last bound post and the view from
        // the setter, and either one alone does not route sharing through the paging view.
        return isMultiItemPost && multiPostPagingView != null;
    }

    /**
     * Nothing is shown when the id is absent; the dialog lists the feed_post_share_options array,
     * and a tap passes its index on as which.
     */
    private void showPostOptions(final Optional<FeedItemId> feedItemId, final boolean isMine) {
        if (feedItemId.isPresent()) {
            AlertDialog.Builder builder =
                    new AlertDialog.Builder(getContext(), GenericDialogs.getDialogThemeId());
            builder.setTitle(getContext().getString(R.string.picture_options));
            DialogInterface.OnClickListener optionsSelectedListener =
                    (dialog, which) -> onShareOptionSelected(feedItemId, isMine, dialog, which);
            builder.setItems(R.array.feed_post_share_options, optionsSelectedListener);
            builder.setNegativeButton(getContext().getString(R.string.cancel), null);
            builder.show();
        }
    }

    final void onShareOptionSelected(final Optional feedItemId, final boolean isMine, final DialogInterface dialog,
                                     final int which) {
        // The tapped index is mapped to a constant by declaration order, so which must fall
        // between 0 and 3; for example, index 3 gives SHARE_TO_WEB.
        final ShareOptions shareOption = ShareOptions.getOption(which);

        if (shareOption == ShareOptions.SHARE_TO_WEB) {
            // The copy-link click is logged with the whole post's id even when, for a paged post,
            // the URL copied below belongs to the item currently on screen.
            Eventing.INSTANCE.copyLinkButtonClick(((FeedItemId) feedItemId.get()).getValue(),
                                                  "post_options_menu");

            if (!hasMultiItemPaging()) {
                EventTracker.copyPostShareUrl(getContext(), ((FeedItemId) feedItemId.get()));
            } else {
                EventTracker
                    .copyPostShareUrl(getContext(), multiPostPagingView.getFeedItemIdOfCurrentItem());

            }
        } else {
            // Starts empty so that a post with neither a paging view nor an image view falls
            // through to the error toast below instead of failing.
            byte[] imageBytes = new byte[0];
            if (hasMultiItemPaging()) {
                imageBytes = multiPostPagingView.getImageBytes();
            } else if (feedImageView != null) {
                imageBytes = feedImageView.getImageBytes();
            }
            // Null bytes from either source count the same as an empty array and produce the
            // share-image error toast.
            if (imageBytes != null && imageBytes.length > 0) {
                switch (shareOption) {
                    case SAVE_TO_ROLL:
                        // Saving depends on the hosting activity: only MainTabActivity and
                        // FeedItemCommentsActivity are handled, and any other context ignores the
                        // save silently.
                        if (getContext() instanceof MainTabActivity) {
                            MainTabActivity mainTabActivity = (MainTabActivity) getContext();
                            mainTabActivity.saveCreationImage(imageBytes, isMine);
                        } else if (getContext() instanceof FeedItemCommentsActivity) {
                            FeedItemCommentsActivity feedItemCommentsActivity =
                                    (FeedItemCommentsActivity) getContext();
                            feedItemCommentsActivity.saveImage(imageBytes, isMine);
                        }
                        break;
                    case SET_AS_AVATAR:
                        EventTracker.saveAvatarImage(getContext(), imageBytes);
                        break;
                    case SET_AS_PROFILE_BACKGROUND:
                        EventTracker.saveProfileBackgroundImage(getContext(), imageBytes);
                        break;
                    default:
                }
            } else {
                Toast.makeText(getContext(), getContext().getString(R.string.share_image_error),
                               Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void openCollabActivity(final FeedPost post) {
        final Intent intent = new Intent(getContext(), CollabActivity.class);
        final Bundle bundle = new Bundle();
        // The receiving activity must read the FeedItem back under the same "feedItem" key, since
        // the item travels as a Serializable extra.
        bundle.putSerializable("feedItem", post.getFeedItem());
        intent.putExtras(bundle);
        getContext().startActivity(intent);
    }

    public void setFeedImageView(final FeedImageAndModerationView feedImageView) {
        this.feedImageView = feedImageView;
    }

    public void setReJamUserNamesAndComments(FeedPost post) {
        // Called by bindPost only when re-jams exist; a direct call with a null post or no re-jams
        // fails fast through these checks.
        com.google.common.base.Preconditions.checkNotNull(post, "Cannot be null!");

        final List<FeedItem> reJamsInFeed = post.getReJamsInFeed();
        // There must be at least one caption available
        com.google.common.base.Preconditions.checkArgument(reJamsInFeed.size() > 0, "Must contain at least one username and caption");

        reJamCaptionContainer.setVisibility(View.VISIBLE);
        reJamCaptionContainer.setClickable(true);
        // Tapping anywhere on the caption bar opens the full re-jam list for this post.
        reJamCaptionContainer.setOnClickListener(v -> openRejamList(post, v));

        // Filled only on the main thread by onNext, and read once in onCompleted.
        final List<String> names = Lists.newArrayList();

        // Each re-jam item's poster is fetched with its own UserRequest through fetchPostingUser.
        // The result is wrapped by wrapFuture and reduced to a name by getUserName. wrapFuture
        // waits on the fetch, so this runs on the pool and the names come back on the UI thread.
        Observable<String> reJamUserNames = Observable
                                         .from(reJamsInFeed).map(FeedHeaderView::fetchPostingUser)
                                         .flatMap(FeedHeaderView::wrapFuture)
                                         .map(FeedHeaderView::getUserName)
                                         .subscribeOn(Schedulers.from(MCExecutors.pool()))
                                         .observeOn(AndroidSchedulers.mainThread());

        reJamUserNames.subscribe(new rx.Observer<String>() {
            @Override
            public void onNext(final String name) {
                names.add(name);
            }

            @Override
            public void onError(final Throwable error) {
                // If any single name lookup fails, the whole caption bar is hidden instead of
                // showing a partial list.
                hideReJamCaption();
            }

            @Override
            public void onCompleted() {
                // Names are mapped through toDisplayName, so the logged-in user's own name is
                // shown as "You".
                final ImmutableList<String> displayNames = com.google.common.collect.FluentIterable
                                                                          .from(names)
                                                                          .transform(FeedHeaderView::toDisplayName)
                                                                          .toList();

                // The first name in the list & re-jam caption
                final String firstUserName = displayNames.get(0);
                // The caption always comes from the first re-jam item and is displayed only in the
                // single-user branch below.
                final String reJamCaption = reJamsInFeed.get(0).getContents().getText();

                // get the colors
                final int greenColor = getContext().getResources().getColor(R.color.green_rejam);
                final int darkGreyColor = getContext().getResources().getColor(R.color.background_dark_grey);
                // setup separator
                final com.google.common.base.Joiner joiner = com.google.common.base.Joiner.on(" ").useForNull("");

                // Several users re-jammed this post
                if (displayNames.size() > 1) {
                    // For example, three names give a remaining count of 2, formatted into
                    // and_others and joined after the first name with a space, and the result goes
                    // into the rejammed-by template.
                    final int remainingUsersCount = displayNames.size() - 1;
                    final String andOthers = String.format(getContext()
                                                                   .getString(R.string.and_others), remainingUsersCount);
                    final String displayLabel = joiner
                                                        .join(firstUserName, andOthers);
                    String reJamUsersLabelInTemplate = String.format(getContext()
                                                                             .getString(R.string.rejammed_by_text_no_colon),
                                                                     displayLabel);
                    reJamUsersAndCaption
                            .setLinkText(reJamUsersLabelInTemplate, Optional.<String>absent());
                    reJamUsersAndCaption.setTextColor(greenColor);
                    // Single re-jammer: show the name and the caption
                } else {
                    String singleUser = String.format(getContext()
                                                              .getString(R.string.rejammed_by_text_no_colon), firstUserName);

                    DebugLog.logError("singleUser " + singleUser + " cacptionText " + reJamCaption);

                    String template = joiner.join(singleUser, reJamCaption);

                    reJamUsersAndCaption.setTextColor(darkGreyColor);

                    // Only here is the user part passed as the second argument, alongside the full
                    // text; the multi-user label passes an absent Optional instead.
                    reJamUsersAndCaption.setLinkText(template, Optional.of(singleUser));
                }
            }
        });
    }

    private void openRejamList(final FeedPost post, final View v) {
        RejamListActivity.start(getContext(), post);
    }

    static ListenableFuture<JCUser> fetchPostingUser(final FeedItem feedItem) {
        // Each call builds its own UserRequest from the re-jam item's poster details and returns
        // that request's future.
        UserRequest userRequest =
                new UserRequest(feedItem.getPosterDetails().getPostingUser());
        return userRequest.fetch();
    }

    static Observable<JCUser> wrapFuture(final ListenableFuture<JCUser> future) {
        // RxJava's Observable.from(Future) blocks on the future when subscribed, which is why the
        // chain subscribes on the pool executor rather than on the UI thread.
        return Observable.from(future);
    }

    static String getUserName(final JCUser user) {
        return user.getName();
    }

    static String toDisplayName(final String userName) {
        // The comparison is on display names, so any re-jammer whose name equals the logged-in
        // user's name is also shown as "You".
        return userName.equals(CurrentUser.get().getName()) ? "You" : userName;
    }

    public void hideReJamCaption() {
        reJamCaptionContainer.setVisibility(View.GONE);
    }

    private enum ShareOptions {
        /**
         * The integers match the declaration order, but getOption indexes values() and never reads
         * mValue, so reordering the constants changes which option a dialog index selects.
         */
        SAVE_TO_ROLL(0), SET_AS_AVATAR(1), SET_AS_PROFILE_BACKGROUND(2), SHARE_TO_WEB(3);

        private final int mValue;

        ShareOptions(final int value) {
            mValue = value;
        }

        private static ShareOptions getOption(final int value) {
            // An index outside 0 to 3 throws ArrayIndexOutOfBoundsException.
            return ShareOptions.values()[value];
        }
    }

    public void setMultiPostPagingView(MultipleFeedItemPagingView multiPostPagingView) {
        this.multiPostPagingView = multiPostPagingView;
    }

    private void loadFollowState(final JCUser jcUser) {
        // No relationships are loaded for the logged-in user's own posts, so the button stays as
        // reset left it, which is hidden.
        if (!CurrentUser.isLoggedInUser(jcUser.getUser().getUserId())) {
            final RelationshipLoader loader = new RelationshipLoader(getContext(), jcUser.getUserId());
            ListenableFuture<Map<String, UserRelationship>> relationshipsFuture = loader
                                                                                          .loadRelationships();
            Futures.addCallback(relationshipsFuture, new RequestCallback<Map<String, UserRelationship>>() {
                @Override
                public void onSuccess(final Map<String, UserRelationship> userRelationships) {
                    final UserRelationshipController userRelationshipController = new UserRelationshipController(
                                                                                                                        jcUser,
                                                                                                                        UserFollowedUnfollowedTaxonomy.FEED_TAB);
                    // The button is shown only when the user is neither blocked nor followed nor
                    // the current user; in each of the other three cases it stays hidden.
                    if (userRelationshipController.isBlocked(userRelationships)) {
                        followButton.setVisibility(GONE);
                    } else if (userRelationshipController.isFollowed(userRelationships)) {
                        followButton.setVisibility(GONE);
                    } else if (CurrentUser.isCurrentUser(jcUser.getUserId())) {
                        followButton.setVisibility(GONE);
                    } else {
                        // not following this user yet
                        followButton.setVisibility(VISIBLE);
                        // The relationships map captured here is the one the click handler checks
                        // later, so it reflects the state when the header loaded, not when the
                        // button is tapped.
                        setupFollowButton(userRelationships, userRelationshipController);
                    }
                }
            }, MCExecutors.UI());
        }
    }

    public void setupFollowButton(final Map<String, UserRelationship> relationships, final UserRelationshipController userRelationshipController) {
        // Replaces any earlier listener, which reset also clears when the view is recycled.
        followButton.setOnClickListener(v -> onFollowButtonClicked(userRelationshipController, relationships, v));
    }

    void onFollowButtonClicked(final UserRelationshipController userRelationshipController, final Map relationships, final View v) {
        // The check is repeated on the captured map; the button is hidden before the follow
        // request so that a second tap cannot send it twice.
        if (!userRelationshipController.isFollowed(relationships) &&
            !userRelationshipController.isBlocked(relationships)) {
            followButton.setVisibility(GONE);
            userRelationshipController.followUserFromFeed(getContext(), relationships);
        }
    }


}
