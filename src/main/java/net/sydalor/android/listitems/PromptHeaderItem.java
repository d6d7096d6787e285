/*
 * Shows a local-news empty prompt row with a set-up button. The only constructor fixes mode 0 and
 * stores the Context in data and the EventStoreAdapter in listener. getLayout always returns the
 * empty-list layout, and initializeViewBinding checks for six child views. bind then colours those
 * views for the current theme and attaches a click action to the button.
 */
package net.sydalor.android.listitems;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledHeadlineTextView;

import mnn.Android.R;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.search.EventStoreAdapter;
import net.sydalor.android.tasks3.WelredorHolder;
import net.sydalor.android.viewbinding.LocalNewsEmptyListItemBinding;
import net.sydalor.android.viewholder.BindingAdapter;
import net.sydalor.android.views.ViewFinder;

/**
 * The local-news empty prompt with a set-up button (mode 0). The Compose title header that the
 * obfuscated build had merged in as mode 1 is {@link Title2HeaderItem}.
 */
public final class PromptHeaderItem extends BindingAdapter {
    /**
     * Always 0 from the constructor; bind acts only on 0, while getLayout and
     * initializeViewBinding ignore it.
     */
    public final int mode;
    public final Object listener;
    /**
     * The Context.
     */
    public final Object data;

    /**
     * Neither argument is null-checked, so a null context only fails when bind reads colours from
     * it.
     */
    public PromptHeaderItem(Context context, EventStoreAdapter eventStoreAdapter) {
        this.mode = 0;
        this.data = context;
        this.listener = eventStoreAdapter;
    }

    @Override // net.sydalor.android.viewholder.BindingAdapter
    public final void bind(ViewBinding viewBinding, int position) {
        // Only mode 0 binds anything, because the switch has no other case.
        switch (this.mode) {
            case 0:
                LocalNewsEmptyListItemBinding localNewsEmptyListItemBinding = (LocalNewsEmptyListItemBinding) viewBinding;
                Context context = (Context) this.data;
                Intrinsics.checkNotNullParameter(localNewsEmptyListItemBinding, "viewBinding");
                View view = localNewsEmptyListItemBinding.prompt;
                TextView textView = localNewsEmptyListItemBinding.textPrompt;
                TextView textView2 = localNewsEmptyListItemBinding.textTitle;
                View view2 = localNewsEmptyListItemBinding.backgroundLine;
                // The theme is read from the global WelredorHolder at bind time, not passed in,
                // so a rebind picks up a theme change.
                if (WelredorHolder.getCurrentColorTheme().isDarkMode()) {
                    // The dark and light branches mirror each other: the prompt text takes
                    // whichever divider colour the prompt panel does not use. In dark mode, for
                    // example, dividerLight text sits on a dividerDark panel.
                    view2.setBackgroundColor(context.getColor(R.color.black));
                    textView2.setTextColor(context.getColor(R.color.white));
                    textView.setTextColor(context.getColor(R.color.dividerLight));
                    view.setBackgroundColor(context.getColor(R.color.dividerDark));
                } else {
                    view2.setBackgroundColor(context.getColor(R.color.white));
                    textView2.setTextColor(context.getColor(R.color.black));
                    textView.setTextColor(context.getColor(R.color.dividerDark));
                    view.setBackgroundColor(context.getColor(R.color.dividerLight));
                }
                // A new ClickAction, given this item and 3, replaces the button's listener on
                // every bind, so a recycled view never keeps another item's action.
                localNewsEmptyListItemBinding.setUpButton.setOnClickListener(new ClickAction(this, 3));
                return;
        }
    }

    @Override // net.sydalor.android.viewholder.BindingAdapter
    public final int getLayout() {
        switch (this.mode) {
            default:
                return R.layout.local_news_empty_list_item;
        }
    }

    @Override // net.sydalor.android.viewholder.BindingAdapter
    public final ViewBinding initializeViewBinding(View view) {
        // Children are looked up in the order backgroundLine, prompt, setUpButton, textPrompt,
        // textTitle, topBar. missingId is advanced before each lookup, so the thrown
        // NullPointerException names the first one absent. The root must be a LinearLayout and is
        // passed twice to the binding constructor.
        switch (this.mode) {
            default:
                Intrinsics.checkNotNullParameter(view, "view");
                int missingId = R.id.backgroundLine;
                View findViewById = ViewFinder.findViewById(view, R.id.backgroundLine);
                if (findViewById != null) {
                    LinearLayout linearLayout = (LinearLayout) view;
                    missingId = R.id.prompt;
                    View findViewById2 = ViewFinder.findViewById(view, R.id.prompt);
                    if (findViewById2 != null) {
                        missingId = R.id.setUpButton;
                        Button button = (Button) ViewFinder.findViewById(view, R.id.setUpButton);
                        if (button != null) {
                            missingId = R.id.textPrompt;
                            ScaledExcerptTextView scaledExcerptTextView = (ScaledExcerptTextView) ViewFinder.findViewById(view, R.id.textPrompt);
                            if (scaledExcerptTextView != null) {
                                missingId = R.id.textTitle;
                                ScaledHeadlineTextView scaledHeadlineTextView = (ScaledHeadlineTextView) ViewFinder.findViewById(view, R.id.textTitle);
                                if (scaledHeadlineTextView != null) {
                                    missingId = R.id.topBar;
                                    FrameLayout frameLayout = (FrameLayout) ViewFinder.findViewById(view, R.id.topBar);
                                    if (frameLayout != null) {
                                        return new LocalNewsEmptyListItemBinding(linearLayout, findViewById, linearLayout, findViewById2, button, scaledExcerptTextView, scaledHeadlineTextView, frameLayout);
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
    }
}
