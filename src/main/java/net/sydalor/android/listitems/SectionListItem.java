/*
 * Shows one local news section topic as a row with a title, a tap target and, when the topic has
 * sub-topics, an expand button over a nested list of them. bind fills the ItemSectionListBinding
 * that initializeViewBinding builds from the section_list_item layout. It then fills a fresh
 * GroupieAdapter with SectionTopicItem rows separated by dividers and colours the row for the dark
 * or light theme. Finally it wires the main content to SectionRowClickAction and the expand button
 * to SectionExpandClickListener. Sub-topic events reach listener through SectionEventForwarder,
 * and the expand listener flips the expanded flag it shares with this item. viewType is fixed at
 * 1, the only value that bind and initializeViewBinding act on.
 */
package net.sydalor.android.listitems;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torvalix.app.core.common.section.SectionTopicV2;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.xwray.groupie.GroupieAdapter;

import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import mnn.Android.R;

import net.sydalor.android.filters.ArticleFilter;
import net.sydalor.android.futures.OutlinedCalls;
import net.sydalor.android.sections.LocalNewsCallback;
import net.sydalor.android.viewbinding.ItemSectionListBinding;
import net.sydalor.android.viewholder.BindingAdapter;
import net.sydalor.android.views.ViewFinder;

/**
 * The local news screen's section row with its expandable sub-topics (MultiLayoutItem's
 * viewType 1, taken out of that row class, where the obfuscated build had merged it with the
 * article block and the sponsored ad rows).
 */
public final class SectionListItem extends BindingAdapter {
    public final int viewType;
    public final Context context;
    /**
     * Held as a Parcelable and cast back to SectionTopicV2 in bind; the constructor stores only a
     * SectionTopicV2 here.
     */
    public final Parcelable data;
    public final boolean darkTheme;
    /** The LocalNewsCallback the row's taps go to. */
    public Object listener;
    /** Whether the sub-topics are shown; starts false. */
    public boolean expanded;

    public SectionListItem(Context ctx,  SectionTopicV2 topic, boolean darkTheme, LocalNewsCallback listener) {
        this.viewType = 1;
        // A null topic throws here, after viewType is set but before any other field is.
        Intrinsics.checkNotNullParameter(topic, "topic");
        this.context = ctx;
        this.data = topic;
        this.darkTheme = darkTheme;
        this.expanded = false;
        this.listener = listener;
    }

    @Override
    public void bind(ViewBinding viewBinding, int position) {
        if (viewType == 1) {
            ItemSectionListBinding binding = (ItemSectionListBinding) viewBinding;
            Intrinsics.checkNotNullParameter(binding, "viewBinding");

            // When the topic has sub-topics, a new adapter is attached on every bind, so rebinding
            // a recycled row replaces the earlier sub-topic rows instead of adding to them.
            GroupieAdapter adapter = new GroupieAdapter();
            SectionTopicV2 topic = (SectionTopicV2) data;
            // Locale.ROOT keeps the upper-casing the same whatever the device locale; a Turkish
            // locale, for example, would otherwise turn i into a dotted capital.
            binding.sectionTitle.setText(topic.getTitle().toUpperCase(Locale.ROOT));
            // A tap anywhere on the main content goes to SectionRowClickAction with case 8; the
            // expand button gets its own listener further down.
            binding.mainContent.setOnClickListener(new SectionRowClickAction(this, 8));

            if (!topic.getSubData().isEmpty()) {
                binding.recycler.setAdapter(adapter);
                binding.recycler.setLayoutManager(new LinearLayoutManager(this.context));
                adapter.clear();

                int index = 0;
                for (Object aData : topic.getSubData()) {
                    // index counts every sub-topic, hidden ones too, and the overflow check fires
                    // only if it wraps past Integer.MAX_VALUE.
                    final var itemIndex = index++;
                    if (itemIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    SectionTopicV2 secT = (SectionTopicV2) aData;
                    if (ArticleFilter.shouldDisplay(secT)) {
                        // Each sub-topic row's events go through SectionEventForwarder case 21 to
                        // this row's listener.
                        adapter.add(new SectionTopicItem(context, secT, this.darkTheme, new SectionEventForwarder(this, 21)));
                        // The divider test uses the position in the full list, not among shown
                        // rows. With three sub-topics where the last fails shouldDisplay, the
                        // first two are shown, and both get a divider because 1 < 2.
                        if (itemIndex < topic.getSubData().size() - 1) {
                            adapter.add(new DividerAndFooterItem(this.darkTheme, 0));
                        }
                    }
                }
            }

            // z is true when there are no sub-topics, and in both theme branches it then hides the
            // expand button.
            boolean z = topic.getSubData().isEmpty();

            if (darkTheme) {
                // The title's colour is whatever applyBackground returns for the main content. The
                // dark theme passes black, ripple_dark and white, and the light branch passes
                // white, ripple_light and black.
                binding.sectionTitle.setTextColor(OutlinedCalls.applyBackground(binding.mainContent, R.color.black, this.context,
                        R.drawable.ripple_dark, R.color.white));
                if (!z) {
                    binding.buttonExpand.setVisibility(View.VISIBLE);
                    binding.buttonExpand.setForeground(this.context.getDrawable(R.drawable.ripple_dark));
                    binding.buttonExpand.setBackgroundResource(R.color.black);
                    binding.imageExpand.setImageTintList(ColorStateList.valueOf(this.context.getColor(R.color.white)));
                    // The down karat is set on each bind; it is the same icon the expand listener
                    // shows for a collapsed list.
                    binding.imageExpand.setImageResource(R.drawable.ic_karat_down);
                } else {
                    binding.buttonExpand.setVisibility(View.GONE);
                }
                binding.expandDivider.setBackgroundResource(R.color.dividerDark);
            } else {
                binding.sectionTitle.setTextColor(OutlinedCalls.applyBackground(binding.mainContent, R.color.white, this.context, R.drawable.ripple_light, R.color.black));
                if (!z) {
                    binding.buttonExpand.setVisibility(View.VISIBLE);
                    binding.buttonExpand.setForeground(this.context.getDrawable(R.drawable.ripple_light));
                    binding.buttonExpand.setBackgroundResource(R.color.white);
                    binding.imageExpand.setImageTintList(ColorStateList.valueOf(this.context.getColor(R.color.black)));
                    binding.imageExpand.setImageResource(R.drawable.ic_karat_down);
                } else {
                    binding.buttonExpand.setVisibility(View.GONE);
                }
                binding.expandDivider.setBackgroundResource(R.color.dividerLight);
            }

            if (!topic.getSubData().isEmpty()) {
                // The listener gets this binding itself, so it changes these views and this item's
                // expanded flag directly.
                binding.buttonExpand.setOnClickListener(new SectionExpandClickListener(15, this, binding));
            } else {
                binding.recycler.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public ViewBinding initializeViewBinding(View view) {
        if (viewType == 1) {
            Intrinsics.checkNotNullParameter(view, "view");

            // i holds the id being looked up, so the exception below names the first missing view;
            // if imageExpand is absent, the message names imageExpand.
            int i = R.id.buttonExpand;
            ConstraintLayout buttonExpand = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.buttonExpand);
            if (buttonExpand != null) {
                i = R.id.expandDivider;
                View expandDivider = ViewFinder.findChildViewById(view, R.id.expandDivider);
                if (expandDivider != null) {
                    i = R.id.imageExpand;
                    ImageView imageExpand = (ImageView) ViewFinder.findChildViewById(view, R.id.imageExpand);
                    if (imageExpand != null) {
                        i = R.id.mainContent;
                        ConstraintLayout mainContent = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.mainContent);
                        if (mainContent != null) {
                            i = R.id.recycler;
                            RecyclerView recycler = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recycler);
                            if (recycler != null) {
                                i = R.id.sectionTitle;
                                ScaledExcerptTextView sectionTitle = (ScaledExcerptTextView) ViewFinder.findChildViewById(view, R.id.sectionTitle);
                                if (sectionTitle != null) {
                                    return new ItemSectionListBinding((ConstraintLayout) view, buttonExpand, expandDivider, imageExpand, mainContent, recycler, sectionTitle);
                                }
                            }
                        }
                    }
                }
            }
            String name = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        throw new IllegalStateException("viewType " + viewType);
    }

    @Override
    public int getLayout() {
        return R.layout.section_list_item;
    }
}
