/*
 * Lets the user pick a profile avatar from the cached avatar list, in one of two layouts chosen by
 * the "OPEN_MODE" intent extra. onCreate builds the layout and the grid tap handling, and onStart
 * attaches a fresh adapter over the shared avatars list. onResume loads the current user and then
 * the cached avatars, and onStop detaches the adapter again. Grid taps and the first-avatar
 * preselect write selectedStickerId, which the Go button in signup mode, or any menu item in edit
 * mode, later saves. Edit mode can also save a created image from onActivityResult.
 */
package com.jalromex.popjam.ui.new_structure.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.common.base.Optional;
import com.google.common.base.Strings;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.jalromex.jellychat.StickerId;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing;
import com.jalromex.popjam.server.new_structure.requests.stickers.DownloadContentRequest;
import com.jalromex.popjam.server.new_structure.server_helper.CurrentUser;
import com.jalromex.popjam.ui.custom.a.OpeningHoursClickListener;
import com.jalromex.popjam.ui.custom.views.buttons.MCButton;
import com.jalromex.popjam.ui.custom.views.buttons.MCIconButton;
import com.jalromex.popjam.ui.custom.views.dialogs.LoadingDialogs;
import com.jalromex.popjam.ui.new_structure.activity.create.CreateActivity;
import com.jalromex.popjam.ui.new_structure.adapters.AvatarArrayAdapter;
import com.jalromex.popjam.ui.new_structure.adapters.cells.avatar.AvatarItem;
import com.jalromex.popjam.ui.new_structure.enums.ECreateCaller;
import com.jalromex.popjam.ui.new_structure.listeners.BooleanListener;
import com.jalromex.popjam.ui.signup.JCLoginState;
import com.jalromex.popjam.utils.AppPreferences;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.superawesome.popjamapac.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class SelectAvatarActivity extends JCActivity {
    /**
     * Backs the adapter and is refilled in place on every load, so the adapter keeps the same list
     * and grid positions index straight into it.
     */
    private final List<AvatarItem> avatars = new ArrayList<>();

    /**
     * Stays absent until the user taps an avatar or the first one is preselected. Marking the
     * already saved avatar does not set it, so in that case nothing is saved.
     */
    private Optional<StickerId> selectedStickerId = Optional.absent();

    private AvatarArrayAdapter adapter;
    private GridView avatarGrid;
    private ProgressDialog progressDialog;

    private Mode mode;

    /**
     * Mode is an enum, so it travels as a Serializable extra that onCreate reads back.
     */
    public static void startEditAvatar(Context context) {
        Intent i = new Intent(context, SelectAvatarActivity.class);
        i.putExtra("OPEN_MODE", Mode.EDIT);
        context.startActivity(i);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mode = (Mode) getIntent().getSerializableExtra("OPEN_MODE");

        // A missing extra leaves mode null, which fails this test and gives the signup layout,
        // just as SIGNUP does.
        if (mode == Mode.EDIT) {
            setContentView(R.layout.activity_edit_avatar);
            setTitleText(getString(R.string.edit_avatar));
            MCIconButton createOwn = (MCIconButton) findViewById(R.id.mCreateYourOwn);
            createOwn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Request code 500 is the one onActivityResult checks to take the created
                    // image.
                    CreateActivity.launchWithGallery(SelectAvatarActivity.this, 500, ECreateCaller.PROFILE_IMAGE, false);
                }
            });
        } else {
            setContentView(R.layout.activity_edit_avatar_signup);
            setTitleText(getString(R.string.choose_your_profile_picture));
            Eventing.INSTANCE.onboardStep(1);
            hideActionBarContent();

            TextView description = (TextView) findViewById(R.id.mChangePicText);
            description.setText(R.string.choose_an_avatar);

            MCButton go = (MCButton) findViewById(R.id.mGo);
            go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDoneClicked(view);
                }
            });
        }

        avatarGrid = (GridView) findViewById(R.id.mAvatarGrid);
        avatarGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every mark is cleared before the tapped one is set, so at most one avatar shows
                // as selected.
                for (AvatarItem avatar : avatars) {
                    avatar.setSelected(false);
                }
                avatars.get(position).setSelected(true);
                adapter.notifyDataSetChanged();
                selectedStickerId = Optional.of(avatars.get(position).getStickerId());
            }
        });
    }

    private void onDoneClicked(View view) {
        // With nothing selected, the saved avatar is left unchanged.
        if (selectedStickerId.isPresent()) {
            CurrentUser.saveAvatar(this, selectedStickerId.get(), false);
        }

        // The flow goes on only when the open-status check calls back; the activity finishes in
        // finishOnboarding, not here.
        OpeningHoursClickListener.checkOpenStatus(new BooleanListener() {
            @Override
            public void onBoolean(boolean isOpen) {
                finishOnboarding(isOpen);
            }
        });
    }

    private void finishOnboarding(boolean isOpen) {
        // When open, the user moves to the tutorial state; when closed, straight to logged in.
        // Either way this screen finishes.
        if (isOpen) {
            JCApp.getLoginState(SelectAvatarActivity.this).handleLoginState(JCLoginState.LoginState.SHOW_TUTORIAL, SelectAvatarActivity.this);
        } else {
            JCApp.getLoginState(SelectAvatarActivity.this).handleLoginState(JCLoginState.LoginState.LOGGED_IN, SelectAvatarActivity.this);
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new loading dialog is created on every resume, and only loadAvatars' callbacks dismiss
        // it.
        progressDialog = LoadingDialogs.createLoadingDialog(this);

        // The user is fetched on the pool. Its value is not used: success only gates the avatar
        // load, and failure finishes the activity.
        ListenableFuture<JCUser> userLoad = MCExecutors.pool().submit(new Callable<JCUser>() {
            @Override
            public JCUser call() throws Exception {
                return CurrentUser.get();
            }
        });

        // directExecutor runs the callback on whichever thread completes the future, so
        // loadAvatars may start off the UI thread. Its own callback is delivered through
        // MCExecutors.UI().
        Futures.addCallback(userLoad, new FutureCallback<JCUser>() {
            @Override
            public void onSuccess(JCUser result) {
                loadAvatars();
            }

            @Override
            public void onFailure(Throwable t) {
                finish();
            }
        }, MoreExecutors.directExecutor());
    }

    private void loadAvatars() {
        ListenableFuture<List<AvatarItem>> avatarFuture = new DownloadContentRequest(this)
                .readCache();

        Futures.addCallback(avatarFuture, new FutureCallback<List<AvatarItem>>() {
            @Override
            public void onSuccess(List<AvatarItem> loadedAvatars) {
                // Clearing first keeps a repeated onResume from adding the avatars twice.
                avatars.clear();
                // "grumpy" and "gundam" avatars are not offered
                for (int i = loadedAvatars.size() - 1; i >= 0; i--) {
                    // The loop runs from the end so a removal never shifts an unchecked element.
                    // For [a, grumpy1, grumpy2] it removes index 2, then index 1, and keeps a; a
                    // forward loop would skip grumpy2. The match is a substring test on imageUrl.
                    if (loadedAvatars.get(i).imageUrl.contains("grumpy") || loadedAvatars.get(i).imageUrl.contains("gundam")) {
                        loadedAvatars.remove(i);
                    }
                }
                avatars.addAll(loadedAvatars);
                // Compares the saved avatar id with each sticker id value and marks only the first
                // match. A null or unmatched value marks nothing here.
                String currentAvatar = AppPreferences.getAvatar(SelectAvatarActivity.this);
                for (AvatarItem avatarItem : avatars) {
                    if (avatarItem.getStickerId().getValue().equals(currentAvatar)) {
                        avatarItem.setSelected(true);
                        break;
                    }
                }

                // no avatar saved yet: preselect the first one
                if (Strings.isNullOrEmpty(currentAvatar) && !avatars.isEmpty()) {
                    // Unlike the match above, this also sets selectedStickerId, so pressing Go in
                    // signup saves the first avatar even without a tap.
                    avatars.get(0).setSelected(true);
                    selectedStickerId = Optional.of(avatars.get(0).getStickerId());
                }

                adapter.notifyDataSetChanged();
                // The dialog may be null or already closed when the cache result arrives.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }, MCExecutors.UI());
    }

    @Override
    protected void onStart() {
        super.onStart();

        // onStart runs before onResume, so the adapter exists before the avatar load calls
        // notifyDataSetChanged.
        adapter = new AvatarArrayAdapter(this, avatars);
        avatarGrid.setAdapter(adapter);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // The grid stays detached while stopped, and the next onStart builds a new adapter over
        // the same list.
        avatarGrid.setAdapter(null);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request 500 is handled. Its image bytes and photo flag are
        // saved, then the screen closes through onBackPressed.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 500) {
                byte[] creationImage = data.getByteArrayExtra("CREATION_IMAGE");
                boolean usedPhotoOnCreation = data.getBooleanExtra("CREATION_PHOTO_ON_IMAGE", false);
                CurrentUser.saveAvatar(this, creationImage, usedPhotoOnCreation);

                onBackPressed();
            }
        }
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        if (mode == Mode.EDIT) {
            // Only edit mode gets the Accept item, always shown as a checkmark; returning true
            // displays the menu in both modes.
            MenuItem acceptItem = menu.add(Menu.NONE, Menu.NONE, Menu.NONE, "Accept");
            acceptItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            acceptItem.setIcon(R.drawable.ico_hdr_checkmark);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // In edit mode any selected item saves the current selection, if there is one, and goes
        // back. In signup mode items are consumed with no effect.
        if (mode == Mode.EDIT) {
            if (selectedStickerId.isPresent()) {
                CurrentUser.saveAvatar(this, selectedStickerId.get(), false);
            }
            onBackPressed();
        }
        return true;
    }

    /**
     * Only EDIT is ever tested, so SIGNUP and a missing mode behave alike.
     */
    public enum Mode {
        SIGNUP,
        EDIT
    }

}
