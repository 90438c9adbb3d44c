/*
 * Shows three profile slots, each with a check that marks the active profile and View, New and
 * Delete buttons. The constructor creates and registers all controls once. initContainer refreshes
 * their text, enabled state and visibility from the model on both onInit and onShow. Deleting
 * takes two steps: the Delete event 111 stores the slot in pendingDeleteIndex and opens box 12,
 * and a button-0 answer dispatches 112 carrying that slot. Events 108, 109 and 110 get only the
 * superclass handling.
 */
package com.landevel.client.framework.mc1framework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.mc1framework.model.GameSettings;
import com.landevel.client.framework.tools.Color;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.CheckBoxControl;
import com.landevel.client.framework.view.controls.FormDialog;
import com.landevel.client.framework.view.controls.TextButton;

public final class ProfileSelectPanel extends FormDialog {

	/**
	 * The slot count 3 appears in all four array sizes and in both loops; they must match, or
	 * indexing fails with ArrayIndexOutOfBoundsException.
	 */
	private CheckBoxControl[] profileChecks = new CheckBoxControl[3];
	private TextButton      [] viewButtons  = new TextButton      [3];
	private TextButton      [] newDeleteButtons = new TextButton  [3];
	private TextButton      [] deleteButtons = new TextButton     [3];
	/**
	 * Holds the slot between the Delete click and the box answer; a second Delete click before the
	 * answer overwrites it.
	 */
	private int pendingDeleteIndex;

	public ProfileSelectPanel() {
		this.setCaptionText("Character Profiles");
		TextButton button;
		CheckBoxControl check;
		for (int i = 0; i < 3; i++){
			this.viewButtons[i]     = new TextButton();
			this.newDeleteButtons[i] = new TextButton();
			this.deleteButtons[i] = new TextButton();
			this.profileChecks[i]   = new CheckBoxControl();
			check = this.profileChecks[i];
			// Region names carry the slot index, so slot 2 uses "Profiles_ActiveProfile_Chk2".
			check.setRegionName ("Profiles_ActiveProfile_Chk" + (i));
			check.hideButton();
			check.setPriority  (36);
			check.setTexts( "Profiles_ActiveProfile_ChkN",
                            "Profiles_ActiveProfile_ChkN",
                            "Profiles_ActiveProfile_ChkC",
                            "Profiles_ActiveProfile_ChkC",
                            "Profiles_ActiveProfile_ChkN");
			check.setImages(new Color( 1 ), new Color( 5 ), new Color( 1 ), new Color( 5 ));
			// Each control kind gets its own event id (108 check, 109 View, 110 New, 111 Delete), and
			// setEventParam gets the slot index.
			check.setEventId (108);
			check.setEventParam (i);
			this.addChild(check);
			check.setVisible(true);
			button = this.viewButtons[i];
			button.setRegionName("Profiles_ProfileView_Btn" + (i));
			button.setTexts( "ButtonSmall", "ButtonSmall_Focused", "ButtonSmall_Pressed", "None" );
			button.setEventId (109);
			button.setEventParam (i);
			button.setText("View");
			// The View, New and Delete buttons are not made visible here; initContainer decides
			// which of them show.
			this.addChild(button);

			this.newDeleteButtons[i].setRegionName("Profiles_ProfileNewDelete_Btn" + (i));
			this.newDeleteButtons[i].setTexts( "ButtonSmall", "ButtonSmall_Focused", "ButtonSmall_Pressed", "None" );
			this.newDeleteButtons[i].setEventId (110);
			this.newDeleteButtons[i].setEventParam (i);
			this.newDeleteButtons[i].setText("New");
			this.addChild(this.newDeleteButtons[i]);

			// shares its region with the "New" button; only one of them is visible at a time
			this.deleteButtons[i].setRegionName("Profiles_ProfileNewDelete_Btn" + (i));
			this.deleteButtons[i].setTexts( "ButtonSmall", "ButtonSmall_Focused", "ButtonSmall_Pressed", "None" );
			this.deleteButtons[i].setEventId (111);
			this.deleteButtons[i].setEventParam (i);
			this.deleteButtons[i].setText("Delete");
			this.addChild(this.deleteButtons[i]);
		}
		this.findKeyHandler(2);
		this.setFirstButtonPosition(113);
	}

	private void initContainer(){
		for (int i = 0; i < 3; i++){
			GameSettings profile = (GameSettings)Game.getGameModel().getProfile(i);
			// A registered slot gets an enabled check with the profile name plus the View and
			// Delete buttons; an empty slot gets a disabled "No Profile" check and only the New
			// button.
			if (profile.isRegistered()) {
				this.profileChecks[i].setEnabled(true);
				this.profileChecks[i].setText(profile.getName());
				this.viewButtons[i].setVisible  (true);
				this.newDeleteButtons[i].hide  ();
				this.deleteButtons[i].setVisible  (true);
			} else {
				this.profileChecks[i].disable  ();
				this.profileChecks[i].setText("No Profile");
				this.viewButtons[i].hide  ();
				this.newDeleteButtons[i].setVisible  (true);
				this.deleteButtons[i].hide  ();
			}
			// Only the slot equal to the active index is checked; with an active index of -1, no
			// slot is checked.
			this.profileChecks[i].setChecked(Game.getGameModel().getActiveIndex() == i);
		}
	}

	protected final void layoutChildren(final ViewEvent settings) {
		super.layoutChildren(settings);
		if (settings.getId() == 111){
			// The param is the slot index given to setEventParam in the constructor.
			this.pendingDeleteIndex = settings.getParam();
			Game.getViewManager().showMessage( "MSGBOX_DELETE_PROFILE_CAPTION"
								, "MSGBOX_DELETE_PROFILE_TEXT"
								, 3
								, 2
								, 12
								, -1 );
			}
		}

	protected final void onInit() {
		super.onInit();
		this.initContainer();
	}

	protected final void onSizeChanged(final int id, final int button){
		super.onSizeChanged(id, button);
		if (12 == id) {
			// For example, Delete in slot 1 followed by button 0 dispatches 112 with param 1; any
			// other button leaves the profile untouched.
			if( button == 0 ) this.dispatchEvent( new ViewEvent( 112, this.pendingDeleteIndex ) );
		}
	}

	protected final void onShow() {
		super.onShow();
		this.initContainer();
	}
}
