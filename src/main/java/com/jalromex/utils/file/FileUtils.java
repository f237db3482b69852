/*
 * Static file helpers: reading a whole stream into memory, extracting a zip archive under a target
 * directory, deleting files by location or name, and renaming files into a subdirectory. The
 * delete and move helpers act on the file system directly and return nothing to the caller.
 */
package com.jalromex.utils.file;

import com.google.common.io.Files;
import com.jalromex.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class FileUtils {
    public static byte[] readStream(InputStream inputStream) throws IOException {
        byte[] bytes;
        ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
        try {
            int bytesRead = 0;
            byte[] buffer = new byte[1024];
            // Copies the stream in 1 KB chunks until read returns -1. The stream is closed on both
            // the success and the failure path, and when closing also fails the original error is
            // still rethrown.
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                bytestream.write(buffer, 0, bytesRead);
            }
        } catch (Throwable t) {
            try {
                inputStream.close();

            } catch (IOException e) {
                Logger.logError("FileUtils", "IOException thrown while closing", e);
            }
            throw t;
        }
        inputStream.close();

        bytes = bytestream.toByteArray();
        return bytes;
    }

    public static void unzip(String targetDirectory, InputStream inputStream) throws IOException {
        ZipInputStream zipinputstream = new ZipInputStream(inputStream);
        try {
            ZipEntry zipentry = zipinputstream.getNextEntry();

            while (zipentry != null) {
                //for each entry to be extracted
                if (zipentry.isDirectory()) {
                    // Directory entries are accepted only if their canonical path is the target
                    // itself or lies under it. Example: with target /a, entry b/ resolves to /a/b
                    // and passes, while ../c/ resolves to /c and throws.
                    String extractedDir = new File(targetDirectory + "/" + zipentry.getName()).getCanonicalPath();
                    String targetPath = new File(targetDirectory).getCanonicalPath();
                    if (!extractedDir.equals(targetPath) && !extractedDir.startsWith(targetPath + File.separator)) {
                        throw new IOException("Zip entry is outside of the target directory: " + zipentry.getName());
                    }
                    makeDirectory(targetDirectory, zipentry.getName());
                } else {
                    int n;
                    // File names are trimmed and stripped of carriage returns before the
                    // containment check. Unlike directory entries, a file entry that resolves to
                    // the target itself is rejected.
                    File extractedFile = new File(targetDirectory + "/" + zipentry.getName().trim().replaceAll("\\r", ""));
                    // Reject entries that would be written outside the target directory
                    if (!extractedFile.getCanonicalPath().startsWith(new File(targetDirectory).getCanonicalPath() + File.separator)) {
                        throw new IOException("Zip entry is outside of the target directory: " + zipentry.getName());
                    }
                    // Parent folders are created first because a file entry may arrive before its
                    // directory entry, or without one.
                    Files.createParentDirs(extractedFile);
                    FileOutputStream fileoutputstream = new FileOutputStream(extractedFile);
                    try {
                        byte[] buf = new byte[1024];
                        while ((n = zipinputstream.read(buf)) > 0)
                            fileoutputstream.write(buf, 0, n);

                        fileoutputstream.flush();
                    } finally {
                        fileoutputstream.close();
                    }
                    zipinputstream.closeEntry();
                }
                zipentry = zipinputstream.getNextEntry();
            }//while
        } finally {
            zipinputstream.close();
        }
    }

    private static void makeDirectory(String directory, String zipString) {
        // Get the directory
        File f = new File(directory + "/" + zipString);
        if (!f.isDirectory()) {
            // If the directory doesn't exist create it
            f.mkdirs();
        }
    }

    public static void deleteRecursively(File fileOrDirectory) {
        // Deletes everything below fileOrDirectory, children before their parents, but keeps
        // fileOrDirectory itself. It must be a listable directory, because a null from listFiles
        // would throw.
        for (File child : fileOrDirectory.listFiles()) {
            if (child.isDirectory()) {
                deleteRecursively(child);
            }
            child.delete();
        }
    }

    public static void deleteRecursivelyExcept(File fileOrDirectory, String path) {
        for (File child : fileOrDirectory.listFiles()) {
            if (child.isDirectory()) {
                deleteRecursivelyExcept(child, path);
            }

            String cPath = child.getPath();

            // A substring test on the full path keeps any child whose path contains path anywhere.
            // A non-matching directory is removed only if it ended up empty, because delete fails
            // on directories that still hold files.
            if (!cPath.contains(path)) {
                child.delete();
            }

        }
    }

    public static void deleteContents(File dir) {
        if (dir.isDirectory()) {
            String[] files = dir.list();
            // Only direct children are deleted; subdirectories that still hold files remain.
            for (int i = 0; i < files.length; i++) {
                new File(dir, files[i]).delete();
            }
        }
    }

    public static void moveFile(String sourcePath, String destinationDirectory, String destinationFile){
        File file = new File(sourcePath);
        file.renameTo(new File(destinationDirectory + "/" + destinationFile));
    }

    /*
    deletes the sibling files whose names start with the given file's name, and the sibling directories
    whose names start with it and are longer (their contents first); the given directory itself is kept
     */
    public static void deleteWithPrefix(final File directory) {
        String directoryName = directory.getName();
        File parent = directory.getParentFile();
        for (File child : parent.listFiles()) {
            if (child.isFile() && child.getName().startsWith(directoryName)) {
                child.delete();
            } else if (child.isDirectory() && child.getName().startsWith(directoryName) && child.getName().length() > directoryName.length()) {
                deleteContents(child);
                child.delete();
            }
        }
    }

    public static void moveListedFiles(final File dir, String directoryName, List<String> list) {
        if (dir.isDirectory()) {
            String[] files = dir.list();
            for (String item : files) {
                if (list.contains(item)) {
                    // The target is directoryName/item inside dir, so that subdirectory must
                    // already exist for renameTo to succeed.
                    new File(dir, item).renameTo(new File(dir, directoryName + "/" + item));
                }
            }
        }
    }
}
