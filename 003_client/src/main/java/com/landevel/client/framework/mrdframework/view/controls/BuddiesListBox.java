/*
 * Shows the model's buddies as a three-column list, painting each cell itself from GameModel
 * rather than from stored row text. The constructor takes column widths and row heights from style
 * keys. paintCell draws the avatar, the name and the online state, one per column.
 * onSelectionChanged grows the selected row, which is the only row that gets the medium avatar and
 * a second line of text, then posts event 37 with the new row.
 */
package com.landevel.client.framework.mrdframework.view.controls;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.mrdframework.model.Buddy;
import com.landevel.client.framework.mrdframework.model.GameModel;
import com.landevel.client.framework.tools.Color;
import com.landevel.client.framework.tools.Rect;
import com.landevel.client.framework.view.TextPainter;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.ListBox;

public final class BuddiesListBox extends ListBox {
    public BuddiesListBox() {
        addColumnStyled("None", 0, "BuddiesListBox_PortraitWidth");
        addColumnStyled("None", 0, "BuddiesListBox_NameWidth");
        addColumnAligned("None", 0);
        setHeaderStyle("None");
        setGridHidden(true);
        setItemStyle("BuddiesListBox_NormalHeight");
        setCaption("TextSmall");
        setBackground(new Color(1));
        setScrollMode(1);
        setScrollBarImages("None", "None", "None", "None");
        setSpacingStyle("Separator");
        setSelectionBack("Buddies_Selector");
        setCustomPaint(true);
    }

    public final void release() {
    }

    protected final void paintCell(TextPainter textPainter, int rowIndex, int colIndex, Rect rowRect, Rect cellRect) {
        // Base painting runs first, so the avatar, text and status drawn below appear over it.
        super.paintCell(textPainter, rowIndex, colIndex, rowRect, cellRect);

        GameModel gameModel = (GameModel)Game.getGameModel();
        // The row index is used directly as the buddy index, so list rows and the model's buddy
        // order must match.
        Buddy buddy = gameModel.getBuddy(rowIndex);

        switch (colIndex) {
            case 0: {
                String imageType;
                int imageId;

                // Selected rows use the medium avatar set and other rows the small one. With
                // Avatar_MediumFirst at 100 and avatarIndex 3, the key is "Avatar_Medium103".
                if (getSelectedRow() == rowIndex) {
                    imageId = Game.getScreenManager().getInt("Avatar_MediumFirst") + buddy.avatarIndex;
                    imageType = "Avatar_Medium" + Integer.toString(imageId);
                } else {
                    imageId = Game.getScreenManager().getInt("Avatar_SmallFirst") + buddy.avatarIndex;
                    imageType = "Avatar_Small" + Integer.toString(imageId);
                }

                textPainter.drawTextInRectAligned(cellRect, imageType, 36);
            } break;
            case 1: {
                textPainter.setColor(new Color(1));

                // The selected row shows two lines: the buddy name in bold at the top, then, one
                // line height lower, the model's player name in the normal font.
                if (getSelectedRow() == rowIndex) {
                    Rect labelRect = cellRect.copy();

                    labelRect.inset(0, lookupInt("BuddiesListBox_Margin"));

                    textPainter.setFont("TextSmall_Bold");
                    textPainter.drawWrappedText(buddy.name, labelRect, 9, false);

                    // Moving the top down by one line height keeps the second line from
                    // overlapping the name.
                    labelRect.setTop(labelRect.getTop() + textPainter.getLineHeight());

                    textPainter.setFont("TextSmall");
                    textPainter.drawWrappedText(((GameModel)Game.getGameModel()).getPlayerName(), labelRect, 9, false);
                } else {
                    textPainter.setFont("TextSmall");
                    textPainter.drawWrappedText(buddy.name, cellRect, 12, false);
                }
            } break;
            case 2: {
                String elementText = null;

                if (buddy.online) {
                    elementText = "Buddies_Online";
                } else {
                    elementText = "Buddies_Offline";
                }

                // The status column picks the online or offline element from the buddy's flag.
                textPainter.drawTextInRectAligned(cellRect, elementText, 36);
            } break;
        }
    }

    protected final void onSelectionChanged(final int oldIndex, final int newIndex) {
        super.onSelectionChanged(oldIndex, newIndex);

        if (-1 != oldIndex) {
            // The old row goes back to normal height and the new row takes the taller selected
            // height. A value of -1 means there is no row on that side, so that step is skipped.
            setRowHeightStyle(oldIndex, "BuddiesListBox_NormalHeight");
        }
        if (-1 != newIndex) {
            setRowHeightStyle(newIndex, "BuddiesListBox_SelectedHeight");
        }

        // Event 37 is posted on every change, even when newIndex is -1.
        postEvent(new ViewEvent(37, newIndex));
    }
}
