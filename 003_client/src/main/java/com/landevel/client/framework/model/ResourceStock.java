/*
 * Mutable record for one unit, holding a done flag, a kind, a label, a bonus, a stock amount and a
 * limit, saved to and loaded from a DataBuffer.
 */
package com.landevel.client.framework.model;

import com.landevel.client.framework.tools.DataBuffer;
import com.landevel.client.framework.tools.BaseObject;

public class ResourceStock extends BaseObject {
    private boolean done;
    private int kind;
    private int stock;
    private int limit;
    private int bonus = 0;
    private String label;

    public ResourceStock() {
        done = false;
        kind = 0;
        label = "";
        stock = 0;
        limit = 0;
    }

    public final boolean isDone() {
        return done;
    }

    public final void setDone(boolean value) {
        done = value;
    }

    public final void setKind(int value) {
        kind = value;
    }

    public final String getLabel() {
        return label;
    }

    public final void setLabel(String value) {
        label = value;
    }

    public final void setBonus(int value) {
        bonus = value;
    }

    public final int getStock() {
        return stock;
    }

    public final void setStock(int value) {
        stock = value;
    }

    /**
     * Neither addStock nor removeStock checks the limit or zero, so removing 5 from a stock of 2
     * leaves -3.
     */
    public final void addStock(int amount) {
        stock += amount;
    }

    public final void removeStock(int amount) {
        stock -= amount;
    }

    public final void setLimit(int value) {
        limit = value;
    }

    /**
     * Written in the order done, kind, label, bonus, stock, limit, which differs from the
     * declaration order; read uses the same order, and the two must stay matched.
     */
    public void write(DataBuffer buffer) {
        buffer.writeBoolean2(done);
        buffer.writeInt2(kind);
        buffer.writeString(label);
        buffer.writeInt2(bonus);
        buffer.writeInt2(stock);
        buffer.writeInt2(limit);
    }

    public void read(DataBuffer buffer) {
        done = buffer.readBoolean2();
        kind = buffer.readInt2();
        label = buffer.readString();
        bonus = buffer.readInt2();
        stock = buffer.readInt2();
        limit = buffer.readInt2();
    }
}
