/*
 * Makes web addresses in the text tappable, on top of the parent's link handling. After the
 * parent's setLinkText has set the text, the displayed text is scanned with Android's WEB_URL
 * pattern. Each match is added to the inherited links list as a UrlLink that carries its own
 * UrlClickSpan, and applyLinkSpans then applies the list. Tapping a URL span opens
 * RichContentActivity with the address in the RICH_CONTENT extra.
 */
package com.jalromex.popjam.ui.new_structure.custom_views;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;

import com.google.common.base.Optional;
import com.jalromex.popjam.ui.new_structure.activity.rich_content.RichContentActivity;
import com.superawesome.popjamapac.R;

import java.util.List;
import java.util.regex.Matcher;

public class LinkWithUrlEnabledTextView extends LinkEnabledTextView {

    public LinkWithUrlEnabledTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setLinkText(String strText, Optional<String> keyWord) {
        super.setLinkText(strText, keyWord);
        Optional<String> text = Optional.fromNullable(strText);
        if (text.isPresent()) {
            // Scans getText(), the text as the parent left it, rather than strText. A null strText
            // skips the URL scan entirely.
            SpannableString spannableString = new SpannableString(getText());

            collectUrlLinks(links, spannableString);
            applyLinkSpans(spannableString);
        }
    }

    private void collectUrlLinks(List<LinkMatch> links, Spannable text) {
        Matcher m = Patterns.WEB_URL.matcher(text);

        // Each match records its start and end offsets into the scanned text, the matched
        // characters, and a span bound to that exact string.
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            UrlLink link = new UrlLink();
            link.text = text.subSequence(start, end);
            link.span = new UrlClickSpan(link.text.toString());
            link.start = start;
            link.end = end;
            links.add(link);
        }
    }

    public final class UrlClickSpan extends ClickableSpan {
        private final String url;

        public UrlClickSpan(String url) {
            this.url = url;
            // Runs each time a span is created and sets the link colour of the whole text view,
            // not just this span.
            setLinkTextColor(getResources().getColor(R.color.hyperlink_color));
        }

        @Override
        public void onClick(View view) {
            String urlToSubmit = url;
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                urlToSubmit = "http://" + url;
            }

            Intent intent = new Intent(getContext(), RichContentActivity.class);
            intent.putExtra("RICH_CONTENT", urlToSubmit);
            getContext().startActivity(intent);
        }
    }

    /**
     * createSpan returns the span built in collectUrlLinks, so every match keeps its own span
     * instance.
     */
    final class UrlLink extends LinkEnabledTextView.LinkMatch {
        private UrlClickSpan span;
        @Override
        ClickableSpan createSpan() {
            return span;
        }
    }

}
