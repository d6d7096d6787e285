/*
 * The user's front page block ids are listed by name, each read through BlockUtils; a click sends
 * an app widget update broadcast to WidgetProvider carrying the picked position, then closes the
 * activity.
 */
package com.ap.widgets;

import android.app.ListActivity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ap.model.Block;
import com.ap.receiver.WidgetProvider;
import com.ap.service.block.BlockUtils;
import com.ap.service.store.UserProfileStore;

import java.util.ArrayList;
import java.util.List;

/**
 * The widget's settings (its gear button): the blocks of the front page; the one picked becomes
 * the widget's block, and the widget is updated.
 */
public class WidgetList extends ListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String[] blockIds = new UserProfileStore(this).getFrontpageBlockIds();
		List<String> names = new ArrayList<String>();
		if (blockIds != null) {
			for (String blockId : blockIds) {
				Block block = BlockUtils.loadBlock(this, blockId);
				// A block that fails to load is still listed under its id, so list positions stay
				// aligned with the id array.
				names.add(block == null ? blockId : block.getName());
			}
		}
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
	}

	@Override
	protected void onListItemClick(ListView list, View view, int position, long id) {
		Intent intent = new Intent(this, WidgetProvider.class);
		intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
		// Passes on the widget id this activity was started with, or 0 when the launching intent
		// has none.
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
		// The list position, not the block id, is sent; it matches the index into
		// getFrontpageBlockIds while those ids stay the same.
		intent.putExtra("frontPageBlockIdIndex", position);
		sendBroadcast(intent);
		finish();
	}
}
