/*
 * Keeps a stack of screen controls, each tagged with the panel ID it was built from, along with
 * one focused widget and a first-in, first-out queue of copied view events. Controls come from the
 * ControlFactory, which must be set before any push. The stack is drawn and ticked bottom to top,
 * while keys go to the focused widget and then the top control. Each modal push and each pop
 * reruns refreshFocus, which keeps the focused widget inside the top control by searching the
 * widget tree in a key-dependent direction.
 */
package com.landevel.client.framework.view;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.Assert;
import com.landevel.client.framework.view.controls.ContainerControl;
import com.landevel.client.framework.view.controls.MessageBox;
import com.landevel.client.framework.view.controls.Widget;

import java.util.Vector;

public final class ViewManager {
    /**
     * Holds StackEntry objects with index 0 at the bottom. The last element is the top control,
     * which gets keys, events and focus.
     */
    private Vector stack;
    /**
     * Public and never assigned here, so it must be set before paintAll draws into it and calls
     * render().
     */
    public TextRenderer graphics;
    /**
     * Holds copies of queued events, filled by queueEvent and drained oldest first by pollEvent.
     */
    private Vector pendingEvents;
    /**
     * The widget that sees keys first. It changes through setFocus and is null when nothing is
     * focused.
     */
    private Widget focusedControl;
    private ControlFactory controlFactory;
    /**
     * Starts at 1 and is only stored and read back; nothing in this class branches on it.
     */
    private int mode;

    public ViewManager() {
        this.mode = 1;
        this.stack = new Vector();
        this.pendingEvents = new Vector();
    }

    /**
     * Calls init() on each stacked control, from bottom to top.
     */
    public final void updateAll() {
        for (int i = 0; i < this.stackSize(); i++) {
            this.controlAt(i).init();
        }
    }

    /**
     * Drawing bottom to top lets upper controls paint over lower ones, and render() runs once
     * after all of them.
     */
    public final void paintAll() {
        for (int i = 0; i < this.stackSize(); i++) {
            this.controlAt(i).draw(this.graphics);
        }

        this.graphics.render();
    }

    /**
     * Calls update() on each stacked control, from bottom to top.
     */
    public final void pauseAll() {
        for (int i = 0; i < this.stackSize(); i++) {
            this.controlAt(i).update();
        }
    }

    public final void handleKey(int key) {
        if (0 == this.stackSize()) return;

        // A one-element array lets each handler report back that it consumed the key.
        boolean[] fKeyConsumed = {false};
        Widget c;

        if (null != this.focusedControl) {
            this.focusedControl.handleKey(key, fKeyConsumed);
        }

        // The top control sees the key only if the focused widget did not consume it.
        if (!fKeyConsumed[0]) {
            this.controlAt(this.stackSize() - 1).handleKey(key, fKeyConsumed);
        }

        // Navigation keys not consumed by a control move the focus
        if (!fKeyConsumed[0] && (63 == key || 64 == key || 65 == key || 66 == key || 67 == key || 70 == key)) {
            // Keys 63, 64, 65, 66, 67 and 70 that nobody consumed search for the next focus
            // candidate. The result gets setFocused(true) directly, not through setFocus.
            if (null != (c = this.findFocusCandidate(key))) {
                c.setFocused(true);
            }
        }
    }

    public final void dispatchEvent(ViewEvent evt) {
        if (0 == this.stackSize()) return;

        // Only the top control receives the event; an empty stack drops it.
        this.controlAt(this.stackSize() - 1).applyLayout(evt);
    }

    public final void queueEvent(ViewEvent evt) {
        // A copy is stored, so later changes to evt by the caller do not reach the queue.
        this.pendingEvents.addElement(evt.copy());
    }

    public final void showScreen(int panelID) {
        this.switchTo(panelID, true);
    }

    public final void switchTo(int panelID, boolean tryNeedModal) {
        // The old top is popped before the new control is created, so if the factory returns null
        // the stack ends up one control shorter.
        this.popControl();
        this.pushControl(panelID, tryNeedModal);
    }

    public final boolean tryPushScreen(int panelID) {
        return this.pushControl(panelID, true);
    }

    public final boolean pushControl(int entryID, boolean tryNeedModal) {
        ContainerControl c = this.createControl(entryID);
        // An unknown ID leaves the stack and focus unchanged and returns false.
        if (null == c) return false;

        this.pushEntry(c, entryID);
        // With tryNeedModal, focus is cleared and the control is shown, and then refreshFocus
        // finds the first candidate in it. Without it, the control is stacked but neither shown
        // nor focused here.
        if (tryNeedModal) {
            this.setFocus((Widget) null);
            c.setVisible(true);
            this.refreshFocus();
        }

        return true;
    }

    public final void popControl() {
        ContainerControl c = this.popEntry();
        if (null != c) {
            // resetState runs after popEntry has already hidden the control and moved focus.
            c.resetState();
        }
    }

    public final ContainerControl findControl(int entryID) {
        // Searches from the bottom up, so when several entries share an ID the lowest one is
        // returned.
        for (int i = 0; i < this.stack.size(); i++) {
            StackEntry e = (StackEntry) this.stack.elementAt(i);
            if (e.id == entryID) return e.control;
        }
        return null;
    }

    public final ContainerControl topControl() {
        if (0 == this.stackSize()) return null;

        return this.controlAt(this.stackSize() - 1);
    }

    private ContainerControl createControl(int panelID) {
        return this.controlFactory.createControl(panelID);
    }

    public final void setControlFactory(ControlFactory controlFactory) {
        this.controlFactory = controlFactory;
    }

    private ContainerControl controlAt(int index) {
        // Returns null past the top. A negative index makes Vector.elementAt throw.
        if (index >= this.stackSize()) return null;
        StackEntry e = (StackEntry) this.stack.elementAt(index);

        return e.control;
    }

    private int stackSize() {
        return this.stack.size();
    }

    public final void clearStack() {
        // Entries are dropped without hide() or resetState(), unlike popControl.
        this.setFocus((Widget) null);
        this.stack.removeAllElements();
    }

    private void pushEntry(ContainerControl c, int id) {
        StackEntry e = new StackEntry(id, c);


        this.stack.addElement(e);

    }

    private ContainerControl popEntry() {
        ContainerControl c = null;

        if (0 == this.stackSize()) return null;

        // Focus is cleared before removal so the focused widget can never point into the control
        // being popped.
        this.setFocus((Widget) null);

        int s = this.stack.size();
        StackEntry e = (StackEntry) this.stack.lastElement();

        this.stack.removeElementAt(s - 1);

        // refreshFocus runs after the removal, so the new focus is searched for in the control
        // that is now on top.
        this.refreshFocus();

        c = e.control;
        c.hide();

        return c;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    public final int getInputMode() {
        return this.mode;
    }


    private Widget findFocusCandidate(int key) {
        boolean[] b = {false};
        Widget result = null;
        // topControl is null only for an empty stack, and then i is -1, so the loop below takes no
        // step.
        ContainerControl top = this.topControl();
        int i = (this.stackSize() - 1);

        while (i >= 0 && null == top) {
            if (this.controlAt(i).isVisible()) {
                top = this.controlAt(i);
            }
            i--;
        }
        if (null != top) {
            // The first pass returns the candidate after the focused widget and sets b[0] once the
            // focused widget is passed. If it was never passed, focus is cleared.
            result = this.findFocusIn(key, top, b);
            if (!b[0]) {
                this.setFocus((Widget) null);
            }
            if (null == result) {
                // The second pass wraps around. If the focused widget was last, b[0] is already
                // true, so the first candidate in order is taken. If focus was cleared, the first
                // candidate is taken directly.
                result = this.findFocusIn(key, top, b);
            }
        }


        return result;
    }

    private Widget findFocusIn(int key, ContainerControl owner, boolean[] b) {
        // fixP2 true walks the children forward from index 0. Keys 63, 65 and 70 walk backward,
        // and bit 1 in the owner's padding flips the direction.
        boolean fixP2 = true;
        int i;
        Widget result = null;

        int cc = owner.getChildCount();

        switch (key) {
            case 63:
            case 65:
            case 70:
                fixP2 = false;
                break;
        }

        if ((owner.getPadding().contains(1))) {
            fixP2 = !fixP2;
        }

        i = (fixP2) ? 0 : (cc - 1);

        while (((fixP2) ? (i < cc) : (i >= 0)) && null == result) {
            if (owner.getChild(i).isVisible() && owner.getChild(i).isEnabled()) {

                // A child whose padding bit 2 matches the direction is searched before the child
                // itself is tested. Any exception from that nested search, such as a failed cast,
                // is swallowed and leaves result null.
                if (fixP2 == owner.getChild(i).getPadding().contains(2) && null == result && owner.getChild(i).getChildCount() > 0) {

                    try {
                        result = this.findFocusIn(key, (ContainerControl) owner.getChild(i), b);
                    }
                    catch (Exception ignore) {
                    }
                }

                // A candidate is a visible, enabled child with isModal() true. For forward
                // children A, B (focused) and C, A is skipped, B sets b[0] and C is returned.
                if (null == result && owner.getChild(i).isModal()) {
                    if (null != this.focusedControl) {
                        if (owner.getChild(i) == this.focusedControl) {
                            b[0] = true;
                        }
                        else if (b[0]) {
                            result = owner.getChild(i);
                        }
                    }
                    else {
                        result = owner.getChild(i);
                    }
                }

                // Otherwise the child's subtree is searched after the child, and only when the
                // child isReady().
                if (fixP2 != owner.getChild(i).getPadding().contains(2) && null == result && owner.getChild(i).getChildCount() > 0) {
                    if (owner.getChild(i).isReady()) {
                        result = this.findFocusIn(key, (ContainerControl) owner.getChild(i), b);
                    }
                }
            }

            i = (fixP2) ? i + 1 : i - 1;
        }

        return result;
    }

    public final void refreshFocus() {
        // f stays true only when a widget is focused, every ancestor is visible and enabled, and
        // its outermost ancestor is the top control.
        boolean f = true;
        if (null != this.focusedControl) {
            Widget p = this.focusedControl.getParent();
            while (null != p && f != false) {
                if ((p.isVisible() && p.isEnabled())) {
                    p = p.getParent();
                }
                else {
                    f = false;
                }
            }
            if (f != false) {
                p = this.focusedControl;
                while (p.getParent() != null) {
                    p = p.getParent();
                }
                if (this.topControl() != p) {
                    f = false;
                }
            }
        }
        else {
            f = false;
        }

        if (f != true) {
            // If any of these checks fails, focus moves to the result of a search with key 66,
            // which is a forward search unless the padding flags flip it.
            Widget c = this.findFocusCandidate(66);
            if (null != c) c.setFocused(true);
        }
    }

    public final void setFocus(Widget c) {
        if (this.focusedControl != c) {
            if (null != this.focusedControl) {
                Widget l = this.focusedControl;
                // The field is already null when the old widget's setFocused(false) runs.
                this.focusedControl = null;
                l.setFocused(false);
            }
            if (null != c) {
                this.focusedControl = c;
                this.focusedControl.setFocused(true);
                // The newly focused widget is passed to its parent's addChild2, which requires the
                // parent to be a ContainerControl.
                if (this.focusedControl.getParent() != null) ((ContainerControl) this.focusedControl.getParent()).addChild2(this.focusedControl);

            }
        }
    }

    /**
     * Shows the top control again and re-checks focus; an empty stack does nothing.
     */
    public final void resumeTop() {
        if (null != this.topControl()) {
            this.topControl().setVisible(true);
            this.refreshFocus();
        }
    }

    public final ViewEvent pollEvent() {
        if (this.pendingEvents.size() == 0) return null;

        // Removes and returns a copy of the oldest event, or null when the queue is empty.
        ViewEvent e = ((ViewEvent) this.pendingEvents.firstElement()).copy();
        this.pendingEvents.removeElementAt(0);

        return e;
    }

    public final void showMessage(String titleID, String bodyID, int newLayers, int newArrows) {
        // The shorter overloads pass -1 for each button they omit.
        this.showMessage(titleID, bodyID, newLayers, newArrows, -1, -1);
    }

    public final void showMessage(String titleID, String bodyID, int newLayers, int newArrows, int affirmButton) {
        this.showMessage(titleID, bodyID, newLayers, newArrows, affirmButton, -1);
    }

    /**
     * titleID and bodyID are looked up through Game.getScreenManager().getString, whereas showDialog
     * uses its texts as given. The box is pushed over the current top.
     */
    public final void showMessage(String titleID, String bodyID, int newLayers, int newArrows, int affirmButton, int dismissButton) {

        this.pushControl(0, true);
        // This cast relies on the factory mapping ID 0 to a MessageBox. If it returned null, the
        // previous top would be cast instead.
        MessageBox mb = (MessageBox) this.topControl();
        mb.showPreset(Game.getScreenManager().getString(titleID), Game.getScreenManager().getString(bodyID), newLayers, newArrows, affirmButton, dismissButton);
        this.refreshFocus();

    }

    public final void showDialog(String titleID, String bodyText, int newLayers, int newArrows) {
        // Uses -1 for both the affirm and the dismiss buttons.
        this.showDialog(titleID, bodyText, newLayers, newArrows, -1, -1);
    }

    public final void showDialog(String titleID, String bodyText, int newLayers, int newArrows, int affirmButton, int dismissButton) {

        this.pushControl(0, true);
        MessageBox mb = (MessageBox) this.topControl();
        mb.showPreset(titleID, bodyText, newLayers, newArrows, affirmButton, dismissButton);
        this.refreshFocus();

    }

    public final void showLobbyError(int problem) {
        // Uses -1 as switchButton, so the box gets no affirm button id beyond the default.
        this.showLobbyErrorWithCode(problem, -1);
    }

    /**
     * Maps problem codes to body string IDs. Code 3 shows its own box with button 21 and ignores
     * switchButton. Code 8 and unknown codes reach the assertion, and if Assert.assertTrue returns, a
     * box with body "None" is still shown.
     */
    public final void showLobbyErrorWithCode(int problem, int switchButton) {
        String body = "None";
        boolean callMessageBox = true;

        switch (problem) {
            case 1:
                body = "MBLobbyServerErrorBody";
                break;
            case 2:
                body = "MBLobbyServerErrorConnectBody";
                break;
            case 3:
                body = "MBLobbyServerErrorConnectionLostBody";
                callMessageBox = false;
                this.showMessage("Error", body, 1, 4, 21);
                break;
            case 4:
                body = "MBServerTimeoutBody";
                break;
            case 5:
                body = "MBLobbyServerErrorVersionBody";
                break;
            case 6:
                body = "MBUserAllreadyExists";
                break;
            case 7:
                body = "MBInvalidLogin";
                break;
            case 9:
                body = "MBTourneyPDAOnlyBody";
                break;
            case 10:
                body = "MBTourneyRegisteredOnlyBody";
                break;
            case 11:
                body = "MBTourneyLatestVersionOnlyBody";
                break;
            case 12:
                body = "MBTourneyFullBody";
                break;
            default:
                Assert.assertTrue(false, "View.ShowLobbyErrorMsgBox, unknown error");
        }
        if (callMessageBox) {
            this.showMessage("Error", body, 1, 4, switchButton);
        }
    }

    public static void playSound(String sound) {
        // Plays only when Game's options report isVisible(); the sound is looked up by ID on every
        // call.
        if (Game.getGameModel().getOptions().isVisible()) Game.getScreenManager().getSound(sound).play();


    }

    // Helpers

    private static final class StackEntry {
        /**
         * The panel ID given to pushControl, which findControl matches on; several entries may
         * share one ID.
         */
        public int id;
        public ContainerControl control;

        StackEntry(int id, ContainerControl control) {
            this.id = id;
            this.control = control;
        }
    }
}
