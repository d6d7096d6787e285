/*
 * A list row for one sub-topic of a section: it inflates section_list_sub_item, styles the title
 * and its container, and hands taps to SectionRowClickAction with case 9. The constructor keeps
 * context, section and click callback in the untyped fields payload, source and extra, which
 * SectionRowClickAction reads back with casts. kind is always 1, and each switch on it has only a
 * default branch, so every method behaves the same whatever its value.
 */
package net.sydalor.android.listitems;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torvalix.app.core.common.section.SectionTopicV2;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;

import java.util.Locale;

import mnn.Android.R;

import net.sydalor.android.futures.OutlinedCalls;
import net.sydalor.android.viewbinding.ExcerptConstraintBinding;
import net.sydalor.android.viewholder.BindingAdapter;
import net.sydalor.android.views.ViewFinder;

/**
 * A sub-topic row under a local news section row (article4.EmbedOrTopicItem's kind 1, taken out of
 * that item class, where the obfuscated build had merged it with the iframe embed row).
 */
public final class SectionTopicItem extends BindingAdapter {
    // 1 = section topic item
    public final int kind;
    // Context for the topic item
    public final Object payload;
    // SectionTopicV2 for the topic item
    public final Object source;
    /**
     * When true, bind passes black, ripple_dark and white to OutlinedCalls.applyBackground; when
     * false, white, ripple_light and black.
     */
    public final boolean darkMode;
    // the SectionEventForwarder click callback
    public final Object extra;

    /**
     * SectionRowClickAction casts the stored callback to Function1, so the SectionEventForwarder
     * given here must be one at runtime or a tap throws ClassCastException.
     */
    public SectionTopicItem(Context ctx, SectionTopicV2 section, boolean darkMode, SectionEventForwarder clickCallback) {
        super();
        this.kind = 1;
        this.payload = ctx;
        this.source = section;
        this.darkMode = darkMode;
        this.extra = clickCallback;
    }

    @Override
    public final void bind(ViewBinding viewBinding, int position) {
        switch (kind) {
            default:
                {
                    ExcerptConstraintBinding binding = (ExcerptConstraintBinding) viewBinding;
                    TextView itemText = binding.excerptText;
                    ConstraintLayout topicContainer = binding.secondaryLayout;
                    Context context = (Context) this.payload;
                    if (this.darkMode) {
                        // The int that OutlinedCalls.applyBackground returns becomes the title's
                        // text colour; the container is passed along with the background
                        // resources.
                        itemText.setTextColor(OutlinedCalls.applyBackground(topicContainer, R.color.black, context, R.drawable.ripple_dark, R.color.white));
                    } else {
                        itemText.setTextColor(OutlinedCalls.applyBackground(topicContainer, R.color.white, context, R.drawable.ripple_light, R.color.black));
                    }
                    // Locale.ROOT keeps the upper-casing independent of the device locale, so a
                    // title with "i" never becomes a dotted capital under a Turkish locale; a null
                    // title throws NullPointerException here.
                    String upperCase = ((SectionTopicV2) this.source).getTitle().toUpperCase(Locale.ROOT);
                    itemText.setText(upperCase);
                    // A fresh listener is set on every bind, so a recycled view always taps
                    // through to the section this item holds.
                    topicContainer.setOnClickListener(new SectionRowClickAction(this, 9));
                    return;
                }
        }
    }

    @Override
    public final int getLayout() {
        switch (kind) {
            default:
                return R.layout.section_list_sub_item;
        }
    }

    @Override
    public final ViewBinding initializeViewBinding(View view) {
        switch (kind) {
            default:
                {
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    ScaledExcerptTextView sectionTitle = (ScaledExcerptTextView) ViewFinder.findChild(view, R.id.sectionTitle);
                    if (sectionTitle != null) {
                        // The root is passed twice, so secondaryLayout, which bind colours and
                        // makes clickable, is the whole row; only the title has to be found as a
                        // child.
                        return new ExcerptConstraintBinding(constraintLayout, constraintLayout, sectionTitle);
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.sectionTitle)));
                }
        }
    }
}
