/*
 * Plain holder for a value, a next link and a Vector of children.
 */
package com.landevel.client.framework.tools;

import java.util.Vector;

public final class Node {
    public Object value;
    public Node next;
    public Vector children;
}
