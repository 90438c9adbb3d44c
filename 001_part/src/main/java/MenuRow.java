/*
 * Wraps one message into lines that fit beside an optional icon, and paints them at a given
 * vertical position in either a highlighted or a plain style. The constructor works out the text
 * width once and stores the wrapped lines, which every paint call reuses. On alternate rows a
 * small indicator is drawn after the last line and switches between two images on successive
 * paints, driven by the frame counter kept in the row.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * This class is used to paint a row.
 */
public class MenuRow {
    private String text;
    private Image icon = null;
    private Font font;
    /**
     * Right bound of the row; the highlight box, right-anchored text and right-side icon are all
     * measured against it from x = 0.
     */
    private int rightEdge;
    private String[] lines = null;
    /**
     * Width left for text after taking off the icon and, on alternate rows, the indicator.
     */
    private int gap;
    private boolean iconOnRight;
    private boolean alternate;
    /**
     * Paint counter: even values pick the first indicator image and odd values the second.
     */
    private int frame = 0;

    public MenuRow(String message, Image iconImg, Font font, int rightEdge,
        boolean iconOnRight, boolean alternate) {
        this.alternate = alternate;
        this.text = message;
        this.rightEdge = rightEdge;

        if (iconImg != null) {
            icon = iconImg;
            // Example: rightEdge 120 and a 16-pixel icon give gap 104, so lines wrap at 99 pixels
            // (gap - 5).
            gap = this.rightEdge - icon.getWidth();
        } else {
            gap = this.rightEdge;
        }

        if (alternate) {
            // Reserves room after the text for the indicator that paint draws on alternate rows.
            gap -= ImageCache.getInstance().getExpandIcon().getWidth();
        }

        this.font = font;
        this.iconOnRight = iconOnRight;
        // The 5 taken off matches the left padding that paint puts before the text.
        lines = TextWrapper.wrap(text, this.font, gap - 5, gap - 5);
    }

    /**
     * Leaves alternate false, so no indicator space is reserved and paint draws no indicator.
     */
    public MenuRow(String message, Image iconImg, Font font, int rightEdge,
        boolean iconOnRight) {
        this.text = message;
        this.rightEdge = rightEdge;

        if (iconImg != null) {
            icon = iconImg;
            gap = this.rightEdge - icon.getWidth();
        } else {
            gap = this.rightEdge;
        }

        this.font = font;
        this.iconOnRight = iconOnRight;
        lines = TextWrapper.wrap(text, this.font, gap - 5, gap - 5);
    }

    public int getLineCount() {
        return lines.length;
    }

    /**
     * widthOfIcons is used as the row's top y coordinate, not a width: the background, icon and
     * first line start there, and each line moves it down by one font height.
     */
    public void paint(Graphics gc, int widthOfIcons, boolean highlight) {
        int xx = 0;

        // Keeps the counter at 0 or 1 when painting begins, so it never grows without bound.
        if (frame == 2) {
            frame = 0;
        }

        gc.setFont(font);
        // Text starts 5 pixels in, plus the icon width if there is one; with a 16-pixel icon it
        // starts at x = 21.
        xx = 5;

        if (icon != null) {
            xx = xx + icon.getWidth();
        }

        int anchor = Graphics.TOP | Graphics.LEFT;

        // Right-aligned rows anchor text at its right end, placed just left of the icon, or at
        // rightEdge when there is no icon.
        if (iconOnRight) {
            anchor = Graphics.TOP | Graphics.RIGHT;

            if (icon != null) {
                xx = rightEdge - icon.getWidth();
            } else {
                xx = rightEdge;
            }
        }

        if (highlight) {
            gc.setColor(0xA3CFFF);
            // The box covers the full row width and the height of all wrapped lines.
            gc.fillRect(0, widthOfIcons, rightEdge,
                font.getHeight() * getLineCount());
            gc.setColor(112, 180, 231);
            gc.drawRect(0, widthOfIcons, rightEdge,
                font.getHeight() * getLineCount());

            if (icon != null) {
                if (iconOnRight) {
                    // Icons sit 2 pixels below the row top, flush with rightEdge or 3 pixels from
                    // the left.
                    gc.drawImage(icon, rightEdge, widthOfIcons + 2,
                        Graphics.TOP | Graphics.RIGHT);
                } else {
                    gc.drawImage(icon, 3, widthOfIcons + 2,
                        Graphics.TOP | Graphics.LEFT);
                }
            }

            gc.setColor(0xFFFFFF);

            // end of the last line, where the blinking icon goes
            int endX = xx;

            for (int i = 0; i < lines.length; i++) {
                gc.drawString(lines[i], xx, widthOfIcons, anchor);
                // Only the last line's value survives the loop, so the indicator follows the final
                // line.
                endX = xx + font.stringWidth(lines[i]);
                widthOfIcons += font.getHeight();
            }

            if (alternate) {
                boolean colorMode = (frame % 2) == 0;
                // By now widthOfIcons has moved past the last line, so subtracting one font height
                // puts the indicator at that line's top.
                gc.drawImage((colorMode)
                    ? ImageCache.getInstance().getBlinkIconA()
                    : ImageCache.getInstance().getBlinkIconB(), endX,
                    widthOfIcons - font.getHeight(),
                    Graphics.TOP | Graphics.LEFT);
                // Advancing the counter makes the next paint show the other image, which produces
                // the blink.
                frame++;
            }

            // Returning here keeps the plain drawing below from painting over the highlighted row.
            return;
        }

        if (icon != null) {
            if (iconOnRight) {
                gc.drawImage(icon, rightEdge, widthOfIcons + 2,
                    Graphics.TOP | Graphics.RIGHT);
            } else {
                gc.drawImage(icon, 3, widthOfIcons + 2,
                    Graphics.TOP | Graphics.LEFT);
            }
        }

        gc.setColor(0x000000);

        int endX = xx;

        for (int i = 0; i < lines.length; i++) {
            gc.drawString(lines[i], xx, widthOfIcons, anchor);
            endX = xx + font.stringWidth(lines[i]);
            widthOfIcons += font.getHeight();
        }

        if (alternate) {
            boolean colorMode = (frame % 2) == 0;
            // Plain rows alternate between the expand and collapse icons instead of the blink
            // pair.
            gc.drawImage((colorMode)
                ? ImageCache.getInstance().getExpandIcon()
                : ImageCache.getInstance().getCollapseIcon(), endX,
                widthOfIcons - font.getHeight(), Graphics.TOP | Graphics.LEFT);
            frame++;
        }
    }
}
