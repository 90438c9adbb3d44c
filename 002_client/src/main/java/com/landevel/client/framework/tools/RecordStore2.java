/*
 * Abstract record store whose subclasses supply open, delete, raw read and write, and size. The
 * final helpers build on those primitives to copy a whole record into a ByteBuffer or a
 * StringBuffer, or to write one from a ByteBuffer or a String. Each helper reports its outcome as
 * a boolean.
 */
package com.landevel.client.framework.tools;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;

public abstract class RecordStore2 {

    public abstract boolean openStore(String name);
    public abstract int writeRecord(byte[] data, int length);
    public abstract int readRecord(byte[] data, int length);
    public abstract int getSize();
    public abstract boolean putString(String string2, int length);

    public abstract boolean isOpen();

    public abstract boolean deleteStore(String name);

    public final boolean readRecordInto(ByteBuffer output) {
        boolean ret = false;
        byte[] data;
        int size;
        // A size of zero or less skips the read, leaves output untouched and returns false;
        // otherwise the result is whatever output.load reports.
        if ((size = this.getSize()) > 0) {
            data = new byte[this.getSize()];
            readRecord(data, size);
            ret = output.load(data, this.getSize());
        }
        return ret;
    }

    public final boolean readRecordString(StringBuffer outputBuffer) {
        boolean ret = false;
        int size;
        if ((size = this.getSize()) > 0) {
            byte[] data = new byte[size];
            readRecord(data, size);
            // Bytes are decoded with the platform default charset and gathered in blocks of up to
            // 1024 chars until read returns -1.
            ByteArrayInputStream byteStream = new ByteArrayInputStream(data);
            InputStreamReader reader = new InputStreamReader(byteStream);
            char[] block = new char[1024];
            try {
                StringBuffer text = new StringBuffer();
                int count;
                while ((count = reader.read(block)) != -1) {
                    text.append(block, 0, count);
                }
                // outputBuffer is replaced only after decoding completes, so on an exception it
                // keeps its old content and false is returned.
                outputBuffer.setLength(0);
                outputBuffer.append(text);
                ret = true;
            }
            catch (Exception ignored) {
            }
        }
        return ret;
    }

    public final boolean writeRecordFrom(ByteBuffer buffer) {
        // Success means writeRecord reported exactly buffer.getLength() bytes written; a short or
        // failed write returns false.
        if (this.writeRecord(buffer.getData(), buffer.getLength()) == buffer.getLength()) {
            return true;
        } else {
            return false;
        }
    }

    public final boolean writeText(String text) {
        // getBytes uses the platform default charset, the same one readRecordString decodes with.
        byte[] bytes = text.getBytes();
        if (this.writeRecord(bytes, bytes.length) == bytes.length) {
            return true;
        } else {
            return false;
        }
    }
}
