/*
 * Option record for one game screen: page and item indexes, visibility, selectability, mute and
 * animation flags, and a title with an optional subtitle. The constructor leaves both indexes at
 * -1, while reset uses the subclass defaults, 0 in this class; AppModel.initialize calls reset
 * right after creating the options. writeState and readState must keep the same field order.
 */
package com.landevel.client.framework.model;

import com.landevel.client.framework.tools.BaseObject;
import com.landevel.client.framework.tools.ByteBuffer;

public class GameOptions extends BaseObject {
  private int pageIndex;
  private int itemIndex;
  private boolean visible;
  private boolean selectable;
  private boolean muted;
  private boolean showSubtitle;
  private boolean animated;
  private String title;
  private String subtitle;

  public GameOptions() {
    pageIndex     = -1;
    itemIndex     = -1;
    selectable    = true;
    visible       = true;
    muted         = false;
    showSubtitle  = false;
    title         = "";
    subtitle      = "";
    animated      = true;
  }

  /**
   * Order: page, item, selectable, visible, muted, title, showSubtitle, subtitle, animated;
   * readState depends on exactly this sequence.
   */
  public void writeState(ByteBuffer bb) {
    bb.writeInt2      (pageIndex);
    bb.writeInt2      (itemIndex);
    bb.writeBoolean2  (selectable);
    bb.writeBoolean2  (visible);
    bb.writeBoolean2  (muted);
    bb.writeString    (title);
    bb.writeBoolean2  (showSubtitle);
    bb.writeString    (subtitle);
    bb.writeBoolean2  (animated);
  }

  public void readState(ByteBuffer bb) {
    pageIndex     = bb.readInt2();
    itemIndex     = bb.readInt2();
    selectable    = bb.readBoolean2();
    visible       = bb.readBoolean2();
    muted         = bb.readBoolean2();
    title         = bb.readString();
    showSubtitle  = bb.readBoolean2();
    subtitle      = bb.readString();
    animated      = bb.readBoolean2();
  }

  public void reset() {
    pageIndex     = getDefaultPageIndex();
    itemIndex     = getDefaultItemIndex();
    selectable    = true;
    visible       = true;
    muted         = false;
    showSubtitle  = false;
    title         = "";
    subtitle      = "";
    animated      = true;
  }

  /**
   * Both player limits are 1 here; subclasses override them for multiplayer games.
   */
  public int getMinPlayers() {
    return 1;
  }

  public int getMaxPlayers() {
    return 1;
  }

  protected int getDefaultPageIndex() {
    return 0;
  }

  protected int getDefaultItemIndex() {
    return 0;
  }

  public final void setPageIndex(int pageIndex) {
    this.pageIndex = pageIndex;
  }
  public final void setItemIndex(int itemIndex) {
    this.itemIndex = itemIndex;
  }
  public final void setSelectable(boolean selectable) {
    this.selectable = selectable;
  }
  public final void setVisible(boolean visible) {
    this.visible = visible;
  }
  public final void setMuted(boolean muted) {
    this.muted = muted;
  }
  /**
   * Turning the subtitle off also clears its text, while setSubtitle alone does not turn it on.
   */
  public final void setShowSubtitle(boolean showSubtitle) {
    this.showSubtitle = showSubtitle;
    if (!this.showSubtitle) {
      subtitle = "";
    }
  }

  public final int getPageIndex() {
    return pageIndex;
  }
  public final int getItemIndex() {
    return itemIndex;
  }
  public final boolean isSelectable() {
    return selectable;
  }
  public final boolean isVisible() {
    return visible;
  }
  public final boolean isMuted() {
    return muted;
  }
  public final boolean isShowSubtitle() {
    return showSubtitle;
  }


  public final void setTitle(String s) {
    title = s;
  }
  public final void setSubtitle(String s) {
    subtitle = s;
  }

  public final String getTitle() {
    return title;
  }
  public final String getSubtitle() {
    return subtitle;
  }

}
