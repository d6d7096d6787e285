/*
 * Callback that decides whether a given view counts as tracked.
 */
package net.sydalor.android.delegate2;

import android.view.View;

public interface ViewVisibilityCheck {
    boolean isViewTracked(View view);
}
