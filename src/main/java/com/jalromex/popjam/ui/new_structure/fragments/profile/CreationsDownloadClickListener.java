/*
 * Click listener for the OK button of DownloadableCreationsFragment's message dialog. It keeps the
 * dialog's message, so that onDialogOkClicked can decide from that text whether to open the
 * gallery after dismissing.
 */
package com.jalromex.popjam.ui.new_structure.fragments.profile;

import android.view.View;

final class CreationsDownloadClickListener implements View.OnClickListener {
    private final DownloadableCreationsFragment fragment;
    private final String message;

    private CreationsDownloadClickListener(final DownloadableCreationsFragment fragment, final String message) {
        this.fragment = fragment;
        this.message = message;
    }

    public static View.OnClickListener create(final DownloadableCreationsFragment fragment, final String message) {
        return new CreationsDownloadClickListener(fragment, message);
    }

    @Override
    public void onClick(final View view) {
        fragment.onDialogOkClicked(message, view);
    }
}
