/*
 * Draws text and bitmaps using primitives that subclasses supply, such as measuring, font
 * application, positioning and filling. A stack of up to ten StateEntry records holds bounds,
 * style and colour. setColor, setStyle and setBounds write into the top entry, so pushState must
 * run first; at depth 0 they index position -1 and throw. drawTextBlock, getTextBounds and
 * getWrappedHeight split text through wrapLines into line start offsets and place the lines by the
 * same alignment bits. getLineHeightFor and getTextWidthIn push a state, apply a style, measure
 * and pop, and popping re-applies the state below.
 */
package com.landevel.client.framework.view;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.Color;
import com.landevel.client.framework.tools.Point;
import com.landevel.client.framework.tools.Rect;

import java.util.Vector;

public abstract class TextRenderer {
    /**
     * Entries are allocated once in the constructor and reused; depth counts the live ones, so the
     * current state is stack[depth - 1].
     */
    private StateEntry[] stack = new StateEntry[10];
    private int depth;
    protected int width;
    protected int height;
    private ResourceRegistry resources;
    /**
     * Caps how many lines one wrap may produce, and sizes each breaks array passed to wrapLines.
     */
    private int maxBreaks = 256;

    public TextRenderer(ResourceRegistry resources) {
        new Vector<>();
        new Vector<>();
        this.resources = resources;

        this.depth = 0;

        // Filling every slot here lets pushState reset the fields of an existing entry instead of
        // allocating one.
        for(int i = 0; i < this.stack.length; ++i) {
            this.stack[i] = new StateEntry();
        }

    }

    /**
     * The id argument is not read; width and height always come from the Game singleton's screen
     * size, and the result is always true.
     */
    public final boolean updateSize(int id) {
        this.width = Game.getInstance().getScreenSize().getWidth();
        this.height = Game.getInstance().getScreenSize().getHeight();
        return true;
    }

    public abstract void render();

    public abstract int getSpaceWidth();

    /**
     * Only stores the colour in the top entry; nothing is handed to the subclass here.
     */
    public void setColor(Color color) {
        this.stack[this.depth - 1].color = color;
    }

    public final void setStyle(String styleName) {
        this.stack[this.depth - 1].style = styleName;
        // "None" is stored as the style but applies no font, so the font applied before stays in
        // effect; any other name is looked up in the registry and passed to applyState.
        if (!styleName.equals("None")) {
            Font2 font = this.resources.getFont(styleName);
            this.applyState(font);
        }
    }

    /**
     * Bit 32 moves x back by half of getWidth() and bit 16 by all of it. Bits 4 and 2 do the same
     * to y with getHeight(). Otherwise the point is the top-left corner. Example: align 36,
     * point (100, 50), getWidth() 40 and getHeight() 20 give (80, 40).
     */
    public final void alignPoint(Point p, ImageResource bitmap, int align) {
        int x = 0;
        int y = x;
        ImageResource image = bitmap;
        Point pos = p;
        int alignment = align;
        if ((align & 32) != 0) {
            x = pos.getX() - image.getWidth() / 2;
        } else if ((align & 16) != 0) {
            x = pos.getX() - image.getWidth();
        } else {
            x = pos.getX();
        }

        if ((alignment & 4) != 0) {
            y = pos.getY() - image.getHeight() / 2;
        } else if ((alignment & 2) != 0) {
            y = pos.getY() - image.getHeight();
        } else {
            y = pos.getY();
        }

        this.setPosition(x, y, image);
    }

    /**
     * Picks an anchor in the rectangle with the same bits alignPoint tests (32 centre, 16 right,
     * else left; 4 centre, 2 bottom, else top) and passes those bits on, so the matching edge or
     * centre of the bitmap lands on the anchor. Example: align 36, a rectangle centred at (50, 30)
     * and a 40 by 20 bitmap give the anchor (50, 30) and the position (30, 20).
     */
    public final void alignRect(Rect r, ImageResource bitmap, int align) {
        int x = 0;
        int y = x;
        ImageResource image = bitmap;
        Rect rect = r;
        int alignment = align;
        if ((align & 32) != 0) {
            x = rect.getCenterX();
        } else if ((alignment & 16) != 0) {
            x = rect.getRight();
        } else {
            x = rect.getLeft();
        }

        if ((alignment & 4) != 0) {
            y = rect.getCenterY();
        } else if ((alignment & 2) != 0) {
            y = rect.getBottom();
        } else {
            y = rect.getTop();
        }

        Point p = new Point(x, y);
        this.alignPoint(p, image, alignment);
    }

    /**
     * Align 9 sets bits 8 and 1, which alignPoint does not test, so the point becomes the bitmap's
     * top-left corner; the text is used as a bitmap key.
     */
    public final void drawText(Point p, String text) {
        Point point = p;
        String t = text;
        this.drawTextAt(point, t, 9);
    }

    /**
     * The key names a bitmap in the registry, not text to be measured; "None" skips both the
     * lookup and the positioning.
     */
    public final void drawTextAt(Point p, String key, int align) {
        Point point = p;
        String k = key;
        int alignment = align;
        if (!k.equals("None")) {
            ImageResource bitmap = this.resources.getBitmap(k);
            this.alignPoint(point, bitmap, alignment);
        }

    }

    /**
     * Same as drawTextAt, but the anchor is taken from the rectangle through alignRect.
     */
    public final void drawTextInRect(Rect r, String key, int align) {
        Rect rect = r;
        String k = key;
        int alignment = align;
        if (!k.equals("None")) {
            ImageResource bitmap = this.resources.getBitmap(k);
            this.alignRect(rect, bitmap, alignment);
        }

    }

    public abstract void fillRect(Rect r, Color color1, Color color2);

    public abstract void fillBox(int div, int left, int width, int top, Color color);

    /**
     * Height of the text wrapped at width, in the units of getLineHeight: for example, 3 lines at
     * line height 12 give 36. Empty text or a width below 1 wraps to 0 lines and gives 0.
     */
    public final int getWrappedHeight(String text, int width) {
        String t = text;
        StringBuffer buffer = new StringBuffer(t);
        int[] breaks = new int[this.maxBreaks];
        int lines = this.wrapLines(width, buffer, breaks, this.maxBreaks);
        int lineHeight = this.getLineHeight();
        return lineHeight * lines;
    }

    public abstract int getLineHeight();

    public abstract int measureWidth(String text);

    public void setBounds(Rect r) {
        this.stack[this.depth - 1].bounds.copyFrom(r);
    }

    public final void pushState() {
        // At depth 10 the push is silently dropped, so a later popState removes a state that was
        // pushed earlier instead.
        if (this.depth < 10) {
            this.stack[this.depth].bounds.clear();
            // These defaults are only stored; the subclass font changes when setStyle runs, not
            // here.
            this.stack[this.depth].style = "TextSmall";
            this.stack[this.depth].color = new Color(0);
            ++this.depth;
        }

    }

    public final void popState() {
        if (this.depth > 0) {
            --this.depth;
            // The entry now on top is re-applied through the three setters, so setStyle hands its
            // font to applyState again. When the stack becomes empty, nothing is re-applied and
            // the last applied font stays.
            if (this.depth > 0) {
                this.setBounds(this.stack[this.depth - 1].bounds);
                this.setStyle(this.stack[this.depth - 1].style);
                this.setColor(this.stack[this.depth - 1].color);
            }
        }

    }

    protected abstract void applyState(Font2 font);

    protected abstract void setPosition(int x, int y, ImageResource bitmap);

    protected abstract void drawStyled(String text, int x, int y);

    /**
     * Measures inside a temporary state so that popping restores the caller's style; "None" gives
     * 0 without touching the stack. If the stack was empty beforehand, popState re-applies nothing
     * and the measured style's font stays applied.
     */
    public final int getLineHeightFor(String key) {
        int height = 0;
        String k = key;
        if (!k.equals("None")) {
            this.pushState();
            this.setStyle(k);
            height = this.getLineHeight();
            this.popState();
        }

        return height;
    }

    /**
     * Same push, set style, measure and pop sequence as getLineHeightFor, measuring the text in
     * the style named by key.
     */
    public final int getTextWidthIn(String key, String text) {
        int width = 0;
        String k = key;
        String t = text;
        if (!k.equals("None")) {
            this.pushState();
            this.setStyle(k);
            width = this.measureWidth(t);
            this.popState();
        }

        return width;
    }

    /**
     * Always wraps the text to the rectangle's width.
     */
    public final boolean drawTextInBounds(String text, Rect r, int align) {
        return this.drawTextBlock(text, r, align, true);
    }

    // Alignment bits: 8 left, 16 right, 32 horizontal centre; 1 top, 2 bottom, 4 vertical centre
    public final boolean drawTextBlock(String text, Rect r, int align, boolean borders) {
        Rect rect = r;
        boolean wrap = borders;
        int alignment = align;
        String t = text;
        boolean drawn = true;
        // Empty text or a zero-height rectangle draws nothing; every path returns true.
        if (t.length() == 0 || rect.getHeight() == 0) {
            return drawn;
        } else {
            int y;
            int yPos;
            // Unwrapped text is one line: horizontally left for bit 8, right for 16, otherwise
            // centred; vertically top for 1, bottom for 2, otherwise centred. Here y holds the x
            // coordinate and yPos the top.
            if (!wrap) {
                y = 0;
                if ((alignment & 8) != 0) {
                    y = rect.getLeft();
                } else if ((alignment & 16) != 0) {
                    y = rect.getRight() - this.measureWidth(t);
                } else {
                    y = rect.getCenterX() - this.measureWidth(t) / 2;
                }

                yPos = 0;
                if ((alignment & 1) != 0) {
                    yPos = rect.getTop();
                } else if ((alignment & 2) != 0) {
                    yPos = rect.getBottom() - this.getLineHeight();
                } else {
                    yPos = rect.getCenterY() - this.getLineHeight() / 2;
                }

                this.drawStyled(t, y, yPos);
            } else {
                StringBuffer buffer = new StringBuffer(t);
                int[] breaks = new int[this.maxBreaks];
                // lines tells how many leading entries of breaks hold line start offsets.
                int lines = this.wrapLines(rect.getWidth(), buffer, breaks, this.maxBreaks);
                int lineHeight = this.getLineHeight();
                // Visible line count, rounded down: height 35 with line height 10 gives 3. A
                // rectangle shorter than one line draws nothing.
                int maxLines = rect.getHeight() / lineHeight;
                if (maxLines == 0) {
                    return drawn;
                }

                int startIndex;
                // When all lines fit, all are drawn from the first. Otherwise a window of maxLines
                // lines is chosen: bit 4 centres it (7 lines with 3 visible start at 3 - 1 = 2),
                // bit 2 shows the last ones (start 4), and anything else shows the first.
                if (lines < maxLines) {
                    maxLines = lines;
                    startIndex = 0;
                } else if ((alignment & 4) != 0) {
                    startIndex = lines / 2 - maxLines / 2;
                } else if ((alignment & 2) != 0) {
                    startIndex = lines - maxLines;
                } else {
                    startIndex = 0;
                }

                for(int i = 0; i < maxLines; ++i) {
                    int idx = startIndex + i;
                    String str = null;
                    // Each line runs to the next line's start and the last line to the end of the
                    // text; the space or newline that ended a line stays in its substring and
                    // counts in its width.
                    if (idx < lines - 1) {
                        str = buffer.toString().substring(breaks[idx], breaks[idx + 1]);
                    } else {
                        str = buffer.toString().substring(breaks[idx]);
                    }

                    StringBuffer substr = new StringBuffer(str);
                    int textWidth = this.measureWidth(substr.toString());
                    // yPos is reused here as the line height.
                    yPos = this.getLineHeight();
                    int x;
                    // Wrapped lines default to the left edge; only bit 32 centres them and bit 16
                    // right-aligns them.
                    if ((alignment & 32) != 0) {
                        x = rect.getCenterX() - textWidth / 2;
                    } else if ((alignment & 16) != 0) {
                        x = rect.getRight() - textWidth;
                    } else {
                        x = rect.getLeft();
                    }

                    int lineY;
                    // Positions use i within the window together with the visible line count.
                    // Example for bit 4 with 3 lines, line height 10 and centre y 100: line tops
                    // at 85, 95 and 105.
                    if ((alignment & 4) != 0) {
                        if (maxLines % 2 > 0) {
                            lineY = rect.getCenterY() - (maxLines / 2 - i) * yPos - yPos / 2;
                        } else {
                            // With an even count the middle falls between two lines: 2 lines of
                            // height 10 around centre 100 start at 90 and 100.
                            lineY = rect.getCenterY() - (maxLines / 2 - i) * yPos;
                        }
                    } else if ((alignment & 2) != 0) {
                        lineY = rect.getBottom() - yPos * (maxLines - i);
                    } else {
                        lineY = rect.getTop() + yPos * i;
                    }

                    this.drawStyled(substr.toString(), x, lineY);
                }
            }

            return drawn;
        }
    }

    /**
     * Returns where text laid out as in drawTextBlock would end: x is the right edge of the last
     * line placed and y is that line's top. The point starts as a copy of the rectangle's top-left
     * and comes back unchanged for a zero-height rectangle or, when wrapping, for text that gives
     * no lines.
     */
    public final Point getTextBounds(String text, Rect r, int align, boolean borders) {
        Rect rect = r;
        boolean wrap = borders;
        int alignment = align;
        String t = text;
        Point bounds = rect.getTopLeft().copy();
        if (rect.getHeight() == 0) {
            return bounds;
        } else {
            int y;
            if (!wrap) {
                y = 0;
                if ((alignment & 8) != 0) {
                    y = rect.getLeft();
                } else if ((alignment & 16) != 0) {
                    y = rect.getRight() - this.measureWidth(t);
                } else {
                    y = rect.getCenterX() - this.measureWidth(t) / 2;
                }

                int yPos = 0;
                if ((alignment & 1) != 0) {
                    yPos = rect.getTop();
                } else if ((alignment & 2) != 0) {
                    yPos = rect.getBottom() - this.getLineHeight();
                } else {
                    yPos = rect.getCenterY() - this.getLineHeight() / 2;
                }

                bounds.setPosition(y + this.measureWidth(t) , yPos);
            } else {
                StringBuffer buffer = new StringBuffer(t);
                int[] breaks = new int[this.maxBreaks];
                int lines = this.wrapLines(rect.getWidth(), buffer, breaks, this.maxBreaks);

                // Unlike drawTextBlock, every line is placed with no visible-line window, so
                // vertical centring and bottom alignment use the total line count. Each pass
                // overwrites bounds, so only the last line counts.
                for(int i = 0; i < lines; ++i) {
                    int idx = 0 + i;
                    String str = null;
                    if (idx < lines - 1) {
                        str = buffer.toString().substring(breaks[idx], breaks[idx + 1]);
                    } else {
                        str = buffer.toString().substring(breaks[idx]);
                    }

                    StringBuffer substr = new StringBuffer(str);
                    int textWidth = this.measureWidth(substr.toString());
                    int textHeight = this.getLineHeight();
                    int x;
                    if ((alignment & 32) != 0) {
                        x = rect.getCenterX() - textWidth / 2;
                    } else if ((alignment & 16) != 0) {
                        x = rect.getRight() - textWidth;
                    } else {
                        x = rect.getLeft();
                    }

                    int lineY;
                    if ((alignment & 4) != 0) {
                        if (lines % 2 > 0) {
                            lineY = rect.getCenterY() - (lines / 2 - i) * textHeight - textHeight / 2;
                        } else {
                            lineY = rect.getCenterY() - (lines / 2 - i) * textHeight;
                        }
                    } else if ((alignment & 2) != 0) {
                        lineY = rect.getBottom() - textHeight * (lines - i);
                    } else {
                        lineY = rect.getTop() + textHeight * i;
                    }

                    bounds.setPosition(x + this.measureWidth(str), lineY);
                }
            }

            return bounds;
        }
    }

    // Splits text into lines no wider than width; breaks receives the start offset of each line, the line count is returned
    private int wrapLines(int width, StringBuffer text, int[] breaks, int maxBreaks) {
        int ptr = 0;
        int lines = 0;
        int line = 0;
        boolean stop = false;
        int spaceWidth = this.getSpaceWidth();
        StringBuffer word = new StringBuffer(64);
        // Null or empty text, and widths below 1, give 0 lines and leave breaks untouched.
        if (null != text && text.length() != 0) {
            if (width < 1) {
                return 0;
            } else {
                for(ptr = 0; ptr < maxBreaks; ++ptr) {
                    breaks[ptr] = 0;
                }

                // There is always a first line, starting at offset 0.
                ++lines;
                ptr = 0;
                breaks[ptr] = 0;

                int length = text.length();
                // The test lines < maxBreaks keeps the next write to breaks inside the array: with
                // 256 entries, the last index written is 255.
                while (!stop && ptr < length && lines < maxBreaks) {
                    // Each pass takes the word from ptr up to the nearer of the next space (32)
                    // and newline (10), or to the end of the text when there is neither.
                    int posWS = text.toString().substring(ptr).indexOf(32);
                    if (posWS != -1) {
                        posWS += ptr;
                    }

                    int posEOL = text.toString().substring(ptr).indexOf(10);
                    if (posEOL != -1) {
                        posEOL += ptr;
                    }

                    if (posWS == -1 && posEOL == -1) {
                        word.setLength(0);
                        word.append(text.toString().substring(ptr));
                    } else if (-1 != posEOL && (posEOL < posWS || -1 == posWS)) {
                        word.setLength(0);
                        word.append(text.toString().substring(ptr, posEOL));
                    } else {
                        word.setLength(0);
                        word.append(text.toString().substring(ptr, posWS));
                    }

                    int wordLength = this.measureWidth(word.toString());
                    // line is the width used so far, including one space after each word, and is
                    // compared against the word alone.
                    if (line + wordLength > width) {
                        // A word wider than width on an empty line ends wrapping, so the rest of
                        // the text stays on the current line.
                        if (0 == line) {
                            stop = true;
                        } else {
                            // Otherwise the word starts a new line. ptr stays put, so the same
                            // word is measured again on the next pass, unless it was the last
                            // word, in which case wrapping stops.
                            line = 0;
                            breaks[lines++] = ptr;
                            if (posWS == -1 && posEOL == -1) {
                                stop = true;
                            }
                        }
                    } else {
                        // A newline met before any space ends the line, and the next line starts
                        // just past the newline.
                        if (-1 != posEOL && (posEOL < posWS || -1 == posWS)) {
                            line = 0;
                            ptr = posEOL + 1;
                            breaks[lines++] = ptr;
                            continue;
                        }

                        if (posWS == -1) {
                            stop = true;
                        }

                        line += wordLength + spaceWidth;
                        ptr = posWS + 1;
                    }
                }

                return lines;
            }
        } else {
            return 0;
        }
    }
}
