/*
 * Plain view holder that wraps any row view; the playlist adapter uses it for all three row types.
 */
package net.sydalor.android.playlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class MoreVideosHolder extends RecyclerView.ViewHolder {

    public MoreVideosHolder(View itemView) {
        super(itemView);
    }

}
