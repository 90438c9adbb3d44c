/*
 * A vertical menu of Button items with a cursor sprite. New items go after the cursor.
 * refreshLayout centers each item horizontally and spreads the leftover height evenly between
 * rows. Row heights come from the cursor image while the cursor is visible, and otherwise from
 * each item's image or font line height. layoutCursor places the cursor at the focused item's
 * vertical center, and applyPadding repositions it and shows it once items exist.
 */
package com.landevel.client.framework.view.controls;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.Point2;
import com.landevel.client.framework.tools.Rect;
import com.landevel.client.framework.view.MediaResource;
import com.landevel.client.framework.view.ViewEvent;

// Child 0 is the cursor sprite; the menu items start at index 1.
public final class MenuPanel extends BaseControl
{
    /**
     * Applied to items created later; setFontName also updates items that already exist.
     */
    private String fontName = "";
    private Sprite background = new Sprite();

    public MenuPanel()
    {
        background.setName("MenuCursor");

        addChild(background);

        setFontName("TextLarge");
    }

    public final void onUpdate()
    {
    }

    private void setFontName(String name)
    {
        this.fontName = name;
        int count = getChildCount();
        // Starts at 1 to skip the cursor; every later child is cast to Button.
        for (int i = 1; i < count; ++i)
        {
            Button item = (Button) getChild(i);
            item.setFontName(fontName);
        }
    }

    public final void addItem(String normal, String focused, String pressed, int paddingLeft)
    {
        // insertItem adds 1, so count - 1 places the item at the end. For example, a cursor plus
        // two items gives count 3, and the new item goes in at index 3.
        insertItem(getChildCount() - 1, normal, focused, pressed, paddingLeft);
    }

    private void insertItem(int index, String normal, String focused, String pressed, int paddingLeft)
    {
        Button item = new Button();

        item.setFontName(fontName);
        item.setTexts(normal, focused, pressed, "None");
        item.setPaddingLeft(paddingLeft);

        insertChild(index + 1, item);
        item.setVisible(true);

        refreshLayout();
    }

    public final void clearItems()
    {
        int count = getChildCount();
        // Removes from the end down to index 1, so the cursor stays and the indexes still to be
        // visited remain valid.
        for (int i = count - 1; i >= 1; --i)
        {
            removeChild((Button) getChild(i));
        }

        background.hide();
    }

    protected final void applyPadding(Widget child)
    {
        super.applyPadding(child);

        // The cursor is repositioned first, then shown only when at least one item exists.
        layoutCursor();
        if (getChildCount() > 1)
        {
            this.background.setVisible(true);
        }
    }

    protected final void onInvalidate()
    {
        super.onInvalidate();

        refreshLayout();
    }

    private void refreshLayout()
    {
        Rect bounds = getBoundsRect();
        int count = getChildCount();
        int totalHeight = 0;
        int spacing = 0;
        Point2 size = new Point2();
        // With the cursor visible, every row counts as the cursor image's height, so the total is
        // that height times the number of items.
        if (background.isVisible())
        {
            MediaResource cursor = lookupTexture(background.getName());
            totalHeight = cursor.getLength() * (count - 1);
        }
        else
        {
            for (int i = 1; i < count; ++i)
            {
                int itemHeight;

                // Items without text are measured by their image height, and items with text by
                // their font's line height.
                if (((Button) getChild(i)).getText().length() == 0)
                {
                    MediaResource image = lookupTexture(((Button) getChild(i)).getImageName());
                    itemHeight = image.getLength();
                }
                else
                {
                    itemHeight = Game.getMainView().measureLineHeight(((Button) getChild(i)).getFontName());
                }

                totalHeight += itemHeight;
            }
        }

        int top = bounds.getTop();
        // The leftover height is shared across the gaps between items: count - 1 items leave count
        // - 2 gaps. For example, height 200 with three 40-pixel items gives count 4 and spacing
        // (200 - 120) / 2 = 40. With one item the spacing stays 0, and it goes negative when the
        // items are taller than the bounds.
        if (count > 2)
        {
            spacing = (bounds.getHeight() - totalHeight) / (count - 2);
        }
        for (int i = 1; i < count; ++i)
        {
            if (((Button) getChild(i)).getText().length() == 0)
            {
                MediaResource image = lookupTexture(((Button) getChild(i)).getImageName());
                size.set(image.getWidth(), image.getLength());
            }
            else
            {
                int textWidth = Game.getMainView().measureWidthWithFont(((Button) getChild(i)).getFontName(),
                        ((Button) getChild(i)).getText());
                int textHeight = Game.getMainView().measureLineHeight(((Button) getChild(i)).getFontName());
                size.set(textWidth, textHeight);
            }

            // Centered on the bounds' center x, using integer halving of the width.
            getChild(i).setBounds(bounds.getCenterX() - size.getX() / 2, top, size.getX(), size.getY());

            int rowHeight;
            if (background.isVisible())
            {
                MediaResource cursor = lookupTexture(background.getName());
                rowHeight = cursor.getLength();
            }
            else
            {
                rowHeight = size.getY();
            }

            // While the cursor is visible, rows advance by the cursor height, so each item lines
            // up with a cursor step.
            top = top + (rowHeight + spacing);
        }

        layoutCursor();
    }

    private void layoutCursor()
    {
        getBoundsRect();
        int count = getChildCount();
        // Each focused item moves the cursor to x 0, centered on that item's center y; if no item
        // is focused, the cursor is not moved.
        for (int i = 1; i < count; ++i)
        {
            if (!getChild(i).isFocused())
            {
                continue;
            }

            Rect itemBounds = getChild(i).getBoundsRect();

            MediaResource cursor = lookupTexture(background.getName());

            background.setBounds(0, itemBounds.getCenterY() - cursor.getLength() / 2, cursor.getWidth(), cursor.getLength());
        }
    }

    private void insertItemWithValue(int index, String text, int paddingLeft)
    {
        Button item = new Button();

        // With every image set to "None", applyText sets the image name to "None", and the item is
        // laid out by its text.
        item.setTexts("None", "None", "None", "None");
        item.setFontName(fontName);

        item.setTextAlignment(12);
        item.setText(text);

        // Item colors come from the MenuPanel_Item N, F and P color lookups.
        item.setColors(lookupColor("MenuPanel_ItemN"), lookupColor("MenuPanel_ItemF"), lookupColor("MenuPanel_ItemP"));

        item.setWordWrap(false);
        item.setPaddingLeft(paddingLeft);

        insertChild(index + 1, item);
        item.setVisible(true);

        refreshLayout();
    }

    private void insertItemWithAction(int index, String text, ViewEvent event)
    {
        Button item = new Button();

        item.setTexts("None", "None", "None", "None");
        item.setFontName(fontName);

        item.setTextAlignment(12);
        item.setText(text);

        item.setColors(lookupColor("MenuPanel_ItemN"), lookupColor("MenuPanel_ItemF"), lookupColor("MenuPanel_ItemP"));

        item.setWordWrap(false);
        // The event becomes the item's padding, which Button posts when the item is activated.
        item.setPadding(event);

        insertChild(index + 1, item);
        item.setVisible(true);

        refreshLayout();
    }

    public final void addItemWithValue(String text, int paddingLeft)
    {
        // Appends at the end, in the same way as addItem.
        insertItemWithValue(getChildCount() - 1, text, paddingLeft);
    }

    public final void addItemWithAction(String text, ViewEvent event)
    {
        insertItemWithAction(getChildCount() - 1, text, event);
    }
}
