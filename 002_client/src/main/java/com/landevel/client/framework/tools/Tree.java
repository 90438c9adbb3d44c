/*
 * Tree of Node objects in which each node holds a value, a Vector of children and a next link that
 * points back to its parent. The root's next link is null. Static helpers build and walk any node,
 * while clear and removeNode change the tree held by the instance.
 */
package com.landevel.client.framework.tools;

import java.util.Vector;

public final class Tree {
    private Node root;

    public Tree(Object obj) {
        this.root = new Node();
        this.root.next = null;
        this.root.value = obj;
        this.root.children = new Vector();
    }

    public final void clear() {
        this.root.children.removeAllElements();
    }

    public static Node addChild(Node parent, Object obj) {
        Node child = new Node();
        child.value = obj;
        child.children = new Vector();
        parent.children.addElement(child);
        // next serves as the parent link, and getParent reads it back.
        child.next = parent;

        return child;
    }

    public static int childCount(Node node) {
        return node.children.size();
    }

    public final Node getRoot() {
        return this.root;
    }

    public static Node getChild(Node parent, int index) {
        return (Node) parent.children.elementAt(index);
    }

    public static Node getParent(Node node) {
        return node.next;
    }

    public static Object getData(Node node) {
        return node.value;
    }

    /**
     * Detaches node from its parent's children. A node with no parent is taken to be the root, so
     * the whole tree is dropped and root becomes null.
     */
    public final void removeNode(Node node) {
        if (Tree.getParent(node) != null) {
            Tree.getParent(node).children.removeElement(node);
        }
        else {
            this.root = null;
        }
    }
}
