/*
 * Callback that JCEditText invokes, with no arguments, when a tap lands on its end drawable.
 */
package com.jalromex.popjam.ui.custom.views.edit_text;

public interface DrawableClickListener {

    void onDrawableClick();

}
