/*
 * A form base with a background sprite, a caption and up to three buttons. Button texts come from
 * a numbered preset, from looked-up keys or from literal strings. setButtons packs the non-empty
 * texts into the leading buttons. initDefaults then picks font, image names and skin from how many
 * buttons have text, and hides the rest. onInvalidate stretches the background to the form's
 * bounds and applies that button setup again.
 */
package com.landevel.client.framework.view.controls;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.Color;

public class BaseInputControl extends BaseControl {
    /**
     * Its name is set through setBackgroundName, and its bounds follow the form's on every
     * invalidate.
     */
    private Sprite background = new Sprite();

    private TextControl caption = new TextControl();

    protected Button button1 = new Button();
    protected Button button2 = new Button();
    protected Button button3 = new Button();

    public BaseInputControl() {
        setSkin("Form");
        background.setSkin("Form");
        setBackgroundName("FormBG");
        addChild(background);
        background.show();

        caption.setSkin("FormCaption");
        caption.setImageName("FormCaption");
        caption.setFontName("Caption");
        caption.setForeColor(new Color(242, 184, 121));
        caption.setTextAlignment(36);

        addChild(caption);
        caption.setVisible(true);

        addChild(button1);
        addChild(button2);
        addChild(button3);

        // Preset 0 falls to the default branch, so all three texts are empty and initDefaults
        // hides every button.
        setButtonPreset(0);

        // Button.onEvent treats a key equal to the button's priority as a press.
        button1.setPriority(106);
        button2.setPriority(107);
    }

    public void onUpdate() {
        // Asks the screen manager to load the FormBG image on every update.
        Game.getScreenManager().loadImage("FormBG");
    }

    protected final void onInvalidate() {
        super.onInvalidate();

        background.setBoundsRect(getBoundsRect());

        // Runs after the background is resized so the button layout is reapplied on each
        // invalidate.
        initDefaults();
    }

    protected final void setBackgroundName(String name) {
        background.setName(name);
    }

    protected final void setCaptionText(String text) {
        caption.setText(text);
    }

    protected final void setCaptionKey(String key) {
        caption.setTextKey(key);
    }

    public final void setButtonPreset(int preset) {
        String first = "";
        String second = "";
        String third = "";

        // Presets 1 and 4 look their texts up through getString, while 2, 3, 5 and 6 pass literal
        // strings; any unlisted preset clears all three buttons.
        switch (preset) {
            case 1:
                first = Game.getScreenManager().getString("OK");
                break;
            case 2:
                first = "Back";
                break;
            case 3:
                first = "Next";
                break;
            case 4:
                first = Game.getScreenManager().getString("OK");
                second = Game.getScreenManager().getString("Cancel");
                break;
            case 5:
                first = "OK";
                second = "Back";
                break;
            case 6:
                first = "Yes";
                second = "No";
                break;
            default:
                break;
        }

        setButtons(first, second, third);
    }

    protected final void setTwoKeys(String firstKey, String secondKey) {
        // The third button gets whatever the screen manager returns for the key "None".
        setKeys(firstKey, secondKey, "None");
    }

    protected final void setKeys(String firstKey, String secondKey, String thirdKey) {
        setButtons(Game.getScreenManager().getString(firstKey), Game.getScreenManager().getString(secondKey),
                Game.getScreenManager().getString(thirdKey));
    }

    protected final void setTwoTexts(String first, String second) {
        setButtons(first, second, "");
    }

    // Moves the non-empty texts to the leading buttons.
    protected final void setButtons(String first, String second, String third) {
        // Order is kept. For example, ("", "A", "B") becomes ("A", "B", "") and ("X", "", "Z")
        // becomes ("X", "Z", ""). All three arguments must be non-null because length() is called
        // on them.
        String text1 = first;
        String text2 = second;
        String text3 = third;

        if (text1.length() == 0) {
            if (text2.length() != 0) {
                if (text3.length() == 0) {
                    text1 = text2;
                    text2 = "";
                } else {
                    text1 = text2;
                    text2 = text3;
                    text3 = "";
                }
            } else if (text3.length() != 0) {
                text1 = text3;
                text3 = "";
            }
        } else if (text2.length() == 0 && text3.length() != 0) {
            text2 = text3;
            text3 = "";
        }

        button1.setText(text1);
        button2.setText(text2);
        button3.setText(text3);

        // Must run after the texts are set, because it counts the non-empty ones.
        initDefaults();
    }

    protected final void setButton1Left(int paddingLeft) {
        button1.setPaddingLeft(paddingLeft);
    }

    protected final void setButton2Left(int paddingLeft) {
        button2.setPaddingLeft(paddingLeft);
    }

    protected final void setButton3Left(int paddingLeft) {
        button3.setPaddingLeft(paddingLeft);
    }

    protected final void setTwoButtonLefts(int first, int second) {
        // The third button's left padding is set to -1.
        setButtonLefts(first, second, -1);
    }

    protected final void setButtonLefts(int first, int second, int third) {
        setButton1Left(first);

        setButton2Left(second);

        setButton3Left(third);
    }

    private void initDefaults() {
        // Counts buttons with text. After setButtons, those are the leading buttons, so hiding
        // from the end leaves exactly the filled ones.
        int visibleCount = (button1.getText().length() == 0 ? 0 : 1)
                + (button2.getText().length() == 0 ? 0 : 1)
                + (button3.getText().length() == 0 ? 0 : 1);

        // Button 1 is highlighted in every case, even when it is then hidden.
        button1.setHighlighted(true);

        // Three buttons use the small image set with left, center and right skins. The early
        // return skips the final hide of button 3.
        if (visibleCount == 3) {
            button1.setFontName("Text");
            button2.setFontName("Text");
            button3.setFontName("Text");

            button1.setTexts("ButtonSmall", "ButtonSmall_Focused", "ButtonSmall_Pressed", "None");
            button2.setTexts("ButtonSmall", "ButtonSmall_Focused", "ButtonSmall_Pressed", "None");
            button3.setTexts("ButtonSmall", "ButtonSmall_Focused", "ButtonSmall_Pressed", "None");

            button1.setSkin("FormSmallButtonLeft");
            button2.setSkin("FormSmallButtonCenter");
            button3.setSkin("FormSmallButtonRight");

            button1.setVisible(true);
            button2.setVisible(true);
            button3.setVisible(true);
            return;
        }

        // Two buttons get the left and right skins; button 3 is hidden at the end.
        if (visibleCount == 2) {
            button1.setFontName("Label");
            button2.setFontName("Label");

            button1.setTexts("Button", "Button_Focused", "Button_Pressed", "None");
            button2.setTexts("Button", "Button_Focused", "Button_Pressed", "None");

            button1.setSkin("FormButtonLeft");
            button2.setSkin("FormButtonRight");

            button1.setVisible(true);
            button2.setVisible(true);
        } else {
            // One button gets the center skin. With no text at all, button 1 is hidden too, and
            // button 2 is hidden in both cases.
            if (visibleCount == 1) {
                button1.setFontName("Label");
                button1.setTexts("Button", "Button_Focused", "Button_Pressed", "None");
                button1.setSkin("FormButtonCenter");
                button1.setVisible(true);
            } else {
                button1.hide();
            }

            button2.hide();
        }

        button3.hide();
    }
}
