/*
 * Acts as both the prepared callback and the failure callback of a retrieval task. It forwards
 * each outcome, together with the stored MetadataRetrieverInternal, to a static method of that
 * class: failures go to c, and prepared track groups with their result go to a. It keeps no other
 * state.
 */
package net.sydalor.android.playback2;

import androidx.annotation.NonNull;
import androidx.media3.exoplayer.MetadataRetrieverInternal;
import androidx.media3.exoplayer.source.TrackGroupArray;

import net.sydalor.android.media.RetrievalResult;

public final class RetrievalListener implements MetadataRetrieverInternal.RetrievalTask.OnPreparedListener,
        MetadataRetrieverInternal.RetrievalTask.OnFailureListener {
    public final MetadataRetrieverInternal retrievalInternal;

    public  RetrievalListener(MetadataRetrieverInternal retrievalInternal) {
        this.retrievalInternal = retrievalInternal;
    }

    @Override
    public void onFailure(@NonNull Exception exception) {
        MetadataRetrieverInternal.c(retrievalInternal, exception);
    }


    @Override
    public void onPrepared(@NonNull TrackGroupArray trackGroups, @NonNull RetrievalResult retrievalResult) {
        MetadataRetrieverInternal.a(retrievalInternal, trackGroups, retrievalResult);
    }
}
