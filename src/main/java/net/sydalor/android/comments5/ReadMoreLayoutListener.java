/*
 * Reacts to global layout passes with one of two behaviours, fixed by the constructor that ran.
 * The shared fields hold different types per kind, and each branch casts them back to what its
 * constructor stored. The text-view form removes itself before doing any work, so its own setText
 * cannot make it run again. The view-group form stays registered until a layout repeats the width
 * it last reported, then removes itself.
 */
package net.sydalor.android.comments5;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.dorvolia.src.model.local.VFTheme;

import java.io.Serializable;

import mnn.Android.R;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Kind 0 restyles a "... READ MORE" suffix once; kind 1 reports each new measured width of a view group.
public final class ReadMoreLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * 0 for the text-view constructor and 1 for the view-group constructor. onGlobalLayout treats
     * any value other than 0 as kind 1.
     */
    public final int kind;

    /**
     * For kind 0, the ViewTreeObserver the listener was added to. For kind 1, the last reported
     * width, which is null before the first report.
     */
    public Object state;

    /**
     * For kind 0, the VFTheme that picks the link color. For kind 1, the width callback.
     */
    public final Serializable extra;
    public final View view;
    public ReadMoreLayoutListener(ViewTreeObserver observer, TextView textView, VFTheme vFTheme) {
        this.kind = 0;
        this.state = observer;
        this.view = textView;
        this.extra = vFTheme;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 0:
                TextView textView = (TextView) this.view;
                ViewTreeObserver viewTreeObserver = (ViewTreeObserver) this.state;
                // Removing from a dead observer throws IllegalStateException, so when the captured
                // observer is no longer alive the view's current observer is used instead.
                if (viewTreeObserver.isAlive()) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                } else {
                    textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                CharSequence text = textView.getText();
                // Throws if the text view holds null text.
                Intrinsics.checkNotNull(text);
                if (StringsKt.contains(text, "... READ MORE", false)) {
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
                    int start = StringsKt.indexOf(spannableStringBuilder, "... READ MORE", 0, false);
                    if (start != -1) {
                        // Example: for "Great post... READ MORE", start is 10 and the end index is
                        // 10 + 13 = 23. The replacement is also 13 characters, so the same end
                        // index is valid for the span.
                        int length = start + "... READ MORE".length();
                        spannableStringBuilder.replace(start, length, "... Read more");
                        VFTheme vFTheme = (VFTheme) this.extra;
                        // The light link color is the default, and it is swapped only for the dark
                        // theme.
                        int i = R.color.link_light;
                        if (vFTheme == VFTheme.dark) {
                            i = R.color.link_dark;
                        }
                        int color = textView.getContext().getColor(i);
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
                        // The leading "... " keeps its color; only "Read more" is tinted.
                        spannableStringBuilder.setSpan(foregroundColorSpan, start + 4, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        textView.setText(spannableStringBuilder);
                        return;
                    }
                    return;
                }
                return;
            default:
                ViewGroup viewGroup = (ViewGroup) this.view;
                Integer num = (Integer) this.state;
                // A layout whose width equals the last reported one ends the listener, so one
                // stable pass after a report unregisters it.
                if (num != null && num.intValue() == viewGroup.getMeasuredWidth()) {
                    viewGroup.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    return;
                }
                // Zero-width or zero-height passes are ignored. The width is stored before the
                // callback runs, so a layout the callback triggers sees the new value and
                // unregisters.
                if (viewGroup.getMeasuredWidth() > 0 && viewGroup.getMeasuredHeight() > 0 && (this.state == null || ((Integer) this.state).intValue() != viewGroup.getMeasuredWidth())) {
                    this.state = Integer.valueOf(viewGroup.getMeasuredWidth());
                    ((Function1) this.extra).invoke(viewGroup);
                    return;
                }
                return;
        }
    }

    /**
     * Unlike the kind 0 constructor, this one leaves state null and receives the view group
     * directly, with no observer.
     */
    public ReadMoreLayoutListener(ViewGroup viewGroup, Function1 onWidthChanged) {
        this.kind = 1;
        this.view = viewGroup;
        // The callback must be a Lambda or the cast throws. state starts null, so the first
        // positive-size layout always reports.
        this.extra = (Lambda) onWidthChanged;
    }
}
