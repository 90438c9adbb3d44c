/*
 * First-in, first-out list of strings backed by a Vector: add appends at the end, while peek reads
 * and removeFirst drops index 0.
 */
package com.landevel.client.framework.network;

import java.util.Vector;

public final class StringQueue
{
    private Vector items = new Vector();

    public StringQueue()
    {
        clear();
    }

    public final void add(String s)
    {
        items.addElement(s);
    }

    public final String peek()
    {
        // On an empty queue Vector.elementAt throws ArrayIndexOutOfBoundsException, so check size
        // first.
        String s = (String)items.elementAt(0);
        return s;
    }

    public final void removeFirst()
    {
        items.removeElementAt(0);
    }

    public final int size()
    {
        return items.size();
    }

    public final void clear()
    {
        items.removeAllElements();
    }
}
