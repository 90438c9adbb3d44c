/*
 * Hosts a chat panel over the game screen and shows a blinking notice when messages arrive while
 * the chat is hidden. The ChatPanel is built on the first onShow and dropped by onInit, and until
 * it exists each accessor returns a neutral value. Events 59 and 63 show and hide the chat. Event
 * 64 from ChatPanel.appendMessage arms the blink timer, onLayout toggles the notice when the timer
 * fires, and opening the chat stops the blink and hides the notice.
 */
package com.landevel.client.framework.mrdframework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.Timer;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.BaseControl;
import com.landevel.client.framework.view.controls.Sprite;

public class GameChatPanel extends BaseControl {
    private Sprite chatNotice;
    private boolean chatOpen;
    private Timer blinkTimer;
    private ChatPanel chatPanel;

    public GameChatPanel() {
        chatNotice = new Sprite();
        blinkTimer = new Timer();
        chatPanel = null;

        setSkin("Screen");
        chatNotice.setSkin("Game_NewChatMessage");
        chatNotice.setName("Game_NewChatMessage");
        chatNotice.hide();
        addChild(chatNotice);

        Game.getScreenManager().getInt("Show_Game_Tips");
    }

    public void onInit() {
        super.onInit();
        if (null != chatPanel) {
            // Clearing the reference makes the next onShow build and add a fresh ChatPanel.
            chatPanel = null;
        }
    }

    public final void clearChatInput() {
        if (null == chatPanel) {
            return;
        }

        chatPanel.initDefaults();
    }

    public final void appendChatMessage(final String sender, final String text) {
        // Messages that arrive before the first onShow, or after onInit, are dropped.
        if (null == chatPanel) {
            return;
        }

        chatPanel.appendMessage(sender, text);
    }

    public final String getChatMessage() {
        if (null == chatPanel) {
            return "";
        }

        return chatPanel.getMessage();
    }

    public final boolean isBlinkDue() {
        return blinkTimer.isRunning();
    }

    public final boolean isChatVisible() {
        if (null == chatPanel) {
            return false;
        }

        return chatPanel.isVisible();
    }

    protected void dispatchToChildren(final ViewEvent event) {
        super.dispatchToChildren(event);

        switch (event.getId()) {
            case 59:
                setChatVisible(true);
                break;
            case 63:
                setChatVisible(false);
                break;
            case 64:
                // A message while the chat is open does nothing here; only a hidden chat starts
                // the blink.
                if (!isChatVisible()) {
                    chatOpen = true;
                    blinkTimer.start(400L, true);
                }

                break;
        }
    }

    protected void onLayout() {
        super.onLayout();

        // toggle the new-message notice each time the blink timer fires
        if (chatOpen && blinkTimer.poll()) {
            chatNotice.setVisible(!chatNotice.isVisible());
        }
    }

    protected void onShow() {
        super.onShow();

        if (null == chatPanel) {
            chatPanel = createChatPanel();
            if (null != chatPanel) {
                addChild(chatPanel);
            }
        }
    }

    protected final void setChatVisible(final boolean visible) {
        // Acts only on a real change, so repeated 59 or 63 events do not run the callback again.
        if (null != chatPanel && chatPanel.isVisible() != visible) {
            if (visible) {
                // Brought to the front before showing so it sits above sibling controls when it
                // appears.
                bringToFront(chatPanel);
            }

            chatPanel.setVisible(visible);
            onChatVisibilityChanged(visible);
        }
    }

    protected static ChatPanel createChatPanel() {
        return new ChatPanel();
    }

    protected void onChatVisibilityChanged(final boolean visible) {
        // Only opening the chat resets the blink state. Hiding it leaves the notice idle until the
        // next message arrives.
        if (visible) {
            chatOpen = false;
            blinkTimer.stop();
            chatNotice.hide();
        }
    }
}
