package net.sydalor.android.explore;

import android.view.View;

import com.torvalix.app.ui.explore.ExploreFragment;
import com.torvalix.app.ui.explore.RecentSearchManager;

import io.paperdb.Paper;

import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * The recent-search header's "clear all" tap (syncnotif/SyncNotifActionClickListener case 27 of
 * the merged listeners): an empty manager replaces the held one and is stored, and the explore
 * screen lists its recent searches again.
 */
public final class ClearRecentSearchesListener implements View.OnClickListener {
    public final Object receiver;
    public final Object argument;

    public ClearRecentSearchesListener(Object receiver, Object argument) {
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        ObjectRef recentSearchesRef = (ObjectRef) receiver;
        ExploreFragment exploreFragment = (ExploreFragment) argument;
        RecentSearchManager recentSearchManager = new RecentSearchManager();
        // The new empty manager replaces the held one before it is written, so memory and
        // storage agree.
        recentSearchesRef.element = recentSearchManager;
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNull(Paper.book().write("recent_searches", recentSearchManager));
        } catch (Exception e) {
            net.sydalor.android.logging.LogTree.a.I("RecentSearchBook");
            net.sydalor.android.logging.LogTree.o();
        }
        exploreFragment.showRecentSearches();
    }
}
