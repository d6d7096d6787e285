/*
 * Feeds Block choices to each slot spinner of the frontpage list, using the platform's stock
 * spinner row and drop-down layouts.
 */
package com.ap.widgets.frontpage;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.ap.model.Block;

import java.util.ArrayList;

public class FrontpageOptionsAdapter extends ArrayAdapter<Block> {

	public FrontpageOptionsAdapter(Context context, ArrayList<Block> blocks) {
		super(context, android.R.layout.simple_spinner_item);
		this.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// Items go into the adapter's own internal list, so the passed list itself is never
		// modified through this adapter.
		for (Block block : blocks) {
			this.add(block);
		}
	}

}
