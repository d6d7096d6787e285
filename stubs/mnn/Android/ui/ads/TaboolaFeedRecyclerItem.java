// Stand-in for the feed row of the content-recommendation widget (its SDK is served by no
// registry here): the row holds an empty, zero-height container, as when the widget has
// nothing to recommend.
package mnn.Android.ui.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import si.garratia.inuit.android.ui.recyclerview.RecyclerViewItem;
import si.garratia.inuit.android.ui.recyclerview.RecyclerViewItemHolderCreator;

public class TaboolaFeedRecyclerItem extends RecyclerViewItem {
    private final String tagId;

    public TaboolaFeedRecyclerItem(String tagId) {
        this.tagId = tagId;
    }

    public String getTagId() {
        return tagId;
    }

    @Override
    public RecyclerViewItemHolderCreator<? extends RecyclerView.ViewHolder> getViewHolderCreator() {
        return new RecyclerViewItemHolderCreator<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder create(ViewGroup parent) {
                FrameLayout container = new FrameLayout(parent.getContext());
                container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                return new RecyclerView.ViewHolder(container) {
                };
            }
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        viewHolder.itemView.setVisibility(View.GONE);
    }
}
