/*
 * Lists the user's local news places and lets the user add or remove them. The screen is built in
 * code from a postal code field, an add button and a list. An add first looks the code up through
 * the application's API; the reply arrives in a listener, which adds the place and rebuilds the
 * list. A tap on a row removes the place at that position. The rows and the application's locals
 * list must stay in the same order, so the list is rebuilt from that list after every change.
 */
package com.ap.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.ap.APApplication;
import com.ap.data.LocalInfo;
import com.garrotor.capi.QueryLocationListener;
import com.garrotor.capi.QueryLocationResponse;
import com.garrotor.capi.VerveError;

import java.util.ArrayList;
import java.util.List;

import mnn.Android.R;

/**
 * The user's local news places: a postal code is looked up at the content service and added as
 * a place; tapping a place removes it with its tiles. Missing from the tree; written from its
 * callers (FragmentCategories, CategoriesAddActivity) and the application's local news calls.
 */
public class SettingsManageLocalNews extends BaseActivity {

	/**
	 * Rows are in the same order as APApplication.getLocals(), so a row's position is an index
	 * into that list.
	 */
	private ListView listView;
	/**
	 * Kept as a field so a successful add can clear it.
	 */
	private EditText postalCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		APActionBar actionBar = new APActionBar(this, getSupportActionBar(), true);
		actionBar.setTitle(getString(R.string.local_news));

		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		postalCode = new EditText(this);
		postalCode.setHint(R.string.default_zip_postal);
		layout.addView(postalCode);
		Button add = new Button(this);
		add.setText(R.string.add);
		add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				addPlace(postalCode.getText().toString().trim());
			}
		});
		layout.addView(add);
		listView = new ListView(this);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				APApplication application = APApplication.getInstance();
				// The position maps straight into getLocals() only because showPlaces() built the
				// adapter from that list in its order; rebuilding right after keeps the two
				// aligned.
				application.removeLocalTiles(application.getLocals().get(position));
				showPlaces();
			}
		});
		layout.addView(listView);
		setContentView(layout);
		showPlaces();
	}

	private void showPlaces() {
		List<String> names = new ArrayList<String>();
		for (LocalInfo info : APApplication.getInstance().getLocals()) {
			// For example, city "Austin", state "TX" and postal "78701" show as "Austin, TX
			// 78701".
			names.add(info.getCity() + ", " + info.getState() + " " + info.getPostalCode());
		}
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
	}

	private void addPlace(String postal) {
		// An empty field sends no query.
		if (postal.length() == 0) {
			return;
		}
		final APApplication application = APApplication.getInstance();
		application.getApi().queryLocation(new QueryLocationListener() {
			@Override
			public void onLocationRecieved(QueryLocationResponse response) {
				LocalInfo info = new LocalInfo(response.getPostal(), response.getCity(), response.getState());
				// The place is tracked and the field cleared only when addLocalLocation returns
				// true; otherwise the typed code stays in the field.
				if (application.addLocalLocation(info)) {
					application.getTracker().trackGALocaleAdded(response.getCity(), response.getState());
					postalCode.setText("");
				}
				// The list is rebuilt whether or not the place was added.
				showPlaces();
			}

			@Override
			public void onLocationFailed(VerveError error) {
				// On failure the list and the field are left as they were.
				Toast.makeText(SettingsManageLocalNews.this, R.string.failed_downloading_content, Toast.LENGTH_LONG).show();
			}
		}, postal);
	}

	/**
	 * Nothing happens here when registration and data retrieval finish; the list changes only
	 * through this screen's own add and remove actions.
	 */
	@Override
	protected void onVerveRegistrationAndDataRetrieveFinished(boolean registered) {
	}
}
