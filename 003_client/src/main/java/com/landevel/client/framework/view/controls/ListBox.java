package com.landevel.client.framework.view.controls;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.Color;
import com.landevel.client.framework.tools.Rect;
import com.landevel.client.framework.view.TextPainter;
import com.landevel.client.framework.view.ViewEvent;

import java.util.Vector;

/**
 * Each Row holds exactly one cell per Column, in column order. A cell's type follows its column's
 * align value: 0 is a StringBuffer, 1 a Button and 3 a Sprite. Button and sprite cells are
 * children of this control and are positioned by layoutCells. Text cells are not children; onPaint
 * draws them.
 */
public class ListBox extends BaseControl {

    // -- Member variables

    private Vector columns = new Vector();
    private Vector rows = new Vector();
    /**
     * -1 means no row is selected. setSelectedRow stores any index outside 0..rowCount-1 as -1.
     */
    private int selectedRow;

    private String caption;
    private String itemStyle;
    private String cellFont;
    private String headerStyle;
    private String rowHeightStyle;
    private String arrowUp;
    private String arrowUpFocused;
    private String arrowDown;
    private String arrowDownFocused;
    private String sliderImage;
    private String sliderImageFocused;
    private String selectionBack;
    private int textAlign;
    private Color border = new Color();
    private Color background = new Color();
    private Color itemBackground = new Color();
    private String spacingHeight;
    private String spacingStyle;
    private Color separator;
    private ScrollBar scrollBar = new ScrollBar();

    /**
     * In mode 0 a visible scroll bar takes its width off the right of the layout. Mode 1 insets
     * the layout instead (see getLayoutBounds).
     */
    private int scrollMode;
    /**
     * Drawn only while the list has no rows and this text is not empty.
     */
    private String emptyText = "";

    // -- Member functions

    /*
     * Constructor
     */
    public ListBox() {
        super();
        initDefaults2();
    }

    /*
     * Removes all columns and releases the selection skin
     */
    public void release() {
        removeAllColumns();
        // The columns go first, so every row, button, sprite and header is detached before the
        // selection skin is handed back.
        Game.getScreenManager().releaseSkin(selectionBack);

    }

    /*
     * Set default values
     */
    private void initDefaults2() {
        // Call order matters here. The scroll bar is added as a child before any layout runs, and
        // updateScrollImages comes last so it reads the image names assigned above. Rows start out
        // selectable.
        spacingHeight = "None";
        spacingStyle = "None";
        rowHeightStyle = "ListBoxItemHeight";

        selectedRow = -1;

        scrollBar.setHorizontal(false);
        scrollBar.setModal(false);
        setModal(false);
        setSelectable(true);
        setHighlightEnabled(true);

        addChild(scrollBar);
        setCaption("TextSmall");
        setCellFont("TextSmall_Bold");
        headerStyle = "ListBoxHeaderHeight";
        itemStyle = "ListBoxItemHeight";
        setBorder(Game.getScreenManager().getColor("ListboxBack"));
        Color b = Game.getScreenManager().getColor("ListboxBack");
        setItemBackground(Game.getScreenManager().getColor("ListboxItemText"));
        setBackground(Game.getScreenManager().getColor("ListboxItemText"));
        separator = Game.getScreenManager().getColor("ListboxSeparator");
        setTextAlign(36);
        scrollMode = 0;
        arrowUp = "ScrollBarArrowUp";
        arrowUpFocused = "ScrollBarArrowUp";
        arrowDown = "ScrollBarArrowDown";
        arrowDownFocused = "ScrollBarArrowDown";
        sliderImage = "ScrollBarVerticalSlider";
        sliderImageFocused = "ScrollBarVerticalSlider";
        selectionBack = "None";
        // This must follow the image-name assignments, because it copies the current names into
        // the scroll bar.
        updateScrollImages();
    }

    /*
     * Removes all columns and rows
     */
    public final void initDefaults() {
        // This also removes every row, because removeAllColumns clears the rows first.
        removeAllColumns();
    }

    /*
     * How many columns in this List
     */
    public final int getColumnCount() {
        return columns.size();
    }

    /*
     * Add a new column into the this List. Returns the new column number.
     */
    public final int addColumn(String title) {
        // Defaults are a text cell column, an auto-sized width ("None"), text alignment 12 and no
        // title image.
        return addColumnFull(title, 0, "None", 12, "None");
    }

    public final int addColumnAligned(String title, int align) {
        return addColumnFull(title, align, "None", 12, "None");
    }

    public final int addColumnStyled(String title, int align, String widthStyle) {
        return addColumnFull(title, align, widthStyle, 12, "None");
    }

    public final int addColumnFull(String title, int align, String widthStyle,
            int textAlign, String titleImage) {
        // Look up the displayed title
        String localTitle = lookupText(title);
        return insertColumn(localTitle, align, widthStyle, textAlign,
                titleImage);

    }

    /**
     * The column is appended, so each existing row gets its new cell appended too. This keeps
     * every cell index equal to its column index. The return value is the new column's index.
     */
    public final int insertColumn(String title, int align, String widthStyle,
            int textAlign, String titleImage) {
        // Rows that already exist get a cell for the new column
        int currentRowCount = getRowCount();
        // Create a new column
        Column newColumn = new Column();
        columns.addElement(newColumn);
        newColumn.widthStyle = widthStyle;
        newColumn.align = align;
        // The textAlign argument is stored in width. getColumnWidth returns it, and onPaint passes
        // it to drawTextBox for this column's text.
        newColumn.width = textAlign;
        newColumn.header.setImageName(titleImage);
        newColumn.header.setText(title);
        newColumn.header.setFontName(cellFont);
        // Header text takes its color from itemBackground.
        newColumn.header.setForeColor(itemBackground);
        newColumn.header.setTextAlign(this.textAlign);
        // Add the header into the parent
        addChild(newColumn.header);
        newColumn.header.setVisible(true);
        // Add this new element onto the end of all the rows
        for (int i = 0; i < currentRowCount; i++) {
            Object newCell;
            // Get the row we are adding to
            Row row = getRow(i);
            // Create the cell for the column type
            newCell = createCell(align);
            // Add it
            row.cells.addElement(newCell);
        }
        // relayout columns
        relayoutColumns();
        // Return the index of the new column
        return getColumnCount() - 1;
    }

    /*
     * Remove all columns from the grid
     */
    public final void removeAllColumns() {
        // Rows are cleared before any column is removed, so removeColumn finds no cells to strip.
        // Columns go from last to first so the remaining indexes stay valid.
        int numcols = getColumnCount();
        // Clear the rows first
        removeAllRows();
        // clear the columns
        for (int i = numcols - 1; i >= 0; i--) {
            removeColumn(i);
        }
    }

    /*
     * Column width
     */
    public final void setColumnWidth(int column, int widthStyle) {
        // Check the index sanity
        int colCount = getColumnCount();
        if (column >= 0 && column < colCount) {
            ((Column) columns.elementAt(column)).width = widthStyle;
        }
    }

    /*
     * Get Column's bounding rectangle
     */
    public final Rect hitTest(int column) {
        Rect testRect = null;
        // Check the index sanity
        int colCount = getColumnCount();
        if (column >= 0 && column < colCount) {
            // The header's bounds stand in for the column's bounds. An out-of-range index returns
            // null.
            testRect = (((Column) columns.elementAt(column)).header.getBoundsRect());
        }
        // If not in range, return null
        return testRect;
    }

    /*
     * Column width
     */
    public final int getColumnWidth(int column) {
        int result = 0;
        // Check the index sanity
        int colCount = getColumnCount();
        if (column >= 0 && column < colCount) {
            result = ((Column) columns.elementAt(column)).width;
        }
        // If not in range, return the default 0 width value
        return result;
    }

    /*
     * Columns title
     */
    public final String getColumnTitle(int column) {
        String result = "None";
        // Check the index sanity
        int colCount = getColumnCount();
        if (column >= 0 && column < colCount) {
            // This returns the header's image name, not its text. "None" means the column has no
            // title image, and onPaint checks for that before drawing dividers.
            result = ((Column) columns.elementAt(column)).header.getImageName();
        }
        // If not in range, return the default "None" value
        return result;
    }

    /*
     * Column cell type
     */
    public final int getColumnAlign(int column) {
        int result = 0;
        // Check the index sanity
        int colCount = getColumnCount();
        if (column >= 0 && column < colCount) {
            result = ((Column) columns.elementAt(column)).align;
        }
        // If not in range, return the default 0 value
        return result;
    }

    /*
     * How many rows in the grid
     */
    public final int getRowCount() {
        return rows.size();
    }

    /*
     * Add a new row of the into the list box. zero-based indexing
     */
    public final int addRow(String message) {
        // needs at least one column
        int colCount = getColumnCount();
        // With no columns nothing is added. Removing the last column also drops every row, so the
        // return value here is -1.
        if (colCount > 0) {
            // Create a new row
            Row newRow = new Row();
            // Add the cells as necessary
            for (int i = 0; i < colCount; i++) {
                Object newCell;
                // Create the cell for the column type
                newCell = createCell(getColumnAlign(i));
                // Add it
                newRow.cells.addElement(newCell);
            }
            // default row background color
            newRow.background = background;
            // default row height style
            newRow.heightStyle = itemStyle;
            // add the new row to the list
            rows.addElement(newRow);
            // insert the text if requested
            boolean stop = false;
            // The message only goes into the first text column (align 0). If no column has align
            // 0, the row stays blank.
            for (int i = 0; i < colCount && !stop; i++) {
                // Specifically labeled as normal text cell
                if (getColumnAlign(i) == 0) {
                    // Set it's local text
                    setCellText(getRowCount() - 1, i, message);
                    // Stop adding text here
                    stop = true;
                }
            }
            // Adjust the range of the scroll bar
            updateScroll();
            // re-layout
            layoutCells();
            // Employ modal key listening?
            if (isSelectable() || (scrollBar.isVisible())) {
                // Once a row exists, the list is set modal if it is selectable or if the scroll
                // bar is showing.
                setModal(true);
            }

        }
        // Just return the index of the item
        return getRowCount() - 1;
    }

    /*
     * Remove all rows from the grid
     */
    public final void removeAllRows() {
        // Remove each row
        int numrows = getRowCount();
        // Rows are removed from last to first so the remaining indexes stay valid.
        for (int i = numrows - 1; i >= 0; i--) {
            removeRow(i);
        }
        // Nothing is selected any more
        selectedRow = -1;
    }

    /*
     * Set the text inside the row, column cell
     */
    public final void setCellText(int row, int column, String text2) {
        // Sanity check
        if (row >= 0 && row < getRowCount() && column < getColumnCount()) {
            // Get the row
            Row theRow = getRow(row);
            // Get the column pointer
            Object cell = theRow.cells.elementAt(column);
            // Switch on the cell axis
            switch (getColumnAlign(column)) {
                // Text cells are edited in place, so the StringBuffer the row holds stays the same
                // object.
                case 0:
                    // Kill off the previous text
                    ((StringBuffer) cell).delete(0, ((StringBuffer) cell).length());
                    // Set the text
                    ((StringBuffer) cell).append(text2);
                    break;
                case 1:
                    ((Button) cell).setText(text2);
                    break;
                // Sprite cells and unknown cell types ignore text.
                default:
                    break;
            }
        }
    }

    /*
     * Get the string cell text
     */
    public final String getCellText(int row, int column) {
        // Sanity check
        if (row >= 0 && row < getRowCount() && column < getColumnCount()) {
            // Get the row
            Row theRow = getRow(row);
            // Get the column pointer
            Object cell = theRow.cells.elementAt(column);
            // Switch on the cell axis
            switch (getColumnAlign(column)) {
                // For an out-of-range position, or a column that is neither text nor button,
                // control falls through and an empty string is returned.
                case 0:
                    // Just return it as a string
                    return ((StringBuffer) cell).toString();
                case 1:
                    return ((Button) cell).getText();
                default:
                    break;
            }
        }
        // Bad if it got here
        return ("");
    }

    /*
     * Get the button cell
     */
    public final Button getTextCell(int row, int column) {
        // This stays null unless the column's align is 1.
        Button result = null;
        // Sanity check
        if (row >= 0 && row < getRowCount() && column < getColumnCount()) {
            // If its the correct axis
            if (1 == getColumnAlign(column)) {
                Row theRow = getRow(row);
                // Get the current button cell
                result = ((Button) theRow.cells.elementAt(column));
            }
        }
        // return the result
        return result;
    }

    /*
     * Get the widget cell
     */
    public final Sprite getWidgetCell(int row, int column) {
        // Sanity check
        Sprite widget = null;
        // This stays null unless the column's align is 3.
        if (row >= 0 && row < getRowCount() && column < getColumnCount()) {
            // If its the correct axis
            if (3 == getColumnAlign(column)) {
                // get the row
                Row theRow = getRow(row);
                // Get the current widget cell
                widget = ((Sprite) theRow.cells.elementAt(column));
            }
        }
        // return the result
        return widget;
    }

    /*
     * Set the current_row as seen from the outside
     */
    public final void setSelectedRow(int index) {
        // onSelectionChanged runs on every call and gets the old and new index, even when nothing
        // changed. Scrolling only happens when the index actually changes. An out-of-range index,
        // or a list that is not selectable, clears the selection to -1.
        int lastRow = selectedRow;
        // Set selected state
        if (index >= 0 && index < getRowCount() && true == isSelectable()) {
            if (selectedRow != index) {
                selectedRow = index;
                // Keep the selected row visible within the scrolling area
                scrollToRow(selectedRow);
            }
        } else {
            selectedRow = -1;
        }
        onSelectionChanged(lastRow, selectedRow);
    }

    /*
     * Returns the current row number
     */
    public final int getSelectedRow() {
        return selectedRow;
    }

    /*
     * Create a cell for the given column type
     */
    private Object createCell(int align) {
        // Create the cell
        Object result = null;
        // Switch on the alignment var
        switch (align) {
            // Buttons and sprites are added as children so layoutCells can position, show and hide
            // them. Text cells are bare StringBuffers. Any other align value leaves a null cell in
            // the row.
            case 1:
                // Do we need a button?
                result = new Button();
                ((Button) result).setModal(false);
                // Attach it
                addChild((Button) result);
                break;

            case 3:
                result = new Sprite();
                addChild((Sprite) result);
                break;

            case 0:
                result = new StringBuffer();
                break;

            default:
                break;
        }
        // return the result
        return result;
    }

    /*
     * Remove cell
     */
    private void removeCell(Row theRow, int column) {
        // Get it
        Object cell = theRow.cells.elementAt(column);
        // Remove it
        theRow.cells.removeElementAt(column);
        // Switch on its type
        switch (getColumnAlign(column)) {
            case 0:
                // Unlike the button and widget, this is
                // really not hooked as a child!
                break;

            // The cell type is read from getColumnAlign after the cell leaves the row, so the
            // column must still be listed. Callers therefore have to remove cells before removing
            // the column.
            case 1:
                removeChild((Button) cell);
                break;

            case 3:
                removeChild((Sprite) cell);
                break;

            default:
                break;
        }
    }

    /*
     * Remove row from the list box
     */
    private void removeRow(int index) {
        // Cells go from last to first, so each index still matches its column while the row
        // shrinks.
        int currentColumnCount = getColumnCount();
        Row theRow = getRow(index);
        // Remove each cell, detaching child controls
        for (int i = currentColumnCount - 1; i >= 0; i--) {
            removeCell(theRow, i);
        }
        // Remove the row
        rows.removeElementAt(index);
        // check on current row
        if (selectedRow == index) {
            // The selection is cleared only when the removed row was the selected one.
            selectedRow = -1;
        }
    }

    /*
     * Row pointer
     */
    private Row getRow(int rowIndex) {
        // Return the row pointer
        return ((Row) rows.elementAt(rowIndex));
    }

    /*
     * Remove column and all its data one by one from each row
     */
    private void removeColumn(int columnIndex) {
        // Removing the only remaining column drops every row with it.
        int currentColumnCount = getColumnCount();
        // Pull the column data if needed
        Column theColumn = (Column) columns.elementAt(columnIndex);
        // If this is the last column, just clear everything
        if (1 == currentColumnCount) {
            removeAllRows();
        } else {
            int currentRowCount = getRowCount();
            // Loop to clear out the single cell from each row
            for (int i = columnIndex; i < currentRowCount; i++) {
                // Remove the cell from this row
                removeCell(getRow(i), columnIndex);
            }
        }
        // Detach the header
        removeChild(theColumn.header);
        // And the column pointer
        columns.removeElementAt(columnIndex);
    }


// Helpers
    /*
     * Layout the columns
     */
    private void relayoutColumns() {
        // Columns with a widthStyle take their looked-up size, and the auto columns ("None") share
        // what is left of the layout width. Example: layout width 100, no reserved columns and
        // three auto columns give colAutoSize 33. The first two get 33 each and the last gets the
        // remaining 34. Spare space comes from the layout width, which already excludes a visible
        // right-side scroll bar. The first left edge, however, is the list's own left edge.
        int numcols = getColumnCount();
        // relayout the columns
        int autoCols = 0;
        int spareSpace = 0;
        int colAutoSize = 0;
        int reservedSpace = 0;
        Rect layout = new Rect();
        ;
        // If there exists any columns
        if (numcols > 0) {
            // Reserved widths are totalled first so the auto columns can split only what remains.
            for (int i = 0; i < numcols; i++) {
                // If it is not an automatic resizing column
                if (!((Column) columns.elementAt(i)).widthStyle.equals("None")) {
                    // Count the reserved space
                    reservedSpace += lookupSize(
                            ((Column) columns.elementAt(i)).widthStyle);
                } else {
                    // Count this column toward auto resizing
                    autoCols++;
                }
            }

            // Bounds of the list box
            Rect listBounds = getBoundsRect().copy();
            // Top of the separator is at parents top
            layout.setTop(listBounds.getTop());
            // Set the bottom by the separator height
            layout.setBottom(layout.getTop() + getSeparatorHeight());

            // If we have at least one auto-sizing column
            if (autoCols > 0) {
                // Get the spare space total
                spareSpace = getLayoutBounds().copy().getWidth()
                        - reservedSpace;
                // Add the spare space equally between all the auto-cols
                colAutoSize = spareSpace / autoCols;
            }

            // Lay out each column header, given size constraints
            for (int i = 0; i < numcols; i++) {
                // Fix the left vertex based on previous
                if (0 == i) {
                    // First col is at list box x-pos
                    layout.setLeft(listBounds.getLeft());
                } else {
                    // Anchor off previous right bound as new left bounds
                    layout.setLeft(
                            ((Column) columns.elementAt(i - 1)).header.getBoundsRect().getRight());
                }

                // Layout right bounds
                // If a reserved column
                if (!((Column) columns.elementAt(i)).widthStyle.equals("None")) {
                    // Set it to reserved amount
                    layout.setRight(layout.getLeft() +
                            lookupSize(
                            ((Column) columns.elementAt(i)).widthStyle));
                } else {
                    // The last column takes the remaining space
                    if (i == numcols - 1) {
                        // The last auto column absorbs the remainder of the integer division. A
                        // reserved last column still uses its own size.
                        layout.setRight(layout.getLeft() + spareSpace);
                    } else {
                        // Allocate equal space for auto-sized columns
                        layout.setRight(layout.getLeft() + colAutoSize);
                        // Take off the equal space
                        spareSpace = spareSpace - colAutoSize;
                    }
                }

                // Move the column header by layout code
                ((Column) columns.elementAt(i)).header.setBoundsRect(layout.copy());

                // Hide the headers if the header has no height
                ((Column) columns.elementAt(i)).header.setVisible(getSeparatorHeight() > 0);
            }

            // Manage and reposition the columns
            layoutCells();

        } // if it has columns
    }

    /*
     * Update the range of the vertical scroll bar
     */
    private void updateScroll() {
        // The range is the number of scroll steps (item heights) needed to reach the bottom.
        // Example: rows totalling 250 px, a 200 px view and 30 px steps give an overflow of 50.
        // That is 50 / 30 = 1 with 20 left over, so the range is 0..2. Nothing scrolls when the
        // step or the total height is 0.
        int scrollPixels = getItemHeight();
        int totalHeight = 0;
        int numRows = rows.size();
        // This stays true, meaning the bar gets hidden, unless an overflow was found below.
        boolean useScrollBar = true;
        // Spacing below each row: a spacingHeight size wins over the height of the spacingStyle
        // texture, and 0 is used when both are "None".
        int couponHeight = 0;

        // get the spacing height
        if (!spacingHeight.equals("None")) {
                couponHeight = lookupSize(spacingHeight);
        } else if (!spacingStyle.equals("None")) {
                couponHeight = lookupTexture(spacingStyle).getWidth();
        }

        // count the total height of each rows
        for (int i = 0; i < numRows; i++) {
            // Each row counts its own height style plus the spacing.
            totalHeight += lookupSize(getRow(i).heightStyle) + couponHeight;
        }

        if (scrollPixels > 0 && totalHeight > 0) {
            // If there is overflow we clip!
            Rect availableView = getLayoutBounds();
            if (totalHeight > availableView.getHeight()) {
                // Number of scroll steps needed for the overflow
                int clipPads = (totalHeight - availableView.getHeight()) / scrollPixels;
                // Extra lines left
                if (((totalHeight - availableView.getHeight()) % scrollPixels) > 0) {
                    // If in remainder then we go up one set of lines
                    clipPads++;
                }
                // We now have both sizable rows and the available view rect
                Rect listBounds = getBoundsRect();
                // Size and place the scroll bar
                scrollBar.setRange(0, clipPads);
                // The bar runs down the right edge below the header. relayoutColumns then narrows
                // the columns by the bar's width.
                scrollBar.setBounds(listBounds.getRight() - scrollBar.getTotalLength(),
                        listBounds.getTop() + getSeparatorHeight(),
                        scrollBar.getTotalLength(),
                        listBounds.getHeight() - getSeparatorHeight());
                scrollBar.setVisible(true);
                relayoutColumns();
                // Scroll bar is in use
                useScrollBar = false;
            }
        }

        // No overflow: reset and hide the scroll bar
        if (useScrollBar) {
            // Force onto scroll of 0 height
            scrollBar.setRange(0, 0);
            scrollBar.hide();
            // Hiding the bar gives its width back to the columns in this relayout.
            relayoutColumns();
        }
    }

    /*
     * Update the different scroll bar images used for the different states
     */
    private void updateScrollImages() {
        // The actual name of the images
        String startArrowImage;
        String endArrowImage;
        String sliderImage2;
        // Focused and unfocused states use different skins
        if (isFocused()) {
            // Only the bar's normal images are set. Focus decides which stored set of names is
            // used.
            startArrowImage = arrowUpFocused;
            endArrowImage = arrowDownFocused;
            sliderImage2 = sliderImageFocused;
        } else {
            startArrowImage = arrowUp;
            endArrowImage = arrowDown;
            sliderImage2 = sliderImage;
        }

        scrollBar.setStartArrowNormalImage(startArrowImage);
        scrollBar.setEndArrowNormalImage(endArrowImage);
        scrollBar.setSliderNormalImage(sliderImage2);
    }

    /*
     * Height of the column header
     */
    private int getSeparatorHeight() {
        // Store results
        int result = 0;
        // Results
        if (getHeaderStyle() != "None") {
            // This is the header height. It is 0 when headerStyle is "None", which hides the
            // headers and removes the header offset from the layout.
            result = lookupSize(getHeaderStyle());
        }
        // Send back the result
        return result;
    }

    /*
     * Pixel offset of the current scroll position
     */
    private int getScrollPixels() {
        // Where we are scrolling too
        int scrollPixels = 0;
        // The scroll position in pixels is the scroll value times one step. Example: value 3 with
        // 20 px steps gives 60.
        scrollPixels = scrollBar.getValue() * getItemHeight();
        return scrollPixels;
    }

    /*
     * Height of one scroll step
     */
    protected final int getItemHeight() {
        // get the spacing height
        int couponHeight = 0;
        // Same spacing rule as updateScroll.
        if (!spacingHeight.equals("None")) {
                couponHeight = lookupSize(spacingHeight);
        } else if (!spacingStyle.equals("None")) {
                couponHeight = lookupTexture(spacingStyle).getWidth();
        }

        // Row height from the skin
        int rowheight = lookupSize(rowHeightStyle);
        // Include the spacing when the default item style is used
        if (rowHeightStyle.equals(itemStyle)) {
            // Then correct by couponHeight
            rowheight = rowheight + couponHeight;
        }
        // The step includes spacing only while rowHeightStyle still equals the default item style.
        // Example: a 20 px item style with 2 px spacing gives 22 px steps.
        return rowheight;
    }

    /*
     * Layout the cells
     */
    public final void layoutCells() {
        // cache values aprior to inner loop
        int numcols = getColumnCount();
        // Only buttons and sprites are positioned here; onPaint draws the text cells. Child cells
        // of rows that miss the layout rect are hidden, so scrolled-out children are not shown.
        int numrows = getRowCount();
        Object cell;
        Row row = null;
        // where we begin from the current scroll
        int startAtRow = 0;
        Rect cellRect = new Rect();
        Rect rowRect = new Rect();
        Rect layout = new Rect();
        Rect columnBounds = new Rect();
        Rect colRect = null;
        Rect colLayout = new Rect();
        Button button = null;
        Sprite widget = null;
        // Same spacing rule as updateScroll.
        int couponHeight = 0;

        // Sync based on the scroll of the grid
        startAtRow = getScrollPixels();

        // Pull the total layout bounds from the current position
        layout = getLayoutBounds().copy();

        // Running top of the current row
        int totalHeight = layout.getTop();

        // get the spacing height
        if (!spacingHeight.equals("None")) {
                couponHeight = lookupSize(spacingHeight);
        } else if (!spacingStyle.equals("None")) {
                couponHeight = lookupTexture(spacingStyle).getWidth();
        }

        // Layout
        for (int i = 0; i < numrows; i++) {
            int cellHeight = 0;
            // A row's top is the sum of the earlier rows' heights and spacing, shifted up by the
            // scroll offset in pixels.
            cellHeight = lookupSize(getRow(i).heightStyle);

            // First layout each row one-by-one (function will take over the height)
            rowRect.set(layout.getLeft(), totalHeight - startAtRow,
                    layout.getRight(), totalHeight + cellHeight - startAtRow);

            // If it is in bounds
            if (layout.intersects(rowRect)) {

                // Set the rect
                for (int j = 0; j < numcols; j++) {
                    // Set the cell for later
                    cell = null;

                    // The column header defines the horizontal extent
                    colRect = ((Column) columns.elementAt(j)).header.getBoundsRect();

                    // Set the bounds of the cell to that of the
                    // same row and the identical horizontal position
                    cellRect.setTop(rowRect.getTop());
                    cellRect.setBottom(rowRect.getBottom());
                    cellRect.setLeft(colRect.getLeft());
                    // The last column's cell stretches to the layout's right edge instead of its
                    // header's right edge.
                    cellRect.setRight((j == (numcols - 1)) ? rowRect.getRight()
                            : colRect.getRight());

                    button = null;
                    widget = null;

                    if (1 == getColumnAlign(j)) {
                        button = getTextCell(i, j);
                        // For string columns we do not mess with the layout
                    } else if (3 == getColumnAlign(j)) {
                        widget = getWidgetCell(i, j);
                    }

                    // Position and show child cells
                    if (null != button) {
                        // Move the widget such as it lines up perfectly in the text zone
                        button.setBoundsRect(cellRect);

                        button.show();
                    } else if (null != widget) {
                        widget.setBoundsRect(cellRect);
                        widget.show();
                    }
                }
            }// if clipped render
            else {
                // else this row is clipped, so hide its child cells
                for (int j = 0; j < numcols; j++) {
                    // Set the cell for later
                    cell = null;
                    button = null;
                    widget = null;
                    if (1 == getColumnAlign(j)) {
                        button = getTextCell(i, j);
                    } else if (3 == getColumnAlign(j)) {
                        widget = getWidgetCell(i, j);
                    }
                    if (null != button) {
                        // Hide the button
		            button.hide();
                    } else if (null != widget) {
                        widget.hide();
                    }
                }
            }
            // Jump vertical so the cellHeight
            totalHeight += cellHeight + couponHeight;
        }
    }

    /*
     * Set per-item styles
     */
    public final void setItemStyle(String styleWidth) {
        // Rows still holding the old default style follow the new one, while rows given their own
        // style by setRowHeightStyle keep it. rowHeightStyle must be tested before itemStyle is
        // reassigned.
        String oldStyle = itemStyle;
        // Follow the default style if the row height still uses it
        if (rowHeightStyle.equals(itemStyle)) {
            rowHeightStyle = styleWidth;
        }
        // Set the default style
        itemStyle = styleWidth;
        // Get count of elements
        int numrows = getRowCount();
        // set heights per scan
        for (int i = 0; i < numrows; i++) {
            // This compares by reference, so only rows holding the exact old default String
            // instance are changed.
            if (getRow(i).heightStyle == oldStyle) {
                getRow(i).heightStyle = styleWidth;
            }
        }
        // update the scroller now that row heights have changed
        updateScroll();
        // now we can relayout
        layoutCells();
    }

    /*
     * Set the fixed row height style
     */
    public final void setRowHeightStyle(int row, String style) {
        // set individual row height style
        getRow(row).heightStyle = style;
    }

    /*
     * Set the header font
     */
    public final void setCellFont(String fontStyle) {
        // This font is applied to the column headers. Cell text is drawn with the caption font.
        cellFont = fontStyle;
        // Get count of elements
        int numcols = getColumnCount();
        // set headers
        for (int i = 0; i < numcols; i++) {
            ((Column) columns.elementAt(i)).header.setFontName(cellFont);
        }
    }

    /*
     * Set the header height style
     */
    public final void setHeaderStyle(String widthStyle) {
        // Set the default style
        headerStyle = widthStyle;
        // Update the list and call the layout
        relayoutColumns();
    }

    /*
     * The height of the header
     */
    public final String getHeaderStyle() {
        // Token
        return headerStyle;
    }

    /*
     * Border Color
     */
    public final void setBorder(Color col) {
        // Set the border
        border = col;
    }

    /*
     * Return the border
     */
    public final Color getBorder() {
        // Return the border color
        return border;
    }

    /*
     * Global default row background color for list box
     */
    public final void setBackground(Color col) {
        // Set the row background
        background = col;
        // Get count of elements
        int numRows = getRowCount();
        // Set all items to the new background value
        for (int i = numRows - 1; i >= 0; i--) {
            // This also overwrites per-row colors, and afterwards every row shares this one Color
            // object.
            getRow(i).background = background;
        }
    }

    /*
     * Background color
     */
    public final Color getRowBackground(int row) {
        return getRow(row).background;
    }

    /*
     * Set all headers to some value
     */
    public final void setItemBackground(Color col) {
        // Set background global header color
        itemBackground = col;
        // Get count of elements
        int numcols = getColumnCount();
        // set 'em all!
        for (int i = 0; i < numcols; i++) {
            ((Column) columns.elementAt(i)).header.setForeColor(itemBackground);
        }
    }

    /*
     * Local text align
     */
    public final void setTextAlign(int alignStyle) {
        // Horizontal text alignment
        textAlign = alignStyle;
        // Get count of elements
        int numcols = getColumnCount();
        // Align the elements
        for (int i = 0; i < numcols; i++) {
            ((Column) columns.elementAt(i)).header.setTextAlign(textAlign);
        }
    }

    /*
     * Font used for the cell text
     */
    public final void setCaption(String captionStyle) {
        // Set the caption for the control
        caption = captionStyle;
    }

    /*
     * Selected row texture
     */
    public final void setSelectionBack(String r) {
        // Sanity
        if (r == selectionBack) {
            // The same String reference means the current skin stays in place and nothing is
            // released.
            return;
        }
        // Releasing the skin and assigning the new
        Game.getScreenManager().releaseSkin(selectionBack);
        // Reassign
        selectionBack = r;
    }

    /*
     * Row spacing
     */
    public final void setSpacingStyle(String r) {
        // Sanity
        if (r == spacingStyle) {
            return;
        }
        // Releasing the skin and assigning the new
        Game.getScreenManager().releaseSkin(spacingStyle);
        // Reassign
        spacingStyle = r;
    }

    /*
     * Hide gridlines (synonym for set grid hidden true)
     */
    public final void hideGrid() {
        // Grid hide value
        setGridHidden(true);
    }

    /*
     * Whether or not to hide the grid lines
     */
    public final void setGridHidden(boolean gridHidden) {
        if (gridHidden) {
            // Flag bits used by this class: 32 grid hidden, 64 selectable, 128 highlight enabled,
            // 256 highlight active, 512 custom paint. They must stay distinct from one another.
            flags.set(32, true);
        } else {
            flags.clear(32);
        }
    }

    /*
     * Grid lines hidden?
     */
    public final boolean isGridHidden() {
        return flags.isSet(32);
    }

    /*
     * Allows the user to select rows or always scrolling by
     */
    public final void setSelectable(boolean selectable) {
        // Turning selection off drops the current selection without calling onSelectionChanged.
        if (selectable) {
            flags.set(64, true);
        } else {
            // Clear the 'current' row selected as well
            selectedRow = -1;
            flags.clear(64);
        }
    }

    /*
     * Selectable?
     */
    public final boolean isSelectable() {
        return flags.isSet(64);
    }

    /*
     * Turn on and off highlighting in cell or the row
     */
    public final void setHighlightEnabled(boolean highlight) {
        // Set highlight def flag
        if (highlight) {
            flags.set(128, true);
        } else {
            flags.clear(128);
        }
    }

    /*
     * Force the highlight active (synonym)
     */
    public final void activateHighlight() {
        // Set highlighting
        setHighlightActive(true);
    }

    /*
     * Hard sets either highlight on or off, so the selected row is highlighted even without
     * focus
     */
    public final void setHighlightActive(boolean active) {
        // internally highlight
        if (active) {
            flags.set(256, true);
        } else {
            flags.clear(256);
        }
    }

    /*
     * Highlighting enabled
     */
    public final boolean isHighlightEnabled() {
        // Set highlight def flag
        return flags.isSet(128);
    }

    /*
     * Returns true if the selected row is highlighted regardless of focus
     */
    public final boolean isHighlightActive() {
        // internally highlight
        return flags.isSet(256);
    }

    /*
     * If true, we do not paint the base cell with a value, so that in custom paint we may do it
     * the work
     */
    public final void setCustomPaint(boolean customPaint) {
        // Decide if we are letting the user paint values
        if (customPaint) {
            // While this is set, onPaint calls paintCell for every visible cell and draws no cell
            // text, row colors or alternate fill itself. The selection background is still drawn
            // before paintCell runs.
            flags.set(512, true);
        } else {
            flags.clear(512);
        }
    }

    /*
     * If a value has been set to this then it will be drawn each frame if there are no items in
     * the list
     */
    public final void setEmptyText(String text) {
        // Set the text
        emptyText = text;
    }

    /*
     * Actively custom painting?
     */
    private boolean isCustomPaint() {
        // Return flag
        return flags.isSet(512);
    }

    /*
     * Remaining space (totally underlying area)
     */
    public final Rect getLayoutBounds() {
        // Layout rect
        Rect layoutRect = getBoundsRect().copy();

        // Leave room for the header
        if (getColumnCount() > 0) {
            // Header space is reserved only when columns exist.
            layoutRect.setTop(layoutRect.getTop() + getSeparatorHeight());
        }

        // If the scrollbar is drawn, then we shrink the layout accordingly
        if (scrollBar.isVisible() && 0 == scrollMode) {
            // Only scroll mode 0 narrows the width. Example: a visible 12 px bar on a 200 px wide
            // list leaves 188 px for the cells.
            layoutRect.setRight(layoutRect.getRight() - scrollBar.getBoundsRect().getWidth());
        } else if (1 == scrollMode) {
            layoutRect.inset(0, (scrollBar.getPreferredSize().getTop() / 2) + 1);
        }

        // Assigned layout
        return layoutRect;
    }

    /*
     * Called after base class to render text
     */
    protected final void onPaint(TextPainter p) {
        // Call base class
        super.onPaint(p);
        // Paint order: the border fill, then a clip to the cell area, the empty text, and per row
        // the spacing strip, the selection background and the cell text. Last, the clip widens to
        // the full bounds for the header dividers, which lie outside the cell area.
        int numCols = getColumnCount();
        // Paint values conventional to ListBox
        Rect cellRect = new Rect();
        Rect rowRect = new Rect();
        Rect colRect = new Rect();
        Rect columnBounds = new Rect();
        Rect colLayout = new Rect();
        Rect coupon = new Rect();
        int couponHeight = 0;
        int startAtRow = 0;
        // startAtRow holds the scroll offset in pixels, not a row index.
        startAtRow = getScrollPixels();
        Row row = null;
        Object cell = null;
        int numRows = getRowCount();
        Rect layout = getLayoutBounds().copy();
        if(!isGridHidden()){
        p.drawGradient(layout, getBorder(), getBorder());
        }
        // Clip to the layout area
        p.setClipRect(layout);
        // Set the cell text font
        p.setFont(caption);	

        // If there is no  data, render empty text
        if (numRows == 0 && 0 != emptyText.length()) {
            // Render this event
            p.setColor(background);
            // The empty text is drawn in the row background color.
            p.drawTextBox(emptyText, layout, 36);
        }

        // First rect starts at the top of the layout
        int totalHeight = layout.getTop();

        // get the spacing height
        if (!spacingHeight.equals("None")) {
                // Same spacing rule as updateScroll.
                couponHeight = lookupSize(spacingHeight);
        } else if (!spacingStyle.equals("None")) {
                couponHeight = lookupTexture(spacingStyle).getWidth();
        }

        // Layout
        for (int i = 0; i < numRows; i++) {
            // A row is painted only when its top or its bottom lies strictly between the layout's
            // top and bottom. Skipped rows still advance totalHeight.
            int cellHeight = 0;
            cellHeight = lookupSize(getRow(i).heightStyle);
            // First layout each row one-by-one (function will take over the height)
            rowRect.set(layout.getLeft(), totalHeight - startAtRow,
                    layout.getRight(), totalHeight + cellHeight - startAtRow);

            // If it is in bounds (vertically)
            if ((rowRect.getTop() > layout.getTop()
                    && rowRect.getTop() < layout.getBottom()) || (rowRect.getBottom() > layout.getTop() && rowRect.getBottom() < layout.getBottom())) {

                if (couponHeight > 0) {
                        // The spacing strip sits directly under the row. It uses the separator
                        // color when spacingStyle is "None" and the spacing texture otherwise.
                        coupon.set(layout.getLeft(), totalHeight + cellHeight - startAtRow,
                                layout.getRight(),
                                totalHeight + cellHeight - startAtRow + couponHeight);
                        if (spacingStyle.equals("None")) {
                                p.drawGradient(coupon, separator, separator);
                        } else {
                                p.drawTextureAligned(coupon.getTopLeft(), spacingStyle, 9);
                        }
                }

                // Render highlight rect first if the user is on this item
                if (i == selectedRow && isHighlightEnabled()
                        && (isHighlightActive() || isFocused())) {

                    // The selection background goes down before any cell text so the text stays on
                    // top. It needs highlighting enabled, plus either forced highlight or focus.
                    if (!selectionBack.equals("None")) {
                        // Draw the selection texture
                        p.drawTextureAt(rowRect.getTopLeft(), selectionBack);
                    } else {
                        // Basic solid block
                        p.drawGradient(rowRect,
                                Game.getScreenManager().getColor("SelectionBack"),Game.getScreenManager().getColor("SelectionBack"));
                    }
                }

                // Set the rect
                for (int j = 0; j < numCols; j++) {
                    // Set the cell for later
                    cell = null;

                    // The column header defines the horizontal extent
                    colRect = ((Column) columns.elementAt(j)).header.getBoundsRect();

                    // Set the bounds of the cell to that of the
                    // same row and the identical horizontal position
                    cellRect.setTop(rowRect.getTop());
                    // cellRect is rebuilt for every column, so the 1-pixel trim further down never
                    // accumulates.
                    cellRect.setBottom(rowRect.getBottom());
                    cellRect.setLeft(colRect.getLeft());
                    cellRect.setRight((j == (numCols - 1)) ? rowRect.getRight()
                            : colRect.getRight());

                    // Don't paint base because subclass will do that
                    if (isCustomPaint()) {
                        // Allow subclass to custom render the selection values
                        paintCell(p, i, j, rowRect, cellRect);

                    } else {
                        // Selected row uses the selection text color
                        if (i == selectedRow && isHighlightEnabled() && (isHighlightActive() || isFocused())) {
                            // The selected row uses the SelectionText color. Only unselected even
                            // rows get the alternate fill, and only while the grid is shown.
                            p.setColor(Game.getScreenManager().getColor("SelectionText"));
                        }
                        else {
                            if (i % 2 == 0 && !isGridHidden()) {
                                // Alternating row colors
                                p.drawGradient(cellRect, new Color(0x01),new Color(0x01));
                            }

                            // Base color
                            p.setColor(getRowBackground(i));
                        }

                        // Simple trim by 1 pixel to match header style
                        cellRect.setRight(cellRect.getRight() - 1);

                        // Draw text cells
                        if (0 == getColumnAlign(j)) {
                                // Only text cells are drawn here; buttons and sprites are children
                                // placed by layoutCells. The third argument is the column's stored
                                // text alignment.
                                p.drawTextBox(getCellText(i, j), cellRect,
                                        getColumnWidth(j));
                        }

                    } // Draw base fill
                }
            }

            // Jump vertical
            totalHeight += cellHeight + couponHeight;
        }

        // Make sure we draw with the extents of this object
        p.setClipRect(getBoundsRect());
        // After that we want to draw the header and line data
        if (!isGridHidden()) {
            // Dividers are drawn only for columns without a title image. Each gets a vertical line
            // at its right edge, except the last column, and a line under its header. The last
            // header line runs to the list's right edge, across the scroll bar area.
            Rect boundsRect = getBoundsRect();
            // Draw header
            for (int i = 0; i < numCols; i++) {

                // Get our column's clip bounds
                Rect bounds = hitTest(i);
                // Draw vertical divider, unless it is at the right most space
                if (i != numCols - 1) {
                    // Only for columns without a title image
                    if (getColumnTitle(i).equals("None")) {
                        // Draw vertical line
                        p.fillRect(bounds.getRight(), bounds.getTop(),
                                bounds.getRight(), bounds.getBottom(), separator);
                    }
                }

                // If no title
                if (getColumnTitle(i).equals("None")) {
                    // Draw horizontal divider at bottom of header
                    p.fillRect(bounds.getLeft(), bounds.getBottom(),
                            ((numCols - 1) == i) ? boundsRect.getRight()
                            : bounds.getRight(), bounds.getBottom(),
                            separator);
                }
            }

        }

    } // block



    /*
     * Allows the subclass to paint this specific cell when custom painting is on
     */
    protected void paintCell(TextPainter p, int row, int column, Rect row2,
            Rect cell) {
    }

    /*
     * Either force horizontal or vertical scrolling
     */
    public final void setScrollMode(int setting) {
        // Just set the flag for this list box
        scrollMode = setting;
        // Reposition
        invalidate();
    }

    /*
     * Scroll to this row
     */
    public final void scrollToRow(int row) {
        // Sanity check
        int cellCount = getRowCount();
        // This uses the same math as layoutCells: a row's top is the layout top plus the heights
        // and spacing of earlier rows, minus the scroll offset.
        Row item = null;
        int cellHeight = 0;
        Rect rowRect = new Rect();
        int couponHeight = 0;
        // updateScroll runs first so the bar's visibility and range match the current rows before
        // deciding whether to scroll.
        updateScroll();
        // Row in range
        if (row >= 0 && row < cellCount) {
            // Only scroll when there are columns and a visible scroll bar
            if (getColumnCount() > 0 && scrollBar.isVisible()) {
                // Measure our distance based on a current pixel count
                int startAtRow = getScrollPixels();
                int delta = 0;

                // Name the totalHeight and init
                int totalHeight = delta;

                // Shortcut
                Rect layout = getLayoutBounds().copy();

                // First rect starts at the top of the layout
                totalHeight = layout.getTop();

                // get the spacing height
                if (!spacingHeight.equals("None")) {
                        couponHeight = lookupSize(spacingHeight);
                } else if (!spacingStyle.equals("None")) {
                        couponHeight = lookupTexture(spacingStyle).getWidth();
                }

                // Sum the heights of the rows above
                for (int i = 0; i < row; i++) {
                    // Data for cell height
                    int cellHeight2 = lookupSize(getRow(i).heightStyle);
                    // Add in head height
                    totalHeight += cellHeight2;
                    // Add the coupon height
                    totalHeight += couponHeight;
                }

                // If up above the param then we scroll up
                if (totalHeight - startAtRow < layout.getTop()) {
                    // delta is the row's distance below the layout top when unscrolled. Integer
                    // division rounds down, so the row top lands at or below the layout top.
                    // Example: delta 70 with 20 px steps gives 3 steps, or 60 px, leaving the row
                    // top 10 px inside.
                    delta = totalHeight - layout.getTop();
                    // Correct for the difference
                    int steps = delta / getItemHeight();
                    // Counts the remainder
                    if ((steps * getItemHeight()) > delta) {
                        steps++;
                    }

                    // Scroll
                    scrollBar.hitTest(steps);

                }//if row is above vis
                // Bottom bounds check
                cellHeight = lookupSize(getRow(row).heightStyle);
                // Add in head height
                totalHeight += cellHeight;
                // Here is the lower bounds case
                if ((totalHeight - (scrollBar.getValue() * getItemHeight())) > layout.getBottom()) {
                    // Here delta is how far the row bottom sits under the layout bottom when
                    // unscrolled, and rounding up brings it fully into view. Example: delta 30
                    // with 20 px steps gives 2 steps, or 40 px, leaving the bottom 10 px inside.
                    // The test above reads the scroll value again, after any upward scroll.
                    delta = totalHeight - layout.getBottom();
                    // Correct for the difference
                    int steps = delta / getItemHeight();
                    // Counts the remainder
                    if ((steps * getItemHeight()) < delta) {
                        steps++;
                    }

                    // Scroll
                    scrollBar.hitTest(steps);

                }// if row is below vis
            }//scrollbar.isvisible
        }//row in range?
    }

    /*
     * Ease to use helper
     */
    public final void setScrollBarImages(String sliderImage2,
            String sliderImagePressed, String horizontalNormalArrow,
            String horizontalPressedArrow) {
        // Directly relay this information
        sliderImage = sliderImage2;
        // The pressed slider image becomes the focused one. The arrow names only go to
        // setSliderImages and are not stored, so updateScrollImages below reapplies the stored
        // arrow names.
        sliderImageFocused = sliderImagePressed;
        // Pass the images on to the scroll bar
        scrollBar.setSliderImages(sliderImage,
                sliderImagePressed, horizontalNormalArrow,
                horizontalPressedArrow);

        // Redraw
        invalidate();

        updateScrollImages();

    }

    /*
     * Raw event passing
     */
    protected final void dispatchToChildren(ViewEvent event) {
        // Call base
        super.dispatchToChildren(event);
        // After the children have handled an event of type 3, the cells are laid out again.
        if (3 == event.getType()) {
            // Relayout
            layoutCells();
        }
    }

    /*
     * Override enable change
     */
    protected final void onEnableChange() {
        // super class
        super.onEnableChange();
        // Enable scroll bar
        scrollBar.setEnabled(isEnabled());
    }

    /*
     * Override focus definition
     */
    protected final void onFocus() {
        // Call base class
        super.onFocus();
        // Update scroll
        updateScrollImages();
    }

    /*
     * Override blur definition
     */
    protected final void onBlur() {
        // Call base class
        super.onBlur();
        // Update scroll
        updateScrollImages();
    }

    /*
     * Special event dispatched here
     */
    protected final void onEvent(int command, boolean[] handled) {
        // Only unhandled events on a non-empty list
        if (!handled[0] && getRowCount() != 0) {
            // Execute selectable event override
            if (isSelectable()) {
                // Move the selection or activate the selected row
                switch (command) {
                    // handled is a one-element out-parameter, and the base class still runs
                    // afterwards and sees it. Moving up wraps: from row 0 to the last row. Adding
                    // the row count keeps the operand non-negative, since Java's % takes the
                    // dividend's sign. Example: with no selection (-1) and 5 rows, (-1 - 1 + 5) %
                    // 5 = 3.
                    case 63:
                        // Set the selected row
                        setSelectedRow((selectedRow - 1 + getRowCount())
                                % getRowCount());
                        // Set handled to true
                        handled[0] = true;
                        break;

                    // Moving down wraps from the last row to 0. With no selection, (-1 + 1 + 5) %
                    // 5 = 0 selects the first row.
                    case 64:
                        // Set the selected row
                        setSelectedRow((selectedRow + 1 + getRowCount())
                                % getRowCount());
                        // Set handled to true
                        handled[0] = true;
                        break;

                    // Activation goes to the first button column of the selected row. If there is
                    // none, the list's own getPadding() is used, provided its index is not -1.
                    case 73:
                        int row = getSelectedRow();
                        int numcols = getColumnCount();
                        // Check to make sure that the row is in
                        if (row != -1) {
                            // Kick through the columns
                            for (int i = 0; i < numcols && !handled[0]; i++) {
                                // If this column is button zone
                                if (getColumnAlign(i) == 1) {
                                    addChild(getTextCell(row, i).getPadding());
                                    handled[0] = true;
                                }
                            }
                        }
                        // Resolve to padding
                        if (!handled[0]
                                && -1 != getPadding().getIndex()) {
                            addChild(getPadding());
                            handled[0] = true;
                        }
                        break;

                    default:
                        break;
                }
            } // Base class event execution code
            else {
                // Notice that the current row is not involved in non-selectable mode
                switch (command) {
                    case 63:
                        // Without selection these keys scroll by one step and leave selectedRow
                        // alone.
                        scrollBar.hitTest(scrollBar.getValue() - 1);
                        // Set handled to true
                        handled[0] = true;
                        break;

                    case 64:
                        scrollBar.hitTest(scrollBar.getValue() + 1);
                        // Set handled to true
                        handled[0] = true;
                        break;

                    default:
                        break;
                }
            }
            // Did an event occur
            if (handled[0]) {
                // Relayout after the change
                layoutCells();
            }
        }
        // Fall back to body event executor
        super.onEvent(command, handled);
    }

    /*
     * Override base class invalidate
     */
    protected final void onInvalidate() {
        // Update all data from base
        super.onInvalidate();
        // Update the scroll range
        updateScroll();
        // Relayout the columns
        relayoutColumns();
    }

    /*
     * Override definition
     */
    protected void onSelectionChanged(int index, int row) {
    }
} // ListBox
