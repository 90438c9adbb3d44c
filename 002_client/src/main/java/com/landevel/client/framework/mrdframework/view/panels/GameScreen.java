/*
 * Hosts the game screen plus a chat panel that it creates when first shown, and turns chat events
 * into visibility changes and an unread-message notice. Event 59 opens the chat and 63 closes it.
 * Event 64, which ChatPanel raises for each new line, starts a 400 ms blink of the notice when the
 * chat is closed, and onUpdate flips the notice on every timer tick while a notice is pending.
 * Opening the chat clears the pending flag, stops the timer and hides the notice. The notice is
 * only on screen after showNewMessageNotice adds it as a child.
 */
package com.landevel.client.framework.mrdframework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.Timer;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.ContainerControl;
import com.landevel.client.framework.view.controls.Label;

public class GameScreen
    extends ContainerControl
{
    private Label newMessageNotice = new Label();
    private boolean pendingNotice;
    private Timer blinkTimer = new Timer();
    private ChatPanel chatPanel;

    public GameScreen()
    {
        chatPanel = null;
        setRegionName("Screen");
        newMessageNotice.setRegionName("Game_NewChatMessage");
        newMessageNotice.setCaption("Game_NewChatMessage");
        Game.getScreenManager().getConstant("Show_Game_Tips");
    }

    public void resetState()
    {
        super.resetState();
        // Dropping the reference makes the next onShow build a fresh panel through
        // createChatPanel.
        if(null != chatPanel)
        {
            chatPanel = null;
        }
    }

    public final void clearChatInput()
    {
        if(null == chatPanel)
        {
            return;
        } else
        {
            chatPanel.initContainer();
            return;
        }
    }

    public final void appendChatMessage(String chatter, String message)
    {
        if(null == chatPanel)
        {
            return;
        } else
        {
            chatPanel.appendMessage(chatter, message);
            return;
        }
    }

    public final String getChatMessage()
    {
        if(null == chatPanel)
        {
            // Without a panel the message reads as empty rather than null.
            return "";
        } else
        {
            return chatPanel.getMessage();
        }
    }

    public final boolean isBlinkReady()
    {
        return blinkTimer.isRunning();
    }

    protected void layoutChildren(ViewEvent viewevent)
    {
        super.layoutChildren(viewevent);
        switch(viewevent.getId())
        {
        case 59:
            setChatVisible(true);
            break;

        case 63:
            setChatVisible(false);
            break;

        case 64:
            // An open chat gets no notice; only a closed or missing panel starts the blink.
            if(!isChatOpen())
            {
                pendingNotice = true;
                blinkTimer.startTimer(400L, true);
            }
            break;

        default:
            break;
        }
    }

    protected void onUpdate()
    {
        super.onUpdate();
        if(pendingNotice && blinkTimer.tick())
        {
            newMessageNotice.setVisible(!newMessageNotice.isVisible());
        }
    }

    protected void onShow()
    {
        super.onShow();
        if(null == chatPanel)
        {
            chatPanel = createChatPanel();
            if(chatPanel != null)
            {
                addChild(chatPanel);
            }
        }
    }

    protected final void setChatVisible(boolean flag)
    {
        // Returns early when there is no panel or it is already in the requested state, so
        // repeated 59 or 63 events change nothing.
        if(null == chatPanel || chatPanel.isVisible() == flag)
        {
            return;
        }
        if(flag)
        {
            // The panel is brought to the front before it is shown so it draws over the other
            // children.
            bringToFront(chatPanel);
        }
        chatPanel.setVisible(flag);
        resetNotice(flag);
    }

    public final boolean isChatOpen()
    {
        if(null != chatPanel)
        {
            return chatPanel.isVisible();
        } else
        {
            return false;
        }
    }

    protected static ChatPanel createChatPanel()
    {
        return new ChatPanel();
    }

    protected void resetNotice(boolean flag)
    {
        if(flag)
        {
            pendingNotice = false;
            blinkTimer.stop();
            newMessageNotice.hide();
        }
    }

    public final void showNewMessageNotice()
    {
        addChild(newMessageNotice);
    }
}
