/*
 * Reads a raw resource as UTF-8 text and parses it with Gson into the requested class. It returns
 * Optional.absent() when reading or parsing throws.
 */
package com.jalromex.popjam.utils;

import android.content.res.Resources;

import com.google.common.base.Optional;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.io.Writer;

import app.logging.AppLogger;

public class JsonResourceReader {
    public static <T> Optional<T> readJsonResource(Resources resources, int resourceId, Class<T> clazz) {
        InputStream inputStream = resources.openRawResource(resourceId);
        Writer writer = new StringWriter();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            String line = reader.readLine();
            while (line != null) {
                // readLine strips line terminators, so the lines are joined without them. Gson
                // does not need whitespace between JSON tokens.
                writer.write(line);
                line = reader.readLine();
            }
            // For empty input Gson returns null, and Optional.of(null) throws a
            // NullPointerException. The catch below turns that into an absent result.
            return Optional.of(parseJson(clazz, writer.toString()));
        } catch (Exception e) {
            AppLogger.logError("Unhandled exception while using JSONResourceReader", e);
        } finally {
            // Runs after both the return and the catch path. A failed close is only logged and
            // does not change the value already chosen.
            try {
                inputStream.close();
            } catch (Exception e) {
                AppLogger.logError("Unhandled exception while using JSONResourceReader", e);
            }
        }

        return Optional.absent();
    }

    private static <T> T parseJson(Class<T> classOf, String json) {
        return new GsonBuilder().create().fromJson(json, classOf);
    }
}
