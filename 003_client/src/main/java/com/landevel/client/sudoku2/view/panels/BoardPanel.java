/*
 * Draws the 9x9 Sudoku board and moves a cursor over it, reading all game state from the current
 * SudokuGameModel. syncCells copies each square's digit, given flag and ownership mask into the
 * cells cache, along with the rectangle from cellPosition. drawContent paints only from that
 * cache, so model changes show only after a resync (on init, on invalidate, on a key press or on a
 * flash tick). hitTest picks a digit; rebuildHighlights then lays line segments over the rows,
 * columns and boxes holding it, and drawContent draws them above the tiles. startFlash and
 * onUpdate blink one square by overriding its cached digit.
 */
package com.landevel.client.sudoku2.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.Assert;
import com.landevel.client.framework.tools.Color;
import com.landevel.client.framework.tools.Point;
import com.landevel.client.framework.tools.Point2;
import com.landevel.client.framework.tools.Rect;
import com.landevel.client.framework.tools.Timer;
import com.landevel.client.framework.tools.Size;
import com.landevel.client.framework.view.ResourceRegistry;
import com.landevel.client.framework.view.TextRenderer;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.ContainerControl;
import com.landevel.client.framework.view.controls.Label;
import com.landevel.client.sudoku2.model.GameSettings;
import com.landevel.client.sudoku2.model.SudokuBoard;
import com.landevel.client.sudoku2.model.SudokuGameConfig;
import com.landevel.client.sudoku2.model.SudokuGameModel;

public final class BoardPanel extends ContainerControl
{
    /**
     * One entry per square, 45 * 81 / 45 = 81, indexed row * 9 + column; syncCells rewrites the
     * objects in place.
     */
    private BoardCell[] cells = new BoardCell[45 * 81 / 45];
    /**
     * 216 / 3 = 72 is exactly the most rebuildHighlights can fill: 9 vertical lines, 9 horizontal
     * lines and 6 segments for each of the 9 boxes (54).
     */
    private HighlightSegment[] highlights = new HighlightSegment[216 / 3];
    /**
     * Digit whose placements are highlighted; 0 means no highlight. Set through hitTest.
     */
    int selectedValue;
    /**
     * Overlay that updateCursor positions on the cursor square; focus changes swap its caption
     * between PieceCursorN and PieceCursorD.
     */
    private Label cursor = new Label();
    private Point anchorPos = new Point();
    /**
     * Cursor square, with x as the column and y as the row; propagateKey keeps each within 0..8.
     */
    private Point cursorPos = new Point();
    private Point dragPos = new Point();
    /**
     * While flashing is set, syncCells replaces the digit at (flashCol, flashRow) with flashValue
     * whenever flashOn is true. flashCount counts the on-phases still to come.
     */
    private boolean flashing;
    private int flashCol;
    private int flashRow;
    private int flashValue;
    private Timer flashTimer = new Timer();
    private int flashCount;
    private boolean flashOn;

    /**
     * Both pools are filled up front so every later loop can use the objects without null checks.
     * The cursor label is added as a child so it draws with the panel.
     */
    public BoardPanel()
    {
        for (int i = 0; i < 45 * 81 / 45; i++)
            cells[i] = new BoardCell((ConstructorTag)null);

        for (int i = 0; i < 216 / 3; i++)
            highlights[i] = new HighlightSegment((ConstructorTag)null);

        dragPos.setPosition(0, 0);
        cursorPos.setPosition(0, 0);
        anchorPos.setPosition(0, 0);
        selectedValue = 0;
        flashing = false;
        setRegionName("Board");
        addChild(cursor);
    }

    public final void releaseResources()
    {
        releaseTileImages();
    }

    public final void onFocus()
    {
        super.onFocus();
        cursor.setCaption("PieceCursorN");
    }

    public final void onBlur()
    {
        super.onBlur();
        cursor.setCaption("PieceCursorD");
    }

    protected final void onInvalidate()
    {
        super.onInvalidate();
        // Stage 15 skips the refresh; drawContent draws nothing in that stage either.
        if (currentGame().stage != 15)
        {
            syncCells();
            updateCursor();
            rebuildHighlights();
        }
    }

    protected final void onInit()
    {
        super.onInit();
        // The show-cursor setting decides whether the panel is modal; the ternary only passes the
        // boolean through.
        setModal(((GameSettings)Game.getGameModel().getOptions()).isShowCursor() ? true : false);
        if (currentGame().stage != 15)
        {
            syncCells();
            updateCursor();
            rebuildHighlights();
        }
    }

    /**
     * Any key first cancels a running flash and resyncs, so the real digit shows again. In stages
     * 19 and 20 every key raises event 157. In stages 16 and 18, arrow codes move the cursor and
     * -99 raises event 156. In other stages, while the timer is paused, and for unlisted codes,
     * flags[0] is not touched.
     */
    public final void propagateKey(int type, boolean[] flags)
    {
        super.propagateKey(type, flags);

        if (flashing)
        {
            flashTimer.stop();
            flashing = false;
            syncCells();
        }

        if (currentGame().stage == 19 || currentGame().stage == 20)
            dispatchEvent(new ViewEvent(157));
        else if (currentGame().stage == 18 || currentGame().stage == 16)
        {
            if (currentGame().isTimerPaused())
                return;

            switch (type)
            {
                case -99:
                    dispatchEvent(new ViewEvent(156));
                    break;
                case 63:
                    cursorPos.setY(cursorPos.getY() - 1 < 0 ? 0 : cursorPos.getY() - 1);
                    updateCursor();
                    break;
                case 64:
                    // Down on the bottom row returns before flags[0] is set, whereas up on row 0
                    // is clamped and still sets it.
                    if (cursorPos.getY() == 8)
                        return;

                    cursorPos.setY(cursorPos.getY() + 1 > 8 ? 8 : cursorPos.getY() + 1);
                    updateCursor();
                    break;
                case 65:
                    // Left sets flags[0] before its edge check, so a left press at column 0 still
                    // sets it. Right at column 8 is clamped, the same way as up.
                    flags[0] = true;

                    if (cursorPos.getX() == 0)
                        return;

                    cursorPos.setX(cursorPos.getX() - 1 < 0 ? 0 : cursorPos.getX() - 1);
                    updateCursor();
                    break;
                case 66:
                    cursorPos.setX(cursorPos.getX() + 1 > 8 ? 8 : cursorPos.getX() + 1);
                    updateCursor();
                    break;
                default:
                    return;
            }
        }
        else
            return;

        flags[0] = true;
    }

    /**
     * Builds the style name from a 4-bit mask: bit 0 adds P, bit 1 adds B, bit 2 adds G and bit 3
     * adds O, in that order. For example, 11 (8 + 2 + 1) gives Game_TilePBO. A value outside 0..15
     * fails the assertion and falls back to Game_TileN.
     */
    private static String tileStyleName(int ownership)
    {
        switch (ownership)
        {
            case 0:  return "Game_TileN";
            case 1:  return "Game_TileP";
            case 2:  return "Game_TileB";
            case 3:  return "Game_TilePB";
            case 4:  return "Game_TileG";
            case 5:  return "Game_TilePG";
            case 6:  return "Game_TileBG";
            case 7:  return "Game_TilePBG";
            case 8:  return "Game_TileO";
            case 9:  return "Game_TilePO";
            case 10: return "Game_TileBO";
            case 11: return "Game_TilePBO";
            case 12: return "Game_TileGO";
            case 13: return "Game_TilePGO";
            case 14: return "Game_TileBGO";
            case 15: return "Game_TilePBGO";
        }

        Assert.assertTrue(false, "Sudoku2BoardPanel.GetTileStringIDByOwnership bad ownership");
        return "Game_TileN";
    }

    public final void drawContent(TextRenderer painter)
    {
        super.drawContent(painter);

        // Because && binds tighter than ||, nothing is drawn in stage 15, nor while the timer is
        // paused unless the stage is 19 or 20.
        if (currentGame().isTimerPaused() && (currentGame().stage != 19 && currentGame().stage != 20) || currentGame().stage == 15)
            return;

        Point2 topLeftOffset = lookupSize("Game_PencilMarkTopLeftOffset");
        Point2 markOffset = lookupSize("Game_PencilMarkOffset");
        Point2 markSize = lookupSize("Game_PencilMarkSize");
        SudokuGameConfig config = (SudokuGameConfig)Game.getGameModel();
        GameSettings settings = (GameSettings)config.getOptions();
        boolean hintsEnabled = settings.isAutoPencilMarks();
        // In model state 3, tiles are tinted by ownership mask and pencil marks come only from the
        // board's stored marks.
        boolean colorMode = Game.getGameModel().getState() == 3;
        painter.setColor(new Color(0));
        painter.setStyle("Game_BoardDigits");

        for (int i = 0; i < 81; i++)
        {
            String tileStyle;

            // Given squares always use Game_TileF, whatever their ownership.
            if (colorMode)
                tileStyle = cells[i].fixed ? "Game_TileF" : tileStyleName(cells[i].ownership);
            else
                tileStyle = cells[i].fixed ? "Game_TileF" : "Game_TileN";

            painter.drawTextInRect(cells[i].bounds, tileStyle, 9);

            if (cells[i].value != 0)
                painter.drawTextBlock(String.valueOf(cells[i].value), cells[i].bounds, 36, false);
            else
            {
                // An empty square shows a 3x3 grid of small boxes. Digit j + 1 sits at grid column
                // j % 3 and grid row j / 3, stepped by (dx, dy) from the top-left mark offset; for
                // example, digit 5 (j = 4) is the centre box.
                int adjX = topLeftOffset.getX();
                int adjY = topLeftOffset.getY();
                int dx = markOffset.getX();
                int dy = markOffset.getY();

                // With auto pencil marks on and state 3 off, a box appears for every digit the
                // board allows in that square. Otherwise a box appears only for digits stored as
                // pencil marks.
                if (hintsEnabled && !colorMode)
                    for (int j = 0; j < 9; j++)
                    {
                        if (currentGame().board.canPlaceIndex(i, j + 1))
                        {
                            int rectX = cells[i].bounds.getLeft();
                            int rectY = cells[i].bounds.getTop();
                            Point ptPos = new Point(rectX + adjX + j % 3 * dx, rectY + adjY + j / 3 * dy);
                            Rect digitRect = new Rect(ptPos, new Size(markSize.getX(), markSize.getY()));
                            Color backgroundColor = new Color(4);
                            painter.fillRect(digitRect, new Color(4), new Color(4));
                        }
                    }
                else
                    for (int j = 0; j < 9; j++)
                    {
                        if (currentGame().board.hasPencilMark(i, j + 1))
                        {
                            int rectX = cells[i].bounds.getLeft();
                            int rectY = cells[i].bounds.getTop();
                            Point ptPos = new Point(rectX + adjX + j % 3 * dx, rectY + adjY + j / 3 * dy);
                            Rect digitRect = new Rect(ptPos, new Size(markSize.getX(), markSize.getY()));
                            Color backgroundColor = new Color(4);
                            painter.fillRect(digitRect, new Color(4), new Color(4));
                        }
                    }
            }
        }

        // Segments are drawn after every tile and digit so they lie on top.
        for (int i = 0; i < 216 / 3; i++)
            if (highlights[i].visible)
            {
                painter.fillBox(highlights[i].x1, highlights[i].y1, highlights[i].x2, highlights[i].y2, new Color(2));
            }
    }

    public final void onUpdate()
    {
        super.onUpdate();

        // Each 500 ms tick toggles flashOn, and the count drops only when flashOn switches back
        // on. From startFlash (on, count 3) that takes six ticks: off, on (2), off, on (1), off,
        // on (0) and stop, about three seconds. The final syncCells then restores the model digit
        // because flashing is false.
        if (flashing && flashTimer.tick())
        {
            flashOn = !flashOn;

            if (flashOn && 0 == --flashCount)
            {
                flashTimer.stop();
                flashing = false;
            }

            syncCells();
        }
    }

    /**
     * Does not resync by itself, so the override first appears at the next syncCells (a tick or an
     * invalidate). Calling it again restarts the count for the new square.
     */
    public final void startFlash(int col, int row, int value)
    {
        flashCol = col;
        flashRow = row;
        flashValue = value;
        flashing = true;
        flashTimer.startTimer(500L, true);
        flashCount = 3;
        flashOn = true;
    }

    /**
     * Returns the field itself, so the caller sees later moves, and any change the caller makes
     * alters the panel's cursor.
     */
    public final Point getCursorPos()
    {
        return cursorPos;
    }

    /**
     * Index i maps to column i % 9 and row i / 9; for example, 22 is column 4, row 2. The flash
     * override uses the same mapping (flashRow * 9 + flashCol).
     */
    private void syncCells()
    {
        SudokuBoard board = currentGame().board;

        for (int i = 0; i < 81; i++)
        {
            cells[i].bounds = cellPosition(i % 9, i / 9);
            cells[i].value = board.getDigitByIndex(i);
            cells[i].fixed = board.isGivenAt(i % 9, i / 9);
            cells[i].ownership = currentGame().getCellMask(i);

            if (flashing && flashOn && flashRow * 9 + flashCol == i)
                cells[i].value = flashValue;
        }
    }

    private void updateCursor()
    {
        // The cursor is shown only when the setting is on, the timer is running and the stage is
        // 16 or 18. Its region is then the cursor square's rectangle.
        if (((GameSettings)Game.getGameModel().getOptions()).isShowCursor())
        {
            if (currentGame().isTimerPaused())
                cursor.hide();
            else if (currentGame().stage == 18 || currentGame().stage == 16)
            {
                cursor.show();
                Rect bounds = cellPosition(cursorPos.getX(), cursorPos.getY());
                cursor.setRegion(bounds);
            }
            else
                cursor.hide();
        }
        else
            cursor.hide();
    }

    /**
     * Hides every segment and stops if no digit is selected. Otherwise it flags which first index,
     * which second index and which box of getDigitAt hold the digit. It then fills the pool from
     * index 0 in that order.
     */
    private void rebuildHighlights()
    {
        for (int i = 0; i < 216 / 3; i++)
            highlights[i].visible = false;

        if (0 == selectedValue)
            return;

        int count = 0;
        boolean[] row = new boolean[9];
        boolean[] col = new boolean[9];
        boolean[] sector = new boolean[9];

        for (int i = 0; i < 9; i++)
        {
            row[i] = false;
            col[i] = false;
            sector[i] = false;
        }

        for (int i = 0; i < 9; i++)
            for (int j = 0; j < 9; j++)
                if (currentGame().board.getDigitAt(i, j) == selectedValue)
                {
                    row[i] = true;
                    col[j] = true;
                    // Box number is i / 3 + j / 3 * 3. For example, (4, 7) gives 1 + 6 = 7, which
                    // the box loop turns back into box column 3, box row 6.
                    sector[i / 3 + j / 3 * 3] = true;
                }

        Point2 tileDimensions = lookupSize("Game_TileSize");

        // Each flagged first index i draws a vertical line down the centre of screen column i. It
        // runs from a quarter into the top square to three quarters into the bottom square.
        for (int i = 0; i < 9; i++)
            if (row[i])
            {
                Rect topCell = cellPosition(i, 0);
                Rect bottomCell = cellPosition(i, 8);
                highlights[count].x1 = topCell.getLeft() + tileDimensions.getX() / 2;
                highlights[count].y1 = topCell.getTop() + tileDimensions.getY() / 4;
                highlights[count].x2 = topCell.getLeft() + tileDimensions.getX() / 2;
                highlights[count].y2 = bottomCell.getTop() + 3 * tileDimensions.getY() / 4;
                highlights[count].visible = true;
                count += 1;
            }

        // Each flagged second index draws a horizontal line through the middle of that screen row.
        // It runs from a quarter into column 0 to three quarters into column 8.
        for (int i = 0; i < 9; i++)
            if (col[i])
            {
                Rect leftCell = cellPosition(0, i);
                Rect rightCell = cellPosition(8, i);
                highlights[count].x1 = leftCell.getLeft() + tileDimensions.getX() / 4;
                highlights[count].y1 = leftCell.getTop() + tileDimensions.getY() / 2;
                highlights[count].x2 = rightCell.getLeft() + 3 * tileDimensions.getX() / 4;
                highlights[count].y2 = leftCell.getTop() + tileDimensions.getY() / 2;
                highlights[count].visible = true;
                count += 1;
            }

        // Each flagged box gets its own grid of six segments: three vertical lines through its
        // columns and three horizontal lines through its rows, spanning only the box with the same
        // quarter insets.
        for (int i = 0; i < 9; i++)
            if (sector[i])
            {
                int sectorCol = i % 3 * 3;
                int sectorRow = i / 3 * 3;
                Rect sectorTopLeft = cellPosition(sectorCol, sectorRow);

                for (int j = 0; j < 3; j++)
                {
                    Rect sectorCell = cellPosition(sectorCol + j, sectorRow + 2);
                    highlights[count].x1 = sectorCell.getLeft() + tileDimensions.getX() / 2;
                    highlights[count].y1 = sectorTopLeft.getTop() + tileDimensions.getY() / 4;
                    highlights[count].x2 = sectorCell.getLeft() + tileDimensions.getX() / 2;
                    highlights[count].y2 = sectorCell.getTop() + 3 * tileDimensions.getY() / 4;
                    highlights[count].visible = true;
                    count += 1;
                }

                for (int j = 0; j < 3; j++)
                {
                    Rect sectorCell = cellPosition(sectorCol + 2, sectorRow + j);
                    highlights[count].x1 = sectorTopLeft.getLeft() + tileDimensions.getX() / 4;
                    highlights[count].y1 = sectorCell.getTop() + tileDimensions.getY() / 2;
                    highlights[count].x2 = sectorCell.getLeft() + 3 * tileDimensions.getX() / 4;
                    highlights[count].y2 = sectorCell.getTop() + tileDimensions.getY() / 2;
                    highlights[count].visible = true;
                    count += 1;
                }
            }
    }

    /**
     * Every model read in this panel goes through here; the cast throws ClassCastException if the
     * current game is not a SudokuGameModel.
     */
    private static SudokuGameModel currentGame()
    {
        return (SudokuGameModel)Game.getGameModel().getGame();
    }

    /**
     * Frees all 17 tile bitmaps: Game_TileF plus every name tileStyleName can return.
     */
    private static void releaseTileImages()
    {
        ResourceRegistry resources = Game.getScreenManager();
        resources.releaseBitmap("Game_TileF");
        resources.releaseBitmap("Game_TileN");
        resources.releaseBitmap("Game_TileP");
        resources.releaseBitmap("Game_TileB");
        resources.releaseBitmap("Game_TilePB");
        resources.releaseBitmap("Game_TileG");
        resources.releaseBitmap("Game_TilePG");
        resources.releaseBitmap("Game_TileBG");
        resources.releaseBitmap("Game_TilePBG");
        resources.releaseBitmap("Game_TileO");
        resources.releaseBitmap("Game_TilePO");
        resources.releaseBitmap("Game_TileBO");
        resources.releaseBitmap("Game_TilePBO");
        resources.releaseBitmap("Game_TileGO");
        resources.releaseBitmap("Game_TilePGO");
        resources.releaseBitmap("Game_TileBGO");
        resources.releaseBitmap("Game_TilePBGO");
    }

    /**
     * Each gap before a square is either a minor divider inside a box or a major divider between
     * boxes, giving cellX - sectorX minor and sectorX major gaps. For example, cellX 4 yields 4
     * tiles, 3 minor and 1 major gap. Rows use the same rule. All four resources are looked up
     * again on every call.
     */
    private Rect cellPosition(int cellX, int cellY)
    {
        int sectorX = 0;
        int sectorY = 0;
        int rowOffset = 0;
        int colOffset = 0;
        Point boardOrigin = Game.getScreenManager().getPoint("Game_BoardTopLeft");
        Point2 cellSize = lookupSize("Game_TileSize");
        Point2 minorDelta = lookupSize("Game_MinorDividerDimensions");
        Point2 majorDelta = lookupSize("Game_MajorDividerDimensions");

        if (cellX < 3)
            sectorX = 0;
        else if (cellX < 6)
            sectorX = 1;
        else
            sectorX = 2;

        switch (sectorX)
        {
            case 0:
                colOffset = cellX;
                break;
            case 1:
                colOffset = cellX - 1;
                break;
            case 2:
                colOffset = cellX - 2;
                break;
        }

        int xPos = boardOrigin.getX() + cellX * cellSize.getX() + colOffset * minorDelta.getX() + sectorX * majorDelta.getX();

        if (cellY < 3)
            sectorY = 0;
        else if (cellY < 6)
            sectorY = 1;
        else
            sectorY = 2;

        switch (sectorY)
        {
            case 0:
                rowOffset = cellY;
                break;
            case 1:
                rowOffset = cellY - 1;
                break;
            case 2:
                rowOffset = cellY - 2;
                break;
        }

        int yPos = boardOrigin.getY() + cellY * cellSize.getY() + rowOffset * minorDelta.getY() + sectorY * majorDelta.getY();
        return new Rect(new Point(xPos, yPos), new Size(cellSize.getX(), cellSize.getY()));
    }

    /**
     * Passing 0 hides all highlights.
     */
    public final void hitTest(int value)
    {
        selectedValue = value;
        rebuildHighlights();
    }

    public final int getSelectedValue()
    {
        return selectedValue;
    }

    /**
     * Looks up a size from the resource table as a Point2 (x = width, y = height), the form the
     * board layout code reads.
     */
    private static Point2 lookupSize(String key)
    {
        Size size = getSize(key);
        return new Point2(size.getWidth(), size.getHeight());
    }
}
