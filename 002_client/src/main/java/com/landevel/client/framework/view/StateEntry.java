/*
 * One saved text-drawing state: bounds, style name and colour, held in TextRenderer's fixed stack.
 */
package com.landevel.client.framework.view;

import com.landevel.client.framework.tools.Color;
import com.landevel.client.framework.tools.Rect;

final class StateEntry {
    public Rect bounds = new Rect();
    public String style;
    public Color color = null;

    StateEntry() {
    }
}
