/*
 * Mutable integer 2D point. add, subtract and copy return new Points and leave this one unchanged.
 */
package com.landevel.client.framework.tools;

public final class Point {
    private int x;

    private int y;

    /**
     * Both coordinates start at 0, the default for int fields.
     */
    public Point() {
    }

    public Point(int i, int j) {
        x = i;
        y = j;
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

    public final void set(int i, int j) {
        x = i;
        y = j;
    }

    /**
     * Takes a Point2 rather than a Point and reads only its getX and getY.
     */
    public final Point add(Point2 point) {
        return new Point(this.getX() + point.getX(), this.getY() + point.getY());
    }

    /**
     * For example, (5,3) minus (2,1) gives (3,2).
     */
    public final Point subtract(Point other) {
        return new Point(this.getX() - other.getX(), this.getY() - other.getY());
    }

    public final Point copy() {
        return new Point(this.getX(), this.getY());
    }
}
