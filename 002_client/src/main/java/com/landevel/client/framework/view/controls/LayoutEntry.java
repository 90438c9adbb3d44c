/*
 * Holds one piece of a laid-out panel row: a text fragment or an image name, its alignment code
 * and its computed bounds.
 */
package com.landevel.client.framework.view.controls;

import com.landevel.client.framework.tools.Rect;

final class LayoutEntry {

    public boolean isText;

    public String text;

    public Rect bounds = new Rect();

    public String imageName;

    // 8 = left, 16 = right, 36 = centered
    public int type;

    LayoutEntry() {
        // nop
    }
}
