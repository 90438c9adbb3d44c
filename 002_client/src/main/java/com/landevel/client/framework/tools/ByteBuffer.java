package com.landevel.client.framework.tools;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * Growable byte array with separate cursors: writes append at length, and reads advance position
 * from 0. Values are big-endian from DataOutputStream (boolean 1 byte, int 4, long 8), so reads
 * must come in the same order and types as the writes.
 */
public final class ByteBuffer {
    private static final int DEFAULT_MASTER_BUFFER_LENGTH = 128;

    private int length, capacity, position;
    private byte[] data;


    public ByteBuffer() {
        initialize();
    }

    private void initialize() {
        reset();
    }

    public final void resetWithCapacity(boolean scratchPad, int initialCapacity) {
        reset();
        // Requests 256 bytes, which ensureCapacity rounds up to 384.
        if (!scratchPad) ensureCapacity(DEFAULT_MASTER_BUFFER_LENGTH * 2);
    }

    private void reset() {
        // Drops the array, so an array returned by an earlier getData is no longer this buffer's
        // storage.
        position = length = capacity = 0;
        if (data != null) {
            data = null;
        }
    }

    public final boolean load(byte[] byte_buffer, int size) {
        boolean result = false;
        if (ensureCapacity(size)) {
            // Copies the bytes, so the caller may reuse byte_buffer. position is rewound so
            // reading starts at the first byte.
            for (int c = 0; c < size; c++) data[c] = byte_buffer[c];
            length = size;
            position = 0;
            result = true;
        }
        return (result);
    }

    public final byte[] getData() {
        // Returns the backing array itself, usually longer than the content; only the first
        // getLength() bytes are data.
        return (data);
    }

    public final int getLength() {
        return (length);
    }

    /**
     * write a string to the next location in the buffer.  The string will
     * be stored preceded by a four byte length (not incuding the length of itself)
     *
     * @param value the string to write
     * @return a reference to this ByteBuffer object.
     */
    public final ByteBuffer writeString(String value) {
        byte[] bytes = value.getBytes();
        int len = bytes.length;
        // Layout is a 4-byte big-endian count followed by the string bytes, the layout readString
        // expects.
        writeInt2(len);
        appendBytes(bytes, len);
        return this;
    }

    /**
     * write a boolean to the next location in the buffer.
     *
     * @param value the boolean to write
     * @return a reference to this ByteBuffer object.
     */
    public final ByteBuffer writeBoolean2(boolean value) {
        byte[] buffer = null;
        try {
            buffer = encodeBoolean(value);
        } catch (Exception e) {
        }
        appendBytes(buffer, buffer.length);
        return this;
    }

    /**
     * write an int to the next location in the buffer.
     *
     * @param value the int to write
     * @return a reference to this ByteBuffer object.
     */
    public final ByteBuffer writeInt2(int value) {
        byte[] buffer = null;
        try {
            buffer = encodeInt(value);
        } catch (Exception e) {
        }
        appendBytes(buffer, buffer.length);
        return this;
    }

    /**
     * write a long to the next location in the buffer.
     *
     * @param value the long to write
     * @return a reference to this ByteBuffer object.
     */
    public final ByteBuffer writeLong2(long value) {
        byte[] buffer = null;
        try {
            buffer = encodeLong(value);
        } catch (Exception e) {
        }
        appendBytes(buffer, buffer.length);
        return this;
    }

    /**
     * read a string from the next location in the buffer.  The first four
     * bytes in this location MUST contain the length of the string.
     *
     * @return the string
     */
    public final String readString() {
        int length = 0;
        byte[] bytes_value = readBytes(readInt2());
        String str_value = new String(bytes_value);
        return str_value;
    }

    /**
     * read a boolean from the next location in the buffer.
     *
     * @return the boolean
     */
    public final boolean readBoolean2() {
        boolean return_value = false;
        byte[] buffer = null;
        buffer = readBytes(1);
        try {
            return_value = decodeBoolean(buffer);
        } catch (Exception e) {
        }
        return return_value;
    }

    /**
     * read an int from the next location in the buffer.
     *
     * @return the int
     */
    public final int readInt2() {
        int return_value = 0;
        byte[] buffer = null;
        buffer = readBytes(4);
        try {
            return_value = decodeInt(buffer);
        } catch (Exception e) {
        }
        return return_value;
    }

    /**
     * read a long from the next location in the buffer.
     *
     * @return the long
     */
    public final long readLong2() {
        long return_value = 0l;
        byte[] buffer = null;
        buffer = readBytes(8);
        try {
            return_value = decodeLong(buffer);
        } catch (Exception e) {
        }
        return return_value;
    }

    private void appendBytes(byte[] other, int size) {
        if (ensureCapacity(length + size)) {
            for (int i = 0; i < size; i++) data[length + i] = other[i];
            length += size;
        }
    }

    private byte[] readBytes(int size) {
        byte[] buff = new byte[size];
        int i = position;
        int j = 0;
        while (i < position + size) {
            buff[j++] = data[i++];
        }
        position += size;
        return (buff);
    }

    private boolean ensureCapacity(int minimumCapacity) {
        byte[] tmpData = data;
        if (minimumCapacity > 0 &&
                minimumCapacity > capacity) // only increase if needs to be
        {
            // Rounds up past the request in steps of 128. A request for 300 gives
            // (301/128)*128+128 = 384, and 126 gives 128. The result is always at least
            // minimumCapacity + 2.
            capacity = (((minimumCapacity + 1) / DEFAULT_MASTER_BUFFER_LENGTH) *
                    DEFAULT_MASTER_BUFFER_LENGTH)
                    + DEFAULT_MASTER_BUFFER_LENGTH;

            data = new byte[capacity];
            if (length > 0) {
                // Only the first length bytes carry over to the new array.
                for (int i = 0; i < length; i++) data[i] = tmpData[i];
            }
        }
        // Always true, so callers' failure branches never run.
        return (true);
    }

    private static byte[] encodeBoolean(boolean value) throws Exception {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        DataOutputStream dOut = new DataOutputStream(bOut);
        dOut.writeBoolean(value);
        dOut.flush();
        return bOut.toByteArray();
    }

    private static boolean decodeBoolean(byte[] data) throws Exception {
        ByteArrayInputStream bIn = new ByteArrayInputStream(data);
        DataInputStream dIn = new DataInputStream(bIn);
        return dIn.readBoolean();
    }

    private static byte[] encodeInt(int value) throws Exception {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        DataOutputStream dOut = new DataOutputStream(bOut);
        dOut.writeInt(value);
        dOut.flush();
        return bOut.toByteArray();
    }

    /**
     * Expects exactly the four bytes encodeInt produces.
     */
    private static int decodeInt(byte[] data) throws Exception {
        ByteArrayInputStream bIn = new ByteArrayInputStream(data);
        DataInputStream dIn = new DataInputStream(bIn);
        return dIn.readInt();
    }

    private static byte[] encodeLong(long value) throws Exception {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        DataOutputStream dOut = new DataOutputStream(bOut);
        dOut.writeLong(value);
        dOut.flush();
        return bOut.toByteArray();
    }

    private static long decodeLong(byte[] data) throws Exception {
        ByteArrayInputStream bIn = new ByteArrayInputStream(data);
        DataInputStream dIn = new DataInputStream(bIn);
        return dIn.readLong();
    }
}
