package com.jalromex.popjam.ui.new_structure.custom_views.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.jalromex.popjam.ui.new_structure.activity.JCActivity;

/**
 * The span over a screen's toolbar title. The title keeps its own colour and no underline; a tap
 * on it closes the keyboard.
 */
public final class TitleClickSpan extends ClickableSpan {

    private final JCActivity activity;

    public TitleClickSpan(JCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        activity.hideKeyboard();
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setUnderlineText(false);
    }
}
