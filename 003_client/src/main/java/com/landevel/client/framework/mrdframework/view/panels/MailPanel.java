/*
 * Shows mail in one of three modes: a list of message subjects from the game model, a view of the
 * selected message with avatar and body, and a compose screen addressed to a recipient. setMode
 * stores the mode, and refreshControls hides the shared controls and then shows the ones and
 * button commands that mode needs. Button commands reach dispatchToChildren, which changes mode,
 * checks the text before sending or asks for delete confirmation. The answer returns through
 * handleDialogResult as an event for other code to act on. setRecipient must be called before
 * switching to send mode, since the To line is built at that moment.
 */
package com.landevel.client.framework.mrdframework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.mrdframework.model.GameModel;
import com.landevel.client.framework.mrdframework.model.Mail;
import com.landevel.client.framework.mrdframework.view.controls.MessagesListBox;
import com.landevel.client.framework.tools.Color;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.BaseInputControl;
import com.landevel.client.framework.view.controls.EditBox;
import com.landevel.client.framework.view.controls.LabelControl;
import com.landevel.client.framework.view.controls.Sprite;

public final class MailPanel extends BaseInputControl
{
	private MessagesListBox mailList;
	private Sprite envelopeImage = new Sprite();
	private LabelControl fromToLabel = new LabelControl();
	private Sprite avatarImage = new Sprite();
	private EditBox messageEdit = new EditBox();
	/**
	 * Name shown on the To line in send mode; null until setRecipient is called.
	 */
	private String recipient;
	private int mode;
	
	public final static int MODE_MAILLIST = 0;
	public final static int MODE_MAILVIEW = 1;
	public final static int MODE_MAILSEND = 2;
	
	public MailPanel()
	{
		// mail list
		mailList = new MessagesListBox();
		
		// mail panel
		setCaption("Mail_Caption");
		
		// mail list
    	mailList.setSkin("Mail_Info_Lst");
    	mailList.setPaddingLeft(52);
    	addChild(mailList);

    	// envelope image
		envelopeImage.setSkin("Mail_Envelope_Img");
		envelopeImage.setName("Mail_EnvelopeOpen");
		addChild(envelopeImage);

    	// from/to label
    	fromToLabel.setSkin("Mail_FromTo_Lbl");
    	fromToLabel.setFontName("TextSmall");
    	addChild(fromToLabel);

    	// avatar image
		avatarImage.setSkin("Mail_Avatar_Img");
		addChild(avatarImage);

		// message edit
		messageEdit.setSkin("Mail_Message_Edt");
		messageEdit.setImageName("Mail_MessageBG");
		messageEdit.setFontName("TextSmall");
		messageEdit.setMultiline(true);
		messageEdit.hitTest(0);
		messageEdit.setScrollBarImages("None", "None", "None", "None");
    	messageEdit.setForeColor(new Color(0));
		addChild(messageEdit);	
		
		// Starting in list mode fills the list and sets the list buttons before the first show.
		setMode(MODE_MAILLIST);
	}
	
	public final void onRefresh()
	{
		super.onRefresh();
	}
	
    public final void setMode(int mode)
    {
    	this.mode = mode;
    	refreshControls();
    }
    
    public final void setRecipient(String recipient)
    {
    	this.recipient = recipient;
    }

	/**
	 * Clears the list and re-adds each mail subject in model order, selecting row 0 when any
	 * exist. With no mail, setSelectedRow is not called.
	 */
	public final void initDefaults()
	{
		int n, count;
		
		// get the count of mail messages
		count = ((GameModel)Game.getGameModel()).getMailCount();

		// remove all mail messages from list
		mailList.removeAllRows();
		
		// if no messages...
    	if(0 == count) return;
		
		// add each mail title to controls
    	for(n = 0; n < count; ++n) {
    		Mail mail = ((GameModel)Game.getGameModel()).getMail(n);
    		mailList.addRow(mail.subject);
    	}
    	
    	// select the first row
    	mailList.setSelectedRow(0);
	}
	
	public final String getRecipient()
	{
		return recipient;
	}

	/**
	 * List mode reloads the mail on every show; send mode puts focus in the message box for
	 * typing.
	 */
	protected final void onShow()
	{
		super.onShow();
		
		if(MODE_MAILLIST == mode) {
			initDefaults();
			mailList.setFocused(true);
		}
		else if(MODE_MAILSEND == mode) {
			messageEdit.setFocused(true);
		}
	}
	protected final void dispatchToChildren(ViewEvent event)
	{
		switch(event.getEventId())
		{
		// An empty message is refused with a box and no event; otherwise event 46 is posted for
		// the actual send.
		case 45:
			// if the message is empty
			if(getMessageText().length() == 0) {
				Game.getViewManager().showMessageBox(lookupText("Mail_MessageSendFailEmptyMB_Caption"), lookupText("Mail_MessageSendFailEmptyMB_Body"), 1, 2, -1, -1);
				return;
			}
			
			// post message to send the mail
			postEvent(new ViewEvent(46));
			
			return;
		// The confirmation uses action 37, which is answered in handleDialogResult.
		case 48:
			// if no message is selected
			if(mailList.getSelectedRow() == -1) {
				Game.getViewManager().showMessageBox("Delete", "Please select a message from the list.",
										1, 0, -1, -1);
			}
			else {
				Game.getViewManager().showMessageBox(lookupText("Mail_DeleteRUSureMB_Caption"), lookupText("Mail_DeleteRUSureMB_Body"), 3,
										1, 37, -1);
			}
			return;
		case 50:
			// set mode to list
			setMode(MODE_MAILLIST);
			return;
		// Without a selection the event is dropped, not passed to super.
		case 52:
			// if a message is selected
			if(mailList.getSelectedRow() != -1)
			{
				// switch to mail view mode
				setMode(MODE_MAILVIEW);
				return;
			}
			break;
		default:
			super.dispatchToChildren(event);
			break;
		}
	}

	/**
	 * Only result 0 on the delete confirmation posts event 49; any other answer to action 37 is
	 * swallowed, and other actions go to the base class.
	 */
	protected final void handleDialogResult(int action, int result)
	{
		switch(action)
		{
		case 37:
				if(result == 0) {
					// post a message to delete
					postEvent(new ViewEvent(49));
				}
				return;
		}
		super.handleDialogResult(action, result);
	}
	
	/**
	 * List mode returns early, so the message box stays hidden. The view and send branches break
	 * to the final line, which shows it. An unknown mode returns with everything hidden.
	 */
	private void refreshControls()
	{
		int index;
		GameModel gameModel;
		Mail mail;
		
		// hide all controls
		mailList.hide();
		envelopeImage.hide();
		fromToLabel.hide();
		avatarImage.hide();
		messageEdit.hide();
		
		switch(mode) {
		case MODE_MAILLIST:
			setButtonLabels("Home", "Refresh");
			setButtonCommands(42, 43, -1);
			initDefaults();
			mailList.setVisible(true);
			return;
		case MODE_MAILVIEW:
			// set softkeys
			setButtonLabels("Delete", "Reply", "Back");
			setButtonCommands(48, 44, 50);
			
			// get the game model
			gameModel = (GameModel)Game.getGameModel();
			
			// get the selected mail
			index = gameModel.getSelectedMailIndex();
			mail = gameModel.getMail(index);
			
			// show envelope
			envelopeImage.setVisible(true);
	
	    	// from/to
			fromToLabel.setVisible(true);
			fromToLabel.setText("From: " + mail.subject);

			// avatar
			avatarImage.setName("Avatar_Medium" + (Game.getScreenManager().getInt("Avatar_MediumFirst")+mail.avatarIndex));
			avatarImage.setVisible(true);

			// message
			messageEdit.setText(gameModel.getMailBody());
			messageEdit.setScrollBarVisible(true);
			break;
		case MODE_MAILSEND:
			setButtonLabels("Send", "Back");
			setButtonCommands(45, 47, -1);
			
			// show envelope
			envelopeImage.setVisible(true);
	
	    	// from/to
			fromToLabel.setText("To: " + recipient);
			fromToLabel.setVisible(true);

			// avatar
			avatarImage.setVisible(true);

			// message
			messageEdit.setScrollBarVisible(false);
			messageEdit.setModal(true);
			// Focus goes to the box for typing; onShow repeats this when the panel is shown in
			// send mode.
			messageEdit.setFocused(true);
			break;
		default:
			return;
		}
		messageEdit.setVisible(true);
	}
	
	
	
	
	/**
	 * Live message box text, checked for emptiness before a send is posted.
	 */
	public final String getMessageText()
	{
		return messageEdit.getText();
	}
}
