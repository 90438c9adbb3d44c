/*
 * A base widget that marks itself ready, turns modal off and calls clearChildren when constructed.
 * Type-0 view events are passed to the onAction hook with the event's value and code. acceptsInput
 * is true when the widget itself or any child accepts input. dispatchToChildren only forwards to
 * the applyPadding hook, which subclasses override.
 */
package com.landevel.client.framework.view.controls;

import com.landevel.client.framework.tools.IntFlags;
import com.landevel.client.framework.view.ViewEvent;

public class BaseControl extends Widget {
    /**
     * Created in the constructor and returned as is by getStateFlags.
     */
    private IntFlags layoutData;

    public BaseControl() {
        layoutData = new IntFlags();

        ready = true;
        // clearChildren is called through this, so a subclass override runs here, before that
        // subclass's own constructor body.
        initDefaults();
    }

    public void onUpdate() {
    }

    public final boolean acceptsInput() {
        // Starts from the widget's own answer, and the loop stops at the first child that accepts.
        boolean accepts = super.acceptsInput();
        int count = getChildCount();
        int i = 0;

        while (i < count && !accepts) {
            accepts = getChild(i).acceptsInput();
            i++;
        }

        return accepts;
    }

    public final void dispatchToChildren(Widget child) {
        applyPadding(child);
    }

    protected void onViewEvent(ViewEvent event) {
        super.onViewEvent(event);

        if (event.getType() == 0) {
            int value = event.getValue();
            int code = event.getCode();
            onAction(value, code);
        }
    }

    protected void applyPadding(Widget child) {
    }

    protected void onAction(int value, int code) {
    }

    private void initDefaults() {
        this.setModal(false);

        this.clearChildren();
    }

    public final IntFlags getStateFlags() {
        return this.layoutData;
    }
}
