/*
 * Editable text field built on TextControl, with single-line or multiline editing, digit-only
 * input, password masking, and a child scroll bar held in the field named text. propagateKey
 * receives key codes and moves the caret, deletes, or inserts a character through insertChar and
 * setText. setText triggers onTextChanged, which rebuilds maskedText, clamps the caret and, when
 * flag 512 is set, recomputes the scroll bar range. drawContent renders maskedText rather than the
 * raw text, scrolling vertically through the bar with flag 512 or horizontally through
 * scrollOffset without it. It also draws a caret that onUpdate blinks from a 500 ms timer started
 * on focus.
 */
package com.landevel.client.framework.view.controls;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.Log;
import com.landevel.client.framework.tools.Point;
import com.landevel.client.framework.tools.Rect;
import com.landevel.client.framework.tools.Size;
import com.landevel.client.framework.tools.Timer;
import com.landevel.client.framework.tools.ValueUtil;
import com.landevel.client.framework.view.TextRenderer;

public final class TextEditBox extends TextControl {
    /**
     * Defaults: single-line, no wrap, auto-scroll flag set, at most 128 characters, alignment 0.
     * The scroll bar child is added as non-modal, and onTextChanged decides later whether it is
     * shown.
     */
    public TextEditBox() {
        this.text = new ScrollBar();
        this.caretTimer = new Timer();
        this.maskedText = new StringBuffer();
        this.maxLength = 128;
        this.caretPosition = 0;
        this.scrollOffset = 0;
        this.setModal(true);
        this.setWordWrap(false);
        this.setAutoScroll(true);
        this.setPriority(12);
        this.alignment = 0;
        this.setCaption("TextSmall");
        this.setTextStyle(Game.getScreenManager().getColor("EditboxText"));
        this.setTooltip("EditBox");
        this.setIconKey("EditBoxTextMargin");
        this.text.setModal(false);
        this.addChild(this.text);
    }
    @Override
    public final void resetState() { }
    public final void setNumericMode(final boolean b) {
        // Turning numeric mode on clears the text so no letters remain, while turning it off keeps
        // the text. With focus, the view manager mode is switched at once, to 1 for numeric or 0
        // otherwise, matching what onFocus sets.
        if (b) {
            this.flags.setFlag(64, true);
            this.setText("");
        }
        else {
            this.flags.remove(64);
        }
        if (this.isFocused()) {
            Game.getViewManager().setMode(this.isNumeric() ? 1 : 0);
        }
    }
    private boolean isNumeric() {
        return this.flags.contains(64);
    }
    public final void setPasswordMode(final boolean b) {
        if (b) {
            this.flags.setFlag(128, true);
        }
        else {
            this.flags.remove(128);
        }
        // The mask is rebuilt at once so the next draw shows stars or plain text without waiting
        // for a text change.
        this.updateMaskedText();
    }
    private boolean isPassword() {
        return this.flags.contains(128);
    }
    public final void setMultilineMode(final boolean b) {
        TextEditBox textEditBox;
        boolean b2;
        // The box ends up modal only when multiline is turned on while the scroll bar is already
        // visible. In that case the bar also gets findKeyHandler(0), the same call propagateKey
        // uses to scroll by one.
        if (b) {
            this.flags.add(256);
            if (this.text.isVisible()) {
                this.text.findKeyHandler(0);
                textEditBox = this;
                b2 = true;
            }
            else {
                textEditBox = this;
                b2 = false;
            }
        }
        else {
            this.flags.remove(256);
            textEditBox = this;
            b2 = false;
        }
        textEditBox.setModal(b2);
    }
    private boolean isMultiline() {
        return this.flags.contains(256);
    }
    public final void enableCursor() {
        this.setCursorEnabled(true);
    }
    public final void setCursorEnabled(final boolean b) {
        // Enabling sets flag 512 and drops the priority to 9. Disabling only clears the flag and
        // leaves the priority as it was.
        if (b) {
            this.flags.add(512);
            this.setPriority(9);
        }
        else {
            this.flags.remove(512);
        }
    }
    private boolean isTextFieldFocusable() {
        return this.flags.contains(512);
    }
    public final void findKeyHandler(final int newNumber) {
        // Ignored outside numeric mode. In numeric mode the number replaces the whole text, so 42
        // becomes "42", and onTextChanged then clamps the caret.
        if (this.isNumeric()) {
            this.setText(new Integer(newNumber).toString());
        }
    }
    public final int getIntegerValue() {
        // Returns -1 when the box is not numeric or the text does not parse, for example when it
        // is empty. A parse failure is only logged.
        int intValue = -1;
        if (this.isNumeric()) {
            try {
                intValue = Integer.parseInt(this.getText());
            }
            catch (Exception ex) {
                Log.write("Unable to get number. Probably non-numeric value.");
            }
        }
        return intValue;
    }
    public final void setAutoScroll(final boolean b) {
        if (b) {
            this.flags.setFlag(1024, true);
        }
        else {
            this.flags.remove(1024);
        }
    }
    public final void setScrollPosition(final int alignment) {
        // Alignment 0 keeps the scroll bar at the right and reserves its width in getLayoutRegion.
        // Alignment 1 insets the layout region vertically instead, and onTextChanged only shows
        // the bar itself for alignment 0.
        this.alignment = alignment;
        this.invalidate();
    }
    public final void setTextParts(final String barVName, final String barHName, final String sliderVName, final String sliderHName) {
        this.text.setSliderImages(barVName, barHName, sliderVName, sliderHName);
        this.invalidate();
    }
    public final Rect getLayoutRegion() {
        // Starts from the inherited layout region and takes the icon margin width off the right.
        // It then removes either the bar's width, for alignment 0 with the bar visible, or passes
        // inset(0, minimum height / 2 + 1) for alignment 1; a minimum height of 10 gives 6.
        // Alignment 1 applies whether or not the bar is visible.
        final Rect layoutRegion = super.getLayoutRegion();
        if (!"None".equals(this.getIconKey())) {
            final Size size = this.getSize(this.getIconKey());
            layoutRegion.setRight(layoutRegion.getRight() - size.getWidth());
        }
        if (this.text.isVisible() && 0 == this.alignment) {
            layoutRegion.setRight(layoutRegion.getRight() - this.text.getRegion().getWidth());
        }
        else if (1 == this.alignment) {
            layoutRegion.inset(0, this.text.getMinimumHeight() / 2 + 1);
        }
        return layoutRegion;
    }
    public final void setMaxLength(final int newLength) {
        // The limit is checked only by propagateKey before inserting, and setText does not enforce
        // it. Shortening truncates the current text through setText, so a limit of 5 on "abcdefg"
        // leaves "abcde".
        this.maxLength = newLength;
        if (this.getText().length() > newLength) {
            this.setText(this.getText().substring(0, newLength));
        }
        if (this.caretPosition > this.getText().length()) {
            this.caretPosition = this.getText().length();
        }
    }
    private void insertChar(final char c) {
        // Built from getText, so text that came from a resource key is copied into the buffer once
        // setText runs. The caret moves before setText, so "ab" with the caret at 1 and 'x' gives
        // "axb" with the caret at 2.
        final StringBuffer sb = new StringBuffer(this.getText());
        sb.insert(this.caretPosition, c);
        ++this.caretPosition;
        this.setText(sb.toString());
    }
    private void updateMaskedText() {
        final int length = this.getText().length();
        // Masking keeps one '*' per character, so caret positions in maskedText line up with
        // positions in the real text.
        if (this.isPassword()) {
            this.maskedText.setLength(0);
            for (int i = 0; i < length; ++i) {
                this.maskedText.append("*");
            }
        }
        else {
            this.maskedText.setLength(0);
            this.maskedText.append(this.getText());
        }
    }
    /**
     * Places the scroll bar along the right edge of the region at its minimum width and full
     * height. A region spanning x 0 to 100 with a bar width of 8 puts the bar at x 92.
     */
    @Override
    protected final void onInvalidate() {
        super.onInvalidate();
        final Rect copy = this.getRegion().copy();
        this.text.setRect(copy.getRight() - this.text.getMinimumWidth(), copy.getTop(), this.text.getMinimumWidth(), copy.getHeight());
    }
    /**
     * Recomputes everything that depends on the text after each setText or setTextKey.
     */
    @Override
    protected final void onTextChanged() {
        super.onTextChanged();
        this.updateMaskedText();
        // Keeps the caret between 0 and the masked length, which equals the text length, after
        // edits that shrink the text.
        this.caretPosition = ValueUtil.max(0, ValueUtil.min(this.caretPosition, this.maskedText.length()));
        // The bar layout is only computed with flag 512 set. The main view's renderer state is
        // pushed and popped so that measuring with this control's style leaves its drawing state
        // as it was.
        if (this.isTextFieldFocusable()) {
            final TextRenderer menuPanel = Game.getMainView();
            menuPanel.pushState();
            final Rect copy = this.getLayoutRegion().copy();
            menuPanel.setStyle(this.getCaption());
            int wrappedHeight;
            if ((wrappedHeight = menuPanel.getWrappedHeight(this.maskedText.toString(), copy.getWidth())) > copy.getHeight()) {
                // With alignment 0 the bar is shown and the rectangle replaced by applyLayout's,
                // and the wrapped height is measured again for that width.
                if (0 == this.alignment) {
                    this.text.show();
                    this.applyLayout(copy);
                    wrappedHeight = menuPanel.getWrappedHeight(this.maskedText.toString(), copy.getWidth());
                }
                // Scroll range is the number of wrapped lines that do not fit.
                final int lineHeight = menuPanel.getLineHeight();
                final int n = copy.getHeight() / lineHeight;
                // Example: area height 50, line height 12 and wrapped height 70 give 4 visible
                // lines and 6 total lines (70 / 12 is 5 with a remainder), so the range is 0 to 2.
                int n2 = wrappedHeight / lineHeight;
                if (wrappedHeight % lineHeight > 0) {
                    ++n2;
                }
                this.text.setRange(0, n2 - n);
                ScrollBar scrollBar;
                int newNumber;
                // A multiline box starts scrolled to the top, while a single-line box scrolls to
                // the end so the newest text stays in view.
                if (this.isMultiline()) {
                    scrollBar = this.text;
                    newNumber = 0;
                }
                else {
                    scrollBar = this.text;
                    newNumber = n2 - n;
                }
                scrollBar.findKeyHandler(newNumber);
                this.text.show();
                this.setModal(true);
            }
            else {
                // Text that fits hides the bar and zeroes its range, and the box stays modal only
                // when it is single-line.
                this.text.setRange(0, 0);
                this.text.hide();
                this.setModal(!this.isMultiline());
            }
            menuPanel.popState();
        }
    }
    /**
     * A single-line box puts the caret at the end, shows it and starts the 500 ms blink timer,
     * while a multiline box keeps its caret state. The view manager mode becomes 1 for numeric
     * input and 0 otherwise.
     */
    @Override
    protected final void onFocus() {
        super.onFocus();
        if (!this.isMultiline()) {
            this.caretVisible = true;
            this.caretPosition = this.getText().length();
            this.caretTimer.startTimer(500L, true);
        }
        Game.getViewManager().setMode(this.isNumeric() ? 1 : 0);
    }
    /**
     * A single-line box stops blinking, hides the caret and moves it back to 0. The view manager
     * mode is set to 1 whatever the input type.
     */
    @Override
    protected final void onBlur() {
        super.onBlur();
        if (!this.isMultiline()) {
            this.caretTimer.stop();
            this.caretVisible = false;
            this.caretPosition = 0;
        }
        Game.getViewManager().setMode(1);
    }
    /**
     * Runs the inherited handling first. A multiline box then only scrolls, while a single-line
     * box edits at the caret. array[0] tells the caller whether this box took the key.
     */
    @Override
    protected final void propagateKey(final int n, final boolean[] array) {
        super.propagateKey(n, array);
        if (this.isMultiline()) {
            // Only keys 63 and 64 are handled here: they scroll up and down.
            if (this.text.isVisible()) {
                int newNumber;
                switch (n) {
                    case 63: {
                        newNumber = this.text.getValue() - 1;
                        break;
                    }
                    case 64: {
                        newNumber = this.text.getValue() + 1;
                        break;
                    }
                    default: {
                        return;
                    }
                }
                // The new value is passed to the bar as computed, one below or above the current
                // value.
                this.text.findKeyHandler(newNumber);
                array[0] = true;
            }
        }
        else {
            // The length is taken before any edit and serves both the empty checks below and the
            // maxLength check.
            final int length = this.getText().length();
            // 65 and 66 move the caret left and right.
            if (65 == n) {
                this.caretPosition = ValueUtil.max(0, this.caretPosition - 1);
                array[0] = true;
                return;
            }
            if (66 == n) {
                this.caretPosition = ValueUtil.min(this.getText().length(), this.caretPosition + 1);
                array[0] = true;
                return;
            }
            // Numeric mode lets through only digits 53-62 and backspace 69, since the caret keys
            // were handled above. Every other key, including delete 74, returns without setting
            // array[0].
            if (this.isNumeric() && (n < 53 || n > 62) && 69 != n) {
                return;
            }
            // 69 removes the character before the caret, 74 the one after it.
            if (69 == n) {
                array[0] = true;
                if (length == 0) {
                    return;
                }
                // The caret moves back one only after the new string is built, because the string
                // is cut around the old position.
                final String string = new StringBuffer().append(ValueUtil.left(this.getText(), this.caretPosition - 1)).append(ValueUtil.right(this.getText(), this.caretPosition)).toString();
                this.caretPosition = ValueUtil.max(0, this.caretPosition - 1);
                // Hiding the caret after an edit means the blink timer's next tick shows it again.
                this.caretVisible = false;
                this.setText(string);
                return;
            }
            else if (74 == n) {
                array[0] = true;
                if (length == 0) {
                    return;
                }
                // Unlike backspace, the caret stays where it is, because the removed character
                // lies after it.
                final String string2 = new StringBuffer().append(ValueUtil.left(this.getText(), this.caretPosition)).append(ValueUtil.right(this.getText(), this.caretPosition + 1)).toString();
                this.caretVisible = false;
                this.setText(string2);
                return;
            }
            else {
                // At maxLength every insertion key returns without setting array[0]. Deletion and
                // caret keys are handled above, so they still work on a full box.
                if (length >= this.maxLength) {
                    return;
                }
                // Key codes 27-52 are upper-case letters, 1-26 lower-case letters, 53-62 digits.
                if (n >= 27 && n <= 52) {
                    this.insertChar((char)(65 + (n - 27)));
                    array[0] = true;
                }
                else if (n >= 1 && n <= 26) {
                    this.insertChar((char)(97 + (n - 1)));
                    array[0] = true;
                }
                else if (n >= 53 && n <= 62) {
                    this.insertChar((char)(48 + (n - 53)));
                    array[0] = true;
                }
                else if (73 == n && this.isTextFieldFocusable()) {
                    this.insertChar('\n');
                    array[0] = true;
                }
                else {
                    // array[0] is set first, and the default branch sets it back to false for
                    // codes that map to no character.
                    array[0] = true;
                    switch (n) {
                        case 72: {
                            this.insertChar(' ');
                            break;
                        }
                        case 75: {
                            this.insertChar('?');
                            break;
                        }
                        case 76: {
                            this.insertChar('\"');
                            break;
                        }
                        case 77: {
                            this.insertChar('\'');
                            break;
                        }
                        case 78: {
                            this.insertChar('=');
                            break;
                        }
                        case 79: {
                            this.insertChar('<');
                            break;
                        }
                        case 80: {
                            this.insertChar('>');
                            break;
                        }
                        case 81: {
                            this.insertChar(',');
                            break;
                        }
                        case 82: {
                            this.insertChar('.');
                            break;
                        }
                        case 83: {
                            this.insertChar(':');
                            break;
                        }
                        case 84: {
                            this.insertChar(';');
                            break;
                        }
                        case 85: {
                            this.insertChar('/');
                            break;
                        }
                        case 86: {
                            this.insertChar('\\');
                            break;
                        }
                        case 87: {
                            this.insertChar('|');
                            break;
                        }
                        case 88: {
                            this.insertChar('~');
                            break;
                        }
                        case 89: {
                            this.insertChar('!');
                            break;
                        }
                        case 90: {
                            this.insertChar('@');
                            break;
                        }
                        case 91: {
                            this.insertChar('#');
                            break;
                        }
                        case 92: {
                            this.insertChar('$');
                            break;
                        }
                        case 93: {
                            this.insertChar('%');
                            break;
                        }
                        case 94: {
                            this.insertChar('^');
                            break;
                        }
                        case 95: {
                            this.insertChar('&');
                            break;
                        }
                        case 96: {
                            this.insertChar('*');
                            break;
                        }
                        case 97: {
                            this.insertChar('(');
                            break;
                        }
                        case 98: {
                            this.insertChar(')');
                            break;
                        }
                        case 99: {
                            this.insertChar('_');
                            break;
                        }
                        case 100: {
                            this.insertChar('-');
                            break;
                        }
                        case 101: {
                            this.insertChar('+');
                            break;
                        }
                        case 102: {
                            this.insertChar('{');
                            break;
                        }
                        case 103: {
                            this.insertChar('}');
                            break;
                        }
                        case 104: {
                            this.insertChar('[');
                            break;
                        }
                        case 105: {
                            this.insertChar(']');
                            break;
                        }
                        default: {
                            array[0] = false;
                            break;
                        }
                    }
                }
                // Any key reaching this point hides the caret, even one that mapped to no
                // character.
                this.caretVisible = false;
            }
        }
    }
    /**
     * Each tick of the caret timer flips caretVisible, which makes the caret blink. The timer is
     * started in onFocus and stopped in onBlur.
     */
    @Override
    protected final void onUpdate() {
        super.onUpdate();
        if (this.caretTimer.tick()) {
            this.caretVisible = !this.caretVisible;
        }
    }
    @Override
    protected final void drawContent(final TextRenderer textRenderer) {
        // TextControl.drawContent is not called: it would draw the unmasked text under the copy below.
        textRenderer.drawTextInRect(this.getRegion(), this.getTooltip(), this.getPriority());
        final Size size = new Size();
        final Rect rect = new Rect();
        this.applyLayout(rect);
        textRenderer.setBounds(rect);
        int n;
        if (this.isTextFieldFocusable()) {
            // Keep the caret line inside the visible lines by adjusting the scroll bar.
            final Point subtract = textRenderer.getTextBounds(this.maskedText.toString().substring(0, this.caretPosition), rect, this.getPriority(), true).subtract(rect.getTopLeft());
            size.setSize(subtract.getX(), subtract.getY());
            n = size.getHeight();
            // n2 is 1 when the caret is above the first visible line, and n3 is 1 when it is below
            // the last. With line height 10, scroll value 3 and rectangle height 40, pixels 30 to
            // 70 are visible, so an n of 20 sets n2 and an n of 80 sets n3.
            final int n2 = (n - this.text.getValue() * textRenderer.getLineHeight() < 0) ? 1 : 0;
            int n3;
            if (n > this.text.getValue() * textRenderer.getLineHeight() + rect.getHeight()) {
                n3 = 1;
            }
            else {
                n3 = 0;
            }
            // Only a single-line box follows the caret, while a multiline box is scrolled by keys.
            // Below the view the value becomes (n - height) / line height, never below 0: (80 -
            // 40) / 10 = 4 in the example.
            if (!this.isMultiline()) {
                if (n2 != 0) {
                    this.text.findKeyHandler(n / textRenderer.getLineHeight());
                }
                else if (n3 != 0) {
                    this.text.findKeyHandler(ValueUtil.max(0, (n - rect.getHeight()) / textRenderer.getLineHeight()));
                }
            }
            // Moving the top up by value times line height scrolls the drawn text. A value of 4
            // with line height 10 starts the text 40 pixels above the rectangle.
            rect.setTop(rect.getTop() - this.text.getValue() * textRenderer.getLineHeight());
        }
        else {
            // Scroll horizontally so that the caret stays visible.
            n = ValueUtil.max(0, textRenderer.measureWidth(this.maskedText.toString().substring(0, this.caretPosition)) - textRenderer.measureWidth("|") / 2);
            // If the whole text plus a caret fits, there is no scrolling. If the caret is left of
            // the view, the view scrolls to it. If the caret passes the right edge, the view
            // scrolls until the caret's right side meets the edge: width 100, caret at 120 and a
            // glyph 4 wide give an offset of 24.
            if (textRenderer.measureWidth(new StringBuffer().append(this.maskedText.toString()).append("|").toString()) <= rect.getWidth()) {
                this.scrollOffset = 0;
            }
            else if (n - this.scrollOffset < 0) {
                this.scrollOffset = n;
            }
            else if (n + textRenderer.measureWidth("|") - this.scrollOffset > rect.getWidth()) {
                this.scrollOffset = ValueUtil.max(0, n + textRenderer.measureWidth("|") - rect.getWidth());
            }
            rect.moveLeftTo(rect.getLeft() - this.scrollOffset);
        }
        // Empty text draws nothing, and wrapping is on with either flag 512 or word wrap.
        if (0 != this.maskedText.length()) {
            textRenderer.drawTextBlock(this.maskedText.toString(), rect, this.getPriority(), this.isWordWrap() || this.isTextFieldFocusable());
        }
        // n still holds the value from the branch above. That is the caret's x for the horizontal
        // layout, where it is used; the flag-512 layout takes the position from size instead.
        if (this.isFocused() && this.caretVisible) {
            if (!this.isTextFieldFocusable()) {
                rect.moveLeftTo(rect.getLeft() + n);
                textRenderer.drawTextInBounds("|", rect, this.getPriority());
            }
            else {
                rect.moveToPoint(rect.getTopLeft().add(size));
                textRenderer.drawTextInBounds("|", rect, 9);
            }
        }
        // Restores the clip to the full region, as TextControl.drawContent does.
        textRenderer.setBounds(this.getRegion());
    }
    /**
     * Scroll bar child, placed by onInvalidate and shown or hidden by onTextChanged.
     */
    private ScrollBar text;
    private int maxLength;
    private Timer caretTimer;
    private boolean caretVisible;
    /**
     * Index into the text, kept between 0 and the text length.
     */
    private int caretPosition;
    /**
     * Horizontal scroll in pixels, used only when flag 512 is not set.
     */
    private int scrollOffset;
    private StringBuffer maskedText;
    private int alignment;
}
