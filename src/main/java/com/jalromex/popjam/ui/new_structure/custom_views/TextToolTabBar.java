/*
 * Implements a four-button tab bar for text tools from the text_tabbar layout: keyboard, font,
 * font colour and background colour. Each tap runs a matching select method, which updates every
 * button's selected flag and then tells the optional VisibilityListener which tab was tapped. The
 * font, font colour and background colour tabs act as a one-of-three group. Each reports whether
 * the tapped tab was already selected, so a repeat tap can be told apart. The keyboard tab
 * deselects everything. The selection state lives only in the buttons' selected flags.
 */
package com.jalromex.popjam.ui.new_structure.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.common.base.Optional;
import com.jalromex.popjam.ui.new_structure.listeners.VisibilityListener;
import com.superawesome.popjamapac.R;

public final class TextToolTabBar extends RelativeLayout {
    private final ImageView keyboardButton;
    protected final ImageView fontButton;
    private final ImageView fontColourButton;
    private final ImageView fontBgColourButton;

    /**
     * Absent until setListener is called. Taps before then still change the selected flags but
     * notify no one.
     */
    private Optional<VisibilityListener> listener = Optional.absent();

    /**
     * All three constructors inflate the same layout and wire the same four click handlers, so any
     * change to the buttons must be made in each of them.
     */
    public TextToolTabBar(Context context) {
        super(context);
        inflateLayout();

        keyboardButton = (ImageView) findViewById(R.id.mKeyboardBtn);
        fontButton = (ImageView) findViewById(R.id.mFontButton);
        fontColourButton = (ImageView) findViewById(R.id.mFontColourBtn);
        fontBgColourButton = (ImageView) findViewById(R.id.mFontBgColourBtn);

        // Each button forwards to its select method and ignores the View argument.
        keyboardButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectKeyboard();
            }
        });
        fontButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFont();
            }
        });
        fontColourButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFontColour();
            }
        });
        fontBgColourButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectBgColour();
            }
        });
    }

    /**
     * Same setup as the other two constructors, used when the view is inflated from XML.
     */
    public TextToolTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();

        keyboardButton = (ImageView) findViewById(R.id.mKeyboardBtn);
        fontButton = (ImageView) findViewById(R.id.mFontButton);
        fontColourButton = (ImageView) findViewById(R.id.mFontColourBtn);
        fontBgColourButton = (ImageView) findViewById(R.id.mFontBgColourBtn);

        keyboardButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectKeyboard();
            }
        });
        fontButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFont();
            }
        });
        fontColourButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFontColour();
            }
        });
        fontBgColourButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectBgColour();
            }
        });
    }

    /**
     * Same setup again, with an explicit default style passed to RelativeLayout.
     */
    public TextToolTabBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout();

        keyboardButton = (ImageView) findViewById(R.id.mKeyboardBtn);
        fontButton = (ImageView) findViewById(R.id.mFontButton);
        fontColourButton = (ImageView) findViewById(R.id.mFontColourBtn);
        fontBgColourButton = (ImageView) findViewById(R.id.mFontBgColourBtn);

        keyboardButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectKeyboard();
            }
        });
        fontButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFont();
            }
        });
        fontColourButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFontColour();
            }
        });
        fontBgColourButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectBgColour();
            }
        });
    }

    private void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.text_tabbar, this, true);
    }

    /**
     * Clears every selection, keyboard included, and reports onKeyboardTab.
     */
    void selectKeyboard() {
        // All four flags are cleared before the listener runs, so the next tap on any tool tab
        // reports false as its prior state.
        keyboardButton.setSelected(false);
        fontButton.setSelected(false);
        fontColourButton.setSelected(false);
        fontBgColourButton.setSelected(false);

        if(listener.isPresent()) {
            listener.get().onKeyboardTab();
        }
    }

    /**
     * isSelect holds the state before this tap, so true means the font tab was already active. It
     * is passed to onFontTab.
     */
    void selectFont() {
        boolean isSelect = fontButton.isSelected();

        // The flags change before the listener call, so a listener reading isSelected sees the new
        // state. Tapping font twice reports onFontTab(false) and then onFontTab(true). A keyboard
        // tap in between makes the second report false again.
        keyboardButton.setSelected(false);
        fontButton.setSelected(true);
        fontColourButton.setSelected(false);
        fontBgColourButton.setSelected(false);

        if(listener.isPresent()) {
            listener.get().onFontTab(isSelect);
        }
    }

    /**
     * Same pattern as selectFont. The prior selected state of the background colour tab goes to
     * onBackgroundColourTab.
     */
    void selectBgColour() {
        boolean isSelect = fontBgColourButton.isSelected();

        // Clears the other tabs and selects background colour, leaving one of the three tool tabs
        // selected.
        keyboardButton.setSelected(false);
        fontButton.setSelected(false);
        fontColourButton.setSelected(false);
        fontBgColourButton.setSelected(true);

        if(listener.isPresent()) {
            listener.get().onBackgroundColourTab(isSelect);
        }
    }

    /**
     * Same pattern as selectFont. The prior selected state of the font colour tab goes to
     * onFontColourTab.
     */
    void selectFontColour() {
        boolean isSelect = fontColourButton.isSelected();

        // Moving from font to font colour drops the font selection and reports
        // onFontColourTab(false), because only the tapped tab's own prior flag is passed.
        keyboardButton.setSelected(false);
        fontButton.setSelected(false);
        fontColourButton.setSelected(true);
        fontBgColourButton.setSelected(false);

        if(listener.isPresent()) {
            listener.get().onFontColourTab(isSelect);
        }
    }

    /**
     * Optional.of throws NullPointerException on null, so passing null cannot remove a listener. A
     * new call replaces the previous listener.
     */
    public void setListener(VisibilityListener listener) {
        this.listener = Optional.of(listener);
    }
}
