/*
 * Builds the lobby and menu panels from a numeric view id, and passes every id it does not know to
 * the MrdViewFactory implementation.
 */
package com.landevel.client.framework.mc4framework.view;

import com.landevel.client.framework.mc4framework.view.panels.MainMenuPanel;
import com.landevel.client.framework.mc4framework.view.panels.MultiplayerMenuPanel;
import com.landevel.client.framework.mc4framework.view.panels.OnlinePreGamePanel;
import com.landevel.client.framework.mc4framework.view.panels.ProfileCreationPanel;
import com.landevel.client.framework.mc4framework.view.panels.ProfileDetailsPanel;
import com.landevel.client.framework.mc4framework.view.panels.ProfilesPanel;
import com.landevel.client.framework.mc4framework.view.panels.SinglePlayerMenuPanel;
import com.landevel.client.framework.mrdframework.view.MrdViewFactory;
import com.landevel.client.framework.view.controls.ContainerControl;

public class PanelFactory extends MrdViewFactory {
    /**
     * Each call returns a new panel instance; ids 14, 20, 23, 24, 25, 26 and 28 map to the panels
     * below, so a new panel here needs an id not already used in this switch.
     */
    public ContainerControl createControl(int value) {
        ContainerControl result = null;
        switch (value) {
            case 25:
                result = new ProfilesPanel();
                break;
            case 24:
                result = new ProfileDetailsPanel();
                break;
            case 23:
                result = new ProfileCreationPanel();
                break;
            case 26:
                result = new MainMenuPanel();
                break;
            case 14:
                result = new SinglePlayerMenuPanel();
                break;
            case 20:
                result = new MultiplayerMenuPanel();
                break;
            case 28:
                result = new OnlinePreGamePanel();
                break;
            // Unknown ids are left to the base factory, and its result is returned as is.
            default:
                result = super.createControl(value);
                break;
        }
        return result;
    }
}
