/*
 * Backs a RecyclerView of playlist entries, choosing per row between a poster card, a "more
 * videos" tile and a current-item card with a countdown. Row count and types depend on flags:
 * setPlaylist sets hasCurrentItem, while this class only reads hasFirstItem, hasRelatedItems and
 * hasTrailingItem. When hasCurrentItem and hasFirstItem both hold, the first entry is left out and
 * row n shows entry n+1. Binding the next row also refreshes the shared poster image.
 */
package net.sydalor.android.playlist;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.ArrayList;
import java.util.List;

import mnn.Android.R;

import net.sydalor.android.images.ImageLoader;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import net.sydalor.android.listitems.PlayerViewClickAction;
import net.sydalor.android.overlay.HideRunnable;
import net.sydalor.android.playerui2.NextUpPlugin;
import net.sydalor.android.playerbinding.MoreVideosView;
import net.sydalor.android.playerbinding.PlaylistItemView;
import net.sydalor.android.playerbinding.PlaylistPosterView;
import net.sydalor.android.posters.PosterLoadTask;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

public final class PlaylistAdapter extends Adapter {

    private static final int POSTER = 0;
    private static final int MORE_VIDEOS = 1;
    private static final int CURRENT_ITEM = 2;

    public boolean isBound = false;
    public final ImageLoader imageLoader;

    public List items;
    /**
     * Index of the entry treated as current; nextIndex() derives the following row from it, and
     * this class writes it only in setPlaylist.
     */
    public int position;

    public boolean hasCurrentItem;
    public boolean hasFirstItem;
    public final NextUpPlugin playerController;

    public final LifecycleOwner lifecycleOwner;
    public final Runnable refreshTask;
    public final ImageView posterView;

    public boolean hasRelatedItems = false;
    public boolean hasTrailingItem = false;

    public PlaylistAdapter(NextUpPlugin playerController,
                    ImageLoader imageLoader,
                    LifecycleOwner lifecycleOwner,
                    HideRunnable refreshTask,
                    ImageView posterView) {
        items = new ArrayList();
        this.imageLoader = imageLoader;
        this.playerController = playerController;
        this.lifecycleOwner = lifecycleOwner;
        this.refreshTask = refreshTask;
        this.posterView = posterView;
    }

    @Override
    public int getItemCount() {
        // A null list shows nothing, and so does a list of one or zero entries without a current
        // item. Example: 5 entries with a trailing tile give 6 rows; with hasCurrentItem and
        // hasFirstItem instead, 4.
        if (items != null && (items.size() > 1 || hasCurrentItem)) {
            int count;
            if (hasTrailingItem) {
                count = items.size() + 1;
            } else {
                count = items.size();
            }
            if (hasCurrentItem && hasFirstItem) {
                count--;
            }

            return count;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The current-item card appears only at the next index, and only with a current item and
        // related items, and with neither a trailing tile nor a skipped first entry.
        if (hasCurrentItem && position == nextIndex() && !hasTrailingItem && !hasFirstItem && hasRelatedItems) {
            return CURRENT_ITEM;
        } else {
            // The "more videos" tile is the row just past the last entry, and appears only without
            // a current item; every other row is a poster.
            return position == items.size() && hasTrailingItem && !hasCurrentItem ? MORE_VIDEOS : POSTER;
        }
    }

    /**
     * Index after position, wrapping to 0 after the last entry: with 4 entries, position 3 gives
     * 0, and position -1 (set for a current item) also gives 0.
     */
    public int nextIndex() {
        return items.size() - 1 == position ? 0 : position + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        // Mirrors the count reduction: when set, row n reads entry n+1.
        boolean skip = hasFirstItem && hasCurrentItem;

        PlaylistItem item = null;
        switch (type) {
            case POSTER:
            case CURRENT_ITEM:
                item = (PlaylistItem) items.get(skip ? position + 1 : position);
                break;
        }

        // For the next row with a current item, the shared poster is loaded; with hasFirstItem the
        // image comes from the entry at the row position itself, otherwise from this row's entry.
        if (position == nextIndex() && hasCurrentItem) {
            String image = hasFirstItem ? ((PlaylistItem) items.get(position)).getImage() : item.getImage();
            imageLoader.getClass();
            ImageView target = posterView;
            // View.post queues the load on the view's message queue, so it runs after this bind
            // returns.
            target.post(new PosterLoadTask(image, target, 0));
        }

        switch (type) {
            case POSTER:
                PlaylistPosterView posterView = (PlaylistPosterView) holder.itemView;
                String title = net.sydalor.android.session.SessionBinder.format(item.getTitle());
                posterView.titleText.setText(title == null ? "" : title);

                String image = item.getImage();
                imageLoader.getClass();
                ImageView imageView = posterView.posterImage;
                imageView.post(new PosterLoadTask(image, imageView, 0));

                Integer duration = item.getDuration();
                posterView.setDuration(duration != null ? duration : 0);
                posterView.setOnClickListener(new ItemClickListener(this, position, 1));

                // The just-watched label shows only without a current item and when the
                // controller's index equals this row; indexState must hold a non-null Integer or
                // unboxing throws.
                posterView.setJustWatchedVisibility(!hasCurrentItem
                        && ((Integer) playerController.indexState.getValue()).intValue() == position);

                break;
            case MORE_VIDEOS:
                MoreVideosView view = (MoreVideosView) holder.itemView;
                view.setOnClickListener(new PlayerViewClickAction(this, 23));
                break;
            case CURRENT_ITEM:
                PlaylistItemView playlistItemView = (PlaylistItemView) holder.itemView;
                String itemTitle = net.sydalor.android.session.SessionBinder.format(item.getTitle());
                playlistItemView.setTitle(itemTitle);

                LiveData countdownVisibleHolder = playerController.countdownVisibleState;
                LiveData countdownTextHolder = playerController.countdownTextState;
                // Earlier binds' observers are removed first, so a recycled card does not keep
                // reacting for a previous row; this removes every observer this owner has on that
                // LiveData.
                countdownVisibleHolder.removeObservers(lifecycleOwner);
                countdownVisibleHolder.observe(lifecycleOwner, new JustWatchedObserver(this, playlistItemView));

                countdownTextHolder.removeObservers(lifecycleOwner);
                countdownTextHolder.observe(lifecycleOwner, new com.lansano.otpublishers.headless.Internal.Network.f(playlistItemView, 5));
                playlistItemView.setOnClickListener(new ItemClickListener(this, position, 0));
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MoreVideosHolder holder;
        switch (viewType) {
            case POSTER:
                Context context = parent.getContext();
                PlaylistPosterView view = new PlaylistPosterView(context, null, 0);
                View.inflate(context, R.layout.components_playlist_poster_view, view);
                view.titleText = (TextView) view.findViewById(R.id.playlist_title_txt);
                view.justWatchedText = (TextView) view.findViewById(R.id.playlist_just_watched_txt);
                view.posterImage = (ImageView) view.findViewById(R.id.playlist_poster_img);
                view.durationText = (TextView) view.findViewById(R.id.playlist_duration);
                Resources res = view.getResources();
                int dim = res.getDimensionPixelSize(R.dimen.jw_thin_border);
                view.setPadding(dim, dim, dim, dim);
                MoreVideosHolder holder0 = new MoreVideosHolder(view);
                holder = holder0;
                break;
            case CURRENT_ITEM:
                Context ctx = parent.getContext();
                PlaylistItemView itemView = new PlaylistItemView(ctx, null, 0);
                MoreVideosHolder holder1 = new MoreVideosHolder(itemView);
                holder = holder1;
                break;
            // getItemViewType returns only 0, 1 or 2, so this branch builds the more-videos tile.
            default:
                Context ctx2 = parent.getContext();
                MoreVideosView videoView = new MoreVideosView(ctx2, null, 0);
                View.inflate(ctx2, R.layout.components_playlist_more_videos_view, videoView);
                MoreVideosHolder holder2 = new MoreVideosHolder(videoView);
                holder = holder2;
        }
        // Becomes true once any row is created; this class never resets it.
        isBound = true;
        return holder;
    }

    /**
     * A null playlist becomes an empty list. With a current item, position -1 makes nextIndex() 0;
     * otherwise position 0 makes it 1, or 0 for a single entry.
     */
    public void setPlaylist(List playlist, boolean isCurrentItem) {
        if (playlist == null) {
            playlist = new ArrayList();
        }

        items = playlist;
        hasCurrentItem = isCurrentItem;
        position = 0;
        if (isCurrentItem) {
            position = -1;
        }

        imageLoader.getClass();
        // Posts a load with a null image to the shared poster before the list is redrawn.
        posterView.post(new PosterLoadTask((String) null, posterView, 0));
        notifyDataSetChanged();
    }
}
