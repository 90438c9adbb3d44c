/*
 * Places a two-frame image in a row-based layout and draws one frame per call. The constructor
 * turns the start x, width and y into a position using the layout item's margins. It steps left in
 * wrap mode and moves right otherwise, dropping one font height to a new row when the image does
 * not fit. getNextX and getNextY give the caller the start of the next item.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;

public class AnimatedImageItem extends ImageItem
{
	private int frameIndex;

	private Image frames[];

	private int y;

	private int limitX;

	private int nextY;

	private int nextX;

	private int x;

	private Font font;

	private boolean wrap;

	private int index;

	private int row;

	public AnimatedImageItem(String label, Image image[], int startX, int width, int dimensions, Font font, int layout, boolean shouldWrap, int itemIndex, LayoutItem layoutItem)
	{
		super(label, image[0], layout, null);
		frameIndex = 0;
		y = 0;
		limitX = 0;
		nextY = 0;
		nextX = 0;
		x = 0;
		// Right limit of the row; e.g. width 176 with the default left margin 5 gives 171.
		limitX = width - layoutItem.getLeft();
		y = dimensions + layoutItem.getTop();
		nextY = y;
		x = startX + layoutItem.getLeft();
		wrap = shouldWrap;
		this.font = font;
		index = itemIndex;
		frames = image;
		// Wrap mode lays items right to left; when fewer pixels than the image width remain left
		// of x, the image restarts at the right limit one row lower.
		if (wrap && (x < image[0].getWidth()))
		{
			x = (limitX - frames[0].getWidth());
			y += font.getHeight();
			row = itemIndex + 1;
			nextY = y;
			nextX = x;
			return;
		}
		if (wrap)
		{
			// right-to-left placement: the image goes left of the current position
			x -= frames[0].getWidth();
			nextX = x;
			row = itemIndex;
			return;
		}
		// With default margins getAvailableWidth is 11 - 5 = 6, so this tests x + image width >
		// width - 11.
		if ((x + frames[0].getWidth()) > limitX - layoutItem.getAvailableWidth())
		{
			x = 0 + layoutItem.getLeft();
			y += font.getHeight();
			row = itemIndex + 1;
			nextY = y;
			nextX = layoutItem.getLeft() + image[0].getWidth();
			return;
		}
		nextX = x + frames[0].getWidth();
		row = itemIndex;
	}

	public boolean drawFrame(Graphics g)
	{
		// Only frames[0] and frames[1] are shown in turn, so the array needs at least two entries;
		// anchor 20 is TOP|LEFT.
		g.drawImage(frames[frameIndex % 2], x, y, 20);
		frameIndex++;
		return true;
	}

	public int getNextX()
	{
		return nextX;
	}

	public int getNextY()
	{
		return nextY;
	}
}
