/*
 * Collects a profile name and an avatar choice. The spinner holds 29 blank items, and its index
 * picks the avatar. Each spin comes back to the panel as 117 and swaps the preview image. OK
 * checks the name before raising 115 with the slot that setAvatarIndex stored, and callers then
 * read the results through initContainer (the name) and getAvatarNumber.
 */
package com.landevel.client.framework.mc1framework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.FormDialog;
import com.landevel.client.framework.view.controls.Label;
import com.landevel.client.framework.view.controls.SpinBox;
import com.landevel.client.framework.view.controls.TextControl2;
import com.landevel.client.framework.view.controls.TextEditBox;

/**
 * Profile creation (panel 25): a name and one of 29 avatars for the slot given by setAvatarIndex.
 * OK (114) checks the name and raises 115 with the slot; Cancel raises 116.
 */
public final class ProfileCreationPanel extends FormDialog {

	private TextControl2 nameLabel = new TextControl2();
	private TextEditBox nameEdit = new TextEditBox();
	private TextControl2 avatarLabel = new TextControl2();
	private SpinBox avatarSpinner = new SpinBox();
	private Label avatarImage = new Label();
	private int profileSlot;

	public ProfileCreationPanel() {
		this.setCaptionKey("ProfileCreation_Caption");
		this.nameLabel.setRegionName("ProfileCreation_UserName_Lbl");
		this.nameLabel.setTextKey("ProfileCreation_Name");
		this.addChild(this.nameLabel);
		this.nameLabel.setVisible(true);
		this.nameEdit.setRegionName("ProfileCreation_UserName_Edt");
		// Typing stops at 16 characters.
		this.nameEdit.setMaxLength(16);
		this.addChild(this.nameEdit);
		this.nameEdit.setVisible(true);
		this.avatarLabel.setRegionName("ProfileCreation_Avatar_Lbl");
		this.avatarLabel.setTextKey("ProfileCreation_Avatar");
		this.addChild(this.avatarLabel);
		this.avatarLabel.setVisible(true);
		this.avatarSpinner.setRegionName("ProfileCreation_Avatar_Spn");
		this.avatarSpinner.setHorizontal(true);
		this.avatarSpinner.setMode(1);
		// With wrap on, stepping past the last avatar goes back to the first, and the other way
		// round.
		this.avatarSpinner.setWrap(true);
		// each change comes back to this panel (route 1) as 117
		this.avatarSpinner.setLayout(new ViewEvent(117, 0, 0, 1));
		// The items are empty strings because only the spinner's index matters; the image label
		// shows the avatar itself.
		for (int i = 0; i < 29; i++)
			this.avatarSpinner.addItem("");
		this.addChild(this.avatarSpinner);
		this.avatarSpinner.setVisible(true);
		this.avatarImage.setRegionName("ProfileCreation_Avatar_Img");
		this.avatarImage.setCaption("Avatar_Medium2");
		this.addChild(this.avatarImage);
		this.avatarImage.setVisible(true);
		this.findKeyHandler(4);
		this.setFirstButtonPosition(114);
		this.setSecondButtonPosition(116);
	}

	/**
	 * The name as typed (not trimmed).
	 */
	public final String initContainer() {
		return this.nameEdit.getText();
	}

	/**
	 * 1 to 29.
	 */
	public final int getAvatarNumber() {
		// Index 0 to 28 becomes 1 to 29; for example, index 4 gives 5.
		return this.avatarSpinner.getIndex() + 1;
	}

	/**
	 * The profile slot that event 115 carries.
	 */
	public final void setAvatarIndex(int slot) {
		// Only stored; it is read only when OK passes the name check.
		this.profileSlot = slot;
	}

	protected final void layoutChildren(final ViewEvent event) {
		super.layoutChildren(event);
		switch (event.getId()) {
			// On an empty name only the error box is shown and no 115 is raised.
			case 114:
				// a name of spaces only counts as empty
				if (0 == this.nameEdit.getText().trim().length())
					Game.getViewManager().showMessage("MSGBOX_PROFILE_ILLEGAL_NAME_CAPTION", "MSGBOX_PROFILE_ILLEGAL_NAME_TEXT", 1, 2);
				else
					this.dispatchEvent(new ViewEvent(115, this.profileSlot));
				break;
			case 117:
				// The image name is the avatar number plus one, so index 0 gives number 1 and
				// image Avatar_Medium2, the same caption the constructor sets.
				this.avatarImage.setCaption("Avatar_Medium" + (1 + getAvatarNumber()));
				break;
		}
	}
}
