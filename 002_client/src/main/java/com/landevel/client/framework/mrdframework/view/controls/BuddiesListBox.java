package com.landevel.client.framework.mrdframework.view.controls;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.mrdframework.model.BuddyRecord;
import com.landevel.client.framework.mrdframework.model.MrdModel;
import com.landevel.client.framework.tools.Rect;
import com.landevel.client.framework.tools.Color;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.ListBox;
import com.landevel.client.framework.view.TextRenderer;

/**
 * Three columns: the avatar portrait, the buddy name, and the online icon. Rows are filled from
 * the model's buddy list.
 */
public final class BuddiesListBox extends ListBox
{
	public BuddiesListBox()
	{
		// Initialise the columns and set the column width modes
		addColumn("None", 0, "BuddiesListBox_PortraitWidth");
		addColumn("None", 0, "BuddiesListBox_NameWidth");
		addColumn("None", 0);

		// Configure the column headers
		setHeaderHeightKey("None");
		
		// Configure the list box rows
		setSeparatorsHidden(true);
		setRowHeightKey("BuddiesListBox_NormalHeight");
		setFontName("TextSmall");
		setRowColour(new Color(1));
		setAlignMode(1);
		setScrollBarImages("None", "None", "None", "None");
		setSpacingImage("Separator");
		setSelectionImage("Buddies_Selector");
		setCellRendererEnabled(true);
	}
	
	/**
	 * Intentionally does nothing and does not call the base reset.
	 */
	public final void resetState() {}
	
	/**
	 * index is used directly as a model buddy index, so rows must be added in the model's order,
	 * as fillBuddyList does.
	 */
	protected final void drawCell(TextRenderer renderer, int index, int column, Rect cell, Rect content)
	{
		super.drawCell(renderer, index, column, cell, content);

		// Get the model where we are retrieving our buddy details
		MrdModel model = (MrdModel)Game.getGameModel();
		BuddyRecord buddy = model.getBuddy(index);

		int avatarFirst;
		String avatarName, caption;

		switch (column)
		{
		case 0:
			{
				if (getSelectedIndex() == index)
				{
				    // The selected row is taller and shows the medium avatar; for example, a first
				    // constant of 10 plus avatarIndex 3 gives "Avatar_Medium13".
				    avatarFirst = Game.getScreenManager().getConstant("Avatar_MediumFirst");
				    avatarFirst += buddy.avatarIndex;
					avatarName = (new StringBuffer()).append("Avatar_Medium").append(Integer.toString(avatarFirst)).toString();
					
				    renderer.drawTextInRect(content, avatarName, 36);
				}
				else
				{
				    avatarFirst = Game.getScreenManager().getConstant("Avatar_SmallFirst");
				    avatarFirst += buddy.avatarIndex;
					avatarName = (new StringBuffer()).append("Avatar_Small").append(Integer.toString(avatarFirst)).toString();
    				renderer.drawTextInRect(content, avatarName, 36);
				}
			}
			break;
			
		case 1:
			{
				renderer.setColor(new Color(1));
			
				// Only the selected row has the SelectedHeight room for two lines: the bold name
				// and, below it, the model's status text.
				if (getSelectedIndex() == index)
				{
				    final Rect ri = content.copy();
					ri.inset(0, getInt("BuddiesListBox_Margin"));

					// Draw the buddy name in bold when the row is selected
					renderer.setStyle("TextSmall_Bold");
					renderer.drawTextBlock(buddy.name, ri, 9, false);
					
					// Draw the status text on the next line
					ri.setTop(ri.getTop() + renderer.getLineHeight());
					renderer.setStyle("TextSmall");
					renderer.drawTextBlock(model.getStatusText(), ri, 9, false);
				}
				else
				{
					renderer.setStyle("TextSmall");
					renderer.drawTextBlock(buddy.name, content, 12, false);
				}
			}
			break;
			
		case 2:
			// Show a different icon depending on whether the buddy is online or offline
			if (buddy.online)
			{
				caption = "Buddies_Online";
			}
			else
			{
				caption = "Buddies_Offline";
			}
			
			renderer.drawTextInRect(content, caption, 36);
			break;
		}
	}	

	protected final void onSelectionChanged(int oldIndex, int newIndex)
	{
		super.onSelectionChanged(oldIndex, newIndex);

		// -1 means no row, so a height is only restored or enlarged for a real row.
		if (-1 != oldIndex)	// Was the unselected row
		{
			// Shrinks the old row back before the new one grows, so only one row is tall at a
			// time.
			setRowHeight(oldIndex, "BuddiesListBox_NormalHeight");
		}

		if (-1 != newIndex)	// Was the selected row
		{
			// The taller selected row is what gives drawItem space for its extra lines.
			setRowHeight(newIndex, "BuddiesListBox_SelectedHeight");
		}
		
		// Chain up an event to tell the parent that the selection has changed
		dispatchEvent(new ViewEvent(37, newIndex));
	}    
}
