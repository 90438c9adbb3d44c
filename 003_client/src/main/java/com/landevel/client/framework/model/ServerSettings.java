/*
 * Holds six connection values and a LongFlags object exposed through getLogBuffer.
 */
package com.landevel.client.framework.model;

import com.landevel.client.framework.tools.LongFlags;

/*
 *              此类存放和服务器联系所需信息
 */
public final class ServerSettings {
    private String userName;
    private String password;
    private String serverName;
    private int serverHost;
    private String serverAddress;
    private String serverPort;
    private LongFlags logBuffer;

    /**
     * Defaults go into userName, password, serverName and serverHost, which the accessors expose
     * as server name, server host, server address and server port; getUserName and getPassword
     * start as empty strings.
     */
    public ServerSettings() {
        serverAddress = "";
        serverPort = "";
        logBuffer = new LongFlags();
        new LongFlags();
        userName = "vendor";
        password = "www.vendor.example";
        serverName = "203.0.113.10";
        serverHost = 80;
    }

    /**
     * Each accessor pair shares one field whose name differs from its own: user name uses
     * serverAddress, password uses serverPort, server name uses userName, server host uses
     * password, server address uses serverName, and server port uses serverHost.
     */
    public final void setUserName(String value) {
        serverAddress = value;
    }

    public final String getUserName() {
        return serverAddress;
    }

    public final void setPassword(String value) {
        serverPort = value;
    }

    public final String getPassword() {
        return serverPort;
    }

    public final void setServerName(String value) {
        userName = value;
    }

    public final String getServerName() {
        return userName;
    }

    public final void setServerHost(String value) {
        password = value;
    }

    public final String getServerHost() {
        return password;
    }

    public final void setServerAddress(String value) {
        serverName = value;
    }

    public final String getServerAddress() {
        return serverName;
    }

    public final void setServerPort(int port) {
        serverHost = port;
    }

    public final int getServerPort() {
        return serverHost;
    }

    public final LongFlags getLogBuffer() {
        return logBuffer;
    }
}
