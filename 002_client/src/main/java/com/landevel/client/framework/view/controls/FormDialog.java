/*
 * Builds a dialog from a background label, a caption text control and three text buttons. Button
 * labels pass through setButtonTexts, which moves non-empty labels to the left so the filled slots
 * come first. initContainer then counts the non-empty labels and picks captions, images and region
 * names for a one-, two- or three-button layout, hiding the buttons it does not use. onInvalidate
 * resizes the background to the dialog region and repeats that button layout.
 */
package com.landevel.client.framework.view.controls;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.Color;

public class FormDialog extends ContainerControl {
	private Label background = new Label();
	private TextControl caption = new TextControl();
	protected TextButton firstButton = new TextButton();
	protected TextButton secondButton = new TextButton();
	protected TextButton thirdButton = new TextButton();

	public FormDialog() {
		this.setRegionName("Form");
		this.background.setRegionName("Form");
		this.setFormStyle("FormBG");
		this.addChild(this.background);
		this.background.show();
		this.caption.setRegionName("FormCaption");
		this.caption.setTooltip("FormCaption");
		this.caption.setCaption("Caption");
		this.caption.setTextStyle(new Color(242, 184, 121));
		this.caption.setPriority(36);
		this.addChild(this.caption);
		this.caption.setVisible(true);
		this.addChild(this.firstButton);
		this.addChild(this.secondButton);
		this.addChild(this.thirdButton);
		// findKeyHandler(0) matches no preset, so all three labels start empty and initContainer
		// hides every button.
		this.findKeyHandler(0);
		this.firstButton.setGroupId(106);
		this.secondButton.setGroupId(107);
	}

	/**
	 * The released key is always "FormBG", whatever background setFormStyle set later.
	 */
	public void resetState() {
		Game.getScreenManager().releaseBitmap("FormBG");
	}

	/**
	 * Keeps the background covering the whole dialog region, then redoes the button layout for the
	 * new size.
	 */
	protected final void onInvalidate() {
		super.onInvalidate();
		this.background.setRegion(this.getRegion());
		this.initContainer();
	}

	protected final void setFormStyle(String backgroundKey) {
		this.background.setCaption(backgroundKey);
	}

	protected final void setCaptionRegion(String keyN) {
		this.caption.setRegionName(keyN);
	}

	protected final void setCaptionTooltip(String keyN) {
		this.caption.setTooltip(keyN);
	}

	protected final void setCaptionText(String keyF) {
		this.caption.setText(keyF);
	}

	protected final void setCaptionKey(String keyP) {
		this.caption.setTextKey(keyP);
	}

	/**
	 * Maps a preset to button labels: presets 1 and 4 look their labels up through getString, and
	 * the others use literal English. Any unlisted value, 0 included, gives three empty labels and
	 * so hides all buttons. No preset fills the right slot.
	 */
	public final void findKeyHandler(int buttons) {
		String leftText = "";
		String middleText = "";
		String rightText = "";
		switch (buttons) {
		case 1:
			leftText = Game.getScreenManager().getString("OK");
			break;
		case 2:
			leftText = "Back";
			break;
		case 3:
			leftText = "Next";
			break;
		case 4:
			leftText = Game.getScreenManager().getString("OK");
			middleText = Game.getScreenManager().getString("Cancel");
			break;
		case 5:
			leftText = "OK";
			middleText = "Back";
			break;
		case 6:
			leftText = "Yes";
			middleText = "No";
		}

		this.setButtonTexts(leftText, middleText, rightText);
	}

	/**
	 * keyR goes to the centre slot and "None" to the right one, and all three keys pass through
	 * getString.
	 */
	protected final void setButtons(String keyL, String keyR) {
		this.setButtonsLocalized(keyL, keyR, "None");
	}

	protected final void setButtonsLocalized(String keyL, String keyC, String keyR) {
		this.setButtonTexts(Game.getScreenManager().getString(keyL), Game.getScreenManager().getString(keyC),
				Game.getScreenManager().getString(keyR));
	}

	/**
	 * The second text goes to the centre slot; with two labels, initContainer places that slot on
	 * the right anyway.
	 */
	protected final void setLeftRightButtons(String textL, String textR) {
		this.setButtonTexts(textL, textR, "");
	}

	/**
	 * Empty labels are squeezed out to the left so the filled slots come first: ("", "B", "C")
	 * becomes ("B", "C", ""), ("", "", "C") becomes ("C", "", "") and ("A", "", "C") becomes ("A",
	 * "C", "").
	 */
	protected final void setButtonTexts(String textL, String textC, String textR) {
		String leftText = textL;
		String middleText = textC;
		String rightText = textR;
		if (textL.length() == 0) {
			if (textC.length() != 0) {
				if (textR.length() == 0) {
					leftText = textC;
					middleText = "";
				} else {
					leftText = textC;
					middleText = textR;
					rightText = "";
				}
			} else if (textR.length() != 0) {
				leftText = textR;
				rightText = "";
			}
		} else if (textC.length() == 0 && textR.length() != 0) {
			middleText = textR;
			rightText = "";
		}

		this.firstButton.setText(leftText);
		this.secondButton.setText(middleText);
		this.thirdButton.setText(rightText);
		this.initContainer();
	}

	protected final void setFirstButtonPosition(int layoutFlag) {
		this.firstButton.setEventId(layoutFlag);
	}

	protected final void setSecondButtonPosition(int layoutFlag) {
		this.secondButton.setEventId(layoutFlag);
	}

	protected final void setThirdButtonPosition(int layoutFlag) {
		this.thirdButton.setEventId(layoutFlag);
	}

	/**
	 * Counts the non-empty labels and relies on them filling the first slots, as setButtonTexts
	 * arranges. Three labels use the small button images with left, centre and right regions; two
	 * use full-size images with left and right regions; one is centred; with none, the first
	 * button is hidden.
	 */
	private void initContainer() {
		int numVisButtons = 0;
		if (this.firstButton.getText().length() != 0) {
			++numVisButtons;
		}

		if (this.secondButton.getText().length() != 0) {
			++numVisButtons;
		}

		if (this.thirdButton.getText().length() != 0) {
			++numVisButtons;
		}

		this.firstButton.setLocked(true);
		if (numVisButtons == 3) {
			this.firstButton.setCaption("Text");
			this.secondButton.setCaption("Text");
			this.thirdButton.setCaption("Text");
			this.firstButton.setTexts("ButtonSmall", "ButtonSmall_Focused", "ButtonSmall_Pressed", "None");
			this.secondButton.setTexts("ButtonSmall", "ButtonSmall_Focused", "ButtonSmall_Pressed", "None");
			this.thirdButton.setTexts("ButtonSmall", "ButtonSmall_Focused", "ButtonSmall_Pressed", "None");
			this.firstButton.setRegionName("FormSmallButtonLeft");
			this.secondButton.setRegionName("FormSmallButtonCenter");
			this.thirdButton.setRegionName("FormSmallButtonRight");
			this.firstButton.setVisible(true);
			this.secondButton.setVisible(true);
			this.thirdButton.setVisible(true);
			// Returning here keeps the third button from being hidden below.
			return;
		} else if (numVisButtons == 2) {
			this.firstButton.setCaption("Label");
			this.secondButton.setCaption("Label");
			this.firstButton.setTexts("Button", "Button_Focused", "Button_Pressed", "None");
			this.secondButton.setTexts("Button", "Button_Focused", "Button_Pressed", "None");
			this.firstButton.setRegionName("FormButtonLeft");
			this.secondButton.setRegionName("FormButtonRight");
			this.firstButton.setVisible(true);
			this.secondButton.setVisible(true);
		} else {
			if (numVisButtons == 1) {
				this.firstButton.setCaption("Label");
				this.firstButton.setTexts("Button", "Button_Focused", "Button_Pressed", "None");
				this.firstButton.setRegionName("FormButtonCenter");
				this.firstButton.setVisible(true);
			} else {
				this.firstButton.hide();
			}

			// The second button is hidden when there is one label or none.
			this.secondButton.hide();
		}

		// Reached for every count except three.
		this.thirdButton.hide();
	}

	protected final void setPositionsPair(int leftPos, int rightPos) {
		this.setPositions(leftPos, rightPos, -1);
	}

	/**
	 * Sets each button's event id in order; setPositionsPair passes -1 for the third.
	 */
	protected final void setPositions(int leftPos, int centerPos, int rightPos) {
		this.setFirstButtonPosition(leftPos);
		this.setSecondButtonPosition(centerPos);
		this.setThirdButtonPosition(rightPos);
	}
}
