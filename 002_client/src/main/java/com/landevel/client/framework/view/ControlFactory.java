/*
 * Builds a fresh ContainerControl for a panel ID on every call, with no caching.
 * ViewManager.pushControl calls it for each push, and showMessage and showDialog push ID 0 and
 * then cast the new top control to MessageBox.
 */
package com.landevel.client.framework.view;

import com.landevel.client.framework.view.controls.ContainerControl;
import com.landevel.client.framework.view.controls.MessageBox;
import com.landevel.client.framework.view.controls.TextEntryControl;
import com.landevel.client.framework.view.panels.AboutPanel;
import com.landevel.client.framework.view.panels.LicenseRegistrationPanel;
import com.landevel.client.framework.view.panels.LoginPanel;
import com.landevel.client.framework.view.panels.RegistrationNagPanel;
import com.landevel.client.framework.view.panels.RegistrationPanel;
import com.landevel.client.framework.view.panels.SplashPanel;

public class ControlFactory {
    public ContainerControl createControl(int panelID) {
        // IDs 3 and any value not listed fall through and return null, which pushControl treats as
        // failure without touching the stack.
        ContainerControl result = null;

        switch (panelID) {
            // This case must keep returning a MessageBox, because ViewManager casts the control
            // pushed for ID 0 to that type.
            case 0:
                result = new MessageBox();
                break;
            case 1:
                result = new AboutPanel();
                break;
            case 2:
                result = new TextEntryControl();
                break;
            case 4:
                result = new SplashPanel();
                break;
            case 5:
                result = new RegistrationNagPanel();
                break;
            case 6:
                result = new LicenseRegistrationPanel();
                break;
            case 7:
                result = new LoginPanel();
                break;
            case 8:
                result = new RegistrationPanel();
                break;
        }
        return result;
    }
}
