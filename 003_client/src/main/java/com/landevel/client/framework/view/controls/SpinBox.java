/*
 * A spin control showing one value between two arrow buttons. In mode 0, set through hitTest, the
 * value is baseValue plus selectedIndex as a number; in mode 1 it is the string item at
 * selectedIndex. Keys 65 and 66 when horizontal, 63 and 64 otherwise, and type-1 view events with
 * code 0 or 1 step the selection. Stepping can wrap and, after a change, posts the control's
 * padding event unless that event's type is -1. layoutArrows splits the bounds between the arrows
 * and the value field, and updateArrows swaps arrow images for focus and enabled state.
 */
package com.landevel.client.framework.view.controls;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.Rect;
import com.landevel.client.framework.view.ViewEvent;

import java.util.Vector;

public final class SpinBox extends BaseControl
{
    /**
     * Added to selectedIndex in mode 0 and reset to 0 by clearChildren; no method here sets any
     * other value.
     */
    private int baseValue;

    /**
     * Names that updateArrows installs as the arrows' normal images, the focused pair being used
     * while this control has focus.
     */
    private String firstArrow;
    private String firstArrowFocused;
    private String secondArrow;
    private String secondArrowFocused;

    private Button upButton = new Button();
    private Button downButton = new Button();
    private LabelControl valueField = new LabelControl();

    private int valueMode;
    private boolean horizontal;
    private boolean wrapAround;
    /**
     * Counts addItem calls and bounds the selection in both modes. In mode 0, three addItem calls
     * with baseValue 0 give the values 0, 1 and 2.
     */
    private int itemCount;
    private int selectedIndex;

    private Vector items;

    public SpinBox()
    {
        items = new Vector();

        // Runs after items is assigned, because it reaches clearChildren, which empties the
        // vector.
        setUpChildren();
    }

    public final void onUpdate()
    {
    }

    public final void hitTest(int mode)
    {
        // Changing the mode also discards the items, the count and the selection.
        this.valueMode = mode;

        clearChildren();
    }

    public final void setVertical(boolean horizontal)
    {
        // The parameter is named horizontal: true selects left and right arrows, the horizontal
        // key pair and the side-by-side layout. setUpChildren passes true.
        this.horizontal = horizontal;

        if (horizontal)
        {
            this.firstArrow = "SpinBoxArrowLeft";
            this.firstArrowFocused = "SpinBoxArrowLeft";
            this.secondArrow = "SpinBoxArrowRight";
            this.secondArrowFocused = "SpinBoxArrowRight";

            setFirstArrowImages("SpinBoxArrowLeft", "SpinBoxArrowLeft", "SpinBoxArrowLeft", "SpinBoxArrowLeft");

            setSecondArrowImages("SpinBoxArrowRight", "SpinBoxArrowRight", "SpinBoxArrowRight", "SpinBoxArrowRight");
        }
        else
        {
            this.firstArrow = "SpinBoxArrowUp";
            this.firstArrowFocused = "SpinBoxArrowUp";
            this.secondArrow = "SpinBoxArrowDown";
            this.secondArrowFocused = "SpinBoxArrowDown";

            setFirstArrowImages("SpinBoxArrowUp", "SpinBoxArrowUp", "SpinBoxArrowUp", "SpinBoxArrowUp");

            setSecondArrowImages("SpinBoxArrowDown", "SpinBoxArrowDown", "SpinBoxArrowDown", "SpinBoxArrowDown");
        }

        // Refreshes arrow images and layout once both image sets are in place.
        updateArrows();

        layoutArrows();
    }

    public final void setWrapAround(boolean wrapAround)
    {
        this.wrapAround = wrapAround;
    }

    private void stepPrevious()
    {
        selectPrevious();
    }

    private void stepNext()
    {
        selectNext();
    }

    public final int initDefaults()
    {
        // Returns the current selection index.
        return this.selectedIndex;
    }

    public final void setSelectedIndex(int index)
    {
        // Not range-checked, so callers must pass 0 to itemCount - 1. In mode 1 an out-of-range
        // index makes Vector.elementAt throw.
        this.selectedIndex = index;

        updateValueText();
    }

    public final void addItem(String item)
    {
        items.addElement(item);
        this.itemCount++;

        // Only the first item refreshes the text, so index 0 shows at once; later adds leave the
        // shown value unchanged.
        if (this.itemCount == 1)
        {
            updateValueText();
        }
    }

    /**
     * Resets the value list and selection without calling the superclass version.
     */
    public final void clearChildren()
    {
        items.removeAllElements();
        this.baseValue = 0;
        this.itemCount = 0;
        this.selectedIndex = 0;
    }

    protected final void onViewEvent(ViewEvent event)
    {
        super.onViewEvent(event);

        if (event.getType() == 1)
        {
            // These codes match the events installed as the arrow buttons' padding in
            // setUpChildren: 0 steps back and 1 steps forward.
            switch (event.getCode())
            {
                case 0:
                    stepPrevious();
                    return;

                case 1:
                    stepNext();
                    break;

                default:
                    break;
            }
        }
    }

    protected final void onEnableChange()
    {
        super.onEnableChange();

        valueField.setEnabled(isEnabled());

        updateArrows();
    }

    protected final void onEvent(int key, boolean[] handled)
    {
        // Acts only on keys not already handled, and the key is then always passed to the
        // superclass.
        if (!handled[0])
        {
            if (this.horizontal)
            {
                switch (key)
                {
                    case 65:
                        stepPrevious();
                        handled[0] = true;
                        break;

                    case 66:
                        stepNext();
                        handled[0] = true;
                        break;

                    default:
                        break;
                }
            }
            else
            {
                switch (key)
                {
                    case 63:
                        stepPrevious();
                        handled[0] = true;
                        break;

                    case 64:
                        stepNext();
                        handled[0] = true;
                        break;

                    default:
                        break;
                }
            }
        }

        super.onEvent(key, handled);
    }

    protected final void onFocus()
    {
        super.onFocus();

        valueField.setCaption(Game.getScreenManager().getColor("SpinboxTextFocused"));
    }

    protected final void onBlur()
    {
        super.onBlur();

        // Blur restores the normal text color and refreshes the arrow images.
        valueField.setCaption(Game.getScreenManager().getColor("SpinboxText"));

        updateArrows();
    }

    protected final void onInvalidate()
    {
        super.onInvalidate();

        layoutArrows();
    }

    private void selectPrevious()
    {
        // Steps back if possible. At index 0 it wraps to the last item when wrapAround is set, and
        // otherwise returns without posting. For example, with 3 items and wrapping, index 0
        // becomes 2. With no items and wrapping, the index becomes -1, and the text stays empty
        // because itemCount is 0.
        if (this.selectedIndex > 0)
        {
            this.selectedIndex--;

            updateValueText();

            if (getPadding().getType() == -1)
            {
                return;
            }
        }
        else
        {
            if (!this.wrapAround)
            {
                return;
            }

            this.selectedIndex = this.itemCount - 1;

            updateValueText();

            if (getPadding().getType() == -1)
            {
                return;
            }
        }

        // Reached only after the selection changed and the padding event's type is not -1.
        postEvent(getPadding());
    }

    private void selectNext()
    {
        // Mirrors selectPrevious. For example, with 3 items and wrapping, index 2 becomes 0.
        if (this.selectedIndex < this.itemCount - 1)
        {
            this.selectedIndex++;

            updateValueText();

            if (getPadding().getType() == -1)
            {
                return;
            }
        }
        else
        {
            if (!this.wrapAround)
            {
                return;
            }

            this.selectedIndex = 0;

            updateValueText();

            if (getPadding().getType() == -1)
            {
                return;
            }
        }

        postEvent(getPadding());
    }

    private void setUpChildren()
    {
        this.selectedIndex = 0;

        // The defaults are horizontal arrows, mode 0 and an empty list.
        setVertical(true);

        hitTest(0);

        this.setModal(true);

        // The two arrow events differ only in their second argument, 0 versus 1, and both arrows
        // are non-modal.
        upButton.setPadding(new ViewEvent(1, 0, -1, 1));
        upButton.setModal(false);
        addChild(upButton);
        upButton.setVisible(true);

        downButton.setPadding(new ViewEvent(1, 1, -1, 1));
        downButton.setModal(false);
        addChild(downButton);
        downButton.setVisible(true);

        valueField.setFontName("Label");
        valueField.setTextAlignment(36);
        valueField.setCaption(Game.getScreenManager().getColor("SpinboxText"));

        addChild(valueField);
        valueField.setVisible(true);
    }

    private void updateValueText()
    {
        String text = "";

        // The text is empty when there are no items or when the mode is neither 0 nor 1. For
        // example, baseValue 10 with index 2 shows "12".
        if (this.itemCount > 0)
        {
            switch (this.valueMode)
            {
                case 0:
                    text = new Integer(this.baseValue + this.selectedIndex).toString();
                    break;

                case 1:
                    text = (String) items.elementAt(this.selectedIndex);
                    break;

                default:
                    break;
            }
        }

        valueField.setText(text);
    }

    private void setFirstArrowImages(String normal, String focused, String pressed, String disabled)
    {
        // Keeps the normal and focused names for updateArrows, and gives all four names to the up
        // button.
        this.firstArrow = normal;
        this.firstArrowFocused = focused;

        upButton.setTexts(normal, focused, pressed, disabled);

        updateArrows();

        layoutArrows();
    }

    private void setSecondArrowImages(String normal, String focused, String pressed, String disabled)
    {
        this.secondArrow = normal;
        this.secondArrowFocused = focused;

        downButton.setTexts(normal, focused, pressed, disabled);

        updateArrows();

        layoutArrows();
    }

    private void layoutArrows()
    {
        Rect bounds = getBoundsRect();
        int buttonWidth = 0;
        int buttonHeight = 0;

        // The arrow size is looked up only when the up button has an image. Otherwise both sizes
        // stay 0 and the value field covers the whole bounds.
        if (!upButton.getImageName().equals("None"))
        {
            buttonWidth = lookupInt("SpinBoxButtonWidth");
            buttonHeight = lookupInt("SpinBoxButtonHeight");
        }

        if (this.horizontal)
        {
            // Arrows sit at the left and right edges, centered vertically, with the field between
            // them. For example, 100x20 bounds with 16x16 arrows put the up arrow 2 pixels below
            // the top and give the field 68 pixels of width starting 16 pixels in.
            upButton.setBounds(bounds.getLeft(), bounds.getTop() + (bounds.getHeight() / 2 - buttonHeight / 2),
                    buttonWidth, buttonHeight);

            downButton.setBounds(bounds.getRight() - buttonWidth, bounds.getTop() + (bounds.getHeight() / 2 - buttonHeight / 2),
                    buttonWidth, buttonHeight);

            valueField.setBounds(bounds.getLeft() + buttonWidth, bounds.getTop(),
                    bounds.getWidth() - buttonWidth * 2, bounds.getHeight());
        }
        else
        {
            // Arrows sit at the top and bottom, centered horizontally, and the field takes the
            // height minus both arrows.
            upButton.setBounds(bounds.getLeft() + (bounds.getWidth() / 2 - buttonWidth / 2), bounds.getTop(),
                    buttonWidth, buttonHeight);

            downButton.setBounds(bounds.getLeft() + (bounds.getWidth() / 2 - buttonWidth / 2), bounds.getBottom() - buttonHeight,
                    buttonWidth, buttonHeight);

            valueField.setBounds(bounds.getLeft(), bounds.getTop() + buttonHeight,
                    bounds.getWidth(), bounds.getHeight() - buttonHeight * 2);
        }
    }

    private void updateArrows()
    {
        if (this.isEnabled())
        {
            upButton.setEnabled(true);
            downButton.setEnabled(true);

            // While focused, the focused names are installed as the normal images, so the arrows
            // change look without a state change of their own.
            if (this.isFocused())
            {
                upButton.setNormalText(this.firstArrowFocused);
                downButton.setNormalText(this.secondArrowFocused);
                return;
            }

            upButton.setNormalText(this.firstArrow);
            downButton.setNormalText(this.secondArrow);
            return;
        }

        // A disabled control disables both arrows and leaves their image names unchanged.
        upButton.disable();
        downButton.disable();
    }

}
