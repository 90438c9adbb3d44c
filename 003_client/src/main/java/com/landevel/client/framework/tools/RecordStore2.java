/*
 * Abstract record storage in which subclasses supply opening, deleting, sizing and raw byte reads
 * and writes. The final helpers build on those calls to load a whole record into a DataBuffer or
 * StringBuffer, or to write one out. Each helper reports success as a boolean instead of throwing.
 * The read helpers take the record length from getSize() and ask read() for that many bytes.
 */
package com.landevel.client.framework.tools;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;

public abstract class RecordStore2 {

    public abstract boolean openRecord(String theRecordName, int theMode);

    public abstract boolean isOpen();

    public abstract boolean deleteRecord(String theRecordName);

    public abstract int getSize();

    public abstract int read(byte[] theBuffer, int theNumUnits);

    public abstract int write(byte[] theBuffer, int theNumUnits);

    /**
     * Returns false without reading when getSize() is 0 or negative; otherwise the result comes
     * only from theBuffer.setBytes.
     */
    public final boolean readInto(DataBuffer theBuffer) {
        boolean result = false;
        int theNumberOfBytesRead = 0;

        if ((theNumberOfBytesRead = getSize()) > 0) {
            byte[] data = new byte[getSize()];

            read(data, theNumberOfBytesRead);

            result = theBuffer.setBytes(data, getSize());
        }

        return (result);
    }

    /**
     * An empty record returns false and leaves theBuffer unchanged; an exception while decoding
     * with the default charset also returns false, while success replaces theBuffer's contents.
     */
    public final boolean readString(StringBuffer theBuffer) {
        boolean result = false;
        int theNumberOfBytesRead = 0;

        if ((theNumberOfBytesRead = getSize()) > 0) {
            byte[] data = new byte[theNumberOfBytesRead];
            read(data, theNumberOfBytesRead);

            ByteArrayInputStream bInput = new ByteArrayInputStream(data);
            InputStreamReader bF = new InputStreamReader(bInput);

            char[] buffer = new char[1024];

            try {
                bF.read(buffer);

                theBuffer.setLength(0);
                theBuffer.append(buffer);

                result = true;
            } catch (Exception e) {
                result = false;
            }
        }

        return (result);
    }

    /**
     * True only when write() reports exactly getLength() units written; for example, a 10-byte
     * record needs a return of 10.
     */
    public final boolean writeRecord(DataBuffer theRecord) {
        boolean result = false;

        if (write(theRecord.getData(), theRecord.getLength()) == theRecord.getLength()) {
            result = true;
        }

        return (result);
    }

    public final boolean writeString(String theBuffer) {
        boolean result = false;

        if (write(theBuffer.getBytes(), theBuffer.length()) == theBuffer.length()) {
            result = true;
        }

        return (result);
    }
}
