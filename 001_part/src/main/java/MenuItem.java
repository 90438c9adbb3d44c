import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.StringItem;

/**
 * A link on a page: its label, the name of the topic it leads to, placed in the flow of the page
 * the way the image items (CaptionedImageItem) are placed, and an action, update(), run when the
 * reader follows it. Its text is the first entry of the list that holds the page it stands on.
 */
public abstract class MenuItem extends StringItem
{
	/** Colour of a link. */
	static final int LINK_COLOUR = 0x1A4FB4;

	/** The screen the link acts on. */
	protected GameCanvas canvas;

	private final int id;

	private final Font font;

	private final String[] lines;

	private final int left;

	private int x;

	private int top;

	private int row;

	private int nextX;

	private int nextY;

	/**
	 * A link laid out from startX on line itemIndex at startY in a page width wide, after the
	 * margins of layoutItem. Like the image items it goes on the next line when it does not fit,
	 * and with shouldWrap it is placed right to left. A label too long for one line wraps.
	 */
	MenuItem(String label, String text, int startX, int width, int startY, Font font, int layout, GameCanvas menuCanvas, int id,
			boolean shouldWrap, int itemIndex, LayoutItem layoutItem)
	{
		super(label, text);
		setLayout(layout);
		canvas = menuCanvas;
		this.id = id;
		this.font = font;
		left = layoutItem.getLeft();
		int limitX = width - layoutItem.getLeft();
		int labelWidth = (label != null) ? font.stringWidth(label) : 0;
		top = startY + layoutItem.getTop();
		x = startX + layoutItem.getLeft();
		row = itemIndex;
		if (shouldWrap && (x < labelWidth))
		{
			x = limitX - labelWidth;
			top += font.getHeight();
			row = itemIndex + 1;
		}
		else if (shouldWrap)
		{
			// right-to-left placement: the label goes left of the current position
			x -= labelWidth;
		}
		else if ((x > left) && (x + labelWidth > limitX - layoutItem.getAvailableWidth()))
		{
			x = layoutItem.getLeft();
			top += font.getHeight();
			row = itemIndex + 1;
		}
		if (shouldWrap)
			lines = new String[] { (label != null) ? label : "" };
		else
			lines = TextWrapper.wrap(label, font, limitX - x, limitX - left);
		nextY = top + Math.max(0, lines.length - 1) * font.getHeight();
		if (shouldWrap)
			nextX = x;
		else if (lines.length > 1)
			nextX = left + font.stringWidth(lines[lines.length - 1]);
		else
			nextX = x + labelWidth;
	}

	/** The action id of the link (TextLayoutItem.weight). */
	public int getId()
	{
		return id;
	}

	/** The line of the page the link starts on. */
	public int getSelection()
	{
		return row;
	}

	/** Number of lines the label takes. */
	int getLineCount()
	{
		return Math.max(1, lines.length);
	}

	int getTop()
	{
		return top;
	}

	/** The y below the link's last line. */
	int getBottom()
	{
		return top + getLineCount() * font.getHeight();
	}

	public int getNextX()
	{
		return nextX;
	}

	public int getNextY()
	{
		return nextY;
	}

	/** Paints the link, highlighted when focused. */
	void paint(Graphics g, boolean focused)
	{
		g.setFont(font);
		int lineX = x;
		int y = top;
		for (int i = 0; i < lines.length; i++)
		{
			int w = font.stringWidth(lines[i]);
			if (focused)
			{
				g.setColor(LINK_COLOUR);
				g.fillRect(lineX - 2, y, w + 4, font.getHeight());
				g.setColor(0xFFFFFF);
			}
			else
			{
				g.setColor(LINK_COLOUR);
			}
			g.drawString(lines[i], lineX, y, Graphics.TOP | Graphics.LEFT);
			g.drawLine(lineX, y + font.getHeight() - 2, lineX + w, y + font.getHeight() - 2);
			lineX = left;
			y += font.getHeight();
		}
	}

	/** Follows the link. */
	public abstract void update();
}
