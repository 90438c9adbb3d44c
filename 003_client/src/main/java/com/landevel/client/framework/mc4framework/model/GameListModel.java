package com.landevel.client.framework.mc4framework.model;

import com.landevel.client.framework.mrdframework.model.GameModelBase;
import com.landevel.client.framework.tools.DataBuffer;

import java.util.Vector;

/**
 * Model class for holding games list.
 */
public abstract class GameListModel extends GameModelBase {

    private int selectedIndex;
    // Lists of entries and links.
    private Vector entries = new Vector();
    private Vector links = new Vector();
    // Revision of the current settings, captured by captureVersion().
    private int version = 0;
    
    // Base methods specific for the specific game types.
    public abstract int getMode();
    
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
        int count = getSettingsCount();
        GameSettings s;
        for (int i = 0; i < count; i++) {
            s = (GameSettings) getSettingsAt(i);
            s.setMode(getMode());
        }
        onUpdate();

        onFinish();
    }

    /**
     * Only selectedIndex is added after the base data. readProfile reads it back in the same
     * position.
     */
    public final void writeProfile(DataBuffer buffer) {
        super.writeProfile(buffer);
        
        buffer.writeInt2(selectedIndex);
    }

    public final void readProfile(DataBuffer buffer) {
        super.readProfile(buffer);
        
        selectedIndex = buffer.readInt2();
    }

    /**
     * True only when current settings exist and are enabled.
     */
    public final boolean isReadyToStart() {
        boolean result = false;
        if (hasCurrentSettings()) {
            if (getCurrentSettings().isEnabled()) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Requires current settings to exist. The stored revision stays unchanged until the next call.
     */
    public final void captureVersion() {
        this.version = getCurrentSettings().getRevision();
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
}
