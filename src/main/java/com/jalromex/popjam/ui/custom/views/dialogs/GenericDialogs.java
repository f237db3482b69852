/*
 * Builds and shows the app's themed dialogs. showTwoButtonDialog and buildDialogById both inflate
 * the same two-button layout into an AlertDialog whose built-in buttons are left out. They wire
 * the layout's yes and no buttons through DialogButtonClickListener to onDialogButtonClicked,
 * which reports the button code to the caller's listener and then dismisses that dialog. Both show
 * the dialog only for an Activity that is not finishing, and buildDialogById picks title, body,
 * labels and cancelability from a numeric id. positiveClick and negativeClick act on the shared
 * currentDialog, so they rely on buildDialogById or showAlertDialog having stored one first.
 */
package com.jalromex.popjam.ui.custom.views.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.superawesome.popjamapac.R;

/**
 * Static dialog helpers. buildDialogById and showAlertDialog store their dialog in currentDialog,
 * and the layout buttons of buildDialogById dismiss the dialog they belong to.
 */
public final class GenericDialogs {

  /**
   * Holds only the latest dialog. positiveClick and negativeClick dismiss whatever is stored here.
   */
  private static Dialog currentDialog;

    /**
     * Shows a dialog from buildDialogById whose buttons notify a listener that does nothing, so a
     * tap only dismisses the dialog.
     */
    public static void showDefaultDialog (Context context, int id) {
        buildDialogById(context, id, NoOpClickListener.getInstance());
    }

    /**
     * Same as showDefaultDialog but reports the tapped button to listener; a null listener is
     * skipped in onDialogButtonClicked, so the buttons then only dismiss.
     */
    public static void showDialog(Context context, int id, DialogInterface.OnClickListener listener) {
    buildDialogById(context, id, listener);
  }

  /**
   * @param context        The context in which the dialog is to be shown
   * @param title          The dialog title, or null if no title
   * @param body           The dialog text, or null if no text
   * @param positiveString The text for the "yes" button, or null if no "yes" button
   * @param negativeString The text for the "no" button, or null if no "no" button
   * @param cancelable     Whether the user can cancel the dialog with the back button
   * @param listener       The listener that will receive the button clicks.
   */
    public static void showTwoButtonDialog(Context context, Integer title, Integer body, Integer positiveString,
                                         Integer negativeString, boolean cancelable, final DialogInterface.OnClickListener listener) {
    // The Integer arguments are string resource ids, not text; a null id hides the matching view.
    // The layout is inflated without a parent because setView below makes the dialog its holder.
    View view = LayoutInflater.from(context).inflate(R.layout.dialog_generic_two_buttons, null);

    // Null button labels mean the builder adds none of its own buttons; the layout's yes and no
    // buttons take their place.
    final Dialog dialog = new AlertDialog.Builder(context, getTransparentThemeStyle())
        .setView(view)
        .setCancelable(cancelable)
        .setNegativeButton(null, null)
        .setPositiveButton(null, null)
        .create();

    final TextView titleView = (TextView) view.findViewById(R.id.text_view_title);
    final TextView bodyView = (TextView) view.findViewById(R.id.text_view_body);
    final Button yesButton = (Button) view.findViewById(R.id.button_yes);
    final Button noButton = (Button) view.findViewById(R.id.button_no);

    bindDialogText(title, titleView);
    bindDialogText(body, bodyView);
    // The dialog must already exist here, since each button's click listener captures it both to
    // pass to the caller's listener and to dismiss it.
    bindDialogButton(positiveString, listener, yesButton, DialogInterface.BUTTON_POSITIVE, dialog);
    bindDialogButton(negativeString, listener, noButton, DialogInterface.BUTTON_NEGATIVE, dialog);

    // Unlike buildDialogById, this dialog is never stored in currentDialog, so positiveClick and
    // negativeClick cannot reach it. A context that is not an Activity never shows the dialog.
    if(context instanceof Activity && !((Activity)context).isFinishing()) {
      dialog.show();
    }
  }

  /**
   * The Integer is unboxed to an int, so setText reads it as a string resource id; null removes
   * the view from the layout with GONE instead of leaving a blank gap.
   */
  private static void bindDialogText(Integer text, TextView textView) {
    if (text != null) {
      textView.setText(text);
    } else {
      textView.setVisibility(View.GONE);
    }
  }

  /**
   * Only a button with a label gets a click listener. code is BUTTON_POSITIVE or BUTTON_NEGATIVE
   * and is forwarded unchanged to the caller's listener.
   */
  private static void bindDialogButton(Integer text, DialogInterface.OnClickListener listener, Button button, int code, Dialog dialog) {
    if (text != null) {
      button.setText(text);
      button.setOnClickListener(DialogButtonClickListener.create(listener, dialog, code));
    } else {
      button.setVisibility(View.GONE);
    }
  }

  /**
   * The listener runs before dismiss, so it gets the same Dialog instance while it is still
   * showing; dismiss runs even when listener is null. The view argument is not used.
   */
  static void onDialogButtonClicked(DialogInterface.OnClickListener listener, Dialog dialog, int code, View ignored) {
    if (listener != null) {
      listener.onClick(dialog, code);
    }
    dialog.dismiss();
  }

  // Builds a two button dialog filling in relevant text for a given ID
  private static void buildDialogById(Context context, int dialogId, final DialogInterface.OnClickListener listener) {

    // Every field starts null and the dialog starts cancelable, so an id with no case (default)
    // gives a dialog with title, body and both buttons hidden, which only the back button can
    // close.
    String title = null;
    String body = null;
    String positiveString = null;
    String negativeString = null;
    boolean cancelable = true;

    // Each case fills some of the four strings. A case that leaves negativeString null gives a
    // one-button dialog: for example 10 shows only OK, while 11 shows try-again and create-new.
    switch (dialogId) {

      case 10:
        title = context.getString(R.string.username_taken_title);
        body = context.getString(R.string.username_taken);
        positiveString = context.getString(R.string.ok);
        break;


      case 28:
        title = context.getString(R.string.enter_correct_size_username_title);
        positiveString = context.getString(R.string.ok);
        body = context.getString(R.string.enter_correct_size_username);
        break;

      case 17:
        title = context.getString(R.string.enter_correct_size_password_title);
        body = context.getString(R.string.enter_correct_size_password);
        positiveString = context.getString(R.string.ok);
        break;

      case 11:
        title = context.getString(R.string.account_not_found_title);
        body = context.getString(R.string.account_not_found_body);
        positiveString = context.getString(R.string.try_again);
        negativeString = context.getString(R.string.create_new);
        break;

      case 18:
        title = context.getString(R.string.unable_to_find_user_password_title);
        body = context.getString(R.string.unable_to_find_user_password);
        positiveString = context.getString(R.string.ok);
        negativeString = context.getString(R.string.forgot_password);
        break;

      case 21:
        title = context.getString(R.string.recover_password_alert_bad_title);
        body = context.getString(R.string.recover_password_alert_bad_body);
        positiveString = context.getString(R.string.ok);
        break;

      case 20:
        title = context.getString(R.string.recover_password_alert_ok_title);
        body = context.getString(R.string.recover_password_alert_ok_body);
        positiveString = context.getString(R.string.ok);
        break;

      case 25:
        title = context.getString(R.string.turn_off_notifications_prompt_title);
        body = context.getString(R.string.turn_off_notifications_prompt);
        positiveString = context.getString(R.string.turn_off_notifications_ok);
        negativeString = context.getString(R.string.turn_off_notifications_cancel);
        break;

      case 26:
        title = context.getString(R.string.parent_turned_off_notifications_prompt_title);
        body = context.getString(R.string.parent_turned_off_notifications_prompt);
        positiveString = context.getString(R.string.ok);
        break;

      // Cases 33, 34 and 37 set cancelable to false, so back does not close them and the user has
      // to tap a button.
      case 33:
        title = context.getString(R.string.permission_deny_all_camera_title);
        body = context.getString(R.string.permission_deny_all_camera_body);
        positiveString = context.getString(R.string.settings);
        negativeString = context.getString(R.string.ok);
        cancelable = false;
        break;

      case 34:
        title = context.getString(R.string.permission_deny_all_storage_title);
        body = context.getString(R.string.permission_deny_all_storage_body);
        positiveString = context.getString(R.string.settings);
        negativeString = context.getString(R.string.ok);
        cancelable = false;
        break;

      case 37:
        title = context.getString(R.string.permission_rationale_storage_title);
        body = context.getString(R.string.permission_rationale_storage_body);
        positiveString = context.getString(R.string.ok);
        cancelable = false;
        break;

      case 41:
        title = context.getString(R.string.creation_saved);
        body = context.getString(R.string.saved_to_album);
        positiveString = context.getString(R.string.ok);
        break;

      case 19:
        title = context.getString(R.string.server_down_prompt_title);
        body = context.getString(R.string.server_down_prompt);
        positiveString = context.getString(R.string.ok);
        break;

      case 12:
        title = context.getString(R.string.restore_your_account);
        body = context.getString(R.string.already_registered_number);
        positiveString = context.getString(R.string.try_again);
        negativeString = context.getString(R.string.restore);
        break;

      case 13:
        title = context.getString(R.string.account_restored);
        body = context.getString(R.string.account_restored_body);
        positiveString = context.getString(R.string.ok);
        break;

      case 15:
        title = context.getString(R.string.user_suspended_title);
        body = context.getString(R.string.user_suspended_message);
        positiveString = context.getString(R.string.ok);
        break;

      case 24:
        title = context.getString(R.string.add_email_bad_title);
        body = context.getString(R.string.add_email_bad_body);
        positiveString = context.getString(R.string.ok);
        break;

      case 23:
        title = context.getString(R.string.add_email_ok_title);
        body = context.getString(R.string.add_email_ok_body);
        positiveString = context.getString(R.string.ok);
        break;

      case 14:
        title = context.getString(R.string.group_limit_reached);
        body = context.getString(R.string.group_limit_reached_body);
        positiveString = context.getString(R.string.ok);
        break;

      case 9:
        title = context.getString(R.string.seriously);
        body = context.getString(R.string.more_appropriate_name);
        positiveString = context.getString(R.string.ok);
        break;

      case 27:
        title = context.getString(R.string.delete_collab);
        body = context.getString(R.string.delete_collab_body);
        positiveString = context.getString(R.string.delete_collab_confirm);
        negativeString = context.getString(R.string.delete_collab_cancel);
        break;

      case 29:
        title = context.getString(R.string.cancel);
        body = context.getString(R.string.delete_creating_challenge);
        positiveString = context.getString(R.string.turn_off_notifications_ok);
        negativeString = context.getString(R.string.turn_off_notifications_cancel);
        break;

      case 30:
        title = context.getString(R.string.report_user);
        body = context.getString(R.string.report_user_message);
        positiveString = context.getString(R.string.report);
        negativeString = context.getString(R.string.cancel);
        break;

      case 39:
        title = context.getString(R.string.delete_creation);
        body = context.getString(R.string.delete_feed_post_body);
        positiveString = context.getString(R.string.delete);
        negativeString = context.getString(R.string.cancel);
        break;

      case 36:
        title = context.getString(R.string.delete_creation);
        body = context.getString(R.string.delete_comment);
        positiveString = context.getString(R.string.delete);
        negativeString = context.getString(R.string.cancel);
        break;

      case 35:
        // This case sets no title, so the title view is hidden below.
        body = context.getString(R.string.about_to_report_delete_comment);
        positiveString = context.getString(R.string.delete);
        negativeString = context.getString(R.string.delete_and_report);
        break;

      case 31:
        title = context.getString(R.string.report_feed_post);
        body = context.getString(R.string.report_feed_post_text);
        positiveString = context.getString(R.string.report);
        negativeString = context.getString(R.string.cancel);
        break;

      case 42:
        title = context.getString(R.string.save_draft_title);
        body = context.getString(R.string.save_draft_msg);
        positiveString = context.getString(R.string.draft_confirm_save);
        negativeString = context.getString(R.string.draft_discard);
        break;

      case 43:
        title = context.getString(R.string.load_draft_title);
        body = context.getString(R.string.load_draft_details);
        positiveString = context.getString(R.string.draft_load);
        negativeString = context.getString(R.string.draft_discard);
        break;

      case 40:
        title = context.getString(R.string.block_user);
        body = context.getString(R.string.block_user_body);
        positiveString = context.getString(R.string.block);
        negativeString = context.getString(R.string.cancel);
        break;

      case 38:
        // This case sets no body, so only the title and the OK button show.
        title = context.getString(R.string.oops_there_has_been_an_error);
        positiveString = context.getString(R.string.ok);
        break;

      default: break;
    }

    View view = LayoutInflater.from(context).inflate(R.layout.dialog_generic_two_buttons, null);

    final TextView titleView = (TextView) view.findViewById(R.id.text_view_title);
    final TextView bodyView = (TextView) view.findViewById(R.id.text_view_body);
    final Button yesButton = (Button) view.findViewById(R.id.button_yes);
    final Button noButton = (Button) view.findViewById(R.id.button_no);
    // A null label shows as an empty button until the checks below hide it.
    yesButton.setText(positiveString);
    noButton.setText(negativeString);

    if (title == null) {
      titleView.setVisibility(View.GONE);
    } else {
      // Titles are always shown in capitals, converted with the device's default locale.
      titleView.setText(title.toUpperCase());
    }

    if (body == null) {
      bodyView.setVisibility(View.GONE);
    } else {
      bodyView.setText(body);
    }

    // An empty label counts the same as null and hides the button.
    if (negativeString == null || negativeString.equals("")) {
      noButton.setVisibility(View.GONE);
    }

    if (positiveString == null || positiveString.equals("")) {
      yesButton.setVisibility(View.GONE);
    }

    // Same theme and left-out built-in buttons as showTwoButtonDialog, so both paths produce the
    // same look.
    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context, getTransparentThemeStyle())
        .setView(view)
        .setCancelable(cancelable)
        .setNegativeButton(null, null)
        .setPositiveButton(null, null);
    final Dialog dialog = dialogBuilder.create();

    // Both buttons get listeners even when hidden, and each closes its own dialog.
    yesButton.setOnClickListener(DialogButtonClickListener.create(listener, dialog, DialogInterface.BUTTON_POSITIVE));
    noButton.setOnClickListener(DialogButtonClickListener.create(listener, dialog, DialogInterface.BUTTON_NEGATIVE));

    // Only when the Activity is not finishing is the dialog shown and stored. Otherwise
    // currentDialog keeps the previous dialog.
    if(context instanceof Activity && !((Activity)context).isFinishing()) {
      currentDialog = dialog;
      currentDialog.show();
    }
  }

  /**
   * Sends BUTTON_POSITIVE to listener with null in place of the dialog, so a listener that reads
   * its dialog argument gets null here. listener is called without a null check, unlike in
   * onDialogButtonClicked, and it runs before currentDialog is dismissed.
   */
  static void positiveClick(DialogInterface.OnClickListener listener, View ignored) {
    listener.onClick(null, DialogInterface.BUTTON_POSITIVE);
    currentDialog.dismiss();
  }

  /**
   * Mirror of positiveClick for BUTTON_NEGATIVE, with the same null dialog argument and the same
   * order of listener call, then dismiss.
   */
  static void negativeClick(DialogInterface.OnClickListener listener, View ignored) {
    listener.onClick(null, DialogInterface.BUTTON_NEGATIVE);
    currentDialog.dismiss();
  }

  /**
   * Uses the plain, non-transparent theme with the builder's own title, message and OK button.
   * Because it is not cancelable, the OK button, whose DismissClickListener closes the dialog, is
   * the way out. Unlike the other builders, it is shown without an isFinishing check.
   */
  public static void showAlertDialog(Context context, String title, String body) {
    final AlertDialog.Builder builder = new AlertDialog.Builder(context, getDialogThemeId())
        .setTitle(title)
        .setPositiveButton(R.string.ok, DismissClickListener.getInstance())
        .setCancelable(false);

    // A null body leaves out the message, so only the title and OK show.
    if (body != null) {
      builder.setMessage(body);
    }

    // Replaces any earlier currentDialog, so a later positiveClick or negativeClick dismisses this
    // one.
    currentDialog = builder.create();
    currentDialog.show();
  }

  /**
   * Reached through DismissClickListener; the button code is ignored, so any button closes the
   * dialog it belongs to.
   */
  static void dismissDialog(DialogInterface dialogInterface, int i) {
    dialogInterface.dismiss();
  }

  /**
   * Reached through NoOpClickListener; closing is left to the caller, for example the dismiss in
   * onDialogButtonClicked.
   */
  static void noOp(DialogInterface dialogInterface, int i) {}

  /**
   * Below Lollipop (API 21) the OldDefault styles are used, and from 21 up the PJDialog ones. It
   * returns the same values as getTransparentThemeId.
   */
  private static Integer getTransparentThemeStyle() {
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? R.style.PJDialogOldDefault_Transparent : R.style.PJDialog_Transparent;
  }

  /**
   * Non-transparent counterpart chosen by the same API level check; showAlertDialog uses it.
   */
  public static Integer getDialogThemeId() {
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? R.style.PJDialogOldDefault : R.style.PJDialog;
  }

  /**
   * Public method returning the same style as the private getTransparentThemeStyle.
   */
  public static Integer getTransparentThemeId() {
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? R.style.PJDialogOldDefault_Transparent : R.style.PJDialog_Transparent;
  }

}
