package net.sydalor.android.video3;

import net.sydalor.android.dao.Preconditions2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import kotlin.jvm.functions.Function2;

/**
 * Composable body that forwards its captured arguments to Preconditions2.videoPlayer. The flags
 * constructor argument is not stored, so changing it has no effect on the call.
 */
public final class PlayerComposableLambda implements Function2 {
    public final String videoUrl;
    public final Modifier modifier;
    public final Integer width;
    public final Integer height;
    public final TextStyle alignment;
    public final long durationMillis;

    public PlayerComposableLambda(String videoUrl, Modifier modifier, Integer width, Integer height, TextStyle alignment, long durationMillis, int flags) {
        this.videoUrl = videoUrl;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.alignment = alignment;
        this.durationMillis = durationMillis;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The changed value passed in is ignored. Flags are always derived from the fixed 385, so
        // this call behaves the same on every invocation.
        int flags = ComposerUtils.updateChangedFlags(385);
        Preconditions2.videoPlayer(videoUrl, this.modifier, width, height, alignment, durationMillis, composer, flags);
        return Unit.INSTANCE;
    }
}
