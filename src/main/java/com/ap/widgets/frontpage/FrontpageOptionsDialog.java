/*
 * Builds a dialog in which the user reorders and changes the frontpage category slots and picks an
 * article count from 1 to 5, then saves both. onCreate reads the stored block ids and count from
 * UserProfileStore, resolves each id to a Block, and hands that list to SortableFrontpageAdapter,
 * which edits it in place as rows are dragged or their spinners change. The save button reads the
 * same list. It rejects an empty or duplicated selection with an alert. Otherwise it stores the
 * ids and count, sends analytics on a background thread, broadcasts the change and closes the
 * dialog.
 */
package com.ap.widgets.frontpage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.ap.Enums;
import com.ap.model.Block;
import com.ap.service.ApAlertDialogs;
import com.ap.service.Logger;
import com.ap.service.block.BlockUtils;
import com.ap.service.store.UserProfileStore;
import com.ap.utils.App;
import com.ap.utils.GlobalThreadPool;
import com.ap.utils.TrackerUtils;
import com.ap.widgets.SortableListView;
import com.google.android.apps.analytics.easytracking.EasyTracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mnn.Android.R;

/**
 * Lets the user alter the blocks found on the frontpage, and the count
 */
public class FrontpageOptionsDialog extends Dialog {

	private static final Logger logger = new Logger(FrontpageOptionsDialog.class);

	// ================================================================================
	// Constructors
	// ================================================================================

	public FrontpageOptionsDialog(Context context) {
		super(context);
	}

	// ================================================================================
	// Overridden Methods
	// ================================================================================

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The inflated layout holds the count spinner and the save button; it is added below the
		// sortable rows as the list footer rather than shown as a separate view.
		RelativeLayout footerView = (RelativeLayout) getLayoutInflater().inflate(R.layout.frontpage_options_dialog, null);

		// Create frontpage count Adapter
		List<CharSequence> counts = new ArrayList<CharSequence>();
		// Spinner entries are the strings "1" to "5", so an entry's index is always the count
		// minus one.
		for (int i = 1; i <= 5; i++) {
			counts.add(Integer.toString(i));
		}
		ArrayAdapter<CharSequence> articleCountAdapter = new ArrayAdapter<CharSequence>(getContext(), android.R.layout.simple_spinner_item, counts);
		articleCountAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		final UserProfileStore userProfileStore = new UserProfileStore(getContext());

		final Spinner articleCountSpinner = (Spinner) footerView.findViewById(R.id.frontpage_options_article_count);
		articleCountSpinner.setAdapter(articleCountAdapter);
		// A stored count of 3 selects index 2; this relies on the stored count lying between 1 and
		// 5.
		articleCountSpinner.setSelection(userProfileStore.getFrontpageItemCount() - 1);

		final List<Block> currentFrontpageBlocks = new ArrayList<Block>();
		// Each stored id becomes one row. A null id is kept as a null Block so that the number of
		// rows matches the number of stored slots.
		final String[] currentFrontpageBlockIds = userProfileStore.getFrontpageBlockIds();
		for (String currentFrontpageBlockId : currentFrontpageBlockIds) {
			if (currentFrontpageBlockId != null) {
				Block block = BlockUtils.loadBlock(getContext(), currentFrontpageBlockId);
				currentFrontpageBlocks.add(block);
			} else {
				currentFrontpageBlocks.add(null);
			}
		}

		// The adapter gets this same list object, not a copy. Drags and spinner changes therefore
		// land in currentFrontpageBlocks, which the save handler below reads.
		final SortableFrontpageAdapter sortableFrontpageAdapter = new SortableFrontpageAdapter(getContext(), currentFrontpageBlocks);
		SortableListView sortableListView = new SortableListView(getContext(), null);
		sortableListView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
		// The footer is added before setAdapter, because older platform versions allow footers
		// only in that order.
		sortableListView.addFooterView(footerView);
		sortableListView.setAdapter(sortableFrontpageAdapter);
		// The adapter acts as both drag listener and drop listener, so it reorders the list it
		// also displays.
		sortableListView.setDragListener(sortableFrontpageAdapter);
		sortableListView.setDropListener(sortableFrontpageAdapter);

		Button saveButton = (Button) footerView.findViewById(R.id.frontpage_options_save_button);
		saveButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				logger.d("CLICK!");
				List<String> newFrontpageBlockIds = new ArrayList<String>(currentFrontpageBlocks.size());

				boolean duplicate = false;
				for (int i = 0; i < currentFrontpageBlocks.size(); i++) {
					Block block = currentFrontpageBlocks.get(i);
					// Null slots and blocks whose id is "-1" are skipped, so they are never saved.
					if (block != null && !block.getId().equals("-1")) {
						String blockId = block.getId();

						// Don't allow duplicates
						if (newFrontpageBlockIds.indexOf(blockId) != -1) {
							duplicate = true;
							break;
						}

						newFrontpageBlockIds.add(block.getId());
						logger.d(block.getName());
					}
				}

				// A duplicate needs an earlier id already in the list, so the empty message
				// appears only when every slot was skipped.
				if (newFrontpageBlockIds.isEmpty()) {
					ApAlertDialogs.inform(FrontpageOptionsDialog.this.getContext(), "Frontpage Customization Error",
							"You must select at least one category for Frontpage.", getContext().getString(R.string.OK), null);
				} else if (duplicate) {
					ApAlertDialogs.inform(FrontpageOptionsDialog.this.getContext(), "Frontpage Customization Error",
							"You cannot have duplicate categories for Frontpage.", getContext().getString(R.string.OK), null);
				} else {
					// Save block ids
					final String[] newFrontpageBlockIdArray = new String[newFrontpageBlockIds.size()];
					// The ids keep their slot order with skipped slots removed; for slots [x,
					// null, y] the saved array is [x, y].
					newFrontpageBlockIds.toArray(newFrontpageBlockIdArray);

					// Save item count
					final int articleCount = Integer.parseInt((String) articleCountSpinner.getSelectedItem());

					logger.d("currentFrontpageBlockIds: " + Arrays.deepToString(currentFrontpageBlockIds));
					logger.d("newFrontpageBlockIdArray: " + Arrays.deepToString(newFrontpageBlockIdArray));
					// The analytics work reloads each block and its parent name, so it runs on the
					// pool thread and does not hold up saving or dismissing. The event value i + 1
					// is the block's 1-based position in the saved order.
					GlobalThreadPool.run(new Runnable() {

						@Override
						public void run() {
							for (int i = 0; i < newFrontpageBlockIdArray.length; i++) {
								Block block = BlockUtils.loadBlock(getContext(), newFrontpageBlockIdArray[i]);

								// Get the parent name
								String parentName = BlockUtils.getParentBlockName(getContext(), block);
								TrackerUtils.addCustomVar(getContext());
								EasyTracker.getTracker().trackEvent(getContext().getString(R.string.myap_customization), parentName, block.getName(), i + 1);
								EasyTracker.getTracker().dispatch();
							}
							TrackerUtils.addCustomVar(getContext());
							// A second event records the chosen article count as its label, with
							// -1 as the value.
							EasyTracker.getTracker().trackEvent(getContext().getString(R.string.myap_customization),
									getContext().getString(R.string.frontpage_story_count), Integer.toString(articleCount), -1);
							EasyTracker.getTracker().dispatch();
						}

					});

					// Saving happens on the click thread right away; it does not wait for the
					// analytics task.
					userProfileStore.setFrontpageBlockIds(newFrontpageBlockIdArray);
					userProfileStore.setFrontpageItemCount(articleCount);

					// Send out Broadcast
					Intent intent = new Intent(Enums.AppIntent.FRONTPAGE_OPTIONS_SAVED.toString());
					// Listeners receive the new ids and count in the intent itself, so they do not
					// need to read the store again.
					intent.putExtra(Enums.AppIntent.FRONTPAGE_OPTIONS_NEW_BLOCK_IDS.toString(), newFrontpageBlockIdArray);
					intent.putExtra(Enums.AppIntent.FRONTPAGE_OPTIONS_NEW_ITEM_COUNT.toString(), articleCount);
					getContext().sendBroadcast(intent);

					// Dismiss
					try {
						// Failures while dismissing are logged through App.e instead of escaping
						// the click handler, after the settings are already saved and broadcast.
						dismiss();
					} catch (Exception e) {
						App.e(getClass(), e);
					}
				}

			}

		});

		setTitle(R.string.customize_frontpage);
		// The sortable list, with its footer, is the dialog's whole content view.
		setContentView(sortableListView);
	}

}
