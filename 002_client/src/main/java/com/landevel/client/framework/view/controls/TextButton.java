/*
 * Button that chooses a text key and a text colour from its state: pressed (flag 128) first, then
 * focused, then normal, plus a separate disabled key. Every setter and the enable, focus and blur
 * hooks rerun updateText and updateFont, and the chosen key is stored through setTooltip, which
 * SpinBox.layoutArrows reads back. A key of "None" means that state has no key of its own and
 * falls back.
 */
package com.landevel.client.framework.view.controls;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.Color;

public final class TextButton extends TextControl {

	private String normalText, focusedText, pressedText, disabledText;
	private Color normalFont, focusedFont, pressedFont;

	public TextButton() {
		normalFont = new Color();
		focusedFont = new Color();
		pressedFont = new Color();
		initialize();
	}

	private boolean isPressed() {
		return flags.contains(128);
	}

	/** No disabled-state key ("None"). */
	public final void setTexts(String normalText, String focusedText, String pressedText) {
		setTexts(normalText, focusedText, pressedText, "None");
	}

	public final void setTexts(String normalText, String focusedText,
			String pressedText, String disabledText) {
		this.normalText = normalText;
		this.focusedText = focusedText;
		this.pressedText = pressedText;
		this.disabledText = disabledText;
		updateText();
	}

	public final void setNormalText(String text) {
		normalText = text;
		updateText();
	}

	/** Sets only the focused-state key. */
	public final void setFocusedText(String text) {
		focusedText = text;
		updateText();
	}

	public final void setFonts(Color normal, Color focused, Color pressed) {
		normalFont = new Color(normal);
		focusedFont = new Color(focused);
		pressedFont = new Color(pressed);
		updateFont();
	}

	protected final void onEnabledChanged() {
		super.onEnabledChanged();
		updateText();
		updateFont();
	}

	protected final void onFocus() {
		super.onFocus();
		updateText();
		updateFont();
	}

	protected final void onBlur() {
		super.onBlur();
		updateText();
		updateFont();
	}

	/**
	 * Children get the key first. The button then fires on mapped key 73 or on its own group id
	 * even if a child already ended the message, dispatching its layout event and repainting.
	 */
	protected final void propagateKey(int mappedKey, boolean[] isEndMessage) {
		super.propagateKey(mappedKey, isEndMessage);
		// key 73 or the button's own group key triggers the button
		if (73 == mappedKey || getGroupId() == mappedKey) {
			dispatchEvent(getLayout());
			Game.getViewManager().paintAll();
			isEndMessage[0] = true;
		}
	}

	public final void resetState() {
	}

	private void initialize() {
		setModal(true);
		setCaption("Text_Bold");
		setPriority(36);
		setTexts("Button", "Button_Focused", "Button_Pressed", "Button_Disabled");
		setFonts(Game.getScreenManager().getColor("ButtonNormalText"), Game
				.getScreenManager().getColor("ButtonFocusedText"), Game.getScreenManager()
				.getColor("ButtonPressedText"));
	}

	/**
	 * Example: enabled and focused but not pressed, with focusedText "Button_Focused", gives that
	 * key. Disabled with disabledText "None" gives normalText.
	 */
	private void updateText() {
		String text;
		if (isEnabled()) {
			if (isPressed() && !pressedText.equals("None")) {
				text = pressedText;
			} else if (isFocused() && !focusedText.equals("None")) {
				text = focusedText;
			} else {
				text = normalText;
			}
		} else if (!disabledText.equals("None")) {
			text = disabledText;
		} else {
			text = normalText;
		}
		setTooltip(text);
	}

	/**
	 * There is no disabled colour: a disabled button uses the normal one.
	 */
	private void updateFont() {
		Color font;
		if (isEnabled()) {
			if (isPressed()) {
				font = pressedFont;
			} else if (isFocused()) {
				font = focusedFont;
			} else {
				font = normalFont;
			}
		} else {
			font = normalFont;
		}
		setTextStyle(font);
	}
}
