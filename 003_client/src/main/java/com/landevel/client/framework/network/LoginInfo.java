/*
 * Holds a user name and password pair; set stores both references, ignores len and always returns
 * true.
 */
package com.landevel.client.framework.network;

public final class LoginInfo {

    public final boolean set(String userName, int len, String password) {
        this.userName = userName;
        this.password = password;
        return true;
    }

    public final String getUserName() {
        return userName;
    }

    public final String getPassword() {
        return password;
    }

    private String userName;
    private String password;
}
