/*
 * Shows the player's buddies in one of three modes kept in the mode field: a list of names, an add
 * form with a name box, and a profile view with avatar, flag, city, medal counts and editable
 * notes. setMode stores the mode and re-runs updateControls, which sets visibility, caption and
 * button commands for that mode. Button commands arrive in dispatchToChildren, which switches
 * modes, asks for delete confirmation or fetches the selected buddy's profile over the network.
 * Confirmation answers come back through handleDialogResult. List rows are filled from the game
 * model in model order, so a selected row index is also the model's buddy index.
 */
package com.landevel.client.framework.mrdframework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.mrdframework.model.Buddy;
import com.landevel.client.framework.mrdframework.model.GameModel;
import com.landevel.client.framework.mrdframework.view.CountryNames;
import com.landevel.client.framework.mrdframework.view.controls.BuddiesListBox;
import com.landevel.client.framework.tools.Color;
import com.landevel.client.framework.tools.StringMap;
import com.landevel.client.framework.tools.StringUtil;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.BaseInputControl;
import com.landevel.client.framework.view.controls.EditBox;
import com.landevel.client.framework.view.controls.LabelControl;
import com.landevel.client.framework.view.controls.Sprite;

public final class BuddiesPanel extends BaseInputControl
{
	/**
	 * Current mode, one of the MODE_ constants; read by updateControls and onLayout to decide
	 * which controls and buttons to show.
	 */
	private int mode;
	private LabelControl messageLabel;
	private LabelControl nameLabel;
	private EditBox nameEdit;
	private BuddiesListBox buddyList;
	private Sprite avatarImage;
	private LabelControl nameStatusLabel;
	private Sprite flagImage;
	private LabelControl cityLabel;
	private EditBox notesEdit;
	private LabelControl notesLabel;

	private Sprite goldIcon,silverIcon,bronzeIcon;
	private LabelControl goldIconLabel,silverIconLabel,bronzeIconLabel;

	/**
	 * URL-decoded notes from the last fetched profile; onLayout compares the notes box against
	 * this to tell whether the user has edited them.
	 */
	private String notes = "";
	
	private final static int MODE_LIST = 0;
	private final static int MODE_ADD = 1;
	private final static int MODE_VIEW = 2;
	
	public BuddiesPanel()
	{
		messageLabel = new LabelControl();
		nameLabel = new LabelControl();
		nameEdit = new EditBox();
		avatarImage = new Sprite();
		nameStatusLabel = new LabelControl();
		flagImage = new Sprite();
		cityLabel = new LabelControl();
    	buddyList = new BuddiesListBox();
    	goldIcon = new Sprite();
    	silverIcon = new Sprite();
    	bronzeIcon = new Sprite();
    	goldIconLabel = new LabelControl();
    	silverIconLabel = new LabelControl();	
    	bronzeIconLabel = new LabelControl();
    	notesLabel = new LabelControl();
    	notesEdit = new EditBox();
    	
		// buddy list
    	buddyList.setSkin("Buddies_Info_Lst");
    	buddyList.setPaddingLeft(38);
    	addChild(buddyList);

   		// message
    	messageLabel.setSkin("Buddies_Message");
    	messageLabel.setTextAlignment(9);
    	addChild(messageLabel);

    	// Name
    	nameLabel.setSkin("Buddies_EditBox1Lbl");
    	addChild(nameLabel);

		// name edit box
		nameEdit.setSkin("Buddies_EditBox1");
		addChild(nameEdit);

		// avatar image
		avatarImage.setSkin("Buddies_Avatar_Img");
		addChild(avatarImage);

		// name/status
		nameStatusLabel.setSkin("Buddies_NameStatus_Lbl");
		nameStatusLabel.setFontName("TextSmall");
		addChild(nameStatusLabel);
		
		// flag image
		flagImage.setSkin("Buddies_Flag_Img");
		addChild(flagImage);
		
    	// city 
    	cityLabel.setSkin("Buddies_City_Lbl");
    	cityLabel.setFontName("TextSmall");
    	cityLabel.setTextAlignment(17);
    	addChild(cityLabel);

    	// Gold Icon...
    	goldIcon.setSkin("Buddies_GoldIcon");
    	goldIcon.setName("GoldMedal");
    	addChild(goldIcon);

    	silverIcon.setSkin("Buddies_SilverIcon");
    	silverIcon.setName("SilverBracelet");
    	addChild(silverIcon);
    	
    	bronzeIcon.setSkin("Buddies_BronzeIcon");
    	bronzeIcon.setName("BronzeStar");
    	addChild(bronzeIcon);

    	// Count of Gold next to medal
    	goldIconLabel.setSkin("Buddies_GoldIconLbl");
    	goldIconLabel.setText("=0");
    	goldIconLabel.setFontName("TextSmall");
    	goldIconLabel.setTextAlignment(36);
    	addChild(goldIconLabel);
    	
    	// Count of Silver next to bracelet
    	silverIconLabel.setSkin("Buddies_SilverIconLbl");
    	silverIconLabel.setText("=0");
    	silverIconLabel.setFontName("TextSmall");
    	silverIconLabel.setTextAlignment(36);
    	addChild(silverIconLabel);
    	
    	// Count of Bronze next to star
    	bronzeIconLabel.setSkin("Buddies_BronzeIconLbl");
    	bronzeIconLabel.setText("=0");
    	bronzeIconLabel.setFontName("TextSmall");    	
    	bronzeIconLabel.setTextAlignment(36);    	
    	addChild(bronzeIconLabel);
    	
    	// buddy notes
    	notesLabel.setSkin("Buddies_Notes_Lbl");
    	notesLabel.setFontName("TextSmall");
    	notesLabel.setTextKey("Buddies_Notes");
    	addChild(notesLabel);
    	
    	// edit box
		notesEdit.setSkin("Buddies_Notes_Edt");
		notesEdit.setImageName("Buddies_NotesBG");
		notesEdit.setFontName("Text");
		notesEdit.enableMultiline();
		notesEdit.hitTest(0);
		notesEdit.setScrollBarImages("None", "None", "None", "None");
    	notesEdit.setForeColor(new Color(0));
		addChild(notesEdit);    
		
		// Starting in list mode fills the list from the model and sets the list-mode buttons
		// before the panel is first shown.
		setMode(MODE_LIST);
	}
	
	public final void onRefresh()
	{
		super.onRefresh();
	}
	
    public final void setMode(int mode)
    {
    	this.mode = mode;
    	updateControls();
    }
    
    /**
     * Returns whatever is currently typed in the add-mode name box.
     */
    public final String initDefaults()
    {
    	return nameEdit.getText();
    }

    /**
     * The code elsewhere treats -1 as "nothing selected"; because rows are added in model order,
     * any other value is also the model's buddy index.
     */
    public final int getSelectedIndex()
    {
       return buddyList.getSelectedRow();
    	
    }
    
   	/**
   	 * Returns the live notes box text, which may differ from the fetched notes if the user edited
   	 * them.
   	 */
   	public final String getNotes()
	{
    	return notesEdit.getText();
	}
	
	/**
	 * Rebuilds the list from the model on every show, so changes made while hidden appear, then
	 * gives the list focus.
	 */
	protected final void onShow()
	{
		super.onShow();
			
		refreshBuddyList();
		buddyList.setFocused(true);
	}

	/**
	 * Handles the commands set in updateControls and onLayout; handled ids return without reaching
	 * the base class, and any other id falls through to super.
	 */
	protected final void dispatchToChildren(ViewEvent event)
	{
		switch(event.getEventId())
		{
		case(32):
			// add button clicked
			setMode(MODE_ADD);
			return;
		// Confirmation is requested with action 34 only when a row is selected; the answer arrives
		// in handleDialogResult.
		case(33):
			// delete button clicked
			if(buddyList.getSelectedRow() != -1) {
				Game.getViewManager().showLocalizedMessageBox("Buddies_DeleteRUSureMB_Caption", "Buddies_DeleteRUSureMB_Body",
						3, 1, 34);
			}
			else {
				Game.getViewManager().showMessageBox("Delete", "Please select a buddy from the list.",
						1, 0);
			}
			return;
		case(35):
			// back button clicked
			setMode(MODE_LIST);
			return;
		// With no selection this case breaks out of the switch, so the event is dropped rather
		// than passed to super. A failed fetch leaves the mode unchanged and only reports the
		// error.
		case(38):
			// if buddy was selected
			if(buddyList.getSelectedRow() != -1) {
				// fetch the buddy's profile
				if(fetchProfile()) {
					setMode(MODE_VIEW);
				}
				else {
					Game.getViewManager().showLocalizedMessageBox("Buddies_UnableToGetProfileMB_Caption", "Buddies_UnableToGetProfileMB_Body",
							1, 2);
				}
				
				return;
			}
			break;
		case(39):
			// back button clicked
			setMode(MODE_LIST);
			return;
		default:
			super.dispatchToChildren(event);
			break;
		}
	}
	
	/**
	 * The delete confirmation returns as action 34, and result 0 posts a ViewEvent with the same
	 * id 34, leaving the removal to whoever handles that event. Action 32 is swallowed, 33 returns
	 * to list mode, and other actions go to the base class.
	 */
	protected final void handleDialogResult(int action, int result)
	{
		switch(action)
		{
		case(32):
			return;
		case(33):
			// set panel mode to list
			setMode(MODE_LIST);
			break;
		case 34:
			if(result == 0) {
				// post a message to delete
				postEvent(new ViewEvent(34));
			}
			return;
		default:
			super.handleDialogResult(action, result);
			break;
		}
	}
	
	/**
	 * In view mode the left button depends on whether the notes were edited, compared ignoring
	 * case. Unchanged notes give Back with command 39, which dispatchToChildren maps to list mode.
	 * Changed notes give OK with command 40, which this class passes to the base class. For
	 * example, fetched notes "Hi" and box text "hi" still count as unchanged.
	 */
	protected final void onLayout()
	{
		super.onLayout();
		
		if(MODE_VIEW == mode)
		{
			int command;
			if(notesEdit.getText().toLowerCase().equals(notes.toLowerCase())) {
				setButtonKeys("Back", "Buddies_Message_Btn");
				command = 39;
			}
			else {
				setButtonKeys("OK", "Buddies_Message_Btn");
				command = 40;
			}
			setButtonCommands(command, 41);			
		}		
	}
	
	/**
	 * The common hide step covers only the list, message, name and profile controls. Each mode
	 * branch must therefore set the medal icons, their labels and the notes controls itself, or
	 * they would keep their state from the previous mode. View mode sets no caption, so the
	 * previous caption stays.
	 */
	private void updateControls()
	{
		// hide all controls
		buddyList.hide();
		messageLabel.hide();
		nameLabel.hide();
		nameEdit.hide();
		avatarImage.hide();
		nameStatusLabel.hide();
		flagImage.hide();
		cityLabel.hide();
		
		switch(mode)
		{
		case MODE_LIST:
			// set caption and softkeys
			setCaption("Buddies_ListCaption");
    		setButtonLabels("Home", "Add", "Delete");
    		setButtonCommands(31, 32, 33);
    		
    		// Rebuild from the model each time list mode is entered.
    		refreshBuddyList();
    		
    		buddyList.setVisible(true);
    		
    		goldIcon.hide();
        	silverIcon.hide();
        	bronzeIcon.hide();
        	goldIconLabel.hide();
        	silverIconLabel.hide();	
        	bronzeIconLabel.hide();    		
        	
	    	notesLabel.hide();
	    	notesEdit.hide();
	    	
    		break;
    		
		case MODE_ADD:
			setCaption("Buddies_AddCaption");
    		setButtonLabels("Back", "OK");
    		setButtonCommands(35, 36, -1);
    		messageLabel.setVisible(true);
    		messageLabel.setText("Enter name of buddy you wish to add.");
    		nameLabel.setText("Name:");
    		nameLabel.setVisible(true);
    		nameEdit.setVisible(true);
    		
    		goldIcon.hide();
        	silverIcon.hide();
        	bronzeIcon.hide();
        	goldIconLabel.hide();
        	silverIconLabel.hide();	
        	bronzeIconLabel.hide();    		
        	
	    	notesLabel.hide();
	    	notesEdit.hide();
	    	
    		break;
    		
		case MODE_VIEW:
			// set softkeys
			setButtonLabels("Back", "Message");
    		// onLayout replaces these with 39 or 40, plus 41, depending on whether the notes were
    		// edited.
    		setButtonCommands(39, 41, -1);

    		// avatar
			avatarImage.setVisible(true);
			
			// name/status
			nameStatusLabel.setVisible(true);
			
			// flag image
			flagImage.setVisible(true);
			
			// for city name
	    	cityLabel.setVisible(true);
	    	
	    	// gold/silver/bronze
	    	goldIcon.show();
	    	silverIcon.show();
	    	bronzeIcon.show();
	    	goldIconLabel.show();
	    	silverIconLabel.show();	
	    	bronzeIconLabel.show();
	    
	    	// buddy notes
	    	notesLabel.show();
	    	notesEdit.show();	    	
	    	
			break;
		}
	}

	/**
	 * Loads the selected buddy's profile into the view controls and returns whether the network
	 * request succeeded. A retrieving message and a wait dialog surround the blocking
	 * requestProfile call, which fills buf with text that StringMap splits into key=value lines.
	 * Controls and notes change only on success. Integer.parseInt throws NumberFormatException if
	 * country or charcode is not a decimal integer.
	 */
	private boolean fetchProfile()
	{				
			// get the selected buddy
			int buddyIndex = buddyList.getSelectedRow();
			Buddy buddy = ((GameModel)Game.getGameModel()).getBuddy(buddyIndex);

			// request profile
	    	Game.getViewManager().showLocalizedMessageBox("Buddies_RetrievingBuddyProfileMB_Caption", "Buddies_RetrievingBuddyProfileMB_Body", 
	    								0, 0, -1, -1); 
	    	Game.getViewManager().showWaitDialog();
	    	StringBuffer buf = new StringBuffer();
	    	boolean result = Game.getNetworkManager().requestProfile(buddy.name, buf);
	    	Game.getViewManager().hideWaitDialog();
	    	
	    	// parse profile data
	    	if(result) {
	    		// parse
	    		StringMap map;
	    		map = new StringMap();
	    		map.parse(buf, '\n', '=');
	    		
	    		
	    		// get country/city
	    		int country = Integer.parseInt(map.get("country"));
	    		String city = map.get("city");
	    	
	    	
	    		// set name/status
	    		nameStatusLabel.setText(map.get("nick") + "\n" + ((GameModel)Game.getGameModel()).getPlayerStatus());
	    	
	    		// set avatar
	    		int avatarIndex = Game.getScreenManager().getInt("Avatar_MediumFirst");
	    		avatarIndex += Integer.parseInt(map.get("charcode"));
	    		avatarImage.setName("Avatar_Medium" + Integer.toString(avatarIndex));
	    	
	    		// set country flag
	    		flagImage.setName(CountryNames.getCountryName(country));

	    		// set city
	    		cityLabel.setText((city.length() == 0) ? "n/a" : city);
	    	
	    		// Keep the decoded notes as the baseline that onLayout compares against.
	    		notes = StringUtil.urlDecode(map.get("note_body"));
	    		notesEdit.setText(notes);
	    	
	    	}
    	
	    	// return result
	    	return result;
	}
	
	/**
	 * Clears the list and re-adds every buddy name in model order, selecting row 0 when there is
	 * at least one. With no buddies the list stays empty and setSelectedRow is not called.
	 */
	public final void refreshBuddyList()
	{
		int n, count;
		
		// get the count of buddies
		count = ((GameModel)Game.getGameModel()).getBuddyCount();

		// remove buddies from list
		buddyList.removeAllRows();
		
		// if no buddies...
    	if(0 == count) return;
		
    	// add each buddy to controls
    	for(n = 0; n < count; ++n) {
    		Buddy buddy = ((GameModel)Game.getGameModel()).getBuddy(n);
    		buddyList.addRow(buddy.name);
    	}
    	
    	// select the first row
    	buddyList.setSelectedRow(0);
	}
	

}
