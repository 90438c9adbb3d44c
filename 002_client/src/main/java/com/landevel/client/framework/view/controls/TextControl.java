/*
 * Container widget that draws a framed block of text. The text comes either from a local buffer
 * or, when a text key other than "None" is set, from a resource string. setText and setTextKey
 * each clear the other source and then call the onTextChanged hook for subclasses. Drawing sets
 * the caption as the renderer style and picks the color from the enabled state. It then passes the
 * tooltip string to drawTextInRect for the whole region and draws the text clipped to the region
 * shifted by the icon size. Flag 32 in the inherited flags holds word wrap, which is on by
 * default.
 */
package com.landevel.client.framework.view.controls;

import com.landevel.client.framework.tools.Color;
import com.landevel.client.framework.tools.Rect;
import com.landevel.client.framework.tools.Size;
import com.landevel.client.framework.view.TextRenderer;

public class TextControl extends ContainerControl {
    public TextControl() {
        this.buffer = new StringBuffer();
        this.textKey = "";
        this.caption = "";
        this.textStyle = new Color();
        this.tooltip = "";
        this.iconKey = "None";
        this.initTextControl();
    }
    public void resetState() { }
    public final void setWordWrap(final boolean b) {
        if (b) {
            this.flags.setFlag(32, true);
        }
        else {
            this.flags.remove(32);
        }
    }
    public final boolean isWordWrap() {
        return this.flags.contains(32);
    }
    public final void setCaption(final String caption) { this.caption = caption; }
    public final String getCaption() { return this.caption; }
    public final void setText(final String str) {
        // Setting the key to "None" makes getText read the buffer from now on.
        this.textKey = "None";
        this.buffer.setLength(0);
        this.buffer.append(str);
        this.onTextChanged();
    }
    // A text key other than "None" takes the text from the resources instead of the buffer.
    public final String getText() {
        if (this.textKey.equals("None")) {
            return this.buffer.toString();
        }
        return getResourceString(this.textKey);
    }
    public final void setTextKey(final String newTextKey) {
        this.textKey = newTextKey;
        // The buffer is emptied so that no old literal text lingers behind the key.
        this.buffer.setLength(0);
        this.onTextChanged();
    }
    public final void setTextStyle(final Color newTextStyle) {
        // Keeps a new Color built from the argument rather than the caller's object itself.
        this.textStyle = new Color(newTextStyle);
    }
    public final void setTooltip(final String newTooltip) { this.tooltip = newTooltip; }
    public final String getTooltip() { return this.tooltip; }
    @Override
    protected final void beginDraw(final TextRenderer textRenderer) {
        super.beginDraw(textRenderer);
        textRenderer.setStyle(this.getCaption());
        // A disabled control uses the color looked up under "ControlDisabledFore" instead of its
        // stored text style.
        textRenderer.setColor(this.isEnabled() ? this.textStyle : this.getFont("ControlDisabledFore"));
    }
    protected void drawContent(final TextRenderer textRenderer) {
        super.drawContent(textRenderer);
        textRenderer.drawTextInRect(this.getRegion(), this.getTooltip(), this.getPriority());
        final Rect rect = new Rect();
        // The clip is narrowed to the text area before the text is drawn and set back to the full
        // region afterwards. Without that reset, later drawing in this region would stay clipped
        // by the icon offset.
        this.applyLayout(rect);
        textRenderer.setBounds(rect);
        textRenderer.drawTextBlock(this.getText(), rect, this.getPriority(), this.isWordWrap());
        textRenderer.setBounds(this.getRegion());
    }
    protected void onTextChanged() {
    }
    private void initTextControl() {
        // Defaults: word wrap on, priority 9, non-modal, empty literal text, caption "Text", the
        // color looked up under "Label", and no tooltip or icon.
        this.flags.setFlag(32, true);
        this.setPriority(9);
        this.setModal(false);
        this.buffer.setLength(0);
        this.textKey = "None";
        this.caption = "Text";
        this.setCaption("Text");
        this.setTextStyle(this.getFont("Label"));
        this.tooltip = "None";
        this.iconKey = "None";
    }
    public final void setIconKey(final String newIconKey) {
        this.iconKey = newIconKey;
    }
    public final String getIconKey() { return this.iconKey; }
    // Copies the region into the rectangle and shifts its corner by the icon size.
    public final void applyLayout(final Rect rect) {
        rect.copyFrom(this.getRegion());
        // Example: a region with left 10 and top 5 and an icon size of 4 by 3 gives a rectangle
        // starting at left 14, top 8. With the key "None", the rectangle equals the region.
        if (!this.getIconKey().equals("None")) {
            final Size size = this.getSize(this.getIconKey());
            rect.setLeft(rect.getLeft() + size.getWidth());
            rect.setTop(rect.getTop() + size.getHeight());
        }
    }
    private StringBuffer buffer;
    private String textKey;
    private String caption;
    private Color textStyle;
    private String tooltip;
    private String iconKey;
}
