/*
 * Supplies the rows of the frontpage list. Each row is a drag-handle image beside a spinner that
 * offers every possible frontpage block and opens on the block held in that slot. The slot list is
 * the caller's own list, and the adapter changes it in place both when a spinner choice changes
 * and when SortableListView reports a drop, so the owner sees the edits without copying anything
 * back. The possible blocks are loaded in the constructor into a static field that all instances
 * share.
 */
package com.ap.widgets.frontpage;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ap.model.Block;
import com.ap.service.Logger;
import com.ap.service.block.BlockUtils;
import com.ap.service.store.helpers.MergedContentHelper;
import com.ap.widgets.ApSpinner;
import com.ap.widgets.SortableListView;

import java.util.ArrayList;
import java.util.List;

import mnn.Android.R;

public class SortableFrontpageAdapter extends BaseAdapter implements SortableListView.DragListener, SortableListView.DropListener {

	// ================================================================================
	// Constants
	// ================================================================================

	private final static Logger logger = new Logger(SortableFrontpageAdapter.class);

	// ================================================================================
	// Attributes
	// ================================================================================

	private int draggedItemPosition = -1;
	/**
	 * Used to build every row view and each row's spinner adapter.
	 */
	private final Context context;
	/**
	 * The caller's list, shared and mutated in place. Its size is the row count, and entries may
	 * be null for empty slots.
	 */
	private final List<Block> currentFrontpageBlocks;
	/**
	 * Static, so each new instance reloads it and replaces the list seen by every existing
	 * instance.
	 */
	private static ArrayList<Block> possibleFrontpageBlocks;

	// ================================================================================
	// Constructors
	// ================================================================================

	public SortableFrontpageAdapter(Context context, List<Block> frontpageBlocks) {
		this.context = context;
		this.currentFrontpageBlocks = frontpageBlocks;
		MergedContentHelper.BlockHelper blockHelper = MergedContentHelper.getInstance(context).getBlockHelper();
		// Loaded once here, so every row's spinner offers the same options until another instance
		// is constructed.
		possibleFrontpageBlocks = BlockUtils.loadPossibleFrontpageBlocks(context, blockHelper);
	}

	// ================================================================================
	// Implemented BaseAdapter Methods
	// ================================================================================

	@Override
	public int getCount() {
		// One row per slot, counting null slots too.
		return currentFrontpageBlocks.size();
	}

	@Override
	public Object getItem(int position) {
		return currentFrontpageBlocks.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is just its position, so it changes whenever rows are moved.
		return position;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return true;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// We'll define a custom Id for each child for the
		// RelativeLayout so that we can use it for the
		// LayoutParams rules below
		ImageView imageView = new ImageView(context);
		// Fixed ids derived from string hashes let the RIGHT_OF rule below refer to the image.
		// Math.abs keeps the ids non-negative.
		imageView.setId(Math.abs("imageView".hashCode()));
		imageView.setBackgroundColor(Color.TRANSPARENT);
		imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.is_moveable));
		// Every call builds a fresh row with its own spinner adapter; convertView is never reused.
		FrontpageOptionsAdapter frontpageOptionsAdapter = new FrontpageOptionsAdapter(context, possibleFrontpageBlocks);

		ApSpinner apSpinner = new ApSpinner(context);
		apSpinner.setId(Math.abs("apSpinner".hashCode()));
		apSpinner.setAdapter(frontpageOptionsAdapter);
		// The slot's block is found among the options by Block equality, and the spinner opens on
		// that option's index.
		apSpinner.setSelection(possibleFrontpageBlocks.indexOf(currentFrontpageBlocks.get(position)));
		apSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> spinner, View view, int index, long id) {
				logger.d("");
				logger.d("position: " + position);
				logger.d("   index: " + index);
				logger.d("      id: " + id);
				// position is captured when the row is built; after removals or reorders it may be
				// out of range, so that case is ignored.
				if (position >= currentFrontpageBlocks.size()) {
					logger.d("null");
					return;
				}
				Block fromBlock = currentFrontpageBlocks.get(position);
				Block toBlock = possibleFrontpageBlocks.get(index);
				// Picking the block the slot already holds does nothing; this also makes the
				// spinner's callback for its initial selection harmless. A null slot always takes
				// the chosen block.
				if (fromBlock != null && fromBlock.equals(toBlock)) {
					return;
				}

				logger.d("fromBlock: " + (fromBlock != null ? fromBlock.getId() : null));
				logger.d("  toBlock: " + toBlock.getId());

				// The shared list changes directly, so the dialog's save handler sees the choice.
				// The row's spinner already shows it, so no refresh is needed.
				currentFrontpageBlocks.set(position, toBlock);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}

		});

		// Now define the layout rules for the image and spinner
		RelativeLayout.LayoutParams imageViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		imageViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		imageViewLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		RelativeLayout.LayoutParams apSpinnerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		apSpinnerLayoutParams.addRule(RelativeLayout.RIGHT_OF, imageView.getId());
		apSpinnerLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

		// Create and define the layout for the overall row
		RelativeLayout relativeLayout = new RelativeLayout(context);
		relativeLayout.addView(imageView, imageViewLayoutParams);
		relativeLayout.addView(apSpinner, apSpinnerLayoutParams);
		return relativeLayout;
	}

	// ================================================================================
	// Implemented Drag and Drop Listener Methods
	// ================================================================================

	@Override
	public void onDrag(int x, int y, ListView listView) {
		// Do nothing
	}

	@Override
	public void onStartDrag(int position, View view) {
		// The dragged row is hidden while SortableListView moves its drag image; onStopDrag shows
		// it again.
		draggedItemPosition = position;
		((RelativeLayout) view).setVisibility(View.INVISIBLE);
	}

	@Override
	public void onStopDrag(int itemIndex, View view) {
		// The view may be null when the drag ends, hence the check before it is shown again.
		draggedItemPosition = -1;
		if (view != null) {
			((RelativeLayout) view).setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onDrop(int from, int to) {
		logger.d("from: " + from);
		logger.d("  to: " + to);
		// Ensure the item you're trying to drag to is accessible as well
		if (to > currentFrontpageBlocks.size() - 1 || from > currentFrontpageBlocks.size() - 1) {
			return;
		}

		// The dragged block is held aside while the blocks in between shift over its old slot.
		Block fromBlock = currentFrontpageBlocks.get(from);
		// For [A, B, C, D] with from=1 and to=3, C and D move up to give [A, C, D, D], and B is
		// placed at 3 to give [A, C, D, B]. With from=3 and to=1, B and C move down, and D is
		// placed at 1 to give [A, D, B, C]. When from equals to, the block is simply written back.
		if (from < to) {
			// Shift the items between the original and the new position up by one
			for (int i = from + 1; i <= to; i++) {
				Block block = currentFrontpageBlocks.get(i);
				currentFrontpageBlocks.set(i - 1, block);
			}
		} else if (from > to) {
			for (int i = from - 1; i >= to; i--) {
				Block block = currentFrontpageBlocks.get(i);
				currentFrontpageBlocks.set(i + 1, block);
			}
		}

		// Place the dragged item at its new position and notify that the data has changed.
		currentFrontpageBlocks.set(to, fromBlock);
		// Rebuilding the rows creates new spinners whose captured positions match the new order.
		notifyDataSetChanged();
	}

}
