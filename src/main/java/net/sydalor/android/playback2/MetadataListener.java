/*
 * Metadata output listener that passes each metadata object unchanged to
 * DefaultRendererCapabilitiesList.Factory.a and holds no state.
 */
package net.sydalor.android.playback2;

import androidx.annotation.NonNull;
import androidx.media3.exoplayer.DefaultRendererCapabilitiesList;
import androidx.media3.exoplayer.metadata.MetadataOutput;

import net.sydalor.android.media.Metadata2;

public final class MetadataListener implements MetadataOutput{

    @Override
    public void onMetadata(@NonNull Metadata2 metadata) {
        DefaultRendererCapabilitiesList.Factory.a(metadata);
    }



}
