/*
 * Shows the tab bar blocks as a drag-sortable list and saves the chosen order. onCreate loads the
 * blocks and hands that same list to a SortableTabsAdapter, which reorders it in place on each
 * drop. A footer with a save button sits under the list. Pressing save numbers the blocks by list
 * position, stores them, rebuilds the home screen's tab bar from them and closes the dialog.
 */
package com.ap.widgets.tab;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ap.model.Block;
import com.ap.service.Logger;
import com.ap.service.block.BlockUtils;
import com.ap.service.store.helpers.MergedContentHelper;
import com.ap.ui.HomeActivity;
import com.ap.utils.App;
import com.ap.widgets.SortableListView;

import java.util.List;

import mnn.Android.R;

public class CustomizeTabsDialog extends Dialog {
    
    //
    // Private Static Fields
    //
    
    private static final Logger logger = new Logger(CustomizeTabsDialog.class);
    
    //
    // Private Fields
    //

    private final HomeActivity homeActivity;
    /**
     * Loaded in onCreate and shared with the adapter, so drops reorder this very list and the save
     * handler sees the new order.
     */
    private List<Block> tabBlocks;
    
    //
    // Constructors
    //
    
    public CustomizeTabsDialog(Context context, HomeActivity homeActivity) {
        super(context);
        this.homeActivity = homeActivity;
    }
    
    //
    // Protected Methods
    //

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final LinearLayout footerView = (LinearLayout) getLayoutInflater().inflate(R.layout.customize_tabs_option_dialog, null);
        this.tabBlocks = BlockUtils.getTabBarBlocks(getContext());

        final SortableTabsAdapter sortableTabsAdapter = new SortableTabsAdapter(getContext(), tabBlocks);
        final SortableListView sortableListView = new SortableListView(getContext(), null);
        sortableListView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        sortableListView.addFooterView(footerView);
        sortableListView.setAdapter(sortableTabsAdapter);
        // The adapter is both drag and drop listener, so it hides the dragged row and moves the
        // block when it is dropped.
        sortableListView.setDragListener(sortableTabsAdapter);
        sortableListView.setDropListener(sortableTabsAdapter);
        
        final Button saveButton = (Button) footerView.findViewById(R.id.customize_tabs_save_button);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Display order is the list index, starting at zero; tabs now ordered C, A, B get
                // 0, 1 and 2 in that order.
                for (int i = 0; i < tabBlocks.size(); i++) {
                    final Block block = tabBlocks.get(i);
                    block.setDisplayOrder(i);
                }
                
                final MergedContentHelper.BlockHelper blockHelper = MergedContentHelper.getInstance(getContext()).getBlockHelper();
                blockHelper.store(tabBlocks);
                homeActivity.initializeTabBar(tabBlocks);
                
                // A failure while closing is logged through App.e instead of escaping the click
                // handler; storing and the tab bar rebuild have already run by then.
                try {
                    dismiss();
                } catch (Exception e) {
                    App.e(getClass(), e);
                }
            }
        });

        setTitle(R.string.customize_tabs);
        setContentView(sortableListView);
    }
}
