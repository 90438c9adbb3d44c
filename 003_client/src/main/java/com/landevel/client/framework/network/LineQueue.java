/*
 * First-in, first-out queue of text lines backed by a Vector: add appends at the tail, while peek
 * and remove both work on the head.
 */
package com.landevel.client.framework.network;

import java.util.Vector;

public final class LineQueue {
  
  public LineQueue() {
    this.items = new Vector();
    clear();
  }
  
  public final void add(String str) {
    this.items.addElement(str);
  }

  public final String peek() {
    // Throws ArrayIndexOutOfBoundsException on an empty queue, as remove does, so callers check
    // size() first.
    return (String) this.items.elementAt(0);
  }

  public final void remove() {
    this.items.removeElementAt(0);
  }

  public final int size() {
    return this.items.size();
  }

  public final void clear() {
    this.items.removeAllElements();
  }

  private Vector items;
}
