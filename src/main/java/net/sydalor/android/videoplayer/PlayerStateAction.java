/*
 * Wraps a player fragment and an action code as a no-argument Kotlin function, so either behaviour
 * can be passed around as a callback; invoke returns Unit in both cases.
 */
package net.sydalor.android.videoplayer;

import com.torvalix.app.ui.video.player.PlayerDetailsFragment;

import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.functions.Function0;
import net.sydalor.android.lifecycle.LifecycleOwners;
import kotlin.Unit;

/**
 * Two actions share this class: 0 (the YouTube video ended) sets relatedVideos to true, and any
 * other value starts a coroutine in the fragment's lifecycle scope.
 */
public final class PlayerStateAction implements Function0 {
    public final PlayerDetailsFragment fragment;
    public final int action;

    public PlayerStateAction(PlayerDetailsFragment playerDetailsFragment, int i) {
        this.action = i;
        this.fragment = playerDetailsFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                this.fragment.getVideoViewModel().getRelatedVideos().setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                PlayerDetailsFragment playerDetailsFragment = this.fragment;
                // The coroutine uses an empty context and default start in the fragment's
                // lifecycle scope, and its body runs PlayerDetailsCoroutine with the fragment and
                // 0.
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwners.getLifecycleScope(playerDetailsFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> PlayerDetailsCoroutineKt.PlayerDetailsCoroutine(playerDetailsFragment, 0, (kotlin.coroutines.Continuation) continuation));
                return Unit.INSTANCE;
        }
    }
}
