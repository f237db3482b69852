/*
 * One shared dialog click listener that ignores every click, for dialogs that require a listener
 * but need no action.
 */
package com.jalromex.popjam.ui.new_structure.utils;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {

    private static final NoOpClickListener instance = new NoOpClickListener();

    private NoOpClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // no op
    }
}
