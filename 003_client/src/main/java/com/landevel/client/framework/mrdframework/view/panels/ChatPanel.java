/*
 * Chat dialog with a scrolling transcript and an entry field limited to 128 characters. Sending
 * runs through command 61, which onEvent also posts for event 73 while the field has focus.
 * dispatchToChildren turns 61 into event 62 only when text is present. appendMessage adds lines to
 * the transcript and posts 64 so the host panel can flag new messages.
 */
package com.landevel.client.framework.mrdframework.view.panels;

import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.BaseInputControl;
import com.landevel.client.framework.view.controls.EditBox;
import com.landevel.client.framework.view.controls.WrappedTextControl;

public final class ChatPanel extends BaseInputControl {
    protected WrappedTextControl chatInfo;
    protected EditBox messageField;

    public ChatPanel() {
        chatInfo = new WrappedTextControl();
        messageField = new EditBox();

        setCaption("Chat_Caption");
        chatInfo.setSkin("Chat_Inf");
        chatInfo.setAutoScroll(true);
        addChild(chatInfo);
        chatInfo.setVisible(true);
        messageField.setSkin("Chat_Message_Edt");
        messageField.setMaxLength(128);
        addChild(messageField);
        messageField.show();
        setButtons("Back", "Chat_Send_Btn");
        setCommands(63, 61);
    }

    public final void onInit() {
        super.onInit();
    }

    public final void initDefaults() {
        messageField.setText("");
    }

    final void appendMessage(final String sender, final String message) {
        // Empty messages are dropped, so they add no blank line and post no new-message event.
        if (0 == message.length()) {
            return;
        }

        chatInfo.addPlainText(sender + ": " + message, 8);
        chatInfo.addLineBreak();
        // Event 64 tells the containing GameChatPanel that a line arrived, so it can start the
        // notice blink when the chat is hidden.
        postEvent(new ViewEvent(64));
    }

    public final String getMessage() {
        return messageField.getText();
    }

    protected final void dispatchToChildren(final ViewEvent event) {
        super.dispatchToChildren(event);

        switch (event.getId()) {
            case 61:
                // Blank input stops here, so only non-empty text produces event 62. Text made only
                // of spaces still counts as non-empty.
                if (messageField.getText().length() > 0) {
                    postEvent(new ViewEvent(62));
                }
                break;
        }
    }

    protected final void onEvent(final int eventId, final boolean[] eventUsed) {
        if (73 == eventId && messageField.isFocused()) {
            // Marking the event used keeps it from the base handler, and the key then follows the
            // same path as command 61.
            eventUsed[0] = true;
            postEvent(new ViewEvent(61));
        } else {
            super.onEvent(eventId, eventUsed);
        }
    }

    protected final void onShow() {
        super.onShow();

        messageField.setFocused(true);
    }
}
