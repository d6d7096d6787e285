/*
 * Adds to the nested-scrolling WebView a LiveData flag about over-scrolling. Each onOverScrolled
 * call sets it to true, and each touch-down resets it to false before the nested scroll handling
 * runs. Observers therefore see true once an over-scroll callback has come in since the last
 * touch-down. overrideScrollLiveData and overScrollEvents refer to the same object, and the getter
 * exposes it as read-only LiveData.
 */
package net.sydalor.android.webview2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public abstract class OverScrollWebView extends NestedScrollWebView {

    public final MutableLiveData overrideScrollLiveData;

    public final MutableLiveData overScrollEvents = new MutableLiveData();

    public OverScrollWebView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.overrideScrollLiveData = this.overScrollEvents;
    }

    public final LiveData getOverrideScrollLiveData() {
        return this.overrideScrollLiveData;
    }

    @Override // android.webkit.WebView, android.view.View
    public final void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // setValue is the main-thread LiveData setter; the flag is set before the WebView's own
        // handling runs.
        this.overScrollEvents.setValue(Boolean.TRUE);
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override // android.webkit.WebView, android.view.View
    public final boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The reset happens before the parent's touch handling, so any over-scroll during this
            // gesture sets the flag again.
            this.overScrollEvents.setValue(Boolean.FALSE);
        }
        return super.onTouchEvent(event);
    }
}
