/*
 * Rating summary block inflated from cview_rating_summary. It exposes its title, rating bar and
 * list as public fields for callers to fill. The constructor only looks up these children and
 * gives the list a vertical layout manager.
 */
package com.dorvolia.src.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import mnn.Android.R;

public class VFRatingSummaryView extends LinearLayout {

    public final VFTextView title;
    public final VFRatingBar ratingBar;
    public final RecyclerView list;

    public VFRatingSummaryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.cview_rating_summary, this, true);

        this.title = view.findViewById(R.id.ratings_summary_title);
        this.ratingBar = view.findViewById(R.id.ratings_summary_bar);
        this.list = view.findViewById(R.id.ratings_summary_list);

        // The layout is vertical and not reversed, so rows stack from top to bottom. Rows appear
        // only once an adapter is attached.
        this.list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

    }
}
