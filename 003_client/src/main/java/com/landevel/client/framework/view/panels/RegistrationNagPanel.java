/*
 * Builds a registration reminder message box each time it is shown. The texts are chosen from
 * three things: the model status of the application's game name, whether the game is free, and
 * server flag 2. In each body, "%ld%" is replaced with a day count and "%s%" with the game name,
 * and then showMessageWithButtons runs before super.onShow. Status 3 uses the maximum day count
 * from GameSessionModel; other statuses use the days left for the game.
 */
package com.landevel.client.framework.view.panels;

import com.landevel.client.framework.Application;
import com.landevel.client.framework.Game;
import com.landevel.client.framework.model.GameSessionModel;
import com.landevel.client.framework.tools.StringUtil;
import com.landevel.client.framework.view.controls.MessageBox;

/**
 * Splash nag panel
 */
public final class RegistrationNagPanel extends MessageBox {
  public final void release() {
  }

  protected final void onShow() {
    //  Configure message box based on current context
    String title = "";
    String body = "";
    String button1 = "";
    // Both button labels start empty, and branches that offer a single choice leave button2 as "".
    String button2 = "";

    final String gameName = Application.getGameName();

    // Status 3 selects the expired texts, with three variants: free game, server flag 2, or the
    // default with Register and Exit buttons.
    if (Game.getGameModel().getStatus(gameName) == 3) {
      title = Game.getScreenManager().getString("RegistrationNag_TrialExpiredTitle");

      if (Game.getGameModel().isFree()) {
        body = Game.getScreenManager().getString("RegistrationNag_FreeExpiredBody");
        body =
            StringUtil.replaceAll(
                body, "%ld%",
                Integer.toString(GameSessionModel.getMaxDays()));
        body = StringUtil.replaceAll(body, "%s%", gameName);

        button1 = this.lookupText("RegistrationNag_Register");
        button2 = this.lookupText("OK");
      } else {
        // With flag 2, only an OK button is offered, and "%s2%" in the body is also replaced with
        // the server config's website.
        if (Game.getGameModel().getServerConfig().getFlags().contains(2)) {
          body = Game.getScreenManager().getString("RegistrationNag_TrialOnlyExpiredBody");
          body =
              StringUtil.replaceAll(
                  body, "%ld%",
                  Integer.toString(GameSessionModel.getMaxDays()));
          body = StringUtil.replaceAll(body, "%s%", gameName);
          body = StringUtil.replaceAll(body, "%s2%", Game.getGameModel().getServerConfig().getWebsite());
          button1 = this.lookupText("OK");
        } else {
          body = Game.getScreenManager().getString("RegistrationNag_ExpiredBody");
          body =
              StringUtil.replaceAll(
                  body, "%ld%",
                  Integer.toString(GameSessionModel.getMaxDays()));
          body = StringUtil.replaceAll(body, "%s%", gameName);

          button1 = this.lookupText("RegistrationNag_Register");
          button2 = this.lookupText("RegistrationNag_Exit");
        }
      }
    } else if (Game.getGameModel().isFree()) {
      title = Game.getScreenManager().getString("RegistrationNag_UnregisteredTitle");
      body = Game.getScreenManager().getString("RegistrationNag_FreeBody");
      // Here the day count is the time left rather than the maximum. For example, if getDaysLeft
      // returns 5, "%ld%" becomes "5".
      body =
          StringUtil.replaceAll(
              body, "%ld%",
              Integer.toString(Game.getGameModel().getDaysLeft(gameName)));
      body = StringUtil.replaceAll(body, "%s%", gameName);

      button1 = this.lookupText("RegistrationNag_Register");
      button2 = this.lookupText("RegistrationNag_Trial");
    } else {
      title = Game.getScreenManager().getString("RegistrationNag_UnregisteredTitle");
      body = Game.getScreenManager().getString("RegistrationNag_Body");
      body =
          StringUtil.replaceAll(
              body, "%ld%",
              Integer.toString(Game.getGameModel().getDaysLeft(gameName)));
      body = StringUtil.replaceAll(body, "%s%", gameName);

      // Flag 2 again reduces the choice to a single OK button; without it the user gets Register
      // and Trial.
      if (Game.getGameModel().getServerConfig().getFlags().contains(2)) {
        button1 = this.lookupText("OK");
      } else {
        button1 = this.lookupText("RegistrationNag_Register");
        button2 = this.lookupText("RegistrationNag_Trial");
      }
    }

    //  Show message box
    this.showMessageWithButtons(
        title, body, button1, button2, 0, 7,
        -1);

    super.onShow();
  }
}
