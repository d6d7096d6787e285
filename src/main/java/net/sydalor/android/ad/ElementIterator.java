/*
 * Walks the destinations in a graph's sparse array by position and lets the caller remove the one
 * last returned, detaching it from its parent.
 */
package net.sydalor.android.ad;

import java.util.Iterator;
import java.util.NoSuchElementException;

import net.sydalor.android.collection.SparseArray;
import net.sydalor.android.collection.SparseArrays;
import net.sydalor.android.graph.NodeGraph;
import kotlin.jvm.internal.markers.KMappedMarker;
import androidx.navigation.NavDestination;

public final class ElementIterator implements Iterator, KMappedMarker {
    public final NodeGraph holder;
    /**
     * Set by next() and cleared by remove(), so each returned element can be removed at most once.
     */
    public boolean canRemove;
    /**
     * Position of the element last returned. It starts at -1 so that the first next() reads
     * position 0.
     */
    public int index;
    public ElementIterator(NodeGraph graph) {
        this.holder = graph;
        this.index = -1;
    }

    @Override
    public final boolean hasNext() {
        return this.index + 1 < ((SparseArray) this.holder.nodes).size();
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            this.canRemove = true;
            SparseArray nodes = (SparseArray) this.holder.nodes;
            int nextIndex = this.index + 1;
            this.index = nextIndex;
            return (NavDestination) nodes.valueAt(nextIndex);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        if (this.canRemove) {
            SparseArray nodes = (SparseArray) this.holder.nodes;
            ((NavDestination) nodes.valueAt(this.index)).parent = null;
            int position = this.index;
            Object[] values = nodes.values;
            // Mark the slot as deleted; the array compacts itself later
            if (values[position] != SparseArrays.DELETED) {
                values[position] = SparseArrays.DELETED;
                nodes.garbage = true;
            }
            this.index--;
            this.canRemove = false;
            return;
        }
        throw new IllegalStateException("You must call next() before you can remove an element");
    }
}
