/*
 * Compose restart callback that re-invokes DisplayUtils.renderVideo with the exact arguments
 * captured from the original call. It is invoked with a Composer and an Integer that it ignores.
 * Before forwarding, the saved changed flags have their lowest bit set and pass through
 * ComposerUtils.updateChangedFlags.
 */
package net.sydalor.android.videoplayer2;

import com.torvalix.app.core.common.model.video.JwVideoModel;

import java.util.List;

import kotlin.Unit;
import net.sydalor.android.display.DisplayUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.player3.PlayerPool;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import androidx.compose.ui.Modifier;

public final class JwVideoComposable implements Function2 {
    public final PlayerPool playerPool;
    public final JwVideoModel videoModel;
    public final boolean flagOne;
    public final Modifier modifier;
    public final List playlist;
    public final boolean flagTwo;
    public final Function1 onSwap;
    public final Function0 onStart;
    public final Function0 onStop;
    /**
     * Flags from the original call; they are reused on every invocation and not recomputed.
     */
    public final int changedFlags;

    public JwVideoComposable(PlayerPool playerPool, JwVideoModel jwVideoModel, boolean z, Modifier modifier2, List list, boolean z2, Function1 function1, Function0 function0, Function0 function02, int i) {
        this.playerPool = playerPool;
        this.videoModel = jwVideoModel;
        this.flagOne = z;
        this.modifier = modifier2;
        this.playlist = list;
        this.flagTwo = z2;
        this.onSwap = function1;
        this.onStart = function0;
        this.onStop = function02;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // OR-ing with 1 sets the low bit, so for example saved flags 6 become 7 before conversion.
        int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        DisplayUtils.renderVideo(this.playerPool, this.videoModel, this.flagOne, this.modifier, this.playlist, this.flagTwo, this.onSwap, this.onStart, this.onStop, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
