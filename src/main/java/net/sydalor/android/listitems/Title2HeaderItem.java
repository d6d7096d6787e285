/*
 * A list row that shows a TitleData header with Jetpack Compose inside the title_2_header_item
 * layout. initializeViewBinding finds the ComposeView and wraps it with the LinearLayout root.
 * bind then sets that view's content to a composable lambda built around a TitleComposable, which
 * is given this item.
 */
package net.sydalor.android.listitems;

import android.view.View;
import android.widget.LinearLayout;
import androidx.compose.ui.platform.ComposeView;
import com.torvalix.app.core.common.model.page.TitleData;
import mnn.Android.R;
import androidx.viewbinding.ViewBinding;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.listitems2.TitleComposable;
import net.sydalor.android.viewbinding.ComposeLinearAltBinding;
import net.sydalor.android.viewholder.BindingAdapter;
import net.sydalor.android.views.ViewFinder;

/**
 * The Compose title header built from TitleData (layout title_2_header_item), taken out of
 * {@link PromptHeaderItem}, where the obfuscated build had merged it as mode 1; nothing in the tree
 * builds it yet.
 */
public final class Title2HeaderItem extends BindingAdapter {
    /**
     * Kept untyped; code that reads it has to cast it back to Function1 itself.
     */
    public final Object listener;
    /**
     * The TitleData the header shows.
     */
    public final Object data;

    /**
     * The callback is stored without a null check.
     */
    public Title2HeaderItem(TitleData titleData, Function1 valueCallback) {
        // Fails fast with the parameter name "data" before any field is set.
        Intrinsics.checkNotNullParameter(titleData, "data");
        this.data = titleData;
        this.listener = valueCallback;
    }

    @Override // net.sydalor.android.viewholder.BindingAdapter
    public final void bind(ViewBinding viewBinding, int position) {
        ComposeLinearAltBinding composeLinearAltBinding = (ComposeLinearAltBinding) viewBinding;
        Intrinsics.checkNotNullParameter(composeLinearAltBinding, "viewBinding");
        ComposeView composeView = composeLinearAltBinding.composeView;
        TitleComposable titleComposable = new TitleComposable(this, 0);
        // Calling setContent again on a recycled row replaces the content of the earlier
        // composition, so each bind shows this item's header.
        composeView.setContent((Function2) new ComposableLambdaImpl(-1274816675, true, titleComposable));
        return;
    }

    @Override // net.sydalor.android.viewholder.BindingAdapter
    public final int getLayout() {
        return R.layout.title_2_header_item;
    }

    @Override // net.sydalor.android.viewholder.BindingAdapter
    public final ViewBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ComposeView composeView = (ComposeView) ViewFinder.findViewById(view, R.id.title2_compose_view);
        if (composeView != null) {
            // The root is cast to LinearLayout only after the ComposeView is found, so a layout
            // without title2_compose_view fails with a NullPointerException naming that id rather
            // than a ClassCastException.
            LinearLayout linearLayout2 = (LinearLayout) view;
            return new ComposeLinearAltBinding(linearLayout2, composeView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.title2_compose_view)));
    }
}
