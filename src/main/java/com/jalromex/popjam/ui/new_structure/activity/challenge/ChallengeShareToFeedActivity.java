/*
 * Lets the user caption a challenge image and post it, either as a new feed item or as an image
 * comment on an existing feed post. The static starters choose the mode through intent extras.
 * onCreate reads those extras, draws the header and user colour, and attaches a caption fragment
 * that returns the entered text through onString. That callback routes by fromFeedPost to
 * postToFeed or postFeedItemComment, which send asynchronous requests behind a loading dialog and
 * finish the screen on success. Back presses go through the fragment's submitted flag and a quit
 * dialog that logs a close event.
 */
package com.jalromex.popjam.ui.new_structure.activity.challenge;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import com.google.common.base.Optional;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.ExternalContent;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.jellychat.FeedItemToPost;
import com.jalromex.jellychat.FullMessage;
import com.jalromex.jellychat.GameChallenge;
import com.jalromex.jellychat.PostFeedItemCommentResponse;
import com.jalromex.jellychat.PostToFeedResponse;
import com.jalromex.jellychat.RichContent;
import com.jalromex.jellychat.RichContentId;
import com.jalromex.jellychat.RichIdAndContent;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.new_structure.events.Event;
import com.jalromex.popjam.server.new_structure.events.EventBusHolder;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestCallback;
import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing;
import com.jalromex.popjam.server.new_structure.server_helper.CurrentUser;
import com.jalromex.popjam.ui.custom.views.dialogs.GenericDialogs;
import com.jalromex.popjam.ui.custom.views.dialogs.LoadingDialogs;
import com.jalromex.popjam.ui.new_structure.activity.JCActivity;
import com.jalromex.popjam.ui.new_structure.activity.feedcomments.FeedItemCommentsActivity;
import com.jalromex.popjam.ui.new_structure.custom_views.ColourAndPatternLayout;
import com.jalromex.popjam.ui.new_structure.custom_views.challenge.ChallengeHeaderShareToFeedView;
import com.jalromex.popjam.ui.new_structure.fragments.challenge.ChallengeCaptionFragment;
import com.jalromex.popjam.ui.new_structure.listeners.StringListener;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.superawesome.popjamapac.R;

import java.util.UUID;

public class ChallengeShareToFeedActivity extends JCActivity implements StringListener {

    /**
     * These are intent extra keys shared by the starters and onCreate; renaming one on only one
     * side makes onCreate stop finding that extra.
     */
    private static final String BYTE_IMAGE = "BYTE_IMAGE";
    private static final String RESULTS_QUESTION = "RESULTS_QUESTION";
    private static final String FEED_POST = "FEED_POST";
    private static final String GAME_CHALLENGE = "GAME_CHALLENGE";
    private byte[] imageData;
    private String resultsQuestion;
    private GameChallenge gameChallenge;
    private FeedPost feedPost;
    /**
     * True only when a FEED_POST extra was present; it decides between commenting on that post and
     * creating a new feed item.
     */
    private boolean fromFeedPost;
    private ChallengeCaptionFragment captionFragment;
    private ColourAndPatternLayout colourAndPatternLayout;

    /**
     * Starts create mode: no FEED_POST extra is set, so fromFeedPost stays false and the caption
     * is posted as a new feed item.
     */
    public static void startFromChallenge(Context context, GameChallenge gameChallenge, byte[] imageData, String resultQuestion) {
        Intent intent = new Intent(context, ChallengeShareToFeedActivity.class);
        intent.putExtra(GAME_CHALLENGE, gameChallenge);
        intent.putExtra(RESULTS_QUESTION, resultQuestion);
        intent.putExtra(BYTE_IMAGE, imageData);
        context.startActivity(intent);
    }

    /**
     * Starts comment mode: the FEED_POST extra makes onString post the image as a comment on this
     * post instead of as a new item.
     */
    public static void startFromFeedPost(Context context, FeedPost feedPost, byte[] imageData) {
        Intent intent = new Intent(context, ChallengeShareToFeedActivity.class);
        intent.putExtra(FEED_POST, feedPost);
        intent.putExtra(BYTE_IMAGE, imageData);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge);
        Bundle extras = getIntent().getExtras();
        // Each extra is read only if present, so fields for the other mode stay null, for example
        // resultsQuestion when started from a feed post.
        if (getIntent().hasExtra(GAME_CHALLENGE)) {
            gameChallenge = (GameChallenge) extras.getSerializable(GAME_CHALLENGE);
        }
        if (getIntent().hasExtra(BYTE_IMAGE)) {
            imageData = extras.getByteArray(BYTE_IMAGE);
        }
        if (getIntent().hasExtra(RESULTS_QUESTION)) {
            // Bundle.getString with a default returns "" when the stored value is null, so a null
            // question passed to startFromChallenge becomes an empty suffix.
            resultsQuestion = extras.getString(RESULTS_QUESTION, "");
        }
        if (getIntent().hasExtra(FEED_POST)) {
            feedPost = (FeedPost) extras.getSerializable(FEED_POST);
            fromFeedPost = true;
        }
        // The same bytes are decoded here for the header and later sent unchanged with the post or
        // comment.
        Bitmap image = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
        colourAndPatternLayout = (ColourAndPatternLayout) findViewById(R.id.mColourAndPatternLayout);
        ChallengeHeaderShareToFeedView challengeHeaderView = (ChallengeHeaderShareToFeedView) findViewById(R.id.mChallengeHeaderView);
        ListView mChallengeResultsList = (ListView) findViewById(R.id.mChallengeResultsList);
        captionFragment = new ChallengeCaptionFragment();
        captionFragment.setCaptionListener(this);
        // The list is handed to the fragment object directly on the next line, whenever the
        // asynchronous commit actually attaches the fragment.
        getSupportFragmentManager().beginTransaction().add(R.id.mChallengeCaptionContainer, captionFragment).commit();
        captionFragment.setListView(mChallengeResultsList);
        // Must run after colourAndPatternLayout is found, because loadFeedBackground draws into
        // its pattern layout.
        int currentUserColour = loadFeedBackground();
        colourAndPatternLayout.setColour(currentUserColour);
        challengeHeaderView.setHeader(image, currentUserColour);
    }


    /**
     * Applies the current user's feed background pattern to the layout and returns their profile
     * colour, which is used for both the background and the header.
     */
    private int loadFeedBackground() {
        CurrentUser.get().loadFeedBackground(this, colourAndPatternLayout.getPatternLayout());
        return CurrentUser.get().getProfileColour(this);
    }

    /**
     * Receives the caption fragment's entered text, which may be empty; the keyboard is hidden
     * before the request starts.
     */
    @Override
    public void onString(String string) {
        hideKeyboard();
        if (fromFeedPost) {
            postFeedItemComment(imageData, string);
        } else {
            postToFeed(imageData, string);
        }
    }

    @Override
    public void onFinished() {
        hideKeyboard();
    }

    /**
     * Builds a feed item with a fresh random front-end id, the image and, if non-empty, the
     * caption, then posts it; on success the screen closes and an untyped event is posted on the
     * bus.
     */
    private void postToFeed(final byte[] imageBytes, final String caption) {
        final FeedItemToPost itemToPost = new FeedItemToPost();
        itemToPost.setFrontEndId(UUID.randomUUID().toString());
        itemToPost.setImageData(imageBytes);
        if(!TextUtils.isEmpty(caption)) {
            itemToPost.setText(caption);
        }
        if (gameChallenge.getRichContentDetail().isSetRichContentId()) {
            RichContentId richContentId = gameChallenge.getRichContentDetail()
                    .getRichContentId().deepCopy();
            // This changes a copy of the id, so gameChallenge keeps its original id and the share
            // event reads the appended id from itemToPost.
            if(richContentId.isSetValue()){
                // For example, an id value of "abc" with a question of "q2" gives "abcq2"; with an
                // empty question the value is unchanged.
                richContentId.setValue(richContentId.getValue() + resultsQuestion);
            }
            itemToPost.setExternalContent(
                    new ExternalContent()
                            .setRichContentId(richContentId)
            );
        }
        final ProgressDialog progressDialog = LoadingDialogs.createLoadingDialog(this);
        // The callback runs on MCExecutors.UI(), where it dismisses the loading dialog and may
        // finish the activity.
        ListenableFuture<PostToFeedResponse> feedResponseFuture = JCApp.getThriftClient().postCreation(itemToPost, false, false);
        Futures.addCallback(feedResponseFuture, new RequestCallback<PostToFeedResponse>() {
            @Override
            public void onSuccess(PostToFeedResponse result) {
                onPostResponse(result);
            }

            public void onPostResponse(PostToFeedResponse postToFeedResponse) {
                progressDialog.dismiss();
                // A null response skips the share event, but the screen still finishes and the bus
                // event is still posted.
                if (postToFeedResponse != null) {
                    Optional<FeedItemId> possibleFeedItemId = Optional.fromNullable(postToFeedResponse.getFeedItem().getFeedItemId());
                    // The share event is logged only when the server returned a feed item id and
                    // the challenge had a rich content id attached as external content.
                    if( possibleFeedItemId.isPresent() && itemToPost.getExternalContent() != null ) {
                        String richContentId = itemToPost.getExternalContent().getRichContentId().getValue();
                        Eventing.INSTANCE.richContentShared(possibleFeedItemId.get().getValue(), CurrentUser.get().getUserId().getValue(), richContentId);
                    }
                }
                finish();
                EventBusHolder.getBus().post(new Event.UntypedEvent());
            }

            @Override
            public void onFailure(Throwable t) {
                super.onFailure(t);
                progressDialog.dismiss();
                // On failure the screen stays open and an alert shows the error's localized
                // message.
                GenericDialogs.showAlertDialog(ChallengeShareToFeedActivity.this, getString(R.string.add_email_bad_title), t.getLocalizedMessage());
            }

        }, MCExecutors.UI());
    }

    /**
     * Posts the image as a comment on feedPost; a non-empty caption is sent first as its own
     * text-only comment through addComment, whose outcome is not awaited.
     */
    private void postFeedItemComment(byte[] imageData, String text) {
        FullMessage fullMessage = new FullMessage();
        fullMessage.setImageData(imageData);
        fullMessage.setFrontEndId(UUID.randomUUID().toString());
        // Guava's Optional.get throws IllegalStateException if the post has no feed item id,
        // before any dialog or request is created.
        final FeedItemId feedItemId = feedPost.getFeedItemId().get();
        final ProgressDialog progressDialog = LoadingDialogs.createLoadingDialog(this);
        if(!TextUtils.isEmpty(text)){
            addComment(text);
        }
        ListenableFuture<PostFeedItemCommentResponse> commentResponseFuture = getRequestService().postFeedItemComment(feedItemId, fullMessage);
        Futures.addCallback(commentResponseFuture, new RequestCallback<PostFeedItemCommentResponse>() {
            @Override
            public void onSuccess(PostFeedItemCommentResponse result) {
                onCommentResponse(result);
            }

            public void onCommentResponse(PostFeedItemCommentResponse commentResponse) {
                // On success the comments screen for the post opens before this screen finishes.
                FeedItemCommentsActivity.openAfterTutorial(ChallengeShareToFeedActivity.this, feedPost);
                progressDialog.dismiss();
                finish();
            }

            @Override
            public void onFailure(Throwable t) {
                super.onFailure(t);
                progressDialog.dismiss();
                GenericDialogs.showAlertDialog(ChallengeShareToFeedActivity.this, getString(R.string.add_email_bad_title), t.getLocalizedMessage());
            }

        }, MCExecutors.UI());
    }

    /**
     * Sends a text-only comment on feedPost with its own random front-end id; success does
     * nothing, failure only reaches the RequestCallback base behaviour, and no UI is updated.
     */
    public void addComment(String text) {
        final FullMessage fullMessage = new FullMessage();
        fullMessage.setText(text);
        fullMessage.setFrontEndId(UUID.randomUUID().toString());
        final FeedItemId feedItemId = feedPost.getFeedItemId().get();
        ListenableFuture<PostFeedItemCommentResponse> commentResponseFuture = getRequestService().postFeedItemComment(feedItemId, fullMessage);
        Futures.addCallback(commentResponseFuture, new RequestCallback<PostFeedItemCommentResponse>() {
            @Override
            public void onSuccess(PostFeedItemCommentResponse result) {
                onCommentResponse(result);
            }

            @Override
            public void onFailure(Throwable t) {
                super.onFailure(t);
            }

            public void onCommentResponse(PostFeedItemCommentResponse commentResponse) {
            }

        }, MCExecutors.UI());
    }

    /**
     * The first back press while the caption is not yet submitted marks it submitted and hides the
     * keyboard; once it is submitted, back shows the quit dialog instead.
     */
    @Override
    public void onBackPressed() {
        if (captionFragment.isSubmitted()){
            GenericDialogs.showDialog(this, 29, QuitDialogClickListener.create(this));
        } else {
            captionFragment.setSubmitted(true);
            hideKeyboard();
        }
    }


    /*package*/ void onQuitDialogClick(DialogInterface dialog, int which) {
        // Only the positive button quits; any other button leaves the screen open.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            quitWithEvents();
        }
    }

    /**
     * Finishes first, then logs at most one close event. When feedPost is set, the join event is
     * logged only if both rich and external content are present. Only when feedPost is null is the
     * create event logged for gameChallenge.
     */
    private void quitWithEvents() {
        finish();
        if (feedPost != null) {
            Optional<RichContent> possibleRichContent = feedPost.getRichContent();
            Optional<ExternalContent> possibleExternalContent = feedPost.getExternalContent();
            if (possibleRichContent.isPresent() && possibleExternalContent.isPresent()) {
                Eventing.INSTANCE.challengeJoinCloseEvent(possibleRichContent.get().getContentType(),
                        possibleExternalContent.get().getRichContentId().getValue(), "userQuitOnSubmit");
            }
        } else if( gameChallenge != null ) {
            RichIdAndContent richIdAndContent = gameChallenge.getRichContentDetail();
            Eventing.INSTANCE.challengeCreateCloseEvent(richIdAndContent.getRichContent().getContentType(), richIdAndContent.getRichContentId().getValue(), "userQuitOnSubmit");
        }
    }
}
