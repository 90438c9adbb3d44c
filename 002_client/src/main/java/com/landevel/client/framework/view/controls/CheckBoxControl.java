/*
 * Renders a check box whose label and color follow its enabled, focused and checked state. Any
 * state change (setChecked, focus, blur, enable changes, or new keys or colors) reruns updateText
 * and updateImage. These pick one of six text keys and one of four colors and push them into the
 * base control as the tooltip and the text style. drawContent then draws that tooltip text across
 * the region, and the caption text shifted to the right of it. A key equal to "None" means the
 * state has no text of its own, so it falls back to a less specific one.
 */
package com.landevel.client.framework.view.controls;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.Color;
import com.landevel.client.framework.tools.Rect;
import com.landevel.client.framework.view.TextRenderer;

public final class CheckBoxControl extends TextControl {
    //============================================================================
    //  fields
    //============================================================================    
    private String normalText;
    private String focusedText;
    private String checkedText;
    private String focusedCheckedText;
    private String disabledText;
    private String disabledCheckedText;
    /**
     * Colors per state. Unlike the texts, these have no "None" fallback, and a disabled box always
     * uses normalImage.
     */
    private Color normalImage;
    private Color focusedImage;
    private Color checkedImage;
    private Color focusedCheckedImage;
    
    //============================================================================
    //  constructors
    //============================================================================
    public CheckBoxControl() {
        setModal(true);
        setCaption("Label");
        setPriority(9);

        normalText = focusedText = checkedText = focusedCheckedText = disabledText = disabledCheckedText = "None";
        // With these defaults, a focused unchecked box shows "CheckBox" and a disabled checked one
        // shows "CheckBox_DisabledChecked".
        setAllTexts("CheckBox", "CheckBox", "CheckBox_Checked", "CheckBox_Checked", "CheckBox_Disabled", 
            "CheckBox_DisabledChecked");
        // Colors are looked up by name from the screen manager, and setImages applies the one for
        // the current state at once.
        setImages(Game.getScreenManager().getColor("CheckboxText"),
            Game.getScreenManager().getColor("CheckboxFocusedText"), 
            Game.getScreenManager().getColor("CheckboxCheckedText"), 
            Game.getScreenManager().getColor("CheckboxFocusedCheckedText"));
    }
    
    //============================================================================
    //  methods
    //============================================================================
    // flag 128 holds the checked state
    public final void setChecked(boolean value) {
        // Both branches end by refreshing text and color, so a change of the checked state shows
        // on the next draw without further calls.
        if (value)  
            flags.setFlag(128, true);
        else    
            flags.remove(128);
        updateText();
        updateImage();
    }

    public final boolean isChecked() {
        return flags.contains(128);
    }

    public final void hideButton() {
        setButtonHidden(true);
    }

    // flag 256 suppresses the button offset when drawing the text
    private void setButtonHidden(boolean value) {
        if (value)  
            flags.add(256);
        else    
            flags.remove(256);
    }

    private boolean isButtonHidden() {
        return flags.contains(256);
    }

    public final void setTexts(String normalTextKey, String focusedTextKey, String checkedTextKey, 
        String focusedCheckedTextKey, String disabledTextKey) {
        // The disabled-checked key becomes "None". A disabled checked box then shows disabledText,
        // or normalText if that is "None" too.
        setAllTexts(normalTextKey, focusedTextKey, checkedTextKey, focusedCheckedTextKey, 
            disabledTextKey, "None");
    }

    public final void setAllTexts(String normalTextKey, String focusedTextKey, String checkedTextKey, 
        String focusedCheckedTextKey, String disabledTextKey, String disabledCheckedTextKey) {
        normalText = normalTextKey;
        focusedText = focusedTextKey;
        checkedText = checkedTextKey;
        focusedCheckedText = focusedCheckedTextKey;
        disabledText = disabledTextKey;
        disabledCheckedText = disabledCheckedTextKey;
        updateText();
    }

    public final void setImages(Color normalImageStyle, Color focusedImageStyle, Color checkedImageStyle, 
        Color focusedCheckedImageStyle) {
        normalImage = normalImageStyle;
        focusedImage = focusedImageStyle;
        checkedImage = checkedImageStyle;
        focusedCheckedImage = focusedCheckedImageStyle;
        updateImage();
    }

    /**
     * The state text, stored as the tooltip, is drawn over the whole region. The region is then
     * pushed right before getText() is drawn. Example: with a button width of 30 and no
     * icon, left moves by 30 + 2 + 65 = 97; the label keeps the row's top, so it fits a one-line row.
     */
    protected final void drawContent(TextRenderer renderer) {
        Rect drawRegion = new Rect(getRegion());
        if (!getTooltip().equals("None"))
            renderer.drawTextInRect(drawRegion, getTooltip(), 10);
        if (!isButtonHidden() && !getTooltip().equals("None"))
            drawRegion.setLeft(drawRegion.getLeft() + getInt("CheckBoxButtonWidth") + 2);
        // With an icon, the label also moves right by 20 plus the icon width, and down by the icon
        // height less 10. For example, an icon 16 high moves it down 6.
        if (!getIconKey().equals("None")) {
            drawRegion.setLeft(drawRegion.getLeft() + 20 + getSize(getIconKey()).getWidth());
            drawRegion.setTop(drawRegion.getTop() + getSize(getIconKey()).getHeight() - 10);
        }
        drawRegion.setLeft(drawRegion.getLeft() + 65);
        // An empty caption draws nothing here, but the tooltip text above may already have been
        // drawn.
        if (0 != getText().length())    
            renderer.drawTextInBounds(getText(), drawRegion, getPriority());
    }

    protected final void onEnabledChanged() {
        // The base handling runs first, and the refresh then reads isEnabled and isFocused.
        super.onEnabledChanged();
        updateText();
        updateImage();
    }

    protected final void onFocus() {
        super.onFocus();
        updateText();
        updateImage();
    }

    protected final void onBlur() {
        super.onBlur();
        updateText();
        updateImage();
    }

    protected final void propagateKey(int code, boolean[] handled) {
        // The base handler sees the key first. Then key code 73, or a code equal to getGroupId(),
        // toggles the box, sets handled[0] so the caller sees the key as consumed, and passes
        // getLayout() to dispatchEvent.
        super.propagateKey(code, handled);
        if (code == 73 || code == getGroupId()) {
            setChecked(!isChecked());
            handled[0] = true;
            dispatchEvent(getLayout());
        }
    }

    public final void resetState() {
    }

    //============================================================================
    //  utility methods
    //============================================================================
    private void updateText() {
        String newText;
        // Enabled boxes try the rules in order: focused and checked, then focused, then checked,
        // then normal. Example: a box that is focused and checked, with focusedCheckedText "None"
        // and focusedText "A", yields "A", so focus outranks checked.
        if (isEnabled()) {
            if (isFocused() && isChecked() && !focusedCheckedText.equals("None"))   
                newText = focusedCheckedText;
            else if (isFocused() && !focusedText.equals("None"))    
                newText = focusedText;
            else if (isChecked() && !checkedText.equals("None"))    
                newText = checkedText;
            else    
                newText = normalText;
        } else {
            if (isChecked() && !disabledCheckedText.equals("None"))   
                newText = disabledCheckedText;
            else if (!disabledText.equals("None"))  
                newText = disabledText;
            else    
                newText = normalText;
        }
        // The chosen key is stored as the tooltip, which is the text drawContent draws first.
        setTooltip(newText);
    }

    private void updateImage() {
        Color newImage;
        if (isEnabled()) {
            if (isFocused() && isChecked()) 
                newImage = focusedCheckedImage;
            else if (isFocused())   
                newImage = focusedImage;
            else if (isChecked())   
                newImage = checkedImage;
            else    
                newImage = normalImage;
        } else {
            // Disabled boxes ignore both focus and the checked state when choosing a color.
            newImage = normalImage;
        }
        setTextStyle(newImage);
    }
}
