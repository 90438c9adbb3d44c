import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A full-screen canvas of the reader that can hold the pop-up menu (PagedListScreen) over
 * itself. While the menu is open the canvas is locked: its keys go to the menu, turned into the
 * key codes the menu reads, and the menu is painted over the screen. It also paints the title
 * bar, the soft-key bar and the scroll bar its screens share.
 */
public abstract class KeyCanvas extends Canvas
{
	/** Action of the left soft key, besides the game actions of Canvas. */
	static final int SOFT_LEFT = -1000;

	/** Action of the right soft key. */
	static final int SOFT_RIGHT = -1001;

	/** Font of the title bar and the soft-key bar. */
	static final Font BAR_FONT = Fonts.defaultFont;

	private PagedListScreen menu;

	private boolean locked;

	protected KeyCanvas()
	{
		setFullScreenMode(true);
	}

	/** Opens the pop-up menu over this canvas. */
	void openMenu(PagedListScreen menu)
	{
		this.menu = menu;
		setLocked(true);
	}

	/** Locks the canvas while its pop-up menu is open; unlocking closes the menu. */
	public void setLocked(boolean locked)
	{
		this.locked = locked;
		if (!locked)
			menu = null;
		repaint();
	}

	protected void paint(Graphics g)
	{
		g.setClip(0, 0, getWidth(), getHeight());
		paintScreen(g);
		PagedListScreen open = menu;
		if (locked && open != null)
		{
			g.setClip(0, 0, getWidth(), getHeight());
			open.paintList(g);
		}
	}

	protected void keyPressed(int keyCode)
	{
		PagedListScreen open = menu;
		if (locked && open != null)
			open.handleKey(menuKey(keyCode));
		else
			keyAction(keyCode);
	}

	protected void keyRepeated(int keyCode)
	{
		int action = action(keyCode);
		if (action == UP || action == DOWN)
			keyPressed(keyCode);
	}

	/** Paints the screen under the pop-up menu. */
	protected abstract void paintScreen(Graphics g);

	/** Takes a key pressed while no menu is open. */
	protected abstract void keyAction(int keyCode);

	/** The soft-key action (SOFT_LEFT, SOFT_RIGHT) or game action of a key code; 0 for none. */
	protected int action(int keyCode)
	{
		if (keyCode == -6 || keyCode == -21 || keyCode == 21)
			return SOFT_LEFT;
		if (keyCode == -7 || keyCode == -22 || keyCode == 22)
			return SOFT_RIGHT;
		try
		{
			return getGameAction(keyCode);
		}
		catch (IllegalArgumentException notAKey)
		{
			return 0;
		}
	}

	/**
	 * The key code PagedListScreen reads for a key of this device: -1 up, -2 down, -21 and -5
	 * choose (left soft key, fire or right), -22 leave (right soft key or left); 0 for the rest.
	 * On this device the left soft key is -6, which the menu itself would take as down.
	 */
	private int menuKey(int keyCode)
	{
		switch (action(keyCode))
		{
		case SOFT_LEFT:
			return -21;
		case FIRE:
		case RIGHT:
			return -5;
		case SOFT_RIGHT:
		case LEFT:
			return -22;
		case UP:
			return -1;
		case DOWN:
			return -2;
		default:
			return 0;
		}
	}

	/** Height of the title bar and of the soft-key bar. */
	static int barHeight()
	{
		return BAR_FONT.getHeight() + 8;
	}

	/** Paints the title bar at the top: text on the left, info on the right; returns its height. */
	static int paintTitleBar(Graphics g, int width, String text, String info, int colour)
	{
		int height = barHeight();
		g.setColor(colour);
		g.fillRect(0, 0, width, height);
		g.setColor(0xFFFFFF);
		g.setFont(BAR_FONT);
		int infoWidth = 0;
		if (info != null)
		{
			infoWidth = BAR_FONT.stringWidth(info) + 12;
			g.drawString(info, width - 6, 4, Graphics.TOP | Graphics.RIGHT);
		}
		if (text != null)
		{
			int clipX = g.getClipX(), clipY = g.getClipY(), clipW = g.getClipWidth(), clipH = g.getClipHeight();
			g.clipRect(0, 0, width - infoWidth, height);
			g.drawString(text, 6, 4, Graphics.TOP | Graphics.LEFT);
			g.setClip(clipX, clipY, clipW, clipH);
		}
		return height;
	}

	/** Paints the soft-key bar at the bottom with the texts of the two soft keys. */
	static void paintSoftKeys(Graphics g, int width, int height, String left, String right)
	{
		int y = height - barHeight();
		g.setColor(0x303030);
		g.fillRect(0, y, width, barHeight());
		g.setColor(0xFFFFFF);
		g.setFont(BAR_FONT);
		if (left != null)
			g.drawString(left, 6, y + 4, Graphics.TOP | Graphics.LEFT);
		if (right != null)
			g.drawString(right, width - 6, y + 4, Graphics.TOP | Graphics.RIGHT);
	}

	/** Paints a scroll bar at x when content (pixels) is taller than the visible height. */
	static void paintScrollBar(Graphics g, int x, int top, int height, int content, int offset)
	{
		if (content <= height || height <= 0)
			return;
		int thumb = Math.max(8, height * height / content);
		int y = top + (height - thumb) * offset / (content - height);
		g.setColor(0xC8C8C8);
		g.fillRect(x, top, 4, height);
		g.setColor(0x606060);
		g.fillRect(x, y, 4, thumb);
	}
}
