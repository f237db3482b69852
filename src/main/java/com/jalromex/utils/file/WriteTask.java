/*
 * Wraps one pending write as a Runnable so that AsyncFileWriter can submit it to its executor.
 * Running it writes the captured bytes and notifies the callback on the executor thread.
 */
package com.jalromex.utils.file;

final class WriteTask implements Runnable {

    private final AsyncFileWriter writer;
    private final byte[] bytes;
    private final AsyncFileWriter.WriteCallback callback;

    private WriteTask(final AsyncFileWriter writer, final byte[] bytes,
                      final AsyncFileWriter.WriteCallback callback) {
        this.writer = writer;
        this.bytes = bytes;
        this.callback = callback;
    }

    public static Runnable create(final AsyncFileWriter writer,
                                  final byte[] bytes,
                                  final AsyncFileWriter.WriteCallback callback) {
        return new WriteTask(writer, bytes, callback);
    }

    @Override
    public void run() {
        this.writer.writeFromTask(this.bytes, this.callback);
    }
}
