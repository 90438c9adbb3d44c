/*
 * Lays out a vertical menu of TextButton items, with a cursor label kept as child 0. Items are
 * appended after the existing ones, and each insertion reruns initContainer. initContainer stacks
 * the items from the region top, centres each one horizontally and spreads the leftover height
 * into equal gaps. It then calls positionCursor, which centres the cursor vertically on the
 * focused item. The cursor is shown once an item exists, and clear removes the items and hides it
 * again.
 */
package com.landevel.client.framework.view.controls;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.Rect;
import com.landevel.client.framework.tools.Size;
import com.landevel.client.framework.view.ImageResource;
import com.landevel.client.framework.view.ViewEvent;

public final class MenuPanel extends ContainerControl {
	private String itemStyle = "";
	/**
	 * Always child 0; items are children 1 to getChildCount() - 1, and the loops below start at 1
	 * and cast every later child to TextButton.
	 */
	private Label cursor = new Label();

	public MenuPanel() {
		this.cursor.setCaption("MenuCursor");
		this.addChild(this.cursor);
		this.setItemStyle("TextLarge");
	}

	public final void resetState() {
	}

	/**
	 * Runs in the constructor while only the cursor exists, so it changes nothing then. The style
	 * name becomes each item's caption, which the layout reads as a text style name.
	 */
	private void setItemStyle(String styleName) {
		this.itemStyle = styleName;
		int count = this.getChildCount();

		for(int i = 1; i < count; ++i) {
			TextButton item = (TextButton)this.getChild(i);
			item.setCaption(this.itemStyle);
		}

	}

	/**
	 * Passing getChildCount() - 1 makes insertItem insert at getChildCount(), the end: with the
	 * cursor and two items present, the new item becomes child 3.
	 */
	public final void addItem(String styleN, String styleF, String styleP, int layoutFlag) {
		this.insertItem(this.getChildCount() - 1, styleN, styleF, styleP, layoutFlag);
	}

	private void insertItem(int index, String styleN, String styleF, String styleP, int layoutFlag) {
		TextButton item = null;
		item = new TextButton();
		item.setCaption(this.itemStyle);
		item.setTexts(styleN, styleF, styleP, "None");
		item.setEventId(layoutFlag);
		this.insertChild(index + 1, item);
		item.setVisible(true);
		this.initContainer();
	}

	protected final void onChildAdded(Widget widget) {
		super.onChildAdded(widget);
		this.positionCursor();
		// The cursor is shown only once a child besides the cursor itself exists.
		if (this.getChildCount() > 1) {
			this.cursor.setVisible(true);
		}

	}

	protected final void onInvalidate() {
		super.onInvalidate();
		this.initContainer();
	}

	private void initContainer() {
		Rect rect = this.getRegion();
		int count = this.getChildCount();
		int totalHeight = 0;
		int gap = 0;
		Size region = new Size();

		// With a visible cursor every item takes the cursor's height
		if (this.cursor.isVisible()) {
			ImageResource bm = this.getImage(this.cursor.getCaption());
			totalHeight = bm.getHeight() * (count - 1);
		} else {
			// Without the cursor, an item with empty text is as high as the image named by its
			// tooltip, and a text item is as high as one line in its caption style.
			for(int i = 1; i < count; ++i) {
				if (((TextButton)this.getChild(i)).getText().length() == 0) {
					ImageResource bm = this.getImage(((TextButton)this.getChild(i)).getTooltip());
					totalHeight += bm.getHeight();
				} else {
					totalHeight += Game.getMainView().getLineHeightFor(((TextButton)this.getChild(i)).getCaption());
				}
			}
		}

		int top = rect.getTop();
		// The leftover height is split into count - 2 gaps, one between each pair of items: height
		// 200 with four items of 20 leaves 120, so the gap is 40 and the tops are 0, 60, 120 and
		// 180 below the region top. With one item, the gap stays 0.
		if (count > 2) {
			gap = (rect.getHeight() - totalHeight) / (count - 2);
		}

		for(int i = 1; i < count; ++i) {
			if (((TextButton)this.getChild(i)).getText().length() == 0) {
				ImageResource bm = this.getImage(((TextButton)this.getChild(i)).getTooltip());
				region.setSize(bm.getWidth(), bm.getHeight());
			} else {
				region.setSize(Game.getMainView().getTextWidthIn(((TextButton)this.getChild(i)).getCaption(),
						((TextButton)this.getChild(i)).getText()),
						Game.getMainView().getLineHeightFor(((TextButton)this.getChild(i)).getCaption()));
			}

			// Each item is centred horizontally at its measured size; a text item is as wide as
			// its text in its caption style.
			this.getChild(i).setRect(rect.getCenterX() - region.getWidth() / 2, top, region.getWidth(),
					region.getHeight());
			// With the cursor shown, each step uses the cursor's height, matching the total
			// computed above.
			if (this.cursor.isVisible()) {
				ImageResource cursorImage = this.getImage(this.cursor.getCaption());
				top += cursorImage.getHeight() + gap;
			} else {
				top += region.getHeight() + gap;
			}
		}

		this.positionCursor();
	}

	/**
	 * Puts the cursor at x 0, centred vertically on the focused item. If several items are focused
	 * the last one wins, and if none is focused the cursor stays where it was.
	 */
	private void positionCursor() {
		Rect rect = this.getRegion();
		int count = this.getChildCount();

		for(int i = 1; i < count; ++i) {
			if (this.getChild(i).isFocused()) {
				Rect cRect = this.getChild(i).getRegion();
				ImageResource img = this.getImage(this.cursor.getCaption());
				this.cursor.setRect(0, cRect.getCenterY() - img.getHeight() / 2, img.getWidth(), img.getHeight());
			}
		}

	}

	/**
	 * Text items carry no images ("None"), use the MenuPanel_Item fonts for their three states, do
	 * not wrap and carry the given event id.
	 */
	private void insertTextItem(int index, String text, int layoutFlag) {
		TextButton item = null;
		item = new TextButton();
		item.setTexts("None", "None", "None", "None");
		item.setCaption(this.itemStyle);
		item.setPriority(12);
		item.setText(text);
		item.setFonts(this.getFont("MenuPanel_ItemN"), this.getFont("MenuPanel_ItemF"),
				this.getFont("MenuPanel_ItemP"));
		item.setWordWrap(false);
		item.setEventId(layoutFlag);
		this.insertChild(index + 1, item);
		item.setVisible(true);
		this.initContainer();
	}

	/**
	 * Same as insertTextItem, except the item gets a ViewEvent layout instead of an event id; the
	 * string passed in becomes the item's text.
	 */
	private void insertIconItem(int index, String text, ViewEvent layout) {
		TextButton item = null;
		item = new TextButton();
		item.setTexts("None", "None", "None", "None");
		item.setCaption(this.itemStyle);
		item.setPriority(12);
		item.setText(text);
		item.setFonts(this.getFont("MenuPanel_ItemN"), this.getFont("MenuPanel_ItemF"),
				this.getFont("MenuPanel_ItemP"));
		item.setWordWrap(false);
		item.setLayout(layout);
		this.insertChild(index + 1, item);
		item.setVisible(true);
		this.initContainer();
	}

	/**
	 * Removes every item, from the last down to 1 so the indexes still to visit stay valid, keeps
	 * the cursor (child 0) and hides it, as it has nothing to point at.
	 */
	public final void clear() {
		int count = this.getChildCount();
		for(int i = count - 1; i >= 1; --i) {
			this.removeChild(this.getChild(i));
		}
		this.cursor.hide();
	}

	/**
	 * Appends at the end, as addItem does.
	 */
	public final void addTextItem(String text, int layoutFlag) {
		this.insertTextItem(this.getChildCount() - 1, text, layoutFlag);
	}

	public final void addIconItem(String bitmap, ViewEvent layout) {
		this.insertIconItem(this.getChildCount() - 1, bitmap, layout);
	}
}
