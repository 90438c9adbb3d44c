/*
 * Draws a scrolling list of text rows above a title bar at the bottom of the canvas, and moves a
 * focus through them in response to key codes. Rows are built on the first paint. paintList then
 * lays them out downward from scrollOffset or, when scrollPending is set, upward ending at
 * selectedIndex. Each layout records lastVisible and lastIndex, which handleKey reads to decide
 * whether a focus move stays in view or must shift the window. Confirm keys pass the focused item
 * to the midlet, and exit keys give the display back to the canvas. A thread started by the
 * constructor sets ready after a short wait and asks for a repaint.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * I am responsible for coordinating the paging of a <code>List</code> and all of the
 * events associated with it.
 */
public class PagedListScreen implements Runnable {
    private int width;
    private int height;
    /**
     * Top of the clipped drawing area; a row reaching above it counts as off screen.
     */
    private int clipTop = 0;
    private int titleHeight = 0;
    private boolean firstPaint = true;
    /**
     * First row drawn by the downward layout.
     */
    private int scrollOffset = 0;
    /**
     * Row placed at the bottom by the upward layout.
     */
    private int selectedIndex = 0;
    /**
     * Highlighted row, used as an index into both rows and items.
     */
    private int focusIndex = 0;
    /**
     * Last row the latest paint counted as on screen.
     */
    private int lastVisible = 0;
    /**
     * First row the latest paint counted as on screen.
     */
    private int lastIndex = 0;
    private int minIndex = 0;
    private ObjectList rows = new ObjectList();
    /**
     * Summed pixel height of all rows, computed on the first paint.
     */
    private int totalHeight;
    private QA midlet;
    private String[] items;
    private String rightText = "";
    private String titleText = "";
    private Image[] icons;
    private Font font;
    private boolean centered;
    /**
     * Selects the upward layout in paintList.
     */
    private boolean scrollPending = false;
    private boolean titleHighlight = false;
    private boolean footerHighlight = false;
    private boolean hasRightText = false;
    private LookupSource source = null;
    private Canvas canvas;
    private boolean ready = false;
    private Object lock = new Object();

    /**
     * When icons is not null, it is read at the same index as items. The ready thread starts right
     * away, so a repaint follows about half a second later.
     */
    public PagedListScreen(QA midlet, LookupSource source, int width, int height,
        String[] items, Image[] icons, Font font,
        boolean centered, Canvas canvasState) {
        this.midlet = midlet;
        this.items = items;
        this.icons = icons;
        this.centered = centered;
        this.source = source;
        canvas = canvasState;
        this.width = width;
        this.height = height;
        titleText = source.getTitle();
        rightText = source.getRightText();
        hasRightText = false;
        // Space reserved at the bottom for the title bar, taken from the back icon's height.
        titleHeight = ImageCache.getInstance().getBackIcon().getHeight();

        if (font == null) {
            this.font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
        } else {
            this.font = font;
        }

        new Thread(this).start();
    }

    protected void paintList(Graphics g) {
        if (firstPaint) {
            for (int i = 0; i < items.length; i++) {
                MenuRow row = null;
                String message = items[i];

                if (icons != null) {
                    // Every row is half the screen wide and uses the same font.
                    row = new MenuRow(message, icons[i], font, width / 2, centered);
                } else {
                    row = new MenuRow(message, null, font, width / 2, centered);
                }

                if (row != null) {
                    rows.add(row);
                    totalHeight = totalHeight +
                        (row.getLineCount() * font.getHeight()); // multiply the number of lines by the height of the font
                }
            }

            firstPaint = false;
        }

        g.setColor(0xDCDCDC);
        // Example: height 320, titleHeight 20 and totalHeight 100 put the top of the background at
        // y = 202.
        g.fillRect(0, height - (titleHeight + totalHeight) + 2, width / 2,
            height - titleHeight);

        int y = 0;
        boolean k = false;

        if (scrollPending) {
            // rows are laid out upwards, ending with the selected one
            y = height - titleHeight;
            // In this mode the selected row is the lowest one and so the last visible.
            lastVisible = selectedIndex;

            for (int i = selectedIndex; i >= 0; i--) {
                MenuRow row = (MenuRow) rows.get(i);
                // y moves up before painting, so each row sits directly above the one painted
                // before it.
                y = y - (row.getLineCount() * font.getHeight());

                if (i == focusIndex) {
                    row.paint(g, y, true);
                } else {
                    row.paint(g, y, false);
                }

                // Finds the first row that reaches clipTop: if a row crosses above it, the row
                // below it is the first visible one; if a row lands exactly on it, that row is.
                // Rows further up are still painted but no longer change lastIndex.
                if (!k && (y < clipTop)) {
                    lastIndex = i + 1;
                    k = true;
                } else if (!k && (y == clipTop)) {
                    lastIndex = i;
                    k = true;
                }

                if (!k) {
                    lastIndex = i;
                }
            }
        } else {
            // Starts where the whole block would begin if it were bottom-aligned above the bar,
            // e.g. 320 - (20 + 100 + 2) = 198.
            y = height - (titleHeight + totalHeight + 2);
            lastIndex = scrollOffset;

            for (int i = scrollOffset; i < rows.size(); i++) {
                MenuRow row = (MenuRow) rows.get(i);

                if (i == focusIndex) {
                    row.paint(g, y, true);
                } else {
                    row.paint(g, y, false);
                }

                y = y + (row.getLineCount() * font.getHeight());

                // The first row whose bottom passes the limit becomes lastVisible.
                if (y > (height - clipTop - titleHeight)) {
                    if (!k) {
                        lastVisible = i;
                        k = true;
                    }
                }

                // After the overflowing row, one more row is painted before the loop stops; it
                // also stops at the end of the list.
                if (k && (((lastVisible + 1) == i) || (i == (rows.size() - 1)))) {
                    break;
                } else {
                    if (!k) {
                        lastVisible = i;
                    }
                }
            }
        }

        // The title is drawn last so that it covers rows running into the bar and sets the clip
        // for later drawing.
        paintTitle(g);
    }

    /**
     * Draws the back icon at the horizontal middle twice, anchored right and then left, with the
     * title text near the left edge and the right text near the right edge. Each text is centered
     * vertically within the icon's height.
     */
    public void paintTitle(Graphics g) {
        g.setColor(0xFFFFFF);

        int y = height - ImageCache.getInstance().getBackIcon().getHeight();

        if (titleText != null) {
            if (ready) {
                g.drawImage(ImageCache.getInstance().getBackIcon(), (width / 2),
                    y, Graphics.TOP | Graphics.RIGHT);
            } else {
                g.drawImage(ImageCache.getInstance().getBackIcon(), (width / 2),
                    y, Graphics.TOP | Graphics.RIGHT);
            }

            if (centered) {
                g.drawString(titleText, 10
                    , y +
                    ((ImageCache.getInstance().getBackIcon().getHeight() -
                (g.getFont().getHeight())) / 2),
                    Graphics.TOP | Graphics.LEFT);
            } else {
                g.drawString(titleText, 10
                    , y +
                    ((ImageCache.getInstance().getBackIcon().getHeight() -
                (g.getFont().getHeight())) / 2),
                    Graphics.TOP | Graphics.LEFT);
            }
        }

        if (rightText != null) {
            if (!hasRightText) {
                g.drawImage(ImageCache.getInstance().getBackIcon(), (width / 2),
                    y, Graphics.TOP | Graphics.LEFT);
            } else {
                g.drawImage(ImageCache.getInstance().getBackIcon(), (width / 2),
                    y, Graphics.TOP | Graphics.LEFT);
            }

            if (centered) {
                g.drawString(rightText, width - 10, y +
                    ((ImageCache.getInstance().getBackIcon().getHeight() -
                    (g.getFont().getHeight())) / 2),
                    Graphics.TOP | Graphics.RIGHT);
            } else {
                g.drawString(rightText, width - 10, y +
                    ((ImageCache.getInstance().getBackIcon().getHeight() -
                    (g.getFont().getHeight())) / 2),
                    Graphics.TOP | Graphics.RIGHT);
            }
        }

        if (titleHighlight) {
            g.setColor(0x000000);
        } else {
            g.setColor(0xFFFFFF);
        }

        if (footerHighlight) {
            g.setColor(0x000000);
        } else {
            g.setColor(0xFFFFFF);
        }

        // The clip stays set on g after this returns, so later drawing is limited to rows below
        // clipTop.
        g.setClip(0, clipTop, width, height - clipTop);
    }

    public void handleKey(int keyCode) {
        // move the focus down
        if ((keyCode == -2) || (keyCode == -31) || (keyCode == -6)) {
            // Inside the window the focus just moves down. At the last visible row it moves one
            // further and switches to the upward layout ending there, e.g. 10 rows with
            // lastVisible 5 turn focus 5 into focus 6 with selectedIndex 6. At the last row it
            // wraps to row 0 in the downward layout.
            if (focusIndex < lastVisible) {
                focusIndex++;
            } else if (focusIndex == lastVisible) {
                if (focusIndex < (rows.size() - 1)) {
                    focusIndex++;
                    selectedIndex = focusIndex;
                    scrollPending = true;
                } else {
                    scrollPending = false;
                    scrollOffset = 0;
                    focusIndex = 0;
                }
            }

            canvas.repaint();

            return;
        } else if ((keyCode == -1) || (keyCode == -30)) {
            // move the focus up
            if (scrollPending) {
                // Above the first visible row the list goes back to the downward layout starting
                // at the new focus, and from row 0 it wraps to the last row.
                if (focusIndex > lastIndex) {
                    focusIndex--;
                } else {
                    focusIndex--;

                    if (focusIndex < 0) {
                        focusIndex = rows.size() - 1;
                        scrollPending = true;
                        selectedIndex = focusIndex;
                    } else {
                        scrollOffset = focusIndex;
                        scrollPending = false;
                    }
                }
            } else if (focusIndex > 0) {
                focusIndex--;

                // In an overflowing list, moving to or above the first visible row scrolls the
                // window so that it starts at the focus.
                if ((lastVisible < (rows.size() - 1)) &&
                        (focusIndex <= lastIndex) && (focusIndex >= minIndex)) {
                    scrollOffset = focusIndex;
                }
            } else {
                // Going up from row 0 wraps to the last row, and switches to the upward layout
                // only if that row was not already visible.
                focusIndex = rows.size() - 1;
                selectedIndex = focusIndex;

                if (lastVisible != (rows.size() - 1)) {
                    scrollPending = true;
                }
            }

            canvas.repaint();

            return;
        } else if ((keyCode == -21) ||
                (keyCode == -5) ||
                (keyCode == -20)) {
            // open the focused item
            if (canvas instanceof ScreenState) {
                ((ScreenState) canvas).setActive(false);
            } else if (canvas instanceof KeyCanvas) {
                ((KeyCanvas) canvas).setLocked(false);
            }

            // The key handling above keeps focusIndex between 0 and rows.size() - 1, which matches
            // items once rows are built.
            midlet.openItem(items[focusIndex]);

            canvas.repaint();

            return;
        } else if (keyCode == -22) {
            // leave the list and return to the canvas
            hasRightText = true;

            canvas.repaint();

            if (canvas instanceof ScreenState) {
                ((ScreenState) canvas).setActive(false);
            } else if (canvas instanceof KeyCanvas) {
                ((KeyCanvas) canvas).setLocked(false);
            }

            // Hands the display back to the canvas after unlocking it.
            Display.getDisplay(midlet).setCurrent(canvas);

            return;
        }
    }

    /**
     * Waits up to 500 ms on lock, then sets ready and repaints; an interrupt skips both and only
     * prints the trace.
     */
    public void run() {
        synchronized (lock) {
            try {
                lock.wait(500);
                ready = true;

                canvas.repaint();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
