package com.landevel.client.framework.view.controls;

import com.landevel.client.framework.tools.Color;

import java.util.Vector;

/**
 * A Row within a ListBox
 */
final class Row {
    /**
     * One cell per column, in column order, typed by that column's align.
     */
    public Vector cells;
    public Color background;
    public String heightStyle;
    // Default ctor
    Row() {
    	cells = new Vector();
    	background = new Color();
    }
} // Row
