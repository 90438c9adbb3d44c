/*
 * The constructor opens the connection and starts a reader thread. That thread appends each chunk
 * it reads to the pending array while holding the object lock, and receive takes bytes from the
 * front of the same array under the same lock. A failed flag is set by the reader at end of stream
 * or on an error, by send on a write error, and by close; isReady and receive report it. An error
 * while opening is logged and ends in close, so isOpen is false afterwards.
 */
package com.landevel.client.framework.platform;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

import com.landevel.client.framework.network.ConnectionStream;
import com.landevel.client.framework.tools.Log;

/**
 * The table stream on a MIDP socket connection. A reader thread collects what arrives; receive
 * hands over whole lines only, at most the buffer's size, and -1 once the stream has failed or
 * the server has closed it.
 */
public final class SocketStream extends ConnectionStream implements Runnable {
    private StreamConnection connection;
    private InputStream in;
    private OutputStream out;
    private volatile boolean failed;
    private byte[] pending = new byte[0];

    public SocketStream(String address) {
        try {
            connection = (StreamConnection) Connector.open(address);
            in = connection.openInputStream();
            out = connection.openOutputStream();
            // The thread starts only after both streams are open, so run never reads from a null
            // stream.
            new Thread(this).start();
        } catch (IOException e) {
            Log.debug("Unable to open " + address);
            close();
        }
    }

    public final void run() {
        byte[] chunk = new byte[1024];
        try {
            int n;
            // Blocks in read; a return of -1 means the server closed the stream, which ends the
            // loop.
            while ((n = in.read(chunk)) != -1) {
                synchronized (this) {
                    // A new array the size of both parts is built for every chunk; for example, 10
                    // pending bytes and 4 read give 14.
                    byte[] more = new byte[pending.length + n];
                    System.arraycopy(pending, 0, more, 0, pending.length);
                    System.arraycopy(chunk, 0, more, pending.length, n);
                    pending = more;
                }
            }
        } catch (IOException e) {
        }
        // Reached both at end of stream and on a read error.
        failed = true;
    }

    public final boolean isOpen() {
        return connection != null;
    }

    public final boolean isReady() {
        return !failed;
    }

    public final synchronized int receive(byte[] buffer) {
        int end = -1;
        // The scan stops at the buffer's length, so the last newline within the first
        // buffer.length bytes ends the result, and several lines can go out at once. For example,
        // pending "a\nb\nc" with an 8-byte buffer gives end 4.
        for (int i = 0; i < pending.length && i < buffer.length; i++) {
            if (pending[i] == '\n') {
                end = i + 1;
            }
        }
        if (end == -1) {
            // 0 means no whole line has arrived yet. Bytes after the last newline stay pending,
            // and once failed is set they are not returned.
            return failed ? -1 : 0;
        }
        System.arraycopy(pending, 0, buffer, 0, end);
        // Whatever follows the copied bytes stays pending for the next call.
        byte[] rest = new byte[pending.length - end];
        System.arraycopy(pending, end, rest, 0, rest.length);
        pending = rest;
        return end;
    }

    public final void send(byte[] data) {
        try {
            out.write(data);
            out.flush();
        } catch (Exception e) {
            // A write error is not thrown; it only sets failed.
            failed = true;
        }
    }

    public final void close() {
        failed = true;
        try {
            if (in != null) in.close();
            if (out != null) out.close();
            if (connection != null) connection.close();
        } catch (IOException e) {
        }
        // Runs whether or not a close above threw, so isOpen reports false afterwards.
        connection = null;
    }
}
