package com.jalromex.utils.download;

import com.google.common.io.Files;
import com.jalromex.utils.file.FileUtils;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blocking download of a URL into a file; run it off the UI thread.
 */
public final class FileDownloader {

    /**
     * Creates the missing parent directories and replaces the file at path with the body of url. An
     * error status or a broken connection throws IOException, and the file is left as it was.
     *
     * @return the written file
     */
    public static File download(String path, String url) throws IOException {
        final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // getInputStream throws for an error status, before anything is written.
            final byte[] body = FileUtils.readStream(connection.getInputStream());
            final File file = new File(path);
            Files.createParentDirs(file);
            Files.write(body, file);
            return file;
        } finally {
            connection.disconnect();
        }
    }
}
