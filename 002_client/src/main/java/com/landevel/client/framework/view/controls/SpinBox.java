/*
 * Spinner that shows one value between two arrow TextButtons, stepping through numbers (mode 0,
 * text minValue + index) or a list of strings (mode 1, text of items at index). Arrow-button
 * events and mapped keys both lead to decrementIndex or incrementIndex, which refresh the label
 * and dispatch this control's own layout event. setMode clears the range and items, so it must
 * come before setRange or addItem.
 */
package com.landevel.client.framework.view.controls;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.Rect;
import com.landevel.client.framework.view.ViewEvent;

import java.util.Vector;

public final class SpinBox extends ContainerControl {
	private TextButton decrementButton;
	private TextButton incrementButton;
	private TextControl2 label;
	private int mode;
	private Vector items;
	private int count;
	private int minValue;
	private int index;
	private boolean horizontal;
	/**
	 * When true, stepping past either end jumps to the other end instead of stopping.
	 */
	private boolean wrap;
	private String leftArrowNormal;
	private String leftArrowFocused;
	private String rightArrowNormal;
	private String rightArrowFocused;

	public SpinBox() {
		decrementButton = new TextButton();
		incrementButton = new TextButton();
		label = new TextControl2();
		items = new Vector();
		initialize();
	}
	

	public final void resetState() {
	}

	public final void setMode(int mode) {

		this.mode = mode;
		removeAllChildren();
	}

	/**
	 * Both bounds are inclusive: setRange(3, 7) gives count 5 and shows 3 to 7. When min == max a
	 * single value remains and the control is disabled, which also disables the arrows through
	 * onEnabledChanged.
	 */
	public final void setRange(int min, int max) {
		count = max - min + 1;
		minValue = min;
		index = 0;
		setEnabled(min != max);
		updateLabel();
	}

	public final void setIndex(int value) {
		index = value;
		updateLabel();
	}

	public final int getIndex() {
		return index;
	}

	/**
	 * Only the first item refreshes the label, because index stays 0 and later items don't change
	 * what is shown.
	 */
	public final void addItem(String str) {
		items.addElement(str);
		count++;
		if (count == 1) {
			updateLabel();
		}
	}

	// Resets range, selection and the item list; the children are kept.
	public final void removeAllChildren() {
		// Also runs from the ContainerControl constructor, before items exists.
		if (items != null) items.removeAllElements();
		minValue = 0;
		count = 0;
		index = 0;
	}

	private void selectPrevious() {
		decrementIndex();
	}

	private void selectNext() {
		incrementIndex();
	}

	protected final void layoutChildren(ViewEvent event) {
		super.layoutChildren(event);
		// events of the arrow buttons: 0 steps back, 1 steps forward
		if (event.getId() == 1) {
			switch (event.getParam()) {
			case 0:
				selectPrevious();
				break;
			case 1:
				selectNext();
				break;
			}
		}
	}

	protected final void onEnabledChanged() {
		super.onEnabledChanged();
		label.setEnabled(isEnabled());
		updateArrows();
	}

	/**
	 * A handled step key sets isEndMessage, so the super call that follows walks no children.
	 * Unhandled keys still reach the children.
	 */
	protected final void propagateKey(int mappedKey, boolean[] isEndMessage) {
		if (!isEndMessage[0]) {
			if (horizontal) {
				switch (mappedKey) {
				case 65:
					selectPrevious();
					isEndMessage[0] = true;
					break;
				case 66:
					selectNext();
					isEndMessage[0] = true;
					break;
				}
			} else {
				switch (mappedKey) {
				case 63:
					selectPrevious();
					isEndMessage[0] = true;
					break;
				case 64:
					selectNext();
					isEndMessage[0] = true;
					break;
				}
			}
		}
		super.propagateKey(mappedKey, isEndMessage);
	}

	protected final void onFocus() {
		super.onFocus();
		label.setIcon(Game.getScreenManager().getColor("SpinboxTextFocused"));
	}

	protected final void onBlur() {
		super.onBlur();
		label.setIcon(Game.getScreenManager().getColor("SpinboxText"));
		updateArrows();
	}

	protected final void onInvalidate() {
		super.onInvalidate();
		layoutArrows();
	}

	/**
	 * At index 0 without wrap nothing changes and no event is sent. With wrap and count 5, index 0
	 * becomes 4. A layout id of -1 suppresses the change event.
	 */
	private void decrementIndex() {
		if (index > 0) {
			index--;
			updateLabel();
			if (getLayout().getId() == -1) {
				return;
			}
		} else {
			if (!wrap) {
				return;
			}
			index = count - 1;
			updateLabel();
			if (getLayout().getId() == -1) {
				return;
			}
		}
		dispatchEvent(getLayout());
	}

	/**
	 * Mirror of decrementIndex: with count 5 and wrap, index 4 becomes 0. At the end without wrap
	 * the call does nothing.
	 */
	private void incrementIndex() {
		if (index < count - 1) {
			index++;
			updateLabel();
			if (getLayout().getId() == -1) {
				return;
			}
		} else {
			if (!wrap) {
				return;
			}
			index = 0;
			updateLabel();
			if (getLayout().getId() == -1) {
				return;
			}
		}
		dispatchEvent(getLayout());
	}

	/**
	 * The control itself is modal so it can hold focus. The arrow buttons are made non-modal, so
	 * setFocused never gives them focus.
	 */
	private void initialize() {
		index = 0;
		setHorizontal(true);
		setMode(0);
		setModal(true);
		decrementButton.setLayout(new ViewEvent(1, 0, -1, 1));
		decrementButton.setModal(false);
		addChild(decrementButton);
		decrementButton.setVisible(true);
		incrementButton.setLayout(new ViewEvent(1, 1, -1, 1));
		incrementButton.setModal(false);
		addChild(incrementButton);
		incrementButton.setVisible(true);
		label.setCaption("Label");
		label.setPriority(36);
		label.setIcon(Game.getScreenManager().getColor("SpinboxText"));
		addChild(label);
		label.setVisible(true);
	}

	/**
	 * Example: mode 0, minValue 10 and index 2 give "12". With count 0 the label is blank in
	 * either mode.
	 */
	private void updateLabel() {
		String digit = "";
		if (count > 0) {
			switch (mode) {
			case 0:
				digit = new Integer(minValue + index).toString();
				break;
			case 1:
				digit=(String) items.elementAt(index);
				break;
			}
		}
		label.setDirectText(digit);
	}

	private void setLeftArrows(String normal, String focused, String pressed,
			String disabled) {
		leftArrowNormal = normal;
		leftArrowFocused = focused;
		decrementButton.setTexts(normal, focused, pressed, disabled);
		updateArrows();
		layoutArrows();
	}

	private void setRightArrows(String normal, String focused, String pressed,
			String disabled) {
		rightArrowNormal = normal;
		rightArrowFocused = focused;
		incrementButton.setTexts(normal, focused, pressed, disabled);
		updateArrows();
		layoutArrows();
	}

	/**
	 * Button size is read from constants only while the decrement button's current text key (its
	 * tooltip) isn't "None"; otherwise the buttons are 0 x 0 and the label fills the region.
	 * Horizontal example: a region of 100 x 20 with 16 x 12 buttons puts both buttons at top + 4
	 * and gives the label width 68.
	 */
	private void layoutArrows() {
		Rect region = getRegion();
		int width = 0, height = 0;
		if (!(decrementButton.getTooltip().equals("None"))) {
			width = getInt("SpinBoxButtonWidth");
			height = getInt("SpinBoxButtonHeight");
		}
		if (horizontal) {
			decrementButton.setRect(region.getLeft(), region.getTop()
					+ (region.getHeight() / 2 - height / 2), width, height);
			incrementButton.setRect(region.getRight() - width,
					region.getTop() + (region.getHeight() / 2 - height / 2),
					width, height);
			label.setRect(region.getLeft() + width, region.getTop(),
					region.getWidth() - 2 * width, region.getHeight());
		} else {
			decrementButton.setRect(region.getLeft()
					+ (region.getWidth() / 2 - width / 2), region.getTop(),
					width, height);
			incrementButton.setRect(region.getLeft()
					+ (region.getWidth() / 2 - width / 2), region.getBottom()
					- height, width, height);
			label.setRect(region.getLeft(), region.getTop() + height, region
					.getWidth(), region.getHeight() - 2 * height);
		}
	}

	/**
	 * Disabled buttons are switched off. Enabled ones get the focused or the normal arrow key,
	 * depending on whether this control has focus.
	 */
	private void updateArrows() {
		if (isEnabled()) {
			decrementButton.setEnabled(true);
			incrementButton.setEnabled(true);
			if (isFocused()) {
				decrementButton.setNormalText(leftArrowFocused);
				incrementButton.setNormalText(rightArrowFocused);
			} else {
				decrementButton.setNormalText(leftArrowNormal);
				incrementButton.setNormalText(rightArrowNormal);
			}
		} else {
			decrementButton.disable();
			incrementButton.disable();
		}
	}

	/**
	 * Both orientations use the same key for normal and focused, so focus changes don't alter the
	 * arrow images. The orientation also picks which key pair propagateKey treats as steps.
	 */
	public final void setHorizontal(boolean value) {
		horizontal = value;
		if (horizontal) {
			leftArrowNormal = "SpinBoxArrowLeft";
			leftArrowFocused = "SpinBoxArrowLeft";
			rightArrowNormal = "SpinBoxArrowRight";
			rightArrowFocused = "SpinBoxArrowRight";
			setLeftArrows("SpinBoxArrowLeft", "SpinBoxArrowLeft",
					"SpinBoxArrowLeft", "SpinBoxArrowLeft");
			setRightArrows("SpinBoxArrowRight", "SpinBoxArrowRight",
					"SpinBoxArrowRight", "SpinBoxArrowRight");
		} else {
			leftArrowNormal = "SpinBoxArrowUp";
			leftArrowFocused = "SpinBoxArrowUp";
			rightArrowNormal = "SpinBoxArrowDown";
			rightArrowFocused = "SpinBoxArrowDown";
			setLeftArrows("SpinBoxArrowUp", "SpinBoxArrowUp", "SpinBoxArrowUp",
					"SpinBoxArrowUp");
			setRightArrows("SpinBoxArrowDown", "SpinBoxArrowDown",
					"SpinBoxArrowDown", "SpinBoxArrowDown");
		}
		updateArrows();
		layoutArrows();
	}

	public final void setWrap(boolean value) {
		wrap = value;
	}

}
