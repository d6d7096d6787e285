/*
 * Binds one row of the section edit list: the section's title, coloured for the day or night
 * theme, and its remove button. getLayout names the row's layout. initializeViewBinding checks
 * that the layout's required views are present and gathers them into a SectionItemBinding. bind
 * then fills that binding for a given position.
 */
package net.sydalor.android.article4;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvalix.app.core.common.model.theme.ColorTheme;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;

import kotlin.NoWhenBranchMatchedException;

import mnn.Android.R;

import net.sydalor.android.listitems.ItemClickListener;
import net.sydalor.android.managers.LayoutInflaterContext;
import net.sydalor.android.sections.SectionTopicRemover;
import net.sydalor.android.viewbinding.SectionItemBinding;
import net.sydalor.android.viewholder.BindingAdapter;
import net.sydalor.android.views.ViewFinder;

/**
 * A row of the section edit screen: the section's title and its remove button. (Kind 1 of the
 * merged article4/AdOrSectionItem.)
 */
public final class SectionEditListItem extends BindingAdapter {
    /**
     * Used as a LayoutInflaterContext in bind, to read colours; the constructor accepts only that
     * type.
     */
    public final ContextWrapper context;
    public final String text;
    /**
     * The row's ColorTheme, stored as Object and cast back in bind.
     */
    public final Object source;
    /**
     * The SectionTopicRemover passed in; bind never reads it, and the remove listener is given
     * this item instead.
     */
    public final Object parent;

    @Override
    public final void bind(androidx.viewbinding.ViewBinding viewBinding, int position) {
        SectionItemBinding binding = (SectionItemBinding) viewBinding;
        Context layoutContext = (LayoutInflaterContext) this.context;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "viewBinding");
        View container = binding.container;
        TextView sectionTitle = binding.sectionTitle;
        ColorTheme theme = (ColorTheme) this.source;
        // DAY gives black text on white and NIGHT gives white text on black. Any other constant
        // throws, so a new ColorTheme value needs its own case here.
        switch (theme) {
            case DAY:
                sectionTitle.setTextColor(layoutContext.getColor(R.color.black));
                container.setBackgroundResource(R.color.white);
                break;
            case NIGHT:
                sectionTitle.setTextColor(layoutContext.getColor(R.color.white));
                container.setBackgroundResource(R.color.black);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        sectionTitle.setText(text);
        // A new listener is set on every bind with this item, the bound position and kind 0, so a
        // recycled row reports its current position.
        binding.buttonRemove.setOnClickListener(new ItemClickListener(this, position, 0));
    }

    @Override
    public final int getLayout() {
        return R.layout.section_edit_list_item;
    }

    @Override
    public final androidx.viewbinding.ViewBinding initializeViewBinding(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        // missingId tracks the first required view not found, checked in the order buttonRemove,
        // imageDraggable, imageRemove, sectionTitle. The two images are only checked for presence
        // and are not kept in the binding.
        int missingId = R.id.buttonRemove;
        ConstraintLayout buttonRemove = (ConstraintLayout) ViewFinder.findChildView(view, R.id.buttonRemove);
        if (buttonRemove != null) {
            missingId = R.id.imageDraggable;
            if ((ImageView) ViewFinder.findChildView(view, R.id.imageDraggable) != null) {
                missingId = R.id.imageRemove;
                if ((ImageView) ViewFinder.findChildView(view, R.id.imageRemove) != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    ScaledExcerptTextView sectionTitle = (ScaledExcerptTextView) ViewFinder.findChildView(view,
                            R.id.sectionTitle);
                    if (sectionTitle != null) {
                        // The root layout fills two of the binding's slots.
                        return new SectionItemBinding(root, buttonRemove, root, sectionTitle);
                    }
                    missingId = R.id.sectionTitle;
                }
            }
        }
        // A missing view ends in a NullPointerException naming that view's resource, so a layout
        // that drops one of these ids fails here.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public SectionEditListItem(LayoutInflaterContext context, String id, String text, ColorTheme source,
            SectionTopicRemover parent) {
        super();
        // Text and theme are checked for null first, so bind can rely on both.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "theme");
        this.context = context;
        this.text = text;
        this.source = source;
        this.parent = parent;
    }
}
