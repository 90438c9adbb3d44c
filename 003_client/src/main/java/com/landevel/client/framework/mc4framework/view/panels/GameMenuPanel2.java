package com.landevel.client.framework.mc4framework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.mrdframework.view.panels.GameChatPanel;
import com.landevel.client.framework.tools.Timer;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.Button;
import com.landevel.client.framework.view.controls.LabelControl;

/**
 * In-game menu bar with menu, quit, chat and MRD buttons, plus a demo caption that blinks in
 * account state 1.
 */
public class GameMenuPanel2 extends GameChatPanel {
    private Button menuButton;
    private Button quitButton;
    private Button chatButton;
    private Button mrdButton;
    private LabelControl messageLabel;
    private LabelControl demoLabel;
    private Timer demoTimer;

    public GameMenuPanel2() {
        menuButton = new Button();
        quitButton = new Button();
        chatButton = new Button();
        mrdButton = new Button();
        messageLabel = new LabelControl();
        demoLabel = new LabelControl();
        demoTimer = new Timer();

        setSkin("Screen");
        menuButton.setSkin("Game_Menu_Btn");
        menuButton.setButtonImages("Game_Menu_BtnN", "Game_Menu_BtnF", "Game_Menu_BtnP", "Game_Menu_BtnD");
        menuButton.setCommandId(58);
        menuButton.show();

        quitButton.setSkin("Game_Quit_Btn");
        quitButton.setButtonImages("Game_Quit_BtnN", "Game_Quit_BtnF", "Game_Quit_BtnP", "Game_Quit_BtnD");
        // Same command id that dispatchToChildren turns into the quit confirmation box.
        quitButton.setCommandId(129);
        // The quit button is modal and, unlike the others, is not shown here.
        quitButton.setModal(true);

        chatButton.setSkin("Game_Chat_Btn");
        chatButton.setButtonImages("Game_Chat_BtnN", "Game_Chat_BtnF", "Game_Chat_BtnP", "Game_Chat_BtnD");
        chatButton.setCommandId(59);
        chatButton.show();

        mrdButton.setSkin("Game_MRD_Btn");
        mrdButton.setButtonImages("Game_MRD_BtnN", "Game_MRD_BtnF", "Game_MRD_BtnP", "Game_MRD_BtnD");
        mrdButton.setCommandId(60);
        mrdButton.show();

        demoLabel.setSkin("Game_Demo_Lbl");
        demoLabel.setFontName("TextSmall");
        demoLabel.show();

        messageLabel.setSkin("Game_Message_Lbl");
        messageLabel.setFontName("TextSmall");
        messageLabel.setWordWrap(false);
        messageLabel.show();
    }

    public void onInit() {
        super.onInit();
    }

    protected void onShow() {
        super.onShow();
        // The chat always starts hidden when the panel is shown.
        setChatVisible(false);
        if (Game.getGameModel().getAccountState() == 1) {
            demoLabel.setText("GamePanel_DemoCaption");
            // Repeating one-second timer that drives the demo caption blink in refreshButtons;
            // onHide stops it.
            demoTimer.start(1000L, true);
        }

    }

    protected void onHide() {
        super.onHide();
        demoTimer.stop();
    }

    protected void onUpdate() {
        super.onUpdate();
        refreshButtons();
    }

    /**
     * handled is an out-parameter; setting handled[0] stops further handling of the event.
     */
    protected void onEvent(int eventId, boolean[] handled) {
        if (Game.getGameModel().getAccountState() == 1) {
            // In account state 1 every event is replaced by event 119 and nothing else runs.
            postEvent(new ViewEvent(119));
        } else {
            switch (eventId) {
                case 108:
                    // While chat is visible, event 108 is ignored so the chat keeps it.
                    if (isChatVisible()) {
                        return;
                    }

                    // Posts the same command id as the menu button.
                    postEvent(new ViewEvent(58));
                    handled[0] = true;
                    break;
                default:
                    super.onEvent(eventId, handled);
            }

        }
    }

    /**
     * The demo caption is only added to the panel here.
     */
    public final void showDemoLabel() {
        addChild(demoLabel);
    }

    protected void onChatVisibilityChanged(boolean visible) {
        super.onChatVisibilityChanged(visible);
        refreshButtons();
    }

    public final Button getMenuButton() {
        return menuButton;
    }

    public final Button getQuitButton() {
        return quitButton;
    }

    public final Button getChatButton() {
        return chatButton;
    }

    public final Button getMrdButton() {
        return mrdButton;
    }

    public final LabelControl getMessageLabel() {
        return messageLabel;
    }

    /**
     * Called on every update and on every chat visibility change.
     */
    public void refreshButtons() {
        if (isChatVisible()) {
            menuButton.hide();
            chatButton.hide();
            mrdButton.hide();
        } else {
            // Chat is enabled only in account state 3 and for any game type except 3.
            chatButton.setEnabled(Game.getGameModel().getAccountState() == 3 && Game.getGameModel().getGameType() != 3);
            if (Game.getGameModel().getAccountState() == 1) {
                // Blink the demo caption each time the timer fires
                if (demoTimer.poll()) {
                    if (demoLabel.isVisible()) {
                        demoLabel.hide();
                    } else {
                        demoLabel.show();
                    }
                }

                // Menu and MRD stay disabled for as long as account state is 1.
                menuButton.disable();
                mrdButton.disable();
            } else {
                menuButton.enable();
                mrdButton.enable();
            }

        }
    }

    protected void dispatchToChildren(ViewEvent event) {
        super.dispatchToChildren(event);
        switch (event.getEventId()) {
            case 129:
                // Message box id 24 is matched in onOptionSelected.
                Game.getViewManager().showMessageBox("MSGBOX_QUIT_CONFIRM_CAPTION", "MSGBOX_QUIT_CONFIRM_TEXT", 3, 1, 24, -1);
            default:
        }
    }

    protected void onOptionSelected(int messageId, int choice) {
        super.onOptionSelected(messageId, choice);
        // Choice 0 on the quit confirmation (id 24) posts event 130.
        if (choice == 0) {
            switch (messageId) {
                case 24:
                    postEvent(new ViewEvent(130));
                default:
            }
        }

    }
}
