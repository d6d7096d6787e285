/*
 * View holder for one chip row in the bottom picker list, caching the row's container, icon, title
 * and separator views with the bound sort option, model and theme.
 */
package net.sydalor.android.bottompicker2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import com.dorvolia.src.view.VFImageView;
import com.dorvolia.src.view.VFSeparatorView;
import com.dorvolia.src.view.VFTextView;

import net.sydalor.android.comments5.CustomViewProvider;
import net.sydalor.android.viafour.SortOption;
import net.sydalor.android.viafour.ThemeState;

public final class ChipViewHolder extends ViewHolder {
    public RelativeLayout container;
    public VFImageView iconView;
    public SortOption item;
    public CustomViewProvider model;
    public VFSeparatorView separatorView;
    public ThemeState style;
    public VFTextView titleView;

    /**
     * Only hands the row view to the base holder, so every field starts null until the row is
     * bound.
     */
    public ChipViewHolder(View view) {
        super(view);
    }
}
