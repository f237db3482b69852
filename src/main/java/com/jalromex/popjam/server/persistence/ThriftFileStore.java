/*
 * Reads and writes one Thrift object as a file in Thrift's binary protocol, using AtomicFile. Both
 * calls run on the caller's thread and pass any error to it.
 */
package com.jalromex.popjam.server.persistence;

import android.support.v4.util.AtomicFile;

import com.google.common.base.Preconditions;
import com.jalromex.utils.file.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.thrift.TBase;
import org.apache.thrift.TDeserializer;
import org.apache.thrift.TException;
import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.TBinaryProtocol;

/**
 * Stores a Thrift object in a file. Saving does not "try again" or queue requests.
 */
public class ThriftFileStore<T extends TBase> {

    private final File file;

    /**
     * A null file is rejected at construction rather than on first use.
     */
    public ThriftFileStore(File file) {
        Preconditions.checkNotNull(file);
        this.file = file;
    }

    /**
     * Fills the caller's object in place; when the file does not exist, the object is left
     * unchanged and no error is thrown.
     */
    public final void load(T object) throws IOException, TException {
        if (file.exists()) {
            final AtomicFile atomicFile = new AtomicFile(file);
            FileInputStream stream = atomicFile.openRead();
            byte[] inputBytes;
            inputBytes = FileUtils.readStream(stream);
            // Must use the same binary protocol as save, or the stored bytes will not parse.
            TDeserializer thriftSerializer = new TDeserializer(new TBinaryProtocol.Factory());
            thriftSerializer.deserialize(object, inputBytes);
        }
    }

    /**
     * Serializes before the file is touched, so a serialization failure leaves the old file as it
     * was.
     */
    public final void save(final T thriftObject) throws IOException, TException {
        TSerializer starSerializer = new TSerializer(new TBinaryProtocol.Factory());
        byte[] starBytes = starSerializer.serialize(thriftObject);
        if (!file.exists()) {
            file.createNewFile();
        }

        final AtomicFile atomicFile = new AtomicFile(file);
        FileOutputStream out = atomicFile.startWrite();
        try {
            out.write(starBytes);
        } catch (IOException e) {
            atomicFile.failWrite(out);
            throw e;
        }
        atomicFile.finishWrite(out);
    }
}
