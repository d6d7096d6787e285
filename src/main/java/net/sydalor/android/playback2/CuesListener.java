/*
 * Text output listener that hands every cue update straight to
 * DefaultRendererCapabilitiesList.Factory.b and keeps no state of its own.
 */
package net.sydalor.android.playback2;

import androidx.annotation.NonNull;
import androidx.media3.exoplayer.DefaultRendererCapabilitiesList;
import androidx.media3.exoplayer.text.TextOutput;

import net.sydalor.android.text.Cues;

public final class CuesListener implements TextOutput{
    @Override
    public void onCues(@NonNull Cues cues) {
        DefaultRendererCapabilitiesList.Factory.b(cues);
    }
}
