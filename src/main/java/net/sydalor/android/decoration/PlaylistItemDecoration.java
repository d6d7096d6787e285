package net.sydalor.android.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import mnn.Android.R;

/**
 * The gaps of a video playlist carousel (VideoPlaylistItem): the sideways row's cards stand 8dp
 * apart, and the first and last card keep 8dp from the row's edges.
 */
public final class PlaylistItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int space = view.getResources().getDimensionPixelSize(R.dimen._8dp);
        int position = parent.getChildAdapterPosition(view);
        outRect.left = position == 0 ? space : 0;
        outRect.right = space;
    }
}
