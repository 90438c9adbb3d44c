/*
 * Base node of the view tree. Each widget keeps a parent, an ordered child list, a region and a
 * layout event, and stores its state as bits in flags (1 visible, 2 enabled, 4 focused, 8 modal,
 * 16 locked). init, update and draw walk the children from first to last; layout events and key
 * searches walk from last to first, so the child moved to the end by bringToFront is drawn last
 * and asked first. Focus changes are mirrored into the view manager.
 */
package com.landevel.client.framework.view.controls;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.BitFlags2;
import com.landevel.client.framework.tools.Color;
import com.landevel.client.framework.tools.Point;
import com.landevel.client.framework.tools.Rect;
import com.landevel.client.framework.tools.Size;
import com.landevel.client.framework.view.ImageResource;
import com.landevel.client.framework.view.TextRenderer;
import com.landevel.client.framework.view.ViewEvent;

import java.util.Vector;

public abstract class Widget {
	private Widget parent;
	private ViewEvent layout;
	private int groupId;
	private Vector children;
	private String regionName;
	private Rect region;
	private int priority;
	protected boolean ready;
	protected BitFlags2 flags;
	private BitFlags2 padding;
	
	public static Size getSize(String key) {
		return Game.getScreenManager().getSize(key);
	}
		
	public static String getResourceString(String key) {
		return Game.getScreenManager().getString(key);
	}
	
	public Widget() {
		flags = new BitFlags2();
		region = new Rect();
		layout = new ViewEvent();
		children = new Vector();
		padding = new BitFlags2();
		new Vector(); // result is discarded
		ready = false;
		setDefaults();
	}

	private void setDefaults() {
		priority = 9;
		regionName = "None";
		flags.setFlag(0x0a, true);
		groupId = 0;
	}

	protected void onShow() {

	}

	public final void show() {
		setVisible(true);
	}

	/**
	 * Hooks run only on a real change. Hiding a widget whose isActiveFocus is true clears the view
	 * manager's focus and asks it to pick a new one.
	 */
	public final void setVisible(boolean value) {
		if (isVisible() == value) {
			return;
		}
		if (value) {
			flags.setFlag(1, true);
			onShow();
		} else {
			flags.remove(1);
			if (isActiveFocus()) {
				Game.getViewManager().setFocus((Widget) null);
				Game.getViewManager().refreshFocus();
			}
			onHide();
		}
	}

	protected void onHide() {

	}

	public final void hide() {
		setVisible(false);
	}

	public final boolean isVisible() {
		return flags.contains(1);
	}

	/**
	 * onEnabledChanged runs only when the bit actually flips. Disabling a focused widget blurs it
	 * first.
	 */
	public final void setEnabled(boolean value) {
		if (isEnabled() != value) {
			if (value) {
				flags.setFlag(2, true);
			} else {
				flags.remove(2);
				if (isFocused()) {
					setFocused(false);
					Game.getViewManager().refreshFocus();
				}
			}
			onEnabledChanged();
		}
	}

	protected void onEnabledChanged() {

	}

	public final void disable() {
		setEnabled(false);
	}

	public final void enable() {
		setEnabled(true);
	}

	public final void focus() {
		setFocused(true);
	}

	public final boolean isEnabled() {
		return flags.contains(2);
	}

	/**
	 * A request to gain focus is ignored unless the widget is visible, enabled and modal. Losing
	 * focus sets the view manager's focus to null before onBlur runs.
	 */
	public final void setFocused(boolean value) {
		if (isFocused() != value) {
			if (value) {
				if (isVisible() && isEnabled() && isModal()) {
					flags.setFlag(4, true);
					Game.getViewManager().setFocus(this);
					onFocus();
				}
			} else {
				flags.remove(4);
				Game.getViewManager().setFocus((Widget) null);
				onBlur();
			}
		}
	}

	public boolean isActiveFocus() {
		return isFocused();
	}

	public final boolean isFocused() {
		return flags.contains(4);
	}

	protected void onFocus() {

	}

	protected void onBlur() {

	}

	public final void setModal(boolean value) {
		if (value) {
			flags.setFlag(8, true);
		} else {
			flags.remove(8);
			setFocused(false);
		}
	}

	public final boolean isModal() {
		return flags.contains(8);
	}

	public final void setLocked(boolean value) {
		if (value) {
			flags.setFlag(16, true);
		} else {
			flags.remove(16);
		}
	}

	public final boolean isLocked() {
		return flags.contains(16);
	}

	public final void setPriority(int priority) {
		this.priority = priority;
	}

	public final int getPriority() {
		return priority;
	}

	public final void setRegionName(String regionName) {
		this.regionName = regionName;
		invalidate();
	}

	public final void setRegion(Rect region) {
		this.regionName = "None";
		this.region = region.copy();
		invalidate();
	}

	/**
	 * Unlike setRegion, this changes the stored Rect in place, so a Rect obtained earlier from
	 * getRegion moves with it.
	 */
	public final void setRect(int x, int y, int width, int height) {
		this.regionName = "None";
		region.setPositionAndSize(new Point(x, y), new Size(width, height));
		invalidate();
	}

	/**
	 * A named region is looked up in the screen manager on every call. The stored Rect is used
	 * only when the name is "None".
	 */
	public final Rect getRegion() {
		if (regionName.equals("None")) {
			return region;
		} else {
			return getRect(regionName);
		}
	}

	public Rect getLayoutRegion() {
		return getRegion();
	}

	/**
	 * The field is set before removeChild and addChild run; that is what stops the mutual calls
	 * with insertChild and removeChild from looping.
	 */
	public final void setParent(Widget parent) {
		if (this.parent != parent) {
			Widget oldParent = this.parent;
			this.parent = parent;
			if (oldParent != null) {
				oldParent.removeChild(this);
			}
			if (this.parent != null) {
				this.parent.addChild(this);
			}
		}
	}

	public final Widget getParent() {
		return parent;
	}

	public final void setLayout(ViewEvent layout) {
		this.layout = layout.copy();
	}

	/**
	 * A route (getRoute) of 0 goes to the view manager and 1 goes to the parent's layout pass. Other values,
	 * and 1 without a parent, are dropped.
	 */
	protected final void dispatchEvent(ViewEvent event) {
		switch (event.getRoute()) {
		case 0:
			Game.getViewManager().queueEvent(event);
			break;
		case 1:
			if (null != getParent()) {
				getParent().applyLayout(event);
			}
			break;
		}
	}

	public final void applyLayout(ViewEvent event) {
		layoutChildren(event);
	}

	/**
	 * The default pass offers the event to each child from last to first. Overrides call this
	 * first, so the children see the event before the parent reacts.
	 */
	protected void layoutChildren(ViewEvent event) {
		for (int i = getChildCount() - 1; i >= 0; i--) {
			getChild(i).applyLayout(event);
		}
	}

	public final void setEventId(int value) {
		layout.setCode(value);
	}

	public final void setEventParam(int value) {
		layout.setValue(value);
	}

	public final void setEventParam2(int value) {
		layout.setParam2(value);
	}

	public final ViewEvent getLayout() {
		return layout;
	}

	public final void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public final int getGroupId() {
		return groupId;
	}

	public final void init() {
		onInit();
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			getChild(i).init();
		}
	}

	protected void onInit() {
	}

	public final void update() {
		onUpdate();
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			getChild(i).update();
		}
	}

	protected void onUpdate() {

	}

	/**
	 * A hidden widget draws nothing, subtree included. Its own content comes before the children,
	 * and endDraw pops the state that beginDraw pushed, so an override of beginDraw has to keep
	 * the push.
	 */
	public final void draw(TextRenderer renderer) {
		if (isVisible()) {
			beginDraw(renderer);
			drawContent(renderer);
			int count = getChildCount();
			for (int i = 0; i < count; i++) {
				getChild(i).draw(renderer);
			}
			endDraw(renderer);
		}
	}

	protected void beginDraw(TextRenderer renderer) {
		renderer.pushState();
		renderer.setBounds(getRegion());
	}

	protected void drawContent(TextRenderer renderer) {
	}

	protected static void endDraw(TextRenderer renderer) {
		renderer.popState();
	}

	/**
	 * isEndMessage is a one-element array that a handler sets to true to consume the key. The
	 * children are walked only when this widget has focus, is the root, is locked or owns the key
	 * as group id. If the key is still unconsumed, findKeyHandler then picks a matching
	 * descendant. Key 0 is ignored, so the default group id 0 never matches.
	 */
	public final void handleKey(int mappedKey, boolean[] isEndMessage) {
		// key code 0 carries no key
		if (isVisible() && isEnabled() && 0 != mappedKey) {
			if (isActiveFocus() || null == getParent()|| isLocked() || mappedKey == groupId) {
				propagateKey(mappedKey, isEndMessage);
			}
			if (!isEndMessage[0]) {
				Widget child = findKeyHandler(mappedKey);
				if (null != child) {
					child.handleKey(mappedKey, isEndMessage);
				}
			}
		}
	}

	protected void propagateKey(int mappedKey, boolean[] isEndMessage) {
		for (int i = getChildCount() - 1; i >= 0 && !isEndMessage[0]; i--) {
			getChild(i).handleKey(mappedKey, isEndMessage);
		}
	}

	/**
	 * Depth-first, last child first: a visible, enabled child that is locked or has the matching
	 * group id wins. Other visible, enabled children are searched inside, and hidden or disabled
	 * children are skipped together with their subtree.
	 */
	private Widget findKeyHandler(int mappedKey) {
		Widget widget = null;
		int count = getChildCount();
		for (int i = count - 1; i >= 0 && null == widget; i--) {
			Widget child = getChild(i);
			if (child.isVisible() && child.isEnabled()) {
				if (child.isLocked() || mappedKey == child.getGroupId()) {
					widget = child;
				} else {
					widget = child.findKeyHandler(mappedKey);
				}
			}
		}
		return widget;
	}

	public final void invalidate() {
		onInvalidate();
	}

	protected void onInvalidate() {

	}

	public final void addChild(Widget child) {
		insertChild(getChildCount(), child);
	}

	/**
	 * A widget already in the list keeps its place, and position is ignored. For a new child: it
	 * is inserted, then setParent(this) calls insertChild again, which finds it present with
	 * getParent() == this, so the recursion ends.
	 */
	public final void insertChild(int position, Widget child) {
		boolean contains = false;
		int count = getChildCount();
		for (int i = 0; i < count && !contains; i++) {
			if (((Widget) children.elementAt(i)) == child) {
				contains = true;
			}
		}
		if (!contains) {
			children.insertElementAt(child, position);
		}
		if (child.getParent() != this) {
			child.setParent(this);
		}
	}

	/**
	 * If the child's parent is this, setParent(null) clears the field and calls back into
	 * removeChild. There the parent no longer matches, so the else branch removes the list entry.
	 */
	public final void removeChild(Widget child) {
		boolean removed = false;
		if (child.getParent() == this) {
			child.setParent(null);
		} else {
			int count = getChildCount();
			for (int i = 0; i < count && !removed; i++) {
				if (((Widget) children.elementAt(i)) == child) {
					children.removeElementAt(i);
					removed = true;
				}
			}
		}
	}

	/**
	 * Clears only this list; the removed children keep this widget as their parent.
	 */
	public void removeAllChildren() {
		children.removeAllElements();
	}

	public final void bringToFront(Widget child) {
		int count = getChildCount();
		boolean done = false;
		for (int i = 0; i < count && !done; i++) {
			if (((Widget) children.elementAt(i)) == child) {
				children.removeElementAt(i);
				children.addElement(child);
				done = true;
			}
		}
	}

	public final int getChildCount() {
		return children.size();
	}

	public final Widget getChild(int index) {
		return (Widget) children.elementAt(index);
	}
	
	public BitFlags2 getPadding() {
		return padding;
	}
	
	public static final Color getFont(String key) {
		return Game.getScreenManager().getColor(key);
	}
	
	public static final Rect getRect(String key) {
		return Game.getScreenManager().getRect(key);
	}
	
	public static int getInt(String key) {
		return Game.getScreenManager().getConstant(key);
	}

	public static final String getText(String key) {
		return Game.getScreenManager().getString(key);
	}
	
	public static final ImageResource getImage(String key) {
		return Game.getScreenManager().getBitmap(key);
	}

	public final boolean isReady() {
		return ready;
	}
}
