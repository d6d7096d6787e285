/*
 * Row holder with thumbnail, title and subtitle fields for callers to fill; the constructor only
 * passes the row view up.
 */
package net.sydalor.android.playlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaylistItemHolder extends RecyclerView.ViewHolder {

    public ImageView thumbnailView;
    public TextView titleView;
    public TextView subtitleView;

    public PlaylistItemHolder(View itemView) {
        super(itemView);
    }

}
