/*
 * Stores a name and an address set together by configure, which takes a port it does not keep and
 * always returns true.
 */
package com.landevel.client.framework.network;

public final class SessionInfo {
    private String name;
    private String address;

    public final boolean configure(String name, int port, String address) {
        this.name = name;
        this.address = address;

        return true;
    }

    public final String getName() {
        return name;
    }

    public final String getAddress() {
        return address;
    }

}
