package com.landevel.client.framework.mrdframework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.mrdframework.model.MessageEntry;
import com.landevel.client.framework.mrdframework.model.MrdModel;
import com.landevel.client.framework.mrdframework.view.controls.MailListBox;
import com.landevel.client.framework.tools.Color;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.FormDialog;
import com.landevel.client.framework.view.controls.Label;
import com.landevel.client.framework.view.controls.TextControl2;
import com.landevel.client.framework.view.controls.TextEditBox;

//-----------------------------------------------------------------------------
public final class MailPanel extends FormDialog
{
	/**
	 * The panel has three modes: the message list, viewing one message, and writing a reply.
	 * applyMode decides which controls are visible.
	 */
	private Label envelopeImage;
	private TextControl2 fromToLabel;
	private Label avatarImage;
	private TextEditBox messageEdit;
	private MailListBox infoList;
	private String recipient;
	private int mode;

	//------------------------------------------------------------------------
	public MailPanel()
	{
		envelopeImage = new Label();
		fromToLabel = new TextControl2();
		avatarImage = new Label();
		messageEdit = new TextEditBox();
		infoList = new MailListBox();

		// Set up form properties
		setCaptionKey("Mail_Caption");

		// Add the infolist
		infoList.setRegionName("Mail_Info_Lst");
		infoList.setEventId(52);
		addChild(infoList);

		// Add the envelope image
		envelopeImage.setRegionName("Mail_Envelope_Img");
		envelopeImage.setCaption("Mail_EnvelopeOpen");
		addChild(envelopeImage);

		// Add the from/to label
		fromToLabel.setRegionName("Mail_FromTo_Lbl");
		fromToLabel.setCaption("TextSmall");
		addChild(fromToLabel);

		// Add the avatar image
		avatarImage.setRegionName("Mail_Avatar_Img");
		addChild(avatarImage);

		// Add the message edit
		messageEdit.setRegionName("Mail_Message_Edt");
		messageEdit.setTooltip("Mail_MessageBG");
		messageEdit.setCaption("TextSmall");
		messageEdit.setCursorEnabled(true);
		messageEdit.setScrollPosition(0);
		messageEdit.setTextParts("None", "None", "None", "None");
		messageEdit.setTextStyle(new Color(0));
		addChild(messageEdit);

		// Called last because applyMode touches every child control, and in initial mode it reads
		// the model through initContainer.
		setMode(MODE_INITIAL);
	}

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
	public final void setRecipient(final String recipient)
	{
		this.recipient = recipient;
	}

	//------------------------------------------------------------------------
	public final void initContainer()
	{
		// Clears the rows before refilling, so repeated calls do not duplicate them. With no
		// messages the list stays empty and no row is selected.
		final int size = ((MrdModel)Game.getGameModel()).getMessageCount();

		// Clear the infolist of any items
		infoList.removeAllRows();

		if (0 == size)	// No messages to list
		{
			return;
		}

		// Add each message's sender to the infolist
		for (int i = 0; i < size; ++i)
		{
			final MessageEntry message = ((MrdModel)Game.getGameModel()).getMessage(i);
			infoList.addRow(message.sender);
		}

		// Select the first entry
		infoList.setSelectedIndex(0);
	}

	//------------------------------------------------------------------------
	public final String getRecipient()
	{
		return recipient;
	}

	//------------------------------------------------------------------------
	protected final void onShow()
	{
		super.onShow();

		// The list is refilled here as well, so messages that changed since setMode appear. Only
		// reply mode focuses the editor.
		if (MODE_INITIAL == mode)
		{
			initContainer();
			infoList.setFocused(true);
		}
		else
		{
			if (MODE_REPLY == mode)
			{
				messageEdit.setFocused(true);
			}
		}
	}

	static final int MODE_INITIAL = 0;
	static final int MODE_VIEW = 1;
	static final int MODE_REPLY = 2;

	//------------------------------------------------------------------------
	protected final void layoutChildren(ViewEvent e)
	{
		switch (e.getId())
		{
		// Back
		case 50:
			setMode(MODE_INITIAL);
			break;

		// Send
		case 45:
			// An empty message is never dispatched; the user gets an error dialog instead.
			if (0 == getMessageText().length())
			{
				// Sending failed...
				Game.getViewManager().showDialog(getResourceString("Mail_MessageSendFailEmptyMB_Caption"),
					getResourceString("Mail_MessageSendFailEmptyMB_Body"),
								1, 2, -1, -1);
			}
			else
			{
				// Chain up event to send the message
				dispatchEvent(new ViewEvent(46));
			}

			break;

		// Message
		case 52:
			if (-1 != infoList.getSelectedIndex())
			{
				setMode(MODE_VIEW);
			}
			break;

		// Delete
		case 48:

			if (-1 != infoList.getSelectedIndex())
			{
				// Show the delete confirmation message and chain up the event depending on the selected button
				Game.getViewManager().showDialog(getResourceString("Mail_DeleteRUSureMB_Caption"),
								getResourceString("Mail_DeleteRUSureMB_Body"),
								3, 1, 37, -1);
			}
			else
			{
				// No messages are selected
				Game.getViewManager().showDialog("Delete", "Please select a message from the list.", 1, 0, -1, -1);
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
		switch (control)
		{
		case 37:
			// Button 0 is the confirming button of the delete dialog.
			if (buttonHit == 0)	// Did we delete the selected message?
			{
				// Delete the selected message
				dispatchEvent(new ViewEvent(49));
			}
			break;

		// We must chain up the other message box buttons
		default:
			super.onSizeChanged(control, buttonHit);
			break;
		}
	}

	//------------------------------------------------------------------------
	private void applyMode()
	{
		// Hide all the child controls
		infoList.hide();
		envelopeImage.hide();
		fromToLabel.hide();
		avatarImage.hide();
		messageEdit.hide();

		// Every child was hidden above, so each mode only shows what it needs. Any child not shown
		// stays hidden.
		switch (mode)
		{
			// Initial mode
		case MODE_INITIAL:
			// Show the initial button bar
			setLeftRightButtons("Home", "Refresh");

			setPositions(42, 43, -1);

			// Fill the message list.
			initContainer();
			infoList.setVisible(true);
			break;

		// Message mode
		case MODE_VIEW:
			MessageEntry message;

			// Show the Delete, Reply and Back buttons
			setButtonTexts("Delete", "Reply", "Back");
			
			// Event 44 (Reply) is not handled in layoutChildren, so it goes to the base class.
			setPositions(48, 44, 50);

			// The message comes from the model's selected index, not from infoList's selection.
			message = ((MrdModel)Game.getGameModel()).getMessage(((MrdModel)Game.getGameModel()).getSelectedMessageIndex());

			//show all the relevant objects
			envelopeImage.setVisible(true);	// Show the envelope icon
			fromToLabel.setVisible(true);	// Show the senders: label

			// Show the sender
			fromToLabel.setDirectText("From: " + message.sender);

			// Set up the avatar image
			avatarImage.setCaption((new StringBuffer()).append("Avatar_Medium").append(Game.getScreenManager().getConstant("Avatar_MediumFirst") + message.senderAvatarIndex).toString());
			avatarImage.setVisible(true);

			// Show the message body
			messageEdit.setText(((MrdModel)Game.getGameModel()).getSelectedMessageBody());
			messageEdit.setMultilineMode(true);
			messageEdit.setVisible(true);
			break;

			// Reply mode
		case MODE_REPLY:
			setLeftRightButtons("Send", "Back");

			setPositions(45, 47, -1);

			//show all the relevant objects
			envelopeImage.setVisible(true);	// Show the envelope icon
			
			fromToLabel.setDirectText("To: " + recipient);
			fromToLabel.setVisible(true);

			// Show the avatar image
			avatarImage.setVisible(true);

			// A single-line, modal, focused editor for typing the reply.
			messageEdit.setMultilineMode(false);
			messageEdit.setModal(true);
			messageEdit.setFocused(true);
			messageEdit.setVisible(true);
			break;
		}
	}

	//----------------------------------------------------------------
	public final String getMessageText()
	{
		return messageEdit.getText();
	}
}
