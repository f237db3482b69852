/*
 * Checks whether the device has an active network and, when it has none, can show one settings
 * prompt at a time. isNetworkAvailable asks ConnectivityManager for the active network, and
 * showDialog builds an AlertDialog from four string resources. The static dialog field links the
 * two listeners of showDialog: the positive button opens the system Settings screen, and the
 * dismiss listener releases the field.
 */
package com.jalromex.utils.internet;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Internet connectivity utils
 */
public final class InternetUtils {

    /**
     * Holds the dialog currently on screen, shared by every call of showDialog; it is null when no
     * prompt has been created or after its own dismissal.
     */
    private static Dialog dialog;

    public static boolean isNetworkAvailable(Context context) {
        final ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo info = connectivity.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network, so the result is false rather than
        // an exception.
        return info != null && info.isConnectedOrConnecting();
    }

    /* ********************************************************************
    * Dialog
    *********************************************************************/
    public static void showDialog(final Context context, int titleResId, int messageResId, int doneResId,
                                  int notnowResId) {
        // Suppresses a second prompt while one is still showing, so repeated calls do not stack
        // dialogs.
        if (dialog == null || !dialog.isShowing()) {

            String title = context.getString(titleResId);
            String message = context.getString(messageResId);
            String done = context.getString(doneResId);
            String notnow = context.getString(notnowResId);

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setCancelable(true);
            builder.setMessage(message);
            builder.setTitle(title);
            builder.setPositiveButton(done, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    context.startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
                    dialog.dismiss();
                }
            });

            // A null listener still closes the dialog, which fires the dismiss listener below.
            builder.setNegativeButton(notnow, null);

            dialog = builder.create();
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    // Clears the field only when the dismissed dialog is the one it still refers
                    // to.
                    if (dialog == d) {
                        dialog = null;
                    }
                }
            });
            dialog.show();
        }
    }
}
