/*
 * Applies a pause flag through the bridge's ads controller. Kind 0 pauses or resumes the ad
 * manager via setPaused, and any other kind passes the flag to the ad UI's updateState.
 */
package net.sydalor.android.ads3;

public final class PlayerActionRunnable implements Runnable {
    public final int kind;
    public final JsAdBridge owner;
    public final boolean paused;

    public PlayerActionRunnable(JsAdBridge owner, boolean paused, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.paused = paused;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Does nothing once the controller has been torn down and the field cleared.
                AdsController requester = owner.adRequester;

                if (requester != null) {
                    requester.setPaused(paused);
                }

                return;
            }

            default: {
                AdsController requester = owner.adRequester;

                if (requester != null) {
                    requester.adUiBinding.updateState(paused);
                }

                return;
            }
        }
    }
}
