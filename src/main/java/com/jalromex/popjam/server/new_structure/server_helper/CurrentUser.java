/*
 * Holds the logged-in user for the whole process in a single enum instance. The user is cached in
 * memory and persisted to a file under the app's files directory. get() reads memory first, then
 * the file, and otherwise starts a server fetch. Profile edits send the change to the server,
 * change the cached user and save the file. initialise must run before any method that touches the
 * file store or the files directory. The email address is loaded separately: null means it has not
 * been fetched yet.
 */
package com.jalromex.popjam.server.new_structure.server_helper;

import android.content.Context;

import com.google.common.base.Function;
import com.google.common.base.Optional;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.jalromex.jellychat.GetCurrentUserResponse;
import com.jalromex.jellychat.GetEmailAddressResponse;
import com.jalromex.jellychat.SelectedSticker;
import com.jalromex.jellychat.ServiceException;
import com.jalromex.jellychat.StickerId;
import com.jalromex.jellychat.User;
import com.jalromex.jellychat.UserId;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestCallback;
import com.jalromex.popjam.server.persistence.ThriftFileStore;
import com.jalromex.popjam.ui.custom.views.dialogs.GenericDialogs;
import com.jalromex.popjam.utils.AppPreferences;
import com.jalromex.popjam.utils.PopupTracker;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.jalromex.utils.file.AsyncFileWriter;

import app.logging.AppLogger;

import java.io.File;
import java.io.IOException;

import org.apache.commons.lang3.SerializationException;
import org.apache.thrift.TException;

public enum CurrentUser {
    INSTANCE;

    /**
     * Absent until a user is loaded from file or server. Cleared by logout.
     */
    private Optional<User> mUserOptional = Optional.absent();
    /**
     * Null until setEmail's request succeeds or setEmailAfterSubmitEmail runs. A successful fetch
     * never leaves it null.
     */
    private String mEmail = null;
    private File filesDir;
    private ThriftFileStore<User> mUserFileStore;

    /**
     * Sets the files directory and file store that get, logout and saveData depend on, then starts
     * the email fetch.
     */
    public static void initialise(Context context) {
        INSTANCE.filesDir = context.getFilesDir();
        INSTANCE.mUserFileStore = new ThriftFileStore<User>(new File(INSTANCE.filesDir + "/LOGGED_IN_USER"));
        setEmail();
    }

    /**
     * Clears the in-memory state and deletes the same LOGGED_IN_USER file that initialise opened,
     * so the next get() cannot reload the old user.
     */
    public static void logout() {
        INSTANCE.mUserOptional = Optional.absent();
        INSTANCE.mEmail = null;
        PopupTracker.INSTANCE.reset();
        new File(INSTANCE.filesDir + "/LOGGED_IN_USER").delete();
    }

    /**
     * Compares the id values rather than the User objects, so two separately loaded copies of the
     * same user still match.
     */
    public static boolean isLoggedInUser(User user) {
        return INSTANCE.mUserOptional.isPresent() && INSTANCE.mUserOptional.get().getUserId().getValue().equals(user.getUserId().getValue());
    }

    public static boolean isLoggedInUser(UserId user) {
        return INSTANCE.mUserOptional.isPresent() && INSTANCE.mUserOptional.get().getUserId().getValue().equals(user.getValue());
    }

    public static Optional<JCUser> getUserIfLoggedIn() {
        return INSTANCE.mUserOptional.transform(new Function<User, JCUser>() {
            @Override
            public JCUser apply(User user) {
                return new JCUser(user);
            }
        });
    }

    /**
     * A file record without a user id is treated as no user, so the cache stays absent.
     */
    public static JCUser get() {
        if (!INSTANCE.mUserOptional.isPresent()) {
            try {
                User user = new User();
                INSTANCE.mUserFileStore.load(user);
                if (user.getUserId() != null) {
                    INSTANCE.mUserOptional = Optional.of(user);
                }
            } catch (SerializationException e) {
                AppLogger.log("Cant get user from thrift serialisation", e);
            } catch (TException | IOException e) {
                e.printStackTrace();
            }
        }

        // refresh only starts an asynchronous request. Unless that request completes before the
        // next statement, the Guava Optional.get below throws IllegalStateException, so callers
        // need a user already in memory or saved in the file.
        if (!INSTANCE.mUserOptional.isPresent()) {
            refresh();
        }

        return new JCUser(INSTANCE.mUserOptional.get());
    }

    public static boolean isUserPresent() {
        return INSTANCE.mUserOptional.isPresent();
    }

    /**
     * The transformed future is not kept. The function runs on the thread that completes the
     * fetch, and it caches and saves the user only when the response has one set.
     */
    private static void refresh() {
        Futures.transform(JCApp.getThriftClient().fetchCurrentUser(), new Function<GetCurrentUserResponse, Boolean>() {
            @Override
            public Boolean apply(GetCurrentUserResponse getCurrentUserResponse) {
                if (getCurrentUserResponse.isSetUser()) {
                    INSTANCE.mUserOptional = Optional.of(getCurrentUserResponse.getUser());
                    try {
                        INSTANCE.mUserFileStore.save(getCurrentUserResponse.getUser());
                    } catch (IOException | TException e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }
        }, MoreExecutors.directExecutor());
    }


    /**
     * Unlike refresh, this always replaces the cached user with the response's user and saves it.
     * It also starts the email fetch if no email is known yet.
     */
    public static ListenableFuture<JCUser> updateCurrentUserFromToken() {
        ListenableFuture<GetCurrentUserResponse> fetchCurrentUserRequest = JCApp.getThriftClient().fetchCurrentUser();
        return Futures.transform(fetchCurrentUserRequest, new Function<GetCurrentUserResponse, JCUser>() {
            @Override
            public JCUser apply(GetCurrentUserResponse getCurrentUserResponse) {
                INSTANCE.mUserOptional = Optional.of(getCurrentUserResponse.getUser());
                try {
                    INSTANCE.mUserFileStore.save(getCurrentUserResponse.getUser());
                } catch (IOException | TException e) {
                    e.printStackTrace();
                }
                if (getEmail() == null) {
                    setEmail();
                }
                return new JCUser(getCurrentUserResponse.getUser());
            }
        }, MoreExecutors.directExecutor());
    }

    /**
     * The server update is not awaited. The image file is written on the disc executor, and the
     * user record is saved before the local avatar file name is set on the JCUser.
     */
    public static void saveAvatar(Context context, byte[] imageBytes, boolean containsPhoto) {
        JCUser currentUser = CurrentUser.get();

        AppPreferences.setAvatar(context, "");
        String fileName = currentUser.getLocalAvatarImageUri(context);
        JCApp.getThriftClient().updateProfileImage(imageBytes, containsPhoto);
        saveImageFile(fileName, imageBytes);
        saveData();
        currentUser.setAvatarImage(fileName);
    }

    /**
     * Stores the sticker id as the avatar preference and sets a "default"-pack sticker as the
     * profile image, both locally and on the server, before saving the user record.
     */
    public static void saveAvatar(Context context, StickerId stickerId, boolean isUltra) {
        JCUser currentUser = CurrentUser.get();

        AppLogger.log("Sending avatar selection to server");
        AppPreferences.setAvatar(context, stickerId.getValue());
        SelectedSticker selectedSticker = new SelectedSticker();
        selectedSticker.setStickerPackName("default");
        selectedSticker.setStickerId(stickerId.getValue());
        currentUser.setProfileImage(selectedSticker);
        JCApp.getThriftClient().updateProfileImage(selectedSticker);
        saveData();
    }

    public static void saveProfileBackground(Context context, byte[] backgroundBytes, boolean containsPhoto) {
        JCUser currentUser = CurrentUser.get();

        String fileName = currentUser.getLocalProfileImageUri(context);
        JCApp.getThriftClient().updateProfileBackground(backgroundBytes, containsPhoto);
        saveImageFile(fileName, backgroundBytes);
        saveData();
        currentUser.setProfileBackground(fileName);
    }

    /**
     * The bio is set locally, sent to the server without waiting for a reply, and then saved with
     * the user record.
     */
    public static void saveBio(String bio) {
        JCUser currentUser = CurrentUser.get();
        currentUser.setBio(bio);
        AppLogger.log("Sending bio to server");
        JCApp.getThriftClient().updateProfileBio(bio);

        saveData();
    }

    /**
     * Saves the cached user. Optional.get throws if no user is loaded, so callers first go through
     * get().
     */
    private static void saveData() {
        try {
            INSTANCE.mUserFileStore.save(INSTANCE.mUserOptional.get());
        } catch (IOException | TException e) {
            e.printStackTrace();
        }
    }

    /**
     * The write runs on the disc executor and returns before the file is on disk.
     */
    private static void saveImageFile(String fileName, byte[] imageBytes) {
        AsyncFileWriter asyncFileWriter = new AsyncFileWriter(MCExecutors.disc(), new File(fileName));
        asyncFileWriter.write(imageBytes, true);
    }

    public static boolean isUltraUser() {
        return INSTANCE.mUserOptional.isPresent() && INSTANCE.mUserOptional.get().isIsUltra();
    }

    public static boolean isCurrentUser(UserId id) {
        return INSTANCE.mUserOptional.isPresent() && id.getValue().equals(INSTANCE.mUserOptional.get().getUserId().getValue());
    }

    /**
     * Makes the same fetch as updateCurrentUserFromToken but changes no cached state, so it can be
     * used purely as a check.
     */
    public static ListenableFuture<JCUser> getCurrentUserFromToken() {
        ListenableFuture<GetCurrentUserResponse> fetchCurrentUserRequest = JCApp.getThriftClient().fetchCurrentUser();
        return Futures.transform(fetchCurrentUserRequest, new Function<GetCurrentUserResponse, JCUser>() {
            @Override
            public JCUser apply(GetCurrentUserResponse getCurrentUserResponse) {
                return new JCUser(getCurrentUserResponse.getUser());
            }
        }, MoreExecutors.directExecutor());
    }

    /**
     * Only failures matter here. A NullPointerException, or a ServiceException with userDisabled
     * set, shows dialog 19 on the UI executor. Other failures show nothing.
     */
    public static void checkIfCurrentUserSuspended(Context context) {
        Futures.addCallback(getCurrentUserFromToken(), new RequestCallback<JCUser>() {
            @Override
            public void onSuccess(JCUser currentUser) {
                // no need
            }
            @Override
            public void onFailure(Throwable e) {
                if (e instanceof NullPointerException) {
                    GenericDialogs.showDefaultDialog(context, 19);
                } else if (e instanceof ServiceException) {
                    ServiceException serviceException = ((ServiceException) e);
                    if (serviceException.isSetUserDisabled()) {
                        GenericDialogs.showDefaultDialog(context, 19);
                    }
                }
            }
        }, MCExecutors.UI());
    }

    public static void setEmail() {
        Futures.addCallback(JCApp.getThriftClient().getEmailAddress(), new RequestCallback<GetEmailAddressResponse>() {
            @Override
            public void onSuccess(GetEmailAddressResponse getEmailAddressResponse) {
                // A missing address is stored as an empty string rather than null, so
                // updateCurrentUserFromToken's null check does not fetch it again.
                if (getEmailAddressResponse.getEmailAddress() == null) {
                    CurrentUser.INSTANCE.mEmail = "";
                } else {
                    CurrentUser.INSTANCE.mEmail = getEmailAddressResponse.getEmailAddress();
                }
            }
        }, MCExecutors.UI());
    }

    /**
     * Sets the address directly with no server request, for use after the user has submitted one.
     */
    public static void setEmailAfterSubmitEmail(String email) {
        INSTANCE.mEmail = email;
    }

    public static String getEmail() {
        return INSTANCE.mEmail;
    }
}
