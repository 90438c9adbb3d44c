import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

/**
 * The reader's main screen and its navigation. After the splash it shows the top-level list;
 * an entry opens the list or the page it names (ScreenState for lists; pages, laid out by a
 * GameModel from their LayoutItem[], are shown here). On a page, up and down move over its links
 * (or scroll), fire follows a link (SelectionMenuItem acts on its id), the left soft key opens
 * the pop-up menu, the right soft key goes back: from a page to its list, from a list through the
 * history, and from the top-level list out of the MIDlet. Navigation plays sounds. The view
 * fields below describe the screen on display, list or page; the links set them directly.
 */
public class GameCanvas extends KeyCanvas
{
	/** Kind of screen the last link opened (0 to 5); picks the colour of the title bars. */
	static int screenType = 0;

	private static final int[] TITLE_COLOURS = { 0x1F4E8C, 0x2E6B30, 0x6A1B9A, 0xA52A2A, 0xB35900, 0x00727A };

	/** Sounds of the navigation: a list opened, a page opened. */
	private static final int SOUND_LIST = 4, SOUND_PAGE = 8;

	/** The text table. */
	ParamSpec texts;

	/** The list on display, or the list the page on display belongs to. */
	ScreenState screen;

	/** Font of the list rows. */
	Font menuStyle = Fonts.defaultFont;

	/** Alignment of the list rows: Graphics.LEFT or Graphics.RIGHT. */
	int menuLayout = Graphics.LEFT;

	/** Plays the navigation sounds. */
	final Sound sound = new Sound();

	/** The pop-up menu offers the top-level topics (true) or the entries of the list (false). */
	boolean extendedMenu = true;

	/** Pixels the content on display is scrolled by. */
	int scrollOffset;

	/** Number (from 1) of the screenful on display; the title bar shows it for long pages. */
	int currentPage = 1;

	/** Line count of the list before a link focused its entry. */
	int previousLineCount;

	/** Line count of the content on display. */
	int lineCount;

	/** Pixels between the title bar and the first list row. */
	int marginTop;

	/** Least height of a list row in pixels (0: as tall as its text). */
	int contentHeight;

	/** The focused link of the page (-1: none). */
	int selectedIndex = -1;

	/** A list is open: the one on display, or the one under the page. */
	boolean listVisible;

	/** Up and down scroll the page when there is no link to move to. */
	boolean scrollEnabled = true;

	/** The page is on display (else the list). */
	boolean detailView;

	/** Text of the page's title bar: the page's name, or where the focused link leads. */
	String title;

	/** The page's name. */
	String defaultTitle;

	private final QA midlet;

	private final Vector history = new Vector();

	private final Hashtable images = new Hashtable();

	private ScreenState topList;

	private LayoutItem[] pageItems;

	private GameModel page;

	private Saved leaving;

	private boolean redraw;

	private boolean started;

	private boolean exiting;

	private int itemCount;

	private int[] marked;

	private int visibleRows;

	private int scrollStep;

	GameCanvas(QA midlet, ParamSpec texts)
	{
		this.midlet = midlet;
		this.texts = texts;
	}

	/** Colour of the title bars for the screen type of the last link. */
	static int titleColour()
	{
		return TITLE_COLOURS[Math.max(0, Math.min(screenType, TITLE_COLOURS.length - 1))];
	}

	/** The area {x, y, width, height} between the title bar and the soft-key bar. */
	static int[] getViewport(GameCanvas canvas)
	{
		int bar = barHeight();
		return new int[] { 0, bar, canvas.getWidth(), canvas.getHeight() - 2 * bar };
	}

	/** With on, the list on display moves by whole steps of step pixels (rows of fixed height). */
	static void setScrolling(GameCanvas canvas, boolean on, int step)
	{
		canvas.scrollStep = on ? step : 0;
	}

	/** With on, the page is laid out again before it is next painted. */
	static void setRedraw(GameCanvas canvas, boolean on)
	{
		canvas.redraw = on;
		if (on)
			canvas.repaint();
	}

	/** Called by the splash when it is done (it may call more than once): shows the top-level list. */
	synchronized void onSplashDone()
	{
		if (started)
			return;
		started = true;
		setItemCount(texts.getNameList1().length);
		topList = new ScreenState(this, texts, null, texts.getNameList1(), menuStyle, menuLayout, getViewport(this));
		screen = topList;
		listVisible = true;
		detailView = false;
		lineCount = previousLineCount = screen.getLineCount();
		show();
	}

	// ---- the list settings the screens read

	/** A plain list of count entries: no marked rows, rows as tall as their text. */
	void setItemCount(int count)
	{
		itemCount = count;
		marked = null;
		visibleRows = 0;
		contentHeight = 0;
		marginTop = 0;
		scrollStep = 0;
	}

	/** A list of count entries whose rows markedRows show the blinking marker. */
	void setTableItems(int count, int[] markedRows)
	{
		setItemCount(count);
		marked = markedRows;
	}

	/** A list of count entries, rows at least tall enough for rows of them to fill the screen. */
	void setGridItems(int count, int rows)
	{
		setItemCount(count);
		visibleRows = rows;
	}

	int getItemCount()
	{
		return itemCount;
	}

	int getVisibleRows()
	{
		return visibleRows;
	}

	int getScrollStep()
	{
		return scrollStep;
	}

	boolean isMarked(int row)
	{
		if (marked == null)
			return false;
		for (int i = 0; i < marked.length; i++)
		{
			if (marked[i] == row)
				return true;
		}
		return false;
	}

	// ---- navigation

	/** Opens what entry index of list names: its list, or its page over the list. */
	void openEntry(ScreenState list, int index)
	{
		String[] entries = list.getEntries();
		if (index < 0 || index >= entries.length)
			return;
		String label = entries[index];
		String parent = list.getHeading();
		String[] child = null;
		if (!is(label, parent))
			child = childList(parent, label);
		if (child != null)
		{
			history.addElement(snapshot());
			sound.play(SOUND_LIST);
			scrollOffset = 0;
			currentPage = 1;
			setItemCount(child.length);
			screen = new ScreenState(this, texts, label, child, menuStyle, menuLayout, getViewport(this));
			lineCount = previousLineCount = screen.getLineCount();
			extendedMenu = true;
			resetView();
			listVisible = true;
			show();
			return;
		}
		LayoutItem[] items = childPage(parent, label);
		if (items != null)
		{
			sound.play(SOUND_PAGE);
			screen = list;
			openPage(items);
			title = defaultTitle = label;
			listVisible = true;
			detailView = true;
			show();
		}
	}

	/** Opens the row label chosen in the pop-up menu. */
	void openMenuItem(String label)
	{
		if (extendedMenu || screen == null)
		{
			// a top-level topic: start again from the top-level list
			history.removeAllElements();
			screen = topList;
			setItemCount(topList.getEntries().length);
			resetView();
			listVisible = true;
			scrollOffset = 0;
			extendedMenu = true;
		}
		String[] entries = screen.getEntries();
		for (int i = 0; i < entries.length; i++)
		{
			if (is(label, entries[i]))
			{
				screen.setMode(i);
				openEntry(screen, i);
				return;
			}
		}
		show();
	}

	/** Opens the pop-up menu over a screen. */
	void showMenu(KeyCanvas over)
	{
		String[] items = (extendedMenu || screen == null) ? texts.getNameList1() : screen.getEntries();
		over.openMenu(new PagedListScreen(midlet, texts, over.getWidth(), over.getHeight(), items, null, menuStyle, false, over));
	}

	/** Closes the pop-up menu, over the page or over the list. */
	void closeMenu()
	{
		setLocked(false);
		if (screen != null)
			screen.setActive(false);
	}

	/** Drops the page: a list alone is on display next. */
	void resetView()
	{
		pageItems = null;
		page = null;
		detailView = false;
		selectedIndex = -1;
		title = null;
		defaultTitle = null;
	}

	/** Shows the screen a link set up; the page it left is kept, with link line focused, to come back to. */
	void selectItem(int line)
	{
		if (exiting)
			return;
		Saved left = leaving;
		leaving = null;
		if (left != null)
		{
			left.focusLine = line;
			history.addElement(left);
		}
		show();
	}

	/** Back: from a page to its list, from a list to the screen before it, from the top out. */
	void showPreviousScreen()
	{
		leaving = null;
		closeMenu();
		if (detailView && listVisible && screen != null)
		{
			detailView = false;
			show();
			return;
		}
		if (history.isEmpty())
		{
			handleExit();
			return;
		}
		Saved back = (Saved) history.lastElement();
		history.removeElementAt(history.size() - 1);
		restore(back);
		show();
	}

	/** Ends the reader. */
	void handleExit()
	{
		exiting = true;
		sound.stop();
		midlet.exit();
	}

	private void show()
	{
		if (exiting)
			return;
		if (lineCount != previousLineCount)
			scrollOffset = 0;
		Display display = Display.getDisplay(midlet);
		if (detailView && pageItems != null)
		{
			display.setCurrent(this);
			repaint();
		}
		else if (screen != null)
		{
			detailView = false;
			display.setCurrent(screen);
			screen.repaint();
		}
	}

	/** Puts items up as the page, laid out when next painted. */
	private void openPage(LayoutItem[] items)
	{
		pageItems = items;
		page = null;
		scrollOffset = 0;
		currentPage = 1;
		selectedIndex = -1;
		setRedraw(this, true);
	}

	private Saved snapshot()
	{
		Saved s = new Saved();
		s.screen = screen;
		s.pageItems = pageItems;
		s.page = page;
		s.title = defaultTitle;
		s.detailView = detailView;
		s.listVisible = listVisible;
		s.extendedMenu = extendedMenu;
		s.scrollOffset = scrollOffset;
		s.type = screenType;
		s.itemCount = itemCount;
		s.marked = marked;
		s.visibleRows = visibleRows;
		s.contentHeight = contentHeight;
		s.marginTop = marginTop;
		s.scrollStep = scrollStep;
		return s;
	}

	private void restore(Saved s)
	{
		screen = s.screen;
		pageItems = s.pageItems;
		page = s.page;
		title = defaultTitle = s.title;
		detailView = s.detailView;
		listVisible = s.listVisible;
		extendedMenu = s.extendedMenu;
		scrollOffset = s.scrollOffset;
		screenType = s.type;
		itemCount = s.itemCount;
		marked = s.marked;
		visibleRows = s.visibleRows;
		contentHeight = s.contentHeight;
		marginTop = s.marginTop;
		scrollStep = s.scrollStep;
		selectedIndex = -1;
		if (page == null && pageItems != null)
			redraw = true;
		else if (page != null)
			focusLink(page.linkOnLine(s.focusLine));
		lineCount = previousLineCount = (detailView && page != null) ? page.getLineCount() : screen.getLineCount();
	}

	// ---- the pages a link's list leads to (the link has set the list and its focus; the caller sets the title)

	/** Link 362: the page of entry 1 of getNameList10. */
	void prepareListScreen()
	{
		openPage(texts.getColumnSet36());
	}

	/** Link 916: the page of entry 5 of textGroup15. */
	void prepareRulesScreen()
	{
		openPage(texts.itemGroup38());
	}

	/** Link 917: the page of entry 6 of textGroup15. */
	void prepareControlsScreen()
	{
		openPage(texts.itemGroup39());
	}

	/** Link 922: the page of entry 1 of textGroup16. */
	void prepareHelpScreen()
	{
		openPage(texts.itemGroup41());
	}

	/** Link 941: the page of entry 0 of textGroup17. */
	void prepareSettingsScreen()
	{
		openPage(texts.itemGroup49());
	}

	/** Link 561: the page of entry 0 of textGroup3. */
	void prepareInfoScreen()
	{
		openPage(texts.itemGroup8());
	}

	/** Link 1014: the page of entry 3 of textGroup19. */
	void prepareAboutScreen()
	{
		openPage(texts.itemGroup56());
	}

	/** Link 1427: the page of entry 6 of getSeptupleNames. */
	void prepareKeysScreen()
	{
		openPage(texts.getSexagenaryDescriptors());
	}

	// ---- the page

	protected void paintScreen(Graphics g)
	{
		int width = getWidth();
		int height = getHeight();
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, width, height);
		int[] body = getViewport(this);
		if (pageItems != null && (redraw || page == null))
		{
			page = new GameModel(this, pageItems, width - 6);
			redraw = false;
			lineCount = page.getLineCount();
		}
		String info = null;
		if (page != null)
		{
			int maxScroll = Math.max(0, page.getHeight() - body[3]);
			scrollOffset = Math.max(0, Math.min(scrollOffset, maxScroll));
			int pages = (body[3] > 0) ? (page.getHeight() + body[3] - 1) / body[3] : 1;
			currentPage = (body[3] > 0) ? (scrollOffset + body[3] - 1) / body[3] + 1 : 1;
			currentPage = Math.min(currentPage, pages);
			if (pages > 1)
				info = currentPage + "/" + pages;
			g.setClip(body[0], body[1], body[2], body[3]);
			page.paint(g, body[1] - scrollOffset, selectedIndex);
			g.setClip(0, 0, width, height);
			paintScrollBar(g, width - 4, body[1], body[3], page.getHeight(), scrollOffset);
		}
		paintTitleBar(g, width, title, info, titleColour());
		paintSoftKeys(g, width, height, texts.getTitle(), texts.getRightText());
	}

	protected void keyAction(int keyCode)
	{
		switch (action(keyCode))
		{
		case SOFT_LEFT:
			showMenu(this);
			break;
		case SOFT_RIGHT:
		case LEFT:
			showPreviousScreen();
			break;
		case UP:
			move(-1);
			break;
		case DOWN:
			move(1);
			break;
		case FIRE:
		case RIGHT:
			followLink();
			break;
		default:
			break;
		}
	}

	/** Moves the link focus one link down (1) or up (-1), or scrolls when no link is in reach. */
	private void move(int direction)
	{
		if (page == null)
			return;
		int bodyHeight = getViewport(this)[3];
		int next = -1;
		if (selectedIndex >= 0)
			next = selectedIndex + direction;
		else
		{
			// the first link on screen in that direction
			for (int i = 0; i < page.getLinkCount(); i++)
			{
				int k = (direction > 0) ? i : page.getLinkCount() - 1 - i;
				if (onScreen(page.getLink(k), bodyHeight))
				{
					next = k;
					break;
				}
			}
		}
		if (next >= 0 && next < page.getLinkCount() && onScreen(page.getLink(next), bodyHeight))
		{
			focusLink(next);
		}
		else if (scrollEnabled && canScroll(direction, bodyHeight))
		{
			int step = (scrollStep > 0) ? scrollStep : bodyHeight / 3;
			scrollOffset += direction * Math.max(step, 1);
			scrollOffset = Math.max(0, Math.min(scrollOffset, page.getHeight() - bodyHeight));
			if (selectedIndex >= 0 && !onScreen(page.getLink(selectedIndex), bodyHeight))
				focusLink(-1);
		}
		else if (next >= 0 && next < page.getLinkCount())
		{
			focusLink(next);
			MenuItem link = page.getLink(next);
			if (link.getTop() < scrollOffset)
				scrollOffset = link.getTop();
			else if (link.getBottom() > scrollOffset + bodyHeight)
				scrollOffset = link.getBottom() - bodyHeight;
		}
		repaint();
	}

	private boolean onScreen(MenuItem link, int bodyHeight)
	{
		return link.getTop() >= scrollOffset && link.getBottom() <= scrollOffset + bodyHeight;
	}

	private boolean canScroll(int direction, int bodyHeight)
	{
		return (direction > 0) ? scrollOffset < page.getHeight() - bodyHeight : scrollOffset > 0;
	}

	private void focusLink(int index)
	{
		selectedIndex = index;
		title = (index >= 0) ? page.getLink(index).getLabel() : defaultTitle;
	}

	/** Follows the focused link: its action sets up the next screen, and selectItem shows it. */
	private void followLink()
	{
		if (page == null || selectedIndex < 0)
			return;
		MenuItem link = page.getLink(selectedIndex);
		leaving = snapshot();
		link.update();
		leaving = null;
	}

	/** The image an inline element names, loaded once; null when there is none of that name. */
	Image getImage(String name)
	{
		Object image = images.get(name);
		if (image == null)
		{
			try
			{
				image = Image.createImage(name);
			}
			catch (IOException notThere)
			{
				image = Boolean.FALSE;
			}
			images.put(name, image);
		}
		return (image instanceof Image) ? (Image) image : null;
	}

	private static boolean is(String text, String other)
	{
		return text != null && text.equals(other);
	}

	// ---- where entries lead: each list is titled with the name of the topic that holds it

	/**
	 * The list the entry label of the list titled parent opens, or null when it opens a page.
	 * The top-level list has no title (null). Two topics share one name (slot 469): the list's
	 * title tells them apart.
	 */
	private String[] childList(String parent, String label)
	{
		ParamSpec t = texts;
		if (is(label, t.getLabel175())) return t.getNameList2();
		if (is(label, t.getLabel460())) return t.getLabel460Items();
		if (is(label, t.getLabel406())) return t.getLabel406Items();
		if (is(label, t.getLabel174())) return t.getNameList3();
		if (is(label, t.getLabel305())) return t.getNameList4();
		if (is(label, t.getLabel617())) return t.getNameList5();
		if (is(label, t.getLabel468())) return t.getNameList6();
		if (is(label, t.getLabel222())) return t.getNameList7();
		if (is(label, t.getLabel905())) return t.getNameList8();
		if (is(label, t.getLabel880())) return t.getNameList9();
		if (is(label, t.getLabel900())) return t.getNameList10();
		if (is(label, t.getLabel738())) return t.getNameList11();
		if (is(label, t.getLabel642())) return t.getNameList12();
		if (is(label, t.getLabel348())) return t.getNameList13();
		if (is(label, t.getLabel691())) return t.getNameList14();
		if (is(label, t.getLabel405())) return t.getNameList15();
		if (is(label, t.getZoneName())) return t.getNameList16();
		if (is(label, t.getLabel192())) return t.getNameList17();
		if (is(label, t.getLabel485())) return t.getNameList18();
		if (is(label, t.getLabel566())) return t.getNameList19();
		if (is(label, t.getFourthGroupName())) return t.textGroup1();
		if (is(label, t.getNoteName())) return t.textGroup2();
		if (is(label, t.getTagName())) return t.textGroup3();
		if (is(label, t.getSectionName())) return t.textGroup4();
		if (is(label, t.text59())) return t.textGroup5();
		if (is(label, t.text605())) return t.textGroup6();
		if (is(label, t.text604())) return t.textGroup7();
		if (is(label, t.getSignatureName())) return t.textGroup8();
		if (is(label, t.text399())) return t.textGroup9();
		if (is(label, t.text106())) return t.textGroup10();
		if (is(label, t.text150())) return t.textGroup11();
		if (is(label, t.getStatusName())) return t.textGroup12();
		if (is(label, t.text82())) return t.textGroup13();
		if (is(label, t.getCategoryName())) return t.textGroup14();
		if (is(label, t.text212())) return t.textGroup15();
		if (is(label, t.text86())) return t.textGroup16();
		if (is(label, t.text43())) return t.textGroup17();
		if (is(label, t.getFlagName())) return t.textGroup18();
		if (is(label, t.text87())) return t.textGroup19();
		if (is(label, t.text681())) return t.getPrimaryNamePair();
		if (is(label, t.getTertiaryName()) && parent == null) return t.getQuadNames();
		if (is(label, t.getQuaternaryName())) return t.getTripleNames();
		if (is(label, t.getOctonaryName())) return t.getTripleNamesB();
		if (is(label, t.getDuodenaryName())) return t.getTripleNamesC();
		if (is(label, t.getSexdenaryName())) return t.getSingleNameArrayA();
		if (is(label, t.getOctodenaryName())) return t.getTripleNamesD();
		if (is(label, t.getNovendenaryName())) return t.getPairNamesA();
		if (is(label, t.getDuovigenaryName())) return t.getPairNamesB();
		if (is(label, t.getQuinvigenaryName())) return t.getPairNamesC();
		if (is(label, t.getOctovigenaryName())) return t.getSeptetNames();
		if (is(label, t.getNovemvigenaryName())) return t.getTripleNamesE();
		if (is(label, t.getDuotrigenaryName())) return t.getPairNamesD();
		if (is(label, t.getSexquadrigenaryName())) return t.getPairNamesE();
		if (is(label, t.getQuintrigenaryNameB())) return t.getSingleNameArrayC();
		if (is(label, t.getDecquadrigenaryName())) return t.getSingleNameArrayD();
		if (is(label, t.getDuodecquadrigenaryName())) return t.getSingleNameArrayE();
		if (is(label, t.getTredecquadrigenaryName())) return t.getSingleNameArrayG();
		if (is(label, t.getQuattuordecquadrigenaryName())) return t.getSextetNames();
		if (is(label, t.getQuindecquadrigenaryName())) return t.getSeptupleNames();
		if (is(label, t.getSeptuagenaryName())) return t.getPairNamesF();
		if (is(label, t.getCentenaryName())) return t.getTripleNamesG();
		if (is(label, t.getCentenaryNameE())) return t.getPairNamesG();
		if (is(label, t.getCentenaryNameH())) return t.getPairNamesH();
		if (is(label, t.getCentenaryNameK())) return t.getSingleNameArrayF();
		if (is(label, t.getCentenaryNameL())) return t.getQuintupleNames();
		if (is(label, t.getCentenaryNameM())) return t.getQuintupleNamesB();
		if (is(label, t.getCentenaryNameS())) return t.getQuadNamesB();
		if (is(label, t.getCentenaryNameX()) && is(parent, t.getCentenaryNameL())) return t.getTripleNamesI();
		if (is(label, t.getCentenaryNameAB())) return t.getSingleNameArrayH();
		if (is(label, t.getCentenaryNameAC())) return t.getSingleNameArrayI();
		return null;
	}

	/**
	 * The page the entry label opens, or null. A list that holds only its own topic (titled
	 * with the entry) leads to that topic's page.
	 */
	private LayoutItem[] childPage(String parent, String label)
	{
		ParamSpec t = texts;
		if (is(label, t.getLabel175())) return t.getColumnSet1();
		if (is(label, t.getLabel899())) return t.getColumnSet2();
		if (is(label, t.getLabel599())) return t.getColumnSet3();
		if (is(label, t.getLabel346())) return t.getColumnSet4();
		if (is(label, t.getLabel822())) return t.getColumnSet5();
		if (is(label, t.getLabel555())) return t.getColumnSet6();
		if (is(label, t.getLabel697())) return t.getColumnSet7();
		if (is(label, t.getLabel741())) return t.getColumnSet8();
		if (is(label, t.getLabel279())) return t.getColumnSet9();
		if (is(label, t.getLabel881())) return t.getColumnSet10();
		if (is(label, t.getLabel736())) return t.getColumnSet11();
		if (is(label, t.getLabel332())) return t.getColumnSet12();
		if (is(label, t.getLabel443())) return t.getColumnSet13();
		if (is(label, t.getLabel532())) return t.getColumnSet14();
		if (is(label, t.getLabel640())) return t.getColumnSet15();
		if (is(label, t.getLabel196())) return t.getColumnSet16();
		if (is(label, t.getLabel265())) return t.getColumnSet17();
		if (is(label, t.getLabel139())) return t.getColumnSet18();
		if (is(label, t.getLabel326())) return t.getColumnSet19();
		if (is(label, t.getLabel482())) return t.getColumnSet20();
		if (is(label, t.getLabel495())) return t.getColumnSet21();
		if (is(label, t.getLabel799())) return t.getColumnSet22();
		if (is(label, t.getLabel367())) return t.getColumnSet23();
		if (is(label, t.getLabel148())) return t.getColumnSet24();
		if (is(label, t.getLabel781())) return t.getColumnSet25();
		if (is(label, t.getLabel151())) return t.getColumnSet26();
		if (is(label, t.getLabel290())) return t.getColumnSet27();
		if (is(label, t.getLabel707())) return t.getColumnSet28();
		if (is(label, t.getLabel184())) return t.getColumnSet29();
		if (is(label, t.getLabel407())) return t.getColumnSet30();
		if (is(label, t.getLabel325())) return t.getColumnSet31();
		if (is(label, t.getLabel284())) return t.getColumnSet32();
		if (is(label, t.getLabel111())) return t.getColumnSet33();
		if (is(label, t.getLabel801())) return t.getColumnSet34();
		if (is(label, t.getLabel44())) return t.getColumnSet35();
		if (is(label, t.getLabel191())) return t.getColumnSet36();
		if (is(label, t.getLabel814())) return t.getColumnSet37();
		if (is(label, t.getLabel108())) return t.getColumnSet38();
		if (is(label, t.getLabel624())) return t.getColumnSet39();
		if (is(label, t.getLabel0())) return t.getColumnSet40();
		if (is(label, t.getLabel821())) return t.getColumnSet41();
		if (is(label, t.getLabel186())) return t.getColumnSet42();
		if (is(label, t.getLabel838())) return t.getColumnSet43();
		if (is(label, t.getLabel813())) return t.getColumnSet44();
		if (is(label, t.getLabel58())) return t.getColumnSet45();
		if (is(label, t.getLabel608())) return t.getColumnSet46();
		if (is(label, t.getLabel398())) return t.getColumnSet47();
		if (is(label, t.getLabel851())) return t.getColumnSet48();
		if (is(label, t.getLabel714())) return t.getColumnSet49();
		if (is(label, t.getLabel13())) return t.getColumnSet50();
		if (is(label, t.getLabel233())) return t.getColumnSet51();
		if (is(label, t.getLabel816())) return t.getColumnSet52();
		if (is(label, t.getLabel581())) return t.getColumnSet53();
		if (is(label, t.getLabel557())) return t.getColumnSet54();
		if (is(label, t.getLabel3())) return t.getColumnSet55();
		if (is(label, t.getLabel145())) return t.getColumnSet56();
		if (is(label, t.getLabel696())) return t.getColumnSet57();
		if (is(label, t.getLabel413())) return t.getColumnSet58();
		if (is(label, t.getLabel837())) return t.getColumnSet59();
		if (is(label, t.getLabel140())) return t.getColumnSet60();
		if (is(label, t.getLabel227())) return t.getColumnSet61();
		if (is(label, t.getHeaderName())) return t.getColumnSet62();
		if (is(label, t.text879())) return t.itemGroup1();
		if (is(label, t.text368())) return t.itemGroup2();
		if (is(label, t.text20())) return t.itemGroup3();
		if (is(label, t.text733())) return t.itemGroup4();
		if (is(label, t.text501())) return t.itemGroup5();
		if (is(label, t.text543())) return t.itemGroup6();
		if (is(label, t.text653())) return t.itemGroup7();
		if (is(label, t.text609())) return t.itemGroup8();
		if (is(label, t.text588())) return t.itemGroup9();
		if (is(label, t.getZoneName())) return t.itemGroup10();
		if (is(label, t.text422())) return t.itemGroup11();
		if (is(label, t.text41())) return t.itemGroup12();
		if (is(label, t.text484())) return t.itemGroup13();
		if (is(label, t.text21())) return t.itemGroup14();
		if (is(label, t.text203())) return t.itemGroup15();
		if (is(label, t.text654())) return t.itemGroup16();
		if (is(label, t.text906())) return t.itemGroup17();
		if (is(label, t.text589())) return t.itemGroup18();
		if (is(label, t.text378())) return t.itemGroup19();
		if (is(label, t.text147())) return t.itemGroup20();
		if (is(label, t.text146())) return t.itemGroup21();
		if (is(label, t.text304())) return t.itemGroup22();
		if (is(label, t.text94())) return t.itemGroup23();
		if (is(label, t.text739())) return t.itemGroup24();
		if (is(label, t.text886())) return t.itemGroup25();
		if (is(label, t.text873())) return t.itemGroup26();
		if (is(label, t.text641())) return t.itemGroup27();
		if (is(label, t.text847())) return t.itemGroup28();
		if (is(label, t.text506())) return t.itemGroup29();
		if (is(label, t.text749())) return t.itemGroup30();
		if (is(label, t.text412())) return t.itemGroup31();
		if (is(label, t.text82())) return t.itemGroup32();
		if (is(label, t.text63())) return t.itemGroup33();
		if (is(label, t.text249())) return t.itemGroup34();
		if (is(label, t.text524())) return t.itemGroup35();
		if (is(label, t.text441())) return t.itemGroup36();
		if (is(label, t.text505())) return t.itemGroup37();
		if (is(label, t.text187())) return t.itemGroup38();
		if (is(label, t.text221())) return t.itemGroup39();
		if (is(label, t.text694())) return t.itemGroup40();
		if (is(label, t.text486())) return t.itemGroup41();
		if (is(label, t.text88())) return t.itemGroup42();
		if (is(label, t.text903())) return t.itemGroup43();
		if (is(label, t.text758())) return t.itemGroup44();
		if (is(label, t.text149())) return t.itemGroup45();
		if (is(label, t.text429())) return t.itemGroup46();
		if (is(label, t.text705())) return t.itemGroup47();
		if (is(label, t.text673())) return t.itemGroup48();
		if (is(label, t.text52())) return t.itemGroup49();
		if (is(label, t.text173())) return t.itemGroup50();
		if (is(label, t.text496())) return t.itemGroup51();
		if (is(label, t.text751())) return t.itemGroup52();
		if (is(label, t.text419())) return t.itemGroup53();
		if (is(label, t.text107())) return t.itemGroup54();
		if (is(label, t.text132())) return t.itemGroup55();
		if (is(label, t.text144())) return t.itemGroup56();
		if (is(label, t.text850())) return t.itemGroup57();
		if (is(label, t.text912())) return t.itemGroup58();
		if (is(label, t.getPrimaryName())) return t.getPrimaryDescriptors();
		if (is(label, t.getSecondaryName())) return t.getSecondaryDescriptors();
		if (is(label, t.getQuinaryName())) return t.getTertiaryDescriptors();
		if (is(label, t.getSenaryName())) return t.getQuaternaryDescriptors();
		if (is(label, t.getSeptenaryName())) return t.getQuinaryDescriptors();
		if (is(label, t.getNovenaryName())) return t.getSenaryDescriptors();
		if (is(label, t.getDenaryName())) return t.getSeptenaryDescriptors();
		if (is(label, t.getUndenaryName())) return t.getOctonaryDescriptors();
		if (is(label, t.getTridenaryName())) return t.getNovenaryDescriptors();
		if (is(label, t.getQuattuordenaryName())) return t.getDecenaryDescriptors();
		if (is(label, t.getQuindenaryName())) return t.getUndenaryDescriptors();
		if (is(label, t.getSeptendenaryName())) return t.getDuodenaryDescriptors();
		if (is(label, t.getVigenaryName())) return t.getTridenaryDescriptors();
		if (is(label, t.getUnvigenaryName())) return t.getQuattuordenaryDescriptors();
		if (is(label, t.getTrivigenaryName())) return t.getQuindenaryDescriptors();
		if (is(label, t.getQuattuorvigenaryName())) return t.getSexdenaryDescriptors();
		if (is(label, t.getSexvigenaryName())) return t.getSeptendenaryDescriptors();
		if (is(label, t.getSeptenvigenaryName())) return t.getOctodenaryDescriptors();
		if (is(label, t.getTrigenaryName())) return t.getNovendenaryDescriptors();
		if (is(label, t.getUntrigenaryName())) return t.getVigenaryDescriptors();
		if (is(label, t.getTriquadrigenaryName())) return t.getDuovigenaryDescriptors();
		if (is(label, t.getQuadrigenaryName())) return t.getTriquadrigenaryDescriptors();
		if (is(label, t.getQuinquadrigenaryName())) return t.getQuintrigenaryDescriptors();
		if (is(label, t.getOctoquadrigenaryName())) return t.getSeptquadrigenaryDescriptors();
		if (is(label, t.getNonquadrigenaryName())) return t.getNonquadrigenaryDescriptors();
		if (is(label, t.getQuintrigenaryNameB())) return t.getQuinquaquadrigenaryDescriptors();
		if (is(label, t.getDecquadrigenaryName())) return t.getDecquadrigenaryDescriptors();
		if (is(label, t.getDuodecquadrigenaryName())) return t.getUndecquadrigenaryDescriptors();
		if (is(label, t.getTredecquadrigenaryName())) return t.getTredecquadrigenaryDescriptors();
		if (is(label, t.getSeptdecquadrigenaryName())) return t.getSexdecquadrigenaryDescriptors();
		if (is(label, t.getNovdecquadrigenaryName())) return t.getOctodecquadrigenaryDescriptors();
		if (is(label, t.getVigecquadrigenaryName())) return t.getDuodevigenaryDescriptors();
		if (is(label, t.getTrigecquadrigenaryName())) return t.getUntrigenaryDescriptors();
		if (is(label, t.getQuadragenaryName())) return t.getQuadragenaryDescriptors();
		if (is(label, t.getQuinquagenaryName())) return t.getQuinqueDescriptors();
		if (is(label, t.getSexagenaryName())) return t.getSexagenaryDescriptors();
		if (is(label, t.getOctogenaryName())) return t.getOctogenaryDescriptors();
		if (is(label, t.getNonogenaryName())) return t.getNonogenaryDescriptors();
		if (is(label, t.getCentenaryNameB())) return t.getCentenaryDescriptors();
		if (is(label, t.getCentenaryNameC())) return t.getSingleDescriptorsA();
		if (is(label, t.getCentenaryNameD())) return t.getDescriptorsB();
		if (is(label, t.getCentenaryNameF())) return t.getDescriptorsC();
		if (is(label, t.getCentenaryNameG())) return t.getDescriptorsD();
		if (is(label, t.getCentenaryNameI())) return t.getDescriptorsE();
		if (is(label, t.getCentenaryNameJ())) return t.getDescriptorsF();
		if (is(label, t.getCentenaryNameK())) return t.getDescriptorsG();
		if (is(label, t.getCentenaryNameN())) return t.getDescriptorsH();
		if (is(label, t.getCentenaryNameO())) return t.getDescriptorsI();
		if (is(label, t.getCentenaryNameP())) return t.getDescriptorsJ();
		if (is(label, t.getCentenaryNameQ())) return t.getDescriptorsK();
		if (is(label, t.getCentenaryNameR())) return t.getDescriptorsL();
		if (is(label, t.getCentenaryNameT())) return t.getDescriptorsM();
		if (is(label, t.getCentenaryNameU())) return t.getDescriptorsN();
		if (is(label, t.getCentenaryNameV())) return t.getDescriptorsO();
		if (is(label, t.getCentenaryNameW())) return t.getDescriptorsP();
		if (is(label, t.getCentenaryNameY())) return t.getDescriptorsQ();
		if (is(label, t.getCentenaryNameZ())) return t.getDescriptorsR();
		if (is(label, t.getCentenaryNameAA())) return t.getDescriptorsS();
		if (is(label, t.getCentenaryNameAB())) return t.getDescriptorsT();
		if (is(label, t.getCentenaryNameAC())) return t.getDescriptorsU();
		return null;
	}

	/** A screen left for another, kept to come back to. */
	private static class Saved
	{
		ScreenState screen;

		LayoutItem[] pageItems;

		GameModel page;

		String title;

		boolean detailView, listVisible, extendedMenu;

		int scrollOffset, type, itemCount, visibleRows, contentHeight, marginTop, scrollStep;

		int[] marked;

		/** Line of the link that was followed from the page; -1 for none. */
		int focusLine = -1;
	}

	/** Plays the navigation sounds, /sounds/<id>.wav, one at a time. */
	static class Sound
	{
		private Player player;

		/** Plays sound id; a sound that is missing or cannot play is skipped. */
		void play(int id)
		{
			stop();
			InputStream in = getClass().getResourceAsStream("/sounds/" + id + ".wav");
			if (in == null)
				return;
			try
			{
				player = Manager.createPlayer(in, "audio/x-wav");
				player.start();
			}
			catch (IOException e)
			{
				discard(in);
			}
			catch (MediaException e)
			{
				discard(in);
			}
			catch (RuntimeException noAudio)
			{
				// MicroEmulator's player throws IllegalArgumentException where the host has no audio line
				discard(in);
			}
		}

		/** Releases the player that could not play, if any, and the stream it was given. */
		private void discard(InputStream in)
		{
			if (player != null)
				player.close();
			player = null;
			try
			{
				in.close();
			}
			catch (IOException ignored)
			{
			}
		}

		/** Stops the sound playing, if any. */
		void stop()
		{
			if (player != null)
			{
				player.close();
				player = null;
			}
		}
	}
}
