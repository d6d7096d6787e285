/*
 * Styles the views that the comment widget hands to the view-type callback. The work is chosen by
 * an int variant fixed at construction and by the view type's case number from ViewSwitchMaps.
 * Colors come from resources resolved against the fragment's context or the view's own context.
 * Steps that use the fragment's context are skipped when getContextOrNull returns null, so a
 * detached fragment leaves those views as they were. Comment text is rewritten later by a
 * ReadMoreLayoutListener, and title restyling is delegated to DefaultLocation.styleCommentsTitle
 * with the stored screen size mode.
 */
package net.sydalor.android.comments5;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvalix.app.core.android.screen.enums.ScreenSizeMode;
import com.dorvolia.src.model.local.VFCustomViewType;
import com.dorvolia.src.model.local.VFTheme;
import com.dorvolia.src.view.VFCustomBadgeView;
import com.dorvolia.src.view.VFImageView;
import com.dorvolia.src.view.VFModeratorView;
import com.dorvolia.src.view.VFTextView;
import com.dorvolia.src.view.VFTrustedView;

import mnn.Android.R;

import net.sydalor.android.comments3.PreviewCommentsFragment;
import net.sydalor.android.display.DisplayUtils;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.util.DefaultLocation;

public final class CustomViewProvider implements net.sydalor.android.viafour.CustomViewCallback {
    /**
     * Set once in the constructor and never changed, so a given provider always takes the same
     * branch of customizeView.
     */
    public final int variant;
    /**
     * Provides the context for most color lookups and is the target passed to styleCommentsTitle.
     * Its context can be null, and callers here check for that.
     */
    public final PreviewCommentsFragment fragment;
    public final ScreenSizeMode screenSizeMode;

    /**
     * The variant comes last in the argument list, after the fragment and the screen size mode.
     */
    public CustomViewProvider(PreviewCommentsFragment previewCommentsFragment, ScreenSizeMode screenSizeMode, int i) {
        this.variant = i;
        this.fragment = previewCommentsFragment;
        this.screenSizeMode = screenSizeMode;
    }

    // Variant 0 styles comment cell views; other variants darken preview and trending backgrounds.
    /** customizeView under the names the list's holders and the fragment call it by. */
    public final void applyCustomStyle(VFTheme vFTheme, VFCustomViewType vFCustomViewType, View view) {
        customizeView(vFTheme, vFCustomViewType, view);
    }

    public final void applyCustomView(VFTheme vFTheme, VFCustomViewType vFCustomViewType, View view) {
        customizeView(vFTheme, vFCustomViewType, view);
    }

    /**
     * Dispatch goes through the mapped case number, not the raw ordinal. A null type becomes -1
     * and an unmapped type reads 0, and in variant 0 both reach the default case and return
     * without touching the view.
     */
    public final void customizeView( VFTheme vFTheme, VFCustomViewType vFCustomViewType, View view) {
                PreviewCommentsFragment previewCommentsFragment = this.fragment;
                switch (this.variant) {
                    case 0: {
                        // For example, commentCellCommentText maps to 4 and reaches the read-more
                        // case, and commentCellTrustedView maps to 8.
                        int position = vFCustomViewType == null ? -1
                                : ViewSwitchMaps.$SwitchMap$com$dorvolia$src$model$local$VFCustomViewType[vFCustomViewType.ordinal()];
                        // These are light-theme defaults, and the cases below swap in the dark
                        // colors. For badgeTextColorRes, 0 means leave the text color
                        // unchanged.
                        int linkColorRes = mnn.Android.R.color.link_light;
                        int redColorRes = mnn.Android.R.color.adaptativeRedLight;
                        int badgeTextColorRes = mnn.Android.R.color.white;
                        switch (position) {
                            // The badge's text decides its style. "AP Staff" hides the badge and
                            // sets both resource ids to 0, so nothing more is applied. "Inactive
                            // account" gets a neutral background, with dark text only in the light
                            // theme and the white default in the dark theme. Any other text zeroes
                            // both ids and keeps its existing look.
                            case 1: {
                                VFCustomBadgeView vFCustomBadgeView = view instanceof VFCustomBadgeView ? (VFCustomBadgeView) view : null;
                                if (vFCustomBadgeView != null) {
                                    RelativeLayout relativeLayout = (RelativeLayout) vFCustomBadgeView.findViewById(R.id.custom_badge_holder);
                                    VFTextView vFTextView = (VFTextView) vFCustomBadgeView.findViewById(R.id.custom_badge_text);
                                    CharSequence str = vFTextView != null ? vFTextView.getText() : null;
                                    int backgroundRes;
                                    if (Intrinsics.areEqual(str, "AP Staff")) {
                                        vFCustomBadgeView.setVisibility(View.GONE);
                                        backgroundRes = 0;
                                        badgeTextColorRes = 0;
                                    } else if (Intrinsics.areEqual(str, "Inactive account")) {
                                        backgroundRes = vFTheme == VFTheme.dark ? mnn.Android.R.color.neutral600 : mnn.Android.R.color.neutral300;
                                        if (vFTheme != VFTheme.dark) {
                                            badgeTextColorRes = mnn.Android.R.color.neutral900;
                                        }
                                    } else {
                                        backgroundRes = 0;
                                        badgeTextColorRes = 0;
                                    }
                                    // A zero background id means no background change. The fill is
                                    // a rectangle with a 5 dp corner radius, converted to pixels
                                    // for the fragment's context.
                                    if (backgroundRes != 0) {
                                        Context context = previewCommentsFragment.getContextOrNull();
                                        if (context != null) {
                                            int color = context.getColor(backgroundRes);
                                            GradientDrawable gradientDrawable = new GradientDrawable();
                                            gradientDrawable.setColor(color);
                                            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                                            gradientDrawable.setCornerRadius(DisplayUtils.dpToPx(previewCommentsFragment.getContextOrNull(), 5.0f));
                                            if (relativeLayout != null) {
                                                relativeLayout.setBackground(gradientDrawable);
                                            }
                                        }
                                    }
                                    // Runs after the background step and independently of it, so
                                    // the "Inactive account" badge gets both a background and a
                                    // text color.
                                    if (badgeTextColorRes != 0) {
                                        Context context = previewCommentsFragment.getContextOrNull();
                                        if (context != null) {
                                            int color2 = context.getColor(badgeTextColorRes);
                                            if (vFTextView != null) {
                                                vFTextView.setTextColor(color2);
                                            }
                                        }
                                    }
                                }
                                return;
                            }
                            // The expand-replies image is tinted with the link color, switched to
                            // the dark link color only when the theme is dark.
                            case 2: {
                                VFImageView vFImageView = view instanceof VFImageView ? (VFImageView) view : null;
                                if (vFImageView != null) {
                                    if (vFTheme == VFTheme.dark) {
                                        linkColorRes = mnn.Android.R.color.link_dark;
                                    }
                                    Context context = previewCommentsFragment.getContextOrNull();
                                    if (context != null) {
                                        vFImageView.setColorFilter(context.getColor(linkColorRes));
                                    }
                                }
                                return;
                            }
                            // Same color choice as the image case, applied as the text color of
                            // the expand-replies label.
                            case 3: {
                                VFTextView textView = view instanceof VFTextView ? (VFTextView) view : null;
                                if (textView != null) {
                                    if (vFTheme == VFTheme.dark) {
                                        linkColorRes = mnn.Android.R.color.link_dark;
                                    }
                                    Context context = previewCommentsFragment.getContextOrNull();
                                    if (context != null) {
                                        textView.setTextColor(context.getColor(linkColorRes));
                                    }
                                }
                                return;
                            }
                            // The text is not changed here. The listener rewrites it on the next
                            // global layout pass and is given this exact observer so it can
                            // unregister from it.
                            case 4: {
                                TextView textView2 = view instanceof TextView ? (TextView) view : null;
                                if (textView2 != null) {
                                    ViewTreeObserver viewTreeObserver = textView2.getViewTreeObserver();
                                    viewTreeObserver.addOnGlobalLayoutListener(new ReadMoreLayoutListener(viewTreeObserver, textView2, vFTheme));
                                }
                                return;
                            }
                            // GONE removes the follow view from layout entirely rather than just
                            // hiding it.
                            case 5:
                                view.setVisibility(View.GONE);
                                return;
                            // Restyles the comments title through the fragment and ignores the
                            // passed view.
                            case 6:
                                DefaultLocation.styleCommentsTitle(previewCommentsFragment, this.screenSizeMode);
                                return;
                            // Fails with an exception on a null view before the type check. For a
                            // moderator view, the background ends as a rounded rectangle in the
                            // theme's red, and the label is forced to white "Newsroom Staff" with
                            // the icon hidden.
                            case 7: {
                                Intrinsics.checkNotNull(view);
                                VFModeratorView vFModeratorView = view instanceof VFModeratorView ? (VFModeratorView) view : null;
                                if (vFModeratorView != null) {
                                    if (vFTheme == VFTheme.dark) {
                                        redColorRes = mnn.Android.R.color.adaptativeRedDark;
                                    }
                                    vFModeratorView.setBackgroundResource(redColorRes);
                                    GradientDrawable gradientDrawable2 = new GradientDrawable();
                                    gradientDrawable2.setShape(GradientDrawable.RECTANGLE);
                                    gradientDrawable2.setColor(vFModeratorView.getContext().getColor(redColorRes));
                                    gradientDrawable2.setCornerRadius(DisplayUtils.dpToPx(vFModeratorView.getContext(), 5.0f));
                                    vFModeratorView.setBackground(gradientDrawable2);
                                    // The int cast drops any fractional pixels. Padding is 0 on
                                    // the left, 5 dp on the right and 2 dp at the top and bottom.
                                    int k = (int) DisplayUtils.dpToPx(vFModeratorView.getContext(), 5.0f);
                                    int k2 = (int) DisplayUtils.dpToPx(vFModeratorView.getContext(), 2.0f);
                                    vFModeratorView.setPadding(0, k2, k, k2);
                                    View findViewById = vFModeratorView.findViewById(R.id.moderator_text);
                                    // Fails at once if the layout has no moderator_text child,
                                    // instead of failing later on a null cast.
                                    Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
                                    TextView textView3 = (VFTextView) findViewById;
                                    textView3.setTextColor(textView3.getContext().getColor(mnn.Android.R.color.white));
                                    textView3.setText("Newsroom Staff");
                                    View findViewById2 = vFModeratorView.findViewById(R.id.moderator_icon);
                                    Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
                                    ((VFImageView) findViewById2).setVisibility(View.GONE);
                                }
                                return;
                            }
                            // Same treatment as the moderator case, applied to a trusted view and
                            // its trusted_text and trusted_icon children.
                            case 8: {
                                Intrinsics.checkNotNull(view);
                                VFTrustedView vFTrustedView = view instanceof VFTrustedView ? (VFTrustedView) view : null;
                                if (vFTrustedView != null) {
                                    if (vFTheme == VFTheme.dark) {
                                        redColorRes = mnn.Android.R.color.adaptativeRedDark;
                                    }
                                    vFTrustedView.setBackgroundResource(redColorRes);
                                    GradientDrawable gradientDrawable3 = new GradientDrawable();
                                    gradientDrawable3.setShape(GradientDrawable.RECTANGLE);
                                    gradientDrawable3.setColor(vFTrustedView.getContext().getColor(redColorRes));
                                    gradientDrawable3.setCornerRadius(DisplayUtils.dpToPx(vFTrustedView.getContext(), 5.0f));
                                    vFTrustedView.setBackground(gradientDrawable3);
                                    int k3 = (int) DisplayUtils.dpToPx(vFTrustedView.getContext(), 5.0f);
                                    int k4 = (int) DisplayUtils.dpToPx(vFTrustedView.getContext(), 2.0f);
                                    vFTrustedView.setPadding(0, k4, k3, k4);
                                    View findViewById3 = vFTrustedView.findViewById(R.id.trusted_text);
                                    Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
                                    TextView textView4 = (VFTextView) findViewById3;
                                    textView4.setTextColor(textView4.getContext().getColor(mnn.Android.R.color.white));
                                    textView4.setText("Newsroom Staff");
                                    View findViewById4 = vFTrustedView.findViewById(R.id.trusted_icon);
                                    Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
                                    ((VFImageView) findViewById4).setVisibility(View.GONE);
                                }
                                return;
                            }
                            // Reached for view types that are absent from the switch map, which
                            // get no styling in variant 0.
                            default:
                                return;
                        }
                    }
                    // Non-zero variants only darken the three listed background types, and only in
                    // the dark theme. In the light theme those views keep their own color.
                    default:
                        if (vFTheme == VFTheme.dark && (vFCustomViewType == VFCustomViewType.previewBackgroundView || vFCustomViewType == VFCustomViewType.trendingVerticalBackground || vFCustomViewType == VFCustomViewType.trendingCarouselBackground)) {
                            Context context = previewCommentsFragment.getContextOrNull();
                            if (context != null) {
                                view.setBackgroundColor(context.getColor(mnn.Android.R.color.black));
                            }
                        }
                        // Checked separately from the theme test, so the counter title is restyled
                        // in both themes.
                        if (vFCustomViewType == VFCustomViewType.previewCounterText) {
                            DefaultLocation.styleCommentsTitle(previewCommentsFragment, this.screenSizeMode);
                        }
                        return;
                }
            }
}
