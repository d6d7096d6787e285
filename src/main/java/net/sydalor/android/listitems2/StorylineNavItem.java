/*
 * Shows a storyline navigation row as Compose content inside a list item whose layout root is a
 * ComposeView. The constructor only stores the storyline, the divider, header and footer options,
 * the list state and the banner state. bind then hands this item to a SwitchLambda, which becomes
 * the view's composable content.
 */
package net.sydalor.android.listitems2;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import com.pubmatic.sdk.webrendering.mraid.s;

import mnn.Android.R;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.callbacks.SwitchLambda;
import kotlinx.collections.immutable.ImmutableList;
import net.sydalor.android.state.ListState;
import net.sydalor.android.viewbinding.ComposePairBinding2;

public final class StorylineNavItem extends net.sydalor.android.viewholder.BindingAdapter {
    public final ImmutableList storyline;
    public final boolean showDivider;
    public final boolean showHeader;
    public final boolean showFooter;
    public final ListState nav;
    public final s bannerState;

    public StorylineNavItem(ImmutableList storyline, boolean showDivider, boolean showHeader, boolean showFooter, ListState nav, s bannerState) {
        this.storyline = storyline;
        this.showDivider = showDivider;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.nav = nav;
        this.bannerState = bannerState;
    }

    @Override
    public final void bind(androidx.viewbinding.ViewBinding viewBinding, int position) {
        ComposePairBinding2 composePairBinding = (ComposePairBinding2) viewBinding;
        Intrinsics.checkNotNullParameter(composePairBinding, "viewBinding");
        // setContent runs on every bind and replaces any earlier content, so a recycled view shows
        // this item's data.
        composePairBinding.bottomComposeView.setContent(new androidx.compose.runtime.internal.ComposableLambdaImpl(-1305490294, new SwitchLambda(this, 20), true));
    }

    @Override
    public final int getLayout() {
        return R.layout.item_storyline_nav;
    }

    @Override
    public final androidx.viewbinding.ViewBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The layout root is itself the ComposeView, so it fills both slots of the binding, and
        // any other root type fails the cast.
        ComposeView composeView = (ComposeView) view;
        return new ComposePairBinding2(composeView, composeView);
    }
}
