/*
 * Abstract view source: subclasses return a texture, plus the objects produced on focus and on
 * blur.
 */
package com.landevel.client.framework.view;

public abstract class ViewSource {
    public abstract MediaResource getTexture();

    public abstract Font2 onFocus();

    public abstract ControlListener onBlur();

    protected ViewSource() {
    }
}
