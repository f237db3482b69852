package com.jalromex.popjam.ui.custom.views.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.google.common.base.Optional;
import com.jalromex.popjam.ui.custom.views.JCTextView;
import com.superawesome.popjamapac.R;

/**
 * Single shared instance. It keeps one dialog and the context it was built for, so repeated calls
 * reuse the same dialog.
 */
public enum PJClosedDialog {
    INSTANCE;

    private Context mContext;
    private Optional<AlertDialog> mAlertDialog = Optional.absent();
    private JCTextView mPopJamClosedMsg;

    /*
    * Dialog shown when PopJam is closed
    *
    * @ param context
    * */
    public void showPopJamIsClosedDialog(final Context context, String dialogText) {

        // Rebuilds only when there is no dialog yet or the caller passes a different context. When
        // the dialog is reused, dialogText from the new call is still applied.
        if (!mAlertDialog.isPresent() || context != mContext) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
            View dialogView = LayoutInflater.from(context)
                    .inflate(R.layout.alert_popjam_closed, null);

            builder.setView(dialogView);
            mAlertDialog = Optional.of(builder.create());

            mPopJamClosedMsg = (JCTextView) dialogView.findViewById(R.id.mPopJamClosed);

            Button mBackButton = (Button) dialogView.findViewById(R.id.mBackButton);
            mBackButton.setOnClickListener(PopJamClosedBackClickAction.create(this));
            mContext = context;
        }
        mPopJamClosedMsg.setText(dialogText);

        if (mAlertDialog.isPresent() && !mAlertDialog.get().isShowing()) {
            // Contexts that are not an Activity skip the finishing check and show straight away.
            if (!(context instanceof Activity) || !((Activity)context).isFinishing()) {
                mAlertDialog.get().show();
            }
        }
    }

    /*
    * click on "BACK" button
    *
    * @ param view
    * */
    final void onBackClicked(View view) {
        // Runs only after a dialog was built, so get() has a value. The dialog is kept, and a
        // later call with the same context shows it again.
        mAlertDialog.get().dismiss();
    }
}
