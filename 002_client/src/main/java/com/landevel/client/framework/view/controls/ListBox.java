/*
 * A scrollable list control with several columns. Each column (ListColumn) owns a header
 * TextControl and a cell type. Each row (ListRow) holds one cell per column: a StringBuffer for
 * type 0, a TextButton child for type 1 and a Label child for type 3. Adding or removing columns
 * and rows leads to layoutColumns, which sizes the headers and then calls layoutRows to place the
 * child cells. updateScrollRange sizes the vertical ScrollBar from row heights that getInt reads
 * by key. drawContent paints the rows shifted by the scroll offset (scroll value × getRowHeight).
 * propagateKey moves the selection or scrolls, and on Enter dispatches an action cell's layout or
 * the list's own layout.
 */
package com.landevel.client.framework.view.controls;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.Color;
import com.landevel.client.framework.tools.Rect;
import com.landevel.client.framework.view.TextRenderer;
import com.landevel.client.framework.view.ViewEvent;

import java.util.Vector;

/**
 * Extends ContainerControl so that column headers, action and custom cells and the scroll bar can
 * all be registered with addChild and laid out as child widgets.
 */
public class ListBox extends ContainerControl
{
    // Internal State Variables
    private Vector              items;
    /**
     * Rows in display order, each a ListRow whose cells vector keeps exactly one entry per column,
     * in the same order as the columns in items.
     */
    private Vector              rows;
    /**
     * Background fill colour; drawContent uses it only while separators are not hidden.
     */
    private Color               fillColour;
    /**
     * Default text colour: addRow stores it in each new row, setRowColour pushes it into every
     * existing row, and the empty-list message is drawn with it.
     */
    private Color               rowColour;
    /**
     * Text style applied to every column header, both existing ones and ones added later.
     */
    private Color               itemColour;

    /**
     * -1 means no selection; it is reset by removeAllRows, by removing the selected row, by an
     * invalid setSelectedIndex and by turning keyboard navigation off.
     */
    private int                 selectedIndex;
    private String              fontName;
    /**
     * Height key given to each new row; setRowHeightKey moves rows that still use the old key over
     * to the new one.
     */
    private String              itemHeightKey;
    private String               itemFontName;
    /**
     * Resource key for the header band height; the value "None" gives height 0, which also hides
     * the headers.
     */
    private String               headerHeightKey;
    /**
     * Key for the scroll step height; it follows itemHeightKey while the two are equal, and only
     * then does getRowHeight add row spacing.
     */
    private String               rowHeightKey;
    /**
     * Normal and pressed scroll bar images; updateScrollButtons applies the pressed set while the
     * list has focus and the normal set otherwise.
     */
    private String              arrowUpImage;
    private String              arrowUpPressedImage;
    private String              arrowDownImage;
    private String              arrowDownPressedImage;
    private String              sliderImage;
    private String              sliderPressedImage;
    /**
     * Image drawn at the selected row's top-left corner; "None" makes drawContent fill the row
     * with the SelectionBack colour instead.
     */
    private String              selectionImage;
    /**
     * Passed to each header through setPriority, for existing and future columns.
     */
    private int               itemPadding;
    /**
     * Drawn centred in the layout region when there are no rows; an empty string draws nothing.
     */
    private String               emptyMessage;
    /**
     * Gap between rows: a value other than "None" is looked up with getInt; otherwise the width of
     * spacingImage is used; if both are "None" the gap is 0.
     */
    private String              spacingKey;
    private String              spacingImage;
    /**
     * Colour of the row gaps when no spacing image is set, and of the header lines for untitled
     * columns.
     */
    private Color               separatorColour;
    private ScrollBar           scrollBar;
    /**
     * 0 reserves the scroll bar width at the right of the layout region while the bar is visible;
     * 1 insets the region vertically instead.
     */
    private int                 alignMode;

    // Initialization & Destruction
    public ListBox()
    {
        // Initialize State Vars
        items = new Vector();
        rows = new Vector();
        fillColour = new Color();
        rowColour = new Color();
        itemColour = new Color();
        // Created here so that initialize can configure it and add it as a child before any rows
        // exist.
        scrollBar = new ScrollBar();

        // Starts empty so that nothing is drawn for an empty list until setEmptyText is called.
        emptyMessage = "";

        // Perform additional initialization
        initialize();
    }

    /**
     * Removes every column, which also removes every row and its child widgets, then releases the
     * current selection bitmap through the screen manager.
     */
    public void resetState()
    {
        removeAllColumns();
        Game.getScreenManager().releaseBitmap(selectionImage);
    }

    // Initialization
    private void initialize()
    {
        spacingKey = "None";
        spacingImage = "None";
        rowHeightKey = "ListBoxItemHeight";
        // Set before setKeyboardNavigable and before any row is added, so the list starts with
        // nothing selected.
        selectedIndex = -1;
        scrollBar.setHorizontal(false);
        scrollBar.setModal(false);
        setModal(false);
        setKeyboardNavigable(true);
        setSelectionVisible(true);
        this.addChild(scrollBar);
        // No columns exist yet, so these setters only store the values; addColumn2 copies them
        // onto each header it creates.
        setFontName("TextSmall");
        setItemFont("TextSmall_Bold");
        headerHeightKey = "ListBoxHeaderHeight";
        itemHeightKey = "ListBoxItemHeight";
        setFillColour(Game.getScreenManager().getColor("ListboxBack"));
        Game.getScreenManager().getColor("ListboxBack");
        setItemColour(Game.getScreenManager().getColor("ListboxItemText"));
        setRowColour(Game.getScreenManager().getColor("ListboxItemText"));
        separatorColour = Game.getScreenManager().getColor("ListboxSeparator");
        setItemPadding(36);

        // Default alignment
        alignMode = 0;

        arrowUpImage = "ScrollBarArrowUp";
        arrowUpPressedImage = "ScrollBarArrowUp";
        arrowDownImage = "ScrollBarArrowDown";
        arrowDownPressedImage = "ScrollBarArrowDown";
        sliderImage = "ScrollBarVerticalSlider";
        sliderPressedImage = "ScrollBarVerticalSlider";

        selectionImage = "None";
        // Picks the normal or pressed scroll images according to the focus state at construction
        // time.
        updateScrollButtons();
    }

    // Columns and Rows
    public final void initContainer()
    {
        // Leaves the list with no columns and no rows, ready for new columns to be added.
        removeAllColumns();
    }

    public final int getColumnCount()
    {
        return items.size();
    }

    /**
     * Convenience overloads: a text column (type 0) with flexible width ("None"), stored width 12
     * and header tooltip "None".
     */
    public final int addColumn(String headerKey)
    {
        return this.addColumn(headerKey, 0, "None", 12, "None");
    }

    public final int addColumn(String headerKey, int rowType)
    {
        return this.addColumn(headerKey, rowType, "None", 12, "None");
    }

    public final int addColumn(String headerKey, int rowType, String widthKey)
    {
        return this.addColumn(headerKey, rowType, widthKey, 12, "None");
    }

    /**
     * headerKey is resolved with getResourceString before being handed to addColumn2.
     * captionHeight becomes the column's stored width, and headerID becomes the header tooltip
     * that getColumnTitle returns.
     */
    public final int addColumn(String headerKey, int rowType, String widthKey, int captionHeight, String headerID)
    {
        return this.addColumn2(this.getResourceString(headerKey), rowType, widthKey, captionHeight, headerID);
    }

    public final int addColumn2(String title, int rowType, String widthKey)
    {
        return this.addColumn2(title, rowType, widthKey, 12, "None");
    }

    /**
     * Appends the column and gives its header the current font, colour and padding. It then adds a
     * cell of the new type to every existing row, so each row still has one cell per column, and
     * lays out again. It returns the new index, for example 2 when two columns already existed.
     */
    public final int addColumn2(String title, int cellType, String widthKey, int captionHeight, String headerID)
    {
        // Save rowCount
        int rowCount = getRowCount();

        // Process column
        ListColumn      newCol = new ListColumn();
        items.addElement(newCol);
        newCol.widthKey = widthKey;
        newCol.cellType = cellType;
        newCol.width = captionHeight;
        newCol.header.setTooltip(headerID);
        newCol.header.setText(title);
        newCol.header.setCaption(itemFontName);
        newCol.header.setTextStyle(itemColour);
        newCol.header.setPriority(itemPadding);
        this.addChild(newCol.header);

        newCol.header.setVisible(true);

        // Add extra cells to each previous row
        int i;
        // New cells are appended at the end of each row, matching the new column's index as the
        // last column.
        for (i = 0; i < rowCount; i++)
        {
            Object obj = createCell(cellType);
            getRow(i).cells.addElement(obj);
        }

        // All headers are recomputed because flexible columns share whatever width the fixed
        // columns leave.
        layoutColumns();

        return this.getColumnCount() - 1;
    }

    /**
     * Rows are removed first, so removeColumn has no cells left to remove. Columns then go from
     * last to first, so the indices still to be removed stay valid.
     */
    public final void removeAllColumns()
    {
        // Get column count
        int columns;
        columns = getColumnCount();

        // Remove rows
        this.removeAllRows();

        // Remove columns
        int i;
        for (i = columns - 1; i >= 0; i--)
            this.removeColumn(i);
    }

    /**
     * Returns the header region of a valid column, or null for an index outside 0..count-1.
     */
    public final Rect findKeyHandler(int col)
    {
        Rect region = null;
        int columns;

        // Check for valid column
        columns = getColumnCount();
        if (0 <= col && col < columns)
            region = ((ListColumn)items.elementAt(col)).header.getRegion();

        // Return region
        return region;
    }

    /**
     * Returns the stored width (the captionHeight given to addColumn, or the value from
     * setColumnWidth), not the laid-out header width; it is 0 for an invalid column.
     */
    public final int getColumnWidth(int col)
    {
        int width = 0;
        int columns;

        // Get column count
        columns = getColumnCount();

        // Check for valid column
        if (0 <= col && col < columns)
            width = ((ListColumn)items.elementAt(col)).width;

        // Return width
        return width;
    }

    /**
     * Sets the stored width of a column, which drawContent uses as the cell text alignment.
     */
    public final void setColumnWidth(int col, int width)
    {
        if (0 <= col && col < getColumnCount())
            ((ListColumn)items.elementAt(col)).width = width;
    }

    /**
     * Returns the header tooltip (the headerID), or "None" for an invalid column; drawContent
     * treats "None" as untitled and draws separator lines for such columns.
     */
    public final String getColumnTitle(int col)
    {
        String title = "None";
        int columns;

        // Get column count
        columns = getColumnCount();

        // Check for valid column
        if (0 <= col && col < columns)
            title = ((ListColumn)items.elementAt(col)).header.getTooltip();

        // Return title
        return title;
    }

    /**
     * An invalid column reports 0, the same value as a text column.
     */
    public final int getColumnType(int col)
    {
        int type = 0;
        int columns;

        // Get column count
        columns = getColumnCount();

        // Check for valid column
        if (0 <= col && col < columns)
            type = ((ListColumn)items.elementAt(col)).cellType;

        // Return type
        return type;
    }

    public final int getRowCount()
    {
        return rows.size();
    }

    /**
     * With no columns nothing is added and the result is getRowCount()-1. Otherwise the new row
     * gets one cell per column, and the text goes into the first text column (type 0), if there is
     * one. The result is the new row's index.
     */
    public final int addRow(String text)
    {
        int     newIndex;
        boolean done;

        done = false;
        newIndex = 0;
        if (getColumnCount() > 0)
        {
            ListRow row = new ListRow();
            int     col;

            for (col = 0; col < this.getColumnCount(); col++)
                row.cells.addElement(createCell(getColumnType(col)));

            // The row stores the current rowColour reference; a later setRowColour replaces it in
            // every row.
            row.rowColour = rowColour;
            row.heightKey = itemHeightKey;
            rows.addElement(row);
            // done stops the loop after the first text column, so later text columns stay empty.
            for (col = 0; col < this.getColumnCount() && done == false; col++)
            {
                if (getColumnType(col) == 0)
                {
                    this.setCellText(this.getRowCount() - 1, col, text);
                    done = true;
                }
            }

            //Update scroll bar range
            updateScrollRange();
            layoutRows();

            // Once a row exists, the list becomes modal if it can be navigated by keyboard or
            // scrolled.
            if (this.isKeyboardNavigable() || scrollBar.isVisible())
                setModal(true);
        }

        newIndex = this.getRowCount() - 1;
        return newIndex;
    }

    public final void removeAllRows()
    {
        int rowCount;

        // Rows are removed from last to first so the remaining indices stay valid while the vector
        // shrinks.
        for (int row = (rowCount = this.getRowCount()) - 1; row >= 0; row--)
            this.removeRow(row);

        selectedIndex = -1;
    }

    /**
     * No range check: for an invalid row, Vector.elementAt throws. The scroll range is not
     * recomputed here; it is updated on the next updateScrollRange, for example through
     * onInvalidate.
     */
    public final void setRowHeight(int row, String heightKey)
    {
        getRow(row).heightKey = heightKey;
    }

    /**
     * A text cell's buffer is cleared and refilled in place, so the row keeps the same object. An
     * action cell gets new button text. Custom cells and any other type ignore the text.
     */
    public final void setCellText(int row, int col, String text)
    {
        // Check for valid row/col
        if ((0 <= row && row < getRowCount()) && col < getColumnCount())
        {
            // Read cell
            ListRow collection = getRow(row);
            Object cell = collection.cells.elementAt(col);

            // Set cell text
            int type = getColumnType(col);
            StringBuffer buf;
            switch (type)
            {
                case 0 : //Text
                        buf = (StringBuffer)cell;
                        buf.delete(0, buf.length());
                        buf.append(text);
                        break;

                case 1 : //Action
                        ((TextButton)cell).setText(text);
                        break;

                case 3 : //Custom
                default :
                        break;
            }
        }
    }

    /**
     * Index of the first row whose column-0 text equals title, or -1.
     */
    public final int findRow(String title)
    {
        // Linear scan from the top, so with duplicate titles the lowest index wins.
        int count = getRowCount();
        for (int row = 0; row < count; row++)
        {
            // getCellText returns "" for action-free custom or unknown columns, so if column 0 is
            // custom, only the title "" can match.
            if (getCellText(row, 0).equals(title))
                return row;
        }
        return -1;
    }

    /**
     * Returns "" for an out-of-range row or column, for a custom column and for an unknown type;
     * an action column yields its button text.
     */
    public final String getCellText(int row, int col)
    {
        String text = "";

        // Check for valid row/col
        if ((0 <= row && row < getRowCount()) && col < getColumnCount())
        {
            // Read cell
            ListRow collection = getRow(row);
            Object cell = collection.cells.elementAt(col);

            // Get cell text
            int type = getColumnType(col);
            switch (type) {
                case 0 : //Text
                    text = ((StringBuffer)cell).toString();
                    break;

                case 1 : //Action
                    text = ((TextButton)cell).getText();
                    break;

                case 3 : //Custom
                default :
                    break;
            }
        }

        // Return text
        return text;
    }

    /**
     * Returns null unless the row is valid and the column is an action column (type 1).
     */
    public final TextButton getTextCell(int row, int col)
    {
        TextButton button = null;

        if ((row >= 0 && row < getRowCount()) && (col < getColumnCount()) && getColumnType(col) == 1)
        {
            ListRow collection = getRow(row);
            button = (TextButton)collection.cells.elementAt(col);
        }

        return button;
    }

    /**
     * Returns null unless the row is valid and the column is a custom column (type 3).
     */
    public final Label getCustomCell(int row, int col)
    {
        Label label = null;

        if ((0 <= row && row < getRowCount()) && (col < getColumnCount()) && getColumnType(col) == 3)
        {
            ListRow collection = getRow(row);
            label = (Label)collection.cells.elementAt(col);
        }

        return label;
    }

    // scrolling
    public final void setSelectedIndex(int index)
    {
        // A valid index with keyboard navigation on selects that row and scrolls it into view. Any
        // other index, or navigation off, clears the selection to -1. onSelectionChanged runs on
        // every call, even when nothing changed; selecting row 2 twice reports (2, 2) the second
        // time.
        int oldRow = selectedIndex;

        // Select Row
        if(0 <= index && index < getRowCount() && (isKeyboardNavigable()))
        {
            if (selectedIndex != index) //Check to see if the selection changed
            {
                selectedIndex = index;
                scrollToRow(selectedIndex);
            }
        }
        else
        {
            selectedIndex = -1;
        }
        onSelectionChanged(oldRow, selectedIndex);
    }

    public final int getSelectedIndex()
    {
        return selectedIndex;
    }

    /**
     * Action and custom cells become child widgets, so layoutRows positions them and they draw
     * themselves. Text cells are plain buffers that drawContent draws. An unknown type yields a
     * null cell.
     */
    private Object createCell(int rowType)
    {
        Object cell = null;

        // Create new cell
        switch (rowType)
        {
            case 0 : //Text
                    cell = new StringBuffer();
                    break;

            case 1 : //Action
                    cell = new TextButton();
                    ((TextButton)cell).setModal(false);
                    addChild((TextButton)cell);
                    break;

            case 3 : //Custom
                    cell = new Label();
                    addChild((Label)cell);
                    break;

            default :
                    break;
        }

        // Return new cell
        return cell;
    }

    /**
     * The cell's type is read from the column, so the column must still be in items when this
     * runs; removeColumn removes the cells before it drops the column.
     */
    private void removeCell(ListRow collection, int col)
    {
        Object cell = collection.cells.elementAt(col);
        collection.cells.removeElementAt(col);
        switch(getColumnType(col))
        {
            case 1 : //Action
                    this.removeChild((TextButton)cell);
                    break;

            case 3 : //Custom
                    this.removeChild((Label)cell);
                    break;

            case 0 : //Text
            default :
                    break;
        }
    }

    /**
     * Cells are removed from last to first. The selection is cleared only when it is the removed
     * row itself.
     */
    private void removeRow(int row)
    {
        int columns = getColumnCount();
        ListRow collection = getRow(row);

        for (int col = columns - 1; col >= 0; col--)
            removeCell(collection, col);

        rows.removeElementAt(row);

        if (selectedIndex == row)
            selectedIndex = -1;
    }

    /**
     * Removing the only remaining column removes every row, since a row cannot keep zero cells.
     * Otherwise that column's cell is removed from each row. Last, the header child is detached
     * and the column dropped.
     */
    private void removeColumn(int col)
    {
        int columns = getColumnCount();
        ListColumn column = (ListColumn)items.elementAt(col);

        // Removing the last column removes all rows
        if (columns == 1)
        {
            removeAllRows();
        }
        else
        {
            for (int row = 0, rowCount = getRowCount(); row < rowCount; row++)
                removeCell(getRow(row), col);
        }

        // Remove column
        this.removeChild(column.header);
        items.removeElementAt(col);
    }

    /**
     * No range check: Vector.elementAt throws for an index outside the row list.
     */
    private ListRow getRow(int row)
    {
        return (ListRow)rows.elementAt(row);
    }

    /**
     * Fixed columns take getInt(widthKey). Flexible columns ("None") share the layout width minus
     * the fixed total. A flexible last column absorbs the remainder: width 300 with one fixed
     * column of 100 and three flexible ones leaves 200, so the flexible columns get 66, 66 and 68.
     * Headers are packed left to right from the region's left edge.
     */
    private void layoutColumns()
    {
        int columns;
        int flexColumns = 0;
        int flexWidth = 0;
        int flexWidthEach = 0;
        int fixedWidth = 0;
        Rect headerRgn = new Rect();

        // Get column count
        columns = this.getColumnCount();

        // populate column headers
        if (columns > 0)
        {
            int i;
            for (i = 0; i < columns; i++)
            {
                if (((ListColumn)(items.elementAt(i))).widthKey.equals("None"))
                    flexColumns++;
                else
                    fixedWidth += getInt(((ListColumn)(items.elementAt(i))).widthKey);

            }
            // Store boundaries
            Rect rect = getRegion().copy();
            // The header band spans from the top of the full region down by the header height,
            // while the flexible width comes from the layout region, which excludes the visible
            // scroll bar.
            headerRgn.setTop(rect.getTop());
            headerRgn.setBottom(headerRgn.getTop() + getHeaderHeight());

            // Calculate flex widths
            if (flexColumns > 0)
            {
                Rect layoutRgn = getLayoutRegion().copy();
                flexWidth = layoutRgn.getWidth() - fixedWidth;
                flexWidthEach = flexWidth / flexColumns;
            }

            // Place headers in columns
            for (i = 0; i < columns; i++)
            {
                headerRgn.setLeft(i == 0 ? rect.getLeft() : ((ListColumn)(items.elementAt(i - 1))).header.getRegion().getRight());
                if (!((ListColumn)(items.elementAt(i))).widthKey.equals("None"))
                    headerRgn.setRight(headerRgn.getLeft() + getInt(((ListColumn)(items.elementAt(i))).widthKey));
                else if (i == columns - 1)
                    headerRgn.setRight(headerRgn.getLeft() + flexWidth);
                else
                {
                    headerRgn.setRight(headerRgn.getLeft() + flexWidthEach);
                    flexWidth -= flexWidthEach;
                }

                ((ListColumn)(items.elementAt(i))).header.setRegion(headerRgn.copy());

                // Headers are only visible when they have a height
                ((ListColumn)(items.elementAt(i))).header.setVisible(getHeaderHeight() > 0);
            }

            // Layout rows
            layoutRows();
        }
    }

    /**
     * The content height is the sum of each row's height plus spacing. When it exceeds the visible
     * height, the number of pages is that excess divided by the step, rounded up: 10 rows of 20
     * with spacing 2 give 220, a visible height of 150 and a step of 22 give 70/22 = 3 remainder
     * 4, so 4 pages and a range of 0..4.
     */
    private void updateScrollRange()
    {
        int rowHeight = 0;
        int contentHeight = 0;
        boolean hideScrollbar = true;
        int rowCount = rows.size();
        int spacing;

        spacing = 0;
        if (!spacingKey.equals("None"))
            spacing = getInt(spacingKey);
        else if (!spacingImage.equals("None"))
        {
            spacing = getImage(spacingImage).getWidth();
        }

        // Calculate row height
        rowHeight = getRowHeight();

        // Calculate content height
        for (int row = 0; row < rowCount; row++)
        {
            ListRow collection = getRow(row);
            contentHeight += getInt(collection.heightKey) + spacing;
        }

        // Calculate range
        if (rowHeight > 0 && contentHeight > 0)
        {
            int scrollPages = 0;
            Rect region = this.getLayoutRegion();
            if (contentHeight > region.getHeight())
            {
                scrollPages = (contentHeight - region.getHeight()) / rowHeight;
                if ((contentHeight - region.getHeight()) % rowHeight > 0)
                    scrollPages++;

                // Setup scrollBar
                Rect bounds = getRegion();
                // The bar runs along the right edge of the full region, from just below the header
                // band to the bottom.
                scrollBar.setRange(0, scrollPages);
                scrollBar.setRect(bounds.getRight() - scrollBar.getMinimumWidth(), // x
                                bounds.getTop() + getHeaderHeight(), // y
                                scrollBar.getMinimumWidth(), // width
                                bounds.getHeight() - getHeaderHeight()); // height
                scrollBar.setVisible(true);

                // Re-Layout columns
                layoutColumns();

                hideScrollbar = false;
            }
        }

        if (hideScrollbar)
        {
            scrollBar.setRange(0, 0);
            scrollBar.hide();
            layoutColumns();
        }
    }

    /**
     * Called at construction, on focus and on blur, and after new images are set, so the displayed
     * set always matches the current focus state.
     */
    private void updateScrollButtons()
    {
        String arrowUp, arrowDown, slider;
        if (isFocused())
        {
            arrowUp = arrowUpPressedImage;
            arrowDown = arrowDownPressedImage;
            slider = sliderPressedImage;
        }
        else
        {
            arrowUp = arrowUpImage;
            arrowDown = arrowDownImage;
            slider = sliderImage;
        }

        scrollBar.setStartArrowImage(arrowUp);
        scrollBar.setEndArrowImage(arrowDown);
        scrollBar.setSliderImage(slider);
    }

    /**
     * Returns 0 when the key is "None"; this height is added to the top of the layout region and
     * to the scroll bar's position.
     */
    private int getHeaderHeight()
    {
        int height = 0;

        if (!getHeaderHeightKey().equals("None"))
            height = getInt(getHeaderHeightKey());

        return height;
    }

    /**
     * Converts the scroll value to pixels: value 3 with a step of 22 gives 66.
     */
    private int getScrollOffset()
    {
        return scrollBar.getValue() * getRowHeight();
    }

    /**
     * The step comes from rowHeightKey; spacing is added only while that key is still the item
     * height key. A key value of 20 with spacing 2 gives a step of 22.
     */
    protected final int getRowHeight()
    {
        int spacing = 0;
        if (!spacingKey.equals("None"))
            spacing = getInt(spacingKey);
        else if (!spacingImage.equals("None"))
        {
            spacing = getImage(spacingImage).getWidth();
        }
        int rowHeight = getInt(rowHeightKey);
        if (rowHeightKey.equals(itemHeightKey))
            rowHeight += spacing;
        return rowHeight;
    }

    /**
     * Places each row's action and custom widgets and shows or hides them. Text cells are not
     * widgets, so this skips them. Rows start at the top of the layout region minus the scroll
     * offset, and each later row moves down by its height plus spacing.
     */
    public final void layoutRows()
    {
        // Get column count
        int columns = getColumnCount();

        // Get row count
        int rows = getRowCount();

        int spacing = 0;
        if (!spacingKey.equals("None"))
            spacing = getInt(spacingKey);
        else if (!spacingImage.equals("None"))
        {
            spacing = getImage(spacingImage).getWidth();
        }

        // Get region
        Rect rowRgn = new Rect();
        Rect cellRgn = new Rect();
        Rect headerRgn = new Rect();

        // Set initial row bounds
        int nextY = getScrollOffset();
        Rect rect = this.getLayoutRegion().copy();
        int startY = rect.getTop();

        // Populate rows
        for (int row = 0; row < rows; row++)
        {
            ListRow rowObj = getRow(row);
            int height = getInt(rowObj.heightKey);

            // Set rect
            rowRgn.set(rect.getLeft(), startY - nextY, rect.getRight(), startY + height - nextY);

            // Only rows lying wholly inside the layout region get their widgets shown; a row cut
            // off by the top or bottom edge has them hidden.
            if (rect.contains(rowRgn))
            {
                // Cycle through columns
                for (int col = 0; col < columns; col++)
                {
                    // Set rect
                    headerRgn = ((ListColumn)(items.elementAt(col))).header.getRegion();
                    cellRgn.setTop(rowRgn.getTop());
                    cellRgn.setBottom(rowRgn.getBottom());
                    cellRgn.setLeft(headerRgn.getLeft());
                    // The last column stretches to the row's right edge, which already excludes
                    // the visible scroll bar.
                    cellRgn.setRight(col == columns - 1 ? rowRgn.getRight() : headerRgn.getRight());

                    // Show and layout cell
                    TextButton textCell = null;
                    Label customCell = null;
                    Widget cell = null;

                    if (getColumnType(col) == 1) //Action
                    {
                        textCell = getTextCell(row, col);
                        cell = (Widget)textCell;
                    }
                    else if (getColumnType(col) == 3) //Custom
                    {
                        customCell = getCustomCell(row, col);
                        cell = (Widget)customCell;
                    }
                    if (null != cell)
                    {
                        cell.setRegion(cellRgn);
                        cell.show();
                    }
                }
            }
            else
            {
                // Hide row
                for (int col = 0; col < columns; col++)
                {
                    TextButton textCell = null;
                    Label customCell = null;
                    Widget cell = null;

                    if (getColumnType(col) == 1)
                    {
                        textCell = getTextCell(row, col);
                        cell = (Widget)textCell;
                    }
                    else if (getColumnType(col) == 3)
                    {
                        customCell = getCustomCell(row, col);
                        cell = (Widget)customCell;
                    }
                    if (null != cell)
                        cell.hide();
                }
            }

            // Offset next row
            startY += height + spacing;
        }
    }

    // Drawing
    public final void setFontName(String name)
    {
        fontName = name;
    }

    /**
     * Replaces the item height key, and moves the scroll step key along only if it was tracking
     * the item key. Rows are compared by reference (==), so only rows holding the same String
     * object as the old key switch; rows given another key through setRowHeight keep it.
     */
    public final void setRowHeightKey(String heightKey)
    {
        // Save old item height key
        String oldKey = itemHeightKey;

        // Update row height key
        if (rowHeightKey.equals(itemHeightKey))
            rowHeightKey = heightKey;
        itemHeightKey = heightKey;

        // Update rows
        int rowCount = this.getRowCount();
        for (int row = 0; row < rowCount; row++)
        {
            if (this.getRow(row).heightKey == oldKey)
                this.getRow(row).heightKey = heightKey;
        }

        // Update scroll rows
        updateScrollRange();
        layoutRows();
    }

    /**
     * Stored for future headers and applied at once to the caption of each existing header.
     */
    public final void setItemFont(String fontName)
    {
        // Save new itemFont
        itemFontName = fontName;

        // Apply font to all columns
        int columns = getColumnCount();
        int i;
        for (i = 0; i < columns; i++)
            ((ListColumn)(items.elementAt(i))).header.setCaption(itemFontName);
    }

    /**
     * Changing the header height moves the top of the layout region, so the headers and rows are
     * laid out again.
     */
    public final void setHeaderHeightKey(String heightKey)
    {
        headerHeightKey = heightKey;
        layoutColumns();
    }

    public final String getHeaderHeightKey()
    {
        return headerHeightKey;
    }

    public final void setFillColour(Color value)
    {
        fillColour = value;
    }

    public final Color getFillColour()
    {
        return fillColour;
    }

    /**
     * Overwrites the colour of every existing row; rows added later pick up the new value in
     * addRow.
     */
    public final void setRowColour(Color value)
    {
        // Set row colour
        rowColour = value;

        // Set all row colors
        int rows;
        for (int row = (rows = getRowCount()) - 1; row >= 0; row--)
            getRow(row).rowColour = rowColour;
    }

    /**
     * No range check: an invalid row makes Vector.elementAt throw.
     */
    public final Color getRowColour(int row)
    {
        return getRow(row).rowColour;
    }

    public final void setItemColour(Color value)
    {
        // Set item colour
        itemColour = value;

        // Apply colour to all columns
        int columns = getColumnCount();
        int i;
        for (i = 0; i < columns; i++)
            ((ListColumn)(items.elementAt(i))).header.setTextStyle(itemColour);
    }

    public final void setItemPadding(int value)
    {
        // Apply padding
        itemPadding = value;

        // Apply padding to all columns
        int columns = getColumnCount();
        int i;
        for (i = 0; i < columns; i++)
            ((ListColumn)(items.elementAt(i))).header.setPriority(itemPadding);
    }

    /**
     * The names are compared by reference (==), so an equal name in a different String object
     * still releases the bitmap and is stored again.
     */
    public final void setSelectionImage(String filename)
    {
        // If the filename has not changed, do nothing
        if (filename == selectionImage)
            return;

        // Unload old image
        Game.getScreenManager().releaseBitmap(selectionImage);

        // Save new image name
        selectionImage = filename;
    }

    /**
     * Same rule as setSelectionImage; a name other than "None" makes the row gap use this image's
     * width and draw the image instead of a colour fill.
     */
    public final void setSpacingImage(String filename)
    {
        // If the filename has not changed, do nothing
        if (filename == spacingImage)
            return;

        // Unload old image
        Game.getScreenManager().releaseBitmap(spacingImage);

        // Save new image name
        spacingImage = filename;
    }

    public final void hideSeparators()
    {
        setSeparatorsHidden(true);
    }

    /**
     * Flag 32 also turns off, in drawContent, the background fill, the fill on even rows and the
     * header lines; the gaps between rows are still drawn.
     */
    public final void setSeparatorsHidden(boolean value)
    {
        // Set flag state
        if (value)
            flags.setFlag(32, true);
        else
            flags.remove(32);
    }

    public final boolean isSeparatorsHidden()
    {
        return flags.contains(32);
    }

    /**
     * Flag 64 lets setSelectedIndex and the arrow keys change the selection; turning it off clears
     * the selection, and the arrow keys then scroll the list instead.
     */
    public final void setKeyboardNavigable(boolean value)
    {
        // Set flag state
        if (value)
        {
            flags.setFlag(64, true);
        }
        else
        {
            selectedIndex = -1;
            flags.remove(64);
        }
    }

    public final boolean isKeyboardNavigable()
    {
        return flags.contains(64);
    }

    /**
     * Text drawn in place of the rows while the list is empty ("" draws nothing).
     */
    public final void setEmptyText(String text)
    {
        emptyMessage = text;
    }

    /**
     * Flag 128 must be set for drawContent to draw any selection highlight.
     */
    public final void setSelectionVisible(boolean value)
    {
        // Set flag state
        if (value)
            flags.setFlag(128, true);
        else
            flags.remove(128);
    }

    public final boolean isSelectionVisible()
    {
        return flags.contains(128);
    }

    /**
     * Shows the selected row highlighted even while the list has no focus.
     */
    public final void activateHighlight()
    {
        flags.setFlag(256, true);
    }

    public final boolean isHighlighted()
    {
        return flags.contains(256);
    }

    /**
     * Flag 512 makes drawContent call drawCell for every visible cell instead of drawing cell text
     * itself; the selection highlight and the row gaps are still drawn.
     */
    public final void setCellRendererEnabled(boolean value)
    {
        // Set flag state
        if (value)
            flags.setFlag(512, true);
        else
            flags.remove(512);
    }

    private boolean isCellRendererEnabled()
    {
        return flags.contains(512);
    }

    // Rect
    public final Rect getLayoutRegion()
    {
        // Starts from the widget region and lowers the top by the header height, only when columns
        // exist. In align mode 0 with the bar visible, it cuts the bar's width off the right. In
        // align mode 1, even with the bar hidden, it passes 0 and half the bar's preferred height
        // plus 1 to inset: a height of 20 gives 11.
        Rect rect;

        // Get region
        rect = this.getRegion().copy();

        // Adjust with header height
        if (getColumnCount() > 0)
            rect.setTop(rect.getTop() + getHeaderHeight());

        if (scrollBar.isVisible() && 0 == alignMode)
            rect.setRight(rect.getRight() - scrollBar.getRegion().getWidth());
        else if (1 == alignMode)
            rect.inset(0,
                       (scrollBar.getPreferredSize().getHeight() / 2) + 1);

        // Return region
        return rect;
    }

    /**
     * Drawing order: background fill, clipping to the layout region, the empty message, then each
     * visible row (gap, selection, cells). Last, the clip is widened to the whole region so the
     * header lines can be drawn above the row area.
     */
    protected final void drawContent(TextRenderer textRenderer)
    {
        super.drawContent(textRenderer);
        Rect rect;
        Rect rowRgn = new Rect();
        Rect cellRgn = new Rect();
        Rect headerRgn = new Rect();
        Rect separatorRgn = new Rect();

        // Get List information
        int columns = getColumnCount();
        int rows = getRowCount();
        int startY;
        int nextY;
        int height;

        // Set row top position
        nextY = getScrollOffset();

        // Variable for spacing between rows
        int spacing = 0;

        // Determine layout region
        rect = this.getLayoutRegion().copy();
        startY = rect.getTop();

        // Draw background
        if (!isSeparatorsHidden())
            textRenderer.fillRect(rect, getFillColour(), getFillColour());

        // Set clipping bounds and font
        textRenderer.setBounds(rect);
        // Rows use fontName, while the headers use the separate item font set through setItemFont.
        textRenderer.setStyle(fontName);

        // Show no data message
        if ((rows == 0) && (0 != emptyMessage.length()))
        {
            textRenderer.setColor(rowColour);
            textRenderer.drawTextInBounds(emptyMessage,
                                    rect,
                                    36);
        }

        startY = rect.getTop();

        spacing = 0;
        if (!spacingKey.equals("None"))
            spacing = getInt(spacingKey);
        else if (!spacingImage.equals("None"))
        {
            spacing = getImage(spacingImage).getWidth();
        }

        // Draw each row
        for (int row = 0; row < rows; row++)
        {
            //Get row
            ListRow rowObj = getRow(row);
            height = getInt(rowObj.heightKey);

            //Set rect
            rowRgn.set(rect.getLeft(), startY - nextY, rect.getRight(), startY + height - nextY);
            // A row counts as visible when its top or its bottom lies strictly inside the region.
            // The comparisons are strict, so a row whose top and bottom both fall exactly on the
            // region's edges is not drawn.
            if ((rowRgn.getTop() > rect.getTop() && rowRgn.getTop() < rect.getBottom()) ||
                (rowRgn.getBottom() > rect.getTop() && rowRgn.getBottom() < rect.getBottom()))
            {
                //Separator
                if (spacing > 0)
                {
                    // The gap sits directly below the row, starting at the row's bottom and as
                    // tall as the spacing.
                    separatorRgn.set(rect.getLeft(),
                                startY + height - nextY, // top
                                rect.getRight(),
                                startY + height - nextY + spacing); // bottom
                    if (spacingImage.equals("None"))
                        textRenderer.fillRect(separatorRgn, separatorColour, separatorColour);
                    else
                        textRenderer.drawTextAt(separatorRgn.getTopLeft(), spacingImage, 9);
                }

                //Check for selection highlight
                if((row == selectedIndex) && isSelectionVisible() && (isHighlighted() || this.isFocused()))
                {
                    // The highlight needs the row to be selected, selection to be visible, and the
                    // list to be either focused or explicitly highlighted.
                    if (!selectionImage.equals("None"))
                        textRenderer.drawText(rowRgn.getTopLeft(), selectionImage);
                    else
                        textRenderer.fillRect(rowRgn, Game.getScreenManager().getColor("SelectionBack"), Game.getScreenManager().getColor("SelectionBack"));
                }
                //Cycle through columns
                for (int col = 0; col < columns; col++)
                {
                    // Set rect
                    headerRgn = ((ListColumn)(items.elementAt(col))).header.getRegion();
                    cellRgn.setTop(rowRgn.getTop());
                    cellRgn.setBottom(rowRgn.getBottom());
                    cellRgn.setLeft(headerRgn.getLeft());
                    cellRgn.setRight(col == columns - 1 ? rowRgn.getRight() : headerRgn.getRight());

                    // Populate row
                    if (isCellRendererEnabled())
                    {
                        // Call callback
                        drawCell(textRenderer, row, col, rowRgn, cellRgn);
                    }
                    else
                    {
                        //Check for selection highlighting
                        if((row == selectedIndex) && isSelectionVisible() && (isHighlighted() || this.isFocused()))
                            textRenderer.setColor(Game.getScreenManager().getColor("SelectionText"));
                        else
                        {
                            // Rows 0, 2, 4 and so on get an extra cell fill unless separators are
                            // hidden; the selected row skips it because it takes the branch above.
                            if ((row % 2 == 0) && !isSeparatorsHidden())
                                textRenderer.fillRect(cellRgn, new Color(1), new Color(1));
                            textRenderer.setColor(getRowColour(row));
                        }
                        // The cell's right edge moves in by 1 before the text is drawn; the next
                        // column sets the edges again from its own header.
                        cellRgn.setRight(cellRgn.getRight() - 1);

                        // Only text cells are drawn here, using the column's stored width as the
                        // third argument; action and custom cells are child widgets that draw
                        // themselves.
                        if (getColumnType(col) == 0) //Text
                            textRenderer.drawTextInBounds(getCellText(row, col), cellRgn, this.getColumnWidth(col));
                    }
                }
            }
            startY += (height + spacing);
        }
        // The clip is widened to the whole widget so the header lines, which lie above the layout
        // region, are not cut off.
        textRenderer.setBounds(this.getRegion());

        //Draw header
        if (!isSeparatorsHidden())
        {
            // A horizontal line under the last column runs to the region's right edge, across the
            // scroll bar column as well.
            Rect captionRgn = this.getRegion();
            for (int col = 0; col < columns ; col++)
            {
                //Get rect
                headerRgn = findKeyHandler(col);

                // Vertical separator after an untitled column
                if(col != columns - 1 && getColumnTitle(col).equals("None"))
                    textRenderer.fillBox(headerRgn.getRight(), headerRgn.getTop(), headerRgn.getRight(), headerRgn.getBottom(), separatorColour);

                // Horizontal line under an untitled column
                if (getColumnTitle(col).equals("None"))
                {
                    textRenderer.fillBox(headerRgn.getLeft(),
                                         headerRgn.getBottom(),
                                         (columns - 1 == col ? captionRgn.getRight() : headerRgn.getRight()),
                                         headerRgn.getBottom(),
                                         separatorColour);
                }
            }
        }
    }

    /**
     * Hook for subclasses, called for each visible cell only while the cell renderer flag is set;
     * the default draws nothing.
     */
    protected void drawCell(TextRenderer textRenderer,
                            int row,
                            int col,
                            Rect rowRgn,
                            Rect cellRgn)
    {
    }

    // Alignment
    public final void setAlignMode(int value)
    {
        // Apply alignment
        alignMode = value;

        // redraw
        invalidate();
    }

    /**
     * Recomputes the range first, then acts only for a valid row while columns exist and the bar
     * is visible. The row's top is found by summing the heights and spacing of the rows before it,
     * and the scroll bar moves just enough to bring that top, or else the row's bottom, inside the
     * region.
     */
    public final void scrollToRow(int row)
    {
        Rect rect;
        int rowCount = getRowCount();
        int spacing = 0;

        //Update scroll range
        updateScrollRange();

        if (0 <= row && row < rowCount && getColumnCount() > 0 && scrollBar.isVisible())
        {
            //Determine scroll position
            int scrollPos = getScrollOffset();
            rect = this.getLayoutRegion().copy();
            int startY = rect.getTop();

            //Get spacing
            spacing = 0;
            if (!spacingKey.equals("None"))
                spacing = getInt(spacingKey);
            else if (!spacingImage.equals("None"))
            {
                spacing = getImage(spacingImage).getWidth();
            }

            //Cycle through rows to find top most point
            for (int i = 0; i < row; i++) {
                startY += getInt((getRow(i)).heightKey);
                startY = startY + spacing;
            }

            //Determine number of pages to scroll up
            if (startY - scrollPos < rect.getTop())
            {
                int numPages = 0;
                // Scroll up so the row's top meets the region's top. With top edge 20, step 22 and
                // row 1 at y 42 while scrolled to 4 (offset 88), (42-20)/22 = 1 is passed to
                // scrollBar.findKeyHandler.
                numPages = (startY - rect.getTop()) / getRowHeight();
                if (numPages * getRowHeight() > startY - rect.getTop())
                    numPages++;
                scrollBar.findKeyHandler(numPages);
            }

            //Cycle through rows to find bottom most point
            startY += getInt((getRow(row)).heightKey);

            //Determine number of pages to scroll down
            if (startY - (scrollBar.getValue() * getRowHeight()) > rect.getBottom())
            {
                int numPages = 0;
                // Scroll down, rounding up, so the bottom fits. With the region from 20 to 170 and
                // row 7 (20 high) at 174..194, (194-170)/22 = 1 remainder 2 gives 2, an offset of
                // 44.
                numPages = (startY - rect.getBottom()) / getRowHeight();
                if (numPages * getRowHeight() < startY - rect.getBottom())
                    numPages++;
                scrollBar.findKeyHandler(numPages);
            }
        }
    }

    /**
     * The slider image fields are updated and all four images are passed to the scroll bar.
     * updateScrollButtons then runs last and applies the images from this control's fields
     * according to the focus state.
     */
    public final void setScrollBarImages(String sliderImage, String sliderPressedImage, String upImage, String downImage)
    {
        this.sliderImage = sliderImage;
        this.sliderPressedImage = sliderPressedImage;

        scrollBar.setSliderImages(sliderImage, sliderPressedImage, upImage, downImage);
        invalidate();
        updateScrollButtons();
    }

    // Dispatching
    protected final void layoutChildren(ViewEvent event)
    {
        // Rows are laid out again only for event id 3; other events just reach the container's own
        // handling.
        super.layoutChildren(event);

        // Handle event
        if (event.getId() == 3)
            layoutRows();
    }

    protected final void onEnabledChanged()
    {
        super.onEnabledChanged();
        // The scroll bar is enabled and disabled together with the list.
        scrollBar.setEnabled(isEnabled());
    }

    protected final void onFocus()
    {
        super.onFocus();
        // Focus also enables the selection highlight in drawContent, besides switching to the
        // pressed scroll images.
        updateScrollButtons();
    }

    protected final void onBlur()
    {
        super.onBlur();
        updateScrollButtons();
    }

    /**
     * continuePropagating[0] set to true marks the key as consumed. The list acts only when it is
     * false on entry and there are rows, and super.propagateKey is called afterwards in every
     * case.
     */
    protected final void propagateKey(int keyCode, boolean[] continuePropagating)
    {
        // If input has already been handled, return
        if (!continuePropagating[0])
        {
            int rowCount = this.getRowCount();
            if (rowCount != 0)
            {
                // Act on keyboard input
                if (isKeyboardNavigable())
                {
                    switch (keyCode)
                    {
                        case 63 : // Up
                            // The selection wraps around: with 5 rows, Up from 0 gives (0-1+5)%5 =
                            // 4, Up with no selection (-1) gives 3, and Down from -1 gives 0.
                            setSelectedIndex((getSelectedIndex() - 1 + rowCount) % rowCount);
                            // Consume event
                            continuePropagating[0] = true;
                            break;

                        case 64 : // Down
                            setSelectedIndex((getSelectedIndex() + 1 + rowCount) % rowCount);
                            // Consume event
                            continuePropagating[0] = true;
                            break;

                        case 73 : // Enter
                        {
                            int row;
                            int rowType;
                            int columns;

                            row = this.getSelectedIndex();
                            columns = this.getColumnCount();

                            // Check for valid row
                            if (row != -1)
                            {
                                // Check for TextControl column
                                TextButton textCell;
                                int col;
                                // The first action cell in the selected row wins: its button's
                                // layout is dispatched and the loop stops once the key is
                                // consumed.
                                for (col = 0; col < columns && !continuePropagating[0]; col++)
                                {
                                    rowType = this.getColumnType(col);
                                    switch (rowType) {
                                    case 0 : //Text
                                            break;

                                    case 1 : //Action
                                            // Get button and post its event
                                            textCell = this.getTextCell(row, col);

                                            // Post button event
                                            this.dispatchEvent(textCell.getLayout());

                                            // Consume event
                                            continuePropagating[0] = true;
                                            break;

                                    case 3 : //Custom
                                    default :
                                            break;
                                    }
                                }
                            }

                            // Check remaining cell types
                            if (!continuePropagating[0])
                            {
                                // Check for valid selection mode
                                if (getLayout().getId() != -1)
                                {
                                    // Post ListBox selection event
                                    this.dispatchEvent(this.getLayout());

                                    // Consume event
                                    continuePropagating[0] = true;
                                }
                            }
                            break;
                        }

                        default :
                            break;
                    }
                }
                else
                {
                    // Without keyboard navigation the keys scroll the list
                    switch (keyCode)
                    {
                        case 63 : // Up
                                // Scroll bar up
                                scrollBar.findKeyHandler(scrollBar.getValue() - 1);

                                // Consume event
                                continuePropagating[0] = true;
                                break;

                        case 64 : // Down
                                // Scroll bar down
                                scrollBar.findKeyHandler(scrollBar.getValue() + 1);

                                // Consume event
                                continuePropagating[0] = true;
                                break;

                        default :
                                break;
                    }
                }

                // Check for event consumed
                if (continuePropagating[0])
                {
                    // Lay out rows
                    layoutRows();
                }
            }
        }
        super.propagateKey(keyCode, continuePropagating);
    }

    // Update
    protected final void onInvalidate()
    {
        // The range is recomputed and the headers and rows laid out again, so row or size changes
        // made elsewhere take effect on the next invalidate.
        super.onInvalidate();
        updateScrollRange();
        layoutColumns();
    }

    /**
     * Hook called by every setSelectedIndex with the previous and resulting index; the default
     * does nothing.
     */
    protected void onSelectionChanged(int oldIndex, int newIndex)
    {
    }
}
