/*
 * Performs one blocking HTTP GET built from the session's name and address and keeps the body as a
 * string that getName returns afterwards. handle returns 0 only when the status is 200 and the
 * full declared length was read. It returns 2 on any other status, an I/O error, a non-HTTP
 * connection, an early end of stream or a failed close. After a failure getName still returns the
 * previous response, or an empty string if none succeeded yet.
 */
package com.landevel.client.framework.platform;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

import com.landevel.client.framework.network.MessageHandler;
import com.landevel.client.framework.network.SessionInfo;
import com.landevel.client.framework.tools.Log;

public final class HttpTask extends MessageHandler {
    private String response = "";

    /**
     * @return 0 on success, 2 on any error.
     */
    public final int handle(SessionInfo connInfo) {
        HttpConnection httpConn = null;
        InputStream in = null;
        byte[] data = null;
        int len;
        try {
            Log.debug("http://" + connInfo.getName() + connInfo.getAddress());
            httpConn = (HttpConnection) Connector.open("http://" + connInfo.getName() + connInfo.getAddress());
            httpConn.setRequestProperty("User-Agent",
                    "PalmHTTP/2.1-PalmOS");
            int responseCode = httpConn.getResponseCode();
            if (responseCode != HttpConnection.HTTP_OK) {
                Log.debug("HTTP response code: " +
                        responseCode);
                return 2;
            }
            // Get HTTP response data....
            in = httpConn.openInputStream();
            int n = 0;
            // getLength is -1 when the server sends no Content-Length, so nothing is read and the
            // fixed success message is stored instead.
            len = (int) httpConn.getLength();
            if (len > 0) {
                int actual = 0;
                data = new byte[len];
                // read may deliver fewer bytes than asked, so the loop keeps advancing actual
                // until it equals len.
                while ((actual != len) && (n != -1)) {
                    n = in.read(data, actual, len - actual);
                    if (n == -1) {
                        Log.debug("Stream ended before the declared length.");
                        return 2;
                    }
                    actual += n;
                }
            }
        } catch (IOException ioe) {
            Log.debug("Error on connection.");
            return 2;
        } catch (ClassCastException ce) {
            Log.debug("Not a HTTP URL.");
            return 2;
        }finally{
            // Clean up...
            try {
                if (in != null) in.close();
                if (httpConn != null) httpConn.close();
            } catch (IOException ioe) {
                Log.debug("Error on connection close.");
                // A return inside finally replaces any earlier result, so a failed close yields 2
                // even after a complete read.
                return 2;
            }
        }
        if(len>0){
            // The bytes are turned into text with the platform default encoding.
            response = new String(data);
            Log.debug("HTTTP Response "+response);
        }
        else
            response = "Connection looks good.";
        return 0;
    }

    public final String getName() {
        return response;
    }
}
