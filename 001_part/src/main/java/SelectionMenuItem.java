/*
 * Menu entry whose update switches the screen the owner shows, chosen by the item's id. Ids below
 * 110 reset the view and open one of two scrolling lists. Larger ids set the extended-menu flag,
 * and for the ids in the switch they either hand off to the owner or build a new ScreenState from
 * the owner's texts. A built screen follows one order: play a sound, set the static screen type,
 * reset scroll offset and page, size the canvas list, create the screen, set its mode where one is
 * given, then copy its line count. Every path ends by selecting the item's selection.
 */
import javax.microedition.lcdui.Font;

class SelectionMenuItem extends MenuItem
{

	/**
	 * Source of the texts and style each branch reads and the screen field each branch replaces;
	 * canvas, used beside it, is inherited.
	 */
	private final GameCanvas owner;

	SelectionMenuItem(GameCanvas ownerCanvas, String label, String text, int startX, int width, int startY, Font font, int layout, 
		GameCanvas menuCanvas, int id, boolean shouldWrap, int itemIndex, LayoutItem layoutitem)
	{
		super(label, text, startX, width, startY, font, layout, menuCanvas, id, shouldWrap, itemIndex, layoutitem);
		owner = ownerCanvas;
	}

	public void update()
	{
		// Low ids clear extendedMenu and reset the view before the menu closes.
		if (getId() < 110)
		{
			owner.extendedMenu = false;
			canvas.resetView();
			canvas.closeMenu();
			// Id 14 opens a table list; any other low id opens a grid list sized with 7 as its
			// second argument.
			if (getId() == 14)
			{
				canvas.sound.play(13);
				GameCanvas.screenType = 2;
				canvas.scrollOffset = 0;
				canvas.currentPage = 1;
				// The table size is the key-list length, passed with a one-entry array holding 0.
				canvas.setTableItems(owner.texts.getKeyList90().length, new int[]{0});
				owner.screen = new ScreenState(canvas, owner.texts, owner.texts.getName91(), owner.texts.getKeyList90(), owner.menuStyle, canvas.menuLayout, GameCanvas.getViewport(canvas));
				// previousLineCount is read before setMode and lineCount after, so the canvas
				// holds the count from both sides of the mode change.
				canvas.previousLineCount = owner.screen.getLineCount();
				owner.screen.setMode(0);
				canvas.lineCount = owner.screen.getLineCount();
				canvas.listVisible = true;
				canvas.scrollEnabled = true;
				canvas.marginTop = 0;
				// contentHeight and the height passed to setScrolling are both 142 here and match
				// each other.
				canvas.contentHeight = 142;
				canvas.detailView = false;
				GameCanvas.setScrolling(canvas, true, 142);
			}
			else
			{
				canvas.sound.play(4);
				GameCanvas.screenType = 3;
				canvas.scrollOffset = 0;
				canvas.currentPage = 1;
				canvas.setGridItems(owner.texts.list17().length, 7);
				owner.screen = new ScreenState(canvas, owner.texts, owner.texts.getLabel75(), owner.texts.list17(), owner.menuStyle, canvas.menuLayout, GameCanvas.getViewport(canvas));
				canvas.previousLineCount = owner.screen.getLineCount();
				owner.screen.setMode(0);
				canvas.lineCount = owner.screen.getLineCount();
				// Only the grid branch resets selectedIndex; the table branch leaves the earlier
				// selection in place.
				canvas.selectedIndex = 0;
				canvas.listVisible = true;
				canvas.scrollEnabled = true;
				// Top margin 5 and height 53 here, against 0 and 142 for the table.
				canvas.marginTop = 5;
				canvas.contentHeight = 53;
				canvas.detailView = false;
				GameCanvas.setScrolling(canvas, true, 53);
			}
		}
		else
		{
			// Larger ids set the flag before closing the menu and, unlike low ids, do not call
			// resetView.
			owner.extendedMenu = true;
			canvas.closeMenu();
			switch (getId())
			{
			// Hands off to the owner without building a screen; the redraw below still runs.
			case 1308:
				owner.showPreviousScreen();
				break;

			// setItemCount and the ScreenState take the same list12 array, so the canvas count
			// matches the screen's entries.
			case 362:
				canvas.sound.play(2);
				GameCanvas.screenType = 4;
				canvas.scrollOffset = 0;
				canvas.currentPage = 1;
				canvas.setItemCount(owner.texts.list12().length);
				owner.screen = new ScreenState(canvas, owner.texts, owner.texts.getLabel53(), owner.texts.list12(), owner.menuStyle, canvas.menuLayout, GameCanvas.getViewport(canvas));
				owner.screen.setMode(1);
				canvas.lineCount = owner.screen.getLineCount();
				canvas.listVisible = true;
				canvas.scrollEnabled = true;
				canvas.detailView = true;
				// The owner's prepare step runs once the list flags are set; the title then goes
				// into both title and defaultTitle.
				owner.prepareListScreen();
				canvas.title = owner.texts.getLabel55();
				canvas.defaultTitle = owner.texts.getLabel55();
				break;

			// Ids 916 and 917 share sound, screen type, texts and list; they differ only in mode
			// (5 or 6), the prepare call and the title.
			case 916:
				canvas.sound.play(8);
				GameCanvas.screenType = 0;
				canvas.scrollOffset = 0;
				canvas.currentPage = 1;
				canvas.setItemCount(owner.texts.getTextGroup15().length);
				owner.screen = new ScreenState(canvas, owner.texts, owner.texts.getText47(), owner.texts.getTextGroup15(), owner.menuStyle, canvas.menuLayout, GameCanvas.getViewport(canvas));
				owner.screen.setMode(5);
				canvas.lineCount = owner.screen.getLineCount();
				canvas.listVisible = true;
				canvas.scrollEnabled = true;
				canvas.detailView = true;
				owner.prepareRulesScreen();
				canvas.title = owner.texts.getText53();
				canvas.defaultTitle = owner.texts.getText53();
				break;

			case 917:
				canvas.sound.play(8);
				GameCanvas.screenType = 0;
				canvas.scrollOffset = 0;
				canvas.currentPage = 1;
				canvas.setItemCount(owner.texts.getTextGroup15().length);
				owner.screen = new ScreenState(canvas, owner.texts, owner.texts.getText47(), owner.texts.getTextGroup15(), owner.menuStyle, canvas.menuLayout, GameCanvas.getViewport(canvas));
				owner.screen.setMode(6);
				canvas.lineCount = owner.screen.getLineCount();
				canvas.listVisible = true;
				canvas.scrollEnabled = true;
				canvas.detailView = true;
				owner.prepareControlsScreen();
				canvas.title = owner.texts.getText54();
				canvas.defaultTitle = owner.texts.getText54();
				break;

			// Hands off to the owner's exit handling; no screen is built.
			case 1406:
				owner.handleExit();
				break;

			// Same steps as 916 but with screen type 1, mode 1 and the getTextGroup16 list.
			case 922:
				canvas.sound.play(8);
				GameCanvas.screenType = 1;
				canvas.scrollOffset = 0;
				canvas.currentPage = 1;
				canvas.setItemCount(owner.texts.getTextGroup16().length);
				owner.screen = new ScreenState(canvas, owner.texts, owner.texts.getText55(), owner.texts.getTextGroup16(), owner.menuStyle, canvas.menuLayout, GameCanvas.getViewport(canvas));
				owner.screen.setMode(1);
				canvas.lineCount = owner.screen.getLineCount();
				canvas.listVisible = true;
				canvas.scrollEnabled = true;
				canvas.detailView = true;
				owner.prepareHelpScreen();
				canvas.title = owner.texts.getText57();
				canvas.defaultTitle = owner.texts.getText57();
				break;

			// Screen type 2 and mode 0, the same type as the id-14 table, but sized through
			// setItemCount.
			case 941:
				canvas.sound.play(8);
				GameCanvas.screenType = 2;
				canvas.scrollOffset = 0;
				canvas.currentPage = 1;
				canvas.setItemCount(owner.texts.getTextGroup17().length);
				owner.screen = new ScreenState(canvas, owner.texts, owner.texts.getText65(), owner.texts.getTextGroup17(), owner.menuStyle, canvas.menuLayout, GameCanvas.getViewport(canvas));
				owner.screen.setMode(0);
				canvas.lineCount = owner.screen.getLineCount();
				canvas.listVisible = true;
				canvas.scrollEnabled = true;
				canvas.detailView = true;
				owner.prepareSettingsScreen();
				canvas.title = owner.texts.getText66();
				canvas.defaultTitle = owner.texts.getText66();
				break;

			// No setMode call, so the screen keeps whatever mode its constructor leaves.
			case 561:
				canvas.sound.play(4);
				GameCanvas.screenType = 5;
				canvas.scrollOffset = 0;
				canvas.currentPage = 1;
				canvas.setItemCount(owner.texts.getTextGroup3().length);
				owner.screen = new ScreenState(canvas, owner.texts, owner.texts.getText11(), owner.texts.getTextGroup3(), owner.menuStyle, canvas.menuLayout, GameCanvas.getViewport(canvas));
				canvas.lineCount = owner.screen.getLineCount();
				canvas.listVisible = true;
				canvas.scrollEnabled = true;
				canvas.detailView = true;
				owner.prepareInfoScreen();
				canvas.title = owner.texts.getText12();
				canvas.defaultTitle = owner.texts.getText12();
				break;

			// Sound 9 and mode 3, with screen type 0 as in the 916 and 917 cases.
			case 1014:
				canvas.sound.play(9);
				GameCanvas.screenType = 0;
				canvas.scrollOffset = 0;
				canvas.currentPage = 1;
				canvas.setItemCount(owner.texts.getTextGroup19().length);
				owner.screen = new ScreenState(canvas, owner.texts, owner.texts.getText71(), owner.texts.getTextGroup19(), owner.menuStyle, canvas.menuLayout, GameCanvas.getViewport(canvas));
				owner.screen.setMode(3);
				canvas.lineCount = owner.screen.getLineCount();
				canvas.listVisible = true;
				canvas.scrollEnabled = true;
				canvas.detailView = true;
				owner.prepareAboutScreen();
				canvas.title = owner.texts.getText75();
				canvas.defaultTitle = owner.texts.getText75();
				break;

			// Same sound 13 and screen type 2 as id 14, but uses getKeyList93 with mode 6 and
			// detailView on.
			case 1427:
				canvas.sound.play(13);
				GameCanvas.screenType = 2;
				canvas.scrollOffset = 0;
				canvas.currentPage = 1;
				canvas.setItemCount(owner.texts.getKeyList93().length);
				owner.screen = new ScreenState(canvas, owner.texts, owner.texts.getName92(), owner.texts.getKeyList93(), owner.menuStyle, canvas.menuLayout, GameCanvas.getViewport(canvas));
				owner.screen.setMode(6);
				canvas.lineCount = owner.screen.getLineCount();
				canvas.listVisible = true;
				canvas.scrollEnabled = true;
				canvas.detailView = true;
				owner.prepareKeysScreen();
				canvas.title = owner.texts.getName107();
				canvas.defaultTitle = owner.texts.getName107();
				break;
			
			// Unlisted ids still leave extendedMenu set, the menu closed and a redraw requested.
			default:
				break;
			}
			// Only the extended branch requests a redraw here; low ids end with setScrolling.
			GameCanvas.setRedraw(canvas, true);
		}
		// Runs for every id, after any new screen is in place.
		canvas.selectItem(getSelection());
	}
}
