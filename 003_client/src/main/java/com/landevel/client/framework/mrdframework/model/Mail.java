/*
 * Plain record for one mail item, read by MessagesListBox when it paints rows.
 */
package com.landevel.client.framework.mrdframework.model;

public final class Mail {
    public String subject, body;
    public String sender, messageId;
    public int avatarIndex;
    public boolean opened;
}
