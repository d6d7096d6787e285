/*
 * Renders a section header row from KitchenSinkData: the title followed by an inline carat image
 * when the section has a URL, plus a title icon, a prompt line, a description and a bottom
 * container filled by a supplied renderer. The theme is dark when the overhang style is EXTENDED
 * or the darkTheme option is on. The row's analytics follow its window attachment: attaching
 * starts tracking of the GTM module on the root view, and detaching releases the module by id, so
 * tracking follows the row as the list recycles it.
 */
package net.sydalor.android.listitems2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvalix.app.activity.MainActivity;
import com.torvalix.app.core.common.model.analytics.GtmModule;
import com.torvalix.app.core.common.model.graphql.KitchenSinkData;
import com.torvalix.app.core.common.model.graphql.enums.OverhangStyle;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledHeadlineTextView;

import mnn.Android.R;

import net.sydalor.android.analytics.AnalyticsTracker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.callbacks.NavigationCallback;
import net.sydalor.android.listitems.ClickAction;
import kotlin.text.StringsKt;
import net.sydalor.android.wrapper.TargetWrapper;
import net.sydalor.android.ui4.ActivityHelper;
import net.sydalor.android.ui4.PageTypes;
import net.sydalor.android.viewbinding.List3HeaderBinding;
import net.sydalor.android.viewbinding.MultiRootBinding;
import net.sydalor.android.views.ViewFinder;

public final class List3HeaderItem extends net.sydalor.android.viewholder.BindingAdapter {
    public final Context context;
    public final KitchenSinkData data;
    public final boolean darkTheme;
    public final Function1 actions;
    public final NavigationCallback promptListener;
    /**
     * Invoked with the emptied bottom container at the end of each bind.
     */
    public final Function1 contentRenderer;
    /**
     * Either this or gtmModule may be null, in which case detaching skips the release.
     */
    public final AnalyticsTracker analytics;
    public final GtmModule gtmModule;

    public List3HeaderItem(MainActivity mainActivity, KitchenSinkData kitchenSinkData, boolean darkTheme, Function1 itemsListCallback, NavigationCallback navigationCallback, Function1 bottomContainerInitializer, AnalyticsTracker analytics, GtmModule gtmModule) {
        Intrinsics.checkNotNullParameter(mainActivity, "ctx");
        this.context = mainActivity;
        this.data = kitchenSinkData;
        this.darkTheme = darkTheme;
        this.actions = itemsListCallback;
        this.promptListener = navigationCallback;
        this.contentRenderer = bottomContainerInitializer;
        this.analytics = analytics;
        this.gtmModule = gtmModule;
    }

    @Override
    public final void bind(androidx.viewbinding.ViewBinding viewBinding, int position) {
        CharSequence sectionTitle;
        List3HeaderBinding list3HeaderBinding = (List3HeaderBinding) viewBinding;
        Intrinsics.checkNotNullParameter(list3HeaderBinding, "viewBinding");
        ViewGroup viewGroup = list3HeaderBinding.bottomContainer;
        ConstraintLayout constraintLayout = list3HeaderBinding.list3HeaderTextContainer;
        TextView textView = list3HeaderBinding.tvDescriptions;

        View view = (View) list3HeaderBinding.includePrompt.promptView;
        ScaledHeadlineTextView scaledHeadlineTextView = list3HeaderBinding.headerTextTitle;
        View view2 = list3HeaderBinding.itemRoot;
        KitchenSinkData kitchenSinkData = this.data;
        OverhangStyle overhangStyle = kitchenSinkData.getOverhangStyle();
        // An EXTENDED overhang forces the dark theme even when darkTheme is false.
        boolean dark = overhangStyle == OverhangStyle.EXTENDED || this.darkTheme;
        Context context = this.context;
        // Text colors are set here, before the carat is built, because the carat's tint is copied
        // from the headline's current text color.
        if (dark) {
            int color = context.getColor(R.color.white);
            view2.setBackgroundResource(R.color.black);
            view2.setForeground(context.getDrawable(R.drawable.ripple_dark));
            view.setBackgroundResource(R.color.dividerDark);
            scaledHeadlineTextView.setTextColor(color);
            textView.setTextColor(color);
        } else {
            int color2 = context.getColor(R.color.black);
            view2.setBackgroundResource(R.color.white);
            view2.setForeground(context.getDrawable(R.drawable.ripple_light));
            view.setBackgroundResource(R.color.dividerLight);
            scaledHeadlineTextView.setTextColor(color2);
            textView.setTextColor(color2);
        }
        // Without a URL, the listener is removed and the row made non-clickable, so a recycled row
        // does not keep an earlier section's click.
        if (kitchenSinkData.getUrl().length() > 0) {
            view2.setOnClickListener(new ClickAction(this, 14));
        } else {
            view2.setOnClickListener(null);
            view2.setClickable(false);
        }
        // The content description is the plain title, so accessibility reads the title without the
        // carat's placeholder character.
        scaledHeadlineTextView.setContentDescription(kitchenSinkData.getTitle());
        // The carat is added only when both the title and the URL are non-empty; otherwise the
        // plain title is shown.
        if (kitchenSinkData.getTitle().length() <= 0 || kitchenSinkData.getUrl().length() <= 0) {
            sectionTitle = kitchenSinkData.getTitle();
        } else {
            Drawable drawable = context.getDrawable(R.drawable.section_carat);
            // getDrawable may return null, and a missing carat resource fails the bind with an
            // exception instead of drawing nothing.
            if (drawable == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            // mutate gives this row its own drawable state, so the tint, direction and bounds set
            // next do not change other users of the same resource.
            Drawable mutate = drawable.mutate();
            Intrinsics.checkNotNullExpressionValue(mutate, "mutate(...)");
            mutate.setTint(scaledHeadlineTextView.getCurrentTextColor());
            // Copying the headline's layout direction lets the drawable respond to right-to-left
            // text.
            mutate.setLayoutDirection(scaledHeadlineTextView.getLayoutDirection());
            // The carat is 1.4 times the text size in pixels: a 40px headline gives a 56px square,
            // used both as the bounds and as the span's width.
            int textSize = (int) (scaledHeadlineTextView.getTextSize() * 1.4f);
            mutate.setBounds(0, 0, textSize, textSize);
            SizedImageSpan sizedImageSpan = new SizedImageSpan(mutate, textSize);
            // Trailing whitespace is trimmed so that the no-break space follows the last word
            // directly.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(StringsKt.trimEnd(kitchenSinkData.getTitle()).toString());
            // No-break space and word joiner keep the caret on the same line as the last word
            spannableStringBuilder.append((CharSequence) "\u00A0\u2060\uFFFC");
            // The span covers only the final placeholder character, from length - 1 to length.
            int length = spannableStringBuilder.length() - 1;
            spannableStringBuilder.setSpan(sizedImageSpan, length, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sectionTitle = spannableStringBuilder;
        }
        scaledHeadlineTextView.setText(sectionTitle);
        // This check uses the raw title length, so a title of only spaces still shows the
        // headline, while the container and prompt checks below use isBlank.
        scaledHeadlineTextView.setVisibility(kitchenSinkData.getTitle().length() > 0 ? View.VISIBLE : View.GONE);
        // No title alignment is passed here, and the returned flag says whether an icon is shown.
        boolean hasTitleIcon = ViewFinder.bindTitleIcon(list3HeaderBinding.imageTitleIcon, kitchenSinkData.getTitleIcon(), dark, scaledHeadlineTextView, (String) null);
        if (StringsKt.isBlank(kitchenSinkData.getTitle()) && !hasTitleIcon) {
            ViewFinder.hide(constraintLayout);
        } else {
            ViewFinder.show(constraintLayout);
        }
        // The background line needs a non-blank title, while the prompt view set next also stays
        // for an icon-only header; hidePrompt hides both.
        list3HeaderBinding.includePrompt.backgroundLineView.setVisibility(kitchenSinkData.getHidePrompt() || StringsKt.isBlank(kitchenSinkData.getTitle()) ? View.GONE : View.VISIBLE);

        view.setVisibility((kitchenSinkData.getHidePrompt() || (StringsKt.isBlank(kitchenSinkData.getTitle()) && !hasTitleIcon)) ? View.GONE : View.VISIBLE);
        // The description is always passed; unlike List1HeaderItem, this item has no option to
        // hide it.
        PageTypes.setTextOrHide(textView, kitchenSinkData.getDescription());
        // Cleared first so that repeated binds of a recycled row do not stack children.
        viewGroup.removeAllViews();
        this.contentRenderer.invoke(viewGroup);
    }

    @Override
    public final int getLayout() {
        return R.layout.list_3_header_item;
    }

    @Override
    public final androidx.viewbinding.ViewBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // id tracks the lookup in progress, so the exception names the first missing child.
        int id = R.id.bottomContainer;
        FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(view, R.id.bottomContainer);
        if (frameLayout != null) {
            id = R.id.headerTextTitle;
            ScaledHeadlineTextView scaledHeadlineTextView = (ScaledHeadlineTextView) ViewFinder.findChildViewById(view, R.id.headerTextTitle);
            if (scaledHeadlineTextView != null) {
                id = R.id.imageTitleIcon;
                ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, R.id.imageTitleIcon);
                if (imageView != null) {
                    id = R.id.includePrompt;
                    View includePrompt = ViewFinder.findChildViewById(view, R.id.includePrompt);
                    if (includePrompt != null) {
                        MultiRootBinding multiRootBinding = MultiRootBinding.bind(includePrompt);
                        // The root LinearLayout fills both the root slot and the itemRoot slot of
                        // the binding.
                        LinearLayout linearLayout = (LinearLayout) view;
                        id = R.id.list3HeaderTextContainer;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.list3HeaderTextContainer);
                        if (constraintLayout != null) {
                            id = R.id.tvDescriptions;
                            ScaledExcerptTextView scaledExcerptTextView = (ScaledExcerptTextView) ViewFinder.findChildViewById(view, R.id.tvDescriptions);
                            if (scaledExcerptTextView != null) {
                                return new List3HeaderBinding(linearLayout, frameLayout, scaledHeadlineTextView, imageView, multiRootBinding, linearLayout, constraintLayout, scaledExcerptTextView);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewAttachedToWindow(com.xwray.groupie.GroupieViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.onViewAttachedToWindow((net.sydalor.android.viewholder.BindingViewHolder) viewHolder);
        View root = ((net.sydalor.android.viewholder.BindingViewHolder) viewHolder).itemView;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // Tracking is tied to the root view each time the row comes on screen; the detach handler
        // below releases it.
        ActivityHelper.trackGtmModule(root, this.gtmModule, this.analytics);
    }

    @Override
    public final void onViewDetachedFromWindow(com.xwray.groupie.GroupieViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.onViewDetachedFromWindow((net.sydalor.android.viewholder.BindingViewHolder) viewHolder);
        GtmModule gtmModule = this.gtmModule;
        // The release happens only when both a module and a tracker were supplied, and the cast
        // requires the tracker to be a TargetWrapper.
        if (gtmModule != null) {
            AnalyticsTracker analyticsTracker = this.analytics;
            if (analyticsTracker != null) {
                ((TargetWrapper) analyticsTracker).releaseGtmModule(gtmModule.getGtmModuleId());
            }
        }
    }
}
