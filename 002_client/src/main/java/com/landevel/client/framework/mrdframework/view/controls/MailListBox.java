/*
 * Three-column list of mail messages, showing the envelope state, the sender, and either the
 * sender's avatar or a short date. Each cell looks up its MessageEntry by row index in the game
 * model every time it is drawn, so the row order must match the model's message order. Selecting a
 * row gives it the selected height and the expanded layout, and gives the previously selected row
 * the normal height again. The change is then reported to the parent as event 51 with the new
 * index.
 */
package com.landevel.client.framework.mrdframework.view.controls;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.mrdframework.model.MessageEntry;
import com.landevel.client.framework.mrdframework.model.MrdModel;
import com.landevel.client.framework.tools.Rect;
import com.landevel.client.framework.tools.Color;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.ListBox;
import com.landevel.client.framework.view.TextRenderer;

public final class MailListBox extends ListBox
{
	public MailListBox()
	{
		// Initialise the columns and set the column width modes
		addColumn("None", 0, "MessagesListBox_EnvelopeWidth");
		addColumn("None", 0, "MessagesListBox_NameWidth");
		addColumn("None", 0);

		// Configure the column headers
		setHeaderHeightKey("None");
		
		// Configure the list box rows
		setSeparatorsHidden(true);
		// Rows start at the normal height, and onSelectionChanged switches single rows between the
		// normal and selected heights.
		setRowHeightKey("MessagesListBox_NormalHeight");
		setFontName("TextSmall");
		setRowColour(new Color(1));
		setAlignMode(1);
		setScrollBarImages("None", "None", "None", "None");
		setSpacingImage("Separator");
		setSelectionImage("Mail_Selector");
		setCellRendererEnabled(true);
	}
	
	public final void resetState() {}

	protected final void drawCell(TextRenderer renderer, int index, int column, Rect cell, Rect content)
	{
		super.drawCell(renderer, index, column, cell, content);

		MrdModel model = (MrdModel)Game.getGameModel();
		MessageEntry message = model.getMessage(index);

		int avatarFirst;
		String avatarName;

		// Computed once so all three columns agree on whether this row uses the expanded layout.
		boolean selected = (getSelectedIndex() == index);

		switch (column)
		{
		case 0:
			if (message.opened)
			{
				renderer.drawTextInRect(content, "Mail_EnvelopeOpen", 36);
			}
			else
			{
				renderer.drawTextInRect(content, "Mail_EnvelopeClosed", 36);
			}
			break;
						
		case 1:
			{
				renderer.setColor(new Color(1));

				if (selected)
				{
				    final Rect ri = content.copy();
					ri.inset(0, getInt("MessagesListBox_Margin"));

					renderer.setStyle("TextSmall_Bold");
					renderer.drawTextBlock(message.sender, ri, 9, false);
					
					// Each following line starts one line height lower inside the margin-inset
					// copy, giving the sender, the date and the body in that order.
					ri.setTop(ri.getTop() + renderer.getLineHeight());
					renderer.setStyle("TextSmall");
					renderer.drawTextBlock("Sent: " + message.sentDate, ri, 9, false);
					
					ri.setTop(ri.getTop() + renderer.getLineHeight());
					renderer.drawTextBlock(message.text, ri, 9, true);
				}
				else
				{
					renderer.setStyle("TextSmall");
					renderer.drawTextBlock(message.sender, content, 12, false);
				}
			}

			break;

		case 2:
			if (selected)
			{
				avatarFirst = Game.getScreenManager().getConstant("Avatar_MediumFirst");
				// The index is an offset from the first medium avatar constant; for example, a
				// first value of 100 and an index of 3 give Avatar_Medium103.
				avatarFirst += message.senderAvatarIndex;
				avatarName = "Avatar_Medium" + Integer.toString(avatarFirst);
				renderer.drawTextInRect(content, avatarName, 20);
			}
			else
			{
				// Show only the part of the sent date before the first space
			    final int space = message.sentDate.indexOf(" ");
				renderer.setStyle("TextSmall");
				// For "x y" only "x" is drawn, and a date without any space is drawn whole.
				renderer.drawTextBlock(message.sentDate.substring(0, space < 0 ? message.sentDate.length() : space), content, 12, false);
			}
			
			break;
		}
	}

	protected final void onSelectionChanged(int oldIndex, int newIndex)
	{
		super.onSelectionChanged(oldIndex, newIndex);

		if (-1 != oldIndex)	// Was the unselected row
		{
			setRowHeight(oldIndex, "MessagesListBox_NormalHeight");
		}

		if (-1 != newIndex)	// Was the selected row
		{
			setRowHeight(newIndex, "MessagesListBox_SelectedHeight");
		}
		
		// Chain up an event to tell the parent that the selection has changed
		dispatchEvent(new ViewEvent(51, newIndex));
	}    
}
