package com.landevel.client.framework.mc4framework.model;

import com.landevel.client.framework.mrdframework.model.MrdModel;
import com.landevel.client.framework.tools.ByteBuffer;

import java.util.Vector;

/**
 * Model class for holding games list.
 */
public abstract class GameListModel extends MrdModel {

    private int selectedIndex;
    // Lists of entries and links.
    private Vector entries = new Vector();
    private Vector links = new Vector();
    // Play seconds of the game, captured by captureVersion().
    private int version = 0;
    // Set while the screen after a login is opened; the lobby then checks the server news once.
    private boolean loginPending;
    
    // Base methods specific for the specific game types.
    public abstract int getBaseBet();
    
    public abstract void onUpdate();

    public abstract void onFinish();
    
    public GameListModel() {
        super();
        new Vector();
        new Vector();
    }

    /**
     * Every settings entry is stamped with this subclass's mode before onUpdate and then onFinish
     * run, so both hooks see the stamped values. Each entry must be a GameSettings or the cast
     * throws.
     */
    public final void initialize() {
        super.initialize();
        // Set the mode for each settings entry.
        int count = getProfileCount();
        GameSettings s;
        for (int i = 0; i < count; i++) {
            s = (GameSettings) getProfile(i);
            s.setMode(getBaseBet());
        }
        onUpdate();

        onFinish();
    }

    /**
     * Only selectedIndex is added after the base data. readState reads it back in the same
     * position.
     */
    public final void writeState(ByteBuffer buffer) {
        super.writeState(buffer);
        
        buffer.writeInt2(selectedIndex);
    }

    public final void readState(ByteBuffer buffer) {
        super.readState(buffer);
        
        selectedIndex = buffer.readInt2();
    }

    /**
     * True only when current settings exist and are enabled.
     */
    public final boolean isReadyToStart() {
        boolean result = false;
        if (getActiveIndex() != -1) {
            if (((GameSettings) getActiveProfile()).isEnabled()) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Requires a game to exist. The stored play time stays unchanged until the next call.
     */
    public final void captureVersion() {
        this.version = getGame().getElapsedSeconds();
    }
    
    public final int getVersion() {
        return version;
    }
    
    /**
     * The index must fall within the entries added so far; there is no bounds check here.
     */
    public final KeyValue getEntry(final int index) {
        return (KeyValue) entries.elementAt(index);
    }
    
    public final int getLinkCount() {
        return links.size();
    }

    public final IntRange getLink(final int index) {
        return (IntRange) links.elementAt(index);
    }

    public final void addEntry(final KeyValue value) {
        entries.addElement(value);
    }
    
    public final void addLink(final IntRange value) {
        links.addElement(value);
    }
    
    public final void setSelectedIndex(final int value) {
        selectedIndex = value;
    }
    
    public final int getSelectedIndex() {
        return selectedIndex;
    }

    public final void setLoginPending(final boolean value) {
        loginPending = value;
    }

    /**
     * True only while the controller opens the screen that follows a login.
     */
    public final boolean isLoginPending() {
        return loginPending;
    }
}
