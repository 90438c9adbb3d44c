/*
 * Label that cycles its caption through a list of strings on a timer. startAnimation resets the
 * index and direction and starts the timer. Each onUpdate whose timer ticks then calls
 * advanceSelection, which moves the index according to the mode and copies the chosen item into
 * the caption. wrapAround holds the current direction: true moves toward the last item, false
 * toward the first. resetState clears the items but leaves the index and timer as they are.
 */
package com.landevel.client.framework.view.controls;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.Timer;

import java.util.Vector;

public final class SelectionCycler extends Label {
    public SelectionCycler() {
        this.timer = new Timer();
        this.items = new Vector();
        // -1 means nothing is shown yet, and the first forward step makes it 0.
        this.selectedIndex = -1;
        this.wrapAround = false;
    }
    public final void resetState() {
        this.items.removeAllElements();
    }
    /**
     * Starts the cycle again from before the first item, counting up one item every 200 ms.
     */
    public final void startAnimation() {
        this.selectedIndex = -1;
        this.wrapAround = true;
        this.timer.startTimer(200L, true);
    }
    public final void addItem(final String newItem) { this.items.addElement(newItem); }
    private void resetTimer() { this.timer.stop(); }
    @Override
    protected final void onUpdate() {
        super.onUpdate();
        if (this.timer.tick()) {
            this.advanceSelection();
        }
    }
    // Mode 0 stops at either end, 1 jumps to the opposite end, 2 reverses direction, 3 picks a random item.
    private void advanceSelection() {
        // An empty list has nothing to show. Once a single item is shown, the selection and caption never change.
        if (this.items.isEmpty() || (this.items.size() == 1 && this.selectedIndex == 0)) { return; }
        // Random mode ignores the direction and takes nextRandomInt modulo the item count, so it
        // can show the same item on consecutive ticks.
        if (this.mode == 3) {
            final SelectionCycler selectionCycler = this;
            final int selectedIndex = Game.nextRandomInt() % this.items.size();
            selectionCycler.selectedIndex = selectedIndex;
        }
        else if (this.wrapAround) {
            if (this.selectedIndex != this.items.size() - 1) {
                final SelectionCycler selectionCycler2 = this;
                ++selectionCycler2.selectedIndex;
            }
            else if (this.mode == 0) {
                this.resetTimer();
            }
            else if (this.mode == 1) {
                final SelectionCycler selectionCycler3 = this;
                final int selectedIndex3 = 0;
                selectionCycler3.selectedIndex = selectedIndex3;
            }
            else if (this.mode == 2) {
                // Example in mode 2 with three items: forward 0, 1, 2; at 2 the direction flips
                // and the index drops to 1, then 0; at 0 it flips again and rises to 1.
                this.wrapAround = false;
                final SelectionCycler selectionCycler4 = this;
                --selectionCycler4.selectedIndex;
            }
        }
        else if (this.selectedIndex == 0) {
            if (this.mode == 0) {
                this.resetTimer();
            }
            else if (this.mode == 1) {
                final SelectionCycler selectionCycler5 = this;
                final int selectedIndex4 = this.items.size() - 1;
                selectionCycler5.selectedIndex = selectedIndex4;
            }
            else if (this.mode == 2) {
                this.wrapAround = true;
                final SelectionCycler selectionCycler6 = this;
                ++selectionCycler6.selectedIndex;
            }
        }
        else {
            final SelectionCycler selectionCycler7 = this;
            --selectionCycler7.selectedIndex;
        }
        // In mode 0 the timer is stopped at an end, but the caption is still set here from the
        // unchanged index, so the last step shows the same item again.
        this.setCaption((String)this.items.elementAt(this.selectedIndex));
    }
    private Timer timer;
    private Vector items;
    private int selectedIndex;
    private int mode;
    private boolean wrapAround;
}
