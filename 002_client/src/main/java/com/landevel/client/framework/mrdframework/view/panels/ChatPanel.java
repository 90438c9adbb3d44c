/*
 * Chat dialog with a scrolling history and a 128-character input line. Incoming lines go through
 * appendMessage, which also raises event 64 so the owning screen can flag unread chat. Pressing
 * key code 73 in the input raises event 61. layoutChildren turns event 61 into event 62 only when
 * there is text, and getMessage hands that text to the caller.
 */
package com.landevel.client.framework.mrdframework.view.panels;

import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.FormDialog;
import com.landevel.client.framework.view.controls.ScrollableTextPanel;
import com.landevel.client.framework.view.controls.TextEditBox;

public final class ChatPanel
    extends FormDialog
{
    protected ScrollableTextPanel chatInfo = new ScrollableTextPanel();
    protected TextEditBox messageField = new TextEditBox();

    public ChatPanel()
    {
        setCaptionKey("Chat_Caption");
        chatInfo.setRegionName("Chat_Inf");
        chatInfo.setStickBottom(true);
        addChild(chatInfo);
        chatInfo.setVisible(true);
        messageField.setRegionName("Chat_Message_Edt");
        messageField.setMaxLength(128);
        addChild(messageField);
        messageField.show();
        setButtons("Back", "Chat_Send_Btn");
        // Ids 63 and 61 are the ones GameScreen treats as closing the chat and layoutChildren
        // treats as a send request.
        setPositionsPair(63, 61);
    }

    public final void resetState()
    {
        super.resetState();
    }

    public final void initContainer()
    {
        messageField.setText("");
    }

    final void appendMessage(String s, String s1)
    {
        // Empty text is dropped: no line is added and no event 64 fires.
        if(s1.length() == 0)
        {
            return;
        } else
        {
            // Each line reads as the sender, a colon, a space, then the text, for example "sender:
            // hi".
            chatInfo.addText((new StringBuffer()).append(s).append(": ").append(s1).toString(), 8);
            chatInfo.initContainer();
            dispatchEvent(new ViewEvent(64));
            return;
        }
    }

    public final String getMessage()
    {
        return messageField.getText();
    }

    protected final void layoutChildren(ViewEvent viewevent)
    {
        super.layoutChildren(viewevent);
        switch(viewevent.getId())
        {
        case 61:
            if(messageField.getText().length() > 0)
            {
                dispatchEvent(new ViewEvent(62));
                return;
            }
            // fall through

        default:
            return;
        }
    }

    protected final void propagateKey(int i, boolean aflag[])
    {
        if(i == 73 && messageField.isFocused())
        {
            // Sets the consumed flag for the caller and skips the parent's key handling.
            aflag[0] = true;
            dispatchEvent(new ViewEvent(61));
            return;
        } else
        {
            super.propagateKey(i, aflag);
            return;
        }
    }

    protected final void onShow()
    {
        super.onShow();
        messageField.setFocused(true);
    }
}
