/*
 * Builds the in-game screen's text buttons and labels, and keeps their visibility and enabled
 * state in step with the chat panel and the game model's state and mode. Each button carries an
 * event id. An event with id 129, the quit button's id, reaches layoutChildren, which opens a
 * confirmation box, and choice 0 on that box makes onSizeChanged dispatch event 130. While the
 * model state is 1, onShow starts demoTimer, refreshButtons toggles the demo caption on its ticks,
 * onHide stops the timer, and propagateKey turns every key into event 119.
 */
package com.landevel.client.framework.mc4framework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.mrdframework.view.panels.GameScreen;
import com.landevel.client.framework.tools.Timer;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.TextButton;
import com.landevel.client.framework.view.controls.TextControl2;

public class GameMenuPanel2 extends GameScreen {
    private TextButton menuButton;
    private TextButton quitButton;
    private TextButton chatButton;
    private TextButton mrdButton;
    private TextControl2 messageLabel;
    private TextControl2 demoLabel;
    /**
     * Started only by onShow when the model state is 1, stopped by every onHide, and read through
     * tick() in refreshButtons.
     */
    private Timer demoTimer;

    public GameMenuPanel2() {
        menuButton = new TextButton();
        quitButton = new TextButton();
        chatButton = new TextButton();
        mrdButton = new TextButton();
        messageLabel = new TextControl2();
        demoLabel = new TextControl2();
        demoTimer = new Timer();

        setRegionName("Screen");
        menuButton.setRegionName("Game_Menu_Btn");
        menuButton.setTexts("Game_Menu_BtnN", "Game_Menu_BtnF", "Game_Menu_BtnP", "Game_Menu_BtnD");
        menuButton.setEventId(58);
        menuButton.show();

        quitButton.setRegionName("Game_Quit_Btn");
        quitButton.setTexts("Game_Quit_BtnN", "Game_Quit_BtnF", "Game_Quit_BtnP", "Game_Quit_BtnD");
        quitButton.setEventId(129);
        // Unlike the other three buttons, quitButton is not shown here and refreshButtons never
        // touches it, so nothing in this class makes it visible.
        quitButton.setModal(true);

        chatButton.setRegionName("Game_Chat_Btn");
        chatButton.setTexts("Game_Chat_BtnN", "Game_Chat_BtnF", "Game_Chat_BtnP", "Game_Chat_BtnD");
        chatButton.setEventId(59);
        chatButton.show();

        mrdButton.setRegionName("Game_MRD_Btn");
        mrdButton.setTexts("Game_MRD_BtnN", "Game_MRD_BtnF", "Game_MRD_BtnP", "Game_MRD_BtnD");
        mrdButton.setEventId(60);
        mrdButton.show();

        // demoLabel is shown but not added as a child here; showDemoLabel adds it.
        demoLabel.setRegionName("Game_Demo_Lbl");
        demoLabel.setCaption("TextSmall");
        demoLabel.show();

        messageLabel.setRegionName("Game_Message_Lbl");
        messageLabel.setCaption("TextSmall");
        messageLabel.setEditable(false);
        messageLabel.show();
    }

    public void resetState() {
        super.resetState();
    }

    protected void onShow() {
        super.onShow();
        // Chat is hidden on every show, before the state check decides whether the demo caption
        // and timer start.
        setChatVisible(false);
        if (Game.getGameModel().getState() == 1) {
            demoLabel.setTextKey("GamePanel_DemoCaption");
            demoTimer.startTimer(1000L, true);
        }

    }

    protected void onHide() {
        super.onHide();
        demoTimer.stop();
    }

    protected void onInit() {
        super.onInit();
        refreshButtons();
    }

    /**
     * handled is a one-element out-parameter, and setting handled[0] to true marks the key as
     * consumed. In state 1, any key id dispatches event 119 and is consumed before the switch
     * runs.
     */
    protected void propagateKey(int eventId, boolean[] handled) {
        if (Game.getGameModel().getState() == 1) {
            dispatchEvent(new ViewEvent(119));
            handled[0] = true;
        } else {
            switch (eventId) {
                // With chat open, key 108 returns early, so it is neither consumed nor passed to
                // the base class; otherwise it dispatches 58, the menu button's event id.
                case 108:
                    if (isChatOpen()) {
                        return;
                    }

                    dispatchEvent(new ViewEvent(58));
                    handled[0] = true;
                    break;
                default:
                    super.propagateKey(eventId, handled);
            }

        }
    }

    public final void showDemoLabel() {
        addChild(demoLabel);
    }

    /**
     * Button visibility is recomputed each time the notice is reset.
     */
    protected void resetNotice(boolean visible) {
        super.resetNotice(visible);
        refreshButtons();
    }

    public final TextButton getMenuButton() {
        return menuButton;
    }

    public final TextButton getQuitButton() {
        return quitButton;
    }

    public final TextButton getChatButton() {
        return chatButton;
    }

    public final TextButton getMrdButton() {
        return mrdButton;
    }

    public final TextControl2 getMessageLabel() {
        return messageLabel;
    }

    /**
     * With chat open, the three buttons are hidden and nothing else runs, so the timer is not
     * checked and enabled states stay as they were. Otherwise the chat button is enabled only for
     * state 3 with a mode other than 3: state 3 with mode 1 enables it, while state 3 with mode 3,
     * or state 1, disables it. In state 1 menuButton and mrdButton are disabled as well.
     */
    public void refreshButtons() {
        if (isChatOpen()) {
            menuButton.hide();
            chatButton.hide();
            mrdButton.hide();
        } else {
            menuButton.show();
            chatButton.show();
            mrdButton.show();
            chatButton.setEnabled(Game.getGameModel().getState() == 3 && Game.getGameModel().getMode() != 3);
            if (Game.getGameModel().getState() == 1) {
                // Blink the demo caption each time the timer fires
                if (demoTimer.tick()) {
                    if (demoLabel.isVisible()) {
                        demoLabel.hide();
                    } else {
                        demoLabel.show();
                    }
                }

                menuButton.disable();
                mrdButton.disable();
            } else {
                menuButton.enable();
                mrdButton.enable();
            }

        }
    }

    /**
     * Runs the base handling first, then reacts only to event id 129; other ids reach the empty
     * default and add nothing.
     */
    protected void layoutChildren(ViewEvent event) {
        super.layoutChildren(event);
        switch (event.getId()) {
            case 129:
                // Message box id 24 is matched in onSizeChanged.
                Game.getViewManager().showMessage("MSGBOX_QUIT_CONFIRM_CAPTION", "MSGBOX_QUIT_CONFIRM_TEXT", 3, 1, 24, -1);
            default:
        }
    }

    /**
     * Receives a message box id and the user's choice. Only choice 0 on box 24 dispatches event
     * 130; any other pair does nothing beyond the base handling.
     */
    protected void onSizeChanged(int messageId, int choice) {
        super.onSizeChanged(messageId, choice);
        if (choice == 0) {
            switch (messageId) {
                case 24:
                    dispatchEvent(new ViewEvent(130));
                default:
            }
        }

    }
}
