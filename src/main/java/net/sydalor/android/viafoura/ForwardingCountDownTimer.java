/*
 * Android CountDownTimer that forwards its callbacks to one of two targets, chosen by which
 * constructor was used. Kind 0 sends a heartbeat through a ChatWebSocketListener on each tick and
 * ignores finish, while kind 1 relays both ticks and finish to an ANCountdownTimer.
 */
package net.sydalor.android.viafoura;

import android.os.CountDownTimer;

import com.appnexus.opensdk.utils.ANCountdownTimer;

import net.sydalor.android.heartbeat.HeartbeatMessage;

public final class ForwardingCountDownTimer
        extends CountDownTimer {
    /**
     * Any value other than 0 takes the ANCountdownTimer path, so target must be of that type in
     * that case.
     */
    public final int timerKind;
    public final Object target;

    public ForwardingCountDownTimer(ChatWebSocketListener chatWebSocketListener) {
        // The total span is Long.MAX_VALUE ms, with a tick every 20000 ms.
        super(Long.MAX_VALUE, 20000L);
        this.timerKind = 0;
        this.target = chatWebSocketListener;
    }

    public ForwardingCountDownTimer(ANCountdownTimer countdownTimer, long millisInFuture, long interval) {
        super(millisInFuture, interval);
        this.timerKind = 1;
        this.target = countdownTimer;
    }

    private final void noOp() {}

    @Override
    public void onFinish() {
        switch (this.timerKind) {
            case 0: {
                return;
            }
        }
        ((ANCountdownTimer) this.target).onFinish();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        switch (this.timerKind) {
            case 0: {
                // heartbeat keeps the websocket alive
                ChatWebSocketListener chatWebSocketListener = (ChatWebSocketListener) this.target;
                chatWebSocketListener.getClass();
                HeartbeatMessage heartbeatMessage = new HeartbeatMessage();
                // Each tick sends a new HeartbeatMessage through sendWithRetry with up to three
                // retries.
                chatWebSocketListener.sendWithRetry(0, chatWebSocketListener.gson.h(heartbeatMessage));
                return;
            }
        }
        ANCountdownTimer countdownTimer = (ANCountdownTimer) this.target;
        // The remaining time is stored in countdownTimer.a before its onTick runs.
        countdownTimer.a = millisUntilFinished;
        countdownTimer.onTick(millisUntilFinished);
    }
}
