/*
 * Classifies feed posts into rich content kinds, each carrying an RGB colour and a type name. A
 * video post maps to VIDEO before any name matching. Otherwise the post's optional rich content is
 * matched by exact string comparison against the listed names, falling back to NOT_RICHCONTENT
 * when nothing is present or no name matches. Colours are exposed as separate channels, as a
 * packed colour, or as a filter that tints by multiplication.
 */
package com.jalromex.popjam.ui.new_structure.adapters.cells.feed;

import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;

import com.google.common.base.Optional;
import com.jalromex.jellychat.RichContent;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;

public enum RichContentType {
    GAME (177, 47, 245, "Game"),
    VIDEO (245, 47, 47, ""),
    QUIZ (54, 219, 32, "Quiz"),
    POLL (47, 172, 245, "Poll"),
    PERSONALITY_TEST (255, 156, 0, "Personality_Test"),
    TRIVIA_CHALLENGE (228, 21, 80, "TriviaChallenge"),
    TRUTH_DARE_CHALLENGE (255, 194, 0, "TruthDareChallenge"),
    NOT_RICHCONTENT (0, 0, 0, "");

    private final int mR;
    private final int mG;
    private final int mB;

    private final String mRichcontentType;

    RichContentType(int r, int g, int b, String richcontentType){
        this.mR = r;
        this.mG = g;
        this.mB = b;
        mRichcontentType = richcontentType;
    }

    public int getR() {
        return mR;
    }

    public int getG() {
        return mG;
    }

    public int getB() {
        return mB;
    }

    /**
     * Packs the channels with full alpha; GAME gives Color.rgb(177, 47, 245), i.e. 0xFFB12FF5.
     */
    public int getColor() {
        return Color.rgb(mR, mG, mB);
    }

    /**
     * LightingColorFilter multiplies each source channel by this colour's channel over 255 and
     * adds zero, so white pixels take the type colour and black stays black.
     */
    public ColorFilter getColourFilter() { return new LightingColorFilter(Color.rgb(mR, mG, mB), 0x00000000); }

    public static RichContentType fromFeedItem(FeedPost post) {
        // The video check wins even when the post also carries rich content.
        if (post.isVideo()){
            return VIDEO;
        } else {
            // With Guava's Optional, transform applies only when content is present, and or
            // supplies NOT_RICHCONTENT for an absent value.
            return post.getRichContent().transform(RichContentType::typeFromFeedContent).or(NOT_RICHCONTENT);
        }
    }

    static RichContentType typeFromFeedContent(RichContent content) {
        // Matching is exact and case-sensitive, so "trivia_challenge" would not match
        // TriviaChallenge and falls through to NOT_RICHCONTENT. VIDEO is not among these branches,
        // so only fromFeedItem yields it.
        if (content.getContentType().equals(GAME.mRichcontentType)){
            return GAME;
        } else if (content.getContentType().equals(POLL.mRichcontentType)){
            return POLL;
        } else if (content.getContentType().equals(QUIZ.mRichcontentType)) {
            return QUIZ;
        } else if (content.getContentType().equals(PERSONALITY_TEST.mRichcontentType)) {
            return PERSONALITY_TEST;
        } else if (content.getContentType().equals(TRIVIA_CHALLENGE.mRichcontentType)) {
            return TRIVIA_CHALLENGE;
        } else if (content.getContentType().equals(TRUTH_DARE_CHALLENGE.mRichcontentType)) {
            return TRUTH_DARE_CHALLENGE;
        } else {
            return NOT_RICHCONTENT;
        }
    }

    public static RichContentType fromRichContent(RichContent richContent) {
        // Optional.fromNullable makes a null argument yield NOT_RICHCONTENT instead of reaching
        // the string comparisons.
        return Optional.fromNullable(richContent).transform(RichContentType::typeFromRichContent).or(NOT_RICHCONTENT);
    }

    /**
     * Applies the same chain of exact, case-sensitive comparisons as typeFromFeedContent.
     */
    static RichContentType typeFromRichContent(RichContent richContent) {
        if (richContent.getContentType().equals(GAME.mRichcontentType)){
            return GAME;
        } else if (richContent.getContentType().equals(POLL.mRichcontentType)){
            return POLL;
        } else if (richContent.getContentType().equals(QUIZ.mRichcontentType)) {
            return QUIZ;
        } else if (richContent.getContentType().equals(PERSONALITY_TEST.mRichcontentType)) {
            return PERSONALITY_TEST;
        } else if (richContent.getContentType().equals(TRIVIA_CHALLENGE.mRichcontentType)) {
            return TRIVIA_CHALLENGE;
        } else if (richContent.getContentType().equals(TRUTH_DARE_CHALLENGE.mRichcontentType)) {
            return TRUTH_DARE_CHALLENGE;
        }else {
            return NOT_RICHCONTENT;
        }
    }

    /**
     * Posts without rich content never hide the banner; otherwise the content's own flag decides.
     */
    public static boolean hideBannerFromFeedItem(FeedPost feedPost){
        if (feedPost.getRichContent().isPresent()){
            return feedPost.getRichContent().get().isHideBanner();
        } else {
            return false;
        }
    }
}
