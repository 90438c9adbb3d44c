/*
 * Loads a fixed set of icons once and hands them out through one shared instance that is created
 * lazily. The resource paths are built when the class loads, by XOR-decoding stored strings. The
 * constructor reads those paths by index into the icon fields, and the getters return the fields
 * as loaded. All loads run inside one try, so an IOException prints its trace and leaves the
 * failing icon and every icon after it null.
 */
import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * Holds the images loaded once and shared by the list screens.
 */
public class ImageCache {
    static ImageCache instance; // unique instance
    private Image headerIcon = null;
    private Image spareIconA = null;
    private Image barIcon = null;
    private Image spareIconB = null;
    private Image spareIconC = null;
    private Image spareIconD = null;
    private Image spareIconE = null;
    private Image introIcon = null;
    private Image expandIcon = null;
    private Image collapseIcon = null;
    private Image blinkIconA = null;
    private Image blinkIconB = null;
    private Image backIcon = null;

    /**
     * Decoded once when the class initializes; the constructor picks entries by fixed index, so
     * their order matters.
     */
    private static String[] encodedStrings =
        { decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")) };

    public ImageCache() {
        try {
            // Load order matters because a failure stops the remaining loads in this block.
            introIcon = Image.createImage(encodedStrings[6]);

            headerIcon = Image.createImage(encodedStrings[4]);

            barIcon = Image.createImage(encodedStrings[1]);

            backIcon = Image.createImage(encodedStrings[0]);

            expandIcon = Image.createImage(encodedStrings[5]);

            collapseIcon = Image.createImage(encodedStrings[3]);

            blinkIconA = Image.createImage(encodedStrings[2]);

            blinkIconB = Image.createImage(encodedStrings[7]);

            spareIconA = null;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the cache on the first call; every later call returns that same object.
     */
    public static ImageCache getInstance() {
        if (instance == null) {
            instance = new ImageCache();
        }

        return instance;
    }

    public Image getHeaderIcon() {
        return headerIcon;
    }

    public Image getBarIcon() {
        return barIcon;
    }

    public Image getBackIcon() {
        return backIcon;
    }

    public Image getExpandIcon() {
        return expandIcon;
    }

    public Image getCollapseIcon() {
        return collapseIcon;
    }

    public Image getBlinkIconA() {
        return blinkIconA;
    }

    public Image getBlinkIconB() {
        return blinkIconB;
    }

    /**
     * Gives decode a char array it can change in place; a one-character input also has its single
     * char XORed with 0x07 first.
     */
    private static char[] toChars(String aString) {
        char[] cha = aString.toCharArray();

        if (cha.length < 2) {
            cha[0] ^= 0x07;
        }

        return cha;
    }

    /**
     * Each char is XORed in place with a key taken from a five-entry cycle by its position, e.g.
     * position 7 uses the third entry since 7 % 5 is 2; the changed array then becomes the new
     * String.
     */
    private static String decode(char[] bytes) {
        int ii, kk;

        for (ii = 0, kk = bytes.length; ii < kk; ii++) {
            bytes[ii] = (char) (bytes[ii] ^
                ((new int[] { 0x7F, 0x2A, 0x1B, 0x10, 0x07 })[ii % 5]));
        }

        return new String(bytes);
    }
}
