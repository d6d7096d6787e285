/*
 * Drives swipe-to-refresh on the explore screen. The pull gesture is allowed only when the list is
 * at its top. A refresh either runs the typed search again or, when the field is blank, releases
 * pooled players, clears the adapter and reloads the "/search" page news.
 */
package net.sydalor.android.explore;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torvalix.app.ui.explore.ExploreFragment;
import com.google.android.material.textfield.TextInputEditText;
import com.lansano.otpublishers.headless.databinding.e;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.topnews.TopNewsViewModel;
import android.view.View;

import net.sydalor.android.player3.PlayerPool;
import net.sydalor.android.text.StringUtils;

public final class SearchRefreshHandler implements SwipeRefreshLayout.OnChildScrollUpCallback, SwipeRefreshLayout.OnRefreshListener {
    public final ExploreFragment fragment;

    public SearchRefreshHandler(ExploreFragment exploreFragment) {
        this.fragment = exploreFragment;
    }

    @Override
    public boolean canChildScrollUp(SwipeRefreshLayout swipeRefreshLayout, View child) {
        e binding = this.fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Direction -1 checks upward. A true result blocks the refresh gesture while there is
        // content above.
        return ((RecyclerView) binding.f).canScrollVertically(-1);
    }

    @Override
    public void onRefresh() {
        ExploreFragment exploreFragment = this.fragment;
        e binding = exploreFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // isBlank sends text made of spaces alone down the news-reload path, unlike the editor
        // listener's length check.
        if (!StringUtils.isBlank(String.valueOf(((TextInputEditText) binding.i).getText()))) {
            exploreFragment.search(true);
            return;
        }
        PlayerPool playerPool = exploreFragment.jwPlayerPool;
        // An unset player pool throws here, before the adapter is cleared, so the list is left as
        // it was.
        if (playerPool == null) {
            Intrinsics.throwUninitializedPropertyAccessException("jwPlayerPool");
            throw null;
        }
        playerPool.releaseAll();
        exploreFragment.getAdapter().clear();
        exploreFragment.getPageViewModel().refreshNews("/search", null, null, exploreFragment.getSessionViewModel().getSessionStateFlow().getValue());
    }
}
