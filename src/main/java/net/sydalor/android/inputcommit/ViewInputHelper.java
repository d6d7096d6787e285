/*
 * Static helpers that push one platform setting onto a scroll view or an editor info. Only the
 * velocity helper tolerates a platform that lacks the method.
 */
package net.sydalor.android.inputcommit;

import android.view.inputmethod.EditorInfo;

import androidx.core.widget.NestedScrollView;

public abstract class ViewInputHelper {

    public static void applyContentVelocity(NestedScrollView view, float distance) {
        try {
            view.setFrameContentVelocity(distance);
        } catch (LinkageError e) {
            // Ignored when the platform does not provide this method.
        }
    }

    public static void applyStylusHandwriting(EditorInfo editorInfo, boolean value) {
        editorInfo.setStylusHandwritingEnabled(value);
    }

}
