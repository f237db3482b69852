/*
 * Hosts the sticker keyboard panel in a drawer and turns each chosen sticker into a layer on the
 * drawing canvas. A tap in the panel reaches keyboardListener, then onCellSelected, then addCell.
 * For an animated sticker, addCell loads the frames from GIFCache in the background and hands them
 * to addGifSticker; a still sticker becomes an ImageLayer at once. The openGiphy path starts
 * RichContentActivity with request code 1, and onActivityResult passes the returned id through
 * addGifFromId into the same addGifSticker step. onCreateView must run before any other method,
 * because they all read rootView and keyboardView.
 */
package com.jalromex.popjam.ui.new_structure.fragments.drawers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.common.base.Optional;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing;
import com.jalromex.popjam.ui.new_structure.activity.rich_content.RichContentActivity;
import com.jalromex.popjam.ui.new_structure.adapters.cells.avatar.AvatarItem;
import com.jalromex.popjam.ui.new_structure.custom_views.drawing.tools.GifStickerTool;
import com.jalromex.popjam.ui.new_structure.custom_views.drawing.tools.ImageLayer;
import com.jalromex.popjam.ui.new_structure.fragments.create.BaseDrawerFragment;
import com.jalromex.popjam.ui.new_structure.listeners.ActionListener;
import com.jalromex.popjam.ui.new_structure.listeners.drawing.ToolActionListener;
import com.jalromex.popjam.ui.new_structure.utils.gifs.GIFCache;
import com.jalromex.popjam.ui.new_structure.utils.gifs.GifFrames;
import com.jalromex.popjam.ui.sticker_store.keyboard.StickerGridAdapter.OnStickerSelectedListener;
import com.jalromex.popjam.ui.sticker_store.keyboard.StickerPanel;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.superawesome.popjamapac.R;

public final class StickerDrawerFragment extends BaseDrawerFragment {

    /**
     * Passes each sticker tapped in the panel to onCellSelected. A new instance is created on
     * every onCreateView call.
     */
    public OnStickerSelectedListener keyboardListener;
    private View rootView;
    /**
     * Built in onCreateView. Every public method below dereferences it, so none of them may be
     * called before the view has been created.
     */
    private StickerPanel keyboardView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_sticker_drawer, container, false);

        final LinearLayout keyboardRoot = (LinearLayout) rootView.findViewById(R.id.sticker_keyboard_root);
        keyboardListener = new OnStickerSelectedListener() {

            @Override
            public void onStickerSelected(final AvatarItem avatarItem) {
                onCellSelected(avatarItem);
            }
        };

        // The panel fills keyboardRoot. Its second listener is the panel's action, which opens the
        // rich-content picker through openGiphy.
        keyboardView = new StickerPanel(rootView.getContext(), keyboardRoot, keyboardListener, new ActionListener() {

            @Override
            public void onAction() {
                openGiphy();
            }
        });
        keyboardView.setCategoryEnabled(true);

        return rootView;
    }

    final void onCellSelected(AvatarItem avatarItem) {
        addCell(avatarItem);
    }

    final void openGiphy() {

        final Intent giphyIntent = new Intent(rootView.getContext(), RichContentActivity.class);
        // The page address is read from the popjam.giphy.page system property, with a built-in
        // default when the property is unset.
        giphyIntent.putExtra("RICH_CONTENT", System.getProperty("popjam.giphy.page", "http://www.studio.example/giphy"));
        // Request code 1 must match CODE in onActivityResult, or the picked result is ignored
        // there.
        startActivityForResult(giphyIntent, 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the sticker list and re-enables categories every time the fragment resumes, not
        // only on first creation.
        keyboardView.refreshStickers();
        keyboardView.setCategoryEnabled(true);
    }

    public void hideKeyboard() {
        keyboardView.hideStickerPages();
    }

    public void resetKeyboard() {
        // Toggles instead of forcing a state, so two calls in a row leave the pages as they were.
        keyboardView.toggleStickerPages();
    }

    public boolean isKeyboardShown() {
        return keyboardView.isStickerPagesVisible();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        final int CODE = 1;

        if ((requestCode == CODE) && (resultCode == Activity.RESULT_OK)) {

            // The returned id is loaded under the fixed pack name "Giphy", and that name is what
            // later goes to the tool listener and Eventing.
            addGifFromId("Giphy", intent.getStringExtra("GIPHY_ID"));
            keyboardView.setCategoryEnabled(true);
        }
    }

    private void addCell(final AvatarItem avatarItem) {

        // Animated stickers need their frames decoded before a tool can be built. The result
        // callback runs on the executor from MCExecutors.UI(), which is where the toast and canvas
        // calls are made.
        if (avatarItem.isAnimated()) {
            ListenableFuture<GifFrames> gifFramesFuture = GIFCache.getGifCache().loadGif(rootView.getContext(),
                    avatarItem.getPackName(), avatarItem.getStickerId().getValue());

            Futures.addCallback(gifFramesFuture, new FutureCallback<GifFrames>() {
                        @Override
                        public void onSuccess(GifFrames frames) {
                            onFramesLoaded(frames);
                        }

                        public void onFramesLoaded(GifFrames frames) {
                            addGifSticker(frames, avatarItem.getPackName(), avatarItem.getStickerId().getValue());
                        }

                        @Override
                        public void onFailure(java.lang.Throwable t) {
                            // On a load failure the user gets a short toast, the keyboard hides
                            // and no layer is added.
                            Toast.makeText(rootView.getContext(), R.string.sorry_something_went_wrong, Toast.LENGTH_SHORT).show();
                            hideKeyboard();
                        }
                    }
                    , MCExecutors.UI());

        } else {

            ImageLayer imageLayer = new ImageLayer(rootView.getContext(), avatarItem.imageUrl);

            // With no drawing listener the still sticker is dropped without a message, but the
            // keyboard still hides.
            if (getDrawingListener().isPresent()) {
                getDrawingListener().get().onStickerTool(imageLayer);
                notifyStickerAdded(avatarItem.getStickerId().getValue(), avatarItem.getPackName(), avatarItem.isAnimated());
            }

            hideKeyboard();
        }
    }

    private void notifyStickerAdded(String stickerId, String packId, boolean isAnimated) {

        // getDrawingListener().get() assumes a listener is present; both callers check isPresent
        // before reaching here.
        Optional<ToolActionListener> tAL = getDrawingListener().get().getToolActionListener();
        if(tAL.isPresent()) {
            tAL.get().onDrawingChanged();
        }

        Eventing.INSTANCE.stickerAdded(stickerId, packId, isAnimated);
    }

    private void addGifFromId(final String packName, final String stickerId) {

        // Same asynchronous load-and-place path as the animated branch of addCell, but it takes
        // the pack and id directly rather than from an AvatarItem.
        ListenableFuture<GifFrames> gifFramesFuture = GIFCache.getGifCache().loadGif(rootView.getContext(), packName, stickerId);

        Futures.addCallback(gifFramesFuture, new FutureCallback<GifFrames>() {

                    @Override
                    public void onSuccess(GifFrames frames) {
                        onFramesLoaded(frames);
                    }

                    public void onFramesLoaded(GifFrames frames) {
                        addGifSticker(frames, packName, stickerId);
                    }

                    @Override
                    public void onFailure(java.lang.Throwable t) {
                        Toast.makeText(rootView.getContext(), R.string.sorry_something_went_wrong, Toast.LENGTH_SHORT).show();
                        hideKeyboard();
                    }
                }
                , MCExecutors.UI());
    }

    private void addGifSticker(GifFrames frames, String packId, String stickerId) {

        GifStickerTool gifTool = new GifStickerTool(rootView.getContext(), frames, packId, stickerId);
        if (getDrawingListener().isPresent()) {
            // A false result means the canvas refused the GIF tool. The refusal message is
            // formatted with the fixed number 5.
            boolean success = getDrawingListener().get().onGifStickerTool(gifTool);

            if (!success) {

                Toast.makeText(rootView.getContext(),
                        String.format(getString(R.string.place_max_no_stickers), 5), Toast.LENGTH_SHORT).show();
            } else {
                // This runs only when the tool was accepted.
                notifyStickerAdded(gifTool.getStickerId(), gifTool.getStickerPackName(), true);
            }

            // The keyboard hides whether the tool was accepted or refused, but only when a drawing
            // listener exists.
            hideKeyboard();
        }
    }

    /**
     * Reloads the stickers unless all sticker packs are already present.
     */
    public void ensureKeyboardShown() {

        if (!keyboardView.hasAllStickerPacks()) {
            keyboardView.refreshStickers();
        }
    }
}
