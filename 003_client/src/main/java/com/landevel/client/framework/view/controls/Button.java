/*
 * A text-control button whose image name and foreground color follow its state. applyText picks
 * the pressed, focused or normal image name while enabled, skipping any state set to "None". When
 * disabled it uses the disabled name, or the normal name if that is "None". applyColors picks the
 * matching color, and a disabled button uses the normal color. State changes reapply both; each
 * setter reapplies only its own part. Key 73 or the priority key posts the button's padding event
 * and notifies the view manager.
 */
package com.landevel.client.framework.view.controls;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.Color;

public final class Button extends TextControl
{
    private String normalText;
    private String focusedText;
    private String pressedText;
    private String disabledText;
    /**
     * There are only three colors; a disabled button uses normalImage.
     */
    private Color normalImage = new Color();
    private Color focusedImage = new Color();
    private Color pressedImage = new Color();

    public Button()
    {
        initDefaults();
    }

    public final void onUpdate()
    {
    }

    private boolean isPressed()
    {
        // Pressed is read from the inherited flags with mask 128.
        return flags.hasFlag(128);
    }

    public final void setTexts(String normal, String focused, String pressed)
    {
        // The disabled image defaults to "None", so a disabled button shows its normal image.
        setTexts(normal, focused, pressed, "None");
    }

    public final void setTexts(String normal, String focused, String pressed, String disabled)
    {
        this.normalText = normal;
        this.focusedText = focused;
        this.pressedText = pressed;
        this.disabledText = disabled;

        applyText();
    }

    public final void setNormalText(String text)
    {
        this.normalText = text;

        applyText();
    }

    public final void setFocusedText(String text)
    {
        this.focusedText = text;

        applyText();
    }

    public final void setColors(Color normal, Color focused, Color pressed)
    {
        this.normalImage = new Color(normal);
        this.focusedImage = new Color(focused);
        this.pressedImage = new Color(pressed);

        applyColors();
    }

    protected final void onEnableChange()
    {
        super.onEnableChange();

        applyText();

        applyColors();
    }

    protected final void onFocus()
    {
        super.onFocus();

        applyText();

        applyColors();
    }

    protected final void onBlur()
    {
        super.onBlur();

        applyText();

        applyColors();
    }

    protected final void onEvent(int key, boolean[] handled)
    {
        super.onEvent(key, handled);

        // key 73 or the button's own key activates it
        if (73 == key || getPriority() == key)
        {
            // Posts the event stored as this button's padding; MenuPanel and SpinBox install
            // ViewEvents there. handled[0] is then set so the caller sees the key as consumed.
            postEvent(getPadding());

            Game.getViewManager().onButtonPressed();

            handled[0] = true;
        }
    }

    private void initDefaults()
    {
        this.setModal(true);

        this.setFontName("Text_Bold");

        this.setTextAlignment(36);

        // Texts are set before colors, so applyText runs while the colors still have their field
        // defaults; setColors then sets the foreground color.
        this.setTexts("Button", "Button_Focused", "Button_Pressed", "Button_Disabled");

        this.setColors(Game.getScreenManager().getColor("ButtonNormalText"),
                Game.getScreenManager().getColor("ButtonFocusedText"),
                Game.getScreenManager().getColor("ButtonPressedText"));
    }

    private void applyText()
    {
        String imageName;
        if (isEnabled())
        {
            // "None" means no image for that state. For example, with setTexts("A", "None", "C",
            // "None"), a focused button that is not pressed shows "A".
            if (isPressed() && !pressedText.equals("None"))
            {
                imageName = pressedText;
            }
            else if (isFocused() && !focusedText.equals("None"))
            {
                imageName = focusedText;
            }
            else
            {
                imageName = normalText;
            }
        }
        else if (!disabledText.equals("None"))
        {
            imageName = disabledText;
        }
        else
        {
            imageName = normalText;
        }

        setImageName(imageName);
    }

    private void applyColors()
    {
        Color color;
        if (isEnabled())
        {
            if (isPressed())
            {
                color = pressedImage;
            }
            else if (isFocused())
            {
                color = focusedImage;
            }
            else
            {
                color = normalImage;
            }
        }
        else
        {
            // Any disabled button gets the normal color, whatever its pressed or focused flags
            // are.
            color = normalImage;
        }

        setForeColor(color);
    }
}
