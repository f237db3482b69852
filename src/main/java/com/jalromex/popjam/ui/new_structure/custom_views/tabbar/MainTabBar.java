/*
 * Bottom navigation bar with four PopTabBarButton tabs (feed, discover, alerts, me) and a create
 * button that opens and closes a panel of draw, challenge and filter buttons. Tab clicks come back
 * through onTabSelected, which moves the highlight and forwards the tab to an optional
 * TabListener. The draw, challenge and filter buttons each first close the panel by clicking the
 * create button. Draw then forwards CREATE; challenge fetches game challenges and shows a dialog;
 * filter checks feature access before forwarding USE_FILTERS. For challenge and filter the create
 * button stays disabled until that work ends. setShadowDimView must be called before the create
 * button is clicked, because onClick animates that view.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.tabbar;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.google.common.base.Optional;
import com.google.common.util.concurrent.Futures;
import com.jalromex.jellychat.GetGameChallengesResponse;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestCallback;
import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing;
import com.jalromex.popjam.ui.custom.views.dialogs.GenericDialogs;
import com.jalromex.popjam.ui.custom.views.dialogs.LoadingDialogs;
import com.jalromex.popjam.ui.new_structure.dialogs.ChallengeSpinWheelDialog;
import com.jalromex.popjam.ui.new_structure.dialogs.ChallengeStartGameDialog;
import com.jalromex.popjam.ui.new_structure.enums.MainTab;
import com.jalromex.popjam.ui.new_structure.listeners.TabListener;
import com.jalromex.popjam.ui.new_structure.models.UiConfig;
import com.jalromex.popjam.ui.new_structure.utils.FeatureRestriction;
import com.jalromex.popjam.ui.new_structure.utils.sound.SoundPlayer;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.superawesome.popjamapac.R;

import org.json.JSONObject;

/**
 * 
 * The application main tab bar
 * 
 */
public final class MainTabBar extends RelativeLayout implements View.OnClickListener, TabListener {

    /**
     * Starts at FEED, and setupListeners highlights it during construction; CREATE never becomes
     * the current tab.
     */
    private MainTab tabSel = MainTab.FEED;
    private Optional<TabListener> tabListener = Optional.absent();
    private final PopTabBarButton feedButton;
    private final PopTabBarButton discoverButton;
    private final ImageButton createButton;
    private final PopTabBarButton alertsButton;
    private final PopTabBarButton meButton;
    private View challengeAndDrawView;
    private View challengeAndDrawBgCreate;
    private View challengeAndDrawBgView;
    private ImageButton drawingButton;
    private ImageButton challengeButton;
    private ImageButton useFilterButton;
    private View useFilterView;

    private View shadowDimView;
    private final SoundPlayer soundPlayer;

    private boolean tutorialMode;

    public MainTabBar(Context context) {
        this(context, null);
    }

    public MainTabBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: initViews inflates the layout before the buttons are looked up, and
     * setupListeners needs those buttons. The sound player is only used on touch, after
     * construction.
     */
    public MainTabBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
        feedButton = (PopTabBarButton) findViewById(R.id.mFeedButton);
        discoverButton = (PopTabBarButton) findViewById(R.id.mDiscoverButton);
        createButton = (ImageButton) findViewById(R.id.mCreateButton);
        alertsButton = (PopTabBarButton) findViewById(R.id.mAlertsButton);
        meButton = (PopTabBarButton) findViewById(R.id.mMeButton);
        setupListeners();
        soundPlayer = new SoundPlayer(context, new int[]{R.raw.pjpop1, R.raw.pjpop2});
    }

    public void setShadowDimView(View view) {
        shadowDimView = view;
        shadowDimView.setAlpha(0);
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.apac_pop_nav_tab_layout, this, true);
        challengeAndDrawView = findViewById(R.id.mChallengeAndDrawView);
        challengeAndDrawBgCreate = findViewById(R.id.mChallengeAndDrawBgCreate);
        challengeAndDrawBgView = findViewById(R.id.mChallengeAndDrawBgView);
        drawingButton = (ImageButton) findViewById(R.id.mDrawingButton);
        challengeButton = (ImageButton) findViewById(R.id.mChallengeButton);
        useFilterButton = (ImageButton) findViewById(R.id.mUseFilterButton);
        useFilterView = findViewById(R.id.mUseFilterView);
        // stretch the challenge and draw background to the full screen width
        challengeAndDrawBgView.getLayoutParams().width = getResources().getDisplayMetrics().widthPixels;
        challengeButton.setOnClickListener(this);
        drawingButton.setOnClickListener(this);
        useFilterButton.setOnClickListener(this);
        Optional<UiConfig> configOptional = Optional.fromNullable(JCApp.getGeoConfigManager(getContext()).loadFeatureFlags());
        // The filter entry is made visible only when feature flags loaded and isBtnCamera is true;
        // otherwise it keeps the visibility from the layout.
        if (configOptional.isPresent() && configOptional.get().isBtnCamera()) {
            useFilterView.setVisibility(View.VISIBLE);
        }
    }

    private void setupListeners() {
        feedButton.setTabClick(this);
        discoverButton.setTabClick(this);
        alertsButton.setTabClick(this);
        meButton.setTabClick(this);

        setTabSelected(tabSel, true);
        createButton.setOnClickListener(this);
        // The touch listener only plays sounds; onCreateButtonTouch returns false, so the touch is
        // not consumed and the click still reaches onClick.
        createButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return onCreateButtonTouch(view, motionEvent);
            }
        });
    }

    private boolean onCreateButtonTouch(View v, MotionEvent m) {

        switch (m.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Press plays pop2 at once, and release plays pop1 after 50 ms.
                soundPlayer.play(R.raw.pjpop2);
                break;
            case MotionEvent.ACTION_UP:
                soundPlayer.playDelayed(R.raw.pjpop1, 50L);
                break;
        }

        return false;
    }

    public MainTab getTabSel() {
        return tabSel;
    }

    /**
     * Only stores the value; it does not move the highlight, so the bar can show a different tab
     * than tabSel until the next onTabSelected.
     */
    public void setTabSel(MainTab tabSel) {
        this.tabSel = tabSel;
    }

    /**
     * @param newTab
     *            Tab we want to show
     */
    @Override
    public void onTabSelected(MainTab newTab) {
        // if we're going to a new tab, reset the old one
        if (newTab != tabSel && newTab != MainTab.CREATE) {
            // The listener below is told even when the tab does not change; tapping feed while on
            // feed forwards FEED with no highlight change, and CREATE is forwarded without
            // touching the highlight.
            setTabSelected(tabSel, false);
            setTabSelected(newTab, true);
            tabSel = newTab;
        }
        if (tabListener.isPresent()) {
            tabListener.get().onTabSelected(newTab);
        }
    }

    /**
     * Returns null for any tab not listed, such as USE_FILTERS, and callers wrap the result in
     * Optional.fromNullable.
     */
    private View getTabView(MainTab tab) {
        View v = null;
        switch (tab) {
            case FEED:
                v = feedButton;
                break;

            case DISCOVER:
                v = discoverButton;
                break;

            case CREATE:
                v = createButton;
                break;

            case ALERTS:
                v = alertsButton;
                break;

            case PROFILE:
                v = meButton;
                break;
        }
        return v;
    }

    private void setTabSelected(MainTab tab, boolean selected) {
        Optional<View> v = Optional.fromNullable(getTabView(tab));
        if (v.isPresent()) {
            v.get().setSelected(selected);
        }
    }

    /**
     * Only PopTabBarButton tabs show counts; CREATE maps to an ImageButton and is ignored, as are
     * unmapped tabs.
     */
    public void setTabNotification(MainTab tab, int notificationCount) {
        Optional<View> v = Optional.fromNullable(getTabView(tab));
        if (v.isPresent()) {
            if (v.get() instanceof PopTabBarButton) {
                ((PopTabBarButton) v.get()).setNotification(notificationCount);
            }
        }
    }

    public void setTabListener(TabListener tl) {
        tabListener = Optional.of(tl);
    }

    /**
     * In tutorial mode every button except feed is disabled.
     */
    public void setTutorialMode(boolean enabled) {
        tutorialMode = enabled;
        setTabButtonsEnabled(!tutorialMode);
    }

    /**
     * The feed button is left out, so it stays usable whatever is passed.
     */
    public void setTabButtonsEnabled(boolean enabled) {
        createButton.setEnabled(enabled);
        discoverButton.setEnabled(enabled);
        alertsButton.setEnabled(enabled);
        meButton.setEnabled(enabled);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Frees the sound player's resources when the bar leaves the window.
        soundPlayer.release();
    }

    @Override
    public void onClick(View v) {
        if (v == createButton) {
            // The panel's visibility is the open/closed state: if it is showing, this click closes
            // it and swaps back to the create icon; otherwise it opens it with the close icon and
            // fades the dim view in.
            if (challengeAndDrawBgView.getVisibility() == View.VISIBLE) {
                createButton.setImageResource(R.drawable.home_create_button_state);
                challengeAndDrawBgCreate.setVisibility(View.VISIBLE);
                challengeAndDrawBgView.setVisibility(View.GONE);
                shadowDimView.animate().alpha(0).setDuration(100).start();
                shadowDimView.setVisibility(View.GONE);
            }
            else {
                createButton.setImageResource(R.drawable.home_close_button_state);
                challengeAndDrawBgCreate.setVisibility(View.GONE);
                challengeAndDrawBgView.setVisibility(View.VISIBLE);
                shadowDimView.animate().alpha(1).setDuration(100).start();
                shadowDimView.setVisibility(View.VISIBLE);
            }
            // The event is logged on both open and close.
            Eventing.INSTANCE.createButtonClicked();

        } else if (v == drawingButton) {
            // Clicking the create button toggles the panel, which closes it when it is open.
            clickCreateButton();
            if (tabListener.isPresent()) {
                tabListener.get().onTabSelected(MainTab.CREATE);
            }
        } else if (v == challengeButton) {
            // Disabled until the loading dialog is dismissed; its dismiss listener, set in
            // getGameChallenges, enables it again.
            createButton.setEnabled(false);
            clickCreateButton();
            getGameChallenges();
        } else if (v == useFilterButton) {
            createButton.setEnabled(false);
            clickCreateButton();
            Eventing.INSTANCE.videoEvent("camera_button_clicked", new JSONObject());
            startFilterFlow();
        }
    }

    public boolean isChallengeAndDrawOpen() {
        return challengeAndDrawBgView.getVisibility() == View.VISIBLE;
    }

    public void clickCreateButton() {
        createButton.performClick();
    }

    private void getGameChallenges() {
        final ProgressDialog dialog = LoadingDialogs.createLoadingDialog(getContext());
        // Callbacks run on the UI executor, so they can show dialogs. One challenge opens the
        // start-game dialog, several open the spin wheel, and an unset or empty list shows
        // nothing. Every path dismisses the loading dialog, which re-enables the create button.
        Futures.addCallback(JCApp.getThriftClient().getGameChallenges(), new RequestCallback<GetGameChallengesResponse>() {

            @Override
            public void onSuccess(GetGameChallengesResponse result) {
                handleChallengeResponse(result);
            }

            public void handleChallengeResponse(GetGameChallengesResponse result) {
                if (result.isSetGameChallenges() && !result.getGameChallenges().isEmpty()) {
                    if (result.getGameChallenges().size() == 1) {
                        ChallengeStartGameDialog.INSTANCE.showChallengeStartGameDialog(getContext(), result
                                .getGameChallenges().get(0));
                    } else {
                        ChallengeSpinWheelDialog.INSTANCE.showChallengeSpinWheelDialog(getContext(), result
                                .getGameChallenges());
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Throwable t) {
                // The loading dialog is dismissed before the error alert, which shows the
                // failure's localized message.
                super.onFailure(t);
                dialog.dismiss();
                GenericDialogs.showAlertDialog(
                        getContext(), getContext().getString(R.string.add_email_bad_title),
                        t.getLocalizedMessage());
            }
        }, MCExecutors.UI());
        // Dismissing the loading dialog on any path, including failure, runs
        // onChallengeDialogDismissed and re-enables the create button.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                onChallengeDialogDismissed(dialogInterface);
            }
        });
    }

    private void onChallengeDialogDismissed(DialogInterface dialogInterface) {
        createButton.setEnabled(true);
    }

    public boolean isTutorialMode() {
        return tutorialMode;
    }

    /**
     * Unlock, locked and error all close the loading dialog and re-enable the create button.
     * Only unlock moves on to the filters tab.
     */
    private void startFilterFlow() {

        // No dismiss listener is used here, so each of the three callbacks re-enables the create
        // button itself.
        final ProgressDialog dialog = LoadingDialogs.createLoadingDialog(getContext());
         FeatureRestriction.checkFeatureAccess(getContext(),
         FeatureRestriction.FEATURE.FILTERS,
         true, new FeatureRestriction.UnlockCallback() {
        @Override
         public void onUnlocked() {
         dialog.dismiss();
         createButton.setEnabled(true);
         if (tabListener.isPresent()) {
             tabListener.get().onTabSelected(MainTab.USE_FILTERS);
             }
         }

             @Override
             public void onLocked() {
                 dialog.dismiss();
                 createButton.setEnabled(true);
             }

             @Override
             public void onError() {
                 dialog.dismiss();
                 createButton.setEnabled(true);
             }
        });

    }
}
