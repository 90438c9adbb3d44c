/*
 * Base for widgets that hold children. It owns a BitFlags2 that getPadding exposes, and it starts
 * ready and non-modal with no children. Layout events of type 0 become onSizeChanged calls.
 * Subclasses react through the empty resetState, onChildAdded and onSizeChanged hooks, and
 * addChild2 only forwards its widget to onChildAdded.
 */
package com.landevel.client.framework.view.controls;

import com.landevel.client.framework.tools.BitFlags2;
import com.landevel.client.framework.view.ViewEvent;

public class ContainerControl extends Widget {
    public ContainerControl() {
        this.layout2 = new BitFlags2();
        this.ready = true;
        this.initContainer();
    }
    public void resetState() { }
    /**
     * True if this widget or any direct child is actively focused, and the loop stops at the first
     * true result. Because this method is final, a child that is itself a ContainerControl checks
     * its own children the same way, so the search reaches every nested level of such containers.
     */
    public final boolean isActiveFocus() {
        boolean b = super.isActiveFocus();
        for (int i = this.getChildCount(), index = 0; index < i && !b; ++index) {
            b = this.getChild(index).isActiveFocus();
        }
        return b;
    }
    public final void addChild2(final Widget ch) { this.onChildAdded(ch); }
    protected void layoutChildren(final ViewEvent e) {
        super.layoutChildren(e);
        // Event type 0 carries a new size.
        if (e.getId() == 0) {
            this.onSizeChanged(e.getParam2(), e.getParam());
        }
    }
    protected void onChildAdded(final Widget ch) { }
    protected void onSizeChanged(final int width, final int height) { }
    private void initContainer() {
        this.setModal(false);
        this.removeAllChildren();
    }
    public final BitFlags2 getPadding() { return this.layout2; }
    private BitFlags2 layout2;
}
