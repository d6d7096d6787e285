package net.sydalor.android.inputcommit;

import android.os.Bundle;

import net.sydalor.android.delegate2.EventStoreAdapter;

/**
 * Receives rich content commits first; inputInfo may be null.
 */
public interface CommitCallback {

    /**
     * @return true when the commit was handled and must not reach the wrapped connection
     */
    boolean onCommitContent(EventStoreAdapter inputInfo,
                            int flags, Bundle opts);

}
