/*
 * Adapter item that inflates the native ad row and, on bind, logs that it is visible, paints the
 * row root and its ad container black or white to follow dark mode, then passes a new object
 * holding this item and the binding to the source's lifecycle. The constructor shown fixes
 * viewType at 0. getLayout and initializeViewBinding reach their default branch for every
 * viewType, so they always yield the ad layout and AdLayoutBinding, while bind acts only for 0.
 */
package net.sydalor.android.article4;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvalix.app.core.common.model.theme.ColorTheme;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;

import kotlin.NoWhenBranchMatchedException;

import mnn.Android.R;

import net.sydalor.android.managers.LayoutInflaterContext;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.logutil.LogHelper;
import net.sydalor.android.theme.ThemeSettings;
import net.sydalor.android.viewbinding.AdLayoutBinding;
import net.sydalor.android.viewbinding.SectionItemBinding;
import net.sydalor.android.viewholder.BindingAdapter;
import net.sydalor.android.views.ViewFinder;

/**
 * One class serving two row kinds, chosen by viewType, which is fixed by the constructor used.
 * (The section edit row, kind 1, is article4/SectionEditListItem.)
 */
public final class AdOrSectionItem extends BindingAdapter {
    // 0 for the Nativo ad item, 1 for the section edit list item
    public final int viewType;
    public final ContextWrapper context;
    public final String text;
    /**
     * Kept as Object though the constructor takes a LifecycleOwner, which is what lets bind cast
     * it back without failing.
     */
    public final Object source;
    public final Object parent;

    public AdOrSectionItem(androidx.fragment.app.FragmentActivity context, String text, androidx.lifecycle.LifecycleOwner source,
            ViewGroup parent) {
        super();
        viewType = 0;
        // A null text throws before any field is assigned, reporting the parameter as nativoUrl.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "nativoUrl");
        this.context = context;
        this.text = text;
        this.source = source;
        this.parent = parent;
    }

    @Override
    public final void bind(androidx.viewbinding.ViewBinding viewBinding, int position) {
        // Any viewType other than 0 leaves the row untouched.
        switch (viewType) {
            case 0:
                {
                    AdLayoutBinding binding = (AdLayoutBinding) viewBinding;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "viewBinding");
                    LogHelper.log(LogTree.logger, "FragmentLifecycle", AdOrSectionItem.class, " is visible");
                    LogTree.onScreenVisible();
                    int backgroundColor;
                    // With dark mode on, both views below get R.color.black; with it off, both get
                    // R.color.white.
                    if (ThemeSettings.get().isDarkMode()) {
                        backgroundColor = R.color.black;
                    } else {
                        backgroundColor = R.color.white;
                    }
                    binding.rootLayout.setBackgroundResource(backgroundColor);
                    binding.adContainer.setBackgroundResource(backgroundColor);
                    ((androidx.lifecycle.LifecycleOwner) this.source).getLifecycle()
                            .a(new com.lansano.otpublishers.headless.cmp.ui.tv.fragments.q(3, this, binding));
                    return;
                }
        }
    }

    @Override
    public final int getLayout() {
        // Every viewType falls to default, so the ad layout is returned.
        switch (viewType) {
            default:
                return R.layout.nativo_native_ad_item;
        }
    }

    @Override
    public final androidx.viewbinding.ViewBinding initializeViewBinding(View view) {
        switch (viewType) {
            // As in getLayout, any viewType gets an AdLayoutBinding, which is the type bind casts
            // its argument to.
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                return AdLayoutBinding.bind(view);
        }
    }
}
