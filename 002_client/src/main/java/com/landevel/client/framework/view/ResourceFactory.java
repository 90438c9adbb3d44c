/*
 * Abstract factory for images, fonts and sounds. ResourceRegistry calls createFont when a font
 * name is first requested.
 */
package com.landevel.client.framework.view;

public abstract class ResourceFactory {

    protected ResourceFactory() {
    }

    public abstract ImageResource createImage();

    public abstract Font2 createFont();

    public abstract Sound createSound();
}
