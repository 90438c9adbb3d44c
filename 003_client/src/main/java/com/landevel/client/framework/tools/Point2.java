/*
 * Mutable pair of int coordinates that starts at 0,0 unless given values; callers read and change
 * x and y in place.
 */
package com.landevel.client.framework.tools;

public final class Point2 {
	private int x;
	private int y;

	public Point2() {
		x = 0;
		y = 0;
	}

	public Point2(int theX, int theY) {
		x = theX;
		y = theY;
	}

	public final int getX() {
		return (x);
	}

	public final int getY() {
		return (y);
	}

	public final void setX(int theX) {
		x = theX;
	}

	public final void setY(int theY) {
		y = theY;
	}

	public final void setPosition(int theX, int theY) {
		x = theX;
		y = theY;
	}
}
