package net.sydalor.android.listitems2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvalix.app.core.common.model.graphql.KitchenSinkData;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledHeadlineTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mnn.Android.R;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.callbacks.NavigationHelper;
import net.sydalor.android.callbacks5.DefaultRenderer;
import net.sydalor.android.listitems.ClickAction;
import kotlin.text.StringsKt;
import net.sydalor.android.ui4.PageTypes;
import net.sydalor.android.viewbinding.List1HeaderBinding;
import net.sydalor.android.viewbinding.MultiRootBinding;
import net.sydalor.android.views.ViewFinder;
import kotlin.jvm.functions.Function1;

public final class List1HeaderItem extends net.sydalor.android.no0.a {
    public final Context context;
    public final KitchenSinkData data;
    public final boolean compact;
    public final boolean hideDescription;
    public final NavigationHelper listener;
    public final List articles;
    public final boolean largeHeading;
    public final Function1 childRenderer;

    /**
     * Flags are inverted from their names: hideDescription and largeHeading are true when bits 8
     * and 64 are clear, and articles is dropped when bit 32 is set.
     */
    public List1HeaderItem(Context ctx, KitchenSinkData kitchenSinkData, boolean compact, NavigationHelper navigationHelper, ArrayList list, int flags) {
        DefaultRenderer defaultRenderer = new DefaultRenderer(16);
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        boolean hideDescription = (flags & 8) == 0;
        ArrayList articles = (flags & 32) != 0 ? null : list;
        boolean largeHeading = (flags & 64) == 0;
        this.context = ctx;
        this.data = kitchenSinkData;
        this.compact = compact;
        this.hideDescription = hideDescription;
        this.listener = navigationHelper;
        this.articles = articles;
        this.largeHeading = largeHeading;
        this.childRenderer = defaultRenderer;
    }

    @Override
    public final void bind(net.sydalor.android.he.a viewBinding, int position) {
        List1HeaderBinding list1HeaderBinding = (List1HeaderBinding) viewBinding;
        Intrinsics.checkNotNullParameter(list1HeaderBinding, "viewBinding");
        ViewGroup viewGroup = list1HeaderBinding.bottomContainer;
        LinearLayout linearLayout = list1HeaderBinding.list2HeaderTextContainer;
        TextView textView = list1HeaderBinding.tvDescriptions;

        View view = (View) list1HeaderBinding.includePrompt.divider;
        ImageView imageView = list1HeaderBinding.imageCarat;
        ScaledHeadlineTextView scaledHeadlineTextView = list1HeaderBinding.headerTextTitle;
        View view2 = list1HeaderBinding.itemRoot;
        boolean compactMode = this.compact;
        Context context = this.context;
        // The compact flag selects the dark palette, including the tint on the caret.
        if (compactMode) {
            int color = context.getColor(R.color.white);
            view2.setBackgroundResource(R.color.black);
            view2.setForeground(context.getDrawable(R.drawable.ripple_dark));
            imageView.setImageTintList(ColorStateList.valueOf(color));
            view.setBackgroundResource(R.color.dividerDark);
            scaledHeadlineTextView.setTextColor(color);
            textView.setTextColor(color);
        } else {
            int color2 = context.getColor(R.color.black);
            view2.setBackgroundResource(R.color.white);
            view2.setForeground(context.getDrawable(R.drawable.ripple_light));
            imageView.setImageTintList(ColorStateList.valueOf(color2));
            view.setBackgroundResource(R.color.dividerLight);
            scaledHeadlineTextView.setTextColor(color2);
            textView.setTextColor(color2);
        }
        KitchenSinkData kitchenSinkData = this.data;
        // The "most watched videos" title makes the row clickable even without a URL, matched
        // case-insensitively.
        if (kitchenSinkData.getUrl().length() > 0 || kitchenSinkData.getTitle().toLowerCase(Locale.ROOT).equals("most watched videos")) {
            imageView.setVisibility(0);
            view2.setOnClickListener(new ClickAction(this, 15));
        } else {
            imageView.setVisibility(8);
        }
        String name = kitchenSinkData.getCategory().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(name, "toLowerCase(...)");
        String name2 = context.getString(R.string.today_in_history).toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(name2, "toLowerCase(...)");
        // On the "today in history" category the category text replaces the title, compared in
        // lower case under Locale.ROOT.
        String title = name.equals(name2) ? kitchenSinkData.getCategory() : kitchenSinkData.getTitle();
        // Extra-large styling requires the largeHeading flag and a case-insensitive "xlarge" font
        // style.
        boolean xlargeHeading = this.largeHeading && StringsKt.equals(kitchenSinkData.getHeadingFontStyle(), "xlarge", true);
        scaledHeadlineTextView.setAllCaps(!xlargeHeading);
        scaledHeadlineTextView.setText(title);
        // The ellipsis and line limit are reset on every bind because recycled views may hold
        // earlier limits.
        scaledHeadlineTextView.setEllipsize(null);
        scaledHeadlineTextView.setMaxLines(Integer.MAX_VALUE);

        if (xlargeHeading) {
            // 5 is RIGHT and 3 is LEFT; any value other than "left" or "right", including null,
            // centres with 1.
            int gravity = 5;
            String titleAlignment = kitchenSinkData.getTitleAlignment();
            if (Intrinsics.areEqual(titleAlignment, "left")) {
                gravity = 3;
            } else if (!Intrinsics.areEqual(titleAlignment, "right")) {
                gravity = 1;
            }
            scaledHeadlineTextView.setGravity(gravity);
            // Gravity decides placement here; the caret is hidden and the size steps up at 840dp
            // screen width.
            scaledHeadlineTextView.setTextAlignment(1);
            imageView.setVisibility(8);
            scaledHeadlineTextView.setTextSize(0, (float) context.getResources().getDimension(context.getResources().getConfiguration().screenWidthDp >= 840 ? R.dimen.text_size_special_breaking_heading_large : R.dimen.text_size_special_breaking_heading_small));
        } else {
            // 8388611 is Gravity.START with TEXT_ALIGNMENT_VIEW_START; text size 0 means pixel
            // units.
            scaledHeadlineTextView.setGravity(8388611);
            scaledHeadlineTextView.setTextAlignment(5);
            scaledHeadlineTextView.setTextSize(0, (float) context.getResources().getDimension(R.dimen._30sp));
        }
        scaledHeadlineTextView.setVisibility(title.length() > 0 ? 0 : 8);

        boolean hasTitleIcon = ViewFinder.bindTitleIcon(list1HeaderBinding.imageTitleIcon, kitchenSinkData.getTitleIcon(), compactMode, scaledHeadlineTextView, kitchenSinkData.getTitleAlignment());
        // A blank title also hides the caret even when the row stays clickable.
        if (StringsKt.isBlank(title)) {
            ViewFinder.hide(imageView);
        }
        if (StringsKt.isBlank(title) && !hasTitleIcon) {
            ViewFinder.hide(linearLayout);
        } else {
            ViewFinder.show(linearLayout);
        }
        list1HeaderBinding.includePrompt.prompt.setVisibility(kitchenSinkData.getHidePrompt() || StringsKt.isBlank(title) ? 8 : 0);

        view.setVisibility((kitchenSinkData.getHidePrompt() || (StringsKt.isBlank(title) && !hasTitleIcon)) ? 8 : 0);
        TextView textView2 = textView;
        PageTypes.setTextOrHide(textView2, this.hideDescription ? null : kitchenSinkData.getDescription());
        viewGroup.removeAllViews();
        this.childRenderer.invoke(viewGroup);
    }

    @Override
    public final int getLayout() {
        return R.layout.list_1_header_item;
    }

    @Override
    public final net.sydalor.android.he.a initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        int id = R.id.bottomContainer;
        FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(view, R.id.bottomContainer);
        if (frameLayout != null) {
            id = R.id.headerTextTitle;
            ScaledHeadlineTextView scaledHeadlineTextView = (ScaledHeadlineTextView) ViewFinder.findChildViewById(view, R.id.headerTextTitle);
            if (scaledHeadlineTextView != null) {
                id = R.id.imageCarat;
                ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, R.id.imageCarat);
                if (imageView != null) {
                    id = R.id.imageTitleIcon;
                    ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(view, R.id.imageTitleIcon);
                    if (imageView2 != null) {
                        id = R.id.includePrompt;
                        View includePrompt = ViewFinder.findChildViewById(view, R.id.includePrompt);
                        if (includePrompt != null) {
                            MultiRootBinding multiRootBinding = MultiRootBinding.bind(includePrompt);
                            LinearLayout linearLayout = (LinearLayout) view;
                            id = R.id.list2HeaderTextContainer;
                            LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(view, R.id.list2HeaderTextContainer);
                            if (linearLayout2 != null) {
                                id = R.id.tvDescriptions;
                                ScaledExcerptTextView scaledExcerptTextView = (ScaledExcerptTextView) ViewFinder.findChildViewById(view, R.id.tvDescriptions);
                                if (scaledExcerptTextView != null) {
                                    return new List1HeaderBinding(linearLayout, frameLayout, scaledHeadlineTextView, imageView, imageView2, multiRootBinding, linearLayout, linearLayout2, scaledExcerptTextView);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
