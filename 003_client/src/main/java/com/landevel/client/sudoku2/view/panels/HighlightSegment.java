/*
 * One line segment from (x1, y1) to (x2, y2), drawn by BoardPanel only while visible is set.
 */
package com.landevel.client.sudoku2.view.panels;

final class HighlightSegment
{
    public boolean visible;
    public int x1;
    public int y1;
    public int x2;
    public int y2;

    private HighlightSegment()
    {
    }

    HighlightSegment(ConstructorTag tag)
    {
        this();
    }
}
