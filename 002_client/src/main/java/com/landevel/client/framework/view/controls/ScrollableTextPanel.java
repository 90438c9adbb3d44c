/*
 * A read-only panel that flows queued text and image items into rows that fit its width, with a
 * vertical ScrollBar on its right edge that scrolls by whole line heights. Items are only turned
 * into rows lazily: drawContent calls layoutItems while needsLayout is false, layoutItems sets it
 * true, and adding, clearing or invalidating sets it false again. layoutItems breaks text with
 * splitLine, places left, right and centred entries row by row and sets the bar's range from the
 * content height; drawContent then draws each entry shifted up by the scroll value times the line
 * height. Flag 32 keeps the view pinned to the last lines and flag 64 keeps the bar shown even
 * when everything fits.
 */
package com.landevel.client.framework.view.controls;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.Color;
import com.landevel.client.framework.tools.Rect;
import com.landevel.client.framework.tools.ValueUtil;
import com.landevel.client.framework.view.ImageResource;
import com.landevel.client.framework.view.TextRenderer;

import java.util.Enumeration;
import java.util.Vector;

public final class ScrollableTextPanel extends ContainerControl {

    /**
     * Queued TextEntry items in insertion order; this is the source content and is kept across
     * relayouts.
     */
    private Vector items = new Vector();

    /**
     * One Vector of LayoutEntry objects per displayed row, rebuilt from items by each layoutItems
     * call.
     */
    private Vector rows = new Vector();

    private ScrollBar scrollBar = new ScrollBar();

    /**
     * False means rows no longer match the items or the size; drawContent then lays them out again
     * and layoutItems sets it true.
     */
    private boolean needsLayout;

    private String fontName;

    private Color foreground = new Color();

    /**
     * The scroll bar is added here but only gets a region in onInvalidate.
     */
    public ScrollableTextPanel() {
        setFontName("Text");
        foreground = Game.getScreenManager().getColor("Label");
        scrollBar.setHorizontal(false);
        scrollBar.setModal(false);
        setModal(false);
        addChild(scrollBar);
        needsLayout = false;
    }

    /**
     * Clears the queued items and the laid-out rows; the scroll position and flags are left as
     * they are.
     */
    public final void resetState() {
        clearItems();
        clearRows();
    }

    /**
     * Sets or removes flag 32, which layoutItems and drawContent read through isStickBottom.
     */
    public final void setStickBottom(boolean stick) {
        if (stick == true) {
            flags.add(32);
        } else {
            flags.remove(32);
        }
    }

    /** Moves the scroll bar to its maximum, so the last lines are in view. */
    public final void scrollToBottom() {
        // initContainer returns the bar's maxValue, which layoutItems sets to the number of rows
        // that do not fit.
        scrollBar.findKeyHandler(scrollBar.initContainer());
    }

    private boolean isStickBottom() {
        return flags.contains(32);
    }

    /**
     * Flag 64 makes layoutItems keep the bar shown, with an empty range, when all content fits.
     */
    private boolean isStickTop() {
        return flags.contains(64);
    }

    public final void setFontName(String value) {
        fontName = value;
    }

    /** The colour the text is drawn in (the "Label" colour until set). */
    public final void setForeColor(Color value) {
        foreground = value;
    }

    /**
     * The styleName "None" marks the item as literal text; alignment is 8, 16 or 36 as used by
     * layoutItems. Resetting needsLayout makes the next draw reflow everything.
     */
    public final void addText(String text, int alignment) {
        TextEntry item = new TextEntry();
        item.isText = true;
        item.styleName = "None";
        item.text = text;
        item.type = alignment;
        items.addElement(item);
        needsLayout = false;
    }

    /**
     * Stores only a style name; layoutItems looks the text up through getText on every relayout.
     */
    public final void showText(String name, int alignment) {
        TextEntry item = new TextEntry();
        item.isText = true;
        item.styleName = name;
        item.type = alignment;
        items.addElement(item);
        needsLayout = false;
    }

    /**
     * Queues a left-aligned "\n", which ends the current row; if that row is empty, a blank row
     * results.
     */
    public final void initContainer() {
        addText("\n", 8);
    }

    /**
     * Removes the items, hides the bar and scrolls back to the top; the old rows stay until the
     * next draw replaces them.
     */
    public final void clear() {
        clearItems();
        scrollBar.hide();
        scrollBar.findKeyHandler(0);
        needsLayout = false;
    }

    private void clearItems() {
        items.removeAllElements();
    }

    private void clearRows() {
        rows.removeAllElements();
    }

    /**
     * The bar's width is taken off the right side whether or not the bar is visible.
     */
    public final Rect getLayoutRegion() {
        Rect result = null;
        result = getRegion().copy();
        result.setRight(result.getRight() - scrollBar.getRegion().getWidth());
        return result;
    }

    /**
     * Works in two passes. The first breaks items into rows, with usedWidth holding the width
     * still free in the current row. The second gives each entry its bounds row by row. Finally
     * the bar's range is set from the total height, counted in line heights.
     */
    private void layoutItems(TextRenderer renderer) {
        StringBuffer lineText = null;
        StringBuffer restText = null;
        Vector row = null;
        LayoutEntry layoutItem = null;
        Rect clientRegion = getLayoutRegion();
        int width = clientRegion.getWidth();
        int usedWidth = 0;
        int padding = getInt("InfoControlSpacing");
        int fullHeight = renderer.getLineHeight();
        lineText = new StringBuffer();
        restText = new StringBuffer();
        clearRows();
        row = null;
        Enumeration eItems = items.elements();
        while (eItems.hasMoreElements()) {
            TextEntry item = (TextEntry) eItems.nextElement();
            // A free width of 0 or less means the row is full or was closed by a right-aligned
            // entry; it also holds at the start, so the first item always opens the first row.
            if (usedWidth <= 0) {
                row = newRow();
                usedWidth = width;
            }
            if (item.isText) {
                String text = null;
                if (item.styleName.equals("None")) {
                    text = item.text;
                } else {
                    text = getText(item.styleName);
                }
                // Each pass takes as much text as fits into the free width; the loop ends when
                // splitLine returns an empty line, meaning the text is used up.
                for (;;) {
                    splitLine(renderer, text, usedWidth, width, lineText, restText);
                    if (0 == lineText.length()) {
                        break;
                    }
                    layoutItem = createEntry(item);
                    layoutItem.text = lineText.toString();
                    // The newline itself is not drawn; the row break it causes is handled below.
                    if (layoutItem.text.endsWith("\n")) {
                        layoutItem.text = layoutItem.text.substring(0, layoutItem.text.length() - 1);
                    }
                    // A right-aligned entry sets the free width to 0 so the next item starts a new
                    // row; otherwise the entry's width plus padding is deducted, e.g. 200 free, 50
                    // wide, padding 4 leaves 146.
                    usedWidth = layoutItem.type == 16
                                ? 0
                                : usedWidth - (renderer.measureWidth(lineText.toString()) + padding);
                    row.addElement(layoutItem);
                    // A new row is started when text remains to be placed or when the line ended
                    // in a newline.
                    if (0 != restText.length() || lineText.toString().endsWith("\n")) {
                        row = newRow();
                        usedWidth = width;
                    }
                    text = restText.toString();
                }
            } else {
                // Image width comes from getWidth() and row height from getHeight(), as in
                // measureEntry and positionEntry; these must stay consistent.
                int rowEntryWidth = getImage(item.imageName).getWidth();
                // An image that does not fit moves to a new row, unless the current row is still
                // empty, in which case it stays there even if it is wider than the panel.
                if (rowEntryWidth > usedWidth && usedWidth != width) {
                    row = newRow();
                    usedWidth = width;
                }
                layoutItem = createEntry(item);
                row.addElement(layoutItem);
                usedWidth = layoutItem.type == 16 ? 0 : usedWidth - (rowEntryWidth + padding);
            }
        }
        // Per row: left-aligned entries are placed forward from the left edge; right-aligned ones
        // backward from the right edge, so the last one added ends up rightmost; centred ones are
        // measured in that same backward sweep and then placed in the remaining gap.
        int currentY = clientRegion.getTop();
        for (int i = 0; i < rows.size(); i++) {
            row = (Vector) rows.elementAt(i);
            int left = clientRegion.getLeft();
            int right = clientRegion.getRight();
            int rowHeight = getRowHeight(renderer, row);
            int centerCount = 0;
            int centerWidth = 0;
            for (int j = 0; j < row.size(); j++) {
                layoutItem = (LayoutEntry) row.elementAt(j);
                if (layoutItem.type == 8) {
                    layoutItem.bounds.setLeft(left);
                    positionEntry(renderer, layoutItem, currentY, rowHeight);
                    left += layoutItem.bounds.getWidth() + padding;
                }
            }
            for (int j = row.size() - 1; j >= 0; j--) {
                layoutItem = (LayoutEntry) row.elementAt(j);
                if (layoutItem.type == 16) {
                    layoutItem.bounds.setRight(right);
                    positionEntry(renderer, layoutItem, currentY, rowHeight);
                    right -= layoutItem.bounds.getWidth() + padding;
                } else if (layoutItem.type == 36) {
                    centerCount++;
                    centerWidth += measureEntry(renderer, layoutItem);
                }
            }
            // Example: left 100, right 300, two centred entries 40 and 60 wide, padding 4:
            // freeSpace = 200 - (100 + 4) = 96, so the centred group starts 48 pixels in.
            int freeSpace = right - left - (centerWidth + (centerCount - 1) * padding);
            left += freeSpace / 2;
            for (int j = 0; j < row.size(); j++) {
                layoutItem = (LayoutEntry) row.elementAt(j);
                if (layoutItem.type == 36) {
                    layoutItem.bounds.setLeft(left);
                    positionEntry(renderer, layoutItem, currentY, rowHeight);
                    left += layoutItem.bounds.getWidth() + padding;
                }
            }
            currentY += rowHeight;
        }
        // rowCount is the content height in line heights rounded up, and rowTotal is the client
        // height rounded down. Example: line height 10, client height 95 and content 123 give 13
        // and 9, so the range becomes 0 to 4.
        if (fullHeight > 0 && currentY > 0) {
            int rowTotal = clientRegion.getHeight() / fullHeight;
            int rowCount = (currentY - clientRegion.getTop()) % fullHeight > 0
                           ? (((currentY - clientRegion.getTop()) / fullHeight) + 1)
                           : ((currentY - clientRegion.getTop()) / fullHeight);
            if (rowCount > rowTotal) {
                scrollBar.setRange(0, rowCount - rowTotal);
                // When the bar is about to appear and the panel sticks to the bottom, the view
                // jumps to the last lines.
                if (!scrollBar.isVisible() && isStickBottom()) {
                    scrollBar.findKeyHandler(scrollBar.initContainer());
                }
                scrollBar.show();
                setModal(true);
            } else {
                // Content fits: with flag 64 the bar stays shown with an empty range; otherwise it
                // is hidden and the range is reset to 0.
                if (isStickTop()) {
                    scrollBar.setRange(0, 0);
                    scrollBar.show();
                } else {
                    setModal(false);
                    scrollBar.setRange(0, 0);
                    scrollBar.hide();
                }
            }
        }
        needsLayout = true;
    }

    /**
     * Copies the kind and alignment into a fresh entry with empty bounds; the caller fills in the
     * text, and only image entries take the image name.
     */
    private static LayoutEntry createEntry(TextEntry source) {
        LayoutEntry target = new LayoutEntry();
        target.isText = source.isText;
        target.type = source.type;
        if (!source.isText) {
            target.imageName = source.imageName;
        }
        return target;
    }

    /**
     * The new row is appended to rows before it is returned, so entries added to it later are part
     * of the layout.
     */
    private Vector newRow() {
        Vector result = new Vector();
        rows.addElement(result);
        return result;
    }

    /**
     * Puts the part of the first line of text that fits into maxWidth into lineText and
     * everything else into restText.
     */
    private static void splitLine(TextRenderer renderer, String text, int maxWidth, int width,
            StringBuffer lineText, StringBuffer restText) {
        int b = 0;
        int remainingWidth = maxWidth;
        boolean found = true;
        String lineRemaining = "";
        String brText = null;
        // Only the text up to and including the first newline is split; everything after it is
        // kept in lineRemaining and added to restText at the end.
        int tmpIndex = text.indexOf('\n');
        if (tmpIndex != -1) {
            brText = text.substring(0, tmpIndex + 1);
            lineRemaining = text.substring(tmpIndex + 1);
        } else {
            brText = text;
        }
        // The whole first line fits, so it goes to lineText as it is and restText holds only what
        // follows the newline.
        if (renderer.measureWidth(brText) <= maxWidth) {
            lineText.setLength(0);
            lineText.append(brText);
            restText.setLength(0);
        } else {
            lineText.setLength(0);
            int p;
            // Takes whole words, each with its trailing space, until one does not fit; the text
            // after the last space is never taken here and stays in restText. Example: if "ab "
            // and "cd " fit, "ab cd ef" yields lineText "ab cd " and restText "ef".
            while ((p = brText.indexOf(' ', b)) != -1 && found) {
                String word = brText.substring(b, p + 1);
                int w = renderer.measureWidth(word);
                if (w <= remainingWidth) {
                    lineText.append(word);
                    remainingWidth -= w;
                } else {
                    found = false;
                }
                b = p + 1;
            }
            // No whole word fit. If the row is still empty (maxWidth == width), the text is cut at
            // a character count that fits; otherwise a single character is split off through
            // ValueUtil.left and ValueUtil.right.
            if (0 == lineText.length()) {
                if (maxWidth == width) {
                    // estimate the character count from the width of "W", then shrink it by a quarter until it fits
                    int actualWidth = maxWidth;
                    int divisor = renderer.measureWidth("W");
                    int count;
                    while (true) {
                        count = Math.min(actualWidth / divisor, brText.length());
                        if (renderer.measureWidth(brText.substring(0, count)) <= maxWidth || count <= 0) {
                            break;
                        }
                        // Every later guess is three quarters of the previous count, e.g. 40, then
                        // 30, then 22, until the prefix fits or the count reaches 0.
                        actualWidth = count * 3;
                        divisor = 4;
                    }
                    lineText.setLength(0);
                    restText.setLength(0);
                    lineText.append(ValueUtil.left(brText, count));
                    restText.append(ValueUtil.right(brText, count));
                } else {
                    lineText.setLength(0);
                    restText.setLength(0);
                    lineText.append(ValueUtil.left(brText, 1));
                    restText.append(ValueUtil.right(brText, 1));
                }
            } else {
                restText.setLength(0);
                restText.append(brText.substring(lineText.length()));
            }
        }
        // When the first line was broken and more lines follow, a newline separates its leftover
        // from lineRemaining, so that leftover still ends its own row on the next pass.
        if (0 != restText.length() && 0 != lineRemaining.length() && !restText.toString().endsWith("\n")) {
            restText.append("\n");
        }
        restText.append(lineRemaining);
    }

    /**
     * The tallest entry decides the row height: text counts as one line height and images as their
     * image height; an empty row has height 0 and takes no vertical space.
     */
    private static int getRowHeight(TextRenderer renderer, Vector row) {
        int result = 0;
        Enumeration eItems = row.elements();
        while (eItems.hasMoreElements()) {
            LayoutEntry item = (LayoutEntry) eItems.nextElement();
            if (item.isText) {
                result = ValueUtil.max(result, renderer.getLineHeight());
            } else {
                result = ValueUtil.max(result, getImage(item.imageName).getHeight());
            }
        }
        return result;
    }

    /**
     * Width used when spacing centred entries, measured the same way as in positionEntry.
     */
    private static int measureEntry(TextRenderer renderer, LayoutEntry entry) {
        int result = 0;
        if (entry.isText) {
            result = renderer.measureWidth(entry.text);
        } else {
            result = getImage(entry.imageName).getWidth();
        }
        return result;
    }

    /**
     * Entries sit on the row's bottom edge. Right-aligned entries grow leftward from a right edge
     * the caller has already set, and all others grow rightward from a preset left edge, so the
     * caller must set that edge first.
     */
    private static void positionEntry(TextRenderer renderer, LayoutEntry entry, int top, int rowHeight) {
        entry.bounds.setBottom(top + rowHeight);
        if (entry.isText) {
            entry.bounds.setTop(top + rowHeight - renderer.getLineHeight());
            if (entry.type == 16) {
                entry.bounds.setLeft(entry.bounds.getRight() - renderer.measureWidth(entry.text));
            } else {
                entry.bounds.setRight(entry.bounds.getLeft() + renderer.measureWidth(entry.text));
            }
        } else {
            ImageResource image = getImage(entry.imageName);
            entry.bounds.setTop(top + rowHeight - image.getHeight());
            if (entry.type == 16) {
                entry.bounds.setLeft(entry.bounds.getRight() - image.getWidth());
            } else {
                entry.bounds.setRight(entry.bounds.getLeft() + image.getWidth());
            }
        }
    }

    /**
     * Disabled panels draw in the ControlDisabledFore colour instead of the foreground colour.
     */
    protected final void beginDraw(TextRenderer renderer) {
        super.beginDraw(renderer);
        renderer.setStyle(fontName);
        if (isEnabled()) {
            renderer.setColor(foreground);
        } else {
            renderer.setColor(Game.getScreenManager().getColor("ControlDisabledFore"));
        }
    }

    /**
     * Lays the rows out again when needed, then draws each entry moved up by the scroll offset,
     * skipping entries entirely outside the client area.
     */
    protected final void drawContent(TextRenderer renderer) {
        Rect result = new Rect();
        int offset = 0;
        Rect clientRegion = null;
        int minHeight = 0;
        Vector row = null;
        LayoutEntry layoutItem = null;
        int scroll = 0;
        scroll = scrollBar.getValue();
        clientRegion = getLayoutRegion();
        if (!needsLayout) {
            // remember whether the view was scrolled to the end before the range changes
            int previousMax = scrollBar.initContainer();
            layoutItems(renderer);
            // If the view was at the old maximum before relayout and the panel sticks to the
            // bottom, it follows the new maximum, e.g. value 3 at max 3 becomes 5 when the max
            // grows to 5.
            if (isStickBottom() && previousMax == scroll) {
                scrollBar.findKeyHandler(scrollBar.initContainer());
            }
        }
        super.drawContent(renderer);
        minHeight = renderer.getLineHeight();
        // The scroll value counts line heights, matching the row count layoutItems used for the
        // range.
        offset = scrollBar.getValue() * minHeight;
        for (int i = 0; i < rows.size(); i++) {
            row = (Vector) rows.elementAt(i);
            for (int j = 0; j < row.size(); j++) {
                layoutItem = (LayoutEntry) row.elementAt(j);
                if (layoutItem.isText) {
                    result.set(layoutItem.bounds.getLeft(), layoutItem.bounds.getTop() - offset,
                               layoutItem.bounds.getRight(), layoutItem.bounds.getBottom() - offset);
                    // An entry that overlaps the client area only partly is still drawn.
                    if (result.getBottom() > clientRegion.getTop() &&
                            result.getTop() < clientRegion.getBottom()) {
                        renderer.drawTextBlock(layoutItem.text, result, 9, false);
                    }
                } else {
                    result.set(layoutItem.bounds.getLeft(), layoutItem.bounds.getTop() - offset,
                               layoutItem.bounds.getRight(), layoutItem.bounds.getBottom() - offset);
                    if (result.getBottom() > clientRegion.getTop() &&
                            result.getTop() < clientRegion.getBottom()) {
                        // Images are drawn by name at the top-left corner of their shifted bounds.
                        renderer.drawText(result.getTopLeft(), layoutItem.imageName);
                    }
                }
            }
        }
    }

    /**
     * Codes 63 and 64 move the view by one line; findKeyHandler keeps the value between 0 and the
     * bar's maximum. Both are marked consumed, and every key still goes on to the base class.
     */
    protected final void propagateKey(int key, boolean[] consume) {
        switch (key) {
            case 63:
                scrollBar.findKeyHandler(scrollBar.getValue() - 1);
                consume[0] = true;
                break;
            case 64:
                scrollBar.findKeyHandler(scrollBar.getValue() + 1);
                consume[0] = true;
                break;
            default:
                break;
        }
        super.propagateKey(key, consume);
    }

    /**
     * Each time the panel is shown, it returns to the top.
     */
    protected final void onShow() {
        super.onShow();
        scrollBar.findKeyHandler(0);
    }

    /**
     * The bar is pinned to the right edge at full height and minimum width; clearing needsLayout
     * makes the next draw reflow the text to the new width.
     */
    protected final void onInvalidate() {
        super.onInvalidate();
        Rect thisRegion = getRegion();
        scrollBar.setRect(thisRegion.getRight() - scrollBar.getMinimumWidth(), thisRegion.getTop(),
                          scrollBar.getMinimumWidth(), thisRegion.getHeight());
        needsLayout = false;
    }
}
