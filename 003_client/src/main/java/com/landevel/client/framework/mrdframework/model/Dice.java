/*
 * Adds an integer face value to ResourceStock and carries it through the same write and read path
 * as the base stock state.
 */
package com.landevel.client.framework.mrdframework.model;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.model.ResourceStock;
import com.landevel.client.framework.tools.DataBuffer;

public class Dice extends ResourceStock {
    /**
     * Starts at one plus the remainder of a random int divided by 11, so a draw of 25 gives 1 + 3
     * = 4.
     */
    private int value = 1 + Game.nextRandomInt() % 11;

    public final void setValue(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public void write(DataBuffer output) {
        super.write(output);

        // Base fields go first and the value goes last, and read must consume them in this same
        // order.
        output.writeInt2(value);
    }

    public void read(DataBuffer input) {
        super.read(input);

        value = input.readInt2();
    }
}
