package com.landevel.client.framework.tools;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public final class DataBuffer {
    private static final int BUFFER_BLOCK_SIZE = 128;
    private byte[] data;
    private int length;
    private int capacity;
    private int readPos;

    public DataBuffer() {
        initialize();
    }

    public DataBuffer(boolean realloc, boolean keepDataOnRealloc, int blockSize) {
        configure(realloc, blockSize);
    }

    private void initialize() {
        reset();
    }

    /**
     * Resets the data buffer. If realloc is false, room for 256 bytes is
     * allocated right away. The blockSize parameter is not used.
     */
    public final void configure(boolean realloc, int blockSize) {
        // Reset member variables.
        reset();

        // Configure the data buffer.
        if (!realloc) {
            ensureCapacity(256);
        }
    }

    /** Reset the data buffer to an empty state. */
    private void reset() {
        readPos = 0;
        length = 0;
        capacity = 0;
        if (this.data != null)
            this.data = null;
    }

    public final boolean setBytes(byte[] dataToSet, int count) {
        boolean success;

        success = false;

        if (ensureCapacity(count)) {
            for (int i = 0; i < count; ++i)
                data[i] = dataToSet[i];
            length = count;
            readPos = 0;
            success = true;
        }

        return success;
    }

    public final byte[] getData() {
        return data;
    }

    public final int getLength() {
        return length;
    }

    /** Writes the string length as an int, followed by that many bytes of the string. */
    public final DataBuffer writeString(String str) {
        byte[] writeData;
        int writeByteCount;

        writeData = str.getBytes();
        writeByteCount = writeData.length;
        writeInt2(writeByteCount);
        appendBytes(writeData, writeByteCount);

        return this;
    }

    public final DataBuffer writeBoolean2(boolean b) {
        byte[] writeData = null;
        try {
            writeData = encodeBoolean(b);
        }
        catch (Exception e) {
        }
        appendBytes(writeData, writeData.length);
        return this;
    }

    /** Ints are always written as 4-byte values. */
    public final DataBuffer writeInt2(int i) {
        byte[] writeData = null;
        try {
            writeData = encodeInt(i);
        }
        catch (Exception e) {
        }
        appendBytes(writeData, writeData.length);
        return this;
    }

    public final DataBuffer writeLong2(long i) {
        byte[] writeData = null;
        try {
            writeData = encodeLong(i);
        }
        catch (Exception e) {
        }
        appendBytes(writeData, writeData.length);
        return this;
    }

    public final String readString() {
        String readString;
        byte[] readData;
        int readByteCount = 0;

        readByteCount = readInt2();
        readData = takeBytes(readByteCount);
        readString = new String(readData);

        return readString;
    }

    public final boolean readBoolean2() {
        boolean readData = false;
        byte[] bytes = null;
        bytes = takeBytes(1);

        try {
            readData = decodeBoolean(bytes);
        }
        catch (Exception e) {

        }
        return readData;
    }

    public final int readInt2() {
        int readData = 0;
        byte[] bytes = null;
        bytes = takeBytes(4);
        try {
            readData = decodeInt(bytes);
        }
        catch (Exception e) {

        }

        return readData;
    }

    public final long readLong2() {
        long readData = 0;
        byte[] bytes = null;
        bytes = takeBytes(8);
        try {
            readData = decodeLong(bytes);
        }
        catch (Exception e) {

        }

        return readData;
    }

    /**
     * This method will concatenate a block of data onto the end of the existing
     * data.
     * If the data buffer does not have enough space to add the new data then it
     * will be reallocated.
     */
    private void appendBytes(byte[] dataToAdd, int numBytesToAdd) {
        if (ensureCapacity(length + numBytesToAdd)) {
            for (int i = 0; i < numBytesToAdd; ++i)
                this.data[length + i] = dataToAdd[i];
            this.length += numBytesToAdd;
        }
    }

    /**
     * This method will copy the specified amount of data from the current read
     * position and advance the read position past it.
     */
    private byte[] takeBytes(int numBytesToTake) {
        byte[] takeTheseBytes = new byte[numBytesToTake];
        int i = 0;

        for (int index = readPos; index < readPos + numBytesToTake; ++index) {
            takeTheseBytes[i++] = this.data[index];
        }
        readPos += numBytesToTake;

        return takeTheseBytes;

    }

    /**
     * This method will ensure that the data buffer is large enough to hold the
     * requested capacity.
     * If the data buffer needs to be allocated and there is data present in the
     * buffer then that data will be preserved.
     */
    private boolean ensureCapacity(int requestedCapacity) {
        boolean success = true;
        byte[] tmpData = this.data;
        if (requestedCapacity > 0) {
            if (requestedCapacity > this.capacity) {
                capacity = ((requestedCapacity + 1) / BUFFER_BLOCK_SIZE * BUFFER_BLOCK_SIZE) + BUFFER_BLOCK_SIZE;
                data = new byte[capacity];
                if (length > 0) {
                    for (int index = 0; index < length; ++index) {
                        this.data[index] = tmpData[index];
                    }
                }
            }
        }
        return success;
    }

    private static byte[] encodeBoolean(boolean b) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(out);
        byte[] writeData = null;
        try {
            dos.writeBoolean(b);
            dos.flush();
            writeData = out.toByteArray();
        }
        catch (Exception e) {
            throw e;
        }
        return writeData;
    }

    private static boolean decodeBoolean(byte[] writeData) throws Exception {
        ByteArrayInputStream bais = new ByteArrayInputStream(writeData);
        DataInputStream dis = new DataInputStream(bais);
        boolean b = false;
        try {
            b = dis.readBoolean();
        }
        catch (Exception e) {
            throw e;
        }
        return b;
    }

    private static byte[] encodeInt(int i) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(out);
        byte[] writeData = null;
        try {
            dos.writeInt(i);
            dos.flush();
            writeData = out.toByteArray();
        }
        catch (Exception e) {
            throw e;
        }
        return writeData;
    }

    private static int decodeInt(byte[] writeData) throws Exception {
        ByteArrayInputStream bais = new ByteArrayInputStream(writeData);
        DataInputStream dis = new DataInputStream(bais);
        int l = 0;
        try {
            l = dis.readInt();
        }
        catch (Exception e) {
            throw e;
        }
        return l;
    }

    private static byte[] encodeLong(long l) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(out);
        byte[] writeData = null;
        try {
            dos.writeLong(l);
            dos.flush();
            writeData = out.toByteArray();
        }
        catch (Exception e) {
            throw e;
        }
        return writeData;
    }

    private static long decodeLong(byte[] writeData) throws Exception {
        ByteArrayInputStream bais = new ByteArrayInputStream(writeData);
        DataInputStream dis = new DataInputStream(bais);
        long l = 0;
        try {
            l = dis.readLong();
        }
        catch (Exception e) {
            throw e;
        }
        return l;
    }
}
