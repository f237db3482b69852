package com.jalromex.popjam.ui.new_structure.fragments.profile;

import android.view.View;

final class CreationsDownloadClickListener implements View.OnClickListener {
    private final DownloadableCreationsFragment fragment;
    private final String buttonText;

    private CreationsDownloadClickListener(final DownloadableCreationsFragment fragment, final String buttonText) {
        this.fragment = fragment;
        this.buttonText = buttonText;
    }

    public static View.OnClickListener create(final DownloadableCreationsFragment fragment, final String buttonText) {
        return new CreationsDownloadClickListener(fragment, buttonText);
    }

    @Override
    public void onClick(final View view) {
        fragment.onDialogOkClicked(buttonText, view);
    }
}
