/*
 * Stores per-seat settings such as status, time limit, rank and the doubling flag, and serializes
 * them after CounterModel's data. The constructor calls reset(), so a new instance starts with the
 * same defaults a reset gives, and reset() clears the parent first. GameModel.initialize() sets
 * each status to the base bet, and the lobby reads isDoubling() on the active profile.
 */
package com.landevel.client.framework.mc1framework.model;

import com.landevel.client.framework.mrdframework.model.CounterModel;
import com.landevel.client.framework.tools.ByteBuffer;

/**
 * Per-seat settings layered on CounterModel. The fields below are carried in the state stream only
 * when isRegistered() is true.
 */
public final class GameSettings extends CounterModel {

    private int m_nStatus;
    private int m_nTurn;
    private int m_nTimeLimit;
    private int m_nRank;
    private int m_nScore;
    private int m_nLevel;
    private boolean m_bDoubling;
    private boolean m_bEnabled;

    public GameSettings() {
        reset();
    }

    public final void writeState(ByteBuffer buf) {
        super.writeState(buf);
        // Both writeState and readState test isRegistered() the same way, so a stream can be read
        // back only in the mode it was written in.
        if (isRegistered()) {
            buf.writeInt2(m_nStatus);
            buf.writeInt2(m_nTurn);
            buf.writeInt2(m_nTimeLimit);
            buf.writeInt2(m_nRank);
            buf.writeInt2(m_nScore);
            buf.writeInt2(m_nLevel);
            buf.writeBoolean2(m_bDoubling);
            buf.writeBoolean2(m_bEnabled);
        }
    }

    /**
     * Fields must be read in exactly writeState's order, status through enabled, or every later
     * value lands in the wrong field.
     */
    public final void readState(ByteBuffer buf) {
        super.readState(buf);
        if (isRegistered()) {
            m_nStatus = buf.readInt2();
            m_nTurn = buf.readInt2();
            m_nTimeLimit = buf.readInt2();
            m_nRank = buf.readInt2();
            m_nScore = buf.readInt2();
            m_nLevel = buf.readInt2();
            m_bDoubling = buf.readBoolean2();
            m_bEnabled = buf.readBoolean2();
        }
    }

    /**
     * Time limit defaults to 1400; every other number goes back to 0 and both flags to false,
     * after the parent's own reset.
     */
    public final void reset() {
        super.reset();
        m_nStatus = 0;
        m_nTurn = 0;
        m_nTimeLimit = 1400;
        m_nRank = 0;
        m_nScore = 0;
        m_nLevel = 0;
        m_bDoubling = false;
        m_bEnabled = false;
    }

    public final void setStatus(int nStatus) {
        m_nStatus = nStatus;
    }

    public final int getStatus() {
        return m_nStatus;
    }

    public final void setTimeLimit(int nTimeLimit) {
        m_nTimeLimit = nTimeLimit;
    }

    public final int getTimeLimit() {
        return m_nTimeLimit;
    }

    public final void setRank(int nRank) {
        m_nRank = nRank;
    }

    public final int getRank() {
        return m_nRank;
    }

    public final void setDoubling(boolean bDoubling) {
        m_bDoubling = bDoubling;
    }

    public final boolean isDoubling() {
        return m_bDoubling;
    }

}
