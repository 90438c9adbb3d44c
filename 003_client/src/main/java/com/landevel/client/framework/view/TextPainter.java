package com.landevel.client.framework.view;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.Color;
import com.landevel.client.framework.tools.Point;
import com.landevel.client.framework.tools.Rect;

import java.util.Vector;

/**
 * Base painter that keeps a stack of up to ten text states (clip rect, font name, color).
 * Subclasses supply the actual drawing and measuring.
 */
public abstract class TextPainter {
    public TextPainter( ResourceTable assets ) {
        new Vector();
        new Vector();
        // Save reference to the resource cache
        this.m_assets = assets;
        // Empty our state stack
        this.m_stateDepth = 0;

        // Slots are allocated once here so that pushState can reset them in place instead of
        // allocating new ones.
        for ( int i = 0; i < m_stateStack.length; ++i ) {
            m_stateStack[i] = new TextState();
        }

    }

    /**
     * Always returns true.
     */
    public final boolean refreshViewport( int screenId ) {
        // Cache the viewport size
        m_viewWidth = Game.getInstance().getScreen().getWidth();
        m_viewHeight = Game.getInstance().getScreen().getHeight();



        return true;
    }

    public abstract void flush();

    public abstract int getSpaceWidth();

    /**
     * Writes to the top state, so a pushState must come first. At depth zero the index is -1 and
     * the array access throws.
     */
    public void setColor( Color color ) {
        m_stateStack[m_stateDepth - 1].color = color;
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Basic alignment and image drawing routines

    public final void setFont( String fontReference ) {
        // The name is recorded even when it is "None", but "None" leaves the current canvas
        // applied.
        m_stateStack[m_stateDepth - 1].fontName = fontReference;

        if ( !fontReference.equals( "None" ) ) {
            Canvas font = m_assets.getFont( fontReference );
            applyCanvas( font );
        }
    }

    // Alignment flags: 0x20 centers and 0x10 right-aligns horizontally, 4 centers and 2 bottom-aligns vertically
    public final void drawAligned( Point anchor, MediaResource size, int alignment ) {
        int x = 0;
        int y = 0;
        // Horizontal alignment
        x = 0 != ( alignment & 0x20 ) ? anchor.getX() - size.getWidth() / 2 :
                0 != ( alignment & 0x10 ) ? anchor.getX() - size.getWidth() :
                        anchor.getX();
        // Vertical alignment
        y = 0 != ( alignment & 4 ) ? anchor.getY() - size.getLength() / 2 :
                0 != ( alignment & 2 ) ? anchor.getY() - size.getLength() :
                        anchor.getY();
        // draw the image
        setOffset( x, y, size );
    }

    /**
     * Picks an anchor in the rect, then drawAligned offsets the image from it using the same
     * flags. For example, 0x20 with 4 anchors at the rect centre and then shifts back by half the
     * size, which centres the image.
     */
    public final void drawAlignedInRect( Rect rect, MediaResource size, int alignment ) {
        int x = 0;
        int y = 0;
        // Horizontal alignment
        x = 0 != ( alignment & 0x20 ) ? rect.getCenterX() :
                0 != ( alignment & 0x10 ) ? rect.getRight() :
                        rect.getLeft();
        // Vertical alignment
        y = 0 != ( alignment & 4 ) ? rect.getCenterY() :
                0 != ( alignment & 2 ) ? rect.getBottom() :
                        rect.getTop();

        drawAligned( new Point( x, y ), size, alignment );
    }

    /**
     * 9 is 8 (left) plus 1 (top). Neither bit matches a branch in drawAligned, so the point is
     * used unshifted.
     */
    public final void drawTextAt( Point pos, String tex ) {
        // Defaults to top-left alignment
        drawTextAtAligned( pos, tex, 9 );
    }

    public final void drawTextAtAligned( Point pos, String tex, int alignment ) {
        // A texture name of "None" draws nothing.
        if ( !tex.equals( "None" ) ) {
            MediaResource bitmap = m_assets.getBitmap( tex );
            drawAligned( pos, bitmap, alignment );
        }
    }

    public final void drawTextInRect( Rect bounds, String tex ) {
        drawTextInRectAligned( bounds, tex, 9 );
    }

    public final void drawTextInRectAligned( Rect bounds, String tex, int alignment ) {
        if ( !tex.equals( "None" ) ) {
            MediaResource bitmap = m_assets.getBitmap( tex );
            drawAlignedInRect( bounds, bitmap, alignment );
        }
    }

    // Graphical routines
    public abstract void drawTextureTinted( final Rect source, final Color tint, final Color destination );

    public abstract void drawTexture( final Rect source, final Color destination );

    public abstract void fillRect( int x, int y, int width, int height, Color rgb );
    // End of Graphical routines

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Layout measuring routines

    public final int measureWrappedHeight( String caption, int width ) {
        // Only the line count is used; the offsets are thrown away. Returns 0 for empty text or a
        // width below 1.
        StringBuffer mutableCaption = new StringBuffer( caption );
        int unneeded[] = new int[m_wordBufferSize];

        int lines = splitLines( width, mutableCaption, unneeded, m_wordBufferSize );

        return lines * getLineHeight();
    }

    public abstract int getLineHeight();

    /**
     * Get the space occupied by the given string in the current font, in pixels.
     * @param caption
     * @return
     * The size occupied in pixels
     */
    public abstract int measureTextWidth( String caption );

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // State management functions

    public void setClipRect( Rect newClipRect ) {
        // Same rule as setColor: at least one state must have been pushed.
        m_stateStack[m_stateDepth - 1].rect.assign( newClipRect );
    }

    /**
     * Each push resets the slot to defaults (empty rect, "TextSmall", color 0) without applying
     * that font. At ten states, further pushes are ignored.
     */
    public final void pushState() {
        // Push a default state and increment (make sure we don't overflow the stack)
        if ( m_stateDepth < m_stateStack.length ) {
            m_stateStack[m_stateDepth].rect.setEmpty();
            m_stateStack[m_stateDepth].fontName = "TextSmall";
            m_stateStack[m_stateDepth].color = new Color( 0 );

            ++m_stateDepth;
        }

    }

    /**
     * After popping, the new top state is re-applied through the setters, so its font canvas
     * becomes current again. Popping the last state re-applies nothing.
     */
    public final void popState() {
        // Restore the state on top of the stack and decrement (make sure we don't underflow the stack)

        if ( m_stateDepth > 0 ) {
            // Decrement the state stack depth
            --m_stateDepth;
            // Restore state settings
            if ( m_stateDepth > 0 ) {
                setClipRect( m_stateStack[m_stateDepth - 1].rect );
                setFont( m_stateStack[m_stateDepth - 1].fontName );
                setColor( m_stateStack[m_stateDepth - 1].color );
            }
        }

    }

    protected abstract void applyCanvas( Canvas newFont );

    protected abstract void setOffset( int x, int y, MediaResource size );

    protected abstract void drawTextRaw( String tex, int x, int y );

    /**
     * Switches font only inside a pushed state, so the pop restores the caller's font. "None"
     * yields 0.
     */
    public final int measureLineHeight( String fontName ) {
        int l = 0;

        if ( !fontName.equals( "None" ) ) {
            pushState();
            setFont( fontName );
            l = getLineHeight();
            popState();
        }

        return l;
    }

    /**
     * Same push, measure, pop pattern as measureLineHeight. "None" yields 0.
     */
    public final int measureWidthWithFont( String fontName, String line ) {
        int l = 0;

        if ( !fontName.equals( "None" ) ) {
            pushState();
            setFont( fontName );
            l = measureTextWidth( line );
            popState();
        }

        return l;
    }

    /**
     * Draw a block of text within the specified area, wrapped with the specified alignment
     * @param src
     * @param area
     * @param alignment
     * @return
     */
    public final boolean drawTextBox( String src, Rect area, int alignment ) {
        return drawWrappedText( src, area, alignment, true );
    }

    /**
     * Always returns true. Empty text or a zero-height area draws nothing.
     */
    public final boolean drawWrappedText( String src, Rect area, int alignment, boolean wrap ) {
        if ( src.length() == 0 || area.getHeight() == 0 ) {
            return true;
        }

        // Single-line drawing (flags 8 and 1 mean left and top)
        if ( !wrap ) {
            // Unwrapped text tests 8 (left) before 0x10 (right) and centres when neither is set.
            // The wrapped path below defaults to left instead.
            int x = 0;
            int y = 0;
            // Horizontal alignment
            x = 0 != ( alignment & 8 ) ? area.getLeft() :
                    0 != ( alignment & 0x10 ) ? area.getRight() - measureTextWidth( src ) :
                            area.getCenterX() - measureTextWidth( src ) / 2;
            // Vertical alignment
            y = 0 != ( alignment & 1 ) ? area.getTop() :
                    0 != ( alignment & 2 ) ? area.getBottom() - getLineHeight() :
                            area.getCenterY() - getLineHeight() / 2;

            drawTextRaw( src, x, y );

            return true;
        }

        int lines = 0;
        int packed = 0;
        StringBuffer mutableCaption = new StringBuffer( src );
        int lineTokens[] = new int[m_wordBufferSize];

        packed = splitLines( area.getWidth(), mutableCaption, lineTokens, m_wordBufferSize );

        // Apply text alignment
        int lineHeight = getLineHeight();
        // Counts only lines that fit whole; for example, a height of 35 with a line height of 10
        // gives 3.
        int maxLines = area.getHeight() / lineHeight;

        // The area is shorter than one line, so nothing is drawn.
        if ( maxLines == 0 ) {
            return true;
        }

        // If every line fits, all are shown from the first. Otherwise, centring with 5 lines and 3
        // visible starts at 5/2 - 3/2 = 1 and shows lines 1 to 3. Bottom alignment shows the last
        // maxLines lines.
        if ( packed < maxLines ) {
            maxLines = packed;
            lines = 0;
        } else if ( 0 != ( alignment & 4 ) ) {
            lines = packed / 2 - maxLines / 2;
        } else if ( 0 != ( alignment & 2 ) ) {
            lines = packed - maxLines;
        } else {
            lines = 0;
        }

        int x = 0;
        int y = 0;
        StringBuffer lineTemp;
        String line;

        for ( int line2 = 0; line2 < maxLines; ++line2 ) {
            // Each line runs from its offset to the next line's offset, so it keeps the trailing
            // space or newline that ended it. The last line runs to the end of the text.
            int lineStart = lines + line2;
            // Line delimiter following line (if not the last line)
            if ( lineStart < packed - 1 ) {
                line = mutableCaption.toString().substring( lineTokens[lineStart], lineTokens[lineStart + 1] );
            }
            // Last line (no delimiter)
            else {
                line = mutableCaption.toString().substring( lineTokens[lineStart] );
            }

            lineTemp = new StringBuffer( line );
            x = measureTextWidth( lineTemp.toString() );
            // For odd counts, centring shifts by half a line: 3 lines of height 10 put tops at
            // centerY-15, -5 and +5. Bottom alignment puts line i at bottom - 10 * (maxLines - i).
            y = getLineHeight();
            // Horizontal alignment
            x = 0 != ( alignment & 0x20 ) ? area.getCenterX() - x / 2 :
                    0 != ( alignment & 0x10 ) ? area.getRight() - x :
                            area.getLeft();
            // Vertical Alignment, placing only the visible lines
            y = 0 != ( alignment & 4 ) ?
                    ( maxLines % 2 ) > 0 ? area.getCenterY() - ( maxLines / 2 - line2 ) * y - ( y / 2 ) :
                            area.getCenterY() - ( maxLines / 2 - line2 ) * y
                    : 0 != ( alignment & 2 ) ? area.getBottom() - ( y * ( maxLines - line2 ) ) :
                    area.getTop() + ( y * line2 );

            drawTextRaw( line, x, y );
        }

        return true;
    }

    /**
     *
     * @param src
     * @param area
     * @param alignment
     * @param wrap
     * @return
     */
    public final Point layoutText( String src, Rect area, int alignment, boolean wrap ) {
        // Returns the point just right of the last line, at that line's top. Returns the area's
        // top-left when the height is zero or no lines result. Unlike drawWrappedText, this counts
        // every split line, even those past the area's height.
        Point loc = area.getTopLeft().copy();

        if ( area.getHeight() == 0 ) {
            return loc;
        }

        // Basic single-line measure (flags 8 and 1 mean left and top)
        if ( !wrap ) {
            int x = 0;
            int y = 0;
            // Horizontal alignment
            x = 0 != ( alignment & 8 ) ? area.getLeft() :
                    0 != ( alignment & 0x10 ) ? area.getRight() - measureTextWidth( src ) :
                            area.getCenterX() - measureTextWidth( src ) / 2;
            // Vertical alignment
            y = 0 != ( alignment & 1 ) ? area.getTop() :
                    0 != ( alignment & 2 ) ? area.getBottom() - getLineHeight() :
                            area.getCenterY() - getLineHeight() / 2;
            // This is the right end of the single line: its left edge plus its width.
            loc.set( x + measureTextWidth( src ), y );

            return loc;
        }

        // Multi-line measure
        int x = 0;
        int y = 0;

        int lines = 0;
        int packed = 0;
        StringBuffer mutableCaption = new StringBuffer( src );
        int lineTokens[] = new int[m_wordBufferSize];

        packed = splitLines( area.getWidth(), mutableCaption, lineTokens, m_wordBufferSize );

        // Apply text alignment
        lines = 0;

        StringBuffer lineTemp;
        String line;

        // Each pass overwrites loc, so only the last line's end is returned.
        for ( int line2 = 0; line2 < packed; ++line2 ) {
            int lineStart = lines + line2;

            // Line delimiter following line (if not the last line)
            if ( lineStart < packed - 1 ) {
                line = mutableCaption.toString().substring( lineTokens[lineStart], lineTokens[lineStart + 1] );
            }
            // Last line (no delimiter)
            else {
                line = mutableCaption.toString().substring( lineTokens[lineStart] );
            }

            lineTemp = new StringBuffer( line );

            x = measureTextWidth( lineTemp.toString() );
            y = getLineHeight();

            // Horizontal alignment
            x = 0 != ( alignment & 0x20 ) ? area.getCenterX() - x / 2 :
                    0 != ( alignment & 0x10 ) ?
                            area.getRight() - x
                            : area.getLeft();

            // Vertical Alignment
            y = 0 != ( alignment & 4 ) ?
                    ( packed % 2 ) > 0 ? area.getCenterY() - ( packed / 2 - line2 ) * y - ( y / 2 ) :
                            area.getCenterY() - ( packed / 2 - line2 ) * y
                    : 0 != ( alignment & 2 ) ? area.getBottom() - ( y * ( packed - line2 ) ) :
                    area.getTop() + ( y * line2 );

            loc.set( x + measureTextWidth( line ), y );

        }

        return loc;
    }

    /**
     * Splits the text into lines no wider than the given width, storing the start offset of each line.
     * @param width
     * @param line
     * @param lineTokens
     * @param maxLines
     * @return
     * The number of lines
     */
    private int splitLines( int width, StringBuffer line, int[] lineTokens, int maxLines ) {
        int lines = 0;
        StringBuffer word = new StringBuffer( 64 );

        boolean made = false;
        int wordOffset = 0;
        int nextWordOffset = 0;
        int lineSize = 0;
        int t2 = 0;
        int spaceSize = getSpaceWidth();

        if ( null == line ) {
            return 0;
        }

        if ( line.length() == 0 ) {
            return 0;
        }

        if ( width < 1 ) {
            return 0;
        }

        for ( int i = 0; i < maxLines; ++i ) {
            lineTokens[i] = 0;
        }

        wordOffset = 0;

        // The first line always starts at 0. For example, "ab cd\nef" with enough width gives
        // offsets 0 and 6 and returns 2.
        lineTokens[lines++] = 0;
        int length = line.length();

        // Stops at the end of the text, once maxLines offsets are stored, or once made is set.
        while ( !made && wordOffset < length && lines < maxLines ) {

            int spaceOffset = line.toString().substring( wordOffset ).indexOf( ' ' );

            if ( spaceOffset != -1 ) {
                spaceOffset += wordOffset;
            }

            int lineOffset = line.toString().substring( wordOffset ).indexOf( '\n' );

            if ( lineOffset != -1 ) {
                lineOffset += wordOffset;
            }

            // If this is the last word
            if ( spaceOffset == -1 && lineOffset == -1 ) {
                // Use the entire string for the last word
                word.setLength( 0 );
                word.append( line.toString().substring( wordOffset ) );
            }
            // If the new line token comes before the space
            else if ( lineOffset != -1 && ( lineOffset < spaceOffset || spaceOffset == -1 ) ) {
                // Apply the new line token as a delimiter (don't include it with this word)
                word.setLength( 0 );
                word.append( line.toString().substring( wordOffset, lineOffset ) );
            } else {
                // Use full word/space combination as delimiter
                word.setLength( 0 );
                word.append( line.toString().substring( wordOffset, spaceOffset ) );
            }

            t2 = measureTextWidth( word.toString() );

            // If this word pushes us over the limit
            if ( lineSize + t2 > width ) {
                // If this is the first word on the line, stop splitting
                if ( 0 == lineSize ) {
                    // A word wider than the whole width ends splitting here, and no line is
                    // recorded for the text that follows.
                    made = true;
                } else {
                    lineSize = 0;
                    // The word is not consumed. It starts the new line and is measured again on
                    // the next pass, unless it has no following space; then it ends the split as
                    // the last line.
                    lineTokens[lines++] = wordOffset;

                    if ( spaceOffset == -1 ) {
                        made = true;
                    }
                }
            } else {
                // If a new line symbol comes before a space
                if ( lineOffset != -1 && ( lineOffset < spaceOffset || spaceOffset == -1 ) ) {
                    lineSize = 0;
                    // A newline ends the line after this word, and the next line starts just past
                    // the newline.
                    wordOffset = lineOffset + 1;
                    lineTokens[lines++] = wordOffset;

                    continue;
                } else if ( spaceOffset == -1 ) {
                    made = true;
                } // Otherwise move over the space character as well

                // Each placed word adds its own width plus one space width.
                lineSize += t2 + spaceSize;
                wordOffset = spaceOffset + 1;
            }
        }

        return lines;
    }

    static final class TextState {
        private TextState() {
        }

        public Rect rect = new Rect();
        public String fontName;
        public Color color = null;
    }

    private static final int MAX_NUM_STATES = 10;
    private TextState[] m_stateStack = new TextState[MAX_NUM_STATES];   // stack of saved drawing states

    protected int m_viewWidth;

    protected int m_viewHeight;

    private int m_stateDepth;

    private ResourceTable m_assets;

    private int m_wordBufferSize = 256;
}
