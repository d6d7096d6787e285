/*
 * Shows a video playlist as a horizontally scrolling, snapping carousel inside one list row. The
 * constructor creates the inner adapter, snap helper and item decoration once; they stay owned by
 * this item and are reused on every bind. bind clears and rebuilds the inner adapter with one
 * HubRowItem per video, after setting up the recycler's layout, decoration and snapping. Attach
 * and detach start and release module visibility tracking.
 */
package net.sydalor.android.listitems;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalix.app.core.common.model.analytics.GtmModule;
import com.torvalix.app.core.common.model.video.VideoModel;
import com.torvalix.app.core.common.model.video.VideoPlaylistModel;

import mnn.Android.R;

import com.xwray.groupie.GroupieAdapter;
import com.xwray.groupie.GroupieViewHolder;
import net.sydalor.android.analytics.AnalyticsTracker;
import net.sydalor.android.article4.HubRowItem;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.callbacks.SwitchLambda;
import net.sydalor.android.decoration.PlaylistItemDecoration;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.tasks.PagingSnapHelper;
import net.sydalor.android.wrapper.TargetWrapper;
import net.sydalor.android.ui4.ActivityHelper;
import net.sydalor.android.viewbinding.RecyclerLayoutBinding;
import net.sydalor.android.viewholder.BindingAdapter;
import net.sydalor.android.views.ViewFinder;

public final class VideoPlaylistItem extends BindingAdapter {

    public final Context context;
    public final VideoPlaylistModel playlist;
    public final boolean darkTheme;
    public final AnalyticsTracker analytics;
    public final GtmModule gtmModule;
    /**
     * Owned by this item and shared by every bind; bind clears it before refilling, so repeated
     * binds do not duplicate the videos.
     */
    public final GroupieAdapter adapter;
    public final PagingSnapHelper snapHelper;
    public final PlaylistItemDecoration itemDecoration;
    public final Function2 listener;

    public VideoPlaylistItem(Context context, VideoPlaylistModel playlist, boolean darkTheme,
                             AnalyticsTracker analytics, GtmModule gtmModule, Function2 listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.playlist = playlist;
        this.darkTheme = darkTheme;
        this.analytics = analytics;
        this.gtmModule = gtmModule;
        this.listener = listener;
        this.adapter = new GroupieAdapter();
        this.snapHelper = new PagingSnapHelper(0);
        this.itemDecoration = new PlaylistItemDecoration();
    }

    @Override
    public int getLayout() {
        return R.layout.vertical_videos_playlist;
    }

    @Override
    public ViewBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        RecyclerView recycler = (RecyclerView) ViewFinder.findChildViewById(view, R.id.playlist);
        if (recycler == null) {
            String resourceName = view.getResources().getResourceName(R.id.playlist);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        return new RecyclerLayoutBinding(constraintLayout, constraintLayout, recycler);
    }

    @Override
    public void bind(ViewBinding viewBinding, int position) {
        RecyclerLayoutBinding recyclerLayoutBinding = (RecyclerLayoutBinding) viewBinding;
        Intrinsics.checkNotNullParameter(recyclerLayoutBinding, "viewBinding");

        // The row background follows darkTheme: black when dark, white otherwise.
        int colorWeb = darkTheme ? R.color.black : R.color.white;
        recyclerLayoutBinding.contentLayout.setBackgroundColor(context.getColor(colorWeb));

        GroupieAdapter sectionAdapter = this.adapter;
        sectionAdapter.clear();

        RecyclerView recycler = recyclerLayoutBinding.recycler;
        // Orientation 0 is RecyclerView's horizontal orientation, with no reverse layout.
        recycler.setLayoutManager(new LinearLayoutManager(recycler.getContext(), 0, false));
        PlaylistItemDecoration mProductDecorator = this.itemDecoration;
        // Remove first so a rebind never stacks the same decoration twice
        recycler.removeItemDecoration(mProductDecorator);
        recycler.addItemDecoration(mProductDecorator);
        // Clears any fling listener left on the recycler. A SnapHelper refuses to attach to a
        // recycler that already has a fling listener, which can happen when the view was
        // previously bound by another item.
        recycler.setOnFlingListener(null);

        this.snapHelper.attachToRecyclerView(recycler);
        recycler.setAdapter(sectionAdapter);
        
        // Adds one row per video in playlist order. Each row shares darkTheme and gets a
        // SwitchLambda bound to this item.
        for (VideoModel videoModel : this.playlist.getPlaylist()) {
            sectionAdapter.add(new HubRowItem(videoModel, darkTheme, new SwitchLambda(this, 15)));
        }
    }

    /**
     * Starts visibility tracking whenever the row enters the window, passing gtmModule and
     * analytics on even if null.
     */
    @Override
    public void onViewAttachedToWindow(GroupieViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.onViewAttachedToWindow(viewHolder);

        View root = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        ActivityHelper.trackModuleVisibility(root, this.gtmModule, this.analytics);
    }

    @Override
    public void onViewDetachedFromWindow(GroupieViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.onViewDetachedFromWindow(viewHolder);

        // Runs only when both fields are non-null. analytics is then cast to TargetWrapper to
        // release the module by its id, pairing with the tracking started on attach.
        if (this.gtmModule != null && this.analytics != null) {
            String gtmModuleId = this.gtmModule.getGtmModuleId();
            ((TargetWrapper) this.analytics).releaseGtmModule(gtmModuleId);
        }
    }
}
