/*
 * Positions one image and works out where its caption goes. The constructor derives x, the image
 * top and the caption y from the start point and the layout item's margins. Left-aligned items
 * skip the top margin and add a 3-pixel gap. Wrap and row-overflow rules then move the image, and
 * rightX records the x where the caption text begins. paintImage draws the image at that spot,
 * shifted down by the image offset.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;

public class CaptionedImageItem extends ImageItem
{
	private Image image;

	private int rightX;

	private int top;

	private int x;

	private int limitX;

	private int captionY;

	private Font font;

	private boolean wrap;

	private int index;

	private int row;

	private boolean leftAligned;

	private boolean topAligned;

	private int offsetY;

	private int spacing;

	public CaptionedImageItem(String label, Image image, int startX, int width, int startY, Font font, int layout, boolean shouldWrap, int itemIndex, 
			LayoutItem layoutItem, boolean isLeftAligned, boolean isTopAligned, int imageOffsetY, int align, int captionGap)
	{
		super(label, image, layout, null);
		leftAligned = false;
		topAligned = false;
		offsetY = 0;
		spacing = 3;
		top = 0;
		limitX = 0;
		captionY = 0;
		rightX = 0;
		x = 0;
		leftAligned = isLeftAligned;
		topAligned = isTopAligned;
		limitX = width - layoutItem.getLeft();
		offsetY = imageOffsetY;
		if (leftAligned)
		{
			top = startY;
			x = (startX + layoutItem.getLeft()) + spacing;
			// Top-aligned captions sit one font height plus captionGap below the image top;
			// otherwise they share its top.
			if (topAligned)
				captionY = (top + font.getHeight() + captionGap);
			else
				captionY = top;
		}
		else
		{
			top = startY + layoutItem.getTop();
			x = startX + layoutItem.getLeft();
			captionY = top;
		}
		wrap = shouldWrap;
		this.font = font;
		index = itemIndex;
		this.image = image;
		// If fewer pixels than the image width remain left of x in right-to-left mode, the image
		// moves to the right limit one row lower, and the caption ends align pixels left of it.
		if (wrap && (x < image.getWidth()))
		{
			x = limitX - image.getWidth();
			top += font.getHeight();
			row = itemIndex + 1;
			captionY = top;
			rightX = x - align;
			return;
		}
		if (wrap)
		{
			// right-to-left placement: the image goes left of the current position
			x -= this.image.getWidth();
			rightX = x - align;
			row = itemIndex;
			return;
		}
		// Overflow sends the image to the left margin of the next row; with default margins the
		// test is x + image width > width - 11.
		if ((x + this.image.getWidth()) > limitX - layoutItem.getAvailableWidth())
		{
			x = 0 + layoutItem.getLeft();
			// Left-aligned items keep their y on overflow; only the others drop a font height.
			if (!leftAligned)
				top += font.getHeight();
			row = itemIndex + 1;
			captionY = top;
			if (leftAligned)
				rightX = layoutItem.getLeft() + this.image.getWidth() + spacing + align;
			else
				rightX = layoutItem.getLeft() + this.image.getWidth();
			return;
		}
		// The caption starts after the image plus align, adding the 3-pixel spacing when
		// left-aligned; e.g. x 20, image 16, align 2 gives 38, or 41.
		if (leftAligned)
		{
			rightX = x + this.image.getWidth() + spacing + align;
		}
		else
		{
			rightX = x + this.image.getWidth() + align;
		}
		row = itemIndex;
	}

	public boolean paintImage(Graphics g)
	{
		// Anchor 20 is TOP|LEFT; offsetY moves only the drawn image, not captionY.
		g.drawImage(image, x, top + offsetY, 20);
		return true;
	}

	public int getRightX()
	{
		return rightX;
	}

	public int getCaptionY()
	{
		return captionY;
	}
}
