/*
 * Wraps an InputConnection so each content commit is offered first to a CommitCallback. The
 * callback sees the InputContentInfo wrapped in an EventStoreAdapter. When the callback returns
 * false, the original commit passes on to the wrapped connection.
 */
package net.sydalor.android.inputcommit;

import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import net.sydalor.android.i60.BundleTranslator;
import net.sydalor.android.delegate2.EventStoreAdapter;

public final class ContentCommitConnection extends InputConnectionWrapper {

    public final CommitCallback callback;

    public ContentCommitConnection(InputConnection target,
                                   CommitCallback callback) {
        // Passing false makes the target fixed, so it cannot later be swapped through setTarget.
        super(target, false);
        this.callback = callback;
    }

    @Override public final boolean commitContent(InputContentInfo inputInfo, int flags,
                                                 Bundle opts) {
        EventStoreAdapter props = null;
        // A null inputInfo reaches the callback as a null adapter.
        if (inputInfo != null) {
            props = new EventStoreAdapter(new BundleTranslator(inputInfo));
        }

        if (callback.onCommitContent(props, flags, opts)) return true;
        return super.commitContent(inputInfo, flags, opts);
    }

}
