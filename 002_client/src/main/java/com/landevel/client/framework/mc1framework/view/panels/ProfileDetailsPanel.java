/*
 * Shows one stored profile as read-only details. The constructor only lays out the controls;
 * nothing appears until showProfile looks up the slot in the game model, sets the name and avatar
 * image, and rebuilds the two-column list with a money row and a time-played row.
 */
package com.landevel.client.framework.mc1framework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.mc1framework.model.GameSettings;
import com.landevel.client.framework.tools.Color;
import com.landevel.client.framework.tools.TimeUtil;
import com.landevel.client.framework.view.controls.FormDialog;
import com.landevel.client.framework.view.controls.Label;
import com.landevel.client.framework.view.controls.ListBox;
import com.landevel.client.framework.view.controls.TextControl2;

/**
 * Profile details (panel 26): name, avatar, money and time played of the profile given to
 * showProfile; Back raises 118.
 */
public final class ProfileDetailsPanel extends FormDialog {

	private TextControl2 nameLabel = new TextControl2();
	private Label avatarImage = new Label();
	private ListBox detailsList = new ListBox();

	public ProfileDetailsPanel() {
		this.setCaptionKey("ProfileDetails_Caption");
		this.nameLabel.setRegionName("ProfileDetails_Name_Lbl");
		this.addChild(this.nameLabel);
		this.nameLabel.setVisible(true);
		this.avatarImage.setRegionName("ProfileDetails_Avatar");
		this.addChild(this.avatarImage);
		this.avatarImage.setVisible(true);
		this.detailsList.setRegionName("ProfileDetails_Details_Lst");
		this.detailsList.setHeaderHeightKey("None");
		this.detailsList.setKeyboardNavigable(false);
		this.detailsList.setModal(false);
		this.detailsList.addColumn("None");
		this.detailsList.addColumn("None");
		this.detailsList.setSeparatorsHidden(true);
		this.detailsList.setRowHeightKey("InfoListItemHeight");
		this.detailsList.setFontName("TextSmall");
		this.detailsList.setRowColour(new Color(0));
		this.addChild(this.detailsList);
		this.detailsList.setVisible(true);
		this.findKeyHandler(2);
		this.setFirstButtonPosition(118);
	}

	/**
	 * Fills the panel from profile slot index: the money is the profile's status and the time
	 * played its rank, in seconds.
	 */
	public final void showProfile(int index) {
		// The cast requires the model's profile to be a GameSettings; any other type throws
		// ClassCastException.
		GameSettings profile = (GameSettings)Game.getGameModel().getProfile(index);
		this.nameLabel.setDirectText(profile.getName());
		// The image name is the stored count plus one; for example, count 3 gives Avatar_Medium4.
		this.avatarImage.setCaption("Avatar_Medium" + (1 + profile.getCount()));
		// The rows are cleared first, so a second call replaces the two rows instead of adding two
		// more.
		this.detailsList.removeAllRows();
		int row = this.detailsList.addRow(getResourceString("ProfileDetails_Money"));
		// For example, status 250 is shown as $250.
		this.detailsList.setCellText(row, 1, "$" + profile.getStatus());
		row = this.detailsList.addRow(getResourceString("ProfileDetails_TimePlayed"));
		this.detailsList.setCellText(row, 1, TimeUtil.format(profile.getRank()));
	}
}
