/*
 * Logs the outcome of one screen-view send from the profile client: a debug line on success and a
 * warning with the error on failure, both carrying the subject given at construction.
 */
package net.sydalor.android.analytics4;

import com.elrifen.Callback;
import com.elrifen.Error;

import net.sydalor.android.logging.LogTree;

/**
 * Logs how the profile client answered a screen view.
 */
public final class ScreenViewCallback implements Callback {
    public final Object subject;

    public ScreenViewCallback(Object subject) {
        this.subject = subject;
    }

    @Override
    public final void onSuccess() {
        LogTree.debug(new Object[]{"ElriFen screen view sent", this.subject});
    }

    @Override
    public final void onError(Error error) {
        LogTree.warn(new Object[]{"ElriFen screen view not sent", this.subject, error});
    }
}
