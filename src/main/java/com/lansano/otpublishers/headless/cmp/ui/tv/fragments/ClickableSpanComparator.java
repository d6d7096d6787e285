/*
 * Compares two ClickableSpan objects by their start offsets in one Spannable and passes both
 * offsets to s.m. Mode 0 passes them in argument order, and any other mode swaps them.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import net.sydalor.android.ye.s;

import java.util.Comparator;

public final class ClickableSpanComparator implements Comparator {
    public final int mode;
    public final Spannable spannable;

    public ClickableSpanComparator(Spannable spannable, int mode) {
        this.mode = mode;
        this.spannable = spannable;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                ClickableSpan span1 = (ClickableSpan) obj;
                Spanned spanned = this.spannable;
                // Both arguments must be ClickableSpan or the cast throws, and a span not attached
                // to the spannable has start -1. For starts 5 and 12, s.m receives (5, 12).
                return s.m(spanned.getSpanStart(span1), spanned.getSpanStart((ClickableSpan) obj2));
            }
            default: {
                // descending order of span start
                ClickableSpan clickableSpan = (ClickableSpan) obj2;
                Spanned spanned = this.spannable;
                // For the same two spans, s.m receives (12, 5).
                return s.m(spanned.getSpanStart(clickableSpan), spanned.getSpanStart((ClickableSpan) obj));
            }
        }
    }
}
