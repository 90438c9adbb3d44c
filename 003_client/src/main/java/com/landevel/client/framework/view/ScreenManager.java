/*
 * Keeps a stack of screens built by a PanelFactory, routes key and view events to them, and tracks
 * which control owns focus. Pushing creates a BaseControl from a screen type ID and appends it, so
 * the last entry is the top screen; popping hides it, and replaceScreen also disposes it. Keys go
 * first to the focused control and then to the top screen, and unhandled navigation keys walk the
 * top screen's child tree for the next focus target. ViewEvents can also be queued and polled in
 * first-in first-out order. setFactory must run before any push, and rootScreen must be set before
 * destroyAll.
 */
package com.landevel.client.framework.view;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.Assert;
import com.landevel.client.framework.view.controls.BaseControl;
import com.landevel.client.framework.view.controls.MessageBox;
import com.landevel.client.framework.view.controls.Widget;

import java.util.Vector;

public final class ScreenManager {

	/**
	 * Pairs a screen with the type ID it was created from, so that findScreen can look screens up
	 * by that ID.
	 */
	private static final class ScreenEntry {
		public int index;
		public BaseControl screen;

		ScreenEntry(int theIndex, BaseControl theScreen) {
			index = theIndex;
			screen = theScreen;
		}
	}

	/**
	 * Target passed to each screen's drawTree and flushed afterwards in destroyAll; no method in
	 * this class assigns it.
	 */
	public TextPainter rootScreen;

	/**
	 * ScreenEntry objects in push order: index 0 is the bottom and the last element is the top
	 * screen.
	 */
	private Vector screenStack = new Vector();
	/**
	 * FIFO of ViewEvents, filled by queueEvent and drained by pollEvent.
	 */
	private Vector pendingEvents = new Vector();

	/**
	 * Starts at 1 and changes only through setMode.
	 */
	private int mode = 1;

	/**
	 * Current focus owner, or null; setFocusedControl keeps this field and the setFocused state of
	 * the old and new controls in step.
	 */
	private Widget focusedControl;

	private PanelFactory factory;

	/**
	 * Calls updateTree on every screen, from bottom to top.
	 */
	public final void activateAll() {
		for (int i = 0; i < screenCount(); i++) {
			getScreen(i).updateTree();
		}
	}

	/**
	 * Calls drawTree into rootScreen for each screen from the bottom up, so the top screen is
	 * drawn last, then flushes once.
	 */
	public final void destroyAll() {
		for (int i = 0; i < screenCount(); i++) {
			getScreen(i).drawTree(rootScreen);
		}

		rootScreen.flush();
	}

	public final void deactivateAll() {
		for (int i = 0; i < screenCount(); i++) {
			getScreen(i).layoutTree();
		}
	}

	/**
	 * done is a one-element array so each dispatchEvent call can mark the key as handled, which
	 * skips the later stages. With no screens the key is dropped.
	 */
	public final void handleKey(int id) {
		if (0 == screenCount()) {
			return;
		}

		boolean[] done = new boolean[] { false };

		if (null != focusedControl) {
			focusedControl.dispatchEvent(id, done);
		}

		// Only when the focused control leaves the key unhandled does the top screen receive it.
		if (!done[0]) {
			getScreen(screenCount() - 1).dispatchEvent(id, done);
		}

		// unhandled navigation keys move the focus
		if (!done[0] && (63 == id || 64 == id || 65 == id
				|| 66 == id || 67 == id || 70 == id)) {
			Widget theControl = findFocusableControl(id);

			if (null != theControl) {
				theControl.setFocused(true);
			}
		}
	}

	public final void dispatchEvent(ViewEvent theEvent) {
		if (0 == screenCount()) {
			return;
		}

		// Only the top screen receives the event; screens underneath never see it.
		getScreen(screenCount() - 1).applyPadding(theEvent);
	}

	// shows a screen, replacing the current one, and it is set to active
	public final void showScreen(int theScreenID) {
		replaceScreen(theScreenID, true);
	}

	/**
	 * The old top screen is popped and disposed before the new one is created, so if the factory
	 * returns null for theScreenID the stack ends up one screen shorter. On an empty stack this is
	 * a plain push.
	 */
	public final void replaceScreen(int theScreenID, boolean theNewStatus) {
		resetTopScreen();
		pushScreen(theScreenID, theNewStatus);
	}

	/**
	 * Returns false and leaves the stack unchanged when the factory has no screen for theScreenID.
	 */
	public final boolean tryPushScreen(int theScreenID) {
		boolean result = pushScreen(theScreenID, true);

		return (result);
	}

	/**
	 * The screen is appended even when theFlag is false, but it is then neither made visible nor
	 * given focus. With theFlag true, focus is cleared first so that updateFocus has to search the
	 * new top screen for a control.
	 */
	public final boolean pushScreen(int theScreenType, boolean theFlag) {
		BaseControl theNewScreen = createScreen(theScreenType);

		if (null == theNewScreen) {
			return false;
		}

		addScreen(theNewScreen, theScreenType);

		if (theFlag) {
			setFocusedControl((Widget) null);
			theNewScreen.setVisible(true);
			updateFocus();
		}

		return true;
	}

	/**
	 * Does nothing on an empty stack; otherwise popTopScreen hides the removed screen and it is
	 * then disposed here.
	 */
	public final void resetTopScreen() {
		BaseControl theScreen = popTopScreen();

		if (null != theScreen) {
			theScreen.dispose();
		}
	}

	/**
	 * Index 0 is the bottom screen; an index at or past the end returns null.
	 */
	private BaseControl getScreen(int theID) {
		if (theID >= screenCount()) {
			return null;
		}

		return ((ScreenEntry) screenStack.elementAt(theID)).screen;
	}

	public final BaseControl getTopScreen() {

		if (0 == screenCount()) {
			return null;
		}

		return getScreen(screenCount() - 1);
	}

	/**
	 * Scans from the bottom, so when the same type was pushed twice the lower screen is returned;
	 * null when no entry matches.
	 */
	public final BaseControl findScreen(int theScreenID) {
		for (int i = 0; i < screenStack.size(); i++) {
			ScreenEntry entry = (ScreenEntry) screenStack.elementAt(i);

			if (entry.index == theScreenID) {
				return entry.screen;
			}
		}

		return null;
	}

	// returns the current number of Screens in the stack
	private int screenCount() {
		return screenStack.size();
	}

	/**
	 * Clears focus, then drops every entry without calling hide or dispose on the screens.
	 */
	public final void clearScreens() {
		setFocusedControl((Widget) null);
		screenStack.removeAllElements();
	}

	/**
	 * Makes the top screen visible and recomputes focus; has no effect when the stack is empty.
	 */
	public final void activateTop() {
		if (null != getTopScreen()) {
			getTopScreen().setVisible(true);
			updateFocus();
		}
	}

	// leaves the Screen stack as is, and pushes a Message onto the MessageQueue
	public final void queueEvent(ViewEvent theEvent) {
		pendingEvents.addElement(theEvent.copy());
	}

	/**
	 * Returns null on an empty queue; otherwise removes the oldest entry and returns its copy(),
	 * so events come out in the order queueEvent added them.
	 */
	public final ViewEvent pollEvent() {
		ViewEvent result = null;

		if (pendingEvents.size() == 0) {
			return (result);
		}

		result = ((ViewEvent) pendingEvents.firstElement()).copy();

		pendingEvents.removeElementAt(0);

		return (result);
	}

	// Mode manager section
	public final void setMode(int theMode) {
		mode = theMode;
	}

	public final int getMode() {
		return (mode);
	}

	/**
	 * Passing the current control again does nothing. The field is cleared before the old
	 * control's setFocused(false) runs, so any callback from it sees no focus owner. The new
	 * control is stored before setFocused(true) and is then passed to its parent, cast to
	 * BaseControl, through dispatchToChildren.
	 */
	public final void setFocusedControl(Widget theControl) {
		if (focusedControl != theControl) {
			if (null != focusedControl) {
				Widget theControl2 = focusedControl;
				focusedControl = null;
				theControl2.setFocused(false);
			}

			if (null != theControl) {
				focusedControl = theControl;
				focusedControl.setFocused(true);

				if (focusedControl.getParent() != null) {
					((BaseControl) focusedControl.getParent()).dispatchToChildren(focusedControl);
				}
			}
		}
	}

	/**
	 * Focus is kept only when every ancestor of the focused control, from its parent upward, is
	 * visible and enabled, and the root ancestor is the top screen. Otherwise, or when nothing has
	 * focus, a control is searched with key 66 and setFocused(true) is called on it directly. For
	 * example, a control inside a hidden panel of the top screen fails the first loop, so focus
	 * moves.
	 */
	public final void updateFocus() {
		boolean focusedControlStillValid = true;

		if (null != focusedControl) {
			Widget theControl = focusedControl.getParent();

			while (null != theControl && focusedControlStillValid) {
				if (!theControl.isVisible() || !theControl.isEnabled()) {
					focusedControlStillValid = false;
				} else {
					theControl = theControl.getParent();
				}
			}

			// Walks to the root of the control tree; a control that belongs to a screen below the
			// top fails this check.
			if (focusedControlStillValid) {
				Widget theParent = focusedControl;

				while (theParent.getParent() != null) {
					theParent = theParent.getParent();
				}

				if (getTopScreen() != theParent) {
					focusedControlStillValid = false;
				}
			}
		} else {
			focusedControlStillValid = false;
		}

		if (!focusedControlStillValid) {
			Widget theControl = findFocusableControl(66);

			if (null != theControl) {
				theControl.setFocused(true);
			}
		}
	}

	// Dialog box management
	public final void showDialog(String theCaption, String theText, int theButtonLayout, int theNumberOfImages) {
		showDialogFull(theCaption, theText, theButtonLayout, theNumberOfImages, -1, -1);
	}

	public final void showDialog(String theCaption, String theText, int theButtonLayout, int theNumberOfImages, int theMessageID) {
		showDialogFull(theCaption, theText, theButtonLayout, theNumberOfImages, theMessageID, -1);
	}

	/**
	 * PanelFactory builds screen type 0 as a MessageBox, and the cast relies on that. Caption and
	 * text are string keys resolved through Game.getScreenManager().getString before display; the
	 * shorter overloads pass -1 for theMessageID and theTimer.
	 */
	public final void showDialogFull(String theCaption, String theText, int theButtonLayout, int theNumberOfImages, int theMessageID, int theTimer) {
		pushScreen(0, true);
		MessageBox theMessageControl = (MessageBox) getTopScreen();
		theMessageControl.showMessage(Game.getScreenManager().getString(theCaption), Game.getScreenManager().getString(theText), theButtonLayout, theNumberOfImages, theMessageID, theTimer);
		updateFocus();
	}

	public final void showTextDialog(String theCaption, String theText, int theButtonLayout, int theNumberOfImages) {
		showTextDialogFull(theCaption, theText, theButtonLayout, theNumberOfImages, -1, -1);
	}

	/**
	 * Works like showDialogFull, except that caption and text are shown as given, with no string
	 * lookup.
	 */
	public final void showTextDialogFull(String theCaption, String theText, int theButtonLayout, int theNumberOfImages, int theMessageID, int theTimer) {
		pushScreen(0, true);
		MessageBox theMessageControl = (MessageBox) getTopScreen();
		theMessageControl.showMessage(theCaption, theText, theButtonLayout, theNumberOfImages, theMessageID, theTimer);
		updateFocus();
	}

	// Lobby error management
	public final void showLobbyError(int theErrorNum) {
		showLobbyErrorMessage(theErrorNum, -1);
	}

	/**
	 * Maps an error number to a string key for the dialog body. Error 3 shows its own dialog with
	 * message ID 21 in place of theMessageID and clears showText so that no second dialog appears.
	 * An unknown number, 8 included, reaches the assertion; if that call returns, a dialog with
	 * the key "None" is still shown.
	 */
	public final void showLobbyErrorMessage(int theErrorNum, int theMessageID) {
		String theText = "None";
		boolean showText = true;

		switch (theErrorNum) {
		case 1:
			theText = "MBLobbyServerErrorBody";
			break;

		case 2:
			theText = "MBLobbyServerErrorConnectBody";
			break;

		case 3:
			theText = "MBLobbyServerErrorConnectionLostBody";
			showDialog("Error", theText, 1, 4, 21);
			showText = false;
			break;

		case 4:
			theText = "MBServerTimeoutBody";
			break;

		case 5:
			theText = "MBLobbyServerErrorVersionBody";
			break;

		case 6:
			theText = "MBUserAllreadyExists";
			break;

		case 7:
			theText = "MBInvalidLogin";
			break;

		case 9:
			theText = "MBTourneyPDAOnlyBody";
			break;

		case 10:
			theText = "MBTourneyRegisteredOnlyBody";
			break;

		case 11:
			theText = "MBTourneyLatestVersionOnlyBody";
			break;

		case 12:
			theText = "MBTourneyFullBody";
			break;

		default:
			Assert.assertTrue(false, "View.ShowLobbyErrorMsgBox, unknown error");
			break;
		}

		if (showText) {
			showDialog("Error", theText, 1, 4, theMessageID);
		}
	}

	/**
	 * Triggers the sound with the given key when sound is enabled.
	 * 
	 * @param theSoundKey the key of the sound to play
	 */
	public static void playSound(String theSoundKey) {
		if (Game.getGameModel().getSettings().isSoundEnabled()) {
			Game.getScreenManager().getSound(theSoundKey).update();
		}
	}

	/**
	 * Appends without looking for an existing entry of the same type, so one type can appear
	 * several times.
	 */
	private void addScreen(BaseControl theScreen, int theScreenType) {
		ScreenEntry entry = new ScreenEntry(theScreenType, theScreen);
		screenStack.addElement(entry);
	}

	/**
	 * Focus is cleared before removal and recomputed afterwards, so updateFocus searches the
	 * screen that is now on top; the removed screen is hidden last. Returns null on an empty
	 * stack.
	 */
	private BaseControl popTopScreen() {
		if (0 == screenCount()) {
			return null;
		}

		setFocusedControl((Widget) null);

		int theMax = screenStack.size();
		ScreenEntry entry = (ScreenEntry) screenStack.lastElement();

		screenStack.removeElementAt(theMax - 1);
		updateFocus();

		BaseControl theScreen = entry.screen;

		theScreen.hide();

		return theScreen;
	}

	/**
	 * Throws NullPointerException if setFactory was never called; unknown types yield null from
	 * PanelFactory.
	 */
	private BaseControl createScreen(int theScreenType) {
		return factory.createControl(theScreenType);
	}

	/**
	 * Runs findFocusTarget at most twice so the search wraps around. Take focusable children A, B
	 * and C with focus on C: the first pass skips A and B, flags C and finds nothing after it, and
	 * the second pass starts with the flag already set and returns A. If the focused control is
	 * never met, focus is cleared, so the second pass returns the first eligible child.
	 */
	private Widget findFocusableControl(int theDirection) {
		Widget theControl = null;
		boolean[] focusedControlFound = { false };
		BaseControl topScreen = getTopScreen();

		for (int screen = screenCount() - 1; screen >= 0 && topScreen == null; screen--) {
			if (getScreen(screen).isVisible()) {
				topScreen = getScreen(screen);
			}
		}

		if (topScreen != null) {
			theControl = findFocusTarget(theDirection, topScreen, focusedControlFound);

			if (!focusedControlFound[0]) {
				setFocusedControl((Widget) null);
			}

			if (null == theControl) {
				theControl = findFocusTarget(theDirection, topScreen, focusedControlFound);
			}
		}

		return (theControl);
	}

	/**
	 * Depth-first search over visible, enabled children for one whose isModal() is true. When
	 * focusedControl is set, candidates are skipped until it is met and the next one is returned;
	 * with no focus the first candidate wins. A child's subtree is searched before or after the
	 * child itself depending on whether its clearFlag(2) result matches the direction.
	 */
	private Widget findFocusTarget(int theDirection, BaseControl theParentControl, boolean[] theFocusControlFlag) {
		Widget theControl = null;
		int theStart = 0;
		int theMax = theParentControl.getChildCount();
		boolean checkForward = true;

		// these keys search the children backwards
		switch (theDirection) {
		case 63:
		case 65:
		case 70:
			checkForward = false;
			break;
		}

		// A true result here reverses the direction for this parent's children only; each
		// recursive call works out checkForward again from theDirection.
		if (theParentControl.getStateFlags().clearFlag(1)) {
			checkForward = !checkForward;
		}

		// With no children the loop condition fails at once (0 < 0 forward, -1 >= 0 backward), so
		// null is returned.
		theStart = checkForward ? 0 : theMax - 1;

		while ((checkForward ? theStart < theMax : theStart >= 0) && null == theControl) {
			if (theParentControl.getChild(theStart).isVisible() && theParentControl.getChild(theStart).isEnabled()) {
				if (checkForward == theParentControl.getChild(theStart).getStateFlags().clearFlag(2) && null == theControl && theParentControl.getChild(theStart).getChildCount() > 0) {

					// Exceptions from this recursion, such as one from a child that is not a
					// BaseControl, are swallowed and the loop goes on; the recursion after the
					// child lets them propagate.
					try {
						theControl = findFocusTarget(theDirection, (BaseControl) theParentControl.getChild(theStart), theFocusControlFlag);
					} catch (Exception ex) {
					}
				}

				if (null == theControl && theParentControl.getChild(theStart).isModal()) {
					if (null != focusedControl) {
						if (theParentControl.getChild(theStart) == focusedControl) {
							theFocusControlFlag[0] = true;
						} else if (theFocusControlFlag[0]) {
							theControl = theParentControl.getChild(theStart);
						}
					} else {
						theControl = theParentControl.getChild(theStart);
					}
				}

				// The recursion after the child also requires the child's isReady().
				if (checkForward != theParentControl.getChild(theStart).getStateFlags().clearFlag(2) && null == theControl && theParentControl.getChild(theStart).getChildCount() > 0 && theParentControl.getChild(theStart).isReady()) {
					theControl = findFocusTarget(theDirection, (BaseControl) theParentControl.getChild(theStart), theFocusControlFlag);
				}
			}

			theStart = checkForward ? theStart + 1 : theStart - 1;
		}

		return (theControl);
	}

	// *************************************************************************
	// Sets the panel factory
	// *************************************************************************
	public final void setFactory(PanelFactory factory) {
		this.factory = factory;
	}
}
