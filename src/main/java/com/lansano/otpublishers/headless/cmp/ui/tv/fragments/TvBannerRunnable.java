/*
 * Sets up D-pad and accessibility focus on a TV consent banner, and moves focus into its detail
 * view, as a Runnable bound to an OTBannerTVFragment. Variant 0 runs after layout. It sums the
 * measured heights of the banner's text views, scales the total by the font scale and compares it
 * with the scroll view's height. It stores the overflow result and a content-focusable flag on the
 * fragment. It then rewires next-focus targets of the close controls, title, QR layout and action
 * buttons, and sets whether the scroll area and content views take focus. Any other variant
 * requests focus on the fragment's first detail item and sends it an accessibility event. All
 * state lives on the fragment's fields; each view field must be bound before run, or it throws
 * naming the property.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.UI.UIProperty.BannerUIProperty;
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty;
import com.lansano.otpublishers.headless.UI.UIProperty.TextUIProperty;
import com.lansano.otpublishers.headless.cmp.ui.tv.ButtonWithPosition;
import com.lansano.otpublishers.headless.cmp.ui.tv.TvButtonLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

import kotlin.collections.CollectionsKt;

import mnn.Android.R;

import net.sydalor.android.accessibility.AccessibilityHelper;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.property.ButtonUIProperty;
import net.sydalor.android.text.StringUtils;
import net.sydalor.android.uiutil.UiHelper;

/**
 * A Runnable carries one fragment and a variant code, so one class can be posted for several
 * different focus jobs on the same banner.
 */
public final class TvBannerRunnable implements Runnable {
    /**
     * Chooses the branch in run: 0 does the measure-and-wire pass, and any other value falls to
     * the detail-focus branches, which do the same thing.
     */
    public final int variant;
    /**
     * The banner whose views and flags run reads and writes; run never replaces it, only mutates
     * its fields and views.
     */
    public final OTBannerTVFragment fragment;

    /**
     * Stores both arguments as given; nothing is checked here, so an uninitialized fragment view
     * only fails later inside run.
     */
    public TvBannerRunnable(OTBannerTVFragment bannerFragment, int variant) {
        this.variant = variant;
        this.fragment = bannerFragment;
    }

    /**
     * Does all of its work on the views it touches, so it must run on the thread that owns them;
     * each branch ends with a return so no case falls through.
     */
    @Override // java.lang.Runnable
    public final void run() {
        // Branches on the variant fixed at construction; there is no shared code across the cases.
        switch (this.variant) {
            case 0: {
                OTBannerTVFragment bannerFragment = this.fragment;
                // Font scale from the current configuration, for example 1.0 normally or 1.3 with
                // large text, used to scale the summed text heights below.
                float fontScale = bannerFragment.getResources().getConfiguration().fontScale;
                View tvBannerDesc = bannerFragment.tvBannerDesc;
                // Each view field is checked before use; an unset one throws
                // UninitializedPropertyAccessException naming that property, so the whole pass
                // aborts if the fragment's views were not yet bound.
                if (tvBannerDesc == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvBannerDesc");
                    throw null;
                }
                // Measured heights reflect the last measure pass, so a view that has not been
                // measured contributes 0 and the overflow test then leans toward false.
                Integer descHeight = Integer.valueOf(tvBannerDesc.getMeasuredHeight());
                View tvBannerTitle = bannerFragment.tvBannerTitle;
                if (tvBannerTitle == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvBannerTitle");
                    throw null;
                }
                Integer titleHeight = Integer.valueOf(tvBannerTitle.getMeasuredHeight());
                View iabDesc = bannerFragment.iabDesc;
                if (iabDesc == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("iabDesc");
                    throw null;
                }
                Integer iabDescHeight = Integer.valueOf(iabDesc.getMeasuredHeight());
                View iabTitle = bannerFragment.iabTitle;
                if (iabTitle == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("iabTitle");
                    throw null;
                }
                Integer iabTitleHeight = Integer.valueOf(iabTitle.getMeasuredHeight());
                View afterDesc = bannerFragment.bannerDescriptionTextAfterDesc;
                if (afterDesc == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bannerDescriptionTextAfterDesc");
                    throw null;
                }
                Integer afterDescHeight = Integer.valueOf(afterDesc.getMeasuredHeight());
                View afterDpd = bannerFragment.bannerDescriptionTextAfterDPD;
                if (afterDpd == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bannerDescriptionTextAfterDPD");
                    throw null;
                }
                Integer afterDpdHeight = Integer.valueOf(afterDpd.getMeasuredHeight());
                View afterTitle = bannerFragment.bannerDescriptionTextAfterTitle;
                if (afterTitle == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bannerDescriptionTextAfterTitle");
                    throw null;
                }
                // All seven values are boxed ints and never null, so listOfNotNull keeps all seven
                // and the loop simply sums them into a double.
                Iterator heights = CollectionsKt.listOfNotNull(descHeight, titleHeight, iabDescHeight, iabTitleHeight, afterDescHeight, afterDpdHeight, Integer.valueOf(afterTitle.getMeasuredHeight())).iterator();
                double totalHeight = 0.0d;
                while (heights.hasNext()) {
                    totalHeight += ((Number) heights.next()).intValue();
                }
                // Text heights scaled by the font size, compared with the visible scroll area
                double scaledHeight = totalHeight * fontScale;
                View nestedScrollView = bannerFragment.nestedScrollView;
                if (nestedScrollView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("nestedScrollView");
                    throw null;
                }
                // Example: heights 200+60+0+0+100+40+0 = 400, fontScale 1.3 gives 520, and a
                // scroll view 480 high makes isContentOverflowing true. The flag is stored on the
                // fragment and read several times below.
                bannerFragment.isContentOverflowing = scaledHeight > ((double) nestedScrollView.getHeight());
                // Without an activity all focus wiring is skipped, but content focusability and
                // scroll focusability below are still computed.
                final androidx.fragment.app.FragmentActivity activity = bannerFragment.activity;
                if (activity != null) {
                    BannerUIProperty bannerUIProperty = bannerFragment.bannerUIProperty;
                    ButtonUIProperty buttonUIProperty;
                    String linkText;
                    // A link counts as present when the banner's button property text contains
                    // "href" by StringUtils.contains with its flag false; a missing property or
                    // text yields false.
                    boolean hasLink = bannerUIProperty != null && (buttonUIProperty = bannerUIProperty.buttonProperty) != null
                            && (linkText = (String) buttonUIProperty.text) != null && StringUtils.contains(linkText, "href", false);
                    // True only when the fragment has an accessibility handler and the helper
                    // returns an AccessibilityManager for the activity.
                    boolean accessibilityEnabled = (bannerFragment.accessibilityHandler != null ? AccessibilityHelper.getAccessibilityManager(activity) : null) != null;
                    // When any of overflow, link or accessibility is true, focus must be able to
                    // leave the button row toward the out-of-button target, so several moves below
                    // are redirected there.
                    boolean focusOutOfButtons = bannerFragment.isContentOverflowing || hasLink || accessibilityEnabled;
                    // Throws if the accessibility handler is null, so from this point the wiring
                    // requires a handler even though accessibilityEnabled tolerated its absence.
                    Intrinsics.checkNotNull(bannerFragment.accessibilityHandler);
                    AccessibilityManager accessibilityManager = AccessibilityHelper.getAccessibilityManager(activity);
                    // Kept as a local because the close button's down target further below chooses
                    // between this id and the redirector.
                    int outOfButtonId = R.id.banner_accessibility_out_of_button;
                    // No manager, but overflowing text or a link must stay reachable: pressing
                    // left from either close form moves to the out-of-button target.
                    if (accessibilityManager == null && (bannerFragment.isContentOverflowing || hasLink)) {
                        Button closeText = bannerFragment.btnCloseText;
                        if (closeText == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("btnCloseText");
                            throw null;
                        }
                        UiHelper.setNextFocusLeft(closeText, R.id.banner_accessibility_out_of_button);
                        ImageButton closeButton = bannerFragment.bannerClose;
                        if (closeButton == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bannerClose");
                            throw null;
                        }
                        UiHelper.setNextFocusLeft(closeButton, R.id.banner_accessibility_out_of_button);
                    }
                    Intrinsics.checkNotNull(bannerFragment.accessibilityHandler);
                    // The opposite case of the previous block, since both ask the helper the same
                    // question: with nothing to scroll or follow, left on each close form points
                    // at itself, so focus stays put.
                    if (AccessibilityHelper.getAccessibilityManager(activity) == null && !bannerFragment.isContentOverflowing && !hasLink) {
                        View closeText = bannerFragment.btnCloseText;
                        if (closeText == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("btnCloseText");
                            throw null;
                        }
                        UiHelper.setNextFocusLeft(closeText, closeText.getId());
                        View closeButton = bannerFragment.bannerClose;
                        if (closeButton == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bannerClose");
                            throw null;
                        }
                        UiHelper.setNextFocusLeft(closeButton, closeButton.getId());
                    }
                    // With accessibility on, left from either close form goes to the banner title,
                    // and up on each is pinned to itself so focus cannot leave the top of the
                    // banner.
                    if (accessibilityEnabled) {
                        Button closeText = bannerFragment.btnCloseText;
                        if (closeText == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("btnCloseText");
                            throw null;
                        }
                        UiHelper.setNextFocusLeft(closeText, R.id.banner_title_tv);
                        ImageButton closeButton = bannerFragment.bannerClose;
                        if (closeButton == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bannerClose");
                            throw null;
                        }
                        UiHelper.setNextFocusLeft(closeButton, R.id.banner_title_tv);
                        View closeTextView = bannerFragment.btnCloseText;
                        if (closeTextView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("btnCloseText");
                            throw null;
                        }
                        closeTextView.setNextFocusUpId(closeTextView.getId());
                        View closeButtonView = bannerFragment.bannerClose;
                        if (closeButtonView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bannerClose");
                            throw null;
                        }
                        closeButtonView.setNextFocusUpId(closeButtonView.getId());
                    }
                    // When the QR layout shows under accessibility, left from it leaves the
                    // buttons only if there is something to reach; right is always pinned to the
                    // QR layout itself.
                    if (accessibilityEnabled && bannerFragment.isQrCodeVisible()) {
                        if (focusOutOfButtons) {
                            LinearLayout qrCodeLayout = bannerFragment.qrCodeLyt;
                            if (qrCodeLayout == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("qrCodeLyt");
                                throw null;
                            }
                            UiHelper.setNextFocusLeft(qrCodeLayout, R.id.banner_accessibility_out_of_button);
                        }
                        View qrCodeView = bannerFragment.qrCodeLyt;
                        if (qrCodeView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("qrCodeLyt");
                            throw null;
                        }
                        UiHelper.setNextFocusRight(qrCodeView, qrCodeView.getId());
                    }
                    // Lets the title hand forward and down focus to the out-of-button target when
                    // content must stay reachable under accessibility.
                    if (accessibilityEnabled && focusOutOfButtons) {
                        View titleView = bannerFragment.tvBannerTitle;
                        if (titleView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvBannerTitle");
                            throw null;
                        }
                        titleView.setNextFocusForwardId(R.id.banner_accessibility_out_of_button);
                        View titleViewAgain = bannerFragment.tvBannerTitle;
                        if (titleViewAgain == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvBannerTitle");
                            throw null;
                        }
                        titleViewAgain.setNextFocusDownId(R.id.banner_accessibility_out_of_button);
                    }
                    // Horizontal and vertical button rows need different edge rules: the
                    // horizontal row pins left on the first and right on the last visible button,
                    // the vertical one pins right on every button.
                    if (bannerFragment.isHorizontalButtonLayout) {
                        // Copies the button views from TvButtonLayout.buttons in their stored
                        // order; collectionSizeOrDefault gives the list capacity, falling back to
                        // 10 when the source is not a Collection.
                        Iterable iterable = TvButtonLayout.buttons;
                        ArrayList buttonViews = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        for (ButtonWithPosition buttonWithPosition : (Iterable<ButtonWithPosition>) iterable) {
                            buttonViews.add(buttonWithPosition.view);
                        }
                        Iterator buttonIterator = buttonViews.iterator();
                        // Only the first visible button gets its left move pinned, so later
                        // visible buttons keep their default left neighbour.
                        boolean firstVisibleHandled = false;
                        while (buttonIterator.hasNext()) {
                            Button button = (Button) buttonIterator.next();
                            View closeText = bannerFragment.btnCloseText;
                            if (closeText == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("btnCloseText");
                                throw null;
                            }
                            boolean closeVisible;
                            // The close control counts as visible when either its text form or its
                            // icon form is shown.
                            if (closeText.getVisibility() != View.VISIBLE) {
                                // The icon form is checked only when the text form is not VISIBLE;
                                // a visibility value of 0 is View.VISIBLE.
                                View closeButton = bannerFragment.bannerClose;
                                if (closeButton == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("bannerClose");
                                    throw null;
                                }
                                closeVisible = closeButton.getVisibility() == 0;
                            } else {
                                closeVisible = true;
                            }
                            // Hidden buttons are left untouched. For a visible one, up is pinned
                            // to itself only when nothing needs reaching and no close control
                            // shows; otherwise up goes to the out-of-button target. Example: no
                            // overflow, no link, no accessibility, close text visible gives the
                            // out-of-button target.
                            if (button.getVisibility() == 0) {
                                button.setNextFocusUpId(!focusOutOfButtons && !closeVisible ? button.getId()
                                        : R.id.banner_accessibility_out_of_button);
                                // Down and forward are pinned on every visible button, so the row
                                // is the bottom edge of focus in this layout.
                                button.setNextFocusDownId(button.getId());
                                button.setNextFocusForwardId(button.getId());
                                if (!firstVisibleHandled) {
                                    UiHelper.setNextFocusLeft(button, button.getId());
                                    firstVisibleHandled = true;
                                }
                            }
                        }
                        // Walks the list backward to find the last visible button; if none is
                        // visible, lastVisible ends null and no right edge is set.
                        ListIterator listIterator = buttonViews.listIterator(buttonViews.size());
                        Object lastVisible;
                        while (true) {
                            if (!listIterator.hasPrevious()) {
                                lastVisible = null;
                                break;
                            }
                            lastVisible = listIterator.previous();
                            if (((Button) lastVisible).getVisibility() == 0) {
                                break;
                            }
                        }
                        Button lastButton = (Button) lastVisible;
                        if (lastButton != null) {
                            UiHelper.setNextFocusRight(lastButton, lastButton.getId());
                        }
                        // With content to reach and no QR code, down and forward from the close
                        // icon text, close text and close button all go to the out-of-button
                        // target.
                        if (focusOutOfButtons && !bannerFragment.isQrCodeVisible()) {
                            View closeIcon = bannerFragment.closeIconText;
                            if (closeIcon == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("closeIconText");
                                throw null;
                            }
                            closeIcon.setNextFocusDownId(R.id.banner_accessibility_out_of_button);
                            View closeText = bannerFragment.btnCloseText;
                            if (closeText == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("btnCloseText");
                                throw null;
                            }
                            closeText.setNextFocusDownId(R.id.banner_accessibility_out_of_button);
                            View closeButton = bannerFragment.bannerClose;
                            if (closeButton == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bannerClose");
                                throw null;
                            }
                            closeButton.setNextFocusDownId(R.id.banner_accessibility_out_of_button);
                            View closeTextView = bannerFragment.btnCloseText;
                            if (closeTextView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("btnCloseText");
                                throw null;
                            }
                            closeTextView.setNextFocusForwardId(R.id.banner_accessibility_out_of_button);
                            View closeButtonView = bannerFragment.bannerClose;
                            if (closeButtonView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bannerClose");
                                throw null;
                            }
                            closeButtonView.setNextFocusForwardId(R.id.banner_accessibility_out_of_button);
                            View closeIconView = bannerFragment.closeIconText;
                            if (closeIconView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("closeIconText");
                                throw null;
                            }
                            closeIconView.setNextFocusForwardId(R.id.banner_accessibility_out_of_button);
                        } else {
                            // Otherwise the handler is required again, and the manager decides
                            // between two wirings.
                            Intrinsics.checkNotNull(bannerFragment.accessibilityHandler);
                            // Without a manager, the close text goes down to the out-of-button
                            // target or the detail redirector depending on focusOutOfButtons, the
                            // close button takes the same choice, and forward on both always goes
                            // to the redirector.
                            if (AccessibilityHelper.getAccessibilityManager(activity) == null) {
                                View closeText = bannerFragment.btnCloseText;
                                if (closeText == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("btnCloseText");
                                    throw null;
                                }
                                closeText.setNextFocusDownId(focusOutOfButtons ? R.id.banner_accessibility_out_of_button
                                        : R.id.banner_detail_down_focus_redirector);
                                View closeButton = bannerFragment.bannerClose;
                                if (closeButton == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("bannerClose");
                                    throw null;
                                }
                                closeButton.setNextFocusDownId(!focusOutOfButtons ? R.id.banner_detail_down_focus_redirector : outOfButtonId);
                                View closeTextView = bannerFragment.btnCloseText;
                                if (closeTextView == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("btnCloseText");
                                    throw null;
                                }
                                closeTextView.setNextFocusForwardId(R.id.banner_detail_down_focus_redirector);
                                View closeButtonView = bannerFragment.bannerClose;
                                if (closeButtonView == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("bannerClose");
                                    throw null;
                                }
                                closeButtonView.setNextFocusForwardId(R.id.banner_detail_down_focus_redirector);
                            } else if (accessibilityEnabled && !bannerFragment.isQrCodeVisible()) {
                                View closeIcon = bannerFragment.closeIconText;
                                if (closeIcon == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("closeIconText");
                                    throw null;
                                }
                                closeIcon.setNextFocusDownId(R.id.banner_detail_down_focus_redirector);
                                View closeText = bannerFragment.btnCloseText;
                                if (closeText == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("btnCloseText");
                                    throw null;
                                }
                                closeText.setNextFocusDownId(R.id.banner_detail_down_focus_redirector);
                                View closeButton = bannerFragment.bannerClose;
                                if (closeButton == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("bannerClose");
                                    throw null;
                                }
                                closeButton.setNextFocusDownId(R.id.banner_detail_down_focus_redirector);
                                View closeTextView = bannerFragment.btnCloseText;
                                if (closeTextView == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("btnCloseText");
                                    throw null;
                                }
                                closeTextView.setNextFocusForwardId(R.id.banner_detail_down_focus_redirector);
                                View closeButtonView = bannerFragment.bannerClose;
                                if (closeButtonView == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("bannerClose");
                                    throw null;
                                }
                                closeButtonView.setNextFocusForwardId(R.id.banner_detail_down_focus_redirector);
                                View closeIconView = bannerFragment.closeIconText;
                                if (closeIconView == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("closeIconText");
                                    throw null;
                                }
                                closeIconView.setNextFocusForwardId(R.id.banner_detail_down_focus_redirector);
                            }
                        }
                        // A visible QR layout under accessibility sends down focus to the detail
                        // redirector, after the close-control rules above.
                        if (accessibilityEnabled && bannerFragment.isQrCodeVisible()) {
                            View qrCodeView = bannerFragment.qrCodeLyt;
                            if (qrCodeView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("qrCodeLyt");
                                throw null;
                            }
                            qrCodeView.setNextFocusDownId(R.id.banner_detail_down_focus_redirector);
                        }
                    } else {
                        // Vertical layout: the same button list is built, then each visible button
                        // is wired in order.
                        Iterable iterable = TvButtonLayout.buttons;
                        ArrayList buttonViews = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        for (ButtonWithPosition buttonWithPosition : (Iterable<ButtonWithPosition>) iterable) {
                            buttonViews.add(buttonWithPosition.view);
                        }
                        // Starts as the first button, or null for an empty list, so the null check
                        // inside the loop only runs when there is at least one item.
                        Object lastVisible = CollectionsKt.firstOrNull(buttonViews);
                        int index = 0;
                        for (Object item : buttonViews) {
                            int nextIndex = index + 1;
                            // Guards the running index against int overflow; a negative index
                            // means the list exceeded Integer.MAX_VALUE items and the library call
                            // throws.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                            }
                            Button button = (Button) item;
                            boolean isFirst = index == 0;
                            Intrinsics.checkNotNull(lastVisible);
                            if (button.getVisibility() == 0) {
                                // Left leaves the column toward the out-of-button target when
                                // content must stay reachable, else it is pinned; right is always
                                // pinned in a vertical column.
                                if (focusOutOfButtons) {
                                    UiHelper.setNextFocusLeft(button, R.id.banner_accessibility_out_of_button);
                                } else {
                                    UiHelper.setNextFocusLeft(button, button.getId());
                                }
                                UiHelper.setNextFocusRight(button, button.getId());
                                // Only the button at index 0, and only if it is visible, gets up
                                // focus sent to a close control, preferring the close text when it
                                // is VISIBLE and otherwise the icon button.
                                if (isFirst && bannerFragment.isCloseButtonVisible()) {
                                    View closeText = bannerFragment.btnCloseText;
                                    if (closeText == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("btnCloseText");
                                        throw null;
                                    }
                                    int closeId;
                                    if (closeText.getVisibility() == 0) {
                                        View closeTextView = bannerFragment.btnCloseText;
                                        if (closeTextView == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("btnCloseText");
                                            throw null;
                                        }
                                        closeId = closeTextView.getId();
                                    } else {
                                        View closeButton = bannerFragment.bannerClose;
                                        if (closeButton == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("bannerClose");
                                            throw null;
                                        }
                                        closeId = closeButton.getId();
                                    }
                                    button.setNextFocusUpId(closeId);
                                }
                                // Tracks the last visible button seen; if no button is visible,
                                // this stays the first button, so that button still gets the
                                // bottom-edge rules below.
                                lastVisible = button;
                            }
                            index = nextIndex;
                        }
                        Button lastButton = (Button) lastVisible;
                        if (lastButton != null) {
                            // With a QR code and a manager, down from the last button moves to the
                            // QR layout and the QR layout pins its own down; in every other case
                            // the last button pins its own forward and down.
                            if (bannerFragment.isQrCodeVisible()) {
                                Intrinsics.checkNotNull(bannerFragment.accessibilityHandler);
                                if (AccessibilityHelper.getAccessibilityManager(activity) != null) {
                                    View qrCodeView = bannerFragment.qrCodeLyt;
                                    if (qrCodeView == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("qrCodeLyt");
                                        throw null;
                                    }
                                    lastButton.setNextFocusDownId(qrCodeView.getId());
                                    View qrCodeViewAgain = bannerFragment.qrCodeLyt;
                                    if (qrCodeViewAgain == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("qrCodeLyt");
                                        throw null;
                                    }
                                    qrCodeViewAgain.setNextFocusDownId(qrCodeViewAgain.getId());
                                } else {
                                    lastButton.setNextFocusForwardId(lastButton.getId());
                                    lastButton.setNextFocusDownId(lastButton.getId());
                                }
                            } else {
                                lastButton.setNextFocusForwardId(lastButton.getId());
                                lastButton.setNextFocusDownId(lastButton.getId());
                            }
                        }
                    }
                }
                // Runs whether or not an activity was present, and decides if banner content must
                // ever take focus.
                BannerUIProperty bannerProperty = bannerFragment.bannerUIProperty;
                TextUIProperty textUIProperty;
                if (bannerProperty != null) {
                    textUIProperty = bannerProperty.textProperty;
                } else {
                    textUIProperty = null;
                }
                boolean contentFocusable;
                // Content counts as focusable when the text property is absent or its isVisible is
                // nonzero and its button visibility is 0, or when isVisible is 0. Otherwise the
                // button text decides.
                if (textUIProperty == null || textUIProperty.isVisible != 0) {
                    ButtonProperty buttonProperty;
                    if (textUIProperty != null && (buttonProperty = textUIProperty.buttonProperty) != null && buttonProperty.visibility == 0) {
                        contentFocusable = true;
                    } else {
                        ButtonProperty flagProperty;
                        String flagText;
                        if (textUIProperty != null && (flagProperty = textUIProperty.buttonProperty) != null) {
                            flagText = (String) flagProperty.text;
                        } else {
                            flagText = null;
                        }
                        // Boolean.parseBoolean is true only for "true" in any letter case; null,
                        // "yes" or "1" give false.
                        contentFocusable = Boolean.parseBoolean(flagText);
                    }
                } else {
                    contentFocusable = true;
                }
                // Stored on the fragment first, then read back into a local for the decision
                // below.
                bannerFragment.isContentFocusable = contentFocusable;
                BannerUIProperty currentBannerProperty = bannerFragment.bannerUIProperty;
                ButtonUIProperty currentButtonProperty;
                String currentLinkText;
                // Same link test as before, recomputed here because that earlier value exists only
                // inside the activity block.
                boolean containsLink = currentBannerProperty != null && (currentButtonProperty = currentBannerProperty.buttonProperty) != null
                        && (currentLinkText = (String) currentButtonProperty.text) != null && StringUtils.contains(currentLinkText, "href", false);
                androidx.fragment.app.FragmentActivity currentActivity = bannerFragment.activity;
                // Unlike the earlier check, this tolerates a missing activity, giving false
                // instead of skipping.
                boolean accessibilityActive = (currentActivity != null && bannerFragment.accessibilityHandler != null
                        ? AccessibilityHelper.getAccessibilityManager(currentActivity) : null) != null;
                boolean isContentFocusable = bannerFragment.isContentFocusable;
                // Nothing to read, scroll or follow: the scroll view gives up focus in both modes
                // so D-pad focus stays on the buttons, and a debug line records the flag.
                if (!isContentFocusable && !bannerFragment.isContentOverflowing && !containsLink) {
                    OTLogger.d("OTTVBanner", 3,
                            "Banner content is not scrollable, setting focus to button layout " + isContentFocusable);
                    View scrollView = bannerFragment.nestedScrollView;
                    if (scrollView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("nestedScrollView");
                        throw null;
                    }
                    scrollView.setFocusable(false);
                    scrollView.setFocusableInTouchMode(false);
                } else if (bannerFragment.isContentOverflowing || containsLink || accessibilityActive) {
                    View scrollView = bannerFragment.nestedScrollView;
                    if (scrollView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("nestedScrollView");
                        throw null;
                    }
                    scrollView.setFocusable(true);
                    scrollView.setFocusableInTouchMode(true);
                    // Walks focusableContentViews from last to first, skipping null entries,
                    // making each focusable in both modes and giving it a
                    // BannerFocusChangeListener with variant 3 bound to this fragment.
                    ArrayList contentViews = bannerFragment.focusableContentViews;
                    for (int size = contentViews.size(); size > 0; size--) {
                        View contentView = (View) contentViews.get(size - 1);
                        if (contentView != null) {
                            contentView.setFocusable(true);
                        }
                        if (contentView != null) {
                            contentView.setFocusableInTouchMode(true);
                        }
                        if (contentView != null) {
                            contentView.setOnFocusChangeListener(new BannerFocusChangeListener(bannerFragment, 3));
                        }
                    }
                }
                return;
            }
            // Moves focus to the detail view's first item; the parameter check throws only if the
            // stored fragment is null.
            case 1: {
                OTBannerTVFragment bannerFragment = this.fragment;
                Intrinsics.checkNotNullParameter(bannerFragment, "this$0");
                View firstItem = bannerFragment.firstFocusedDetailViewItem;
                if (firstItem == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firstFocusedDetailViewItem");
                    throw null;
                }
                // Requests focus first, then sends accessibility event 8 from the same view,
                // re-reading the field and its null check before each call.
                firstItem.requestFocus();
                View firstItemAgain = bannerFragment.firstFocusedDetailViewItem;
                if (firstItemAgain == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firstFocusedDetailViewItem");
                    throw null;
                }
                firstItemAgain.sendAccessibilityEvent(8);
                return;
            }
            // Every variant other than 0 and 1 lands here and does exactly what case 1 does: focus
            // the first detail item, then send it event 8.
            default: {
                OTBannerTVFragment bannerFragment = this.fragment;
                Intrinsics.checkNotNullParameter(bannerFragment, "this$0");
                View firstItem = bannerFragment.firstFocusedDetailViewItem;
                if (firstItem == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firstFocusedDetailViewItem");
                    throw null;
                }
                firstItem.requestFocus();
                View firstItemAgain = bannerFragment.firstFocusedDetailViewItem;
                if (firstItemAgain == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firstFocusedDetailViewItem");
                    throw null;
                }
                firstItemAgain.sendAccessibilityEvent(8);
                return;
            }
        }
    }
}
