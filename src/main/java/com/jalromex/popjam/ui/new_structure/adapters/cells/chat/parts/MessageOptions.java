/*
 * Runs the option button on a chat message, which can delete the message, delete it and inform
 * moderators, or report it. bind shows the button and fetches the feed post. When the post
 * arrives, the click listener is chosen from whether the current user posted it, the message's
 * direction and its sticker flag. The listeners call showMoreOptions, confirmDelete or
 * confirmReport, which open dialogs. A confirmed choice sends a request whose result, delivered on
 * MCExecutors.UI(), dismisses the loading dialog and shows a toast or error dialog; successful
 * deletions also go to the removal listener.
 */
package com.jalromex.popjam.ui.new_structure.adapters.cells.chat.parts;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.jalromex.jellychat.DeleteCommentOnFeedItemResponse;
import com.jalromex.jellychat.ReportFeedItemCommentResponse;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.new_structure.models.ChatMessage;
import com.jalromex.popjam.server.new_structure.models.MessageDirection;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestCallback;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestService;
import com.jalromex.popjam.server.new_structure.requests.feed.FeedPostRequest;
import com.jalromex.popjam.server.new_structure.server_helper.CurrentUser;
import com.jalromex.popjam.ui.custom.views.dialogs.GenericDialogs;
import com.jalromex.popjam.ui.custom.views.dialogs.LoadingDialogs;
import com.jalromex.popjam.ui.new_structure.listeners.ChatMessageListener;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.superawesome.popjamapac.R;

public class MessageOptions {

    /**
     * Loading dialog shared by the delete flows. It is assigned in the dialog handlers just before
     * a delete starts, and the delete methods dismiss it without a null check, so they expect it
     * to be set.
     */
    private ProgressDialog progressDialog;
    private final Context context;
    private final View reportButton;
    private final Activity activity;
    private final ChatMessageListener removalListener;
    private final RequestService requests;
    /**
     * Last message given to bind; a post lookup that finishes after the cell was bound to another
     * message is dropped by comparing against it.
     */
    private ChatMessage boundMessage;

    public MessageOptions(ViewGroup parent, Activity activity, ChatMessageListener removalListener) {
        context = parent.getContext();
        requests = JCApp.getThriftClient();

        // Inflated straight into the parent, so the button is looked up through the parent.
        LayoutInflater.from(context).inflate(R.layout.chat_report_button, parent, true);
        reportButton = parent.findViewById(R.id.mReportButton);
        this.activity = activity;
        this.removalListener = removalListener;
    }

    public void hideButton() {
        // INVISIBLE keeps the button's space in the layout, unlike GONE.
        reportButton.setVisibility(View.INVISIBLE);
    }

    public void bind(final ChatMessage message) {
        // The button shows at once, but its click listener is replaced only when the post lookup
        // returns, so any earlier listener stays attached until then.
        reportButton.setVisibility(View.VISIBLE);
        boundMessage = message;

        // Get the post to determine whether the current user is the owner.
        Futures.addCallback(
                new FeedPostRequest(message.getFeedItemId()).fetch(),
                new RequestCallback<FeedPost>() {
                    @Override
                    public void onSuccess(FeedPost result) {
                        // A null post fails here with NullPointerException before the stale check
                        // runs.
                        com.google.common.base.Preconditions.checkNotNull(result);
                        // Reference comparison: a result for a message no longer bound must not
                        // rebind the button.
                        if (message != boundMessage) {
                            return;
                        }
                        // The user owns the post: incoming text comments get the options dialog,
                        // while anything else, such as outgoing messages and incoming stickers,
                        // gets a plain delete. For a non-owner, any direction other than the two
                        // checked below leaves the listener unchanged.
                        if (result.getPostingUserId().equals(CurrentUser.get().getUserId())) {
                            if (message.getMessageDirection() == MessageDirection.INCOMING &&
                                    !message.isSticker()) {
                                bindOptionsClick(message);
                            } else {
                                // Show delete button
                                bindConfirmDeleteClick(message);
                            }
                        } else if (message.getMessageDirection() == MessageDirection.OUTGOING) {
                            // We are not the owner but we can delete our comments.
                            bindConfirmDeleteClick(message);
                        } else if (message.getMessageDirection() == MessageDirection.INCOMING) {
                            // Incoming comments can be reported; the button is hidden for stickers.
                            bindReportClick(message);
                            // The report listener is still set for stickers; only the button is
                            // hidden.
                            if (message.isSticker()) {
                                reportButton.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                },
                MCExecutors.UI());
    }

    /**
     * Used for incoming text comments on the user's own post.
     */
    private void bindOptionsClick(ChatMessage message) {
        reportButton.setOnClickListener(OptionsClickListener.create(this, message));
    }


    /*package*/ void showMoreOptions(final ChatMessage message, View view) {
        // The loading dialog is created for any button before branching, because both requests
        // dismiss it when they finish; positive deletes, negative deletes and informs moderators.
        GenericDialogs.showDialog(context, 35,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        progressDialog = LoadingDialogs.createLoadingDialog(context);
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            deleteComment(message);
                        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                            deleteCommentAndInformModerators(message);
                        }
                    }
                });
    }

    private void bindConfirmDeleteClick(ChatMessage message) {
        reportButton.setOnClickListener(DeleteClickListener.create(this, message));
    }

    /*package*/ void confirmDelete(final ChatMessage message, View view) {
        GenericDialogs.showDialog(context, 36,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // Only confirming creates the loading dialog and starts the delete; any
                        // other button does nothing.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            progressDialog = LoadingDialogs.createLoadingDialog(context);
                            deleteComment(message);
                        }
                    }
                });
    }

    private void bindReportClick(ChatMessage message) {
        reportButton.setOnClickListener(ReportClickListener.create(this, message));
    }

    /*package*/ void confirmReport(final ChatMessage message, View view) {
        GenericDialogs.showDialog(context, 31,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Reporting opens no loading dialog, so only the confirmation and the
                        // result are shown.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            reportComment(message);
                        }
                    }
                });
    }


    private void deleteComment(final ChatMessage message) {
        // Without a message id no request is made; the loading dialog is dismissed and the error
        // shown at once.
        if(message.getMessageId().isPresent()) {
            Futures.addCallback(
                    requests.deleteCommentOnFeedItem(message.getFeedItemId(), message.getMessageId().get()),
                    new FutureCallback<DeleteCommentOnFeedItemResponse>() {
                        @Override
                        public void onSuccess(DeleteCommentOnFeedItemResponse result) {
                            // Results arriving while the activity is finishing are dropped
                            // entirely, including the dismiss and the removal notice.
                            if (!activity.isFinishing()) {
                                progressDialog.dismiss();
                                Toast.makeText(context, R.string.comment_now_removed, Toast.LENGTH_SHORT).show();
                                // The listener is told only after the server confirms, so a failed
                                // delete leaves the message in place.
                                notifyRemoved(message);
                            }
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            // A failed delete leaves the message listed and only shows the error
                            // dialog.
                            if (!activity.isFinishing()) {
                                progressDialog.dismiss();
                                showErrorDialog();
                            }
                        }
                    },
                    MCExecutors.UI());
        } else {
            progressDialog.dismiss();
            showErrorDialog();
        }
    }

    private void reportComment(final ChatMessage message) {
        if(message.getMessageId().isPresent()) {
            Futures.addCallback(
                    requests.reportFeedItemComment(message.getFeedItemId(), message.getMessageId().get()),
                    new FutureCallback<ReportFeedItemCommentResponse>() {
                        @Override
                        public void onSuccess(ReportFeedItemCommentResponse result) {
                            // Reporting does not remove the message, so only a toast follows
                            // success.
                            if (!activity.isFinishing()) {
                                Toast.makeText(context, context.getString(R.string.post_reported),
                                               Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            if (!activity.isFinishing()) {
                                // Reporting does not open a loading dialog itself.
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                showErrorDialog();
                            }
                        }
                    },
                    MCExecutors.UI());
        } else {
            // The field may be null, or may still hold a dialog from an earlier delete, so it is
            // checked first.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            showErrorDialog();
        }
    }

    private void deleteCommentAndInformModerators(final ChatMessage message) {
        if(message.getMessageId().isPresent()) {
            Futures.addCallback(
                    requests.deleteAndReportFeedItemComment(message.getFeedItemId(), message.getMessageId().get()),
                    new FutureCallback<Pair<DeleteCommentOnFeedItemResponse, ReportFeedItemCommentResponse>>() {
                        @Override
                        public void onSuccess(
                                Pair<DeleteCommentOnFeedItemResponse, ReportFeedItemCommentResponse> result) {
                            // Handled like deleteComment, with a toast that also mentions the
                            // moderators.
                            if (!activity.isFinishing()) {
                                progressDialog.dismiss();
                                Toast.makeText(context, R.string.comment_removed_moderators_informed, Toast.LENGTH_SHORT).show();
                                notifyRemoved(message);
                            }
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            if (!activity.isFinishing()) {
                                progressDialog.dismiss();
                                showErrorDialog();
                            }
                        }
                    },
                    MCExecutors.UI());
        } else {
            progressDialog.dismiss();
            showErrorDialog();
        }
    }

    private void showErrorDialog(){
        // The error dialog only informs; its click handler is empty.
        GenericDialogs.showDialog(context, 38,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
    }

    private void notifyRemoved(ChatMessage message) {
        // Notify the listener that the message was removed
        if (removalListener != null) {
            removalListener.onChatMessage(message);
        }
    }
}
