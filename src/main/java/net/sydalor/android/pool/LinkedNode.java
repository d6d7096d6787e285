/*
 * Node of a circular doubly linked list holding a key and its items; it starts out linked to
 * itself.
 */
package net.sydalor.android.pool;

import java.util.ArrayList;

public final class LinkedNode {
    public ArrayList items;
    public LinkedNode prev = this;
    public LinkedNode next = this;
    public final Object value;

    public LinkedNode(Poolable poolable) {
        this.value = poolable;
    }
}
