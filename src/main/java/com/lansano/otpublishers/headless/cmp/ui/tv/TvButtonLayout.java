/*
 * Arranges up to three Button views in a LinearLayout. Each visible button is wrapped with its
 * position and confirm flag, the list is sorted, the views are detached and re-added in that
 * order, and D-pad focus links are set between neighbours. layoutButtonsWithDivider stacks them
 * vertically, may insert a divider next to the confirm button and hands focus wiring to
 * setButtonFocusLinks. layoutButtons puts them in a weighted horizontal row. Both store their
 * result in the static buttons list, which getFirstButtonId reads, so that method reflects
 * whichever layout call ran last.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty;
import com.lansano.otpublishers.headless.UI.UIProperty.p;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import mnn.Android.R;

import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.uiutil.UiHelper;

public abstract class TvButtonLayout {

    // The buttons built by the most recent layoutButtons / layoutButtonsWithDivider call.
    public static List buttons = CollectionsKt.emptyList();

    /**
     * Layout params for a button: in a horizontal row the buttons share the width by
     * weight with an end margin between them; otherwise each takes the full width with
     * a bottom margin.
     */
    public static LinearLayout.LayoutParams createButtonParams(boolean isLastRemainingButton, boolean isHorizontalLayout, Resources resources) {
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT. A horizontal button gets zero width and takes
        // its share through weight 1, so three buttons split the row equally.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(isHorizontalLayout ? 0 : -1, -2);
        if (isHorizontalLayout) {
            params.weight = 1f;
        }

        params.setMarginStart(0);
        params.topMargin = 0;
        // Only non-last buttons in a horizontal row get an end gap, so the last one sits flush
        // with the row end; vertical buttons never get one.
        params.setMarginEnd((!isHorizontalLayout || isLastRemainingButton) ? 0 : resources.getDimensionPixelSize(R.dimen.ot_margin_medium));
        // Vertical buttons are spaced by a bottom margin instead.
        params.bottomMargin = !isHorizontalLayout ? resources.getDimensionPixelSize(R.dimen.ot_margin_medium) : 0;
        params.gravity = Gravity.CENTER_VERTICAL;
        return params;
    }

    // A button's configured position, or 0 when it is missing or negative.
    private static int positionOrZero(ButtonProperty buttonProperty) {
        // A null property and a negative value both yield 0: a value of -3 gives 0 and a null
        // argument gives 0, while 2 stays 2.
        return buttonProperty != null && buttonProperty.c >= 0 ? buttonProperty.c : 0;
    }

    /**
     * Stacks the visible Accept / Reject / Confirm buttons vertically in position order
     * and separates the confirm button from the others with {@code divider}.
     */
    public static List layoutButtonsWithDivider(LinearLayout container, Button confirmButton,
                                                Button acceptButton, Button rejectButton, View mainFocusAnchor,
                                                View divider, p buttonUIProperty, Resources resources) {
        Triple reject = null;

        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(confirmButton, "confirmButton");
        Intrinsics.checkNotNullParameter(acceptButton, "acceptButton");
        Intrinsics.checkNotNullParameter(rejectButton, "rejectButton");
        Intrinsics.checkNotNullParameter(divider, "divider");
        // A hidden or gone button becomes null and is dropped by listOfNotNull below, so the list
        // holds zero to three entries. Only the confirm entry carries TRUE.
        Triple confirm = ((confirmButton.getVisibility() == View.VISIBLE) ? new Triple(Integer.valueOf(positionOrZero(buttonUIProperty != null ? buttonUIProperty.N : null)), confirmButton, Boolean.TRUE) : null);
        Triple accept = ((acceptButton.getVisibility() == View.VISIBLE) ? new Triple(Integer.valueOf(positionOrZero(buttonUIProperty != null ? buttonUIProperty.L : null)), acceptButton, Boolean.FALSE) : null);
        if (rejectButton.getVisibility() == View.VISIBLE) {
            reject = new Triple(Integer.valueOf(positionOrZero(buttonUIProperty != null ? buttonUIProperty.M : null)), rejectButton, Boolean.FALSE);
        }
        // sortedWith is stable, so entries the adapter comparator rates equal keep the confirm,
        // accept, reject order given here.
        List sorted = CollectionsKt.sortedWith(CollectionsKt.listOfNotNull(new Triple[]{confirm, accept, reject}), new com.lansano.otpublishers.headless.UI.TVUI.adapter.c(8));
        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) sorted, 10));
        Iterator it = sorted.iterator();
        while (it.hasNext()) {
            Triple buttonTriple = (Triple) it.next();
            list.add(new ButtonWithPosition(((Number) buttonTriple.first).intValue(), (Button) buttonTriple.second, (Boolean) buttonTriple.third));
        }
        // This replaces the shared list; a later getFirstButtonId reads from it.
        buttons = list;
        Iterator it2 = list.iterator();
        // A linear search finds the confirm entry; when no confirm button is visible, the loop
        // leaves confirmIndex at -1.
        int confirmIndex = 0;
        while (true) {
            if (!it2.hasNext()) {
                confirmIndex = -1;
                break;
            }
            if (((ButtonWithPosition) it2.next()).isConfirmButton) {
                break;
            }
            confirmIndex++;
        }
        // With three buttons, confirm at index 1 counts as the middle and suppresses the divider;
        // at index 0 or 2 it does not.
        boolean confirmInMiddle = confirmIndex > 0 && confirmIndex < buttons.size() + -1;
        // A single button never shows a divider. When no confirm button is visible, confirmIndex
        // is -1, so showDivider can be true, yet neither insertion point below matches and the
        // divider stays out of the container.
        boolean showDivider = buttons.size() > 1 && !confirmInMiddle;
        // 0 is VISIBLE and 8 is GONE.
        divider.setVisibility((showDivider) ? 0 : 8);
        // Every managed view is detached first because addView throws if the child already has a
        // parent. Detaching also lets the loop append them again at the end of the container in
        // the new order.
        container.removeView(divider);
        container.removeView(acceptButton);
        container.removeView(rejectButton);
        container.removeView(confirmButton);
        // One full-width params object, sized by the divider height dimension, is shared by the
        // divider wherever it is inserted.
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(-1, resources.getDimensionPixelSize(R.dimen.ot_tv_divider_height));
        linearLayoutParams.bottomMargin = resources.getDimensionPixelSize(R.dimen.ot_margin_medium);
        Iterator it3 = buttons.iterator();
        int index = 0;
        while (it3.hasNext()) {
            Object next = it3.next();
            int nextIndex = index + 1;
            // This guards against the counter overflowing to a negative value.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            ButtonWithPosition buttonWithPosition = (ButtonWithPosition) next;
            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(-1, -2);
            buttonParams.bottomMargin = resources.getDimensionPixelSize(R.dimen.ot_margin_medium);
            // Labels wrap to at most three lines, and longer text ends with an ellipsis.
            buttonWithPosition.view.setMaxLines(3);
            buttonWithPosition.view.setEllipsize(TextUtils.TruncateAt.END);
            // When confirm is last, the divider goes before it: accept, reject, divider, confirm.
            if (showDivider && confirmIndex == buttons.size() + -1 && index == confirmIndex) {
                container.addView(divider, linearLayoutParams);
            }
            container.addView(buttonWithPosition.view, buttonParams);
            // When confirm is first, the divider goes after it: confirm, divider, accept, reject.
            if (showDivider && buttonWithPosition.isConfirmButton) {
                if (index < buttons.size() + -1) {
                    container.addView(divider, linearLayoutParams);
                }
            }
            index = nextIndex;
        }
        // Focus is wired only after every view is back in the container, using the sorted order.
        setButtonFocusLinks(mainFocusAnchor, buttons);
        return buttons;
    }

    /**
     * Places the visible Accept / Reject / Confirm buttons side by side in position
     * order and links left/right focus between neighbours.
     */
    public static List layoutButtons(LinearLayout container, Button confirmButton,
                                     Button acceptButton, Button rejectButton,
                                     p buttonUIProperty,
                                     Resources resources) {
        Triple reject = null;

        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(confirmButton, "confirmButton");
        Intrinsics.checkNotNullParameter(acceptButton, "acceptButton");
        Intrinsics.checkNotNullParameter(rejectButton, "rejectButton");
        Triple confirm = ((confirmButton.getVisibility() == View.VISIBLE) ? new Triple(Integer.valueOf(positionOrZero(buttonUIProperty != null ? buttonUIProperty.N : null)), confirmButton, Boolean.TRUE) : null);
        Triple accept = ((acceptButton.getVisibility() == View.VISIBLE) ? new Triple(Integer.valueOf(positionOrZero(buttonUIProperty != null ? buttonUIProperty.L : null)), acceptButton, Boolean.FALSE) : null);
        if (rejectButton.getVisibility() == View.VISIBLE) {
            reject = new Triple(Integer.valueOf(positionOrZero(buttonUIProperty != null ? buttonUIProperty.M : null)), rejectButton, Boolean.FALSE);
        }
        // The wrapping is the same as in the vertical layout, but the adapter comparator here is
        // built with argument 3 rather than 8.
        List sorted = CollectionsKt.sortedWith(CollectionsKt.listOfNotNull(new Triple[]{confirm, accept, reject}), new com.lansano.otpublishers.headless.UI.TVUI.adapter.c(3));
        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) sorted, 10));
        Iterator it = sorted.iterator();
        while (it.hasNext()) {
            Triple buttonTriple = (Triple) it.next();
            list.add(new ButtonWithPosition(((Number) buttonTriple.first).intValue(), (Button) buttonTriple.second, (Boolean) buttonTriple.third));
        }
        buttons = list;
        // There is no divider here; the three views are detached so they can be reinserted by
        // index.
        container.removeView(confirmButton);
        container.removeView(acceptButton);
        container.removeView(rejectButton);
        int index = 0;
        Iterator it2 = buttons.iterator();
        while (it2.hasNext()) {
            Object next = it2.next();
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            ButtonWithPosition buttonWithPosition = (ButtonWithPosition) next;
            boolean isLast = index == buttons.size() + -1;
            buttonWithPosition.view.setMaxLines(3);
            buttonWithPosition.view.setEllipsize(TextUtils.TruncateAt.END);
            // Inserting by index puts the buttons, in sorted order, at the start of the container
            // ahead of any other children, and only the last one gets no end margin.
            container.addView(buttonWithPosition.view, index, createButtonParams(isLast, true, resources));
            index = nextIndex;
        }
        // Each button's down focus stays on itself, and left and right point to its neighbours,
        // clamped to the button itself at the row ends. In a row of two, the first button's left
        // link and the second button's right link are self-links.
        if (!buttons.isEmpty()) {
            int focusIndex = 0;
            for (Object next : buttons) {
                int nextFocusIndex = focusIndex + 1;
                if (focusIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                View view = ((ButtonWithPosition) next).view;
                view.setNextFocusDownId(view.getId());
                UiHelper.setNextFocusLeft(view, focusIndex == 0 ? view.getId() : ((ButtonWithPosition) buttons.get(focusIndex - 1)).view.getId());
                UiHelper.setNextFocusRight(view, focusIndex == buttons.size() + -1 ? view.getId() : ((ButtonWithPosition) buttons.get(nextFocusIndex)).view.getId());
                focusIndex = nextFocusIndex;
            }
        }
        // The runnable is queued on the view's message queue, so it runs after this method has
        // returned and the buttons have been added.
        container.post(new a(0));
        return buttons;
    }

    /**
     * Chains D-pad focus up/down through the buttons, linking the first one up to
     * {@code mainFocusAnchor} when it is visible. The last button's down focus and
     * every button's right focus stay on the button itself.
     */
    public static void setButtonFocusLinks(View mainFocusAnchor, List buttons) {
        Intrinsics.checkNotNullParameter(buttons, "buttons");
        if (buttons.isEmpty()) {
            return;
        }
        int i = 0;
        for (Object obj : buttons) {
            int nextIndex = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            View buttonView = ((ButtonWithPosition) obj).view;
            if (i == 0) {
                // getVisibility() == 0 means VISIBLE. A null or non-visible anchor is replaced by
                // the first button, so its up focus points to itself.
                if (!(mainFocusAnchor != null && mainFocusAnchor.getVisibility() == 0)) {
                    mainFocusAnchor = buttonView;
                }
                buttonView.setNextFocusUpId(mainFocusAnchor.getId());
                boolean hasMore = buttons.size() > 1;
                // With a single button, down focus also stays on itself; the i == 0 branch handles
                // that case, so it never reaches the last-button branch.
                buttonView.setNextFocusDownId((hasMore ? ((ButtonWithPosition) buttons.get(1)).view : buttonView).getId());
            } else if (i == buttons.size() - 1) {
                buttonView.setNextFocusUpId(((ButtonWithPosition) buttons.get(i - 1)).view.getId());
                buttonView.setNextFocusDownId(buttonView.getId());
            } else {
                buttonView.setNextFocusUpId(((ButtonWithPosition) buttons.get(i - 1)).view.getId());
                buttonView.setNextFocusDownId(((ButtonWithPosition) buttons.get(nextIndex)).view.getId());
            }
            UiHelper.setNextFocusRight(buttonView, buttonView.getId());
            i = nextIndex;
        }
    }

    /**
     * Gives focus to the view of the first element of the list passed in, not the shared list, and
     * does nothing when that list is empty.
     */
    public static void requestFirstButtonFocus(List buttons) {
        View view;
        Intrinsics.checkNotNullParameter(buttons, "buttons");
        if (buttons.isEmpty()) {
            return;
        }
        ButtonWithPosition first = (ButtonWithPosition) CollectionsKt.firstOrNull(buttons);
        if (first != null && (view = first.view) != null) {
            view.requestFocus();
        }
    }

    /** The first built button's view id, or -1 when there is none. */
    public static int getFirstButtonId() {
        View view;
        // This reads the shared list, so the result comes from the most recent layout call rather
        // than from any list a caller holds.
        ButtonWithPosition first = (ButtonWithPosition) CollectionsKt.firstOrNull(buttons);
        if (first != null && (view = first.view) != null) {
            return view.getId();
        }
        return -1;
    }
}
