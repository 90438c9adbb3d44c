/*
 * In-game menu offering mail, buddies and back, with each item carrying an event id as its value.
 * Each time it is shown it also opens a text dialog whose wording depends on whether the network
 * manager reports online.
 */
package com.landevel.client.framework.mrdframework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.BaseInputControl;
import com.landevel.client.framework.view.controls.MenuControl;

public final class IngameMenuPanel extends BaseInputControl {
    private MenuControl menu;

    public IngameMenuPanel() {
        menu = new MenuControl();

        setSkin("Screen");
        setCaption("MRDIngameMenu_Caption");
        hitTest(0);

        menu.setTitle("MRDIngameMenu_Menu");
        // Each label is looked up through the screen manager and tagged with a value: 55, 56 and
        // 57.
        menu.addItemWithValue(Game.getScreenManager().getString("MRDIngameMenu_Mail"), 55);
        menu.addItemWithValue(Game.getScreenManager().getString("MRDIngameMenu_Buddies"), 56);
        menu.addItemWithValue(Game.getScreenManager().getString("MRDIngameMenu_Back"), 57);
        addChild(menu);
        menu.setVisible(true);
    }

    public final void onInit() {
        super.onInit();
    }

    protected final void onShow() {
        super.onShow();

        if (!Game.getNetworkManager().isOnline()) {
            // Both dialogs pass 40, the command that onCommand turns into event 57, the same id as
            // the Back item.
            Game.getViewManager().showTextDialogFull("My Real Dice", "My Real Dice is unavailable during offline mode.", 1, 2, 40, -1);
        } else {
            Game.getViewManager().showTextDialogFull("My Real Dice", "My Real Dice is coming soon.", 1, 2, 40, -1);
        }
    }

    protected final void onCommand(final int command, final int controlID) {
        switch (command) {
            case 40:
                postEvent(new ViewEvent(57));
                break;
            default:
                super.onCommand(command, controlID);
                break;
        }
    }
}
