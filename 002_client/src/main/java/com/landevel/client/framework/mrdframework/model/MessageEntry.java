package com.landevel.client.framework.mrdframework.model;

/**
 * Plain data for one mail message of the message list: the server id, the sender, the sent date,
 * the subject line, whether it was opened, and the sender's avatar offset (added to the first
 * avatar image constant).
 */
public final class MessageEntry
{
	public String id;
	public String sender;
	public String sentDate;
	public String text;
	public boolean opened;
	public int senderAvatarIndex;
}
