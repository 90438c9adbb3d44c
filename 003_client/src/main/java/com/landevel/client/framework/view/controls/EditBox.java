package com.landevel.client.framework.view.controls;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.Point;
import com.landevel.client.framework.tools.Point2;
import com.landevel.client.framework.tools.Rect;
import com.landevel.client.framework.tools.TextUtil;
import com.landevel.client.framework.tools.Timer;
import com.landevel.client.framework.view.TextPainter;

/**
 * Text control that edits its text from key events and keeps a display copy, masked in password
 * mode. In multiline mode it drives a child ScrollBar whose value is the top visible line.
 */
public final class EditBox extends TextControl {
    //状态位
    private static final int BIT_EDITING = 64;
    private static final int BIT_PASSWORD = 128;
    private static final int BIT_SCROLL_BAR = 256;
    private static final int BIT_MULTILINE = 512;
    private static final int BIT_AUTO_SELECT = 1024;

    private ScrollBar scrollBar;
    private int maxLength;
    private Timer blinkTimer;
    private boolean cursorVisible;
    private int cursorPos;
    private int scrollOffset;//滚动的偏移量
    /**
     * Rebuilt from the text by updateDisplayText. onPaint takes substring(0, cursorPos) of it, so
     * cursorPos must not exceed its length.
     */
    private StringBuffer displayBuffer;
    /**
     * 0 is a right-hand vertical bar whose width is removed from the text area while it is shown.
     * 1 insets the area vertically by half the bar's thickness plus one. Other values reserve
     * nothing.
     */
    private int alignment2;


    public EditBox() {
        scrollBar = new ScrollBar();
        blinkTimer = new Timer();//光标闪烁计时器
        displayBuffer = new StringBuffer();//用于显示的文本（密码模式下为*）
        maxLength = 128;
        cursorPos = 0;
        scrollOffset = 0;

        setModal(true);//可交互
        setWordWrap(false);

        setAutoSelect(true);

        setTextAlignment(12);

        //The default alignment of the ScrollBar is on the right side
        alignment2 = 0;

        //Set the text font
        setFontName("TextSmall");

        //The scroll bar alignment comes from the resource settings
        hitTest(Game.getScreenManager().getInt("EditboxText"));

        //Background image and text margins
        setImageName("EditBox");
        setImageKey("EditBoxTextMargin");

        //Prepare the scroll bar to be used in the editbox
        scrollBar.setModal(false);
        addChild(scrollBar);
    }

    public final void onUpdate2() {
    }

    public final void initDefaults3() {
        setEditing(true);
    }

    /**
     * Turns the editing mode on or off; turning it on clears the text
     */
    public final void setEditing(boolean flag) {
        if (flag) {
            //Turn editing mode on
            flags.set(BIT_EDITING, true);

            //Clear the contents of the text
            setText("");
        } else {
            //Turn editing mode off
            flags.remove(BIT_EDITING);
        }

        // The view mode switches only while focused; otherwise onFocus sets it from isEditing when
        // focus arrives.
        if (isFocused())
            Game.getViewManager().setMode((isEditing() ? 1 : 0));
    }

    private boolean isEditing() {
        return flags.contains(BIT_EDITING);
    }

    /**
     * Enabling password mode
     */
    public final void setPassword(boolean flag) {
        if (flag)
            //Yes
            flags.set(BIT_PASSWORD, true);
        else
            //No
            flags.remove(BIT_PASSWORD);

        //Rebuild the displayed text
        updateDisplayText();
    }

    private boolean isPassword() {
        return flags.contains(BIT_PASSWORD);
    }

    /**
     * Enabling scroll bar mode: the arrow keys scroll the text instead of editing it
     */
    public final void setScrollBarVisible(boolean flag) {
        if (flag) {
            //Yes; a visible scroll bar goes back to the first line
            flags.add(BIT_SCROLL_BAR);
            // The box stays modal only if the bar is currently shown; with nothing to scroll it
            // takes no input.
            if (scrollBar.isVisible()) {
                scrollBar.hitTest(0);
                setModal(true);
            } else {
                setModal(false);
            }
        } else {
            //No
            flags.remove(BIT_SCROLL_BAR);
            setModal(true);
        }
    }

    private boolean isScrollBarVisible() {
        return flags.contains(BIT_SCROLL_BAR);
    }

    public final void enableMultiline() {
        setMultiline(true);
    }

    /**
     * Allows multiline editing with word wrap
     */
    public final void setMultiline(boolean flag) {
        if (flag) {
            flags.add(BIT_MULTILINE);
            // Turning multiline off keeps alignment 9; only the flag is cleared.
            setTextAlignment(9);
        } else {
            flags.remove(BIT_MULTILINE);
        }
    }

    private boolean isMultiline() {
        return flags.contains(BIT_MULTILINE);
    }

    /**
     * Sets or clears the auto-select flag
     */
    public final void setAutoSelect(boolean flag) {
        if (flag)
            //Yes
            flags.set(BIT_AUTO_SELECT, true);
        else
            //No
            flags.remove(BIT_AUTO_SELECT);
    }

    /**
     * Set the ScrollBar alignment
     *
     * @param alignment the alignment of control
     */
    public final void hitTest(int alignment) {
        alignment2 = alignment;

        //Mark the layout as invalid
        invalidate();
    }

    /**
     * Sets the images of the scroll bar slider
     */
    public final void setScrollBarImages(String normalImage, String focusedImage,
                                         String pressedImage, String disabledImage) {
        scrollBar.setSliderImages(normalImage,
                focusedImage, pressedImage, disabledImage);

        //Redraw the scroll bar
        invalidate();
    }

    /**
     * Calculate the text location based on the control image
     */
    public final Rect getLayoutBounds() {
        Rect bounds = super.getLayoutBounds();
        if ("None" != getImageKey()) {
            //If an image is set, then the text bounds are recalculated
            Point2 size = lookupSize(getImageKey());
            bounds.setRight(bounds.getRight() - size.getX());
        }

        // The right-side bar narrows the area only while visible; alignment 1 insets even when the
        // bar is hidden. Example: thickness 30 gives inset(0, 16).
        if (scrollBar.isVisible() && 0 == alignment2) {
            //Vertical, on the right side
            bounds.setRight(bounds.getRight() - scrollBar.getBoundsRect().getWidth());
        } else if (1 == alignment2) {
            //Horizontal — at the bottom
            bounds.inset(0, scrollBar.getThickness() / 2 + 1);
        }

        return bounds;
    }

    /**
     * Install the maximum number of characters allowed in
     */
    public final void setMaxLength(int length) {
        // Example: "abcdef" with a length of 4 becomes "abcd", and a caret at 6 moves to 4. A
        // negative length makes substring throw on non-empty text.
        maxLength = length;

        //Clip the string if needed
        if (getText().length() > maxLength)
            setText(getText().substring(0, maxLength));

        //Make sure the caret does not point past the end of the string
        if (cursorPos > getText().length())
            cursorPos = getText().length();
    }

    /**
     * Inserts the specified character at the current insertion point.The current insertion
     * point is then moved to the end of the inserted content
     */
    private void insertChar(char c) {
        // No maxLength check here; onEvent does it before calling. cursorPos must lie in 0..length
        // or StringBuffer.insert throws.
        StringBuffer buffer = new StringBuffer(getText());
        buffer.insert(cursorPos, c);
        ++cursorPos;

        setText(buffer.toString());
    }

    /**
     * To properly display the password text, we need an auxiliary method.This method
     * refreshes the buffer with password characters and places the current text there
     */
    private void updateDisplayText() {
        int length = getText().length();

        if (isPassword()) {
            // One asterisk per character, so onPaint measures widths and caret offsets on the
            // masked text: "abc" draws as "***".
            displayBuffer.setLength(0);
            for (int i = 0; i < length; ++i)
                displayBuffer.append("*");
        } else {
            displayBuffer.setLength(0);
            displayBuffer.append(getText());
        }
    }

    protected final void onInvalidate() {
        super.onInvalidate();

        //Allow the scrollbar to position according to window size
        Rect bounds = getBoundsRect().copy();
        //Change the size of the scroll bar to that of the control itself
        scrollBar.setBounds(
                bounds.getRight() - scrollBar.getTotalLength(),
                bounds.getTop(), scrollBar.getTotalLength(),
                bounds.getHeight());
    }

    protected final void onTextChanged() {
        super.onTextChanged();

        //Form the display text
        updateDisplayText();

        //Keep the caret inside the text
        cursorPos = TextUtil.max(0,
                TextUtil.min(cursorPos, displayBuffer.length()));

        if (isMultiline()) {
            TextPainter iPainter = Game.getMainView();
            // pushState/popState bracket the font change so the shared painter returns to its
            // prior state.
            iPainter.pushState();

            Rect bounds = getLayoutBounds().copy();
            iPainter.setFont(getFontName());

            //If the text is taller than the text area, then activate the scrollbar
            int textHeight = iPainter.measureWrappedHeight(displayBuffer.toString(), bounds.getWidth());

            if (textHeight > bounds.getHeight()) {
                if (0 == alignment2) {
                    scrollBar.show();
                    // Showing the bar narrows getLayoutBounds, so layoutImage refills bounds and
                    // the wrapped height is measured again at the narrower width, which can add
                    // lines.
                    layoutImage(bounds);

                    //Recalculate the desired rectangle height for the text
                    textHeight = iPainter.measureWrappedHeight(displayBuffer.toString(), bounds.getWidth());
                }

                //Next, we need to preset the scrollbar range from 0 to maximum number of lines - the number
                //fitted into the frame
                int lineHeight = iPainter.getLineHeight();
                // Worked example: frame 100 high and lines 16 high fit 6 lines; text 110 high is 6
                // lines with 14 left over, so 7 lines and a scroll range of 0..1.
                int numLinesToFit = (bounds.getHeight() / lineHeight);
                int numLines = (textHeight / lineHeight);

                if ((textHeight % lineHeight) > 0)
                    ++numLines;

                //Define the range of the scrollbar
                scrollBar.setRange(0, numLines - numLinesToFit);

                if (isScrollBarVisible())
                    //Set the scrollbar to the first line
                    scrollBar.hitTest(0);
                else
                    //Otherwise, the scrollbar should be at the bottom
                    scrollBar.hitTest(numLines - numLinesToFit);

                //Show the scrollbar and make the editbox interactive
                scrollBar.show();
                setModal(true);
            } else {
                //The text fits in the container completely, hide the scrollbar
                scrollBar.setRange(0, 0);
                scrollBar.hide();

                //In scroll bar mode the editbox is not interactive without a scrollbar
                setModal(isScrollBarVisible() ? false : true);
            }

            iPainter.popState();
        }
    }

    protected final void onFocus() {
        super.onFocus();
        if (!isScrollBarVisible()) {
            //Show the caret at the end and start the blink timer
            cursorVisible = true;
            cursorPos = getText().length();
            blinkTimer.start(500, true);
        }

        if (isEditing())
            Game.getViewManager().setMode(1);
        else
            Game.getViewManager().setMode(0);
    }

    protected final void onBlur() {
        super.onBlur();

        //Reset the text caret
        if (!isScrollBarVisible()) {
            blinkTimer.stop();
            cursorVisible = false;
            cursorPos = 0;
        }

        Game.getViewManager().setMode(1);
    }

    /**
     * Super runs first, and handled[0] reports consumption. In scroll bar mode only 63/64 are
     * taken, and only while the bar is shown; everything else falls through unhandled.
     */
    protected final void onEvent(int event, boolean[] handled) {
        super.onEvent(event, handled);
        if (isScrollBarVisible()) {
            if (scrollBar.isVisible()) {
                switch (event) {
                    case 63:
                        scrollBar.hitTest(scrollBar.getValue() - 1);
                        handled[0] = true;
                        break;

                    case 64:
                        scrollBar.hitTest(scrollBar.getValue() + 1);
                        handled[0] = true;
                        break;
                }
            }

            return;
        }

        // Read before any edit. The insert branch stops at numChars == maxLength, and setMaxLength
        // clips longer text down to the limit.
        int numChars = getText().length();
        if (65 == event) {
            cursorPos = TextUtil.max(0, cursorPos - 1);
            handled[0] = true;
            return;
        } else if (66 == event) {
            cursorPos = TextUtil.min(getText().length(), cursorPos + 1);
            handled[0] = true;
            return;
        } else if (isEditing() && (event < 53 || event > 62) && 69 != event) {
            //In this mode only digits and backspace are accepted
            return;
        }

        if (69 == event) {
            //Delete the character to the left of the caret -
            //move the caret to the left
            handled[0] = true;
            // Empty text still reports the key as handled.
            if (0 == numChars)
                return;

            //Build the new text
            String newStringValue = new StringBuffer().
                    append(TextUtil.left(getText(), cursorPos - 1)).
                    append(TextUtil.right(getText(), cursorPos)).toString();

            //Update the data
            cursorPos = TextUtil.max(0, cursorPos - 1);

            //Hide the caret until the next blink
            cursorVisible = false;

            //Write the changed string value into the editbox
            setText(newStringValue);
            return;
        } else if (74 == event) {
            //Remove the character under the caret
            handled[0] = true;
            if (0 == numChars)
                return;

            //Build the new text
            String newStringValue = new StringBuffer().
                    append(TextUtil.left(getText(), cursorPos)).
                    append(TextUtil.right(getText(), cursorPos + 1)).toString();

            //Hide the caret until the next blink
            cursorVisible = false;

            //Write the text string into the editbox
            setText(newStringValue);
            return;
        } else {
            if (numChars == maxLength)
                //The maximum number of characters allowed is already reached.Do nothing
                return;
            else if (event >= 27 && event <= 52) {
                // Codes map by offset: 27..52 give 'A'..'Z', 1..26 give 'a'..'z', 53..62 give
                // '0'..'9'. For example, 29 inserts 'C'.
                insertChar((char) ('A' + (event - 27)));
                handled[0] = true;
            } else if (event >= 1 && event <= 26) {
                insertChar((char) ('a' + (event - 1)));
                handled[0] = true;
            } else if (event >= 53 && event <= 62) {
                insertChar((char) ('0' + (event - 53)));
                handled[0] = true;
            } else if (73 == event && isMultiline()) {
                //Insert a line break
                insertChar('\n');
                handled[0] = true;
            } else {
                // Marked handled up front; the default case clears it for codes with no character.
                handled[0] = true;
                switch (event) {
                    case 72:
                        insertChar(' ');
                        break;
                    case 75:
                        insertChar('?');
                        break;
                    case 76:
                        insertChar('"');
                        break;
                    case 77:
                        insertChar('\'');
                        break;
                    case 78:
                        insertChar('=');
                        break;
                    case 79:
                        insertChar('<');
                        break;
                    case 80:
                        insertChar('>');
                        break;
                    case 81:
                        insertChar(',');
                        break;
                    case 82:
                        insertChar('.');
                        break;
                    case 83:
                        insertChar(':');
                        break;
                    case 84:
                        insertChar(';');
                        break;
                    case 85:
                        insertChar('/');
                        break;
                    case 86:
                        insertChar('\\');
                        break;
                    case 87:
                        insertChar('|');
                        break;
                    case 88:
                        insertChar('~');
                        break;
                    case 89:
                        insertChar('!');
                        break;
                    case 90:
                        insertChar('@');
                        break;
                    case 91:
                        insertChar('#');
                        break;
                    case 92:
                        insertChar('$');
                        break;
                    case 93:
                        insertChar('%');
                        break;
                    case 94:
                        insertChar('^');
                        break;
                    case 95:
                        insertChar('&');
                        break;
                    case 96:
                        insertChar('*');
                        break;
                    case 97:
                        insertChar('(');
                        break;
                    case 98:
                        insertChar(')');
                        break;
                    case 99:
                        insertChar('_');
                        break;
                    case 100:
                        insertChar('-');
                        break;
                    case 101:
                        insertChar('+');
                        break;
                    case 102:
                        insertChar('{');
                        break;
                    case 103:
                        insertChar('}');
                        break;
                    case 104:
                        insertChar('[');
                        break;
                    case 105:
                        insertChar(']');
                        break;

                    default:
                        handled[0] = false;
                        break;
                }
            }
        }

        //Hide the caret until the next blink
        cursorVisible = false;
    }

    /**
     * The blink toggles once per timer period, checked on each layout pass.
     */
    protected final void onLayout() {
        super.onLayout();

        //Update the visibility of the cursor
        if (blinkTimer.poll())
            cursorVisible = !cursorVisible;
    }

    protected final void onPaint(TextPainter iPainter) {
        super.onPaint(iPainter);

        //Drawing a text field template
        iPainter.drawTextInRectAligned(getBoundsRect(), getImageName(),
                getTextAlignment());

        Point2 caretDrawLocation = new Point2();
        Rect clipRect = new Rect();

        //Set the clipping rectangle equal to the text frame
        layoutImage(clipRect);
        iPainter.setClipRect(clipRect);

        int textOffset;
        if (isMultiline()) {
            //Note: the caret location is relative to the upper-left text corner!
            Point textOrigin = iPainter.layoutText(
                    displayBuffer.toString().substring(0, cursorPos), clipRect,
                    getTextAlignment(), true
            ).subtract(clipRect.getTopLeft());

            caretDrawLocation.setPosition(textOrigin.getX(), textOrigin.getY());
            textOffset = caretDrawLocation.getY();

            //Scroll so that the caret stays visible
            int lineHeight = iPainter.getLineHeight();
            // Moves the bar so the caret line stays in the frame. Example: line 16, caret at y
            // 160, frame 100 high, bar at 0; 160 exceeds 100, so the bar goes to (160 - 100) / 16
            // = 3. Skipped in scroll bar mode so the user's position holds.
            int topRowTextOffset = (scrollBar.getValue() * lineHeight);

            if (!isScrollBarVisible()) {
                if ((textOffset - topRowTextOffset) < 0)
                    scrollBar.hitTest(textOffset / lineHeight);
                else if ((textOffset - topRowTextOffset) > clipRect.getHeight()) {
                    scrollBar.hitTest(
                            TextUtil.max(0, (textOffset - clipRect.getHeight()) / lineHeight));
                }
            }

            //Shift the text by the scrolled lines
            clipRect.setTop(clipRect.getTop() - (scrollBar.getValue() * lineHeight));
        } else {
            //Horizontal position of the caret
            textOffset = TextUtil.max(0,
                    iPainter.measureTextWidth(displayBuffer.toString().substring(0, cursorPos)) -
                            iPainter.measureTextWidth("|") / 2
            );

            //Does the text fit into the control?
            if (iPainter.measureTextWidth(new StringBuffer().append(displayBuffer.toString()).append("|").toString()) <= clipRect.getWidth())
                scrollOffset = 0;
                //Make sure the cursor is always visible
            else if ((textOffset - scrollOffset) < 0)
                scrollOffset = textOffset;
            else if ((textOffset + iPainter.measureTextWidth("|") - scrollOffset) > clipRect.getWidth())
                scrollOffset = TextUtil.max(0, (textOffset + iPainter.measureTextWidth("|")) - clipRect.getWidth());

            clipRect.moveLeft(clipRect.getLeft() - scrollOffset);
        }

        if (0 != displayBuffer.length()) {
            //Draw the text from the buffer
            iPainter.drawWrappedText(displayBuffer.toString(),
                    clipRect, getTextAlignment(),
                    initDefaults() || isMultiline());
        }

        if (isFocused() && cursorVisible) {
            if (!isMultiline()) {
                // clipRect was already shifted left by scrollOffset, so adding textOffset puts the
                // caret at its on-screen x.
                clipRect.moveLeft(clipRect.getLeft() + textOffset);
                //Draw the cursor
                iPainter.drawTextBox("|", clipRect, getTextAlignment());
            } else {
                clipRect.moveTo(clipRect.getTopLeft().add(caretDrawLocation));
                iPainter.drawTextBox("|", clipRect, 9);
            }
        }

        //Return the clipping rectangle
        iPainter.setClipRect(getBoundsRect());
    }
}
