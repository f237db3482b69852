/*
 * Shows another user's profile inside a ProfileTabsFragment and offers report and block actions
 * from a popup menu. The static openProfile overloads are the entry points. The JCUser overload
 * stops during the tutorial, for users with no User record, and for the logged-in user. The UserId
 * overload then fetches the User from the server and starts this activity with a serialized JCUser
 * under "JC_USER". The user field is shared state: onCreate reads it from the intent, and onResume
 * and each options-menu tap overwrite it with a fresh copy from JCUserCache. Report and block
 * requests read whatever copy is current when they run.
 */
package com.jalromex.popjam.ui.new_structure.activity.profile;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import app.logging.AppLogger;

import com.google.common.base.Optional;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.jalromex.jellychat.BlockRequestResponse;
import com.jalromex.jellychat.ReportUserResponse;
import com.jalromex.jellychat.User;
import com.jalromex.jellychat.UserId;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.contact_book.JCUserCache;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestCallback;
import com.jalromex.popjam.server.new_structure.requests.eventing.UserFollowedUnfollowedTaxonomy;
import com.jalromex.popjam.server.new_structure.requests.users.relationships.RelationshipLoader;
import com.jalromex.popjam.server.new_structure.server_helper.CurrentUser;
import com.jalromex.popjam.server.new_structure.subscribers.CallbackSubscriber;
import com.jalromex.popjam.ui.new_structure.activity.JCActivity;
import com.jalromex.popjam.ui.new_structure.adapters.model.UserRelationshipController;
import com.jalromex.popjam.ui.new_structure.custom_views.ui.AnchoredPopupMenu;
import com.jalromex.popjam.ui.new_structure.fragments.profile.ProfileTabsFragment;
import com.jalromex.popjam.ui.signup.JCLoginState;
import com.jalromex.popjam.ui.custom.views.dialogs.GenericDialogs;
import com.jalromex.popjam.ui.custom.views.dialogs.LoadingDialogs;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.superawesome.popjamapac.R;

import java.util.Map;

import rx.Observable;

public class FriendProfileActivity extends JCActivity {

    /**
     * Reassigned by the refresh callbacks in onResume and onOptionsItemSelected, which run on the
     * executor from MCExecutors.UI(). A refresh that fails leaves the previous value in place.
     */
    JCUser user;

    /**
     * Kept so the block flow can push the user back into the fragment through updateUser.
     */
    ProfileTabsFragment profileFragment;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_profile);

        // openProfile writes this extra under the same "JC_USER" key; when the extra is absent the
        // cast yields null.
        user = (JCUser) getIntent().getSerializableExtra("JC_USER");

        if (user == null) {
            AppLogger.log("No user.. we are done here!");
            finish();
        } else {
            setTitleWithUser(user.getName(), user);
        }

        // On first creation the fragment is built and added. After recreation the fragment manager
        // has already restored it, so it is looked up by container id rather than added a second
        // time. commitAllowingStateLoss lets the add go through even if state was already saved.
        if (savedInstanceState == null) {
            profileFragment = ProfileTabsFragment.newInstance(user);
            getSupportFragmentManager().beginTransaction().add(R.id.container, profileFragment)
                    .commitAllowingStateLoss();
        } else {
            profileFragment = (ProfileTabsFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.container);
        }
    }

    @Override
    protected final void onResume() {
        super.onResume();
        // Refetches the user each time the activity comes back to the foreground. Only a
        // successful result replaces the field; failures go to RequestCallback's own handling.
        Futures.addCallback(JCUserCache.refreshUser(user.getUserId()), new RequestCallback<JCUser>() {

            @Override
            public void onSuccess(JCUser result) {
                user = result;
            }
        }, MCExecutors.UI());
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Adds one item with id 0 that always shows in the action bar. Because a tap on it is not
        // android.R.id.home, it falls through to the popup menu in onOptionsItemSelected.
        MenuItem optionsItem = menu.add(0, 0, 0, "Options");
        optionsItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        optionsItem.setIcon(R.drawable.ico_prfl_report);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // When the activity is going away or no item is given, it returns true without doing
        // anything.
        if (isFinishing() || wasDestroyed() || item == null) {
            return true;
        }
        // The up/home button is left to the base class.
        if (item.getItemId() == android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        // Starts a background fetch of the user while the menu opens. The result replaces the
        // field only once it arrives, so an action picked before then uses the previous copy.
        Futures.addCallback(JCUserCache.fetchUser(user.getUser().getUserId()),
                new RequestCallback<JCUser>() {
                    @Override
                    public void onSuccess(JCUser result) {
                        user = result;
                    }
                }, MCExecutors.UI());
        // The popup is anchored to the R.id.menuAnchor view, not to the toolbar item that was
        // tapped.
        AnchoredPopupMenu menu = new AnchoredPopupMenu(this, findViewById(R.id.menuAnchor), false);
        menu.setOnMenuItemClickListener(this::handleMenuItem);
        menu.inflate(R.menu.friend_profile_menu);
        menu.show();
        return true;
    }

    /**
     * Items are matched by title text against string resources, not by id, so a title that matches
     * neither string does nothing. Returns false in every case.
     */
    private boolean handleMenuItem(MenuItem item) {
        if (item.getTitle().equals(getString(R.string.report_user))) {
            showReportDialog();
        } else if (item.getTitle().equals(getString(R.string.block_user))) {
            showBlockDialog();
        }
        return false;
    }

    private void showReportDialog() {
        // Only the positive button leads to the report request in onReportConfirmed.
        GenericDialogs.showDialog(this, 30, (di,i) -> onReportConfirmed(di, i));
    }

    private void onReportConfirmed(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // Sends the report with the fixed report_user_message text. On success, a short toast
            // confirms it unless the activity is finishing.
            Futures.addCallback(getRequestService().reportUser(user.getUser().getUserId(),
                            getString(R.string.report_user_message)),
                    new RequestCallback<ReportUserResponse>() {
                        @Override
                        public void onSuccess(ReportUserResponse result) {
                            onReported(result);
                        }

                        public void onReported(ReportUserResponse result) {
                            if (!isFinishing()) {
                                Toast.makeText(FriendProfileActivity.this, R.string.user_reported,
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, MCExecutors.UI());
        }
    }

    private void showBlockDialog() {
        GenericDialogs.showDialog(this, 40,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            // Created before the requests start, and dismissed in both the success
                            // and the failure branch.
                            final ProgressDialog progressDialog =
                                    LoadingDialogs.createLoadingDialog(FriendProfileActivity.this);
                            // The two requests are chained. fetchRelationships produces a map, and
                            // transformAsync hands it to blockUser on the direct executor, meaning
                            // whichever thread completes the first future. The block result is
                            // then delivered to the callback on the UI executor, and a failure in
                            // either step reaches onFailure.
                            Futures.addCallback(Futures.transformAsync(
                                            new RelationshipLoader(FriendProfileActivity.this,
                                                    user.getUserId()).fetchRelationships(),
                                            this::blockUser, MoreExecutors.directExecutor()),
                                    new RequestCallback<BlockRequestResponse>() {
                                        @Override
                                        public void onSuccess(BlockRequestResponse result) {
                                            onBlocked(result);
                                        }

                                        public void onBlocked(BlockRequestResponse result) {
                                            progressDialog.dismiss();
                                            // Passes the current user field, the same JCUser that
                                            // blockUser built its controller from, so the fragment
                                            // redraws from it.
                                            profileFragment
                                                    .updateUser(user);
                                        }

                                        @Override
                                        public void onFailure(Throwable t) {
                                            // The base failure handling runs first; then the
                                            // dialog is closed and a generic error toast is shown.
                                            super.onFailure(t);
                                            progressDialog.dismiss();
                                            Toast.makeText(FriendProfileActivity.this,
                                                    getString(R.string.oops_something_went_wrong),
                                                    Toast.LENGTH_SHORT).show();
                                        }
                                    }, MCExecutors.UI());
                        }
                    }

                    // Builds a controller from the current user with the PROFILE taxonomy and
                    // returns its block future, typed with raw Map and ListenableFuture.
                    final ListenableFuture blockUser(
                                                                   final Map
                                                                           stringUserRelationshipMap) throws Exception {
                        UserRelationshipController controller =
                                new UserRelationshipController(user,
                                        UserFollowedUnfollowedTaxonomy.PROFILE);
                        return controller.blockUser(stringUserRelationshipMap);
                    }
                });
    }

    /**
     * Gate for opening a profile from a JCUser. For example, tapping your own avatar returns here
     * because isLoggedInUser is true, and nothing opens.
     */
    public static void openProfile(Context context, JCUser user) {
        if (JCApp.getLoginState(context).getLoginState()
                == JCLoginState.LoginState.SHOW_TUTORIAL) {
            // The user is in the middle of the on-boarding tutorial. Don't allow the navigation.
            return;
        }

        // Also returns when the JCUser wraps no User.
        if (user.getUser() == null || CurrentUser.isLoggedInUser(user.getUserId())) {
            return;
        }

        openProfile(context, user.getUserId());

    }

    public static void openProfile(Context context,
                                   UserId userId) {

        // Always asks the server for the User by id rather than reusing the given JCUser. The
        // activity starts only when a non-null User comes back; an error or a null result shows
        // the same not-found toast.
        Observable.from(JCApp.getThriftClient().getUser(userId))
                .subscribe(new CallbackSubscriber<User>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(context, "This user's profile cannot be found.",
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onValue(User user) {
                        if (Optional.fromNullable(user).isPresent()) {
                            Intent intent = new Intent(context, FriendProfileActivity.class);
                            // SINGLE_TOP makes Android reuse this activity when it is already on
                            // top of the stack instead of stacking a duplicate.
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("JC_USER", new JCUser(user));
                            context.startActivity(intent);
                        } else {
                            Toast.makeText(context, "This user's profile cannot be found.",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                });

    }
}
