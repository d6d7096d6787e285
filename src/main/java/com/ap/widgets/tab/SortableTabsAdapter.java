/*
 * Backs the tab sorting list: each row shows a move handle on the left and a TabLayout preview of
 * one block on the right, and the drag and drop callbacks reorder the block list it was given. The
 * list is not copied, so each drop changes the caller's list directly and then asks the list view
 * to redraw. Starting a drag hides the dragged row and stopping it shows the row again.
 */
package com.ap.widgets.tab;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ap.model.Block;
import com.ap.service.Logger;
import com.ap.widgets.SortableListView;

import java.util.List;

import mnn.Android.R;

public class SortableTabsAdapter
        extends BaseAdapter
        implements SortableListView.DragListener, SortableListView.DropListener {

    //
    // Private Static Fields
    // 

    private static final Logger logger = new Logger(SortableTabsAdapter.class);

    //
    // Private Fields
    // 

    private final Context context;
    private final List<Block> tabBlocks;
    /**
     * Index of the row being dragged, or -1 when no drag is in progress.
     */
    private int draggedItemPosition = -1;

    //
    // Constructor
    // 

    public SortableTabsAdapter(final Context context, final List<Block> blocks) {
        this.context = context;
        this.tabBlocks = blocks;
    }

    //
    // Public Methods
    // 
    
    @Override
    public int getCount() {
        return tabBlocks.size();
    }

    @Override
    public Object getItem(int position) {
        return tabBlocks.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so after a drop an id points at whatever block now sits at that
        // index.
        return position;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        // Rows are built new on every call; convertView is not reused.
        final ImageView imageView = new ImageView(context);
        imageView.setId(Math.abs("imageView".hashCode()));
        imageView.setBackgroundColor(Color.TRANSPARENT);
        imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.is_moveable));

        final TabLayout tabLayout = new TabLayout(context, tabBlocks.get(position));
        tabLayout.setId(Math.abs(("tabLayout" + position).hashCode()));

        final RelativeLayout.LayoutParams imageViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        imageViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        imageViewLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

        final RelativeLayout.LayoutParams tabLayoutLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tabLayoutLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        tabLayoutLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

        final RelativeLayout layout = new RelativeLayout(context);
        layout.addView(imageView, imageViewLayoutParams);
        layout.addView(tabLayout, tabLayoutLayoutParams);

        return layout;
    }

    // Drag-and-Drop Callbacks
    //

    @Override
    public void onDrag(int x, int y, ListView listView) {
    }

    @Override
    public void onStartDrag(int itemIndex, View view) {
        draggedItemPosition = itemIndex;
        // The cast holds because getView always returns a RelativeLayout row.
        final RelativeLayout relativeLayout = (RelativeLayout) view;
        relativeLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onStopDrag(int itemIndex, View view) {
        draggedItemPosition = -1;
        // The view may be null, in which case only the drag index is cleared.
        if (view != null) {

            final RelativeLayout relativeLayout = (RelativeLayout) view;
            relativeLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDrop(int from, int to) {
        logger.d("from: " + from);
        logger.d("  to: " + to);

        // Drops whose source or target lies past the last index are ignored and leave the list
        // unchanged.
        if (to <= tabBlocks.size() - 1 && from <= tabBlocks.size() - 1) {
            // Moves one block from 'from' to 'to', shifting the blocks in between by one: for [A,
            // B, C, D], from 1 to 3 gives [A, C, D, B], and from 3 to 1 gives [A, D, B, C].
            final Block draggedItem = tabBlocks.get(from);

            // SHIFT ELEMENTS UP
            if (from < to) {
                // Each block in (from, to] moves one slot toward the front, opening the target
                // slot.
                for (int i = from + 1; i <= to; i++) {
                    final Block nextItem = tabBlocks.get(i);
                    tabBlocks.set(i - 1, nextItem);
                }
            }
            // SHIFT ELEMENTS DOWN
            else if (from > to) {
                // Each block in [to, from) moves one slot toward the back, filling the gap left at
                // from.
                for (int i = from - 1; i >= to; i--) {
                    final Block nextItem = tabBlocks.get(i);
                    tabBlocks.set(i + 1, nextItem);
                }
            }

            tabBlocks.set(to, draggedItem);
            notifyDataSetChanged();
        }
    }
}
