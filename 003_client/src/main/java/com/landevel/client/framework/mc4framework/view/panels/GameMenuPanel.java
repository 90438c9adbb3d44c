/*
 * Shows the in-game menu and turns its quit, main menu and back to lobby items into confirmed
 * actions. Each of these items raises a menu event, which layoutChildren maps to a confirm box
 * with its own screen id. The answer arrives in onSizeChanged, which on action 0 dispatches the
 * follow-up event for that screen.
 */
package com.landevel.client.framework.mc4framework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.Color;
import com.landevel.client.framework.view.ViewManager;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.FormDialog;
import com.landevel.client.framework.view.controls.TextControl2;
import com.landevel.client.framework.view.controls.MenuPanel;

/**
 * In-game menu panel.
 */
public class GameMenuPanel extends FormDialog {

    protected MenuPanel menu;
    private TextControl2 versionLabel = new TextControl2();

    public GameMenuPanel() {

        setRegionName("Screen");

        findKeyHandler(0);
        
        menu = new MenuPanel();
        menu.setRegionName("GameMenu_Menu");
        menu.addTextItem(getResourceString("GameMenu_BackToGame"), 120);
        // The back to lobby item exists only in mode 3, so this menu can raise event 121 only in
        // that mode.
        if (Game.getGameModel().getMode() == 3) {
            menu.addTextItem(getResourceString("GameMenu_BackToLobby"), 121);
        }
        menu.addTextItem(getResourceString("GameMenu_MainMenu"), 125);
        menu.addTextItem(getResourceString("GameMenu_Options"), 127);
        menu.addTextItem(getResourceString("GameMenu_QuitGame"), 129);
        addChild(menu);
        menu.setVisible(true);

        versionLabel.setRegionName("About_Version_Lbl");
        versionLabel.setIcon(new Color(1));
        versionLabel.setPriority(36);
        // The version text is fixed here rather than read from the game.
        versionLabel.setDirectText("v01.01.10");
        addChild(versionLabel);
        versionLabel.setVisible(true);

    }
    
    protected void onUpdate() {
        super.onUpdate();
    }

    protected final void onShow() {
        super.onShow();
        menu.setFocused(true);
    }

    protected final void onSizeChanged(final int screenID, final int action) {
        super.onSizeChanged(screenID, action);
        
        // Only action 0 leads on, and any other answer dispatches nothing: screen 24 (quit)
        // dispatches 130, 23 (back to lobby) dispatches 124, and 22 (main menu) dispatches 126.
        if (action == 0) {
            switch (screenID) {
                case 24:
                    dispatchEvent(new ViewEvent(130));
                    break;

                case 23:
                    dispatchEvent(new ViewEvent(124));
                    break;

                case 22:
                    dispatchEvent(new ViewEvent(126));
                    break;
            }
        }
    }

    protected final void layoutChildren(final ViewEvent event) {
        super.layoutChildren(event);

        String caption = "";
        String text = "";
        int msgboxType = 3;
        int answersAvailable = 1;
        int screenID = 0;

        // Each confirmable item sets its caption, text and screen id; for example, 129 gives the
        // quit texts and screen 24. Any other id, such as 120 or 127, returns before a box is
        // shown.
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

        ViewManager manager = Game.getViewManager();
        manager.showMessage(caption, text, msgboxType, answersAvailable, screenID, -1);
    }
}
