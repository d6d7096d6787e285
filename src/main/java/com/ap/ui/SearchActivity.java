/*
 * Provides a search screen limited to one or more content blocks named in the launching intent,
 * under a category header. A query can come from the search button, the Enter key or a tap on a
 * stored history entry. Each query is run by the Search runnable on NetworkThreadPool, which
 * stores the query in history, switches the screen from history to results and calls
 * ContentUtils.search with the shared blocks list. Result ids arrive through a SEARCH_FINISHED
 * broadcast, whose receiver loads the contents into a ContentAdapter. Tapping a result opens
 * ArticlePagerActivity over the whole result list.
 */
package com.ap.ui;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ap.Enums;
import com.ap.Enums.AppIntent;
import com.ap.model.Block;
import com.ap.model.Content;
import com.ap.service.block.BlockUtils;
import com.ap.service.block.content.ContentUtils;
import com.ap.service.store.helpers.SearchHelper;
import com.ap.ui.article.ArticlePagerActivity;
import com.ap.utils.App;
import com.ap.utils.NetworkThreadPool;
import com.ap.widgets.ContentAdapter;

import java.util.ArrayList;
import java.util.List;

import mnn.Android.R;

public class SearchActivity extends HomeActivity {
	
	/**
	 * Registered and unregistered through the inherited receiver hooks below, and fills the
	 * results list from each broadcast.
	 */
	private final BroadcastReceiver searchFinishedBroadcastReceiver = new SearchFinishedBroadcastReceiver();
	
	private InputMethodManager inputMethodManager;
	/**
	 * Blocks the search is restricted to; filled once in onCreate and passed both to
	 * ContentUtils.search and to the results adapter.
	 */
	private List<Block> blocks = new ArrayList<Block>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE); 
		
		Intent intent = getIntent();
		// Falls back to -1 when the launching intent has no selected tab.
		int selectedTabIndex = intent.getIntExtra(Enums.AppIntent.SELECTED_TAB.toString(), -1);
		String blockId = intent.getStringExtra(Enums.AppIntent.SEARCH_ACTIVITY_BLOCK_ID.toString());
		String[] blockIds = intent.getStringArrayExtra(Enums.AppIntent.SEARCH_ACTIVITY_BLOCK_IDS.toString());
		String categoryDescription = intent.getStringExtra(Enums.AppIntent.CATEGORY_DESCRIPTION.toString());

		// Setup runs only with a category description and at least one form of block id; otherwise
		// no search tab is added.
		if ((blockId != null || blockIds != null) && categoryDescription != null) {
			// A single block id wins over the id array when both are present.
			if (blockId != null) {
				Block block = BlockUtils.loadBlock(this, blockId);
				// A single block that fails to load stops setup before the tab is built, while
				// missing blocks in the array case are skipped, so blocks may end up empty.
				if (block == null) {
					return;
				}
				this.blocks.add(block);
			} else {
				for (int i = 0; i < blockIds.length; i++) {
					Block block = BlockUtils.loadBlock(this, blockIds[i]);
					if (block != null) {
						blocks.add(block);
					}
				}
			}

			setCategoryDescription(categoryDescription);
			// Header shows the category description, then " > ", then the localized search label.
			updateCategoryHeaderBar(getCategoryDescription() + " > " + getString(R.string.search));

			selectTab(selectedTabIndex);
			// The saved state is passed through so a query stored by onSaveInstanceState is
			// restored into the new field.
			openSearchTab(savedInstanceState);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Guarded because the search field exists only when onCreate built the tab; any failure is
		// logged and the super call still runs.
		try {
			EditText searchField = (EditText) findViewById(R.id.search_edit_text);
			outState.putString(AppIntent.SEARCH_QUERY.toString(), searchField.getText().toString());
		} catch(Exception e) {
			App.e(getClass(), e);
		}
		super.onSaveInstanceState(outState);
	}

	@Override
	protected String downloadNotificationLoadId() {
		return "SEARCH_BLOCK";
	}

	/**
	 * Download completion needs no screen update here; the same holds for source media downloads
	 * below.
	 */
	@Override
	protected void finishDownloadAction() {
		
	}
	
	@Override
	protected void finishSourceMediaDownloadAction() {
		
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Forwards the pause to the adapter found under article_list, if the inherited helper
		// returns one; onResume mirrors this.
		ContentAdapter adapter = getCurrentContentAdapter(R.id.article_list);
		if (adapter != null) {
			adapter.onPause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		ContentAdapter adapter = getCurrentContentAdapter(R.id.article_list);
		if (adapter != null) {
			adapter.onResume();
		}
	}
	
	protected void onDestroy() {
		super.onDestroy();
		// When the inherited exitFlag is set, finalizers run and the whole process is killed after
		// normal teardown.
		if (exitFlag)
		{
			System.runFinalization();
			android.os.Process.killProcess(android.os.Process.myPid());
		} 
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.search, menu);
		return true;
	}

	@Override
	protected void registerBroadcastReceivers() {
		super.registerBroadcastReceivers();
		// Only broadcasts whose action is SEARCH_FINISHED_INTENT reach the results receiver.
		this.registerReceiver(searchFinishedBroadcastReceiver, new IntentFilter(Enums.AppIntent.SEARCH_FINISHED_INTENT.toString()));
	}

	@Override
	protected void unregisterBroadcastReceivers() {
		super.unregisterBroadcastReceivers();
		// Must stay paired with registration above, since unregistering a receiver that was never
		// registered throws IllegalArgumentException.
		unregisterReceiver(searchFinishedBroadcastReceiver);
	}

	private void openSearchTab(Bundle savedInstanceState) {
		// The search layout is inflated detached, wired, and only then appended to the home_holder
		// container.
		LinearLayout holderLayout = (LinearLayout)findViewById(R.id.home_holder);
		View searchHolderView = View.inflate(this, R.layout.search, null);
		generateSearchTab(searchHolderView, savedInstanceState);
		holderLayout.addView(searchHolderView);
	}
	
	private void generateSearchTab(View view, Bundle savedInstanceState) {
		EditText searchEditText = (EditText) view.findViewById(R.id.search_edit_text); 
		
		// Enter key, typing and focus each switch or filter the history view; the button below
		// starts a search.
		searchEditText.setOnKeyListener(new SearchOnKeyListener());
		searchEditText.addTextChangedListener(new SearchFieldTextWatcher());
		searchEditText.setOnFocusChangeListener(new SearchFieldOnFocusChangeListener());
		
		if (savedInstanceState != null) {
			String searchQuery = savedInstanceState.getString(AppIntent.SEARCH_QUERY.toString());
			
			if (searchQuery != null) {
				// A restored query is trimmed before it is shown.
				searchEditText.setText(searchQuery.trim());
			}
		}
		
		Button searchButton = (Button) view.findViewById(R.id.search_button);
		searchButton.setOnClickListener(new SearchOnClickListener());
		
		SearchHelper searchHelper = SearchHelper.getInstance(this);
		// History is loaded once here; later additions are appended by Search.run only when
		// storing succeeds.
		List<String> searchQueries = searchHelper.loadAllSearchQueries();
		
		ListView searchHistoryListView = (ListView) view.findViewById(R.id.search_history);
		// An ArrayAdapter is required because the text watcher casts to it and uses its filter.
		searchHistoryListView.setAdapter(new ArrayAdapter<String>(this, R.layout.search_history_list_item, searchQueries));
		searchHistoryListView.setOnItemClickListener(new SearchHistoryOnItemClickListener());
	}

	private void removeKeyboard() {
		EditText searchEditText = (EditText) findViewById(R.id.search_edit_text);
		// Hides the soft keyboard using the search field's window token.
		inputMethodManager.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
	}
	
	private final class SearchOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			EditText searchEditText = (EditText) findViewById(R.id.search_edit_text); 
			String searchQuery = searchEditText.getText().toString();
			
			// A blank or whitespace-only query shows a non-cancelable prompt with an OK button
			// instead of searching; otherwise the trimmed query runs on the network pool.
			if (searchQuery.trim().length() == 0) {
				final AlertDialog.Builder builder = new AlertDialog.Builder(SearchActivity.this);
				builder.setMessage(R.string.please_enter_search)
				    	.setCancelable(false)
				    	.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
				    		public void onClick(final DialogInterface dialog, final int id) {
				    			dialog.cancel();
				    		}
				    	});
				final AlertDialog alertdialog = builder.create();
				alertdialog.show();
			} else {
				NetworkThreadPool.run(new Search(searchQuery.trim()));
			}
		}
	}

	private final class SearchOnKeyListener implements View.OnKeyListener {
		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			boolean handled = false;
			// Only the key-down of Enter is consumed; every other key event returns false so the
			// field handles it normally.
			if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
				EditText searchEditText = (EditText) findViewById(R.id.search_edit_text); 
				String searchQuery = searchEditText.getText().toString();
				searchQuery = searchQuery.trim();
				
				if (searchQuery.length() == 0) {
					final AlertDialog.Builder builder = new AlertDialog.Builder(SearchActivity.this);
					builder.setMessage(R.string.please_enter_search)
					    	.setCancelable(false)
					    	.setPositiveButton(getString(R.string.OK), new DialogInterface.OnClickListener() {
					    		public void onClick(final DialogInterface dialog, final int id) {
					    			dialog.cancel();
					    		}
					    	});
					final AlertDialog alertdialog = builder.create();
					alertdialog.show();
				} else {
					NetworkThreadPool.run(new Search(searchQuery));
				}
				handled = true;
			}
			return handled;
		}
	}

	private final class SearchFieldTextWatcher implements TextWatcher
	{
		@Override
		public void afterTextChanged(Editable s) {
			ListView searchHistoryListView = (ListView) findViewById(R.id.search_history);
			
			// Typing after a search, while history is hidden, swaps the results panel back out for
			// the history list.
			if (searchHistoryListView != null && searchHistoryListView.getVisibility() != View.VISIBLE) {
				LinearLayout searchResultsLinearLayout = (LinearLayout) findViewById(R.id.search_results);
				
				searchHistoryListView.setVisibility(View.VISIBLE);
				searchResultsLinearLayout.setVisibility(View.GONE);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			ListView searchHistoryListView = (ListView) findViewById(R.id.search_history);
			
			// Narrows the history entries by the current text using ArrayAdapter's prefix filter.
			if (searchHistoryListView != null) {
					((ArrayAdapter<String>) searchHistoryListView.getAdapter()).getFilter().filter(s);
			}
			
		}

	}

	private final class SearchFieldOnFocusChangeListener implements View.OnFocusChangeListener
	{
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			// Gaining focus always shows history and hides results; losing focus changes nothing.
			if (hasFocus)
			{
				ListView searchHistoryListView = (ListView) findViewById(R.id.search_history);
				LinearLayout searchResultsLinearLayout = (LinearLayout) findViewById(R.id.search_results);
				
				searchHistoryListView.setVisibility(View.VISIBLE);
				searchResultsLinearLayout.setVisibility(View.GONE);
			}
		}
	}

	private final class SearchHistoryOnItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {	
			// A tapped history entry is put into the field and searched at once.
			String searchQuery = (String) parent.getItemAtPosition(position);
			EditText searchEditText = (EditText) findViewById(R.id.search_edit_text); 
			searchEditText.setText(searchQuery.trim());
			NetworkThreadPool.run(new Search(searchQuery.trim()));
		}
	}
	
	private final class SearchFinishedBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			TextView noSearchResultsTextView = (TextView) findViewById(R.id.search_no_search_results);
			ListView searchResultsListView = (ListView) findViewById(R.id.search_article_list);
			
			String[] contentIds = intent.getStringArrayExtra(Enums.AppIntent.SEARCH_CONTENT_IDS.toString());
			// A missing id extra means no results and shows the empty message; an empty array
			// still shows the list, just with no rows.
			if (contentIds == null) {
				noSearchResultsTextView.setVisibility(View.VISIBLE);
				searchResultsListView.setVisibility(View.GONE);
			} else {
				noSearchResultsTextView.setVisibility(View.GONE);
				searchResultsListView.setVisibility(View.VISIBLE);
				
				List<Content> contentList = new ArrayList<Content>(contentIds.length);
				for (int i = 0; i < contentIds.length; i++) {
					// Contents keep the order of the ids in the broadcast.
					contentList.add(ContentUtils.loadContent(SearchActivity.this, contentIds[i]));
				}
				
				// The adapter is created once with the blocks; later results replace its items in
				// place.
				if (searchResultsListView.getAdapter() == null) {
					searchResultsListView.setAdapter(new ContentAdapter(SearchActivity.this, blocks, contentList));
				} else {
					ContentAdapter contentAdapter = (ContentAdapter) searchResultsListView.getAdapter();
					contentAdapter.setItems(contentList);
				}
				searchResultsListView.setOnItemClickListener(new SearchArticleListOnItemClickListener());
			}
		}	
	}
	
	private final class SearchArticleListOnItemClickListener implements AdapterView.OnItemClickListener
	{	
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			
			TextView categoryBarTextView = (TextView) findViewById(R.id.category_header_bar_textView);
			// The category passed on is the visible header text, which after onCreate includes the
			// " > " search suffix.
			String categoryDescription = categoryBarTextView.getText().toString();
			 
	 		// Ids of every row are collected so the pager can swipe through all results; for
	 		// example, five results with the third tapped give five ids and starting index 2.
	 		int totalItems = parent.getAdapter().getCount();
	 		String[] contentIds = new String[totalItems];
	 		
	 		for (int i = 0; i < totalItems; ++i) {
	 			Content content = (Content) parent.getItemAtPosition(i);
	 			contentIds[i] = content.getId();
	 		}
	 		
	 		// Launch Article.
	 		Intent intent = new Intent(SearchActivity.this, ArticlePagerActivity.class);
	 		intent.putExtra(AppIntent.ARTICLE_ACTIVITY_CONTENT_IDS.toString(), contentIds);
	 		intent.putExtra(AppIntent.ARTICLE_ACTIVITY_STARTING_CONTENT_INDEX.toString(), position);
	 		intent.putExtra(AppIntent.SELECTED_TAB.toString(), tabViewIndex);
	 		intent.putExtra(AppIntent.CATEGORY_DESCRIPTION.toString(), categoryDescription);
	 		addBreakingContentToIntent(intent);
	 		addHorizontalScrollPositionToIntent(intent);
	 		// The flag value is read from the enum's string form and parsed as an int, which
	 		// throws NumberFormatException if that text is not numeric.
	 		intent.addFlags(Integer.parseInt(AppIntent.FLAG_ACTIVITY_NO_ANIMATION.toString()));
	 		
	 		startActivityForResult(intent, 0);
		}
	}
	
	/**
	 * The constructor runs on the calling UI listener thread, so the keyboard is hidden there; run
	 * executes on a pool thread.
	 */
	private final class Search implements Runnable {
		private final String searchQuery;
		
		public Search(String searchQuery) {
			removeKeyboard();
			
			this.searchQuery = searchQuery;
		}

		@Override
		public void run() {
			final SearchHelper searchHelper = SearchHelper.getInstance(SearchActivity.this);
			final String searchQueryTrimmed = searchQuery.trim();
			// Only a true result appends the query to the on-screen history; each caller already
			// passes a trimmed query, so the appended and stored text match.
			final boolean successfulInsert = searchHelper.store(searchQueryTrimmed);
			final ListView searchHistoryListView = (ListView) findViewById(R.id.search_history);
			final LinearLayout searchResultsLinearLayout = (LinearLayout) findViewById(R.id.search_results);
			final ListView searchResultsListView = (ListView) findViewById(R.id.search_article_list);
			
			// View changes are posted to the UI thread; the results list stays hidden until a
			// broadcast brings results.
			runOnUiThread(new Runnable() {
				public void run() {
					if (successfulInsert) {
						((ArrayAdapter<String>)searchHistoryListView.getAdapter()).add(searchQuery);
					}
					
					searchHistoryListView.setVisibility(View.GONE);
					searchResultsLinearLayout.setVisibility(View.VISIBLE);
					searchResultsListView.setVisibility(View.GONE);
				}
			});
			
			App.i(SearchActivity.class, "Search#run - Search terms: " + searchQueryTrimmed);
			// This call only waits for the posted UI update to be queued, not shown; results are
			// displayed by SEARCH_FINISHED broadcasts handled by the receiver above.
			ContentUtils.search(SearchActivity.this, blocks, searchQueryTrimmed);
		}
	}
}
