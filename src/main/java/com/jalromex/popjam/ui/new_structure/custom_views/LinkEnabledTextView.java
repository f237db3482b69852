/*
 * Turns hashtags and @mentions in a caption into tappable links, can tint every occurrence of a
 * search keyword, and copies the whole text to the clipboard on a long press. setLinkText finds
 * matches with regular expressions and stores each one in the shared links list as a LinkMatch
 * holding its range and span. It then adds keyword colour spans, and applyLinkSpans attaches the
 * link spans and installs LinkMovementMethod so that taps reach them. Tapping a tag opens tag
 * results; tapping a mention opens a profile from the user cache or fetches one, falling back to a
 * search.
 */
package com.jalromex.popjam.ui.new_structure.custom_views;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.common.base.Optional;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.contact_book.JCUserCache;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestCallback;
import com.jalromex.popjam.server.new_structure.server_helper.CurrentUser;
import com.jalromex.popjam.ui.custom.views.JCTextView;
import com.jalromex.popjam.ui.new_structure.activity.feedcomments.TagResultsActivity;
import com.jalromex.popjam.ui.new_structure.activity.profile.FriendProfileActivity;
import com.jalromex.popjam.ui.new_structure.activity.search.SearchContentActivity;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.superawesome.popjamapac.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LinkEnabledTextView extends JCTextView {

    private static final Pattern TAG_PATTERN = Pattern.compile("(#[a-zA-Z0-9_-]{3,})");
    /**
     * A tag is '#' followed by at least three letters, digits, underscores or hyphens, with the
     * Thai block U+0E00 to U+0E7F also allowed; in "#ab #abc" only "#abc" matches.
     */
    private static final Pattern THAI_TAG_PATTERN = Pattern.compile("(#[\u0e00-\u0e7fa-zA-Z0-9_-]{3,})");
    private static final Pattern MENTION_PATTERN = Pattern.compile("(@[a-zA-Z0-9_]{3,})");
    /**
     * Rebuilt on each setLinkText call; all tag matches are added before any mention matches, so
     * the list is not in text order.
     */
    protected final List<LinkMatch> links = new ArrayList<>();

    private final int tagColor;

    private final int mentionColor;

    public LinkEnabledTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // Resolved once here; the spans read these fields whenever they are drawn.
        tagColor = context.getResources().getColor(R.color.caption_tag);
        mentionColor = context.getResources().getColor(R.color.caption_mention);

        // A long press copies the text and consumes the event, because copyTextToClipboard returns
        // true.
        setOnLongClickListener(view -> copyTextToClipboard(context, view));
    }

    boolean copyTextToClipboard(final Context context, final View view) {
        final ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // getText() is read when the copy happens, so the text currently displayed is what gets
        // copied.
        final ClipData clipData = ClipData.newPlainText("text", getText());
        clipboardManager.setPrimaryClip(clipData);
        Toast.makeText(context, context.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show();
        return true;
    }

    /**
     * A null text does nothing, and the previous text and links stay on screen. Keyword colour
     * spans go onto the same Spannable before the link spans are attached.
     */
    public void setLinkText(String text, Optional<String> keyWord) {
        Optional<String> optionalText = Optional.fromNullable(text);
        if (optionalText.isPresent()) {
            text = optionalText.get();
            final Spannable spannableText = new SpannableString(text);
            // Clears the matches from the previous call, so ranges from old text are never applied
            // to the new text.
            links.clear();
            collectTagLinks(links, spannableText);
            collectMentionLinks(links, spannableText);
            if (keyWord.isPresent()) {
                int highlightColor = getContext().getResources().getColor(R.color.green_rejam);
                final String pKeyWord = keyWord.get();
                // The keyword is matched literally, not as a regular expression
                final Pattern p = Pattern.compile(Pattern.quote(pKeyWord), Pattern.CASE_INSENSITIVE);
                final Matcher m = p.matcher(spannableText);
                // Every case-insensitive occurrence gets its own colour span; in "Cat and
                // catalog", the keyword "cat" tints both "Cat" and the start of "catalog".
                while (m.find()) {
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(highlightColor);
                    spannableText.setSpan(colorSpan, m.start(), m.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
            applyLinkSpans(spannableText);
        }
    }

    /**
     * Uses the ranges stored in links, so it must run after those matches were collected from this
     * same Spannable.
     */
    protected void applyLinkSpans(final Spannable spannableText) {
        for (int i = 0; i < links.size(); i++) {
            final LinkMatch link = links.get(i);
            int linkEnd = link.end;
            // Needed because the end of the span is not included:
            if (linkEnd > spannableText.length()) {
                linkEnd--;
            }
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps a link from growing when text is inserted at either
            // of its edges.
            spannableText.setSpan(link.createSpan(), link.start, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannableText, TextView.BufferType.SPANNABLE);
        final MovementMethod movementMethod = getMovementMethod();
        // Installs LinkMovementMethod when none is set or a different one is set; without it,
        // touches never reach ClickableSpan.onClick.
        if (movementMethod == null || !(movementMethod instanceof LinkMovementMethod)) {
            setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private void collectTagLinks(final List<LinkMatch> links, final Spannable spannableText) {
        // Uses the Thai-aware pattern, so tag links accept both Latin and Thai characters.
        final Matcher matcher = THAI_TAG_PATTERN.matcher(spannableText);
        while (matcher.find()) {
            final int startPos = matcher.start();
            final int endPos = matcher.end();
            final TagLink link = new TagLink();
            // The span keeps the matched text including the leading '#', which TagSpan strips when
            // clicked.
            link.text = spannableText.subSequence(startPos, endPos);
            link.span = new TagSpan(link.text.toString());
            link.start = startPos;
            link.end = endPos;
            links.add(link);
        }
    }

    private void collectMentionLinks(final List<LinkMatch> links, final Spannable spannableText) {
        final Matcher matcher = MENTION_PATTERN.matcher(spannableText);
        while (matcher.find()) {
            final int startPos = matcher.start();
            final int endPos = matcher.end();
            final MentionLink link = new MentionLink();
            link.text = spannableText.subSequence(startPos, endPos);
            link.span = new MentionSpan(link.text.toString());
            link.start = startPos;
            link.end = endPos;
            links.add(link);
        }
    }

    /**
     * Inner (non-static) classes, so the spans can read the enclosing view's colours and context.
     */
    abstract class LinkMatch {

        CharSequence text;

        int start;

        int end;

        abstract ClickableSpan createSpan();
    }

    final class TagLink extends LinkMatch {

        private TagSpan span;

        @Override
        ClickableSpan createSpan() {
            return span;
        }
    }

    final class MentionLink extends LinkMatch {

        private MentionSpan span;

        @Override
        ClickableSpan createSpan() {
            return span;
        }
    }

    public final class TagSpan extends ClickableSpan {

        private final String tag;

        public TagSpan(final String tag) {
            this.tag = tag;
            // setLinkTextColor is the enclosing TextView's method, so each new span resets the
            // view-wide link colour; updateDrawState still applies the tag colour per span.
            setLinkTextColor(tagColor);
        }

        @Override
        public void updateDrawState(final TextPaint ds) {
            ds.linkColor = tagColor;
            // The base method copies linkColor into the paint and turns underlining on, so the
            // colour must be set before the call and the underline removed after it.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(final View widget) {
            // Every '#' is removed before the tag screen opens; for example "#cats" becomes
            // "cats".
            TagResultsActivity.launch(getContext(), tag.replace("#", ""));
        }
    }

    public final class MentionSpan extends ClickableSpan {

        private final String username;

        public MentionSpan(final String username) {
            this.username = username;
            setLinkTextColor(mentionColor);
        }

        @Override
        public void updateDrawState(final TextPaint ds) {
            ds.linkColor = mentionColor;
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(final View widget) {
            // The lookup name is the mention with every '@' removed. A cached user opens a profile
            // unless that user is the one logged in, in which case the tap does nothing. Otherwise
            // the user is fetched by name, and the callback runs on the UI executor so it can
            // start activities.
            final String userLookup = username.replace("@", "");
            final Optional<JCUser> cachedUser = JCUserCache.findCachedUserByName(userLookup);
            if (cachedUser.isPresent()) {
                final JCUser user = cachedUser.get();
                if (!CurrentUser.isLoggedInUser(user.getUser())) {
                    FriendProfileActivity.openProfile(getContext(), user);
                }
            } else {
                final ListenableFuture<JCUser> findUserRequest = JCUserCache.fetchUserByLookup(userLookup);
                Futures.addCallback(findUserRequest, new RequestCallback<JCUser>() {
                    @Override
                    public void onSuccess(final JCUser jcUser) {
                        handleUser(jcUser);
                    }

                    public void handleUser(final JCUser jcUser) {
                        final Context context = getContext();
                        // A successful request that returns null falls back to a search for the
                        // name, the same as a failed request does.
                        if (jcUser != null) {
                            FriendProfileActivity.openProfile(context, jcUser);
                        } else {
                            SearchContentActivity.startWithQuery(context, userLookup);
                        }
                    }

                    @Override
                    public void onFailure(final Throwable throwable) {
                        // Calls the base failure handling first, then opens a search for the name.
                        super.onFailure(throwable);
                        SearchContentActivity.startWithQuery(getContext(), userLookup);
                    }
                }, MCExecutors.UI());
            }
        }
    }
}
