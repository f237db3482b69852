/*
 * Shows one badge slot on a profile. The slot holds an awarded badge, a default badge image, or a
 * get-badges prompt. setGameBadge stores the badge and its highest awarded level from
 * PJBadgeUtils, loads the matching image through MCImageLoader and decides whether a tap opens a
 * detail dialog. showGetBadgesState switches the slot to the prompt, whose tap opens a different
 * dialog. showBadgeDialog builds both dialogs and fills in name, level title, description and
 * image only when a badge and a level are both stored.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.profile;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.common.base.Optional;
import com.jalromex.jellychat.Badge;
import com.jalromex.jellychat.BadgeLevel;
import com.jalromex.popjam.server.new_structure.models.gamebadges.PJBadgeUtils;
import com.jalromex.popjam.ui.custom.views.JCTextView;
import com.jalromex.popjam.utils.MCImageLoader;
import com.superawesome.popjamapac.R;

public class GameBadgeButtonView extends RelativeLayout {

    private final ImageView   badgeImage;
    private final JCTextView  getBadgesLabel;
    /**
     * gameBadge and highestLevel start absent and are filled by setGameBadge. showBadgeDialog
     * reads both, so a dialog opened before any badge is set shows only the content of its own
     * layout.
     */
    private Optional<Badge>       gameBadge;
    private Optional<BadgeLevel>  highestLevel;

    public GameBadgeButtonView(final Context context) {
        this(context, null);
    }

    public GameBadgeButtonView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameBadgeButtonView(final Context context, final AttributeSet attrs,
                               final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflate
        LayoutInflater.from(getContext()).inflate(R.layout.profile_game_badge_button_view, this,
                                                  true);

        // Fields
        badgeImage = (ImageView) findViewById(R.id.mBadge);
        getBadgesLabel = (JCTextView) findViewById(R.id.mGetBadgesLabel);

        // Variables
        gameBadge = Optional.absent();
        highestLevel = Optional.absent();
    }

    public void setGameBadge(final Badge badge) {

        // Optional.of throws NullPointerException on null, so the badge passed in must be
        // non-null.
        gameBadge = Optional.of(badge);

        if (gameBadge.isPresent()) {
            setVisibility(VISIBLE);
            badgeImage.setVisibility(VISIBLE);
            getBadgesLabel.setVisibility(GONE);

            // get the highest awarded level
            highestLevel = PJBadgeUtils.getHighestAchievement(gameBadge.get());

            // Only an awarded level makes the image open the detail dialog. The other branch
            // clears any click listener left from an earlier badge.
            if (highestLevel.isPresent()) {
                // this badge has been awarded
                MCImageLoader.loadImageInto(getContext(), highestLevel.get().getImageLocation().
                        getLocation(), badgeImage);
                badgeImage.setOnClickListener(this::onShowBadgeClick);
            } else {
                // No awarded level, show the default badge image
                Uri resourceUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                        getContext().getPackageName() + "/" +
                        R.drawable.but_profile_badge_show);
                // The bundled drawable is passed as an android.resource URI, built from the
                // package name and resource id, so it goes through the same loadImageInto call as
                // a remote level image.
                MCImageLoader.loadImageInto(getContext(), resourceUri.toString(), badgeImage);
                badgeImage.setOnClickListener(null);
            }
        }
    }

    /**
     * Shows the label and sets the circle drawable directly rather than through the loader. It
     * leaves gameBadge and highestLevel as they were.
     */
    public void showGetBadgesState() {
        setVisibility(VISIBLE);
        badgeImage.setVisibility(VISIBLE);
        getBadgesLabel.setVisibility(VISIBLE);
        badgeImage.setImageResource(R.drawable.get_badges_circle);
        badgeImage.setOnClickListener(this::onGetBadgesClick);
    }

    void onGetBadgesClick(final View view) {
        showBadgeDialog(R.layout.alert_badges_get);
    }

    final void onShowBadgeClick(final View view) {
        showBadgeDialog(R.layout.alert_badge_show);
    }

    /**
     * Inflates the given layout without a parent and wraps it in an AlertDialog. Both layouts
     * passed here need an mBackButton view, because it is looked up and given a listener without a
     * null check.
     */
    private void showBadgeDialog(int layout){
        final AlertDialog.Builder dialogBuilder;
        dialogBuilder = new AlertDialog.Builder(getContext());
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        View dialogView = inflater.inflate(layout, null);
        dialogBuilder.setView(dialogView);

        if(gameBadge.isPresent() && highestLevel.isPresent()) {
            ImageView badge = (ImageView) dialogView.findViewById(R.id.mGameBadge);
            MCImageLoader.loadImageInto(getContext(), highestLevel.get().getImageLocation().
                    getLocation(), badge);

            if(gameBadge.get().getName() != null) {
                ((TextView) dialogView.findViewById(R.id.mTitle)).setText(gameBadge.get().getName().toUpperCase());
                ((TextView) dialogView.findViewById(R.id.mTitle)).setTypeface(null, Typeface.BOLD);
            } else {
                // A missing badge name hides the title. A missing level name, unlike a missing
                // badge name, leaves mLevelTitle showing its layout text.
                dialogView.findViewById(R.id.mTitle).setVisibility(GONE);
            }
            if(highestLevel.get().getName() != null) {
                ((TextView) dialogView.findViewById(R.id.mLevelTitle)).setText(highestLevel.get().getName().toUpperCase());
                ((TextView) dialogView.findViewById(R.id.mLevelTitle)).setTypeface(null, Typeface.BOLD);
            }
            ((TextView) dialogView.findViewById(R.id.mDescription)).setText(highestLevel.get().getBadgeDescription());
        }

        // The dialog is created before the back button gets its listener, so the lambda can
        // capture it and dismiss it.
        final AlertDialog dialog = dialogBuilder.create();
        Button okButton = (Button)dialogView.findViewById(R.id.mBackButton);

        okButton.setOnClickListener(view -> dismissDialog(dialog, view));

        dialog.show();
    }

    /**
     * The clicked view is not used; only the dialog is dismissed.
     */
    static void dismissDialog(final AlertDialog dialog, final View view) {
        dialog.dismiss();
    }

}
