package com.landevel.client.framework.tools;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Key-value mapping of strings, which can be parsed from text of the format
 * "key1=val1;key2=val2...".
 */
public final class StringMap {

    private Hashtable entries = new Hashtable();

    public StringMap() {
    }

    /** Copy constructor. */
    public StringMap(StringMap copy) {
        int i, nNumSubMaps;

        nNumSubMaps = copy.size();
        for (i = 0; i < nNumSubMaps; ++i) {
            String sKey = copy.getKey(i);
            String sVal = copy.get(sKey);
            this.put(sKey, sVal);
        }
    }

    public StringMap(String sList, char listSeparator, char kvSeparator) {
        parse(sList, listSeparator, kvSeparator);
    }

    public final int size() {
        return entries.size();
    }

    /** Returns null if index was out of range. */
    public final String getKey(int index) {
        Enumeration e;
        int i;

        i = 0;
        for (e = entries.keys(); e.hasMoreElements();) {
            String o = (String)e.nextElement();
            if (i == index)
                return o;
            ++i;
        }
        return null;
    }

    /**
     * If the key already exists, the value will be replaced.
     * That is, only one entry per key is kept.
     */
    public final void put(String key, String value) {
        entries.put(key.trim(), value.trim());
    }

    /** If the key is not known, an empty string is returned. */
    public final String get(String key) {
        String result;

        if (entries.get(key) != null)
            result = (String)entries.get(key);
        else
            result = "";

        return result;
    }

    /**
     * Create a key-value mapping from the given string.
     * The given string must contain list entries separated by
     * [listSeparator], each entry must have the format "key[kvSeparator]val"
     */
    public final void parse(StringBuffer sList, char listSeparator, char kvSeparator) {
        parse(sList.toString(), listSeparator, kvSeparator);
    }

    /** Replaces the current entries with those parsed from sList. */
    public final void parse(String sList, char listSeparator, char kvSeparator) {
        String sEntry;
        int nListFirst, nListLast, nListEntryFirst, nListEntryLast, nKVSep, nAddNum;

        // Clear existing entries.
        clear();

        nListFirst = 0;
        nListLast = sList.indexOf(listSeparator);
        while (nListLast != -1) {
            nListLast++;
            nAddNum = 1;

            if (nListLast <= nListFirst) {
                nListFirst = nListLast;
                nListLast = sList.indexOf(listSeparator, nListFirst);
                continue;
            }
            nListEntryFirst = nListFirst;
            nListEntryLast = nListLast;
            sEntry = sList.substring(nListEntryFirst, nListEntryLast - nAddNum);

            nKVSep = sEntry.indexOf(kvSeparator);
            if (nKVSep > 0)
                put(sEntry.substring(0, nKVSep), sEntry.substring(nKVSep + 1));

            nListFirst = nListLast;
            nListLast = sList.indexOf(listSeparator, nListFirst);
        }

        // Add last.
        if (sList.length() > nListFirst) {
            sEntry = sList.substring(nListFirst);

            nKVSep = sEntry.indexOf(kvSeparator);
            if (nKVSep > 0)
                put(sEntry.substring(0, nKVSep), sEntry.substring(nKVSep + 1));
        }
    }

    public final String serialize(String entryseparator, String keysep) {

        String key, result;
        int i, nNumSubMaps;

        result = "";

        nNumSubMaps = size();
        for (i = 0; i < nNumSubMaps; ++i) {
            key = getKey(i);
            result = result + key + keysep + get(key);
            result = result + entryseparator;
        }

        return result;
    }

    /** Remove all key and their values. */
    private void clear() {
        this.entries.clear();
    }
}
