/*
 * Extends the shared panel factory with this module's three panels. It builds a fresh instance on
 * each call and leaves every other id to PanelFactory.
 */
package com.landevel.client.framework.mrdframework.view;

import com.landevel.client.framework.mrdframework.view.panels.BuddiesPanel;
import com.landevel.client.framework.mrdframework.view.panels.IngameMenuPanel;
import com.landevel.client.framework.mrdframework.view.panels.MailPanel;
import com.landevel.client.framework.view.PanelFactory;
import com.landevel.client.framework.view.controls.BaseControl;

public class ControlFactory extends PanelFactory {
    public BaseControl createControl(final int controlId) {
        BaseControl control = null;

        switch (controlId) {
            case 9:
                control = new MailPanel();
                break;
            case 10:
                control = new BuddiesPanel();
                break;
            case 12:
                control = new IngameMenuPanel();
                break;
            // Ids other than 9, 10 and 12 get whatever the base factory returns for them.
            default:
                control = super.createControl(controlId);
                break;
        }

        return control;
    }
}
