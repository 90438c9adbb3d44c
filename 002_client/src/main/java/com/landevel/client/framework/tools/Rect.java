package com.landevel.client.framework.tools;

/**
 * right and bottom are exclusive, so width is right - left. A rect whose left equals its right is
 * empty.
 */
public final class Rect {
    private int left, top, right, bottom;


    public Rect() {
        super();
        left = 0;
        top = 0;
        right = 0;
        bottom = 0;
    }

    /**
     * Create a rectangle from another rectangle.
     *
     * @param r The rectangle from which to initialize this rectangle.
     */
    public Rect(Rect r) {
        super();
        left = r.left;
        top = r.top;
        right = r.right;
        bottom = r.bottom;
    }

    /**
     * Create a rectangle given its bounds.
     *
     * @param l Left bound.
     * @param t Top bound.
     * @param r Right bound.
     * @param b Bottom bound.
     */
    public Rect(int l, int t, int r, int b) {
        set(l, t, r, b);
    }

    /**
     * Create a rectangle given a position and an extent.
     *
     * @param pos The position (upper left corner) of the rectangle.
     * @param ext The extent (width and height) of the rectangle.
     */
    public Rect(Point pos, Size ext) {
        setPositionAndSize(pos, ext);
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
        // Integer division, so left 0 and right 5 give 2; negative sums round toward zero.
        return (left + right) / 2;
    }

    public final int getCenterY() {
        return (top + bottom) / 2;
    }

    public final Point getTopLeft() {
        return new Point(left,
                top);
    }


    public final Point getCenter() {
        return new Point(getCenterX(),
                getCenterY());
    }

    /**
     * Get the width of the rectangle.  Note that the left and right bounds are
     * assumed to be stored such that the left bound represents a single
     * coordinate that has no offset towards the right, and the right bound
     * represents the first coordinate location that no longer lies within the
     * rect.
     *
     * @return The distance in pixels spanned by the rect horizontally.
     */
    public final int getWidth() {
        return right - left;
    }

    /**
     * Get the height of the rectangle.  See 'getWidth()' for details on how the
     * rectangle is represented relative to the pixel coordinates
     * on the screen.
     *
     * @return The distance in pixels spanned by the rect vertically.
     */
    public final int getHeight() {
        return bottom - top;
    }


    public final void setLeft(int i) {
        left = i;
    }

    public final void setTop(int i) {
        top = i;
    }

    public final void setRight(int i) {
        right = i;
    }

    public final void setBottom(int i) {
        bottom = i;
    }

    /**
     * Set the bounds of the rectangle to specific values.
     *
     * @param l Left bound.
     * @param t Top bound.
     * @param r Right bound.
     * @param b Bottom bound.
     */
    public final void set(int l, int t, int r, int b) {
        left = l;
        top = t;
        right = r;
        bottom = b;
    }

    /**
     * Set this rectangle's bounds using a position and an extent.
     *
     * @param pos The position (upper left corner) of the rectangle.
     * @param ext The extent (width and height) of the rectangle.
     */
    public final void setPositionAndSize(Point pos, Size ext) {
        left = pos.getX();
        top = pos.getY();
        // Example: position (10,20) and size (30,40) give right 40 and bottom 60.
        right = pos.getX() + ext.getWidth();
        bottom = pos.getY() + ext.getHeight();
    }

    /**
     * Determine if this rectangle entirely contains the given rectangle.
     *
     * @param r The rectangle to test for containment within this rectangle.
     * @return True if the given rectangle lies entirely within this rect,
     *         false if it does not.
     */
    public final boolean contains(Rect r) {
        // Edges may coincide, so a rect contains itself.
        if (left <= r.getLeft() &&
                right >= r.getRight() &&
                top <= r.getTop() &&
                bottom >= r.getBottom()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reset all bounds to zero.
     */
    public final void clear() {
        left = 0;
        top = 0;
        right = 0;
        bottom = 0;
    }

    /**
     * Translate the rect such that its left bound is at 'x', while
     * maintaining the same previous width.
     *
     * @param x The new left coordinate the rect.
     */
    public final void moveLeftTo(int x) {
        // Width must be read before left changes. In the other order, right would stay in place
        // and the width would change.
        right = getWidth() + x;
        left = x;
    }

    /**
     * Translate the rect such that its top bound is at 'y', while
     * maintaining the same previous height.
     *
     * @param y The new top coordinate the rect.
     */
    private void moveTopTo(int y) {
        // Height must be read before top changes, for the same reason as in moveLeftTo.
        bottom = getHeight() + y;
        top = y;
    }


    private void moveTo(int x, int y) {
        moveLeftTo(x);
        moveTopTo(y);
    }

    /**
     * Translate the rectangle such that its top-left is at the given point,
     * while maintaining the rectangle's width and height.
     *
     * @param pt The new position of the upper left of the rectangle.
     */
    public final void moveToPoint(Point pt) {
        moveTo(pt.getX(), pt.getY());
    }

    /**
     * Adjust the coordinates of all sides of the rectangle by the given offset
     * amounts.
     *
     * @param dx The distance to inset (or outset, if negative)
     *           the left and right edges of the rect.
     * @param dy The distance to inset (or outset, if negative)
     *           the top and bottom edges of the rect.
     */
    public final void inset(int dx, int dy) {
        // Each side moves by the full offset, so the width shrinks by 2*dx: inset(2,0) on width 10
        // gives 6. Negative values grow the rect, and large ones make width negative.
        left += dx;
        right -= dx;
        top += dy;
        bottom -= dy;
    }

    public final Rect copy() {
        return new Rect(this);
    }

    public final void copyFrom(Rect other) {
        // Copies into this object; other is left unchanged.
        left = other.left;
        right = other.right;
        top = other.top;
        bottom = other.bottom;
    }
}
