package com.jalromex.utils.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;

/**
 * Used to write data to file.
 */
public final class AsyncFileWriter {

    private final ExecutorService executor;
    private final File file;

    /**
     * @param executor The executor service used for asynchronous writes.
     * @param file     The file to write to.
     */
    public AsyncFileWriter(final ExecutorService executor, final File file) {
        this.executor = executor;
        this.file = file;
    }

    /**
     * Writes data to the file without a callback. Runs on the executor if asynch is true, otherwise on the current
     * thread.
     *
     * @param bytes The data to write.
     */
    public void write(final byte[] bytes, boolean asynch) {
        write(bytes, asynch, null);
    }

    /**
     * Writes data to the file from the executor task. Calls back on the executor thread. The caller is responsible
     * for jumping to the UI thread if necessary.
     *
     * @param bytes    The data to write.
     * @param callback The callback to use to notify the success or failure of the write.
     */
    final void writeFromTask(final byte[] bytes, final WriteCallback callback) {
        // Called by WriteTask on the executor thread, and the callback fires on that same thread.
        writeFile(bytes, callback);
    }

    /**
     * If the write is asynch it is passed to the executor and the callbacks are called on the executor thread. If the
     * write is not asynch it is run on the current thread and the callbacks are triggered on the current thread.
     * If the data is null only the failure callback is called.
     *
     * @param bytes    the data to write to file
     * @param asynch   indicates that the write should be done on the executor
     * @param callback The callback to use to notify the success or failure of the write.
     */
    public void write(final byte[] bytes, boolean asynch, final WriteCallback callback) {
        // Null data never reaches the executor. Only the failure callback runs, and only if one
        // was given.
        if (null != bytes) {
            if (asynch) {
                // The returned Future is dropped, so outcomes are reported only through the
                // callback.
                this.executor.submit(WriteTask.create(this, bytes, callback));
            } else {
                writeFile(bytes, callback);
            }
        } else if (null != callback) {
            callback.onFailure();
        }
    }

    /**
     * Creates any missing parent directories and the file first. Every exception, including one
     * from a file with no parent path, is caught and reported through onFailure, so nothing is
     * thrown to the caller.
     */
    private void writeFile(final byte[] bytes, final WriteCallback callback) {
        try {
            if (!this.file.exists()) {
                this.file.getParentFile().mkdirs();
                if (!this.file.createNewFile()) {
                    timber.log.Timber.d("Cant create a file");
                    if (null != callback) {
                        callback.onFailure();
                    }
                    return;
                }
            }
            final android.support.v4.util.AtomicFile atomicFile = new android.support.v4.util.AtomicFile(this.file);
            final FileOutputStream stream = atomicFile.startWrite();
            try {
                stream.write(bytes);
            } catch (IOException e) {
                atomicFile.failWrite(stream);
                throw e;
            }
            atomicFile.finishWrite(stream);
            if (null != callback) {
                // The absolute path is reported only after the bytes have been written and the
                // stream handed back.
                callback.onSuccess(this.file.getAbsolutePath());
            }
        } catch (Exception e) {
            timber.log.Timber.d("writing to file " + file + "failed" + e.getMessage());
            if (null != callback) {
                callback.onFailure();
            }
        }
    }

    /**
     * Listener interface for notifying the outcome of the write.
     */
    public static interface WriteCallback {
        /**
         * Called when the write succeeded, with the absolute path of the written file.
         */
        void onSuccess(final String absolutePath);

        /**
         * The write of the file failed.
         */
        void onFailure();
    }
}
