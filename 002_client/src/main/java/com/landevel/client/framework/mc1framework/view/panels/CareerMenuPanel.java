/*
 * A career dialog with a four-entry menu sending events 83, 84, 86 and 87, plus two text labels
 * filled from the active profile. The constructor builds the menu and labels once. onShow
 * refreshes the name and the status number on every show, so a profile change appears the next
 * time the dialog opens. Each text label has its own background label, added just before it.
 */
package com.landevel.client.framework.mc1framework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.mc1framework.model.GameSettings;
import com.landevel.client.framework.tools.Color;
import com.landevel.client.framework.view.controls.FormDialog;
import com.landevel.client.framework.view.controls.Label;
import com.landevel.client.framework.view.controls.MenuPanel;
import com.landevel.client.framework.view.controls.TextControl2;

public final class CareerMenuPanel extends FormDialog {

	protected MenuPanel menu = new MenuPanel();
	private Label userNameBackground    = new Label();
	private TextControl2 userNameLabel  = new TextControl2();
	private Label        moneyBackground    = new Label();
	private TextControl2 moneyLabel  = new TextControl2();

	public CareerMenuPanel() {
		this.setCaptionKey("CareerMenu_Caption");
		this.menu.setRegionName("CareerMenu_Menu");

		// license flag 2048 selects the image buttons instead of text items
		if (Game.getGameModel().getServerConfig().getOptions().hasFlag(2048)){
			this.menu.addItem("CareerMenu_Practice_BtnN", "CareerMenu_Practice_BtnF", "None", 83);
			this.menu.addItem("CareerMenu_NormalGames_BtnN", "CareerMenu_NormalGames_BtnF", "None", 84);
			this.menu.addItem("CareerMenu_Profiles_BtnN", "CareerMenu_Profiles_BtnF", "None", 86);
			this.menu.addItem("CareerMenu_Back_BtnN", "CareerMenu_Back_BtnF", "None", 87);
		} else {
			// Captions are resolved through getResourceString once, at construction.
			this.menu.addTextItem(this.getResourceString("CareerMenu_PracticeCaption"),   83);
			this.menu.addTextItem(this.getResourceString("CareerMenu_NormalGamesCaption"),84);
			this.menu.addTextItem(this.getResourceString("CareerMenu_ProfilesCaption"),   86);
			this.menu.addTextItem(this.getResourceString("BACK"),   87);
		}

		this.addChild(this.menu);
		this.menu.setVisible(true);

		this.userNameBackground.setRegionName("CareerMenu_UserNameBG_Lbl");
		this.userNameBackground.setCaption("UserNameBG");
		this.addChild(this.userNameBackground);
		this.userNameBackground.setVisible(true);
		this.userNameLabel.setRegionName("CareerMenu_UserName_Lbl");
		this.userNameLabel.setPriority(12);
		this.userNameLabel.setCaption("TextSmall");
		// The user name and money labels share the same icon colour but use different priorities,
		// 12 and 13.
		this.userNameLabel.setIcon(new Color( 1 ));
		this.addChild(this.userNameLabel);
		this.userNameLabel.setVisible(true);

		this.moneyBackground.setRegionName("CareerMenu_MoneyBG_Lbl");
		this.moneyBackground.setCaption("MoneyBG");
		this.addChild(this.moneyBackground);
		this.moneyBackground.setVisible(true);
		this.moneyLabel.setRegionName("CareerMenu_Money_Lbl");
		this.moneyLabel.setPriority(13);
		this.moneyLabel.setCaption("TextSmall");
		this.moneyLabel.setIcon(new Color( 1 ));
		this.addChild(this.moneyLabel);
		this.moneyLabel.setVisible(true);

	}

	public final void resetState() {
	}

	@Override
	protected final void onShow() {
		super.onShow();
		// The active profile is cast to GameSettings; the labels are read here rather than in the
		// constructor so they follow whichever profile is active at show time.
		this.userNameLabel.setDirectText(((GameSettings)Game.getGameModel().getActiveProfile()).getName());
		// The integer status becomes plain decimal text, so a status of 1500 shows as "1500".
		this.moneyLabel.setDirectText(Integer.toString(((GameSettings)Game.getGameModel().getActiveProfile()).getStatus()));
	}
}
