/*
 * Row holder for a separator; the constructor does not set separatorView, so it stays null until
 * it is assigned.
 */
package net.sydalor.android.comments7;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.src.view.VFSeparatorView;

public final class SeparatorViewHolder extends RecyclerView.ViewHolder {
    public VFSeparatorView separatorView;

    public SeparatorViewHolder(View containerView) {
        super(containerView);
    }
}
