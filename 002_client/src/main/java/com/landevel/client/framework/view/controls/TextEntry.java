/*
 * Holds one queued panel item: literal text, a style name to look text up by, or an image name,
 * plus its alignment.
 */
package com.landevel.client.framework.view.controls;

final class TextEntry {

    public boolean isText;

    public String text;

    public String styleName;

    public String imageName;

    // 8 = left, 16 = right, 36 = centered
    public int type;

    TextEntry() {
        // nop
    }
}
