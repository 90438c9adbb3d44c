/*
 * Plain data holder for one buddy row: an avatar offset, a name and an online flag.
 */
package com.landevel.client.framework.mrdframework.model;

public final class Buddy {
    public int avatarIndex;
    public String name;
    public boolean online;
}
