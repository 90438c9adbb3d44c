/*
 * Shows a message panel with a background, caption, icon, scrollable text and up to two buttons.
 * showPreset turns a preset number into button labels and calls showMessage. showMessage fills the
 * caption, text and icon, moves a lone right label to the left, tags the box and both buttons with
 * layoutFlag, lays out the buttons and may start the timer. onUpdate dispatches the box's own
 * layout event when that timer ticks. onInvalidate places the children from integers looked up by
 * name.
 */
package com.landevel.client.framework.view.controls;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.Color;
import com.landevel.client.framework.tools.Rect;
import com.landevel.client.framework.tools.Timer;
import com.landevel.client.framework.view.ViewEvent;

public class MessageBox extends ContainerControl {
	protected Label background = new Label();
	protected TextControl2 caption = new TextControl2();
	protected Label icon = new Label();
	protected ScrollableTextPanel messageText = new ScrollableTextPanel();
	protected TextButton leftButton = new TextButton();
	protected TextButton rightButton = new TextButton();
	protected Timer selector = new Timer();

	public MessageBox() {
		this.background.setRegionName("MessageBox");
		this.background.setCaption("MessageBoxBG");
		this.addChild(this.background);
		this.background.setVisible(true);
		this.caption.setCaption("Caption");
		this.caption.setIcon(new Color(242, 184, 121));
		this.caption.setPriority(36);
		this.caption.setVisible(true);
		this.addChild(this.caption);
		this.addChild(this.icon);
		this.icon.setVisible(true);
		this.addChild(this.messageText);
		this.messageText.setVisible(true);
		// This is the event onUpdate dispatches when the timer ticks; the buttons carry
		// ViewEvent(0, 0) and ViewEvent(0, 1).
		this.setLayout(new ViewEvent(0, -1));
		this.leftButton.setGroupId(106);
		this.leftButton.setLayout(new ViewEvent(0, 0));
		this.leftButton.setCaption("Label");
		this.addChild(this.leftButton);
		this.rightButton.setGroupId(107);
		this.rightButton.setLayout(new ViewEvent(0, 1));
		this.rightButton.setCaption("Label");
		this.addChild(this.rightButton);
		this.setRegionName("MessageBox");
	}

	/**
	 * Presets 1 and 2 use literal labels and preset 3 localized ones; any other value gives no
	 * buttons. The last argument is passed on as secondsVisible.
	 */
	public final void showPreset(String caption, String text, int buttons, int iconType, int layoutFlag,
			int autoHideSeconds) {
		String leftText = "";
		String rightText = "";
		switch (buttons) {
		case 1:
			leftText = "OK";
			break;
		case 2:
			leftText = "OK";
			rightText = "Cancel";
			break;
		case 3:
			leftText = Game.getScreenManager().getString("Yes");
			rightText = Game.getScreenManager().getString("No");
			break;
		default:
			break;
		}

		this.showMessage(caption, text, leftText, rightText, iconType, layoutFlag, autoHideSeconds);
	}

	public final void showMessage(String caption, String text, String leftButtonText, String rightButtonText,
			int iconType, int layoutFlag, int secondsVisible) {
		String leftText = leftButtonText;
		String rightText = rightButtonText;
		this.caption.setDirectText(caption);
		this.messageText.clear();
		this.messageText.addText(text, 8);
		// An icon type other than 0, 1 or 2 keeps the previous icon.
		switch (iconType) {
		case 0:
			this.icon.setCaption("MessageBoxIconInfo");
			break;
		case 1:
			this.icon.setCaption("MessageBoxIconQuestion");
			break;
		case 2:
			this.icon.setCaption("MessageBoxIconAlert");
		}

		// A lone right label moves to the left button, which is the only one initContainer places
		// when a single button shows.
		if (leftText.length() == 0 && rightText.length() != 0) {
			leftText = rightText;
			rightText = "";
		}

		// The same layoutFlag goes to the box and to both buttons.
		this.setEventParam2(layoutFlag);
		this.leftButton.setText(leftText);
		this.rightButton.setText(rightText);
		this.leftButton.setEventParam2(layoutFlag);
		this.rightButton.setEventParam2(layoutFlag);
		this.initContainer();
		// -1 starts no timer; any other value starts the selector timer with that count.
		if (secondsVisible != -1) {
			this.selector.startTimer(secondsVisible, false);
		}

	}

	protected final void onInvalidate() {
		super.onInvalidate();
		// Children are placed from integers looked up by name. The text height is the region minus
		// the caption height, the button height and four spacings: region 200, caption 30, buttons
		// 40 and spacing 5 give 110.
		int border = this.getInt("MessageBoxSpacing");
		Rect rect = this.getRegion();
		this.caption.setRect(rect.getLeft(), rect.getTop(), rect.getWidth(), this.getInt("MessageBoxCaptionHeight"));
		this.icon.setRect(rect.getLeft() + 10 + border, rect.getTop() + 15 + this.getInt("MessageBoxCaptionHeight")
				+ border, this.getInt("MessageBoxIconWidth"), this.getInt("MessageBoxIconHeight"));
		this.messageText.setRect(rect.getLeft() + 4 + 2 * border + 10 + this.getInt("MessageBoxIconWidth"),
				rect.getTop() + this.getInt("MessageBoxCaptionHeight") + 25,
				rect.getWidth() - this.getInt("MessageBoxIconWidth") - 3 * border,
				rect.getHeight() - this.getInt("MessageBoxCaptionHeight") - this.getInt("MessageBoxButtonHeight")
						- 4 * border);
		this.initContainer();
	}

	/**
	 * Runs from both showMessage and onInvalidate, so the dispatch at its end can happen on each
	 * of those calls.
	 */
	private void initContainer() {
		Rect rect = this.getRegion();
		int visibleButtons = 0;
		if (this.leftButton.getText().length() != 0) {
			++visibleButtons;
		}

		if (this.rightButton.getText().length() != 0) {
			++visibleButtons;
		}

		// The free width is split into one more gap than there are buttons: width 300 with two
		// 80-wide buttons gives (300 - 160) / 3 = 46, so the left button starts 46 in and the
		// right one starts 46 past the left button's right edge. With no labels, the gap is the
		// whole width.
		int gap = (rect.getWidth() - visibleButtons * this.getInt("MessageBoxButtonWidth")) / (visibleButtons + 1);
		int spacing = this.getInt("MessageBoxSpacing");
		// Hiding both buttons first leaves them hidden when no label is set.
		this.leftButton.hide();
		this.rightButton.hide();
		// Buttons sit 20 plus the spacing above the bottom edge.
		if (visibleButtons == 2) {
			this.leftButton.setRect(rect.getLeft() + gap,
					rect.getBottom() - spacing - 20 - this.getInt("MessageBoxButtonHeight"),
					this.getInt("MessageBoxButtonWidth"), this.getInt("MessageBoxButtonHeight"));
			this.rightButton.setRect(this.leftButton.getRegion().getRight() + gap,
					rect.getBottom() - spacing - 20 - this.getInt("MessageBoxButtonHeight"),
					this.getInt("MessageBoxButtonWidth"), this.getInt("MessageBoxButtonHeight"));
			this.leftButton.setVisible(true);
			this.rightButton.setVisible(true);
		} else if (visibleButtons == 1) {
			this.leftButton.setRect(rect.getLeft() + gap,
					rect.getBottom() - spacing - 20 - this.getInt("MessageBoxButtonHeight"),
					this.getInt("MessageBoxButtonWidth"), this.getInt("MessageBoxButtonHeight"));
			this.leftButton.setVisible(true);
			this.rightButton.hide();
		}

		// With server option 16 (bot mode) set, the left button's event is dispatched at once, as if it had
		// been pressed.
		if (Game.getGameModel().getServerConfig().getOptions().hasFlag(16) && this.leftButton.isVisible()) {
			this.dispatchEvent(this.leftButton.getLayout());
		}
	}

	protected final void onUpdate() {
		super.onUpdate();
		// When the timer reports a tick, the box dispatches its own layout event, which is
		// ViewEvent(0, -1) unless setLayout was called again.
		if (this.selector.tick()) {
			this.dispatchEvent(this.getLayout());
		}

	}
}
