/*
 * Shows the model's mail as a three-column list painted cell by cell from GameModel: an envelope
 * for read state, the subject, and the sender. The selected row is the only one made taller to
 * show details. It puts the subject, a sender line and the body in the middle column and a medium
 * avatar in the last. Other rows show the subject and the sender's first word. onSelectionChanged
 * swaps the row heights and posts event 51 with the new row.
 */
package com.landevel.client.framework.mrdframework.view.controls;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.mrdframework.model.GameModel;
import com.landevel.client.framework.mrdframework.model.Mail;
import com.landevel.client.framework.tools.Color;
import com.landevel.client.framework.tools.Rect;
import com.landevel.client.framework.view.TextPainter;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.ListBox;

public final class MessagesListBox extends ListBox {
    public MessagesListBox() {
        addColumnStyled("None", 0, "MessagesListBox_EnvelopeWidth");
        addColumnStyled("None", 0, "MessagesListBox_NameWidth");
        addColumnAligned("None", 0);
        setHeaderStyle("None");
        setGridHidden(true);
        setItemStyle("MessagesListBox_NormalHeight");
        setCaption("TextSmall");
        setBackground(new Color(1));
        setScrollMode(1);
        setScrollBarImages("None", "None", "None", "None");
        setSpacingStyle("Separator");
        setSelectionBack("Mail_Selector");
        setCustomPaint(true);
    }

    public final void release() {
    }

    protected final void paintCell(TextPainter textPainter, int rowIndex, int colIndex, Rect rowRect, Rect cellRect) {
        super.paintCell(textPainter, rowIndex, colIndex, rowRect, cellRect);

        GameModel gameModel = (GameModel)Game.getGameModel();
        // The row index doubles as the mail index, so row order must match the model's mail order.
        Mail mail = gameModel.getMail(rowIndex);

        switch (colIndex) {
            case 0: {
                String elementText = null;

                // Opened mail gets the open envelope and unread mail the closed one.
                if (mail.opened) {
                    elementText = "Mail_EnvelopeOpen";
                } else {
                    elementText = "Mail_EnvelopeClosed";
                }

                textPainter.drawTextInRectAligned(cellRect, elementText, 36);
            } break;
            case 1: {
                textPainter.setColor(new Color(1));

                if (getSelectedRow() == rowIndex) {
                    // Each detail line starts one line height below the one before it: the bold
                    // subject, then "Sent: " with the sender, then the body. The body is the only
                    // call that passes true.
                    Rect subjectRect = cellRect.copy();

                    subjectRect.inset(0, lookupInt("MessagesListBox_Margin"));
                    textPainter.setFont("TextSmall_Bold");
                    textPainter.drawWrappedText(mail.subject, subjectRect, 9, false);

                    subjectRect.setTop(subjectRect.getTop() + textPainter.getLineHeight());
                    textPainter.setFont("TextSmall");

                    String elementText = "Sent: " + mail.sender;

                    textPainter.drawWrappedText(elementText, subjectRect, 9, false);

                    subjectRect.setTop(subjectRect.getTop() + textPainter.getLineHeight());
                    textPainter.drawWrappedText(mail.body, subjectRect, 9, true);
                } else {
                    textPainter.setFont("TextSmall");
                    textPainter.drawWrappedText(mail.subject, cellRect, 12, false);
                }
            } break;
            case 2: {
                String imageType = null;

                // A selected row gets a medium avatar key built from Avatar_MediumFirst plus the
                // mail's avatarIndex. An unselected row gets sender text instead.
                if (getSelectedRow() == rowIndex) {
                    int imageId = Game.getScreenManager().getInt("Avatar_MediumFirst") + mail.avatarIndex;

                    imageType = "Avatar_Medium" + Integer.toString(imageId);
                    textPainter.drawTextInRectAligned(cellRect, imageType, 20);
                } else {
                    // Only the part before the first space is shown, so "Red Team" becomes "Red".
                    // A sender with no space gives -1 here, so the whole string is used.
                    int seperatorIndex = mail.sender.indexOf(" ");

                    textPainter.setFont("TextSmall");
                    textPainter.drawWrappedText(mail.sender.substring(0, seperatorIndex < 0 ? mail.sender.length() : seperatorIndex), cellRect, 12, false);
                }
            } break;
        }
    }

    protected final void onSelectionChanged(final int oldIndex, final int newIndex) {
        super.onSelectionChanged(oldIndex, newIndex);

        if (-1 != oldIndex) {
            // A value of -1 means there is no row on that side. Heights swap between the normal
            // and selected styles, so the previously selected row shrinks back as the new one
            // grows.
            setRowHeightStyle(oldIndex, "MessagesListBox_NormalHeight");
        }
        if (-1 != newIndex) {
            setRowHeightStyle(newIndex, "MessagesListBox_SelectedHeight");
        }

        // Event 51 is posted on every change, including when newIndex is -1.
        postEvent(new ViewEvent(51, newIndex));
    }
}
