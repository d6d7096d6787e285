/*
 * Backs three kinds of list rows with one Groupie item: a breaking strip, a recent search entry,
 * and an article hub that nests its own list. Each constructor fixes viewType, and getLayout,
 * initializeViewBinding and bind all switch on it. The layout, the binding class and the casts of
 * payload, text and extra must therefore agree with the constructor that built the item. The hub
 * kind fills a nested RecyclerView through a GroupieAdapter it owns and rebuilds those rows from
 * its ArticlePageList on every bind.
 */
package net.sydalor.android.listitems;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalix.app.core.common.model.article.ArticlePageList;
import com.torvalix.app.core.common.model.article.ArticlePromo;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledHeadlineTextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import mnn.Android.R;

import com.xwray.groupie.GroupieAdapter;
import net.sydalor.android.article4.DividerItem;
import net.sydalor.android.article4.HubRowItem;
import androidx.viewbinding.ViewBinding;
import net.sydalor.android.search.EventStoreAdapter;
import net.sydalor.android.logging.LogTree;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.signin2.BookmarkSelectionCallback;
import net.sydalor.android.tagged.StringUtils;
import net.sydalor.android.ui4.PageTypes;
import net.sydalor.android.views.ViewFinder;
import net.sydalor.android.viewbinding.ArticleHubBinding;
import net.sydalor.android.viewbinding.BreakingStripBinding;
import net.sydalor.android.viewbinding.RecentSearchItemBinding;
import net.sydalor.android.viewholder.BindingAdapter;

public final class SearchTermHolder extends BindingAdapter {
    /**
     * In the breaking strip and recent search rows it picks black or white backgrounds and
     * matching ripples; the hub row passes it on to each HubRowItem.
     */
    public final boolean dark;
    // 0: breaking strip, 1: recent search item, otherwise: article hub container
    public final int viewType;
    /**
     * By viewType, payload holds a Context for 0 and 1, or an ArticlePageList for 2. text holds
     * the title, the search term or the callback. extra holds the description, the listener or the
     * item's own GroupieAdapter.
     */
    public final Object payload;
    public final Object text;
    public final Object extra;

    /**
     * Builds a recent search row (viewType 1). Only term is checked for null, but bind reads
     * colors and drawables from context, so context must not be null either.
     */
    public SearchTermHolder(final Context context, final String term, final boolean dark, final EventStoreAdapter listener) {
        super();
        this.viewType = 1;
        Intrinsics.checkNotNullParameter((Object) term, "term");
        this.payload = context;
        this.text = term;
        this.dark = dark;
        this.extra = listener;
    }

    @Override
    public final int getLayout() {
        // Any viewType other than 0 or 1 uses the hub layout; the constructors only ever set 0, 1
        // or 2.
        switch (this.viewType) {
            default: {
                return R.layout.article_hub_container;
            }
            case 0: {
                return R.layout.breaking_strip;
            }
            case 1: {
                return R.layout.recent_search_item;
            }
        }
    }

    @Override
    public final ViewBinding initializeViewBinding(final View view) {
        // Each branch must build the binding class that the matching bind branch casts to, or bind
        // throws ClassCastException.
        switch (this.viewType) {
            default: {
                Intrinsics.checkNotNullParameter((Object) view, "view");
                // id tracks the view being sought, so the exception names the first missing one;
                // categoryIconIv must exist but is not kept in the binding.
                int id = R.id.categoryIconIv;
                if ((ImageView) ViewFinder.findViewInChildren(view, R.id.categoryIconIv) != null) {
                    id = R.id.categoryTv;
                    final ScaledHeadlineTextView scaledHeadlineTextView = (ScaledHeadlineTextView) ViewFinder.findViewInChildren(view, R.id.categoryTv);
                    if (scaledHeadlineTextView != null) {
                        id = R.id.recyclerView;
                        final RecyclerView recyclerView = (RecyclerView) ViewFinder.findViewInChildren(view, R.id.recyclerView);
                        if (recyclerView != null) {
                            id = R.id.redBarView;
                            final View viewInChildren = ViewFinder.findViewInChildren(view, R.id.redBarView);
                            if (viewInChildren != null) {
                                // The root must be a ConstraintLayout for this cast to succeed.
                                return new ArticleHubBinding((ConstraintLayout) view, scaledHeadlineTextView, recyclerView, viewInChildren);
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
            case 0: {
                Intrinsics.checkNotNullParameter((Object) view, "view");
                // The root is cast before any lookup and is passed both as the root and as the
                // container.
                final ConstraintLayout constraintLayout = (ConstraintLayout)view;
                final int id5 = R.id.textTitle;
                final ScaledHeadlineTextView scaledHeadlineTextView2 = (ScaledHeadlineTextView) ViewFinder.findViewInChildren(view, id5);
                if (scaledHeadlineTextView2 != null) {
                    final int id6 = R.id.tvDescriptions;
                    final ScaledExcerptTextView scaledExcerptTextView = (ScaledExcerptTextView) ViewFinder.findViewInChildren(view, id6);
                    if (scaledExcerptTextView != null) {
                        return new BreakingStripBinding(constraintLayout, constraintLayout, scaledHeadlineTextView2, scaledExcerptTextView);
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id6)));
                }
                else {
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id5)));
                }
            }
            case 1: {
                Intrinsics.checkNotNullParameter((Object) view, "view");
                final int id7 = R.id.buttonClose;
                // Lookups run buttonClose, imageClose, then textTitle, each with its own id for
                // the error message.
                final ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findViewInChildren(view, id7);
                if (constraintLayout2 != null) {
                    final int id8 = R.id.imageClose;
                    final ImageView imageView = (ImageView) ViewFinder.findViewInChildren(view, id8);
                    if (imageView != null) {
                        // The root doubles as the clickable container in the binding.
                        final ConstraintLayout constraintLayout3 = (ConstraintLayout)view;
                        final int id9 = R.id.textTitle;
                        final ScaledExcerptTextView scaledExcerptTextView2 = (ScaledExcerptTextView) ViewFinder.findViewInChildren(view, id9);
                        if (scaledExcerptTextView2 != null) {
                            return new RecentSearchItemBinding(constraintLayout3, constraintLayout2, imageView, constraintLayout3, scaledExcerptTextView2);
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id9)));
                    }
                    else {
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id8)));
                    }
                }
                else {
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id7)));
                }
            }
        }
    }

    @Override
    public final void bind(final ViewBinding obj, final int n) {
        switch (this.viewType) {
            default: {
                Intrinsics.checkNotNullParameter(obj, "viewBinding");
                final ArticleHubBinding articleHubBinding = (ArticleHubBinding)obj;
                // extra holds the GroupieAdapter created in the hub constructor, and payload holds
                // the ArticlePageList.
                final GroupieAdapter sectionAdapter = (GroupieAdapter) this.extra;
                // This item owns the GroupieAdapter, and the adapter survives rebinding, so it is
                // cleared first. Without this, every bind would append all rows again.
                sectionAdapter.clear();
                final ArticlePageList list = (ArticlePageList) this.payload;
                articleHubBinding.categoryTv.setText((CharSequence) list.getTitle());
                final RecyclerView recyclerView = articleHubBinding.recyclerView;
                // The adapter and a new LinearLayoutManager are attached on every bind, replacing
                // whatever a recycled RecyclerView held before.
                recyclerView.setAdapter(sectionAdapter);
                final Context context = articleHubBinding.rootView.getContext();
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                // Only ArticlePromo entries are kept; any other entry in the page list produces no
                // row and no divider.
                final Iterable iterable = list.getItems();
                final ArrayList promos = new ArrayList();
                final Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    final Object item = iterator.next();
                    if (item instanceof ArticlePromo) {
                        promos.add(item);
                    }
                }
                // A divider follows every row except the last. With three promos the adapter gets
                // row, divider, row, divider, row, five entries in all; one promo gives just the
                // row, and none gives an empty list.
                int index = 0;
                for (final Object promo : promos) {
                    final int nextIndex = index + 1;
                    // index turns negative only after int overflow, which throwIndexOverflow
                    // reports by throwing instead of continuing.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    final ArticlePromo articlePromo = (ArticlePromo)promo;
                    // Each row gets its own HubPromoClick that holds this item.
                    final HubPromoClick function1 = new HubPromoClick(this);
                    sectionAdapter.add(new HubRowItem(articlePromo, this.dark, function1));
                    if (index < promos.size() - 1) {
                        sectionAdapter.add(new DividerItem(true));
                    }
                    index = nextIndex;
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(obj, "viewBinding");
                final RecentSearchItemBinding recentSearchItemBinding = (RecentSearchItemBinding)obj;
                // payload is the Context and text the search term, both set by the recent search
                // constructor.
                final Context context2 = (Context) this.payload;
                final ImageView imageView = recentSearchItemBinding.imageClose;
                final ScaledExcerptTextView title = recentSearchItemBinding.textTitle;
                final ConstraintLayout closeButton = recentSearchItemBinding.buttonClose;
                final ConstraintLayout container = recentSearchItemBinding.container;
                // Both branches set the background, both ripples, the icon tint and the title
                // color, so a recycled row keeps nothing from the other theme.
                if (this.dark) {
                    container.setBackgroundResource(R.color.black);
                    container.setForeground(context2.getDrawable(R.drawable.ripple_dark));
                    closeButton.setForeground(context2.getDrawable(R.drawable.ripple_dark));
                    imageView.setImageTintList(ColorStateList.valueOf(context2.getColor(R.color.white)));
                    title.setTextColor(context2.getColor(R.color.white));
                }
                else {
                    container.setBackgroundResource(R.color.white);
                    container.setForeground(context2.getDrawable(R.drawable.ripple_light));
                    closeButton.setForeground(context2.getDrawable(R.drawable.ripple_light));
                    imageView.setImageTintList(ColorStateList.valueOf(context2.getColor(R.color.black)));
                    title.setTextColor(context2.getColor(R.color.black));
                }
                title.setText((CharSequence) this.text);
                // The row and its close button get separate SearchTermClickListener instances,
                // told apart by the second argument: 0 for the row, 1 for the close button.
                container.setOnClickListener(new SearchTermClickListener(this, 0));
                closeButton.setOnClickListener(new SearchTermClickListener(this, 1));
                return;
            }
            case 0: {
                Intrinsics.checkNotNullParameter(obj, "viewBinding");
                final BreakingStripBinding breakingStripBinding = (BreakingStripBinding)obj;
                final ConstraintLayout container = breakingStripBinding.container;
                // Logs that this item is visible under the FragmentLifecycle tag and flushes the
                // log on every bind of a breaking strip.
                StringUtils.logWithTag(LogTree.logger, "FragmentLifecycle", this.getClass(), " is visible");
                LogTree.flush();
                // text must be a String here; it is upper-cased with the default locale, so
                // "breaking news" shows as "BREAKING NEWS".
                breakingStripBinding.textTitle.setText((CharSequence)((String)this.text).toUpperCase(Locale.getDefault()));
                // extra is the description String from the breaking strip constructor.
                PageTypes.setTextOrHide(breakingStripBinding.tvDescriptions, (String) this.extra);
                final Context context3 = (Context) this.payload;
                // dark sets the container background, its ripple and the description color.
                if (this.dark) {
                    final int color = context3.getColor(R.color.white);
                    container.setBackgroundResource(R.color.black);
                    container.setForeground(context3.getDrawable(R.drawable.ripple_dark));
                    breakingStripBinding.tvDescriptions.setTextColor(color);
                }
                else {
                    final int color2 = context3.getColor(R.color.black);
                    container.setBackgroundResource(R.color.white);
                    container.setForeground(context3.getDrawable(R.drawable.ripple_light));
                    breakingStripBinding.tvDescriptions.setTextColor(color2);
                }
                return;
            }
        }
    }

    public SearchTermHolder(final Context context, final boolean dark, final String title, final String description) {
        super();
        this.viewType = 0;
        // context, title and description are each checked for null, since bind reads colors from
        // the context and upper-cases the title.
        Intrinsics.checkNotNullParameter((Object) context, "ctx");
        Intrinsics.checkNotNullParameter((Object) title, "title");
        Intrinsics.checkNotNullParameter((Object) description, "description");
        this.payload = context;
        this.dark = dark;
        this.text = title;
        this.extra = description;
    }

    /**
     * Builds an article hub (viewType 2, the default branch in every switch). Each item gets a
     * fresh GroupieAdapter, held in extra. Only data is checked for null.
     */
    public SearchTermHolder(final ArticlePageList data, final boolean dark, final BookmarkSelectionCallback callback) {
        super();
        this.viewType = 2;
        Intrinsics.checkNotNullParameter((Object) data, "data");
        // bind reads the hub's title and item list from payload.
        this.payload = data;
        this.dark = dark;
        this.text = callback;
        this.extra = new GroupieAdapter();
    }
}
