package com.landevel.client.framework.view;

/**
 * A font by style name. The platform loads the style; the painters read its metrics through the
 * platform's own class.
 */
public abstract class Font2 {

    public abstract boolean load(String styleName);
}
