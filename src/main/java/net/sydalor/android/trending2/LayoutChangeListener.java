/*
 * One global-layout callback serves several popup and text views: the kind given at construction
 * selects the cast applied to target and the branch that runs, so kind and target must be passed
 * as a matching pair or the cast fails. Kinds 1, 2 and 4 keep an open popup tied to its anchor,
 * showing it again while the anchor can be seen and dismissing it otherwise. Kind 0 refreshes the
 * trending fragment's separator, and kind 3 opens a spinner's popup once. Any other kind treats
 * target as a ReadMoreTextView and works out where its visible text ends.
 */
package net.sydalor.android.trending2;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatSpinner;

import com.torvalix.app.ui.article.bindable.ReadMoreTextView;

import java.util.ArrayList;

import net.sydalor.android.logging.LogTree;
import net.sydalor.android.menu.DropdownPopup;
import net.sydalor.android.menu.PopupItem;
import net.sydalor.android.menu.PopupMenu;
import net.sydalor.android.tagged.ListPopupWindow;
import net.sydalor.android.tagged.PopupWindowHelper;

public final class LayoutChangeListener implements android.view.ViewTreeObserver.OnGlobalLayoutListener {

    public final int kind;
    public final Object target;

    public LayoutChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        switch (kind) {
            case 0: {
                TrendingVerticalFragment tvf = (TrendingVerticalFragment) target;
                tvf.updateSeparatorVisibility();
                return;
            }
            case 1: {
                PopupMenu menu = (PopupMenu) target;

                ArrayList subMenuAdapters = menu.showingMenus;
                if (menu.isShowing()) {
                    if (subMenuAdapters.size() > 0) {
                        // Only the first showing entry's window decides; when that window is
                        // modal, this pass neither re-shows nor dismisses anything.
                        if (!((PopupItem) subMenuAdapters.get(0)).window.modal) {
                            View anchor = menu.anchorView;
                            // Losing the anchor, whether it is null or no longer shown, dismisses
                            // the whole menu rather than just its sub-windows.
                            if (anchor == null || !anchor.isShown()) {
                                menu.dismiss();
                            } else {
                                java.util.Iterator iterator = subMenuAdapters.iterator();
                                while (iterator.hasNext()) {
                                    PopupItem subMenuAdapter = (PopupItem) iterator.next();
                                    subMenuAdapter.window.show();
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 2: {
                DropdownPopup dropdown = (DropdownPopup) target;
                PopupWindowHelper window = dropdown.popupWindow;
                // The same rule as kind 1, applied to a single popup window instead of a list of
                // showing entries.
                if (dropdown.isShowing() && !window.modal) {
                    View anchor = dropdown.anchorView;
                    if (anchor == null || !anchor.isShown()) {
                        dropdown.dismiss();
                    } else {
                        window.show();
                    }
                }
                return;
            }
            case 3: {
                AppCompatSpinner spinner = (AppCompatSpinner) target;
                if (!spinner.getInternalPopup().isShowing()) {
                    spinner.mPopup.show(spinner.getTextDirection(), spinner.getTextAlignment());
                }
                // The listener is removed after its first run whether or not the popup was shown,
                // so each registration gives one attempt.
                ViewTreeObserver vto = spinner.getViewTreeObserver();
                if (vto != null) {
                    vto.removeOnGlobalLayoutListener(this);
                }
                return;
            }
            case 4: {
                ListPopupWindow popup = (ListPopupWindow) target;
                View anchor = popup.anchorView;
                // getGlobalVisibleRect fills popup.visibleRect and returns false when no part of
                // the anchor is visible, for example when it has been scrolled fully off screen;
                // the popup is then dismissed.
                if (anchor.isAttachedToWindow() && anchor.getGlobalVisibleRect(popup.visibleRect)) {
                    popup.updateWidth();
                    popup.show();
                    return;
                } else {
                    popup.dismiss();
                    return;
                }
            }
            default: {
                ReadMoreTextView readMoreTextView = (ReadMoreTextView) target;
                int maxLines = readMoreTextView.lineLimit;
                int measuredHeight = -1;
                try {
                    int computedEnd;
                    // A limit of 0 takes the end of the first line.
                    if (maxLines == 0) {
                        computedEnd = readMoreTextView.getLayout().getLineEnd(0);
                    } else if (1 <= maxLines && maxLines <= readMoreTextView.getLineCount()) {
                        computedEnd = readMoreTextView.getLayout().getLineEnd(maxLines - 1) - 2;
                    } else {
                        // A negative limit, or one larger than the current line count, yields -1.
                        computedEnd = -1;
                    }
                    readMoreTextView.lineEndIndex = computedEnd;
                    measuredHeight = readMoreTextView.lineEndIndex;
                } catch (Exception unused) {
                    LogTree.instance.tag("ReadMoreTextView");
                    LogTree.log();
                }
                // Only a positive end removes the listener and redraws the text; 0 or -1 keeps the
                // listener so the next layout pass tries again.
                if (measuredHeight > 0) {
                    readMoreTextView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    readMoreTextView.refreshText();
                    return;
                }
                return;
            }
        }
    }
}
