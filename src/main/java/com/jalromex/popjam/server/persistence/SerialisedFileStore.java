/*
 * Persists one Serializable object in a file with Java serialization, going through Android's
 * AtomicFile. Loading runs on the caller's thread and throws SerializationException when the file
 * is missing or unreadable. Saving is queued on the given executor and returns at once.
 */
package com.jalromex.popjam.server.persistence;

import android.support.v4.util.AtomicFile;

import com.jalromex.popjam.utils.DebugLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ConcurrentModificationException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.logging.AppLogger;

import org.apache.commons.lang3.SerializationException;
import org.apache.commons.lang3.SerializationUtils;

public class SerialisedFileStore<T> {

    /**
     * Save tasks run here, so the supplied executor decides how concurrent saves are ordered.
     */
    private final ScheduledExecutorService executor;
    private final File file;

    public SerialisedFileStore(ScheduledExecutorService executor, File file) {
        this.executor = executor;
        this.file = file;
    }

    /**
     * Removes the backing file, so the next load throws.
     */
    public void delete() {
        file.delete();
    }

    @SuppressWarnings("unchecked")
    public final T load() throws SerializationException {
        if (file.exists()) {
            try {
                final AtomicFile atomicFile = new AtomicFile(file);
                FileInputStream stream = atomicFile.openRead();
                try {
                    ObjectInputStream input = new ObjectInputStream(stream);
                    return (T) input.readObject();
                } finally {
                    stream.close();
                }
            } catch (Exception e1) {
                DebugLog.logError("SerialisationHelper", "Error", e1);
                file.delete(); // remove the unreadable file
            }
        }
        throw new SerializationException("can't load Data");
    }

    /**
     * Null is rejected on the caller's thread. The object is kept by reference and serialized only
     * when the task runs, so changes made to it before then end up in the file.
     */
    public final void save(final Serializable data) {
        if (data == null) {
            throw new IllegalArgumentException("don't pass null in here");
        }
        executor.submit(new Runnable() {

            @Override
            public void run() {
                try {
                    byte[] serialized = SerializationUtils.serialize(data);

                    if (!file.exists()) {
                        file.createNewFile();
                    }

                    // startWrite, write and then finishWrite commit the bytes together; on an
                    // IOException, failWrite discards the partial write and the exception is
                    // rethrown.
                    final AtomicFile atomicFile = new AtomicFile(file);
                    FileOutputStream out = atomicFile.startWrite();
                    try {
                        out.write(serialized);
                    } catch (IOException writeError) {
                        atomicFile.failWrite(out);
                        throw writeError;
                    }
                    atomicFile.finishWrite(out);

                } catch (Exception e) {
                    AppLogger logger = null;
                    logger.log("SERIALISATION FAILED THIS IS SERIOUS GUYS." + e.getMessage());

                    if (e instanceof ConcurrentModificationException) {
                        executor.schedule(this, 5, TimeUnit.SECONDS);
                        logger.log("trying again." + e.getMessage());
                    }
                }
            }
        });
    }
}
