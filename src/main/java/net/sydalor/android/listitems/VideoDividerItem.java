package net.sydalor.android.listitems;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import mnn.Android.R;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;
import net.sydalor.android.viewbinding.ConstraintViewBinding;
import net.sydalor.android.viewholder.BindingAdapter;
import net.sydalor.android.views.ViewFinder;

/**
 * Divider row for video lists; it holds no state, so there is nothing to bind.
 */
public final class VideoDividerItem extends BindingAdapter {

    @Override
    public int getLayout() {
        return R.layout.video_divider_item;
    }

    @Override
    public ViewBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ConstraintLayout constraintLayout = (ConstraintLayout) view;

        // The divider must exist or the lookup fails with the missing ID's resource name.
        View div = ViewFinder.findChildViewById(view, R.id.divider);
        if (div == null) {
            String resourceName = view.getResources().getResourceName(R.id.divider);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        return new ConstraintViewBinding(constraintLayout, div);
    }

    @Override
    public void bind(ViewBinding viewBinding, int position) {
        // Only checks the binding is non-null; the cast throws if a different binding type is
        // passed.
        Intrinsics.checkNotNullParameter((ConstraintViewBinding) viewBinding, "viewBinding");
    }
}
