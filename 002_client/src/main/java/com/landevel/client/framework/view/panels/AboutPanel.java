/*
 * Builds a fixed about screen at construction: a background image, a label with the build name,
 * and an OK button. Nothing changes after construction, and resetState does nothing.
 */
package com.landevel.client.framework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.Color;
import com.landevel.client.framework.view.controls.ContainerControl;
import com.landevel.client.framework.view.controls.IconControl;
import com.landevel.client.framework.view.controls.TextButton;
import com.landevel.client.framework.view.controls.TextControl2;

public final class AboutPanel extends ContainerControl {
    //============================================================================
    //  fields
    //============================================================================
    private IconControl splashImage;
    private TextControl2 versionLabel;
    private TextButton okButton;

    //============================================================================
    //  constructors
    //============================================================================
    public AboutPanel() {
        splashImage = new IconControl();
        versionLabel = new TextControl2();
        okButton = new TextButton();

        splashImage.setIconName("Splash_BG");
        addChild(splashImage);
        splashImage.setVisible(true);

        versionLabel.setRegionName("About_Version_Lbl");
        // The label color is set here explicitly, replacing the "Label" color that TextControl2
        // starts with.
        versionLabel.setIcon(new Color(1));
        versionLabel.setPriority(20);
        // This is literal text, not a resource key, so a BuildName of "X" shows as "vX".
        versionLabel.setDirectText("v" + Game.getScreenManager().getString("BuildName"));
        addChild(versionLabel);
        versionLabel.setVisible(true);

        okButton.setRegionName("About_OK_Btn");
        // Pressing OK raises event 29; this panel has no handler of its own for it.
        okButton.setEventId(29);
        okButton.setLocked(true);
        okButton.setTextKey("OK");
        addChild(okButton);
        okButton.setVisible(true);
        // The frame region is named only after all children are added.
        setRegionName("About_Frame");
    }

    //============================================================================
    //  methods
    //============================================================================
    public final void resetState() {
    }
}
