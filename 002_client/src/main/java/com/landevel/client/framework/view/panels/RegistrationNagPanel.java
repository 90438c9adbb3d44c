/*
 * Message box that reminds an unregistered user about the trial, with its content built each time
 * it is shown. onShow builds the title, body and buttons from the game status, isFree() and the
 * server options, then passes them to showMessage before the base show. Status 3 selects the
 * expired texts, which quote the total trial days. Other statuses use the unexpired texts, which
 * quote the days left.
 */
package com.landevel.client.framework.view.panels;

import com.landevel.client.framework.Application;
import com.landevel.client.framework.Game;
import com.landevel.client.framework.model.AppModel;
import com.landevel.client.framework.tools.StringUtil;
import com.landevel.client.framework.view.controls.MessageBox;

public final class RegistrationNagPanel extends MessageBox {
    //============================================================================
    //  methods
    //============================================================================
    protected final void onShow() {
        String bodyString;
        String titleString;
        String firstButton;
        // Stays empty when a branch sets only one button, giving a box with a single button.
        String secondButton = "";
        String gameName = Application.getGameName();

        int status = Game.getGameModel().getStatus(gameName);
        // status 3: trial expired
        if (status == 3) {
            titleString = Game.getScreenManager().getString("RegistrationNag_TrialExpiredTitle");
            if (Game.getGameModel().isFree()) {
                bodyString = Game.getScreenManager().getString("RegistrationNag_FreeExpiredBody");
                // Placeholders are filled by text replacement: "%ld%" takes a number and "%s%" the
                // game name. Example: trial days 30 and game name "G" turn "%ld% days of %s%" into
                // "30 days of G".
                bodyString = StringUtil.replaceAll(bodyString, "%ld%", Integer.toString(AppModel.getTrialDays()));
                bodyString = StringUtil.replaceAll(bodyString, "%s%", gameName);
                firstButton = getResourceString("RegistrationNag_Register");
                secondButton = getResourceString("OK");
            } else if (Game.getGameModel().getServerConfig().getOptions().hasFlag(2)) {
                bodyString = Game.getScreenManager().getString("RegistrationNag_TrialOnlyExpiredBody");
                bodyString = StringUtil.replaceAll(bodyString, "%ld%", Integer.toString(AppModel.getTrialDays()));
                bodyString = StringUtil.replaceAll(bodyString, "%s%", gameName);
                bodyString = StringUtil.replaceAll(bodyString, "%s2%", Game.getGameModel().getServerConfig().getCarrierWebsite());
                firstButton = getResourceString("OK");
            } else {
                bodyString = Game.getScreenManager().getString("RegistrationNag_ExpiredBody");
                bodyString = StringUtil.replaceAll(bodyString, "%ld%", Integer.toString(AppModel.getTrialDays()));
                bodyString = StringUtil.replaceAll(bodyString, "%s%", gameName);
                firstButton = getResourceString("RegistrationNag_Register");
                secondButton = getResourceString("RegistrationNag_Exit");
            }
        } else {
            if (Game.getGameModel().isFree()) {
                titleString = Game.getScreenManager().getString("RegistrationNag_UnregisteredTitle");
                bodyString = Game.getScreenManager().getString("RegistrationNag_FreeBody");
                // Before expiry, the number shown is the days left for this game, not the trial
                // length.
                bodyString = StringUtil.replaceAll(bodyString, "%ld%", Integer.toString(Game.getGameModel()
                    .getDaysLeft(gameName)));
                bodyString = StringUtil.replaceAll(bodyString, "%s%", gameName);
                firstButton = getResourceString("RegistrationNag_Register");
                secondButton = getResourceString("RegistrationNag_Trial");
            } else {
                titleString = Game.getScreenManager().getString("RegistrationNag_UnregisteredTitle");
                bodyString = Game.getScreenManager().getString("RegistrationNag_Body");
                bodyString = StringUtil.replaceAll(bodyString, "%ld%", Integer.toString(Game.getGameModel()
                    .getDaysLeft(gameName)));
                bodyString = StringUtil.replaceAll(bodyString, "%s%", gameName);

                // Server option 2 again cuts the box down to a single OK button.
                if (Game.getGameModel().getServerConfig().getOptions().hasFlag(2))
                    firstButton = getResourceString("OK");
                else {
                    firstButton = getResourceString("RegistrationNag_Register");
                    secondButton = getResourceString("RegistrationNag_Trial");
                }
            }
        }

        showMessage(titleString, bodyString, firstButton, secondButton, 0, 7, -1);

        super.onShow();
    }

    public final void resetState() {
    }
}
