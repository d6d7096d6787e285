/*
 * Sends one reward signal to its listeners when an ad becomes ready, gated by a settings flag and
 * the response's reward info. Format 1 triggers on playback-ready, while formats 2 and 4 to 7
 * trigger on execute. An atomic flag limits each observer to at most one dispatch, even if both
 * paths fire.
 */
package net.sydalor.android.ads4;

import com.google.android.gms.ads.internal.client.zzt;

import net.sydalor.android.ads2.AdsSingletons;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RewardEligibilityObserver extends ListenerDispatcher implements Task, ReadyListener {
    public final AtomicBoolean sent = new AtomicBoolean();
    public final AdItem adResponse;
    public final ResponseSettings config;

    public RewardEligibilityObserver(Set listeners, AdItem adResponse, ResponseSettings config) {
        super(listeners);
        this.adResponse = adResponse;
        this.config = config;
    }

    @Override
    public final void onPlaybackReady() {
        // Only format 1 reacts to playback-ready; execute ignores it, so it is never handled
        // twice.
        if (adResponse.format == 1) notifyIfEligible();
    }

    @Override
    public final void execute() {
        switch (adResponse.format) {
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
                notifyIfEligible();
                break;
            case 0:
            case 1:
            case 3:
            default:
                break;
        }
    }

    public final void notifyIfEligible() {
        BoolFlagKey key = AdConfig.REWARD_NOTIFICATION_ENABLED;
        // The setting is unboxed here, so it must hold a non-null Boolean.
        if ((Boolean) AdsSingletons.INSTANCE.settingsStore.get(key)) {
            zzt rewardInfo = adResponse.hasInjected;
            // compareAndSet is checked last, so the once-only flag is claimed only when the reward
            // info qualifies; of concurrent callers, just one wins and dispatches.
            if (rewardInfo != null && rewardInfo.zza == 3 && sent.compareAndSet(false, true)) {
                SignalHolder event = new SignalHolder(rewardInfo, 19);
                dispatch(event);
            }
        }
    }
}
