/*
 * Axis-aligned rectangle stored as its four edges. Width is right minus left and height is bottom
 * minus top. Edges are set directly or from a top-left point plus a size. moveTo and moveLeft
 * shift the box and keep its size. Nothing reorders the edges, so a right edge left of the left
 * edge gives a negative width.
 */
package com.landevel.client.framework.tools;

public final class Rect {
    private int left;

    private int top;

    private int right;

    private int bottom;

    /**
     * Creates a new (empty) rectangle.
     */
    public Rect() {
        left = 0;
        top = 0;
        right = 0;
        bottom = 0;
    }

    /**
     * Copy constructor.
     */
    public Rect(Rect rectCopy) {
        this.left = rectCopy.left;
        this.top = rectCopy.top;
        this.right = rectCopy.right;
        this.bottom = rectCopy.bottom;
    }

    public Rect(int nLeft, int nTop, int nRight, int nBottom) {
        set(nLeft, nTop, nRight, nBottom);
    }

    public Rect(Point ptTopLeft, Point2 ptSize) {
        setFromPointAndSize(ptTopLeft, ptSize);
    }

    public final int getLeft() {
        return left;
    }

    public final int getTop() {
        return top;
    }

    public final int getRight() {
        return right;
    }

    public final int getBottom() {
        return bottom;
    }

    public final int getCenterX() {
        // Integer division rounds toward zero: left 0 and right 5 give 2, and left -5 and right 0
        // give -2.
        return (left + right) / 2;
    }

    public final int getCenterY() {
        return (top + bottom) / 2;
    }

    public final Point getTopLeft() {
        return new Point(getLeft(), getTop());
    }

    public final void setLeft(int nLeft) {
        left = nLeft;
    }

    public final void setTop(int nTop) {
        top = nTop;
    }

    public final void setRight(int nRight) {
        right = nRight;
    }

    public final void setBottom(int nBottom) {
        bottom = nBottom;
    }

    public final void set(int nLeft, int nTop, int nRight, int nBottom) {
        left = nLeft;
        top = nTop;
        right = nRight;
        bottom = nBottom;
    }

    /**
     * The size is added to the corner, so point (10,20) with size (30,40) gives right 40 and
     * bottom 60.
     */
    public final void setFromPointAndSize(Point ptTopLeft, Point2 ptSize) {
        left = ptTopLeft.getX();
        top = ptTopLeft.getY();
        right = ptTopLeft.getX() + ptSize.getX();
        bottom = ptTopLeft.getY() + ptSize.getY();
    }

    public final int getWidth() {
        return right - left;
    }

    public final int getHeight() {
        return bottom - top;
    }

    /** Whether this rectangle contains r. */
    public final boolean contains(Rect r) {
        // Containment is inclusive on every edge, so a rectangle contains itself and any equal
        // copy.
        if (this.left <= r.getLeft() && this.right >= r.getRight() && this.top <= r.getTop()
                && this.bottom >= r.getBottom())
            return true;
        else
            return false;
    }

    /** Sets all coordinates to zero. */
    public final void setEmpty() {
        this.left = 0;
        this.top = 0;
        this.right = 0;
        this.bottom = 0;
    }

    /**
     * Moves the upper left corner of the rectangle to the given position.
     * The width and height are not modified.
     * 
     * @param topLeft The desired new position
     */
    public final void moveTo(Point topLeft) {
        this.moveTo(topLeft.getX(), topLeft.getY());
    }

    // See above.
    private void moveTo(int left, int top) {
        moveLeft(left);
        moveTop(top);
    }

    public final void moveLeft(int left) {
        // Right must be computed before left changes, because getWidth reads the old left. For
        // example, left 10 and right 30 moved to 50 gives right 70.
        this.right = left + this.getWidth();
        this.left = left;
    }

    private void moveTop(int top) {
        // Same order as moveLeft: the height is taken from the old top before top is overwritten.
        this.bottom = top + this.getHeight();
        this.top = top;
    }

    /**
     * Moves each side inward by the offset, so the width drops by twice xOffset. Negative offsets
     * grow the rectangle, and large ones can make the width negative.
     */
    public final void inset(int xOffset, int yOffset) {
        this.left += xOffset;
        this.right -= xOffset;
        this.top += yOffset;
        this.bottom -= yOffset;
    }

    /**
     * Returns a copy of this instance.
     */
    public final Rect copy() {
        return new Rect(this);
    }

    public final void assign(Rect other) {
        this.left = other.left;
        this.right = other.right;
        this.top = other.top;
        this.bottom = other.bottom;
    }
}
