/*
 * Extends LayoutItem with a large system font, a border color and flags for highlighting and
 * underlining, each set by the constructor used. Two constructors also widen the inherited left
 * margin, either by the pixel width of a given string in that font or by a given number of pixels.
 */
import javax.microedition.lcdui.Font;

/**
 * Layout item drawn with its own font, a border color and an optional
 * highlight.
 */
public class StyledItem extends LayoutItem {
    public Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE);
    boolean underlined = false;
    boolean highlighted = false;


    StyledItem(String name) {
        super(name);
    }

    StyledItem(String name, int borderColor) {
        super(name);
        this.borderColor = borderColor;
    }

    StyledItem(String name, int color, String font1, boolean bold) {
        super(name);

        this.borderColor = color;
        highlighted = true;
        underlined = bold;

        if (font1 != null) {
            // font already holds the large system font here, because field initializers run before
            // this body.
            marginLeft = marginLeft + font.stringWidth(font1);
        }
    }

    StyledItem(String name, int color, int underline, boolean bold) {
        super(name);

        borderColor = color;
        highlighted = true;
        underlined = bold;
        marginLeft += underline;
    }
}
