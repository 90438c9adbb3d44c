import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;

/**
 * One page laid out for the screen: the positioned pieces its LayoutItem[] makes, top to bottom.
 * A StyledItem is a heading (its own font; highlighted ones in colour, underlined in their
 * borderColor), a TextItem a paragraph, a SpacedLayoutItem an indented paragraph, a
 * NamedLayoutItem an inline image found by its name (CaptionedImageItem; the text that follows
 * goes on its line), a FrameLayoutItem an animated one (AnimatedImageItem), and a TextLayoutItem
 * a link: a SelectionMenuItem when its id names an action, an OptionMenuItem, which does nothing,
 * when not.
 */
public class GameModel
{
	/** Colour of text, and of highlighted headings. */
	static final int TEXT_COLOUR = 0x000000, HEADING_COLOUR = 0x1F4E8C;

	/** Font of paragraphs and links. */
	static final Font BODY_FONT = Fonts.defaultFont;

	private final Vector runs = new Vector();

	private final Vector images = new Vector();

	private final Vector animations = new Vector();

	private final Vector links = new Vector();

	private int height;

	private int lineCount;

	/** Lays out items for a page width pixels wide; links act on canvas. */
	GameModel(GameCanvas canvas, LayoutItem[] items, int width)
	{
		int y = 4;
		int line = 0;
		boolean lineOpen = false; // an inline image opened the current line
		int lineBottom = y;
		int lineRight = 0; // x after the inline image that opened the line
		for (int i = 0; i < items.length; i++)
		{
			LayoutItem item = items[i];
			if (item instanceof NamedLayoutItem)
			{
				NamedLayoutItem named = (NamedLayoutItem) item;
				if (lineOpen)
				{
					y = lineBottom;
					line++;
				}
				lineBottom = y + BODY_FONT.getHeight();
				lineRight = named.getLeft();
				Image image = named.isHidden() ? null : canvas.getImage(named.getName());
				if (image != null)
				{
					CaptionedImageItem placed = new CaptionedImageItem(named.getName(), image, 0, width, y, BODY_FONT, Item.LAYOUT_DEFAULT,
							named.isWrapped(), line, named, false, false, named.getRows(), named.getColumns(), 0);
					images.addElement(placed);
					lineBottom = Math.max(lineBottom, placed.getCaptionY() + image.getHeight());
					lineRight = placed.getRightX();
				}
				lineOpen = true;
				continue;
			}
			if (item instanceof FrameLayoutItem && ((FrameLayoutItem) item).getFrames() != null)
			{
				Image[] frames = ((FrameLayoutItem) item).getFrames();
				if (lineOpen)
				{
					y = lineBottom;
					line++;
				}
				AnimatedImageItem placed = new AnimatedImageItem(item.getLabel(), frames, 0, width, y, BODY_FONT, Item.LAYOUT_DEFAULT, false,
						line, item);
				animations.addElement(placed);
				lineBottom = Math.max(y + BODY_FONT.getHeight(), placed.getNextY() + frames[0].getHeight());
				lineRight = placed.getNextX();
				lineOpen = true;
				continue;
			}
			if (item instanceof TextLayoutItem)
			{
				TextLayoutItem link = (TextLayoutItem) item;
				if (!lineOpen)
					y += link.spacing3;
				int startX = link.offset;
				if (lineOpen)
					startX = Math.max(startX, lineRight + 4 - link.getLeft());
				MenuItem placed;
				if (handles(link.weight))
					placed = new SelectionMenuItem(canvas, link.getLabel(), link.text, startX, width, y, BODY_FONT, Item.LAYOUT_DEFAULT,
							canvas, link.weight, false, line, link);
				else
					placed = new OptionMenuItem(this, link.getLabel(), link.text, startX, width, y, BODY_FONT, Item.LAYOUT_DEFAULT,
							canvas, link.weight, false, line, link);
				links.addElement(placed);
				y = Math.max(placed.getBottom(), lineOpen ? lineBottom : 0);
				line = placed.getSelection() + placed.getLineCount();
				lineOpen = false;
				continue;
			}

			// text: a heading or a paragraph
			Font font = BODY_FONT;
			int colour = TEXT_COLOUR;
			boolean underline = false;
			if (item instanceof StyledItem)
			{
				StyledItem heading = (StyledItem) item;
				font = heading.font;
				if (heading.highlighted)
					colour = HEADING_COLOUR;
				underline = heading.underlined;
				if (!lineOpen && i > 0)
					y += item.getSpacing();
			}
			int x = item.getContentWidth();
			if (item instanceof SpacedLayoutItem)
				x += ((SpacedLayoutItem) item).offset;
			int textWidth = width - item.getLeft() - item.getTotalWidth();
			int firstX = lineOpen ? Math.max(x, lineRight + 4) : x;
			String[] lines = TextWrapper.wrap(item.getLabel(), font, textWidth - (firstX - x), textWidth);
			for (int k = 0; k < lines.length; k++)
			{
				runs.addElement(new Run(lines[k], font, k == 0 ? firstX : x, y, colour, underline, item.borderColor));
				y += font.getHeight();
				line++;
			}
			if (lineOpen)
			{
				if (lines.length == 0)
					line++;
				y = Math.max(y, lineBottom);
				lineOpen = false;
			}
		}
		if (lineOpen)
		{
			y = lineBottom;
			line++;
		}
		height = y + 4;
		lineCount = line;
	}

	/** Whether SelectionMenuItem has an action for a link id. */
	static boolean handles(int id)
	{
		return id < 110 || id == 1308 || id == 362 || id == 916 || id == 917 || id == 1406 || id == 922 || id == 941 || id == 561
				|| id == 1014 || id == 1427;
	}

	/** Height of the page in pixels. */
	int getHeight()
	{
		return height;
	}

	/** Number of lines of the page. */
	int getLineCount()
	{
		return lineCount;
	}

	int getLinkCount()
	{
		return links.size();
	}

	MenuItem getLink(int index)
	{
		return (MenuItem) links.elementAt(index);
	}

	/** Index of the link that starts on line, or -1. */
	int linkOnLine(int line)
	{
		for (int i = 0; i < links.size(); i++)
		{
			if (getLink(i).getSelection() == line)
				return i;
		}
		return -1;
	}

	/** Paints the page with its top at originY; link focus (or -1) is highlighted. */
	void paint(Graphics g, int originY, int focus)
	{
		g.translate(0, originY);
		int clipTop = g.getClipY();
		int clipBottom = clipTop + g.getClipHeight();
		for (int i = 0; i < runs.size(); i++)
		{
			Run run = (Run) runs.elementAt(i);
			if (run.y + run.font.getHeight() >= clipTop && run.y <= clipBottom)
				run.paint(g);
		}
		for (int i = 0; i < images.size(); i++)
			((CaptionedImageItem) images.elementAt(i)).paintImage(g);
		for (int i = 0; i < animations.size(); i++)
			((AnimatedImageItem) animations.elementAt(i)).drawFrame(g);
		for (int i = 0; i < links.size(); i++)
			getLink(i).paint(g, i == focus);
		g.translate(0, -originY);
	}

	/** One line of text of a heading or paragraph. */
	private static class Run
	{
		final String text;

		final Font font;

		final int x, y, colour, lineColour;

		final boolean underline;

		Run(String text, Font font, int x, int y, int colour, boolean underline, int lineColour)
		{
			this.text = text;
			this.font = font;
			this.x = x;
			this.y = y;
			this.colour = colour;
			this.underline = underline;
			this.lineColour = lineColour;
		}

		void paint(Graphics g)
		{
			g.setFont(font);
			g.setColor(colour);
			g.drawString(text, x, y, Graphics.TOP | Graphics.LEFT);
			if (underline)
			{
				g.setColor(lineColour);
				g.drawLine(x, y + font.getHeight() - 1, x + font.stringWidth(text), y + font.getHeight() - 1);
			}
		}
	}
}
