package com.landevel.client.framework.platform;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

import com.landevel.client.framework.network.LoginInfo;
import com.landevel.client.framework.network.Parser;
import com.landevel.client.framework.tools.Log;

/**
 * Requests an HTTP URL built from the login information and keeps the
 * response text. Returns 0 on success and 2 on failure.
 */
public final class HttpRequest extends Parser {
    private String responseText;

    public HttpRequest() {
        responseText = "";
    }

    public final int parse(LoginInfo info) {
        HttpConnection c = null;
        InputStream in = null;
        int rc;
        byte[] data = null;
        int responseLength = 0;

        try {
            Log.log("Opening HTTP connection.");
            c = (HttpConnection)Connector.open("http://" + info.getUserName() + info.getPassword());

            // Getting the response code will open the connection,
            // send the request, and read the HTTP response headers.
            // The headers are stored until requested.
            c.setRequestProperty("User-Agent", "PalmHTTP/2.1-PalmOS");
            rc = c.getResponseCode();
            if (rc != HttpConnection.HTTP_OK) {
                Log.log("HTTP response code: " + rc);
                return 2;
            }

            in = c.openInputStream();

            // Get the content length which may be -1 for
            // chunked encoding.
            responseLength = (int)c.getLength();

            // only read if data in response
            if (responseLength > 0) {
                data = new byte[responseLength];
                int actual = 0;
                int bytesread = 0;

                while ((bytesread != responseLength) && (actual != -1)) {
                    actual = in.read(data, bytesread, responseLength - bytesread);
                    bytesread += actual;
                }
            }
        }
        catch (IOException e) {
            Log.log("Error on connection.");
            return 2;
        }
        catch (ClassCastException e) {
            Log.log("Not a HTTP URL.");
            return 2;
        }
        finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (c != null) {
                    c.close();
                }

            }
            catch (IOException ioe) {
                Log.log("Error on connection close.");
                return 2;
            }
        }

        if (responseLength > 0) {
            responseText = new String(data);
            Log.log("HTTTP Response " + responseText);
        }
        else {
            responseText = "Connection looks good.";
        }

        return 0;
    }

    public final String getName() {
        return responseText;
    }
}
