import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A list screen of the reader: the entries of one topic list, one row each (MenuRow), under the
 * name of the topic that holds the list (its title), with one focused entry. Up and down move the
 * focus; fire or right opens the focused entry, the left soft key opens the pop-up menu, the
 * right soft key or left goes back: all through the GameCanvas that made it, whose view fields
 * (margin, row height, scroll) it follows while it is on display.
 */
public class ScreenState extends KeyCanvas
{
	private final GameCanvas canvas;

	private final LookupSource texts;

	private final String title;

	private final String[] entries;

	private final Font font;

	private final int[] viewport;

	private final MenuRow[] rows;

	private int focus;

	/**
	 * A list titled title (the name of the topic that holds it; null for the top-level list)
	 * showing entries in menuStyle, aligned as menuLayout (Graphics.LEFT or Graphics.RIGHT),
	 * inside viewport {x, y, width, height}. Rows that canvas marks show the blinking marker.
	 */
	public ScreenState(GameCanvas canvas, LookupSource texts, String title, String[] entries, Font menuStyle, int menuLayout,
			int[] viewport)
	{
		this.canvas = canvas;
		this.texts = texts;
		this.title = title;
		this.entries = entries;
		this.viewport = viewport;
		font = (menuStyle != null) ? menuStyle : Fonts.defaultFont;
		boolean rightAligned = (menuLayout & Graphics.RIGHT) != 0;
		rows = new MenuRow[entries.length];
		for (int i = 0; i < entries.length; i++)
		{
			if (canvas.isMarked(i))
				rows[i] = new MenuRow(entries[i], null, font, viewport[2], rightAligned, true);
			else
				rows[i] = new MenuRow(entries[i], null, font, viewport[2], rightAligned);
		}
	}

	/** Number of text lines of all rows. */
	public int getLineCount()
	{
		int count = 0;
		for (int i = 0; i < rows.length; i++)
			count += rows[i].getLineCount();
		return count;
	}

	/** Focuses entry mode (the entry a link points at; 0 is the first). */
	public void setMode(int mode)
	{
		focus = Math.max(0, Math.min(mode, entries.length - 1));
		repaint();
	}

	/** Marks the pop-up menu as open over this list (true) or closed (false). */
	public void setActive(boolean menuOpen)
	{
		setLocked(menuOpen);
	}

	/** The name of the topic that holds this list; null for the top-level list. */
	String getHeading()
	{
		return title;
	}

	String[] getEntries()
	{
		return entries;
	}

	private int rowHeight(int i, int bodyHeight)
	{
		int height = Math.max(1, rows[i].getLineCount()) * font.getHeight();
		height = Math.max(height, canvas.contentHeight);
		if (canvas.getVisibleRows() > 0)
			height = Math.max(height, bodyHeight / canvas.getVisibleRows());
		return height;
	}

	protected void paintScreen(Graphics g)
	{
		int width = getWidth();
		int height = getHeight();
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, width, height);
		String position = (entries.length > 0) ? (focus + 1) + "/" + canvas.getItemCount() : null;
		paintTitleBar(g, width, title, position, GameCanvas.titleColour());
		int bodyTop = viewport[1] + canvas.marginTop;
		int bodyHeight = viewport[3] - canvas.marginTop;

		int total = 0;
		int focusTop = 0;
		int focusBottom = 0;
		for (int i = 0; i < rows.length; i++)
		{
			int rowHeight = rowHeight(i, bodyHeight);
			if (i == focus)
			{
				focusTop = total;
				focusBottom = total + rowHeight;
			}
			total += rowHeight;
		}
		int scroll = canvas.scrollOffset;
		int step = canvas.getScrollStep();
		if (focusTop < scroll)
			scroll = focusTop;
		if (focusBottom > scroll + bodyHeight)
			scroll = focusBottom - bodyHeight;
		if (step > 0)
		{
			// the list moves by whole steps (rows of the fixed height)
			scroll = (scroll / step) * step;
			while (focusBottom > scroll + bodyHeight && scroll + step <= focusTop)
				scroll += step;
		}
		if (scroll > total - bodyHeight)
			scroll = Math.max(0, total - bodyHeight);
		canvas.scrollOffset = scroll;
		canvas.currentPage = (bodyHeight > 0) ? scroll / bodyHeight + 1 : 1;

		g.setClip(viewport[0], bodyTop, viewport[2], bodyHeight);
		g.translate(viewport[0], 0);
		int y = bodyTop - scroll;
		for (int i = 0; i < rows.length; i++)
		{
			int rowHeight = rowHeight(i, bodyHeight);
			if (y + rowHeight > bodyTop && y < bodyTop + bodyHeight)
				rows[i].paint(g, y, i == focus);
			y += rowHeight;
		}
		g.translate(-viewport[0], 0);
		g.setClip(0, 0, width, height);
		paintScrollBar(g, width - 4, bodyTop, bodyHeight, total, scroll);
		paintSoftKeys(g, width, height, texts.getTitle(), texts.getRightText());
	}

	protected void keyAction(int keyCode)
	{
		switch (action(keyCode))
		{
		case SOFT_LEFT:
			canvas.showMenu(this);
			break;
		case SOFT_RIGHT:
		case LEFT:
			canvas.showPreviousScreen();
			break;
		case UP:
			if (entries.length > 0)
			{
				focus = (focus > 0) ? focus - 1 : entries.length - 1;
				repaint();
			}
			break;
		case DOWN:
			if (entries.length > 0)
			{
				focus = (focus < entries.length - 1) ? focus + 1 : 0;
				repaint();
			}
			break;
		case FIRE:
		case RIGHT:
			canvas.openEntry(this, focus);
			break;
		default:
			break;
		}
	}
}
