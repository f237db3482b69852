/*
 * Lets the current user edit their profile bio, avatar, cover image, profile colour and background
 * pattern. onCreate builds the views and two horizontal lists backed by the item manager's colour
 * and pattern lists. Tapping an item marks it as the one selected in the shared model list,
 * previews it on colourLayout and writes its id to AppPreferences at once. onResume reloads the
 * images and bio and reapplies the stored colour and pattern, fixing the baseline selectedPaint
 * and selectedPattern on the first resume. Leaving through back or the menu item runs saveChanges,
 * which copies the selections onto the user and contacts the server only for values that differ
 * from that baseline.
 */
package com.jalromex.popjam.ui.profiles;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import app.logging.AppLogger;

import com.bumptech.glide.Glide;
import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.SelectedSticker;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.model.bean_items.BackgroundPatternModel;
import com.jalromex.popjam.model.bean_items.PaintItemModel;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing;
import com.jalromex.popjam.server.new_structure.server_helper.CurrentUser;
import com.jalromex.popjam.ui.custom.a.OpeningHoursClickListener;
import com.jalromex.popjam.ui.custom.views.JCTextView;
import com.jalromex.popjam.ui.custom.views.edit_text.JCEditText;
import com.jalromex.popjam.ui.new_structure.activity.JCActivity;
import com.jalromex.popjam.ui.new_structure.activity.SelectAvatarActivity;
import com.jalromex.popjam.ui.new_structure.activity.create.CreateActivity;
import com.jalromex.popjam.ui.new_structure.adapters.PaintItemAdapter;
import com.jalromex.popjam.ui.new_structure.custom_views.ColourAndPatternLayout;
import com.jalromex.popjam.ui.new_structure.enums.ECreateCaller;
import com.jalromex.popjam.utils.AppPreferences;
import com.jalromex.popjam.utils.FutureUtils;
import com.superawesome.popjamapac.R;

import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.HListView;

import java.util.List;

public class JCEditProfileActivity extends JCActivity {

    /**
     * Request code for the cover image editor launched by onEditCoverClick; onActivityResult acts
     * only on results carrying this code.
     */
    private static final int REQUEST_EDIT_PROFILE_IMAGE = 11;

    private JCEditText bioText;
    private JCTextView characterCount;
    private ImageView avatarImage;
    private ImageView profileImage;
    /**
     * Pending avatar load started in each onResume, kept so onDestroy can cancel it.
     */
    private ListenableFuture<String> avatarImageDownload;

    private ColourAndPatternLayout colourLayout;
    private List<PaintItemModel> paintItems;
    private List<BackgroundPatternModel> backgroundPatterns;

    private PaintItemAdapter colourAdapter;
    private PatternAdapter patternAdapter;

    private JCUser user;
    /**
     * Bio as loaded in the latest onResume; applyBio saves to the server only text that differs
     * from it.
     */
    private String savedBio;

    /**
     * Baseline selections that saveChanges compares the current selection with; the restore
     * methods set them, and onResume pins them to their first-resume values.
     */
    private PaintItemModel selectedPaint;
    private BackgroundPatternModel selectedPattern;

    private Eventing eventing;

    /**
     * False until the first onResume completes; after that, onResume puts the baseline fields back
     * once the restore calls have overwritten them.
     */
    private boolean baselineRecorded;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The user object is read once here and later changed by applyBio and saveChanges, so it
        // must be set before any click handler runs.
        user = CurrentUser.get();

        setContentView(R.layout.activity_edit_profile);

        setTitleText(getString(R.string.edit_profile));

        colourLayout = (ColourAndPatternLayout) findViewById(R.id.mColourAndPatternLayout);

        bioText = (JCEditText) findViewById(R.id.mBioText);

        // The callback receives a flag and enables or disables the bio field to match it.
        OpeningHoursClickListener.checkOpenStatus(this::setBioEnabled);

        avatarImage = (ImageView) findViewById(R.id.mEditAvatarImage);
        profileImage = (ImageView) findViewById(R.id.mEditProfileImage);
        HListView profileColourList = (HListView) findViewById(R.id.mProfileColourList);
        HListView patternList = (HListView) findViewById(R.id.mPatternColourList);

        findViewById(R.id.mEditAvatarContainer).setOnClickListener(this::onEditAvatarClick);

        findViewById(R.id.mEditProfileContainer).setOnClickListener(this::onEditCoverClick);


        paintItems = JCApp.getItemManager(this).getPaintColourCopies();
        backgroundPatterns = JCApp.getItemManager(this).getBackgroundPatterns();

        colourAdapter = new PaintItemAdapter(this, paintItems, true, true);
        patternAdapter = new PatternAdapter(this, backgroundPatterns);

        profileColourList.setAdapter(colourAdapter);
        patternList.setAdapter(patternAdapter);

        profileColourList.setOnItemClickListener(this::onColourItemClick);
        patternList.setOnItemClickListener(this::onPatternItemClick);

        characterCount = (JCTextView) findViewById(R.id.mCharacterCount);

        bioText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the characters remaining out of 80, e.g. 12 characters typed shows 68.
                characterCount.setText(Integer.toString(80 - s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        eventing = Eventing.INSTANCE;
    }

    private void setBioEnabled(boolean enabled) {
        bioText.setEnabled(enabled);
    }

    private void onEditAvatarClick(View v) {
        // When this screen returns, onResume rewrites bioText from user.getBio(), so the typed bio
        // is applied to the user first or it would be lost.
        applyBio();
        SelectAvatarActivity.startEditAvatar(this);
    }

    private void onEditCoverClick(View v) {
        // The bio is applied first for the same reason as in onEditAvatarClick.
        applyBio();
        CreateActivity.launchWithGallery(this, REQUEST_EDIT_PROFILE_IMAGE, ECreateCaller.COVER_IMAGE, false);
    }

    /**
     * Makes the tapped colour the only selected one, previews it and stores its id in preferences
     * immediately, so a later restoreSelectedColour reapplies it. The server is contacted only
     * from saveChanges.
     */
    final void onColourItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Select the item that is clicked
        for (PaintItemModel current : paintItems) {
            current.setSelected(false);
        }

        PaintItemModel currentColour = paintItems.get(position);
        currentColour.setSelected(true);

        colourLayout.setColourFromRgbStrings(
                currentColour.getR(), currentColour.getG(), currentColour.getB());
        AppPreferences.setColour(this, currentColour.getId());

        colourAdapter.notifyDataSetChanged();
    }

    /**
     * Pattern counterpart of onColourItemClick: single selection, preview and an immediate
     * preference write.
     */
    final void onPatternItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Select the item that is clicked
        for (BackgroundPatternModel current : backgroundPatterns) {
            current.setSelected(false);
        }

        BackgroundPatternModel currentPattern = backgroundPatterns.get(position);
        currentPattern.setSelected(true);

        colourLayout.setBackgroundPattern(currentPattern.getFileName());
        AppPreferences.setPattern(this, currentPattern.getId());

        patternAdapter.notifyDataSetChanged();
    }

    @Override
    protected final void onResume() {
        super.onResume();

        // load up avatarImage image
        avatarImageDownload = user.loadAvatarImage(this, avatarImage);

        // load up profile background image
        user.loadProfileBackground(this, profileImage);

        // A null bio counts as zero characters, so the counter shows 80.
        String bio = user.getBio();
        int length = bio != null ? bio.length() : 0;
        bioText.setText(bio);
        savedBio = bio;

        int maxCharacterLength = 80;
        characterCount.setText(String.valueOf(maxCharacterLength - length));

        // On the first resume both calls also record selectedPaint and selectedPattern, which
        // saveChanges compares against to decide whether to contact the server.
        PaintItemModel baselinePaint = selectedPaint;
        BackgroundPatternModel baselinePattern = selectedPattern;
        restoreSelectedColour();

        restoreSelectedPattern();

        // On later resumes the restore calls reflect taps already written to preferences. Putting
        // back the first-resume values keeps the baseline at what the screen opened with, so a
        // colour changed before visiting the avatar screen is still sent on exit.
        if (baselineRecorded) {
            selectedPaint = baselinePaint;
            selectedPattern = baselinePattern;
        }
        baselineRecorded = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release the avatar view and the pending avatar download
        Glide.clear(avatarImage);
        FutureUtils.cancel(avatarImageDownload);
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the cover editor is handled; the image bytes and photo
        // flag come from the result extras and are passed to CurrentUser to be saved.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_EDIT_PROFILE_IMAGE) {
                byte[] bytes = data.getByteArrayExtra("CREATION_IMAGE");
                boolean photoOnImage = data.getBooleanExtra("CREATION_PHOTO_ON_IMAGE", false);
                CurrentUser.saveProfileBackground(this, bytes, photoOnImage);
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu optionsMenu) {
        // Single menu entry with id 0, shown in the action bar when there is room.
        MenuItem save = optionsMenu.add(Menu.NONE, 0, Menu.NONE, "Accept");
        save.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        save.setIcon(R.drawable.ico_hdr_checkmark);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu selection goes through onBackPressed, so changes are saved before the
        // superclass back handling.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        saveChanges();

        super.onBackPressed();
    }

    /**
     * Clears every colour, then selects the item whose id matches the stored preference, or the
     * first item when no preference is stored, and previews it and records it in selectedPaint. If
     * a stored id matches no item, nothing ends up selected and selectedPaint keeps its previous
     * value.
     */
    private void restoreSelectedColour() {
        // Unselect all
        for (PaintItemModel current : paintItems) {
            current.setSelected(false);
        }

        String savedColour = AppPreferences.getColour(this);

        if (savedColour != null) {
            for (PaintItemModel current : paintItems) {
                if (current.getId().equals(savedColour)) {
                    current.setSelected(true);
                    colourLayout.setColourFromRgbStrings(
                            current.getR(), current.getG(), current.getB());
                    selectedPaint = current;
                    AppLogger.log("Using saved colour");
                    break;
                }
            }
        } else {
            PaintItemModel defaultSelection = paintItems.get(0);
            defaultSelection.setSelected(true);
            colourLayout.setColourFromRgbStrings(
                    defaultSelection.getR(), defaultSelection.getG(), defaultSelection.getB());
            selectedPaint = defaultSelection;
            AppLogger.log("Using default colour");
        }

        colourAdapter.notifyDataSetChanged();
    }

    /**
     * Restores the pattern selection the same way as restoreSelectedColour does for colours, including the
     * first-item default.
     */
    private void restoreSelectedPattern() {
        // Unselect all
        for (BackgroundPatternModel current : backgroundPatterns) {
            current.setSelected(false);
        }

        String savedPattern = AppPreferences.getPattern(this);

        if (savedPattern != null) {
            for (BackgroundPatternModel current : backgroundPatterns) {
                if (current.getId().equals(savedPattern)) {
                    current.setSelected(true);
                    colourLayout.setBackgroundPattern(current.getFileName());
                    selectedPattern = current;
                    break;
                }
            }
        } else {
            BackgroundPatternModel defaultSelection = backgroundPatterns.get(0);
            defaultSelection.setSelected(true);
            colourLayout.setBackgroundPattern(defaultSelection.getFileName());
            selectedPattern = defaultSelection;
        }

        patternAdapter.notifyDataSetChanged();
    }

    /**
     * Applies the bio, then takes the first selected item in each list. That value is always set
     * on the local user, but a server update is sent only when it differs from the baseline, e.g.
     * reopening the screen and leaving without taps sends nothing. If a list has no selected item,
     * that part is skipped.
     */
    private void saveChanges() {
        applyBio();

        PaintItemModel selectedColour = null;
        for (PaintItemModel currentColour : paintItems) {
            if (currentColour.isSelected()) {
                selectedColour = currentColour;
                break;
            }
        }

        if (selectedColour != null) {
            user.setProfileColour(selectedColour.getColour());

            if (!selectedColour.equals(selectedPaint)) {
                AppLogger.log("Sending colour to server");
                getRequestService().updateProfileColour(selectedColour.getColour());
            }
        }

        // This local variable shadows the field, so the baseline is read through
        // this.selectedPattern.
        BackgroundPatternModel selectedPattern = null;
        for (BackgroundPatternModel currentPattern : backgroundPatterns) {
            if (currentPattern.isSelected()) {
                selectedPattern = currentPattern;
                break;
            }
        }

        if (selectedPattern != null) {
            // The pattern is sent as a sticker in the default pack whose id is the pattern id.
            SelectedSticker bigSticker = new SelectedSticker();
            bigSticker.setStickerPackName("default");
            bigSticker.setStickerId(selectedPattern.getId());

            user.setFeedBackground(bigSticker);

            if (!selectedPattern.equals(this.selectedPattern)) {
                AppLogger.log("Sending up pattern to server");
                getRequestService().updateFeedBackground(bigSticker);
            }
        }
    }

    /**
     * An empty field never clears the bio: it is ignored both locally and on the server. Non-empty
     * text is always set on the user but saved through CurrentUser only when it differs from
     * savedBio.
     */
    private void applyBio() {
        String bio = bioText.getText().toString();

        if (!bio.isEmpty()) {
            user.setBio(bio);
        }
        if (!(bio.isEmpty() || bio.equals(savedBio))) {
            CurrentUser.saveBio(bio);
        }
    }

}
