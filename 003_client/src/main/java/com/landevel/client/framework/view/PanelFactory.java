package com.landevel.client.framework.view;

import com.landevel.client.framework.view.controls.BaseControl;
import com.landevel.client.framework.view.controls.MessageBox;
import com.landevel.client.framework.view.controls.TextInputControl;
import com.landevel.client.framework.view.panels.AboutPanel;
import com.landevel.client.framework.view.panels.LicenseRegistrationPanel;
import com.landevel.client.framework.view.panels.LoginPanel;
import com.landevel.client.framework.view.panels.RegistrationNagPanel;
import com.landevel.client.framework.view.panels.RegistrationPanel;
import com.landevel.client.framework.view.panels.SplashPanel;

/**
 * Basic factory for creating BaseControl classes.
 * 
 */
public class PanelFactory {

	/**
	 * Constructor.
	 */
	public PanelFactory() {
	}

	/**
	 * Create an BaseControl based on parameter
	 * 
	 * @param theScreenID the ID of the screen to create
	 * @return the desired BaseControl, or null for an unknown ID
	 */
	public BaseControl createControl(int theScreenID) {
		// Each call builds a new instance. ScreenManager pushes id 0 for dialogs and casts the
		// result to MessageBox, so case 0 must stay a MessageBox. Ids 3 and above 8 give null,
		// making pushScreen return false.
		BaseControl panel = null;

		switch (theScreenID) {
		case 1:
			panel = new SplashPanel();
			break;
		case 4:
			panel = new RegistrationNagPanel();
			break;
		case 5:
			panel = new LicenseRegistrationPanel();
			break;
		case 7:
			panel = new LoginPanel();
			break;
		case 6:
			panel = new RegistrationPanel();
			break;
		case 0:
			panel = new MessageBox();
			break;
		case 8:
			panel = new AboutPanel();
			break;
		case 2:
			panel = new TextInputControl();
			break;
		default:
			panel = null;
			break;
		}

		return panel;
	}
}
