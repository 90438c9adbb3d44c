/*
 * Builds a fixed about screen from a background image, a version label and a highlighted OK
 * button, all inside the "About_Frame" skin. The panel handles no events, and release has nothing
 * to free.
 */
package com.landevel.client.framework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.Color;
import com.landevel.client.framework.view.controls.BaseControl;
import com.landevel.client.framework.view.controls.Button;
import com.landevel.client.framework.view.controls.ImageView;
import com.landevel.client.framework.view.controls.LabelControl;

/**
 * Class for about information
 */
public final class AboutPanel extends BaseControl {

  private ImageView background;
  private LabelControl versionLabel;
  private Button okButton;

  /**
   * constructor, creates all children
   */
  public AboutPanel() {
    this.background = new ImageView();
    this.versionLabel = new LabelControl();
    this.okButton = new Button();

    this.background.setImageName("Splash_BG");
    this.addChild(this.background);
    this.background.setVisible(true);

    this.versionLabel.setSkin("About_Version_Lbl");
    this.versionLabel.setForeColor(new Color(0x000001));
    this.versionLabel.setTextAlignment(20);
    // The version text is "v" followed by the screen manager's "BuildName" string. It is read
    // once, here in the constructor, and nothing in this panel refreshes it later.
    this.versionLabel.setText(
        "v" + Game.getScreenManager().getString("BuildName"));
    this.addChild(this.versionLabel);
    this.versionLabel.setVisible(true);

    this.okButton.setSkin("About_OK_Btn");
    // Left padding of 29 positions the OK label inside the "About_OK_Btn" skin.
    this.okButton.setPaddingLeft(29);
    this.okButton.setHighlighted(true);
    this.okButton.setLabelKey("OK");
    this.addChild(this.okButton);
    this.okButton.setVisible(true);

    this.setSkin("About_Frame");
  }

  //Nothing to release
  public final void release() {
  }
}
