/*
 * Binds one of two themed rows chosen by the int mode. Mode 0 is a loading row whose
 * secondaryLayout turns white or black; any other mode is a divider row whose frame and divider
 * line take day or night colours. getLayout, initializeViewBinding and bind all switch on the same
 * mode, so bind expects the binding type made for that mode. Only DAY and NIGHT are handled, and
 * any other theme throws NoWhenBranchMatchedException.
 */
package net.sydalor.android.listitems;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvalix.app.core.common.model.theme.ColorTheme;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import kotlin.NoWhenBranchMatchedException;

import mnn.Android.R;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.tagged.StringUtils;
import net.sydalor.android.viewbinding.DoubleConstraintBinding;
import net.sydalor.android.viewbinding.FrameDividerBinding;
import net.sydalor.android.viewholder.BindingAdapter;
import net.sydalor.android.views.ViewFinder;

public final class ThemedItem extends BindingAdapter {
    public final int mode;
    public final ColorTheme colorTheme;

    /**
     * Both branches store the same non-null theme; they differ only in the parameter name reported
     * when colorTheme is null.
     */
    public ThemedItem(ColorTheme colorTheme, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                Intrinsics.checkNotNullParameter(colorTheme, "colorTheme");
                this.colorTheme = colorTheme;
                break;
            default:
                Intrinsics.checkNotNullParameter(colorTheme, "theme");
                this.colorTheme = colorTheme;
                break;
        }
    }

    @Override // net.sydalor.android.viewholder.BindingAdapter
    public final void bind(ViewBinding viewBinding, int position) {
        switch (this.mode) {
            case 0:
                DoubleConstraintBinding doubleConstraintBinding = (DoubleConstraintBinding) viewBinding;
                Intrinsics.checkNotNullParameter(doubleConstraintBinding, "viewBinding");
                View view = doubleConstraintBinding.secondaryLayout;
                // Each bind of a loading row logs an "is visible" line under FragmentLifecycle and
                // flushes LogTree.
                StringUtils.logClass(LogTree.forest, "FragmentLifecycle", ThemedItem.class, " is visible");
                LogTree.flush();
                switch (this.colorTheme) {
                    case DAY:
                        view.setBackgroundResource(R.color.white);
                        return;
                    case NIGHT:
                        view.setBackgroundResource(R.color.black);
                        return;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            default:
                FrameDividerBinding frameDividerBinding = (FrameDividerBinding) viewBinding;
                Intrinsics.checkNotNullParameter(frameDividerBinding, "viewBinding");
                View view2 = frameDividerBinding.divider;
                View view3 = frameDividerBinding.secondaryFrame;
                switch (this.colorTheme) {
                    case DAY:
                        view3.setBackgroundResource(R.color.white);
                        view2.setBackgroundResource(R.color.dividerLight);
                        return;
                    case NIGHT:
                        // At night the divider row's frame uses spotlightBackgroundDark rather
                        // than the plain black used by the loading row.
                        view3.setBackgroundResource(R.color.spotlightBackgroundDark);
                        view2.setBackgroundResource(R.color.dividerDark);
                        return;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
        }
    }

    @Override // net.sydalor.android.viewholder.BindingAdapter
    public final int getLayout() {
        switch (this.mode) {
            case 0:
                return R.layout.content_loading_item;
            // Any mode other than 0, including a negative value, gets the divider layout.
            default:
                return R.layout.divider_item;
        }
    }

    @Override // net.sydalor.android.viewholder.BindingAdapter
    public final ViewBinding initializeViewBinding(View view) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "view");
                // The progress indicator is only checked for presence and is not kept. The root
                // must be a ConstraintLayout for the cast, and it fills both binding constructor
                // arguments.
                if (((CircularProgressIndicator) ViewFinder.findViewById(view, R.id.loading)) != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    return new DoubleConstraintBinding(constraintLayout, constraintLayout);
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.loading)));
            default:
                Intrinsics.checkNotNullParameter(view, "view");
                // Child lookup and its failure handling for the divider layout are left to
                // FrameDividerBinding.bind.
                return FrameDividerBinding.bind(view);
        }
    }
}
