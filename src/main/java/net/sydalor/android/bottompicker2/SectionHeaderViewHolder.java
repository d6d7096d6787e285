/*
 * View holder for a section header row in the bottom picker list, caching its title and separator
 * views with the bound sort option, model and theme; the constructor fills none of them.
 */
package net.sydalor.android.bottompicker2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import com.dorvolia.src.view.VFSeparatorView;
import com.dorvolia.src.view.VFTextView;

import net.sydalor.android.comments5.CustomViewProvider;
import net.sydalor.android.viafour.SortOption;
import net.sydalor.android.viafour.ThemeState;

public final class SectionHeaderViewHolder extends ViewHolder {
    public SortOption item;
    public CustomViewProvider model;
    public VFSeparatorView separatorView;
    public ThemeState style;
    public VFTextView titleView;

    public SectionHeaderViewHolder(View view) {
        super(view);
    }
}
