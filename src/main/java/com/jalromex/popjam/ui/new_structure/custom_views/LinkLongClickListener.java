/*
 * Adapts a LinkEnabledTextView to View.OnLongClickListener: a long press calls that view's
 * copyTextToClipboard with the stored context and the pressed view, and its result is returned as
 * the handled flag.
 */
package com.jalromex.popjam.ui.new_structure.custom_views;

import android.content.Context;
import android.view.View;

final class LinkLongClickListener implements View.OnLongClickListener {
    private final LinkEnabledTextView textView;

    private final Context context;

    private LinkLongClickListener(LinkEnabledTextView textView, Context context) {
        this.textView = textView;
        this.context = context;
    }

    /**
     * The constructor is private, so instances come only from this factory.
     */
    public static View.OnLongClickListener create(LinkEnabledTextView textView, Context context) {
        return new LinkLongClickListener(textView, context);
    }

    @Override
    public boolean onLongClick(View v) {
        return this.textView.copyTextToClipboard(this.context, v);
    }
}
