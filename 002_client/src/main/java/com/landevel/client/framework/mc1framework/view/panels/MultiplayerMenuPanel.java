/*
 * Builds the online menu dialog: a menu whose layout region and items depend on server option
 * 8192, plus user name and money text labels drawn over their own background labels. Each show
 * puts up a wait box, refreshes the balance, fills both labels and then pops the box. Event 90
 * either disconnects at once or opens confirmation box 11, and a later call with id 11 and button
 * 0 reaches the same disconnect path, which logs out, resets the network manager and dispatches
 * event 91.
 */
package com.landevel.client.framework.mc1framework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.FormDialog;
import com.landevel.client.framework.view.controls.Label;
import com.landevel.client.framework.view.controls.MenuPanel;
import com.landevel.client.framework.view.controls.TextControl2;

/**
 * Online menu (panel 22) with the user name and money: public games 88, help 150 (online-only
 * mode), back 90, which disconnects (asking first, box 11, unless online-only) and raises 91.
 */
public final class MultiplayerMenuPanel extends FormDialog {

	private MenuPanel menu = new MenuPanel();
	private Label userNameBackground = new Label();
	private TextControl2 userNameLabel = new TextControl2();
	private Label moneyBackground = new Label();
	private TextControl2 moneyLabel = new TextControl2();

	public MultiplayerMenuPanel() {
		this.setCaptionKey("MPMenu_Caption");
		// server option 8192: online-only mode
		if (Game.getGameModel().getServerConfig().getOptions().hasFlag(8192))
			this.menu.setRegionName("MPMenu_MenuOnlineOnlyMode");
		else
			this.menu.setRegionName("MPMenu_Menu");
		this.menu.addTextItem(this.getResourceString("MPMenu_PublicGamesCaption"), 88);
		// The help item is added only under the same flag, so in normal mode the menu holds just
		// two items, 88 then 90.
		if (Game.getGameModel().getServerConfig().getOptions().hasFlag(8192))
			this.menu.addTextItem(this.getResourceString("MPMenu_HelpCaption"), 150);
		this.menu.addTextItem(this.getResourceString("BACK"), 90);
		this.addChild(this.menu);
		this.menu.setVisible(true);

		this.userNameBackground.setRegionName("MPMenu_UserNameBGLabel");
		this.userNameBackground.setCaption("UserNameBG");
		this.addChild(this.userNameBackground);
		this.userNameBackground.setVisible(true);
		this.userNameLabel.setRegionName("MPMenu_UserNameLabel");
		this.userNameLabel.setCaption("Text");
		this.userNameLabel.setPriority(12);
		this.addChild(this.userNameLabel);
		this.userNameLabel.setVisible(true);
		this.moneyBackground.setRegionName("MPMenu_MoneyBGLabel");
		this.moneyBackground.setCaption("MoneyBG");
		this.addChild(this.moneyBackground);
		this.moneyBackground.setVisible(true);
		this.moneyLabel.setRegionName("MPMenu_MoneyLabel");
		this.moneyLabel.setCaption("Text");
		this.moneyLabel.setPriority(12);
		this.addChild(this.moneyLabel);
		this.moneyLabel.setVisible(true);
	}

	/**
	 * The account balance is fetched under a wait box on every show; 250 shows as "$250".
	 */
	protected final void onShow() {
		super.onShow();
		// The balance comes back through element 0 of this array; if the refresh leaves it
		// untouched, the label reads "$0".
		int[] money = {0};
		Game.getViewManager().showMessage("MSGBOX_RETRIEVING_USER_INFO_CAPTION", "MSGBOX_RETRIEVING_USER_INFO_TEXT", 0, 0);
		// Painting here gets the wait box onto the screen before the network call below runs.
		Game.getViewManager().paintAll();
		Game.getNetworkManager().refreshMoney(money);
		this.userNameLabel.setDirectText(Game.getNetworkManager().getUsername());
		this.moneyLabel.setDirectText("$" + money[0]);
		// Pops the wait box only after both labels are filled.
		Game.getViewManager().popControl();
	}

	protected final void layoutChildren(final ViewEvent event) {
		super.layoutChildren(event);
		if (event.getId() == 90) {
			if (Game.getGameModel().getServerConfig().getOptions().hasFlag(8192))
				disconnect();
			else
				Game.getViewManager().showMessage("MSGBOX_DISCONNECT_CONFIRM_CAPTION", "MSGBOX_DISCONNECT_CONFIRM_TEXT", 3, 1, 11);
		}
	}

	protected final void onSizeChanged(final int id, final int button) {
		super.onSizeChanged(id, button);
		// Any other button on box 11 leaves the panel open and connected.
		if (11 == id && 0 == button)
			disconnect();
	}

	private void disconnect() {
		// Event 91 is dispatched only after logout and reset, so its listeners run with the
		// session already ended.
		Game.getNetworkManager().logout();
		Game.getNetworkManager().reset();
		this.dispatchEvent(new ViewEvent(91));
	}
}
