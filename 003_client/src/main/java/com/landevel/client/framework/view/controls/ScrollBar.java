package com.landevel.client.framework.view.controls;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.Point2;
import com.landevel.client.framework.tools.Rect;
import com.landevel.client.framework.tools.TextUtil;
import com.landevel.client.framework.view.TextPainter;
import com.landevel.client.framework.view.ViewEvent;

/**
 * Arrow-button scroll bar over min..max. value places a slider inside track, the space between the
 * two arrows.
 */
public final class ScrollBar extends BaseControl {
    private Button startArrow;//左（上）箭头按钮
    private Rect track;//滑块可移动的区域

    private String arrowStartImage;//滚动条在正常状态下开始箭头图片名
    private String arrowStartPressedImage;//滚动条在获取焦点状态下开始箭头图片名
    private int sliderOffset;//在track中滑块的左(上)边偏移量
    private String sliderImage;//滑块在正常状态下的图片名
    private String sliderPressedImage;//滑块在获取焦点状态下的图片名

    private Button slider;//滑块按钮
    private String arrowEndImage;//结束箭头在正常状态下的图片名
    private String arrowEndPressedImage;//结束箭头在获取焦点状态下的图片名
    private int max;//范围的最大值
    /**
     * Count of positions, max - min + 1; hitTest and stepForwardBy treat range - 1 as the last
     * value.
     */
    private int range;
    private int min;//范围的最小
    private int step;//每次单击箭头时数值的变化量
    private int value;//在范围内部的相对位置


    private Button endArrow;//右（下）箭头按钮
    private boolean horizontal;//该滚动条是否水平排列，默认是垂直显示排列
    private float ratio;//某个比率（未使用）


    public ScrollBar() {
        track = new Rect();
        slider = new Button();
        startArrow = new Button();
        endArrow = new Button();
        initLayout();

    }

    public final void clearState() {
    }

    private void initLayout() {
        // Each arrow click or key moves one value.
        step = 1;//设置滑块每次上下移动的距离
        ratio = -1;
        value = 0;
        sliderOffset = 0;

        //滚动条可以交互
        setModal(true);

        //滚动条以垂直方式呈现
        setHorizontal(false);

        //Setting up clickable arrows
        startArrow.setClickEvent(new ViewEvent(
                2, 0, -1, 1));
        startArrow.setModal(false);
        addChild(startArrow);
        startArrow.setVisible(true);

        endArrow.setClickEvent(new ViewEvent(
                2, 1, -1, 1));
        endArrow.setModal(false);
        addChild(endArrow);
        endArrow.setVisible(true);

        //添加slider到控制滚动条中
        slider.setModal(false);
        addChild(slider);
        slider.setVisible(true);

        //The return value is not used
        Game.getScreenManager().getInt("ScrollBarBorder");
    }

    public final void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;

        if (this.horizontal) {
            //左右箭头用于水平滚动条
            arrowStartImage = "ScrollBarArrowLeft";
            arrowStartPressedImage = "ScrollBarArrowLeft";
            arrowEndImage = "ScrollBarArrowRight";
            arrowEndPressedImage = "ScrollBarArrowRight";

            //使用水平滑动
            sliderImage = "ScrollBarHorizontalSlider";
            sliderPressedImage = "ScrollBarHorizontalSlider";
            setStartArrowImages("ScrollBarArrowLeft",
                    "ScrollBarArrowLeft", "ScrollBarArrowLeft_Pressed",
                    "ScrollBarArrowLeft_Disabled");
            setEndArrowImages("ScrollBarArrowRight",
                    "ScrollBarArrowRight", "ScrollBarArrowRight_Pressed",
                    "ScrollBarArrowRight_Disabled");
            setSliderImages("ScrollBarHorizontalSlider",
                    "ScrollBarHorizontalSlider",
                    "ScrollBarHorizontalSlider_Pressed",
                    "ScrollBarHorizontalSlider_Disabled");
        } else {
            //垂直滚动条使用上下箭头
            arrowStartImage = "ScrollBarArrowUp";
            arrowStartPressedImage = "ScrollBarArrowUp";
            arrowEndImage = "ScrollBarArrowDown";
            arrowEndPressedImage = "ScrollBarArrowDown";

            //使用垂直滑动
            sliderImage = "ScrollBarVerticalSlider";
            sliderPressedImage = "ScrollBarVerticalSlider";
            setStartArrowImages("ScrollBarArrowUp",
                    "ScrollBarArrowUp", "ScrollBarArrowUp_Pressed",
                    "ScrollBarArrowUp_Disabled");
            setEndArrowImages("ScrollBarArrowDown",
                    "ScrollBarArrowDown", "ScrollBarArrowDown_Pressed",
                    "ScrollBarArrowDown_Disabled");
            setSliderImages("ScrollBarVerticalSlider",
                    "ScrollBarVerticalSlider",
                    "ScrollBarVerticalSlider_Pressed",
                    "ScrollBarVerticalSlider_Disabled");
        }

        //设置正确的按钮图片
        updateImages();

        //适应新的图像尺寸
        layoutArrows();
    }

    /**
     * Example: setRange(0, 4) gives range 5. setRange(0, 0) gives range 1 and disables the bar. An
     * out-of-bounds value is pulled back in through hitTest.
     */
    public final void setRange(int minValue, int maxValue) {
        //Update the parameters
        range = (maxValue - minValue) + 1;
        min = (minValue);
        max = (maxValue);

        //Update the value currently associated with the position of the slider
        if (value < min)
            hitTest(min);
        else if (value > max)
            hitTest(max);

        //Disable the scrollbar if it is not possible to change its value
        setEnabled(minValue != maxValue);
        //Reposition the slider
        layoutSlider();
    }

    public final int initDefaults() {
        return max;
    }

    private void stepBack() {
        stepBackBy();
    }

    private void stepForward() {
        stepForwardBy();
    }

    public final int getValue() {
        return value;
    }

    /**
     * Sets the value of the scroll bar
     */
    public final void hitTest(int newValue) {
        //Clip the new value to the scrollbar bounds
        value = TextUtil.max(0, TextUtil.min(max, newValue));

        float thumbSize = getThumbSize();

        if (value <= 0)
            //If the current value is zero, then place the slider at the start
            sliderOffset = 0;
        else if (value >= (range - 1)) {
            //But if value is the maximum, then place the slider at the end
            if (horizontal)
                sliderOffset = ((int) (track.getWidth() - thumbSize));
            else
                sliderOffset = ((int) (track.getHeight() - thumbSize));
        } else {
            //the length of the slider
            float sliderLength;

            if (horizontal)
                sliderLength = track.getWidth() - thumbSize;
            else
                sliderLength = track.getHeight() - thumbSize;

            //Pixels per value step
            float pixelsPerStep = (int) sliderLength / (float) range;

            //The slider is considered to be placed at its top.
            //We need to shift the coordinates so that the slider is
            //located in the middle of the given step
            sliderOffset = ((int) (value * pixelsPerStep));

            sliderOffset = TextUtil.max(sliderOffset + (int) (
                    (pixelsPerStep / 2.0) - (thumbSize / 2.0)), sliderOffset);
        }

        //Arrange the slider
        layoutSlider();
    }

    /*
     * 滚动条的宽度
     */
    public final int getTotalLength() {
        // Vertical bars return their width (the wider of arrow and slider); horizontal ones sum
        // both arrows and the slider. EditBox uses this as the bar width.
        int total = 0;

        if (horizontal)
            total = startArrow.getBoundsRect().getWidth() +
                    endArrow.getBoundsRect().getWidth() +
                    slider.getBoundsRect().getWidth();
        else
            total = TextUtil.max(startArrow.getBoundsRect().getWidth(),
                    slider.getBoundsRect().getWidth());

        return total;
    }

    /**
     * Mirror of getTotalLength: the cross-size for horizontal bars, the summed length for vertical
     * ones.
     */
    public final int getThickness() {
        int thickness = 0;

        if (horizontal)
            thickness = TextUtil.max(startArrow.getBoundsRect().getHeight(),
                    slider.getBoundsRect().getHeight());
        else
            thickness = startArrow.getBoundsRect().getHeight() +
                    endArrow.getBoundsRect().getHeight() +
                    slider.getBoundsRect().getHeight();

        return thickness;
    }

    /**
     * Returns the recommended size for this scroll bar
     */
    public final Point2 getPreferredSize() {
        Point2 preferredSize = new Point2();

        if (horizontal) {
            //Horizontal scrollbar
            preferredSize.setX(
                    startArrow.getBoundsRect().getWidth() +
                            endArrow.getBoundsRect().getWidth() +
                            slider.getBoundsRect().getWidth());
            preferredSize.setY(
                    TextUtil.max(startArrow.getBoundsRect().getHeight(),
                            slider.getBoundsRect().getHeight()));
        } else {
            //Vertical scrollbar
            preferredSize.setX(
                    TextUtil.max(startArrow.getBoundsRect().getWidth(),
                            slider.getBoundsRect().getWidth()));
            preferredSize.setY(
                    startArrow.getBoundsRect().getHeight() +
                            endArrow.getBoundsRect().getHeight() +
                            slider.getBoundsRect().getHeight());
        }

        return preferredSize;
    }

    private void setStartArrowImages(String normalImage, String focusedImage,
                                     String pressedImage, String disabledImage) {
        arrowStartImage = normalImage;
        arrowStartPressedImage = focusedImage;
        startArrow.setImages(normalImage, focusedImage,
                pressedImage, disabledImage);

        //Set the correct image to the button
        updateImages();

        //Similarly, reinstall the arrows
        layoutArrows();
    }

    public final void setStartArrowNormalImage(String normalImage) {
        arrowStartImage = normalImage;

        //Set the correct image to the button
        updateImages();

        //Similarly, reinstall the arrows
        layoutArrows();
    }

    private void setEndArrowImages(String normalImage, String focusedImage,
                                   String pressedImage, String disabledImage) {
        arrowEndImage = normalImage;
        arrowEndPressedImage = focusedImage;
        endArrow.setImages(normalImage, focusedImage,
                pressedImage, disabledImage);

        //Set the correct image to the button
        updateImages();

        //Similarly, reinstall the arrows
        layoutArrows();
    }

    public final void setEndArrowNormalImage(String normalImage) {
        arrowEndImage = normalImage;

        //Set the correct image to the button
        updateImages();

        //Similarly, reinstall the arrows
        layoutArrows();
    }

    /**
     * Sets the images of the slider
     */
    public final void setSliderImages(String normalImage, String focusedImage,
                                      String pressedImage, String disabledImage) {
        sliderImage = normalImage;
        sliderPressedImage = focusedImage;
        slider.setImages(normalImage,
                focusedImage, pressedImage, disabledImage);

        //Set the correct image to the button
        updateImages();

        //Similarly, reinstall the arrows
        layoutArrows();
    }

    public final void setSliderNormalImage(String normalImage) {
        sliderImage = normalImage;

        //Set the correct image to the button
        updateImages();

        //Similarly, reinstall the arrows
        layoutArrows();
    }


    private float getThumbSize() {
        float thumbSize = 0;

        int trackLength = (horizontal
                ? track.getWidth() : track.getHeight());

        //If the slider has no image, its size is the track length
        //divided by the length of the range
        if (slider.getImageName().equals("None")) {
            // Without a slider image the thumb is trackLength / range, at least 2 when that gives
            // 0. Example: track 200 and range 10 give 20. A range of 0 (before setRange) uses the
            // full track instead of dividing.
            thumbSize = (range > 0 ?
                    (float) trackLength / range : trackLength);

            if (thumbSize == 0)
                thumbSize = 2;

            return thumbSize;
        }

        //Requesting the size of the scroll thumb button
        thumbSize = lookupInt(horizontal ?
                "SliderBarButtonWidth" : "SliderBarButtonHeight");

        return thumbSize;
    }

    /**
     * A slider with no image gets 0x0 bounds. It is centred across the track and placed
     * sliderOffset along it.
     */
    private void layoutSlider() {
        //Remember the old slider bounds
        Rect oldSliderBounds = slider.getBoundsRect().copy();

        //Size of the scroll button slider
        int buttonWidth = 0;
        int buttonHeight = 0;

        if (slider.getImageName() != "None") {
            buttonWidth = lookupInt("SliderBarButtonWidth");
            buttonHeight = lookupInt("SliderBarButtonHeight");
        }

        //Setting the location of the slider
        if (horizontal) {
            slider.setBounds(
                    track.getLeft() + sliderOffset,
                    track.getTop() + (track.getHeight() / 2) - (buttonHeight / 2),
                    buttonWidth,
                    buttonHeight
            );
        } else {
            slider.setBounds(
                    track.getLeft() + (track.getWidth() / 2) - (buttonWidth / 2),
                    track.getTop() + sliderOffset,
                    buttonWidth,
                    buttonHeight
            );
        }

        //If the bounds object differs from the old one, then send an event to listeners
        if (slider.getBoundsRect() != oldSliderBounds)
            fireEvent(new ViewEvent(3, -1, -1, 1));
    }

    /**
     * Both arrows get one size from lookupInt. Without a start arrow image they are 0x0 and the
     * track fills the bar. track.set takes edges; setBounds takes x, y, width and height. Example:
     * vertical bar, top 0, bottom 100, arrows 16 high: track 16..84, end arrow at y 84.
     */
    private void layoutArrows() {
        //Get the bounds of the entire control to arrange the arrows relative to it
        Rect bounds = getBoundsRect().copy();

        //The size of the arrows
        int buttonWidth = 0;
        int buttonHeight = 0;

        if (startArrow.getImageName() != "None") {
            buttonWidth = lookupInt("ScrollBarButtonWidth");
            buttonHeight = lookupInt("ScrollBarButtonHeight");
        }

        if (horizontal) {
            //Set the track, allocating space for the arrows
            track.set(
                    bounds.getLeft() + buttonWidth,
                    bounds.getTop(),
                    bounds.getRight() - buttonWidth,
                    bounds.getBottom()
            );

            //Adjust the start arrowhead
            startArrow.setBounds(
                    bounds.getLeft(),
                    bounds.getTop(),
                    buttonWidth,
                    buttonHeight
            );

            //and the end
            endArrow.setBounds(
                    bounds.getRight() - buttonWidth,
                    bounds.getTop(),
                    buttonWidth,
                    buttonHeight
            );
        } else {
            //Set the length of the tracks, allocating space for the arrows
            track.set(
                    bounds.getLeft(),
                    bounds.getTop() + buttonHeight,
                    bounds.getRight(),
                    bounds.getBottom() - buttonHeight
            );

            //Fit the start arrow
            startArrow.setBounds(
                    bounds.getLeft(),
                    bounds.getTop(),
                    buttonWidth,
                    buttonHeight
            );

            //The end one
            endArrow.setBounds(
                    bounds.getLeft(),
                    bounds.getBottom() - buttonHeight,
                    buttonWidth,
                    buttonHeight
            );
        }

        //Now, you need to move the slider
        layoutSlider();
    }

    /**
     * The method determines which images will be drawn on the arrows
     */
    private void updateImages() {
        // A focused bar shows the pressed image names as normal text; a disabled bar disables all
        // three buttons.
        if (isEnabled()) {
            startArrow.setEnabled(true);
            endArrow.setEnabled(true);
            slider.setEnabled(true);

            if (isFocused()) {
                startArrow.setNormalText(arrowStartPressedImage);
                endArrow.setNormalText(arrowEndPressedImage);
                slider.setNormalText(sliderPressedImage);
            } else {
                startArrow.setNormalText(arrowStartImage);
                endArrow.setNormalText(arrowEndImage);
                slider.setNormalText(sliderImage);
            }
        } else {
            startArrow.disable();
            endArrow.disable();
            slider.disable();
        }
    }

    public final void dispatchToChildren(ViewEvent e) {
        super.dispatchToChildren(e);

        // Arrow clicks come back as type 2 events with id 0 or 1, as set in initLayout.
        if (2 == e.getType())
            //箭头按钮被单击
            switch (e.getId()) {
                case 0://开始箭头
                    stepBack();
                    break;

                case 1://结束箭头
                    stepForward();
                    break;
            }
    }

    protected final void onPaint(TextPainter iPainter) {
        super.onPaint(iPainter);
    }

    protected final void onEnableChange() {
        super.onEnableChange();

        //Update the state of buttons
        updateImages();
    }

    protected final void onFocus() {
        super.onFocus();

        //Install the correct image depending on whether the scrollbar has focus
        updateImages();
    }

    protected final void onBlur() {
        super.onBlur();

        //滚动条失去焦点后,需要重绘图片
        updateImages();
    }

    protected final void onInvalidate() {
        super.onInvalidate();

        //Change the size of the scrollbar relative to the drawing size of the window
        layoutArrows();
    }

    /**
     * Acts before super and only if nothing earlier consumed the key: vertical bars step on 63/64,
     * horizontal on 65/66.
     */
    protected final void onEvent(int event, boolean[] handled) {
        //Event has not been handled-列举每个可能的事件并移动滚动条
        if (!handled[0]) {
            if (horizontal) {
                switch (event) {
                    case 65:
                        stepBack();

                        handled[0] = true;
                        break;

                    case 66:
                        stepForward();

                        handled[0] = true;
                        break;
                }
            } else {
                switch (event) {
                    case 63:
                        stepBack();

                        handled[0] = true;
                        break;

                    case 64:
                        stepForward();

                        handled[0] = true;
                        break;
                }
            }
        }

        super.onEvent(event, handled);
    }


    /**
     * Nothing happens at value 0. After a move, the padding event fires unless its type is -1.
     */
    private void stepBackBy() {
        int delta = step;

        if ((value - delta) < 0)
            delta = value - delta;

        if (value > 0) {
            hitTest(getValue() - delta);

            if (getPadding().getType() != -1)
                fireEvent(getPadding());
        }
    }

    /**
     * The step is cut to land exactly on range - 1: value 8, step 3 and range 10 give delta 1 and
     * value 9. At range - 1 nothing moves and no event fires.
     */
    private void stepForwardBy() {
        int delta = step;

        //Prevent boundary overflow
        if ((value + delta) > (range - 1)) {
            delta = (range - value) - 1;
        }

        if (value < (range - 1)) {
            //State change
            hitTest(getValue() + delta);

            if (getPadding().getType() != -1)
                //Send a signal to make the listener know
                fireEvent(getPadding());
        }
    }
}
