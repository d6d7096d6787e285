/*
 * Fills the drawer's home page with one text row per tile slot, taken from the application's tiles
 * each time the page resumes or registration finishes. Outside edit mode a tap tells
 * NewsListActivity to show that tile. A long press enters edit mode, blocks the drawer's events
 * and rebuilds the list so that hidden removable tiles appear too. In edit mode a tap toggles a
 * tile's display flag and saves it. exitEditMode unblocks the drawer and refreshes the news list.
 * Many steps cast getActivity() to NewsListActivity, so the fragment must be hosted by it.
 */
package com.ap.ui.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragment;
import com.ap.APApplication;
import com.ap.service.tile.TileLocalObject;
import com.ap.service.tile.TileObject;
import com.ap.service.tile.TileSlot;
import com.ap.ui.NewsListActivity;

import java.util.ArrayList;

import mnn.Android.R;
import si.garratia.inuit.android.ui.Utils;

/**
 * The home page in the news list's drawer: one row per tile the user shows; a tap moves the news
 * list to that tile. A long press starts edit mode, in which every removable tile is listed and a
 * tap shows or hides it (stored with the tiles); leaving edit mode brings the news list up to
 * date. Missing from the tree; written from its callers ({@link NewsListActivity}).
 */
public class FragmentHomepage extends SherlockFragment {

	/**
	 * Name of the private preferences file that holds the one-time tip flag.
	 */
	private static final String PREFS = "FragmentHomepage";
	private static final String TIP_SHOWN = "tipShown";

	private LinearLayout list;
	/**
	 * Decides which slots fillList shows and what a tap does; it is set by a long press and
	 * cleared only by exitEditMode.
	 */
	private boolean editMode;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ScrollView scrollView = new ScrollView(getActivity());
		list = new LinearLayout(getActivity());
		list.setOrientation(LinearLayout.VERTICAL);
		scrollView.addView(list);
		return scrollView;
	}

	@Override
	public void onResume() {
		super.onResume();
		fillList();
	}

	public boolean isEditMode() {
		return editMode;
	}

	public void exitEditMode() {
		if (!editMode) {
			return;
		}
		editMode = false;
		NewsListActivity activity = (NewsListActivity) getActivity();
		// Releases the drawer block set by the long press that entered edit mode.
		activity.blockDrawerEvents(false);
		fillList();
		// Tiles may have been shown or hidden, so the news list is brought up to date.
		activity.refreshWithCurrentId();
	}

	/**
	 * The tiles are known (again): the list shows them.
	 */
	public void onVerveRegistrationAndDataRetrieveFinished() {
		fillList();
	}

	/**
	 * Tells the user once how to start edit mode.
	 */
	public void showTip() {
		if (editMode || getActivity() == null) {
			return;
		}
		SharedPreferences prefs = getActivity().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		// The flag is written before the toast, so the tip appears once for each set of app data.
		if (!prefs.getBoolean(TIP_SHOWN, false)) {
			prefs.edit().putBoolean(TIP_SHOWN, true).apply();
			Toast.makeText(getActivity(), R.string.homepage_edit_tip, Toast.LENGTH_LONG).show();
		}
	}

	private void fillList() {
		if (list == null || getActivity() == null) {
			return;
		}
		list.removeAllViews();
		ArrayList<TileSlot> slots = APApplication.getInstance().getTiles();
		// Without tiles the list stays empty.
		if (slots == null) {
			return;
		}
		// A padding of 12 dp is converted to pixels for this screen's density.
		int padding = Utils.pixFromDip(12, getActivity());
		for (final TileSlot slot : slots) {
			// Empty slots and photo gallery slots never get a row.
			if (slot.tiles.isEmpty() || slot.type == TileSlot.TileType.E_TILE_PHOTO_GALLERY) {
				continue;
			}
			final TileObject tile = slot.tiles.get(0);
			// A tile is removable only if it has properties that mark it removable and its slot is
			// not the big story.
			final boolean removable = tile.tileProperties != null && tile.tileProperties.removable
					&& slot.type != TileSlot.TileType.E_TILE_BIG_STORY;
			// A hidden slot gets a row only in edit mode and only if removable. For example, a
			// hidden removable slot is absent in normal mode and shows faded in edit mode.
			if (!slot.isDisplayed && !(editMode && removable)) {
				continue;
			}
			final TextView row = new TextView(getActivity());
			row.setPadding(padding, padding, padding, padding);
			row.setText(tile.getTitle());
			showState(row, slot);
			row.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (editMode) {
						// In edit mode, a tap on a row that cannot be removed does nothing.
						if (removable) {
							toggle(row, slot);
						}
					} else {
						((NewsListActivity) getActivity()).tileClicked(tileId(tile), slot.type);
					}
				}
			});
			row.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					if (editMode) {
						// Returning false leaves a long press in edit mode unhandled.
						return false;
					}
					editMode = true;
					((NewsListActivity) getActivity()).blockDrawerEvents(true);
					// Rebuilt so the hidden removable tiles now appear.
					fillList();
					return true;
				}
			});
			list.addView(row);
		}
	}

	private void showState(TextView row, TileSlot slot) {
		// Bold marks shown tiles only in edit mode; hidden tiles are drawn at half opacity in
		// every mode.
		row.setTypeface(null, editMode && slot.isDisplayed ? Typeface.BOLD : Typeface.NORMAL);
		row.setAlpha(slot.isDisplayed ? 1f : 0.5f);
	}

	private void toggle(TextView row, TileSlot slot) {
		APApplication application = APApplication.getInstance();
		slot.isDisplayed = !slot.isDisplayed;
		// The added-by-user mark follows the new display state, and the change is saved right
		// after.
		slot.setAddedByUser(slot.isDisplayed);
		application.syncTilesToStorage();
		if (slot.isDisplayed) {
			application.getTracker().trackGATileShown(row.getText().toString());
		} else {
			application.getTracker().trackGATileHidden(row.getText().toString());
		}
		showState(row, slot);
	}

	/**
	 * A local tile gives its own id; any other tile gives its data source id, or -1 when it has no
	 * data source properties.
	 */
	private static int tileId(TileObject tile) {
		if (tile.isLocal()) {
			return ((TileLocalObject) tile).getId();
		}
		return tile.dataSourceProperties != null ? tile.dataSourceProperties.id : -1;
	}
}
