/*
 * Layout item that carries an array of frame images, returned directly by getFrames.
 */
import javax.microedition.lcdui.Image;

public class FrameLayoutItem extends LayoutItem {
    private Image[] images;

    FrameLayoutItem(String label) {
        super(label);
    }

    public Image[] getFrames() {
        return images;
    }
}
