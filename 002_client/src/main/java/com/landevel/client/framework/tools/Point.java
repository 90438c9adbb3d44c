package com.landevel.client.framework.tools;

public final class Point {
    private int x;
    private int y;


    public Point() {
        super();
    }

    public Point(int x, int y) {
        super();
        this.x = x;
        this.y = y;
    }


    public final int getX() {
        return x;
    }

    public final int getY() {
        return y;
    }

    public final void setX(int i) {
        x = i;
    }

    public final void setY(int i) {
        y = i;
    }

    public final void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Offsets by the size's width and height; this point is unchanged.
     */
    public final Point add(Size sz) {
        return new Point(getX() + sz.getWidth(), getY() + sz.getHeight());
    }

    /**
     * Subtract pt.x from this point's x and subtract pt.y from this point's y
     * values, placing the result in a new point.
     *
     * @param pt the point to subtract from this one.
     * @return a new 'Point' representing the vector difference between 'pt' and
     *         this object.
     */
    public final Point subtract(Point pt) {
        // The result is this minus pt. For example, (5,7) minus (2,3) gives (3,4).
        return new Point(getX() - pt.getX(), getY() - pt.getY());
    }

    public final Point copy() {
        return new Point(getX(), getY());
    }
}
