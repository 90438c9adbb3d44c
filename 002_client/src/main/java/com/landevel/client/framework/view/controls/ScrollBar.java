/*
 * A scroll bar control built from two arrow buttons and a slider button that moves along a track
 * between them; it holds an integer value and keeps the slider's pixel position in step with it.
 * setRange and findKeyHandler change the value, recompute sliderOffset and then call layoutSlider,
 * while layoutButtons derives the track from the control's region and runs again on invalidation
 * and after every image or orientation change. Arrow clicks arrive through layoutChildren as
 * events with id 2, and some key codes arrive through propagateKey; both paths end in
 * decreaseValue or increaseValue. Enabled, focus and blur changes refresh the child images through
 * updateImages.
 */
package com.landevel.client.framework.view.controls;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.Rect;
import com.landevel.client.framework.tools.Size;
import com.landevel.client.framework.tools.ValueUtil;
import com.landevel.client.framework.view.TextRenderer;
import com.landevel.client.framework.view.ViewEvent;

public final class ScrollBar extends ContainerControl {

    private String startArrowImage;

    private String startArrowActiveImage;

    private String endArrowImage;

    private String endArrowActiveImage;

    private String sliderImage;

    private String sliderActiveImage;

    /**
     * True measures the track along its width and places the arrows at the left and right ends;
     * false uses the height and places them at the top and bottom.
     */
    private boolean horizontal;

    /**
     * The area between the two arrow buttons, set in layoutButtons; sliderOffset is measured from
     * its left or top edge.
     */
    private Rect track = new Rect();

    private TextButton slider = new TextButton();

    /**
     * Count of values from min to max inclusive, so setRange(0, 9) gives 10; it is 0 until
     * setRange is called.
     */
    private int range;

    private float scale;

    private int minValue;

    private int maxValue;

    /**
     * Current position, kept by findKeyHandler between 0 and maxValue.
     */
    private int value;

    private TextButton startButton = new TextButton();

    private TextButton endButton = new TextButton();

    /**
     * Pixel distance from the start of the track to the slider's leading edge, computed in
     * findKeyHandler and applied in layoutSlider.
     */
    private int sliderOffset;

    /**
     * Amount one arrow click or key press moves the value; initialize sets it to 1.
     */
    private int step;

    public ScrollBar() {
        initialize();
    }

    @Override
    public final void resetState() {
        // do nothing
    }

    /**
     * setHorizontal runs before the children are added, so the buttons already carry their image
     * texts and sizes when they join the container.
     */
    private void initialize() {
        step = 1;
        scale = -1;
        value = 0;
        sliderOffset = 0;
        setModal(true);
        setHorizontal(false);
        // Both arrow buttons get a layout event whose first argument is 2, the id layoutChildren
        // tests for; the second argument, 0 here and 1 for the end button, lines up with the
        // decrease and increase cases there.
        startButton.setLayout(new ViewEvent(2, 0, -1, 1));
        startButton.setModal(false);
        addChild(startButton);
        startButton.setVisible(true);
        endButton.setLayout(new ViewEvent(2, 1, -1, 1));
        endButton.setModal(false);
        addChild(endButton);
        endButton.setVisible(true);
        slider.setModal(false);
        addChild(slider);
        slider.setVisible(true);
        Game.getScreenManager().getColor("ScrollBarBorder");
    }

    /**
     * The plain name fields are set first and then overwritten by the four-state setters, each of
     * which also pushes its texts to a button and relays out; the final two calls repeat that once
     * all three buttons are configured.
     */
    public final void setHorizontal(boolean value) {
        this.horizontal = value;
        if (horizontal) {
            startArrowImage = "ScrollBarArrowLeft";
            startArrowActiveImage = "ScrollBarArrowLeft";
            endArrowImage = "ScrollBarArrowRight";
            endArrowActiveImage = "ScrollBarArrowRight";
            sliderImage = "ScrollBarHorizontalSlider";
            sliderActiveImage = "ScrollBarHorizontalSlider";
            setStartArrowImages("ScrollBarArrowLeft", "ScrollBarArrowLeft", "ScrollBarArrowLeft_Pressed", "ScrollBarArrowLeft_Disabled");
            setEndArrowImages("ScrollBarArrowRight", "ScrollBarArrowRight", "ScrollBarArrowRight_Pressed", "ScrollBarArrowRight_Disabled");
            setSliderImages("ScrollBarHorizontalSlider", "ScrollBarHorizontalSlider", "ScrollBarHorizontalSlider_Pressed", "ScrollBarHorizontalSlider_Disabled");
        } else {
            startArrowImage = "ScrollBarArrowUp";
            startArrowActiveImage = "ScrollBarArrowUp";
            endArrowImage = "ScrollBarArrowDown";
            endArrowActiveImage = "ScrollBarArrowDown";
            sliderImage = "ScrollBarVerticalSlider";
            sliderActiveImage = "ScrollBarVerticalSlider";
            setStartArrowImages("ScrollBarArrowUp", "ScrollBarArrowUp", "ScrollBarArrowUp_Pressed", "ScrollBarArrowUp_Disabled");
            setEndArrowImages("ScrollBarArrowDown", "ScrollBarArrowDown", "ScrollBarArrowDown_Pressed", "ScrollBarArrowDown_Disabled");
            setSliderImages("ScrollBarVerticalSlider", "ScrollBarVerticalSlider", "ScrollBarVerticalSlider_Pressed", "ScrollBarVerticalSlider_Disabled");
        }
        updateImages();
        layoutButtons();
    }

    /**
     * With setRange(0, 4), range becomes 5 and maxValue 4; a current value outside the new bounds
     * is moved back through findKeyHandler, which also recomputes the slider offset.
     */
    public final void setRange(int min, int max) {
        range = max - min + 1;
        minValue = min;
        maxValue = max;
        if (value < minValue) {
            findKeyHandler(minValue);
        } else if (value > maxValue) {
            findKeyHandler(maxValue);
        }
        // A single-position range such as (3, 3) disables the bar, and through onEnabledChanged
        // its buttons as well.
        setEnabled((min != max));
        layoutSlider();
    }

    /**
     * Returns maxValue; ScrollableTextPanel passes it to findKeyHandler to scroll to the end.
     */
    public final int initContainer() {
        return maxValue;
    }

    private void onDecrease() {
        decreaseValue();
    }

    private void onIncrease() {
        increaseValue();
    }

    public final int getValue() {
        return value;
    }

    /**
     * Clamps the requested value to between 0 and maxValue and converts it to a slider offset.
     * Example, vertical track 100 high, range 5, proportional slider 20 high: value 2 gives
     * stepRange 80, stepSize 16 and offset 32; value 4 (range - 1) puts the slider flush at 80;
     * value 0 puts it at 0.
     */
    public final void findKeyHandler(int current) {
        value = ValueUtil.max(0, ValueUtil.min(maxValue, current));
        float sliderSize = getSliderSize();
        if (value <= 0) {
            sliderOffset = 0;
        } else {
            if (value >= range - 1) {
                if (horizontal) {
                    sliderOffset = (int) (track.getWidth() - sliderSize);
                } else {
                    sliderOffset = (int) (track.getHeight() - sliderSize);
                }
            } else {
                float stepRange = (int) ((horizontal ? track.getWidth() : track.getHeight()) - sliderSize);
                float stepSize = stepRange / range;
                sliderOffset = (int) (value * stepSize);
                // centre the slider within its step
                sliderOffset = ValueUtil.max(sliderOffset, sliderOffset + (int) (stepSize / 2.0 - sliderSize / 2.0));
            }
        }
        layoutSlider();
    }

    /**
     * Reads the children's current regions, so the result follows whatever sizes layoutButtons and
     * layoutSlider last gave them; a horizontal bar lays the three parts end to end, while a
     * vertical one needs only the wider of start button and slider.
     */
    public final int getMinimumWidth() {
        int result = 0;
        if (horizontal) {
            result = startButton.getRegion().getWidth() + endButton.getRegion().getWidth() +
                     slider.getRegion().getWidth();
        } else {
            result = ValueUtil.max(startButton.getRegion().getWidth(), slider.getRegion().getWidth());
        }
        return result;
    }

    /**
     * Mirror of getMinimumWidth: the parts stack vertically when vertical, and only the taller of
     * start button and slider counts when horizontal.
     */
    public final int getMinimumHeight() {
        int result = 0;
        if (horizontal) {
            result = ValueUtil.max(startButton.getRegion().getHeight(), slider.getRegion().getHeight());
        } else {
            result = startButton.getRegion().getHeight() + endButton.getRegion().getHeight() +
                     slider.getRegion().getHeight();
        }
        return result;
    }

    /**
     * Combines the two minimum measures into one size for the current orientation.
     */
    public final Size getPreferredSize() {
        Size result = new Size();
        if (horizontal) {
            result.setWidth(startButton.getRegion().getWidth() + endButton.getRegion().getWidth() +
                            slider.getRegion().getWidth());
            result.setHeight(ValueUtil.max(startButton.getRegion().getHeight(), slider.getRegion().getHeight()));
        } else {
            result.setWidth(ValueUtil.max(startButton.getRegion().getWidth(), slider.getRegion().getWidth()));
            result.setHeight(startButton.getRegion().getHeight() + endButton.getRegion().getHeight() +
                             slider.getRegion().getHeight());
        }
        return result;
    }

    /**
     * The normal and active names are kept for updateImages, which switches the button's normal
     * text between them on focus; all four state texts go to the button through setTexts.
     */
    private void setStartArrowImages(String normal, String active, String pressed, String disabled) {
        startArrowImage = normal;
        startArrowActiveImage = active;
        startButton.setTexts(normal, active, pressed, disabled);
        updateImages();
        layoutButtons();
    }

    /**
     * Changes only the unfocused image name; the button's other state texts stay as last set.
     */
    public final void setStartArrowImage(String value) {
        startArrowImage = value;
        updateImages();
        layoutButtons();
    }

    private void setEndArrowImages(String normal, String active, String pressed, String disabled) {
        endArrowImage = normal;
        endArrowActiveImage = active;
        endButton.setTexts(normal, active, pressed, disabled);
        updateImages();
        layoutButtons();
    }

    public final void setEndArrowImage(String value) {
        endArrowImage = value;
        updateImages();
        layoutButtons();
    }

    public final void setSliderImages(String normal, String active, String pressed, String disabled) {
        sliderImage = normal;
        sliderActiveImage = active;
        slider.setTexts(normal, active, pressed, disabled);
        updateImages();
        layoutButtons();
    }

    public final void setSliderImage(String value) {
        sliderImage = value;
        updateImages();
        layoutButtons();
    }

    /**
     * When the slider's tooltip is "None", the slider gets a share of the track proportional to
     * one value, e.g. track 100 and range 5 give 20; range 0 gives the whole track, and a zero
     * result, for example from an empty track, becomes 2. Otherwise the fixed SliderBarButtonWidth
     * or SliderBarButtonHeight setting is used.
     */
    private float getSliderSize() {
        int allSize = horizontal ? track.getWidth() : track.getHeight();
        float result = 0;
        if (slider.getTooltip().equals("None")) {
            if (range > 0) {
                result = (float) allSize / range;
            } else {
                result = allSize;
            }
            if (result == 0) {
                result = 2;
            }
        } else {
            result = getInt(horizontal ? "SliderBarButtonWidth" : "SliderBarButtonHeight");
        }
        return result;
    }

    /**
     * Centres the slider across the track's thickness and places it along the track at
     * sliderOffset; with a "None" tooltip the slider rectangle is 0 by 0.
     */
    private void layoutSlider() {
        Rect oldRegion = slider.getRegion().copy();
        int width = 0;
        int height = 0;
        if (!"None".equals(slider.getTooltip())) {
            width = getInt("SliderBarButtonWidth");
            height = getInt("SliderBarButtonHeight");
        }
        if (horizontal) {
            slider.setRect(track.getLeft() + this.sliderOffset,
                           track.getTop() + (track.getHeight() / 2) - (height / 2), width, height);
        } else {
            slider.setRect(track.getLeft() + (track.getWidth() / 2) - (width / 2),
                           track.getTop() + this.sliderOffset, width, height);
        }
        if (slider.getRegion() != oldRegion) {
            // Announces the moved slider with an event whose id is 3.
            dispatchEvent(new ViewEvent(3, -1, -1, 1));
        }
    }

    /**
     * Works from a copy of the control's region: the arrow buttons take ScrollBarButtonWidth by
     * ScrollBarButtonHeight at each end, and the track is what lies between. Example, vertical
     * region from top 0 to bottom 200 with 16-pixel buttons: the track runs from 16 to 184. A
     * "None" tooltip on the start button gives 0-sized buttons and a track spanning the whole
     * region.
     */
    private void layoutButtons() {
        Rect oldRegion = getRegion().copy();
        int width = 0;
        int height = 0;
        if (!"None".equals(startButton.getTooltip())) {
            width = getInt("ScrollBarButtonWidth");
            height = getInt("ScrollBarButtonHeight");
        }
        if (horizontal) {
            track.set(oldRegion.getLeft() + width, oldRegion.getTop(),
                      oldRegion.getRight() - width, oldRegion.getBottom());
            startButton.setRect(oldRegion.getLeft(), oldRegion.getTop(), width, height);
            endButton.setRect(oldRegion.getRight() - width, oldRegion.getTop(), width, height);
        } else {
            track.set(oldRegion.getLeft(), oldRegion.getTop() + height,
                      oldRegion.getRight(), oldRegion.getBottom() - height);
            startButton.setRect(oldRegion.getLeft(), oldRegion.getTop(), width, height);
            endButton.setRect(oldRegion.getLeft(), oldRegion.getBottom() - height, width, height);
        }
        // The track has just changed, so the slider is re-placed against it.
        layoutSlider();
    }

    /**
     * When enabled, each child is re-enabled and shows the active names while focused and the
     * plain names otherwise; when disabled, each child is switched to its disabled state instead.
     */
    private void updateImages() {
        if (isEnabled()) {
            startButton.setEnabled(true);
            endButton.setEnabled(true);
            slider.setEnabled(true);
            if (isFocused()) {
                startButton.setNormalText(startArrowActiveImage);
                endButton.setNormalText(endArrowActiveImage);
                slider.setNormalText(sliderActiveImage);
            } else {
                startButton.setNormalText(startArrowImage);
                endButton.setNormalText(endArrowImage);
                slider.setNormalText(sliderImage);
            }
        } else {
            startButton.disable();
            endButton.disable();
            slider.disable();
        }
    }

    protected final void drawContent(TextRenderer renderer) {
        super.drawContent(renderer);
    }

    /**
     * Runs the base handling first and then refreshes the child images for the new enabled state;
     * onFocus and onBlur below do the same for focus.
     */
    protected final void onEnabledChanged() {
        super.onEnabledChanged();
        updateImages();
    }

    protected final void onFocus() {
        super.onFocus();
        updateImages();
    }

    protected final void onBlur() {
        super.onBlur();
        updateImages();
    }

    /**
     * After base invalidation the region may have changed, so the track, the buttons and the
     * slider are placed again.
     */
    protected final void onInvalidate() {
        super.onInvalidate();
        layoutButtons();
    }

    /**
     * Acts only on keys not already consumed: codes 65 and 66 on a horizontal bar, or 63 and 64 on
     * a vertical one, move the value down or up and mark the key consumed. The key is passed to
     * the base class in every case.
     */
    protected final void propagateKey(int key, boolean[] consume) {
        if (!consume[0]) {
            if (horizontal) {
                switch (key) {
                    case 65:
                        onDecrease();
                        consume[0] = true;
                        break;
                    case 66:
                        onIncrease();
                        consume[0] = true;
                        break;
                    default:
                        break;
                }
            } else {
                switch (key) {
                    case 63:
                        onDecrease();
                        consume[0] = true;
                        break;
                    case 64:
                        onIncrease();
                        consume[0] = true;
                        break;
                    default:
                        break;
                }
            }
        }
        super.propagateKey(key, consume);
    }

    /**
     * Does nothing while the value is 0, so no event is sent at the lower end; otherwise it moves
     * the value back by the step and dispatches the control's own layout event when that event's
     * id is not -1.
     */
    private void decreaseValue() {
        int actualStep = step;
        if (value - actualStep < 0) {
            actualStep = value - actualStep;
        }
        if (value > 0) {
            findKeyHandler(getValue() - actualStep);
            if (getLayout().getId() != -1) {
                dispatchEvent(getLayout());
            }
        }
    }

    /**
     * The step is cut so the value stops at range - 1: with range 5, value 3 and step 3,
     * actualStep becomes 1 and the value ends at 4. At the end nothing moves and no event is sent.
     */
    private void increaseValue() {
        int actualStep = step;
        if (value + actualStep > range - 1) {
            actualStep = (range - value) - 1;
        }
        if (value < range - 1) {
            findKeyHandler(getValue() + actualStep);
            if (getLayout().getId() != -1) {
                dispatchEvent(getLayout());
            }
        }
    }

    /**
     * After base handling, events with id 2 from the arrow buttons are mapped to a move, param 0
     * decreasing and param 1 increasing the value.
     */
    public final void layoutChildren(ViewEvent event) {
        super.layoutChildren(event);
        if (event.getId() == 2) {
            switch (event.getParam()) {
                case 0:
                    onDecrease();
                    break;
                case 1:
                    onIncrease();
                    break;
                default:
                    break;
            }
        }
    }
}
