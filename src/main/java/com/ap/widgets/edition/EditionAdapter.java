/*
 * Feeds a list of Edition objects to a spinner, using the platform's stock spinner row and
 * drop-down layouts.
 */
package com.ap.widgets.edition;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.ap.model.Edition;

import java.util.List;

public class EditionAdapter extends ArrayAdapter<Edition> {

	public EditionAdapter(Context context, List<Edition> editions) {
		super(context, android.R.layout.simple_spinner_item);
		this.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// The items are added one by one to the adapter's own internal list, so later changes to
		// the passed list do not reach the spinner.
		for (int i = 0; i < editions.size(); i++) {
			this.add(editions.get(i));
		}
	}

}
