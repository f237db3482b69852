/*
 * Shows an image chat message inside the shared chat cell layout. inflateContent adds the image
 * layout and returns its footer holder, which buildLayout places below the image. bind passes the
 * message to the image view and, unless the cell is read-only or the message needs an update, lets
 * a tap open the image in CreateActivity. onRecycle clears the image after the base reset.
 */
package com.jalromex.popjam.ui.new_structure.adapters.cells.chat;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.common.base.Optional;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.new_structure.models.ChatMessage;
import com.jalromex.popjam.ui.custom.views.dialogs.LoadingDialogs;
import com.jalromex.popjam.ui.new_structure.activity.create.CreateActivity;
import com.jalromex.popjam.ui.new_structure.custom_views.feed.FeedImageAndModerationView;
import com.jalromex.popjam.ui.new_structure.listeners.ChatMessageListener;
import com.jalromex.popjam.ui.new_structure.listeners.StringCallback;
import com.jalromex.popjam.ui.signup.JCLoginState;
import com.superawesome.popjamapac.R;

/**
 * {@link ImageChatCell} represents an image chat message on the UI. Unless the cell is read-only, tapping the image opens
 * it in the editor.
 */
public final class ImageChatCell extends ChatBaseCell {

  /**
   * No initializer here: it is assigned from inflateContent during the super constructor, and an
   * initializer would run afterwards and replace it.
   */
  private FeedImageAndModerationView imageView;
  private final boolean readOnly;

  public ImageChatCell(Activity activity, ViewGroup parent,
      final ChatMessageListener eventHandler, final StringCallback actionHandler,
      boolean readOnly) {
    super(activity, parent, eventHandler, actionHandler);
    this.readOnly = readOnly;
  }

  @Override
  protected LinearLayout inflateContent(RelativeLayout container, LayoutInflater inflater) {
    inflater.inflate(R.layout.chat_image_cell, container, true);

    imageView = findView(R.id.mImageView);

    return (LinearLayout) container.findViewById(R.id.mFooterHolder);
  }

  @Override
  protected void buildLayout(LinearLayout inflatedLayout) {
    super.buildLayout(inflatedLayout);

    // set layout params for the footer holder
    RelativeLayout.LayoutParams footerHolder =
        (RelativeLayout.LayoutParams) inflatedLayout.getLayoutParams();
    // An anchor of 0 removes the ALIGN_BOTTOM rule, so the footer is positioned only by the BELOW
    // rule that follows.
    footerHolder.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
    footerHolder.addRule(RelativeLayout.BELOW, R.id.mImageView);
    inflatedLayout.setLayoutParams(footerHolder);
  }

  @Override
  public void bind(int position, ChatMessage chatMessage) {
    super.bind(position, chatMessage);
    imageView.setChatMessage(chatMessage);

    // The listener is cleared in the other branch because a recycled cell could otherwise keep the
    // tap handler of an earlier message.
    if (!chatMessage.isUpdateNeeded() && !readOnly) {
      imageView.setOnClickListener(view -> openEditor(chatMessage, view));
    } else {
      imageView.setOnClickListener(null);
    }
  }

  private void openEditor(ChatMessage chatMessage, View view) {

    // Nothing happens while the login state is SHOW_TUTORIAL, or when the image view has no
    // composited image yet.
    if (JCApp.getLoginState(getContext()).getLoginState() != JCLoginState.LoginState.SHOW_TUTORIAL) {
      if (imageView.getImageWithAnimatedStickers().isPresent()) {
        ProgressDialog progress = LoadingDialogs.createLoadingDialog(getContext());

        imageView.setChatMessageWithStickers(chatMessage);

        progress.dismiss();

        // getContext() is cast to Activity, so this cell must be built with an activity context or
        // the tap throws ClassCastException.
        CreateActivity.launchWithBitmap((Activity) getContext(), imageView.getImageWithAnimatedStickers().get(), 400, Optional
        		.of(chatMessage.containsPhotoInImage()),false);
      }
    }
  }

  @Override
  public void onRecycle() {
    super.onRecycle();
    imageView.clearImage();
  }
}
