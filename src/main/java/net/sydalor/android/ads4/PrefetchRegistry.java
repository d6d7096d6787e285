/*
 * Stores ints in one array for two uses. push treats it as a circular queue that doubles when
 * full. collect clears it and asks the RecyclerView's layout manager for prefetch positions, which
 * arrive through add as pairs. It then reports a new peak count so the recycler can resize its
 * view cache. Both uses write the same fields.
 */
package net.sydalor.android.ads4;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

// Serves both as a circular int queue and as a prefetch position registry:
// head and tail double as the prefetch deltas, mask as the position count.
public final class PrefetchRegistry {
    public int   head;
    public int   tail;
    public int   mask;
    public int[] elements;

    /**
     * Starts as an empty queue of capacity 8. mask is capacity - 1, so & mask wraps indexes; this
     * only works while the capacity is a power of two.
     */
    public PrefetchRegistry() {
        mask = 7;
        elements = new int[8];
    }

    public void push(int value) {
        int[] ll_buffer = elements;
        int tail = this.tail;
        ll_buffer[tail] = value;
        this.tail = (tail + 1) & mask;
        // tail meeting head means the queue is full, so the buffer doubles and is unwrapped from
        // head onward. With capacity 8 and head 3, slots 3-7 then 0-2 are copied, giving head 0,
        // tail 8 and mask 15.
        if (this.tail == head) {
            int[] ll_buffer2 = this.elements;
            int bb_size = ll_buffer2.length - head;
            int lenb_bb = ll_buffer2.length + ll_buffer2.length;
            int[] newarray = new int[lenb_bb];
            System.arraycopy(ll_buffer2, head, newarray, 0, bb_size);
            System.arraycopy(elements, 0, newarray, bb_size, head);
            elements = newarray;
            head = 0;
            this.tail = ll_buffer2.length;
 mask = lenb_bb - 1;
       }
    }

   public void add(int numberOne, int numberTwo) {
      if (numberOne < 0) {
          throw new IllegalArgumentException("Layout positions must be non-negative");
       }
       if (numberTwo < 0) {
         throw new IllegalArgumentException("Pixel distance must be non-negative");
     }
     // Pair k sits at slots 2k and 2k+1, and mask counts the pairs. When the array is full it
     // grows to twice its size, so 4 pairs in 8 slots move to 16 slots.
     int slot = mask * 2;
      int[] storage = elements;
     if (storage == null) {
          elements = new int[4];
            Arrays.fill(elements, -1);
        } else if (slot >= storage.length) {
             int[] grown = new int[mask * 4];
            System.arraycopy(storage, 0, grown, 0, storage.length);
            elements = grown;
        }
     int[] target = elements;
      target[slot] = numberOne;
     target[slot + 1] = numberTwo;
     mask++;
   }

    public void collect(RecyclerView recyclerView, boolean nested) {
       // Resets the count and marks every slot -1 before collecting, so a call that returns early
       // reports no positions.
       mask = 0;
       int[] storage = elements;
       if (storage != null) {
          Arrays.fill(storage, -1);
       }
       RecyclerView.LayoutManager layoutManager = recyclerView.mLayout;
       if (recyclerView.mAdapter == null || layoutManager == null || !layoutManager.mItemPrefetchEnabled) {
           return;
       }
       if (nested) {
           if (!recyclerView.mAdapterHelper.hasPendingUpdates()) {
               layoutManager.collectInitialPrefetchPositions(recyclerView.mAdapter.getItemCount(), this);
           }
       } else if (!recyclerView.hasPendingAdapterUpdates()) {
           // head and tail are passed as the scroll deltas.
           layoutManager.collectAdjacentPrefetchPositions(head, tail, recyclerView.mState, this);
       }
       int numbOne = mask;
       // Only a new peak updates the layout manager's record and the view cache size.
       if (numbOne > layoutManager.mPrefetchMaxCountObserved) {
          layoutManager.mPrefetchMaxCountObserved = numbOne;
          layoutManager.mPrefetchMaxObservedInInitialPrefetch = nested;
          recyclerView.mRecycler.updateViewCacheSize();
      }
   }

    /**
     * Leaves elements null, so the first add allocates four slots filled with -1.
     */
    public PrefetchRegistry(int unused) {}
}
