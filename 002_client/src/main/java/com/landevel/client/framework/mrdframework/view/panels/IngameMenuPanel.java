package com.landevel.client.framework.mrdframework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.FormDialog;
import com.landevel.client.framework.view.controls.MenuPanel;

public final class IngameMenuPanel extends FormDialog
{
	private MenuPanel menu = new MenuPanel();

	public IngameMenuPanel()
	{
		// Set up the form properties
		setRegionName("Screen");
		setCaptionKey("MRDIngameMenu_Caption");

		// set up the menu
		findKeyHandler(0);
		menu.setRegionName("MRDIngameMenu_Menu");
		// Item events 55, 56 and 57; 57 (Back) is the same event dispatched when the hub dialog
		// closes.
		menu.addTextItem(Game.getScreenManager().getString("MRDIngameMenu_Mail"),		55);
		menu.addTextItem(Game.getScreenManager().getString("MRDIngameMenu_Buddies"),	56);
		menu.addTextItem(Game.getScreenManager().getString("MRDIngameMenu_Back"),		57);
		addChild(menu);
		menu.setVisible(true);
	}

	//------------------------------------------------------------------------
	public final void resetState()
	{
		super.resetState();
	}

	//------------------------------------------------------------------------
	protected final void onShow()
	{
		super.onShow();
		
		// Offline, a dialog with id 40 tells the hub is unavailable and closes it; logged in, the
		// menu is used.
		if (!Game.getNetworkManager().isConnected())
		{
			Game.getViewManager().showDialog("Player Hub", "Player Hub is unavailable during offline mode.", 1, 2, 40, -1);
		}
	}

	//------------------------------------------------------------------------
	protected final void onSizeChanged(int control, int buttonHit)
	{
		switch(control)
		{
			// We must catch the MessageBox messages that are ours
		case 40:
			// Chain up the event to close the menu
			dispatchEvent(new ViewEvent(57));
			break;

		// Pass other message box results upwards
		default:
			super.onSizeChanged(control, buttonHit);
			break;
		}
	}
}
