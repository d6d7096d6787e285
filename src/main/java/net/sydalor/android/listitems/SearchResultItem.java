/*
 * Renders search results in a RecyclerView through Groupie, either as a themed spotlight card that
 * holds a nested list of results or as a single result row. A container built from a list creates
 * a nested adapter in bind and fills it with one row item per ArticleItem. Each row receives the
 * container's own context, theme, isDark, compact and listener, so every row in a card shares
 * those settings. Each instance inflates the layout chosen by getLayout, turns that view into a
 * binding in initializeViewBinding, and is then bound. The casts in bind hold only when the data
 * and the binding match the viewType set by the constructor.
 */
package net.sydalor.android.listitems;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalix.app.core.common.model.graphql.GraphqlQueryType;
import com.torvalix.app.core.common.model.graphql.KitchenSinkData;
import com.torvalix.app.core.common.model.image.ApImage;
import com.torvalix.app.core.common.model.theme.ColorTheme;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledHeadlineTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledTagTextView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import mnn.Android.R;

import net.sydalor.android.actions.ActionData;
import com.xwray.groupie.GroupieAdapter;
import androidx.viewbinding.ViewBinding;
import net.sydalor.android.explore.ArticleItem;
import net.sydalor.android.images.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.timeago.RelativeTimeText;
import net.sydalor.android.viewbinding.SearchResultItemBinding;
import net.sydalor.android.viewbinding.SpotlightContainerBinding;
import net.sydalor.android.viewholder.BindingAdapter;
import net.sydalor.android.views.ViewFinder;

/**
 * One adapter class serves two view types, and each constructor sets the type. data, listener
 * and theme hold different object types for each view type, and they are cast back in bind
 * according to viewType. (The title link header, merged in as a third type by the obfuscated
 * build, is {@link TitleLinkHeaderItem}.)
 */
public final class SearchResultItem extends BindingAdapter {

    /**
     * Set once by the constructor: 0 when built from a list and 1 when built from a single
     * ArticleItem. getLayout, initializeViewBinding and bind each switch on it.
     */
    public final int viewType;

    public final Context context;

    /**
     * Holds an ArrayList of ArticleItem for viewType 0 and a single ArticleItem for viewType 1,
     * and bind casts it to match.
     */
    public final Object data;
    /**
     * Always an ActionData. The container hands it on to every row it creates.
     */
    public final Object listener;
    /**
     * Separate from theme: when true, a row hides its description even under the light theme.
     */
    public final boolean isDark;
    /**
     * When true, a row never shows its image, whether or not one is available.
     */
    public final boolean compact;
    /**
     * Always a ColorTheme. Its ordinal picks the light (0) or dark (1) colours in bind, and any
     * other ordinal throws NoWhenBranchMatchedException.
     */
    public final Object theme;

    /**
     * Builds a spotlight container. The list reference is stored as given, so changes made to the
     * list before bind appear in the nested adapter.
     */
    public SearchResultItem(Context context, ArrayList arrayList, ColorTheme colorTheme, boolean isDark, boolean compact, ActionData actionData) {
        this.viewType = 0;
        Intrinsics.checkNotNullParameter(colorTheme, "theme");
        this.context = context;
        this.data = arrayList;
        this.theme = colorTheme;
        this.isDark = isDark;
        this.compact = compact;
        this.listener = actionData;
    }

    @Override
    public final int getLayout() {
        // viewType is fixed by the constructor that was used. 0 is the spotlight container and 1 a
        // single search result. The layout, the binding and the bind logic must all agree on this
        // value.
        switch (this.viewType) {
            case 0:
                return R.layout.search_result_spotlight_container;
            default:
                // Any viewType other than 0 gets the row layout.
                return R.layout.search_result_spotlight_item;
        }
    }

    @Override
    public final ViewBinding initializeViewBinding(View view) {
        switch (this.viewType) {
            case 0: {
                Intrinsics.checkNotNullParameter(view, "view");
                // id always names the view being looked up, so when a lookup returns null the
                // exception below reports exactly that view.
                int id = R.id.cardView;
                MaterialCardView cardView = (MaterialCardView) ViewFinder.findChildViewById(view, R.id.cardView);
                if (cardView != null) {
                    id = R.id.contentFrame;
                    // contentFrame must be present but is not kept in the binding.
                    if ((ConstraintLayout) ViewFinder.findChildViewById(view, R.id.contentFrame) != null) {
                        // The root is cast without a check, so the layout root must be a
                        // ConstraintLayout. It is passed both as the binding root and as the
                        // container whose background bind recolours.
                        ConstraintLayout root = (ConstraintLayout) view;
                        id = R.id.prompt;
                        View prompt = ViewFinder.findChildViewById(view, R.id.prompt);
                        if (prompt != null) {
                            id = R.id.recycler;
                            RecyclerView recycler = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recycler);
                            if (recycler != null) {
                                id = R.id.textSpotlightLabel;
                                ScaledHeadlineTextView label = (ScaledHeadlineTextView) ViewFinder.findChildViewById(view,
                                        R.id.textSpotlightLabel);
                                if (label != null) {
                                    return new SpotlightContainerBinding(root, cardView, root, prompt, recycler, label);
                                }
                            }
                        }
                    }
                }
                // Reached only after a failed lookup, with id still set to that view. For example,
                // if recycler is missing, the message ends with the recycler's resource name.
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // Row binding, used for viewType 1 and any other non-zero value.
            default: {
                Intrinsics.checkNotNullParameter(view, "view");
                int id = R.id.clTopSection;
                // clTopSection must be present but is not stored.
                if ((ConstraintLayout) ViewFinder.findChildViewById(view, R.id.clTopSection) != null) {
                    // The root must be a LinearLayout. It serves as both the root and the
                    // container, which later receives the ripple foreground and the click
                    // listener.
                    LinearLayout root = (LinearLayout) view;
                    id = R.id.helperTextTimeAgo;
                    ScaledTagTextView timeAgo = (ScaledTagTextView) ViewFinder.findChildViewById(view,
                            R.id.helperTextTimeAgo);
                    if (timeAgo != null) {
                        id = R.id.imageMain;
                        ShapeableImageView image = (ShapeableImageView) ViewFinder.findChildViewById(view,
                                R.id.imageMain);
                        if (image != null) {
                            id = R.id.textDescription;
                            ScaledExcerptTextView description = (ScaledExcerptTextView) ViewFinder.findChildViewById(view,
                                    R.id.textDescription);
                            if (description != null) {
                                id = R.id.textTitle;
                                ScaledHeadlineTextView title = (ScaledHeadlineTextView) ViewFinder.findChildViewById(view,
                                        R.id.textTitle);
                                if (title != null) {
                                    return new SearchResultItemBinding(root, root, description, title, timeAgo, image);
                                }
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }

    @Override
    public final void bind(ViewBinding viewBinding, int i) {
        String url;
        Number intOrNull;
        KitchenSinkData kitchenSinkData;
        View view;
        boolean z;
        Spanned fromHtml;
        int i2;
        int dimension;
        switch (this.viewType) {
            case 0:
                // Both casts rely on viewType 0 having produced a SpotlightContainerBinding and
                // list data.
                SpotlightContainerBinding spotlightContainerBinding = (SpotlightContainerBinding) viewBinding;
                ArrayList arrayList = (ArrayList) this.data;
                Intrinsics.checkNotNullParameter(spotlightContainerBinding, "viewBinding");
                int ordinal = ((ColorTheme) this.theme).ordinal();
                Context context = this.context;
                View spotlightContainer = spotlightContainerBinding.container;
                TextView textView = spotlightContainerBinding.textSpotlightLabel;
                View cardView = spotlightContainerBinding.cardView;
                switch (ordinal) {
                    case 0:
                        spotlightContainer.setBackgroundResource(R.color.white);
                        textView.setTextColor(context.getColor(R.color.black));
                        cardView.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.white)));
                        break;
                    case 1:
                        spotlightContainer.setBackgroundResource(R.color.black);
                        textView.setTextColor(context.getColor(R.color.white));
                        cardView.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.spotlightBackgroundDark)));
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // When the list is empty, the recycler keeps whatever adapter it already had, and
                // no new one is attached. A non-empty list always gets a new GroupieAdapter, which
                // is cleared before it is filled.
                if (!arrayList.isEmpty()) {
                    GroupieAdapter sectionAdapter = new GroupieAdapter();
                    RecyclerView recyclerView = spotlightContainerBinding.recycler;
                    recyclerView.setAdapter(sectionAdapter);
                    // Orientation 1 is LinearLayoutManager.VERTICAL, and false means the list is
                    // not reversed.
                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
                    sectionAdapter.clear();
                    Iterator it = arrayList.iterator();
                    int index = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int nextIndex = index + 1;
                        // index becomes negative only if the count passes Integer.MAX_VALUE and
                        // wraps. The Kotlin helper then throws instead of adding an item at a bad
                        // position.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        // Each element is cast to ArticleItem. Because the single-result
                        // constructor is used, the new item has viewType 1 and inherits this
                        // container's settings.
                        sectionAdapter.add(new SearchResultItem(this.context, (ArticleItem) next, (ColorTheme) this.theme, this.isDark, this.compact, (ActionData) this.listener));
                        // A ThemedItem is added after every result except the last. For example,
                        // three results give five entries: result, themed, result, themed, result.
                        if (index < arrayList.size() - 1) {
                            sectionAdapter.add(new ThemedItem((ColorTheme) this.theme, 1));
                        }
                        index = nextIndex;
                    }
                    return;
                }
                return;
            case 1:
                SearchResultItemBinding searchResultItemBinding = (SearchResultItemBinding) viewBinding;
                // Relies on viewType 1 having stored one ArticleItem and produced a
                // SearchResultItemBinding.
                ArticleItem articleItem = (ArticleItem) this.data;
                Intrinsics.checkNotNullParameter(searchResultItemBinding, "viewBinding");
                int ordinal2 = ((ColorTheme) this.theme).ordinal();
                Context resultContext = this.context;
                TextView titleView = searchResultItemBinding.textTitle;
                View resultContainer = searchResultItemBinding.container;
                TextView descriptionView = searchResultItemBinding.textDescription;
                TextView timeAgoView = searchResultItemBinding.helperTextTimeAgo;
                // The light theme uses black for all three texts. The dark theme uses white for
                // the title and darkContentText for the description and the time label.
                switch (ordinal2) {
                    case 0:
                        resultContainer.setForeground(resultContext.getDrawable(R.drawable.ripple_light));
                        titleView.setTextColor(resultContext.getColor(R.color.black));
                        descriptionView.setTextColor(resultContext.getColor(R.color.black));
                        timeAgoView.setTextColor(resultContext.getColor(R.color.black));
                        break;
                    case 1:
                        resultContainer.setForeground(resultContext.getDrawable(R.drawable.ripple_dark));
                        titleView.setTextColor(resultContext.getColor(R.color.white));
                        descriptionView.setTextColor(resultContext.getColor(R.color.darkContentText));
                        timeAgoView.setTextColor(resultContext.getColor(R.color.darkContentText));
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                String str = articleItem.type;
                // The webview, live blog and story types share click mode 0, and page uses mode 1.
                // Any other type gets a null listener, which also clears a listener left from an
                // earlier bind when the view is reused.
                if (str.equals(GraphqlQueryType.WEBVIEW.getValue()) || str.equals(GraphqlQueryType.LIVE_BLOG.getValue()) || str.equals(GraphqlQueryType.STORY.getValue())) {
                    resultContainer.setOnClickListener(new ExploreClickListener(this, 0));
                } else if (str.equals(GraphqlQueryType.PAGE.getValue())) {
                    resultContainer.setOnClickListener(new ExploreClickListener(this, 1));
                } else {
                    resultContainer.setOnClickListener(null);
                }
                titleView.setText(articleItem.title);
                // The description is hidden when isDark is set or the text is empty. Otherwise it
                // is parsed as HTML.
                if (this.isDark || articleItem.description.length() == 0) {
                    descriptionView.setVisibility(View.GONE);
                } else {
                    descriptionView.setVisibility(View.VISIBLE);
                    String description = articleItem.description;
                    if (description.length() == 0) {
                        fromHtml = null;
                    } else {
                        fromHtml = Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT);
                    }
                    descriptionView.setText(fromHtml);
                    // LinkMovementMethod makes links in the parsed HTML respond to taps.
                    descriptionView.setMovementMethod(LinkMovementMethod.getInstance());
                }
                RelativeTimeText.relativeTimeText(0L, resultContext, false, 6);
                // The time-ago label is hidden on every bind.
                timeAgoView.setVisibility(View.GONE);
                ShapeableImageView shapeableImageView = searchResultItemBinding.imageMain;
                // The image is shown only when compact is false and the item has an image that
                // reports itself available. Every other case falls through to hiding it.
                if (!this.compact) {
                    ApImage image = articleItem.image;
                    if (image != null && image.isImageAvailable()) {
                        shapeableImageView.setVisibility(View.VISIBLE);
                        ApImage apImage = articleItem.image;
                        if (apImage != null) {
                            boolean isDarkMode = ((ColorTheme) this.theme).isDarkMode();
                            // The _3dp dimension is read in pixels, truncated to int, then
                            // multiplied by the display density and truncated again. For example,
                            // 9 px at density 3.0 gives 27.
                            int dimension2 = (int) resultContext.getResources().getDimension(R.dimen._3dp);
                            DisplayMetrics displayMetrics = resultContext.getResources().getDisplayMetrics();
                            Intrinsics.checkNotNullExpressionValue(displayMetrics, "getDisplayMetrics(...)");
                            ImageLoader.load$default(shapeableImageView, apImage, isDarkMode, (int) (dimension2 * displayMetrics.density), null, null, 496);
                        }
                        // Returning here skips the GONE below, which would otherwise undo the
                        // visibility just set.
                        return;
                    }
                }
                shapeableImageView.setVisibility(View.GONE);
                return;
        }
    }

    /**
     * Builds a single-result row. Context, result, theme and listener are null-checked at once, so
     * a null argument fails here rather than later in bind.
     */
    public SearchResultItem(Context context, ArticleItem articleItem, ColorTheme colorTheme, boolean isDark, boolean compact, ActionData actionData) {
        this.viewType = 1;
        Intrinsics.checkNotNullParameter(context, "ctx");
        Intrinsics.checkNotNullParameter(articleItem, "result");
        Intrinsics.checkNotNullParameter(colorTheme, "theme");
        Intrinsics.checkNotNullParameter(actionData, "listener");
        this.context = context;
        this.data = articleItem;
        this.theme = colorTheme;
        this.isDark = isDark;
        this.compact = compact;
        this.listener = actionData;
    }
}
