/*
 * Shows the displayed tile slots, other than ad and feature tiles, as a drag-to-reorder list and
 * saves the new order. Rows are fixed-height views in a RelativeLayout inside a ScrollView, placed
 * by top margin. Touching a row's button marks it as held and sets dragging; the container's touch
 * listener then moves the held row with the finger, auto-scrolls, and re-sorts the other rows
 * around it. On release the visual order is written back into each slot's displayOrder and the
 * tiles are synced to storage. listItems, heldItem and dragging are the state these handlers
 * share.
 */
package com.ap.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.ap.APApplication;
import com.ap.service.tile.TileLocalObject;
import com.ap.service.tile.TileSlot;
import com.ap.ui.BaseActivity;
import com.ap.ui.SettingsManageLocalNews;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

import mnn.Android.R;

import si.garratia.inuit.android.io.ImageHelper;
import si.garratia.inuit.android.ui.Utils;

public class FragmentCategories extends SherlockFragment {
	
	private RelativeLayout listView;
	private ScrollView me;	
	
	/**
	 * Row height in dip; baseHeight holds it in pixels, and every row offset is a multiple of it.
	 */
	private static int __C_BASE_HEIGHT = 54;
	private int baseHeight = 0;
	
	/**
	 * Row under the finger during a drag, null otherwise; set by a row button and cleared on
	 * release.
	 */
	private ListItem heldItem = null;
	
	/**
	 * Sorted into visual order by animateRows; storePositions relies on that order.
	 */
	private ArrayList<ListItem> listItems;
	boolean dragging = false;
	
	 @Override
	 public void onCreate(Bundle savedInstanceState) {
		  super.onCreate(savedInstanceState);
		  setHasOptionsMenu(true);
	 }
	 
	 @Override
	 public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		 baseHeight = Utils.pixFromDip(__C_BASE_HEIGHT, this.getActivity());
		 me = (ScrollView) inflater.inflate(R.layout.fragment_categories, container, false);
		 listView = (RelativeLayout) me.findViewById(R.id.content);
		 me.findViewById(R.id.settinsLnMoreLocalNews).setOnClickListener(new MoreLocalNewsHandler());
		 
		 listView.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					boolean consumed = false;
					// Outside a drag the event is left to the scroll view and the rows.
					if (!dragging)
						return false;
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						// Removing and re-adding the held row puts it last among the children, so
						// it draws above the rows it passes over.
						listView.removeView(heldItem.view);
						listView.addView(heldItem.view);
						break;
					default:
						// Event y is in list coordinates. Subtracting half a row keeps the finger
						// on the row's centre, and subtracting the scroll offset gives the
						// position within the visible area.
						float mouseY = event.getY() - baseHeight / 2;
						int scrollPos = me.getScrollY();
						float myPos = mouseY - scrollPos;
						// Within one row of the top the view scrolls up by a third of a row,
						// clamped at 0. Within two rows of the bottom it scrolls down by the same
						// step, clamped at the list's end. With baseHeight 108 the step is 36
						// pixels.
						if (myPos < baseHeight) {
							scrollPos -= baseHeight / 3;
							if (scrollPos < 0)
								scrollPos = 0;
							me.scrollTo(0, scrollPos);
						} else if (myPos > me.getHeight() - baseHeight * 2) {
							scrollPos += baseHeight / 3;
							if (scrollPos > listView.getHeight()
									- me.getHeight())
								scrollPos = listView.getHeight() - me.getHeight();
							me.scrollTo(0, scrollPos);
						}
						RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) heldItem.view
								.getLayoutParams();
						// The held row follows the finger freely; its offsetTop is what
						// animateRows compares the other rows against.
						heldItem.offsetTop = (int) mouseY;
						lp.topMargin = heldItem.offsetTop;
						heldItem.view.setLayoutParams(lp);
						heldItem.view.invalidate();
						heldItem.view.postInvalidate();
						
						animateRows();
						break;
					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_CANCEL:
					case MotionEvent.ACTION_OUTSIDE:
						// drag finished: release the scroll view and persist the new order
						listView.getParent().requestDisallowInterceptTouchEvent(false);
						dragging = false;
						// heldItem is cleared before animateRows so the released row is snapped
						// into its slot too; the event is returned unconsumed.
						heldItem = null;
						animateRows();
						storePositions();
						return consumed;
					}
		 
					consumed = true;
					// Keeps the ScrollView from taking over the gesture while a row is dragged.
					listView.getParent()
							.requestDisallowInterceptTouchEvent(true);
					return consumed;
				}
			});
		 
		 return me;
	 }
	 
	 @Override
	 public void onResume() {	  	 
		 super.onResume();
		 // The list is rebuilt on every resume so it reflects the current tiles and their order.
		 listView.removeAllViews();
		 listItems = null;
		 LayoutInflater inflater = (LayoutInflater) this.getActivity().getSystemService(BaseActivity.LAYOUT_INFLATER_SERVICE);
		 
		 APApplication myApp = (APApplication) ((BaseActivity) this.getActivity()).getApplication();
		 ArrayList<TileSlot> tiles = myApp.getTiles();
		 listItems = new ArrayList<ListItem>();
		 
		 int tileTmpIndex = 0;
		 if (tiles != null) {
			    for (final TileSlot tileSlot : tiles) {

			    	// Ad tiles, feature tiles and hidden slots get no row; each row starts at its
			    	// index times baseHeight, so rows follow the order of the tiles list.
			    	if( (tileSlot.type != TileSlot.TileType.E_TILE_AD) && (tileSlot.type != TileSlot.TileType.E_TILE_FEATURE) && tileSlot.isDisplayed) {
			    		RelativeLayout tileView = (RelativeLayout) inflater.inflate(R.layout.categories_list_item, null);
			    		
			    		final ListItem listItem = new ListItem(tileSlot, tileView, baseHeight * tileTmpIndex++, false);
			    		listItems.add(listItem);
			    		
			    		ImageView imageView = (ImageView) tileView.findViewById(R.id.imageview);
			    		// The slot's first tile supplies the icon and, unless a fixed label
			    		// applies, the caption, so every listed slot needs at least one tile.
			    		if (tileSlot.tiles.get(0).tileProperties.homeURL != null) {
			    			ImageHelper.onImageView(imageView, tileSlot.tiles.get(0).tileProperties.homeURL).load();
			    		}

			    		TextView textView = (TextView) tileView.findViewById(R.id.textview);
			    		// Big stories and saved items get fixed strings, local tiles their source
			    		// name, and others the first tile's caption if it has one.
			    		if (tileSlot.type == TileSlot.TileType.E_TILE_BIG_STORY) {
			    			textView.setText(getResources().getString(R.string.big_stories));
			    		}
			    		else if (tileSlot.type == TileSlot.TileType.E_TILE_SAVED_ITEMS) {
			    			textView.setText(getResources().getString(R.string.saved_items));
			    		}
			    		else if (tileSlot.type == TileSlot.TileType.E_TILE_LOCAL) {
			    			textView.setText(((TileLocalObject)tileSlot.tiles.get(0)).getSource().getSourceName());
			    		}
			    		else if (tileSlot.tiles.get(0).caption != null) {
			    			textView.setText(tileSlot.tiles.get(0).caption);
			    		}

			    		View button = tileView.findViewById(R.id.button);
			    		
			    		button.setOnTouchListener(new View.OnTouchListener() {
			    			@Override
			    			public boolean onTouch(View v, MotionEvent event) {
			    				// A down on a row's button while no drag is running starts one;
			    				// returning false leaves the event unconsumed.
			    				if (!dragging) {
			    					switch (event.getAction()) {
			    					case MotionEvent.ACTION_DOWN:
			    						heldItem = listItem;
			    						heldItem.moved = true;
			    						dragging = true;
			    						return false;
			    					}
			    				}

			    				return false;
			    			}
			    		});			    		
			    		
			    		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (baseHeight));
			    		lp.topMargin = listItem.offsetTop;
			    		tileView.setLayoutParams(lp);
			    		
			    		listView.addView(tileView);
			    	}
			    }
		 }
		 
		 RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) listView.getLayoutParams();
		 // Sizes the container to hold all rows, giving the scroll view its full scroll range.
		 lp.height = baseHeight * listItems.size();
		 listView.setLayoutParams(lp);
	 }
	 
	 /**
	  * Sorts listItems into visual order, then moves each row except the held one to the slot for
	  * its position. The held row's slot still advances the offset, leaving a gap where it will
	  * land.
	  */
	 private void animateRows() {
			int tmpOffset = 0;
			Collections.sort(listItems, new Comparator<ListItem>() {
				@Override
				public int compare(ListItem t1, ListItem t2) {
					// The held row is ordered by where the other row's centre c lies in its span.
					// With baseHeight 100 and held top 100 (min 100, centre 150, max 200), a row
					// at 60 has c 110, between min and centre, so the result is -1 and the held
					// row sorts first. Other pairs go by top offset.
					if (t1.equals(heldItem)) {
						int min = t1.offsetTop;
						int center =  t1.offsetTop + baseHeight / 2;
						int max =  t1.offsetTop + baseHeight;
						int c = t2.offsetTop + baseHeight / 2;
						if (c <= max)
							return (c < max && c > center ? 1 : ((c >= center || c <= min) ? 1 : -1));
						else
							return -1;
					} else if (t2.equals(heldItem)) {
						int min = t2.offsetTop;
						int center =  t2.offsetTop + baseHeight / 2;
						int max =  t2.offsetTop + baseHeight;
						int c = t1.offsetTop + baseHeight / 2;
						if (c >= min)
							return (c > min && c < center ? 1 : ((c <= center || c >= max) ? 1 : -1));
						else
							return -1;
					}
					return Integer.signum(t1.offsetTop - t2.offsetTop);
				}
			});
			for (ListItem item : listItems) {
				if (!item.equals(heldItem)) {
					if (item.offsetTop != tmpOffset) {						
						item.offsetTop = tmpOffset;
						RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) item.view.getLayoutParams();
						lp.topMargin = item.offsetTop;
						item.view.setLayoutParams(lp);
					}
				}
				tmpOffset += baseHeight;
			}
	 }
	 
	 /**
	  * Reuses the slots' existing displayOrder values: sorted ascending, the i-th smallest goes to
	  * the i-th row in visual order, so unlisted slots keep theirs. Rows holding 2, 5 and 7,
	  * dragged into the order 7-row, 2-row, 5-row, receive 2, 5 and 7.
	  */
	 private void storePositions() {
		 int index = 0;
		 int[] indexList = new int[listItems.size()];
		 for (ListItem listItem : listItems) {	  		 
			 indexList[index++] = listItem.tileSlot.displayOrder;
		 }
		 Arrays.sort(indexList);
		 int size = listItems.size();
		 for (int i=0; i<size; ++i) {
			 ListItem listItem = listItems.get(i);
			 if (listItem != null) {
				 int indexFrom = listItem.tileSlot.displayOrder;
				 listItem.tileSlot.displayOrder = indexList[i];
				 // Rows marked moved since the last store are reported to the tracker with
				 // caption, old order and new order, then unmarked; a row is marked on touch down,
				 // even without movement.
				 if (listItem.moved) {
					 APApplication myApp = (APApplication) getActivity().getApplication();
					 myApp.getTracker().trackGAButtonMoved(
							 listItem.tileSlot.tiles.get(0).caption,
							 indexFrom,
							 listItem.tileSlot.displayOrder
							 );
					 listItem.moved = false;
				 }
			 }
		 }		
		 APApplication myApp = (APApplication) getActivity().getApplication();
		 // Persists the new order through the application.
		 myApp.syncTilesToStorage();
}
	 
		/**
		 * offsetTop is the row's top margin in pixels; moved marks a row touched since the last
		 * store.
		 */
		private class ListItem {
			public RelativeLayout view;
			public TileSlot tileSlot;
			public int offsetTop;
			public boolean moved;

			public ListItem(TileSlot tileSlot, RelativeLayout view,
					int offsetTop, boolean moved) {
				super();
				this.tileSlot = tileSlot;
				this.view = view;
				this.offsetTop = offsetTop;
				this.moved = moved;
			}
		}
		
		/**
		 * Opens the local news management settings.
		 */
		private class MoreLocalNewsHandler implements View.OnClickListener {

			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), SettingsManageLocalNews.class);
				startActivity(intent);
			}
			
		}
}
