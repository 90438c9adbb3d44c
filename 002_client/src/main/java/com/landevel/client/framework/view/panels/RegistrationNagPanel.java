package com.landevel.client.framework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.GameHost;
import com.landevel.client.framework.model.AppModel;
import com.landevel.client.framework.tools.StringUtil;
import com.landevel.client.framework.view.controls.MessageBox;

/**
 * Nag box whose title, body placeholders and buttons depend on trial status, the free setting and
 * server feature 2.
 */
public final class RegistrationNagPanel extends MessageBox {
    //============================================================================
    //  methods
    //============================================================================
    protected final void onShow() {
        String bodyString;
        String titleString;
        String firstButton;
        // Starts empty, so branches that only set firstButton show a single button.
        String secondButton = "";
        String gameName = Game.getGameName();

        int status = GameHost.getSettings().getStatus(gameName);
        // status 3: trial expired
        if (status == 3) {
            titleString = GameHost.getDisplay().getString("RegistrationNag_TrialExpiredTitle");
            // Expired bodies fill %ld% with the fixed trial length from AppModel, not with the
            // days left.
            if (GameHost.getSettings().isFree()) {
                bodyString = GameHost.getDisplay().getString("RegistrationNag_FreeExpiredBody");
                bodyString = StringUtil.replaceAll(bodyString, "%ld%", Integer.toString(AppModel.getTrialDays()));
                bodyString = StringUtil.replaceAll(bodyString, "%s%", gameName);
                firstButton = getResourceString("RegistrationNag_Register");
                secondButton = getResourceString("OK");
            } else if (GameHost.getSettings().getServerConfig().getFeatures().hasFeature(2)) {
                bodyString = GameHost.getDisplay().getString("RegistrationNag_TrialOnlyExpiredBody");
                bodyString = StringUtil.replaceAll(bodyString, "%ld%", Integer.toString(AppModel.getTrialDays()));
                bodyString = StringUtil.replaceAll(bodyString, "%s%", gameName);
                // Only this variant fills %s2%, with the server website, and it offers only OK.
                bodyString = StringUtil.replaceAll(bodyString, "%s2%", GameHost.getSettings().getServerConfig().getWebsite());
                firstButton = getResourceString("OK");
            } else {
                bodyString = GameHost.getDisplay().getString("RegistrationNag_ExpiredBody");
                bodyString = StringUtil.replaceAll(bodyString, "%ld%", Integer.toString(AppModel.getTrialDays()));
                bodyString = StringUtil.replaceAll(bodyString, "%s%", gameName);
                firstButton = getResourceString("RegistrationNag_Register");
                secondButton = getResourceString("RegistrationNag_Exit");
            }
        } else {
            // Unexpired bodies fill %ld% with the days left for this game.
            if (GameHost.getSettings().isFree()) {
                titleString = GameHost.getDisplay().getString("RegistrationNag_UnregisteredTitle");
                bodyString = GameHost.getDisplay().getString("RegistrationNag_FreeBody");
                bodyString = StringUtil.replaceAll(bodyString, "%ld%", Integer.toString(GameHost.getSettings()
                    .getDaysLeft(gameName)));
                bodyString = StringUtil.replaceAll(bodyString, "%s%", gameName);
                firstButton = getResourceString("RegistrationNag_Register");
                secondButton = getResourceString("RegistrationNag_Trial");
            } else {
                titleString = GameHost.getDisplay().getString("RegistrationNag_UnregisteredTitle");
                bodyString = GameHost.getDisplay().getString("RegistrationNag_Body");
                bodyString = StringUtil.replaceAll(bodyString, "%ld%", Integer.toString(GameHost.getSettings()
                    .getDaysLeft(gameName)));
                bodyString = StringUtil.replaceAll(bodyString, "%s%", gameName);

                // With feature 2 only OK is offered, matching the expired case.
                if (GameHost.getSettings().getServerConfig().getFeatures().hasFeature(2))
                    firstButton = getResourceString("OK");
                else {
                    firstButton = getResourceString("RegistrationNag_Register");
                    secondButton = getResourceString("RegistrationNag_Trial");
                }
            }
        }

        // The message is filled in before super.onShow, so the box is complete when it appears.
        showMessage(titleString, bodyString, firstButton, secondButton, 0, 7, -1);

        super.onShow();
    }

    public final void resetState() {
    }
}
