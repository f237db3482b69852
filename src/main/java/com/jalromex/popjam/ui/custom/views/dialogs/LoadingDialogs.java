/*
 * Returns a loading dialog that is already showing, which the caller must keep in order to dismiss
 * it later.
 */
package com.jalromex.popjam.ui.custom.views.dialogs;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import com.superawesome.popjamapac.R;

public final class LoadingDialogs {

    public static ProgressDialog createLoadingDialog(Context context) {
        final ProgressDialog progressDialog = ProgressDialog.show(context, null, null);
        // Made transparent after show, so only the loading layout's own content is visible; a
        // touch outside the dialog cancels it.
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        progressDialog.setContentView(R.layout.loading);
        progressDialog.setCanceledOnTouchOutside(true);

        return progressDialog;
    }


}
