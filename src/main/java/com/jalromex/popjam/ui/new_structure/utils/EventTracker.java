/*
 * Static helpers that act on an image or a post. They save image bytes to the public Pictures
 * folder, to the avatar or to the profile background, copy a post's share link to the clipboard,
 * and write a small text file to external storage. Each helper confirms with a dialog or a toast,
 * and logs write errors without rethrowing them. A gallery save also calls writeDataFile with the
 * stored register count, but only when the geo config's feature limit is above zero.
 */
package com.jalromex.popjam.ui.new_structure.utils;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import com.jalromex.jellychat.FeedItemId;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.ServerConfig;
import com.jalromex.popjam.server.new_structure.enums.Environments;
import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing;
import com.jalromex.popjam.server.new_structure.server_helper.CurrentUser;
import com.jalromex.popjam.ui.custom.views.dialogs.GenericDialogs;
import com.jalromex.popjam.utils.AppPreferences;
import com.jalromex.popjam.utils.DebugLog;
import com.superawesome.popjamapac.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public final class EventTracker {

    /**
     * Writes imageData as a timestamped JPEG under Pictures/PopJam, then indexes it, shows dialog
     * 41 and records the event. A failed write is logged, and the scan, dialog and event are
     * skipped.
     */
    public static void saveImageToGallery(Context context, byte[] imageData, boolean isCreation) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/PopJam");
        file.mkdirs();
        // Naming the file by the current millisecond time keeps successive saves from overwriting
        // each other.
        File image = new File(file, System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(image);
            fos.write(imageData);
        } catch (Exception e) {
            DebugLog.logError("JCShareHelper", "error", e);
            // The finally block still runs after this return, so the stream is closed before
            // leaving.
            return;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e) {
                DebugLog.logError("JCShareHelper", "error closing", e);
            }
        }
        // Asking the media scanner to index the new path is what makes the image show up in
        // gallery apps; no MIME type or completion callback is given.
        MediaScannerConnection.scanFile(context,
                new String[]{image.getAbsolutePath()}, null,
                null);
        // The shared no-op listener means a click on this dialog triggers no further code.
        GenericDialogs.showDialog(context, 41, NoOpClickListener.getInstance());

        Eventing.INSTANCE.savedToCameraRoll(isCreation);

        // if a testing mode is on, write RegisterCount to data.txt file
        if(JCApp.getGeoConfigManager(context).getFeatureLimit() > 0) {
            writeDataFile(context,String.valueOf( AppPreferences.getRegisterCount(context)));
        }
    }

    public static void saveAvatarImage(Context context, byte[] imageData) {
        // The confirmation is shown as soon as saveAvatar returns; no result is checked first.
        CurrentUser.saveAvatar(context,imageData,false);
        GenericDialogs.showAlertDialog(context,context.getString(R.string.avatar_saved), null);
    }

    public static void saveProfileBackgroundImage(Context context,byte[] imageData) {
        ByteArrayOutputStream bos = null;
        try {
            // Passing the bytes through the stream gives CurrentUser a separate array with the
            // same content as imageData.
            bos = new ByteArrayOutputStream();
            bos.write(imageData);

            byte[] data = bos.toByteArray();
            CurrentUser.saveProfileBackground(context, data, false);
            // This line is reached only if the save does not throw; otherwise the exception is
            // logged and no dialog appears.
            GenericDialogs.showAlertDialog(context,context.getString(R.string.profile_background_saved), null);
        } catch (Exception e) {
            DebugLog.logError("JCShareHelper", "error", e);
        } finally {
            try {
                if (bos != null) {
                    bos.close();
                }
            } catch (Exception e) {
                DebugLog.logError("JCShareHelper", "error closing", e);
            }
        }
    }

    /**
     * Chooses the production or the staging deep-link page from the configured environment. The id
     * is appended as given, and the subcampaign value is fixed.
     */
    private static String buildShareUrl(String id) {
        if (ServerConfig.ENVIRONMENT == Environments.Production) {
            return "https://sdk.app.example/v1/web/templates/deeplink.html?action=viewFeedItem&feedItemID=" + id + "&subcampaign=40411";
        } else {
            return "https://sdk.staging.app.example/v1/web/templates/deeplink.html?action=viewFeedItem&feedItemID=" + id + "&subcampaign=40411";
        }
    }

    /**
     * Copies the post's deep link as plain text labelled "post share url", then confirms with a
     * short toast.
     */
    public static void copyPostShareUrl(Context context, FeedItemId feedItemId) {
        String url = buildShareUrl(feedItemId.getValue());
        ClipboardManager clipboardManager = (ClipboardManager)  context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("post share url", url);
        clipboardManager.setPrimaryClip(clip);
        Toast.makeText(context, R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show();
    }

    /**
     * Writes the given text to a data.txt file on device storage, in a place where it can be read.
     */
    public static void writeDataFile(Context context, String data) {

        // Runtime permission checks apply from API 23 (M). On older versions the manifest grant is
        // enough, so the check is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                DebugLog.logError("Exception", "File write failed: write external storage was denied");
                return;
            }
        }

        File file = new File(Environment.getExternalStorageDirectory() + "/PopJamAPAC");
        file.mkdirs();
        File dataFile = new File(file, "data.txt");

        OutputStreamWriter outputStreamWriter = null;
        try {
            // A FileOutputStream opened without append truncates the file, so data.txt holds only
            // the latest value written.
            outputStreamWriter = new OutputStreamWriter(new FileOutputStream(dataFile));
            outputStreamWriter.write(data);
            outputStreamWriter.close();
        }
        catch (IOException e) {
            DebugLog.logError("Exception", "File write failed: " + e.toString());
        }
        finally {
            try {
                if (outputStreamWriter != null) {
                    outputStreamWriter.close();
                }
            } catch (IOException e) {
                DebugLog.logError("Exception", "File close failed: " + e.toString());
            }
        }
    }

}
