/*
 * Draws a text block that comes either from a resource key or from literal text, in a named style.
 * Its color is the icon color, or the shared disabled color while the control is disabled. Setting
 * one text source clears the other, so getText reflects whichever setter was called last.
 */
package com.landevel.client.framework.view.controls;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.Color;
import com.landevel.client.framework.view.TextRenderer;

public final class TextControl2 extends Widget {
    //============================================================================
    //  fields
    //============================================================================
    private String directText = "";
    /**
     * Holds "None" while the text is literal; getText then returns directText.
     */
    private String textKey;
    /**
     * Passed to renderer.setStyle as a style name; it is never drawn as text.
     */
    private String caption;
    private Color icon = new Color();
    
    //============================================================================
    //  constructors
    //============================================================================
    public TextControl2() {
        initialize();
    }
    
    //============================================================================
    //  methods
    //============================================================================
    public final void setEditable(boolean value) {
        // Flag 32 is passed to drawTextBlock as its last argument, and initialize turns it on by
        // default.
        if (value)  
            flags.setFlag(32, true);
        else    
            flags.remove(32);
    }

    private boolean isEditable() {
        return flags.contains(32);
    }

    public final void setCaption(String value) {
        caption = value;
    }

    public final void setDirectText(String value) {
        textKey = "None";
        directText = value;
    }

    public final String getText() {
        // Example: after setTextKey("OK"), the text is looked up as a resource on each call; after
        // setDirectText("abc"), it is "abc" verbatim.
        return textKey.equals("None") ? directText : getResourceString(textKey);
    }


    public final void setTextKey(String value) {
        textKey = value;
        directText = "";
    }

    public final void setIcon(Color value) {
        icon = value;
    }

    protected final void beginDraw(TextRenderer renderer) {
        super.beginDraw(renderer);
        renderer.setStyle(caption);
        // The icon color applies only while the control is enabled; disabled controls use the
        // screen manager's "ControlDisabledFore" color.
        renderer.setColor(isEnabled() ? icon : Game.getScreenManager().getColor("ControlDisabledFore"));
    }

    protected final void drawContent(TextRenderer renderer) {
        super.drawContent(renderer);
        renderer.drawTextBlock(getText(), getRegion(), getPriority(), isEditable());
    }

    //============================================================================
    //  utility methods
    //============================================================================
    private void initialize() {
        flags.setFlag(32, true);
        setPriority(9);
        setModal(false);
        // Starting at "None" makes getText return the empty directText until a key or text is
        // given.
        textKey = "None";
        setCaption("Label");
        setIcon(Game.getScreenManager().getColor("Label"));
    }
}
