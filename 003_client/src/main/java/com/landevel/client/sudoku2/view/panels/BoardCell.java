/*
 * Mutable cache of one board square's screen rectangle, digit, given flag and ownership mask,
 * refilled by BoardPanel.syncCells.
 */
package com.landevel.client.sudoku2.view.panels;

import com.landevel.client.framework.tools.Rect;

final class BoardCell
{
    public Rect bounds;
    public int value;
    public boolean fixed;
    public int ownership;

    private BoardCell()
    {
    }

    BoardCell(ConstructorTag tag)
    {
        this();
    }
}
