/*
 * Drives the text tool of the drawing screen. It collects text through a dialog, places that text
 * as a TextLayer on the canvas, and restyles it through font, colour and outline option pages.
 * onActivityCreated builds the three option adapters from JCItemManager and starts loading the
 * first font's typeface. onCreateView wires the tab bar back to this fragment, and showing the
 * fragment opens the input dialog. Confirmed text goes to addText, which places and redraws the
 * layer, then sends the text to the RequestService check chosen by caller and swaps in the
 * filtered reply. The style callbacks store the current font, colour and border in fields used for
 * new layers and push each change to the selected tool.
 */
package com.jalromex.popjam.ui.new_structure.fragments.drawers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.common.base.Optional;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.CheckTextOnImageResponse;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.managers.singletons.JCItemManager;
import com.jalromex.popjam.model.FontModel;
import com.jalromex.popjam.server.new_structure.contracts.ResultCallback;
import com.jalromex.popjam.server.new_structure.requests.cached.EmptyResultCallback;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestService;
import com.jalromex.popjam.ui.custom.views.circle_pager.JCCirclePageIndicator;
import com.jalromex.popjam.ui.custom.views.dialogs.GenericDialogs;
import com.jalromex.popjam.ui.custom.views.edit_text.JCEditText;
import com.jalromex.popjam.ui.new_structure.adapters.BaseOptionAdapter;
import com.jalromex.popjam.ui.new_structure.adapters.FontAdapter;
import com.jalromex.popjam.ui.new_structure.adapters.TextOptionAdapter;
import com.jalromex.popjam.ui.new_structure.custom_views.TextToolTabBar;
import com.jalromex.popjam.ui.new_structure.custom_views.drawing.tools.TextLayer;
import com.jalromex.popjam.ui.new_structure.enums.ECreateCaller;
import com.jalromex.popjam.ui.new_structure.fragments.create.BaseDrawerFragment;
import com.jalromex.popjam.ui.new_structure.listeners.VisibilityListener;
import com.jalromex.popjam.ui.new_structure.listeners.VoidListener;
import com.jalromex.popjam.ui.new_structure.listeners.drawing.DrawingViewListener;
import com.jalromex.popjam.ui.new_structure.listeners.drawing.FontListener;
import com.jalromex.popjam.ui.new_structure.listeners.drawing.TextToolListener;
import com.jalromex.popjam.ui.new_structure.utils.gifs.TypefaceCache;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.superawesome.popjamapac.R;

public final class TextDrawerFragment extends BaseDrawerFragment implements FontListener, VisibilityListener {

    private JCCirclePageIndicator pageIndicator;
    private ViewPager pager;
    private InputMethodManager inputMethodManager;
    private Typeface fontTypeface;
    /**
     * Style applied to the next new TextLayer. borderColor 0 equals Color.TRANSPARENT as an int
     * colour.
     */
    private int textColor = Color.BLACK;
    private int borderColor = 0;
    /**
     * Fallback font id, used only when the item manager lists no fonts; onFontLoaded replaces it.
     */
    private String fontName = "Comfortaa";
    /**
     * Chooses which text-check endpoint addText calls; changed only through setCaller.
     */
    private ECreateCaller caller = ECreateCaller.FEED_POST;
    private View optionsContainer;

    private TextOptionAdapter colorAdapter;
    private TextOptionAdapter outlineColorAdapter;
    private FontAdapter fontAdapter;
    /**
     * Assigned from JCApp.getThriftClient in onActivityCreated; addText calls it, so text must not
     * be added before that runs.
     */
    private RequestService textService;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        JCItemManager itemManager = JCApp.getItemManager(getActivity());

        // The fill-colour adapter gets the copies list and flag false, while the outline adapter
        // gets the plain colour list and flag true; both report choices back to this fragment.
        this.colorAdapter = new TextOptionAdapter(getActivity(), itemManager.getPaintColourCopies(), false, this);
        this.outlineColorAdapter = new TextOptionAdapter(getActivity(), itemManager.getPaintColours(), true, this);
        this.fontAdapter = new FontAdapter(getActivity(), itemManager.getFonts(), this);

        // Picks the first listed font if there is one. For example, with an empty font list the id
        // loaded is "Comfortaa".
        final Optional<FontModel> fontOptional = itemManager.getFonts().size() > 0 ? Optional.of(itemManager.getFonts().get(0)) : Optional.<FontModel>absent();
        TypefaceCache.INSTANCE.load(getActivity(), fontOptional.isPresent() ? fontOptional.get().getId() : fontName, new EmptyResultCallback<Typeface>() {
            @Override
            public void onSuccess(final Typeface result) {
                // The same id is passed back, so onFontLoaded stores it as fontName alongside the
                // typeface once the asynchronous load completes.
                onFontLoaded(fontOptional.isPresent() ? fontOptional.get().getId() : fontName, result);
            }
        });

        this.textService = JCApp.getThriftClient();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_drawer, container, false);
        TextToolTabBar text = (TextToolTabBar) view.findViewById(R.id.toolbar);
        pager = (ViewPager) view.findViewById(R.id.mPager);
        pageIndicator = (JCCirclePageIndicator) view.findViewById(R.id.mPageIndicator);
        // Cached for hideKeyboard and showKeyboard, which both use the activity window's decor
        // view token.
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        optionsContainer = view.findViewById(R.id.mTextOptionsContainer);
        // Tab bar taps come back through onKeyboardTab, onFontTab, onFontColourTab and
        // onBackgroundColourTab.
        text.setListener(this);
        return view;
    }

    @Override
    public void onHiddenChanged(final boolean isHidden) {
        if (isHidden) {
            // When the drawer is hidden, the soft keyboard is closed through the create activity.
            getCreateActivity().hideKeyboard();
        } else {
            // The container is first made visible and then set to GONE by hideOptions. Showing the
            // drawer therefore ends with the option pages closed and an empty dialog asking for
            // new text.
            optionsContainer.setVisibility(View.VISIBLE);
            hideOptions();
            showTextInputDialog("", new EmptyResultCallback<EditText>() {

                @Override
                public void onSuccess(EditText result) {
                    super.onSuccess(result);
                    addText(result.getText().toString(), result.getWidth(), result.getHeight());
                }
            });
        }
    }

    /**
     * Adds nothing for empty text. The width and height come from the dialog's EditText and are
     * passed on to the TextLayer.
     */
    private void addText(final String text, int width, int height) {
        if (text.length() > 0 && !com.google.common.base.Strings.isNullOrEmpty(text)) {
            // The layer's callback syncs the adapters and style fields to that layer, then reopens
            // the dialog prefilled with its text. Confirming removes the old layer and calls
            // addText again, so the edited text is placed as a new layer and checked again.
            final TextLayer textLayer = new TextLayer(getActivity(), text, fontName, fontTypeface, textColor, borderColor, width, height, new EmptyResultCallback<TextLayer>() {
                @Override
                public void onSuccess(final TextLayer layer) {
                    colorAdapter.setSelectedColor(layer.getColor());
                    outlineColorAdapter.setSelectedColor(layer.getBorderColor());
                    fontAdapter.setSelectedFont(layer.getFontName());
                    onFontColor(layer.getColor());
                    onFontBorderColor(layer.getBorderColor());
                    onFontLoaded(layer.getFontName(), layer.getTypeface());
                    showTextInputDialog(layer.getText(), new EmptyResultCallback<EditText>() {

                        @Override
                        public void onSuccess(EditText result) {
                            super.onSuccess(result);
                            getDrawingListener().get().removeTextLayer(layer);
                            addText(result.getText().toString(), result.getWidth(), result.getHeight());
                        }
                    });
                }
            });

            // The layer is placed and redrawn before the check request, so the unchecked text
            // shows until the reply arrives.
            getDrawingListener().get().onTextTool(textLayer);
            getDrawingListener().get().redraw();

            //check text:
            ListenableFuture<CheckTextOnImageResponse> future;
            // FEED_POST_COMMENT uses the comment check, PROFILE_IMAGE and COVER_IMAGE both use the
            // profile check, and FEED_POST and every other caller use the post check.
            switch (caller){
                case FEED_POST:
                    future = textService.checkTextOnImagePost(text);
                    break;
                case FEED_POST_COMMENT:
                    future = textService.checkTextOnImageComment(text);
                    break;
                case PROFILE_IMAGE:
                    future = textService.checkTextOnImageProfile(text);
                    break;
                case COVER_IMAGE:
                    future = textService.checkTextOnImageProfile(text);
                    break;
                default:
                    future = textService.checkTextOnImagePost(text);
                    break;
            }
            // The loading indicator stays up for the length of the check; both the success and
            // failure paths clear it.
            setLoading(true);

            Futures.addCallback(future, new FutureCallback<CheckTextOnImageResponse>() {
                @Override
                public void onSuccess(CheckTextOnImageResponse result) {
                    onResponse(result);
                }

                public void onResponse(CheckTextOnImageResponse resp) {
                    com.google.common.base.Preconditions.checkNotNull(resp);
                    // The server's filtered text replaces whatever the user typed on the layer
                    // already on the canvas.
                    textLayer.setText(resp.getFiltered());
                    setLoading(false);
                }

                @Override
                public void onFailure(Throwable t) {
                    // On failure only the loading state is cleared, so the layer keeps the
                    // unchecked text.
                    setLoading(false);
                }
            }, MCExecutors.UI());
        }
    }

    @Override
    public void onKeyboardTab() {
        hideOptions();
        showTextInputDialog("", new EmptyResultCallback<EditText>() {
            @Override
            public void onSuccess(EditText result) {
                super.onSuccess(result);
                addText(result.getText().toString(), result.getWidth(), result.getHeight());
            }
        });
    }

    /**
     * OK and the edit text's keyboard action both pass the EditText itself to callback.onSuccess.
     * Cancel calls onError, and back or outside-touch cancellation calls neither. Every path hides
     * the soft keyboard 100 ms later through a main-looper handler instead of at once.
     */
    private void showTextInputDialog(String existingText, final ResultCallback<EditText> callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getCreateActivity(), GenericDialogs.getDialogThemeId());
        builder.setTitle(getCreateActivity().getString(R.string.please_enter_text));
        final JCEditText editText = new JCEditText(getCreateActivity());
        // The margin truncates after multiplying, but the minimum width truncates before
        // multiplying. For example, with tenDp at 27.5 px the margin is 82 px and the minimum
        // width is 27 * 6 = 162 px.
        int textMargin = (int) (getCreateActivity().getResources().getDimension(R.dimen.tenDp) * 3);
        editText.setMinWidth((int) getCreateActivity().getResources().getDimension(R.dimen.tenDp) * 6);
        editText.setGravity(Gravity.CENTER);
        editText.setTextColor(Color.BLACK);
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ((LinearLayout.LayoutParams) params).setMargins(textMargin, 0, textMargin, 0);
        editText.setLayoutParams(params);
        int padding = (int) getCreateActivity().getResources().getDimension(R.dimen.tenDp);
        editText.setPadding(padding, padding, padding, padding);

        RelativeLayout container = new RelativeLayout(getCreateActivity());
        ViewGroup.LayoutParams containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        container.setGravity(Gravity.CENTER);
        container.setLayoutParams(containerParams);
        container.addView(editText);
        editText.setText(existingText);
        builder.setView(container);
        final Handler handler = new Handler(Looper.getMainLooper());
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                // The EditText is hidden, not discarded; the callback still reads its text, width
                // and height.
                editText.setVisibility(View.INVISIBLE);
                dialog.dismiss();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideKeyboard();
                    }
                }, 100);
                callback.onSuccess(editText);
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                editText.setVisibility(View.INVISIBLE);
                dialog.dismiss();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideKeyboard();
                    }
                }, 100);
                callback.onError(new Exception("no string, user canceled"));
            }
        });
        // Fires on back or outside touch. It only schedules the keyboard hide, and the callback is
        // never told.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface arg0) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideKeyboard();
                    }
                }, 100);
            }
        });
        final AlertDialog dialog = builder.create();
        dialog.show();
        // Focus is requested after show() so the field exists in the window, and showKeyboard at
        // the end then forces the soft keyboard up.
        editText.requestFocus();
        // This keyboard action hands the text to the callback passed in, the same as OK.
        editText.setKeyboardListener(new VoidListener() {
            @Override
            public void onEvent() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideKeyboard();
                    }
                }, 100);
                editText.setVisibility(View.INVISIBLE);
                // Here the callback runs before dismiss, whereas OK dismisses first.
                callback.onSuccess(editText);
                dialog.dismiss();
            }
        });
        showKeyboard();
    }

    @Override
    public void onFontTab(boolean wasSelected) {
        hideKeyboard();
        if (wasSelected) {
            toggleOptions();
        } else {
            optionsContainer.setVisibility(View.VISIBLE);
            setPagerAdapter(fontAdapter);
            fontAdapter.updateSelection(pager);
        }
    }

    @Override
    public void onFontColourTab(boolean wasSelected) {
        hideKeyboard();
        if (wasSelected) {
            toggleOptions();
        } else {
            optionsContainer.setVisibility(View.VISIBLE);
            setPagerAdapter(colorAdapter);
            colorAdapter.updateSelection(pager);
        }
    }

    @Override
    public void onBackgroundColourTab(boolean wasSelected) {
        hideKeyboard();
        if (wasSelected) {
            toggleOptions();
        } else {
            optionsContainer.setVisibility(View.VISIBLE);
            setPagerAdapter(outlineColorAdapter);
            outlineColorAdapter.updateSelection(pager);
        }
    }

    public void toggleOptions() {
        // Only VISIBLE counts as shown, so a container that is GONE or INVISIBLE becomes VISIBLE.
        if (optionsContainer.getVisibility() == View.VISIBLE) {
            optionsContainer.setVisibility(View.GONE);
        } else {
            optionsContainer.setVisibility(View.VISIBLE);
        }
    }

    private void setPagerAdapter(BaseOptionAdapter colorAdapter) {
        // Accepts any BaseOptionAdapter despite the parameter name. The indicator is rebound on
        // every call so it tracks the new adapter's pages.
        pager.setAdapter(colorAdapter);
        pageIndicator.setViewPager(pager);
    }

    private void hideKeyboard() {
        inputMethodManager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
    }

    private void showKeyboard() {
        // This toggles rather than shows, so calling it while the keyboard is already up can hide
        // it.
        inputMethodManager.toggleSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), InputMethodManager.SHOW_FORCED, 0);
    }

    @Override
    public void onFontLoaded(String fontId, final Typeface typeface) {
        fontTypeface = typeface;
        fontName = fontId;

        Optional<DrawingViewListener> dVL = getDrawingListener();

        if (dVL.isPresent()) {

            Optional<TextToolListener> tL = dVL.get().getSelectedTool();
            if (tL.isPresent()) {
                tL.get().onTypeface(fontTypeface);
            }

            dVL.get().redraw();
        }
    }

    @Override
    public void onFontColor(int fontColor) {
        textColor = fontColor;

        Optional<DrawingViewListener> dVL = getDrawingListener();

        if (dVL.isPresent()) {

            Optional<TextToolListener> tL = dVL.get().getSelectedTool();
            if (tL.isPresent()) {
                tL.get().onTextColor(fontColor);
            }

            dVL.get().redraw();
        }
    }

    @Override
    public void onFontBorderColor(int color) {
        borderColor = color;

        Optional<DrawingViewListener> dVL = getDrawingListener();

        if (dVL.isPresent()) {

            Optional<TextToolListener> tL = dVL.get().getSelectedTool();
            if (tL.isPresent()) {
                tL.get().onBorderColor(color);
            }

            dVL.get().redraw();
        }
    }

    @Override
    public void onFontReset() {
        borderColor = 0;

        Optional<DrawingViewListener> dVL = getDrawingListener();

        if (dVL.isPresent()) {

            Optional<TextToolListener> tL = dVL.get().getSelectedTool();
            if (tL.isPresent()) {
                tL.get().onBorderColor(borderColor);
            }

            dVL.get().redraw();
        }
    }

    /**
     * Also redraws the canvas through redraw when a drawing listener exists.
     */
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            // The loading overlay belongs to the create activity, so this needs the fragment to be
            // attached.
            getCreateActivity().showLoading();
        } else {
            getCreateActivity().hideLoading();
        }

        Optional<DrawingViewListener> dVL = getDrawingListener();

        if (dVL.isPresent()) {
            dVL.get().redraw();
        }

    }

    public void hideOptions() {
        optionsContainer.setVisibility(View.GONE);
    }

    public boolean isOptionsVisible() {
        // An INVISIBLE container counts as not visible here, matching toggleOptions.
        return optionsContainer.getVisibility() == View.VISIBLE;
    }

    public void setCaller(ECreateCaller caller) {
        // Only affects later addText calls; text already placed keeps the check result it got.
        this.caller = caller;
    }
}
