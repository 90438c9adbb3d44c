/*
 * Maps panel type ids to new instances of this package's menu and profile panels, and hands every
 * other id to the MrdViewFactory parent.
 */
package com.landevel.client.framework.mc1framework.view;

import com.landevel.client.framework.mc1framework.view.panels.CareerMenuPanel;
import com.landevel.client.framework.mc1framework.view.panels.InGameMenuPanel;
import com.landevel.client.framework.mc1framework.view.panels.MainMenuPanel;
import com.landevel.client.framework.mc1framework.view.panels.MultiplayerMenuPanel;
import com.landevel.client.framework.mc1framework.view.panels.ProfileCreationPanel;
import com.landevel.client.framework.mc1framework.view.panels.ProfileDetailsPanel;
import com.landevel.client.framework.mc1framework.view.panels.ProfileSelectPanel;
import com.landevel.client.framework.mc1framework.view.panels.SinglePlayerMenuPanel;
import com.landevel.client.framework.mrdframework.view.MrdViewFactory;
import com.landevel.client.framework.view.controls.ContainerControl;

public class PanelFactory extends MrdViewFactory {

    /**
     * Creates a view component control.
     *
     * @param nTypeId Id of the control type.
     * @return the new control
     */
    public ContainerControl createControl(int nTypeId) {

        // Each call builds a fresh panel, and the case order carries no meaning. An id listed here
        // never reaches the parent factory, so adding a case for an id the parent handles replaces
        // the parent's panel for that id.
        switch (nTypeId) {

            case 18:
                return new InGameMenuPanel();

            case 15:
                return new CareerMenuPanel();

            case 22:
                return new MultiplayerMenuPanel();

            case 25:
                return new ProfileCreationPanel();

            case 26:
                return new ProfileDetailsPanel();

            case 27:
                return new ProfileSelectPanel();

            case 14:
                return new SinglePlayerMenuPanel();

            case 28:
                return new MainMenuPanel();

            default:
                return super.createControl(nTypeId);
        }

    }

}
