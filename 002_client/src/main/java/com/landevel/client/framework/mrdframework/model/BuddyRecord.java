/*
 * Mutable holder for one buddy's name, avatar index and online flag.
 */
package com.landevel.client.framework.mrdframework.model;

public final class BuddyRecord
{
	public String name;
	public int avatarIndex;
	public boolean online;
}
