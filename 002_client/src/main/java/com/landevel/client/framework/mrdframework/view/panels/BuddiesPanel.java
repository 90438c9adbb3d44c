package com.landevel.client.framework.mrdframework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.mrdframework.model.BuddyRecord;
import com.landevel.client.framework.mrdframework.model.MrdModel;
import com.landevel.client.framework.mrdframework.view.CountryNames;
import com.landevel.client.framework.mrdframework.view.controls.BuddiesListBox;
import com.landevel.client.framework.tools.StringMap;
import com.landevel.client.framework.tools.Color;
import com.landevel.client.framework.tools.StringUtil;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.FormDialog;
import com.landevel.client.framework.view.controls.Label;
import com.landevel.client.framework.view.controls.TextControl2;
import com.landevel.client.framework.view.controls.TextEditBox;

//-----------------------------------------------------------------------------
public final class BuddiesPanel extends FormDialog
{
	/**
	 * The panel has three modes: the buddy list, adding a buddy, and a buddy's profile. note holds
	 * the last fetched note so edits can be detected.
	 */
	private int mode;
	private String note;
	private BuddiesListBox buddiesList;
	private TextControl2 messageLabel;
	private TextControl2 nameLabel;
	private TextEditBox nameEdit;
	private Label avatarImage;
	private TextControl2 nameStatusLabel;
	private Label flagImage;
	private TextControl2 cityLabel;
	private Label goldIcon;
	private Label silverIcon;
	private Label bronzeIcon;
	private TextControl2 goldLabel;
	private TextControl2 silverLabel;
	private TextControl2 bronzeLabel;
	private TextControl2 notesLabel;
	private TextEditBox notesEdit;

	//------------------------------------------------------------------------
	public BuddiesPanel()
	{
		// Construct the sub-controls
		note = "";
		messageLabel = new TextControl2();
		nameLabel = new TextControl2();
		nameEdit = new TextEditBox();
		avatarImage = new Label();
		nameStatusLabel = new TextControl2();
		flagImage = new Label();
		cityLabel = new TextControl2();
		buddiesList = new BuddiesListBox();
		goldIcon = new Label();
		silverIcon = new Label();
		bronzeIcon = new Label();
		goldLabel = new TextControl2();
		silverLabel = new TextControl2();
		bronzeLabel = new TextControl2();
		notesLabel = new TextControl2();
		notesEdit = new TextEditBox();

		// add the buddiesList
		buddiesList.setRegionName("Buddies_Info_Lst");
		buddiesList.setEventId(38);
		addChild(buddiesList);

		// Add the message
		messageLabel.setRegionName("Buddies_Message");
		messageLabel.setPriority(9);
		addChild(messageLabel);

		// Add the label1
		nameLabel.setRegionName("Buddies_EditBox1Lbl");
		addChild(nameLabel);

		// Add the edit1
		nameEdit.setRegionName("Buddies_EditBox1");
		addChild(nameEdit);

		// Add the avatarImage
		avatarImage.setRegionName("Buddies_Avatar_Img");
		addChild(avatarImage);

		// Add the nameStatusLabel
		nameStatusLabel.setRegionName("Buddies_NameStatus_Lbl");
		nameStatusLabel.setCaption("TextSmall");
		addChild(nameStatusLabel);

		// Add the flagImage
		flagImage.setRegionName("Buddies_Flag_Img");
		addChild(flagImage);

		// Add the cityLabel
		cityLabel.setRegionName("Buddies_City_Lbl");
		cityLabel.setCaption("TextSmall");
		cityLabel.setPriority(17);
		addChild(cityLabel);

		// Add the goldIcon
		goldIcon.setRegionName("Buddies_GoldIcon");
		goldIcon.setCaption("GoldMedal");
		addChild(goldIcon);

		// Add the silverIcon
		silverIcon.setRegionName("Buddies_SilverIcon");
		silverIcon.setCaption("SilverBracelet");
		addChild(silverIcon);

		// Add the bronzeIcon
		bronzeIcon.setRegionName("Buddies_BronzeIcon");
		bronzeIcon.setCaption("BronzeStar");
		addChild(bronzeIcon);

		// Add the goldLabel
		goldLabel.setRegionName("Buddies_GoldIconLbl");
		goldLabel.setDirectText("=0");
		goldLabel.setCaption("TextSmall");
		goldLabel.setPriority(36);
		addChild(goldLabel);

		// Add the silverLabel
		silverLabel.setRegionName("Buddies_SilverIconLbl");
		silverLabel.setDirectText("=0");
		silverLabel.setCaption("TextSmall");
		silverLabel.setPriority(36);
		addChild(silverLabel);

		// Add the bronzeLabel
		bronzeLabel.setRegionName("Buddies_BronzeIconLbl");
		bronzeLabel.setDirectText("=0");
		bronzeLabel.setCaption("TextSmall");
		bronzeLabel.setPriority(36);
		addChild(bronzeLabel);

		// Add the notesLabel
		notesLabel.setRegionName("Buddies_Notes_Lbl");
		notesLabel.setCaption("TextSmall");
		notesLabel.setTextKey("Buddies_Notes");
		addChild(notesLabel);

		// Add the notesEdit
		notesEdit.setRegionName("Buddies_Notes_Edt");
		notesEdit.setTooltip("Buddies_NotesBG");
		notesEdit.setCaption("Text");
		notesEdit.enableCursor();
		notesEdit.setScrollPosition(0);
		notesEdit.setTextParts("None", "None", "None", "None");
		notesEdit.setTextStyle(new Color(0));
		addChild(notesEdit);

		// Called last because applyMode touches every child and, in initial mode, reads the model
		// through fillBuddyList.
		setMode(MODE_INITIAL);	// Reset the mode to initial
	}

	//------------------------------------------------------------------------
	static final int MODE_INITIAL	= 0;
	static final int MODE_ADD		= 1;
	static final int MODE_PROFILE	= 2;

	//------------------------------------------------------------------------
	public final void resetState()
	{
		super.resetState();
	}

	//------------------------------------------------------------------------
	public final void setMode(int m)
	{
		mode = m;
		applyMode();
	}

	//------------------------------------------------------------------------
	// Returns the buddy name entered in add mode
	public final String getBuddyName()
	{
		return nameEdit.getText();
	}

	//------------------------------------------------------------------------
	public final int getSelectedBuddyIndex()
	{
		return buddiesList.getSelectedIndex();
	}

	//------------------------------------------------------------------------
	// Returns the notes editor contents
	public final String getNotesText()
	{
		return notesEdit.getText();
	}

	//------------------------------------------------------------------------
	protected final void onShow()
	{
		super.onShow();

		// Refills the list every time the panel is shown, so buddies that changed since it was
		// built appear.
		fillBuddyList();
		buddiesList.setFocused(true);
	}

	//------------------------------------------------------------------------
	protected final void layoutChildren(ViewEvent e)
	{
		switch(e.getId())
		{
			// Buddies Events
		case 32:	// Add
			setMode(MODE_ADD);
			break;
		case 33:	// Delete
			if (-1 != buddiesList.getSelectedIndex())
			{
				// The answer comes back through onSizeChanged with control 34.
				Game.getViewManager().showMessage("Buddies_DeleteRUSureMB_Caption", "Buddies_DeleteRUSureMB_Body", 3, 1, 34);
			}
			else
			{
				Game.getViewManager().showDialog("Delete", "Please select a buddy from the list.", 1, 0);
			}

			break;
			// Add Buddy Events
		case 35:	// Back
			setMode(MODE_INITIAL);
			break;

			// Buddy Profile events
		case 39:	// Back
			setMode(MODE_INITIAL);
			break;
			
		// A buddy in the list was chosen: fetch and show the profile
		case 38:
			if (-1 != buddiesList.getSelectedIndex())
			{
				// A failed fetch leaves the panel in its current mode and shows an error.
				if (fetchBuddyProfile())
				{
					setMode(MODE_PROFILE);
				}
				else
				{
					// Failed to talk to the Buddies server ...
					Game.getViewManager().showMessage("Buddies_UnableToGetProfileMB_Caption", "Buddies_UnableToGetProfileMB_Body", 1, 2);
				}
			}
			break;
		default:
			super.layoutChildren(e);
			break;
		}
	}

	//------------------------------------------------------------------------
	protected final void onSizeChanged(int control, int buttonHit)
	{
		switch(control)
		{
		case 32:
			break;

		case 33:
			setMode(MODE_INITIAL);
			break;

			// We must catch the MessageBox messages that are ours
		case 34:
			// Button 0 is the confirming button of the delete dialog.
			if (0 == buttonHit)	// Did we confirm deleting the buddy?
			{
				// Chain up the delete request
				dispatchEvent(new ViewEvent(34));
			}
			break;

		default:
			super.onSizeChanged(control, buttonHit);
			break;
		}
	}

	//------------------------------------------------------------------------
	protected final void onUpdate()
	{
		super.onUpdate();

		// Mode 2 is MODE_PROFILE.
		if (2 == mode)
		{
			// Offer "OK" only when the notes have been changed
			if (notesEdit.getText().toLowerCase().equals(note.toLowerCase()))
			{
				setButtons("Back", "Buddies_Message_Btn");
				setPositionsPair(39, 41);
			}
			else
			{
				setButtons("OK", "Buddies_Message_Btn");
				setPositionsPair(40, 41);
			}
		}
	}

	//------------------------------------------------------------------------
	private void applyMode()
	{
		// Hide all the child controls
		buddiesList.hide();
		messageLabel.hide();
		nameLabel.hide();
		nameEdit.hide();
		avatarImage.hide();
		nameStatusLabel.hide();
		flagImage.hide();
		cityLabel.hide();

		// The profile controls are not in the common hide list above, so initial and add modes
		// hide them explicitly.
		switch (mode)
		{
			// Initial mode
		case MODE_INITIAL:
			setCaptionKey("Buddies_ListCaption");
			setButtonTexts("Home", "Add", "Delete");

			setPositions(31, 32, 33);

			fillBuddyList();

			// Show the buddies list
			buddiesList.setVisible(true);

			// Hide the profile controls
			goldIcon.hide();
			silverIcon.hide();
			bronzeIcon.hide();
			goldLabel.hide();
			silverLabel.hide();
			bronzeLabel.hide();
			notesLabel.hide();

			notesEdit.hide();
			break;

			// Add Mode
		case MODE_ADD:
			setCaptionKey("Buddies_AddCaption");
			setLeftRightButtons("Back", "OK");

			setPositions(35, 36, -1);

			messageLabel.setVisible(true);
			messageLabel.setDirectText("Enter name of buddy you wish to add.");

			nameLabel.setDirectText("Name:");
			nameLabel.setVisible(true);		// Show the name label

			nameEdit.setVisible(true);		// Show the editor

			// Hide the profile controls
			goldIcon.hide();
			silverIcon.hide();
			bronzeIcon.hide();
			goldLabel.hide();
			silverLabel.hide();
			bronzeLabel.hide();
			notesLabel.hide();
			notesEdit.hide();
			break;

			// Profile mode
		case MODE_PROFILE:
			setLeftRightButtons("Back", "Message");

			setPositions(39, 41, -1);

			avatarImage.setVisible(true);
			nameStatusLabel.setVisible(true);
			flagImage.setVisible(true);
			cityLabel.setVisible(true);

			// Show the profile controls
			goldIcon.show();
			silverIcon.show();
			bronzeIcon.show();
			goldLabel.show();
			silverLabel.show();
			bronzeLabel.show();
			notesLabel.show();
			notesEdit.show();
			break;
		}
	}

	//------------------------------------------------------------------------
	// returns true if we fetched the profile
	private boolean fetchBuddyProfile()
	{
		// Get the currently selected buddy.
		final int index = buddiesList.getSelectedIndex();

		// Retrieve the buddy from the model.
		final MrdModel model = (MrdModel)Game.getGameModel();
		final BuddyRecord buddy = model.getBuddy(index);

		// Display messagebox
		Game.getViewManager().showMessage("Buddies_RetrievingBuddyProfileMB_Caption", "Buddies_RetrievingBuddyProfileMB_Body", 0, 0, -1, -1);
		// Paints now so the "retrieving" box is visible during the request, which runs on this
		// thread.
		Game.getViewManager().paintAll();

		// get the buddy data from the server.
		final StringBuffer data = new StringBuffer();
		final boolean result = Game.getNetworkManager().getBuddyInfo(buddy.name, data);

		// Remove the message box
		Game.getViewManager().popControl();

		if (result)
		{
			// split the buddy profile into the respective fields
			final StringMap cipher = new StringMap();
			
			// The reply holds one key=value pair per line.
			cipher.parse(data, '\n', '=');

			// The "country" and "charcode" fields must hold decimal integers, otherwise
			// Integer.parseInt throws NumberFormatException.
			final int flag = Integer.parseInt(cipher.get("country"));
			final String city = cipher.get("city");
			final int avatarFirst;
			String avatarName;

			// Initialise fields on the profile screen.
			nameStatusLabel.setDirectText(cipher.get("nick") + "\n" + model.getStatusText());

			// Fetch avatar.
		    avatarFirst = Game.getScreenManager().getConstant("Avatar_MediumFirst");
			// For example, a first constant of 10 plus charcode 5 gives "Avatar_Medium15".
			avatarName = "Avatar_Medium" + Integer.toString(avatarFirst + Integer.parseInt(cipher.get("charcode")));
			avatarImage.setCaption(avatarName);

			// Fetch flag image.
			flagImage.setCaption(CountryNames.getCountryName(flag));

			// Fetch city name.
			cityLabel.setDirectText(city.length() == 0 ? "n/a" : city);

			// Kept in decoded form so onUpdate compares it with what the user sees in the editor.
			note = StringUtil.urlDecode(cipher.get("note_body"));
			notesEdit.setText(note);
		}

		return result;
	}

	//------------------------------------------------------------------------
	public final void fillBuddyList()
	{
		// Clears the rows before refilling, so repeated calls do not duplicate them. With no
		// buddies no row is selected.
		final int size = ((MrdModel)Game.getGameModel()).getBuddyCount();

		// Clear the infolist of any items
		buddiesList.removeAllRows();

		if (0 == size)	// No buddies to list
		{
			return;
		}

		// Go through the buddy list and add them to the infolist
		for (int i = 0; i < size; ++i)
		{
			final BuddyRecord buddy = ((MrdModel)Game.getGameModel()).getBuddy(i);
			buddiesList.addRow(buddy.name);
		}

		// Select the first entry
		buddiesList.setSelectedIndex(0);
	}
}
