/*
 * One ListBox row: one cell per column, in column order, plus the row's text colour and the key
 * giving its height.
 */
package com.landevel.client.framework.view.controls;

import com.landevel.client.framework.tools.Color;

import java.util.Vector;

final class ListRow
{
    // Internal State Variables
    public Vector           cells;
    public Color            rowColour;
    public String            heightKey;

    // Initialization and Destruction
    ListRow()
    {
        cells = new Vector();
        rowColour = new Color();
    }
}
