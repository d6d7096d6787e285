/*
 * Drag state lives in dragPosition and dragView: the long-click listener set in the constructor
 * fills them, then onTouchEvent consumes all touches until the finger lifts or the gesture is
 * cancelled, clearing the state and reporting the drop.
 */
package com.ap.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * A list whose rows can be moved: a long press on a row starts the drag, moving the finger drags
 * it, and lifting it drops the row at the row under the finger. The listeners hear each step.
 */
public class SortableListView extends ListView {

	public interface DragListener {
		void onStartDrag(int itemIndex, View view);

		void onDrag(int x, int y, ListView listView);

		void onStopDrag(int itemIndex, View view);
	}

	public interface DropListener {
		void onDrop(int from, int to);
	}

	private DragListener	dragListener;
	private DropListener	dropListener;
	/**
	 * INVALID_POSITION means no drag is active; onTouchEvent tests it to choose normal list
	 * handling or drag handling.
	 */
	private int				dragPosition	= INVALID_POSITION;
	private View			dragView;

	public SortableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				// Footer rows take the last positions, so with 10 rows and 1 footer, positions 9
				// and above cannot be dragged and the long press is not consumed.
				if (position >= getCount() - getFooterViewsCount()) {
					return false;
				}
				dragPosition = position;
				dragView = view;
				if (dragListener != null) {
					dragListener.onStartDrag(position, view);
				}
				return true;
			}
		});
	}

	public void setDragListener(DragListener listener) {
		dragListener = listener;
	}

	public void setDropListener(DropListener listener) {
		dropListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (dragPosition == INVALID_POSITION) {
			return super.onTouchEvent(event);
		}
		int x = (int) event.getX();
		int y = (int) event.getY();
		switch (event.getAction()) {
			case MotionEvent.ACTION_MOVE:
				if (dragListener != null) {
					dragListener.onDrag(x, y, this);
				}
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				int from = dragPosition;
				// The row under the finger at release, or INVALID_POSITION when the finger is over
				// no row.
				int to = pointToPosition(x, y);
				if (dragListener != null) {
					dragListener.onStopDrag(from, dragView);
				}
				// Cleared before onDrop, so later touches go to normal list handling whatever the
				// drop listener does.
				dragPosition = INVALID_POSITION;
				dragView = null;
				// A cancel, or a release over no row or a footer, ends the drag with onStopDrag
				// but without onDrop.
				if (event.getAction() == MotionEvent.ACTION_UP && to != INVALID_POSITION
						&& to < getCount() - getFooterViewsCount() && dropListener != null) {
					dropListener.onDrop(from, to);
				}
				return true;
			default:
				// Other actions are consumed during a drag, so the list neither scrolls nor
				// clicks.
				return true;
		}
	}
}
