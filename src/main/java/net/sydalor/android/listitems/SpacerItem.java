/*
 * Renders a blank spacer whose secondaryFrame is coloured black or white by the dark flag. The
 * frame is given a height of 80 px, or 0 when collapsed is set. bind keeps the binding in
 * boundView and applies the colour and then the height on each call.
 */
package net.sydalor.android.listitems;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import mnn.Android.R;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.viewbinding.FramePairBinding;
import net.sydalor.android.viewholder.BindingAdapter;

public final class SpacerItem extends BindingAdapter {
    public final boolean dark;
    /**
     * The value is in pixels, since it is written straight into LayoutParams.height.
     */
    public final int height = 80;
    public FramePairBinding boundView;
    /**
     * In this code it is read only during bind, so a change takes effect at the next bind; it
     * starts false.
     */
    public boolean collapsed;

    public SpacerItem(boolean dark) {
        this.dark = dark;
    }

    @Override // net.sydalor.android.viewholder.BindingAdapter
    public final void bind(ViewBinding viewBinding, int position) {
        FramePairBinding framePairBinding = (FramePairBinding) viewBinding;
        Intrinsics.checkNotNullParameter(framePairBinding, "viewBinding");
        View view = framePairBinding.secondaryFrame;
        this.boundView = framePairBinding;
        if (this.dark) {
            view.setBackgroundResource(R.color.black);
        } else {
            view.setBackgroundResource(R.color.white);
        }
        FramePairBinding framePairBinding2 = this.boundView;
        if (framePairBinding2 != null) {
            View view2 = framePairBinding2.secondaryFrame;
            if (view2 != null) {
                ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
                layoutParams.height = this.collapsed ? 0 : this.height;
                view2.setLayoutParams(layoutParams);
            }
        }
    }

    @Override // net.sydalor.android.viewholder.BindingAdapter
    public final int getLayout() {
        return R.layout.spacer_item;
    }

    @Override // net.sydalor.android.viewholder.BindingAdapter
    public final ViewBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        FrameLayout frameLayout = (FrameLayout) view;
        // The single FrameLayout root fills both constructor arguments, so no child lookup can
        // fail here.
        return new FramePairBinding(frameLayout, frameLayout);
    }
}
