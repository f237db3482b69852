/*
 * Saves the tools of one draft as a Gson JSON array in a file named draft inside a private app
 * directory, reads them back by dispatching each entry on its mDraftType to a concrete model
 * class, and checks for or deletes that file. saveDraft, loadDraft, draftExists and deleteDraft
 * all build the same path, so they share one saved draft. openPlayStore opens the app's store
 * listing and then turns off the rate-us prompt through AppPreferences.
 */
package com.jalromex.popjam.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalromex.popjam.ui.new_structure.models.draft_models.BackgroundModel;
import com.jalromex.popjam.ui.new_structure.models.draft_models.IDraftTool;
import com.jalromex.popjam.ui.new_structure.models.draft_models.PhotoToolModel;
import com.jalromex.popjam.ui.new_structure.models.draft_models.TouchToolModel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DraftStorage {

    /**
     * Tries the market: URI first; when no activity handles it, ActivityNotFoundException switches
     * to the https store page. The rate-us flag is cleared after either path, but only if no
     * exception escapes the fallback.
     */
    public static void openPlayStore(Context context) {

        try {
            Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(goToMarket);
        }

        AppPreferences.setCanShowRateUs(context, false);
    }


    /**
     * An empty list returns without touching the file, so a previously saved draft stays;
     * otherwise the JSON replaces the file contents because append is false. getBytes uses the
     * platform default charset.
     */
    public static void saveDraft(List<IDraftTool> toolsForDraft, Context context) throws IOException {
        if (toolsForDraft.size() > 0) {
            Gson gson = new Gson();
            String tools = gson.toJson(toolsForDraft);
            ContextWrapper cw = new ContextWrapper(context);
            // getDir names the folder after the last path segment of getFilesDir; the other draft
            // methods repeat this computation and must stay in step with it.
            File directory = cw.getDir(context.getFilesDir().getName(), Context.MODE_PRIVATE);
            File draft = new File(directory, "draft");
            FileOutputStream stream = new FileOutputStream(draft, false);
            try {
                stream.write(tools.getBytes());
            } finally {
                stream.close();
            }
        }
    }

    /**
     * Throws FileNotFoundException, an IOException, when no draft exists, so draftExists can be
     * checked first.
     */
    public static ArrayList<IDraftTool> loadDraft(Context context) throws IOException, JSONException {

        FileInputStream fis = null;
        InputStreamReader isr = null;
        BufferedReader bufferedReader = null;
        ContextWrapper cw = new ContextWrapper(context);
        File directory = cw.getDir(context.getFilesDir().getName(), Context.MODE_PRIVATE);
        File file = new File(directory, "draft");
        fis = new FileInputStream(file);
        isr = new InputStreamReader(fis);
        bufferedReader = new BufferedReader(isr);
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            while ((line = bufferedReader.readLine()) != null) {
                // Lines are joined without separators; JSON from saveDraft still parses because
                // Gson escapes newlines inside strings.
                sb.append(line);
            }
        } finally {
            bufferedReader.close();
        }
        String fileContent = sb.toString();
        Gson gson = new Gson();
        JSONArray array = new JSONArray(fileContent);
        ArrayList<IDraftTool> list = new ArrayList<>();
        // The draft type decides which model each entry is read into
        for (int i = 0; i < array.length(); i++) {
            JSONObject tool = array.getJSONObject(i);
            // Each saved object must carry an integer mDraftType: 100, 200 and 300 pick the model
            // class, other values are skipped, and a missing field throws JSONException. Example:
            // an entry with mDraftType 300 is read as a BackgroundModel.
            if(tool.getInt("mDraftType") == 100){
                TouchToolModel touchToolModel = gson.fromJson(tool.toString(), new TypeToken<TouchToolModel>() {}.getType());
                list.add(touchToolModel);
            }else if (tool.getInt("mDraftType") == 200){
                IDraftTool photoToolModel = gson.fromJson(tool.toString(), new TypeToken<PhotoToolModel>() {}.getType());
                list.add(photoToolModel);
            }else if(tool.getInt("mDraftType") == 300){
                BackgroundModel backgroundModel = gson.fromJson(tool.toString(), new TypeToken<BackgroundModel>() {}.getType());
                list.add(backgroundModel);
            }
        }
        return list;
    }

    public static boolean draftExists(Context context) {

        ContextWrapper cw = new ContextWrapper(context);
        File directory = cw.getDir(context.getFilesDir().getName(), Context.MODE_PRIVATE);
        File file = new File(directory, "draft");
        return file.exists();
    }

    public static boolean deleteDraft(Context context) {

        ContextWrapper cw = new ContextWrapper(context);
        File directory = cw.getDir(context.getFilesDir().getName(), Context.MODE_PRIVATE);
        File file = new File(directory, "draft");
        // Returns false both when no draft file exists and when deletion fails.
        return file.exists() && file.delete();
    }

}
