package com.landevel.client.framework.mc4framework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.Color;
import com.landevel.client.framework.view.ScreenManager;
import com.landevel.client.framework.view.UiEvent;
import com.landevel.client.framework.view.controls.BaseInputControl;
import com.landevel.client.framework.view.controls.LabelControl;
import com.landevel.client.framework.view.controls.Menu;

/**
 * In-game menu panel.
 */
public class GameMenuPanel extends BaseInputControl {

    protected Menu menu;
    private LabelControl versionLabel = new LabelControl();

    public GameMenuPanel() {

        setSkin("Screen");

        hitTest(0);
        
        menu = new Menu();
        menu.setSkin("GameMenu_Menu");
        menu.addItemWithValue(lookupText("GameMenu_BackToGame"), 120);
        // The lobby item is added only for game type 3, so item positions differ by game type.
        // Menu actions are identified by value, not by position.
        if (Game.getGameModel().getGameType() == 3) {
            menu.addItemWithValue(lookupText("GameMenu_BackToLobby"), 121);
        }
        menu.addItemWithValue(lookupText("GameMenu_Options"), 127);
        menu.addItemWithValue(lookupText("GameMenu_QuitGame"), 129);
        addChild(menu);
        menu.setVisible(true);

        versionLabel.setSkin("About_Version_Lbl");
        versionLabel.setForeColor(new Color(1));
        versionLabel.setTextAlignment(36);
        versionLabel.setText("v01.01.10");
        addChild(versionLabel);
        versionLabel.setVisible(true);

    }
    
    public void update() {
        super.update();
    }

    protected final void onShow() {
        super.onShow();
        menu.setFocused(true);
    }

    /**
     * Only action 0 leads anywhere. Screen ids 22 to 24 must stay in step with the ids assigned in
     * dispatchToChildren: 24 posts 130, 23 posts 124 and 22 posts 126.
     */
    protected final void onDialogResult(final int screenID, final int action) {
        super.onDialogResult(screenID, action);
        
        if (action == 0) {
            switch (screenID) {
                case 24:
                    postEvent(new UiEvent(130));
                    break;

                case 23:
                    postEvent(new UiEvent(124));
                    break;

                case 22:
                    postEvent(new UiEvent(126));
                    break;
            }
        }
    }

    /**
     * Children see the event first. Events 125, 121 and 129 then open a confirmation dialog whose
     * screen id routes the answer to onDialogResult. Any other event returns without a dialog.
     */
    protected final void dispatchToChildren(final UiEvent event) {
        super.dispatchToChildren(event);

        String caption = "";
        String text = "";
        int msgboxType = 3;
        int answersAvailable = 1;
        int screenID = 0;

        switch (event.getId()) {
            case 125:
                caption = "MSGBOX_MAINMENU_CONFIRM_CAPTION";
                text = "MSGBOX_MAINMENU_CONFIRM_TEXT";
                screenID = 22;
                break;

            case 121:
                caption = "MSGBOX_BACK_TO_LOBBY_CONFIRM_CAPTION";
                text = "MSGBOX_BACK_TO_LOBBY_CONFIRM_TEXT";
                screenID = 23;
                break;

            case 129:
                caption = "MSGBOX_QUIT_CONFIRM_CAPTION";
                text = "MSGBOX_QUIT_CONFIRM_TEXT";
                screenID = 24;
                break;

            default:
                return;
        }

        ScreenManager manager = Game.getViewManager();
        manager.showDialogFull(caption, text, msgboxType, answersAvailable, screenID, -1);
    }
}
