/*
 * Keeps one file's bytes in record 1 of an RMS record store whose name joins a fixed prefix, a
 * game code and the given name. putString opens the store and, when it has no records, adds a
 * one-byte placeholder so record 1 exists; readRecord then copies from the record loaded by a mode
 * 0 open, writeRecord replaces record 1 in the open store, and isOpen closes it. The static custom
 * mode set by setCustomCode swaps the game code and makes lookups try other suites' stores.
 * deleteStore only reports whether a store holds more than one byte, while openStore(String)
 * deletes a store.
 */
package com.landevel.client.framework.platform;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.Assert;
import com.landevel.client.framework.tools.Log;
import com.landevel.client.framework.tools.RecordStore2;

public final class RmsFile extends RecordStore2 {
    /**
     * Static, so custom mode and its code apply to every RmsFile at once.
     */
    static boolean customMode = false;
    static String customCode = "";
    /**
     * A record of one byte or less is treated as holding no saved data.
     */
    private byte[] placeholder = new byte[1];
    /**
     * Copy of record 1 taken by a mode 0 open; writeRecord does not update it.
     */
    private byte[] record;
    /**
     * Set only by a mode 0 open, so a mode 1 open leaves the earlier value in place.
     */
    private int recordSize = 0;
    private RecordStore store;


    /**
     * Opens the store. Mode 0 reads the first record, mode 1 opens it for writing.
     */
    public final boolean putString(String str, int pzMode) {
        boolean fileopened = false;
        String uri = qualifiedName(str);
        Log.debug("File open => " + uri);
        try {
            if (0 == pzMode) {
                store = openStore(uri, 0);
                if (null == store) return false;
                // In a new store the first added record gets id 1, which is what getRecord(1)
                // below relies on.
                if (isEmpty()) {
                    store.addRecord(placeholder, 0, placeholder.length);
                }
                try {
                    record = store.getRecord(1);
                    recordSize = record.length;
                    // A fresh store holding only the placeholder returns false, although the store
                    // stays open.
                    if (recordSize > 1) {
                        fileopened = true;
                    }
                } catch (Exception e) {
                    Assert.assertTrue(false, "PDBFile.Open, error opening file record maybe empty.=> " + e);
                    recordSize = 0;
                    return false;
                }
            } else if (1 == pzMode) {
                store = openStore(uri, 1);
                if (null == store) return false;
                if (isEmpty()) {
                    store.addRecord(placeholder, 0, placeholder.length);
                }
                fileopened = true;
            } else {
                Assert.assertTrue(false, "PDBFile.Open, Append open mode not yet implemented.");
            }
        } catch (Exception e) {
            Log.debug("Error while opening platform specific storage." + e);
        }
        return fileopened;
    }

    public final boolean isOpen() {
        boolean result = false;
        try {
            // Fails and returns false when no store was opened, since store is then null.
            store.closeRecordStore();
            result = true;
        } catch (Exception e) {
            Log.debug("Error while closing platform specific storage." + e);
        }
        return result;
    }

    public final boolean deleteStore(String storeName) {
        String uri = qualifiedName(storeName);
        boolean result = false;
        try {
            // Opening without create makes a missing store throw and return false; true only when
            // record 1 is longer than one byte.
            RecordStore tmpStore = RecordStore.openRecordStore(uri, false);
            int recordSize = tmpStore.getRecordSize(1);
            tmpStore.closeRecordStore();
            if (recordSize > 1) {
                result = true;
            }
        } catch (Exception e) {
        }
        return result;
    }

    public final boolean openStore(String storeName) {
        String uri = qualifiedName(storeName);
        System.out.println("File DELETE => " + uri);
        try {
            // Deletion throws, giving false, when the store does not exist or is still open.
            RecordStore.deleteRecordStore(uri);
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Reads a block record . The byte length is needed in order to read the
     * exact length of bytes.
     *
     * @param pzRec A buffer that will be filled with data.
     *
     * @return The actual amount of bytes read.
     */
    public final int readRecord(byte[] pzRec, int length) {
        // Reads from the record loaded at open, not from the store; a length beyond either array
        // throws ArrayIndexOutOfBoundsException.
        int x;
        for (x = 0; x < length; x++) {
            pzRec[x] = record[x];
        }
        return x;
    }

    /**
     * Write data to file record
     *
     * @param pzRecData
     *
     * @return Actual amount of bytes written.
     */
    public final int writeRecord(byte[] pzRecData, int length) {
        int result = 0;
        try {
            // Returns 0 when no store is open or the write throws, otherwise length.
            store.setRecord(1, pzRecData, 0, length);
            result = length;
        } catch (Exception e) {
            Log.debug("Error while writing to platform specific storage.");
        }
        return result;
    }

    /**
     * Get the byte size of entire file
     *
     * @return Length of first data record
     */
    public final int getSize() {
        return recordSize;
    }

    private boolean isEmpty() {
        if (store == null) return true;
        try {
            RecordEnumeration re = store.enumerateRecords(null, null, false);
            // A failed check also counts as empty, so the caller then adds a placeholder record.
            boolean empty = re.numRecords() == 0;
            re.destroy();
            return empty;
        } catch (Exception e) {
            Log.debug("Error while checking for empty platform specific storage." + e);
        }
        return true;
    }

    /**
     * Any store found is returned whatever the mode; only when none is found is one created.
     */
    private static RecordStore openStore(String uri, int mode) {
        RecordStore aErfStore = null;
        if (customMode) {
            // Each suite name is tried in turn with the vendor-and-suite overload of
            // openRecordStore, stopping at the first store that opens.
            String[] gametypes = {"launcher", "mahjong", "sudoku2", "backgammon", "chess"
                    , "poker", "dailyword"};
            for (int i = 0; i < gametypes.length; i++) {
                try {
                    aErfStore = RecordStore.openRecordStore(uri, "Real Dice"
                            , gametypes[i]);
                    if (null != aErfStore) {
                        break;
                    }
                } catch (Exception e) {
                }
            }
        } else {
            try {
                aErfStore = RecordStore.openRecordStore(uri, false);
            } catch (Exception e) {
            }
        }

        if (aErfStore != null && 0 == mode) {
            return aErfStore;
        }

        if (aErfStore != null && 2 == mode) {
            return aErfStore;
        }

        if (aErfStore == null) {
            try {
                if (customMode) {
                    // A store created in custom mode uses AUTHMODE_ANY with writable true, so
                    // other suites may open and write it.
                    aErfStore = RecordStore.openRecordStore(uri, true, RecordStore.AUTHMODE_ANY, true);
                } else {
                    aErfStore = RecordStore.openRecordStore(uri, true);
                }
            } catch (Exception e) {
                Log.debug("Error while creating storage." + e);
            }
        }
        return aErfStore;
    }

    private static String gameCode() {
        if (customMode) {
            return customCode;
        }
        // Outside custom mode the code is the screen manager's "GameCode" string.
        return Game.getScreenManager().getString("GameCode");
    }

    private String qualifiedName(String str) {
        // Example: game code "G" and name "save" give "com.landevel.world.G.save". The whole name
        // must fit the 32-character RMS name limit.
        return new StringBuffer().append("com.landevel.world.").append(gameCode()).append(".").append(str).toString();
    }

    /**
     * Remains in force for every later open until clearCustomCode, which turns the mode off but
     * keeps customCode.
     */
    public static void setCustomCode(String metadata) {
        customMode = true;
        customCode = metadata;
    }

    public static void clearCustomCode() {
        customMode = false;
    }
}
