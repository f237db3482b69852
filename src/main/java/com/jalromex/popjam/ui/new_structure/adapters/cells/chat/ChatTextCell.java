/*
 * Shows a chat message as text and can restyle the cell by a keyword in it. The text layout is
 * inflated into the container it is given, and the footer from that layout is moved below the
 * text. On bind, the first stored keyword that the lowercased text contains picks, by its index,
 * an entry of a parallel colour array. If that entry exists, the keyword is cut from the text and
 * the theme background applied; otherwise the tint is cleared and the text kept.
 */
package com.jalromex.popjam.ui.new_structure.adapters.cells.chat;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.common.base.Optional;
import com.jalromex.popjam.server.new_structure.models.ChatMessage;
import com.jalromex.popjam.ui.new_structure.custom_views.LinkEnabledTextView;
import com.jalromex.popjam.ui.new_structure.listeners.ChatMessageListener;
import com.jalromex.popjam.ui.new_structure.listeners.StringCallback;


public class ChatTextCell extends ChatBaseCell {

    // Keywords are loaded once from resources and shared by all cells.
    private static Optional<String[]> highlightWords = Optional.absent();

    private LinkEnabledTextView messageText;

    public ChatTextCell(Activity activity, ViewGroup parent, ChatMessageListener messageListener,
            StringCallback replyCallback) {
        super(activity, parent, messageListener, replyCallback);
        // Only the first cell built reads the resource; later cells reuse the same array.
        if (!highlightWords.isPresent()) {
            highlightWords = Optional
                    .fromNullable(getActivity().getResources().getStringArray(com.superawesome.popjamapac.R.array.chat_secret_codes));
        }
    }

    @Override
    protected LinearLayout inflateContent(RelativeLayout container,
            LayoutInflater inflater) {
        inflater.inflate(com.superawesome.popjamapac.R.layout.chat_text_cell, container, true);
        messageText = (LinkEnabledTextView) findView(com.superawesome.popjamapac.R.id.mMessageTV);
        return (LinearLayout) container.findViewById(com.superawesome.popjamapac.R.id.mFooterHolder);
    }

    @Override
    protected void buildLayout(LinearLayout footer) {
        super.buildLayout(footer);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) footer.getLayoutParams();
        // Passing 0 removes the ALIGN_BOTTOM rule, so with BELOW added the footer sits under the
        // message text instead of overlapping it.
        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
        layoutParams.addRule(RelativeLayout.BELOW, com.superawesome.popjamapac.R.id.mMessageTV);
        footer.setLayoutParams(layoutParams);
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        // Cleared so a reused cell shows nothing from its previous message.
        messageText.setText(null);
    }

    @Override
    public void bind(int position, ChatMessage message) {
        super.bind(position, message);
        if (message.getText().isPresent()) {
            String text = stripKeyword(message.getText().get());
            messageText.setLinkText(text, Optional.absent());
        }
    }

    /**
     * Removes the first keyword found in the text and applies its background; if the keyword has
     * no colour, the background is cleared and the text is returned unchanged.
     */
    private String stripKeyword(String text) {
        Optional<String> textOpt = Optional.fromNullable(text);
        if (textOpt.isPresent() && highlightWords.isPresent()) {
            for (String keyword : highlightWords.get()) {
                if (textOpt.get().toLowerCase().contains(keyword)) {
                    // indexOf gives the first position of the keyword, so a duplicated keyword
                    // gets the colour of its first copy.
                    int color = getColor(org.apache.commons.lang3.ArrayUtils.indexOf(highlightWords.get(), keyword));
                    if (color != -1) {
                        applyThemeBackground(highlightWords.get(), keyword);
                        // The keyword is used as a case-insensitive regex; with keyword "star",
                        // "Hi STAR!" matches as "hi star!" and becomes "Hi !".
                        return textOpt.get().replaceFirst("(?i)" + keyword, "");
                    } else {
                        clearBackgroundTint();
                        return text;
                    }
                }
            }
        }
        return text;
    }

    private int getColor(int position) {
        TypedArray array = getActivity().getResources().obtainTypedArray(com.superawesome.popjamapac.R.array.chat_secret_code_colours);
        try {
            // Example: with five keywords and three colours, the keyword at index 4 gets -1, so
            // the tint is cleared and the text kept.
            if (array.length() > position) {
                return array.getColor(position, Color.TRANSPARENT);
            } else {
                return -1;
            }
        } finally {
            // Recycled in finally so the TypedArray is released even if reading a colour throws.
            array.recycle();
        }
    }

}
