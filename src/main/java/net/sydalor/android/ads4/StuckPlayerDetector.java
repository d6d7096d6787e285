/*
 * Detects a player that wants to play but stays suppressed for the same reason for thresholdMs.
 * Two variants read different host types: a media3 Player monitor, or a ContextHolder whose player
 * and messenger fields are cast to Constants and HandlerMessenger. Each check either clears the
 * state, starts timing and posts delayed message 4, or reports once the elapsed time reaches the
 * threshold. The detector's fields carry state between calls, so each instance must be used with
 * only one host.
 */
package net.sydalor.android.ads4;

import android.os.Handler;
import android.os.SystemClock;

import androidx.media3.common.Player;
import androidx.media3.common.util.StuckPlayerException;

import com.google.android.gms.internal.ads.zzfe;
import com.google.android.gms.internal.ads.zzjn;

import net.sydalor.android.proto.ContextHolder;

/** Reports a player that stays suppressed for the same reason longer than a threshold. */
public final class StuckPlayerDetector {
  /**
   * Also used as the delay for message 4.
   */
  public final int thresholdMs;

  /**
   * True while a suppression is being timed; lastTimestamp and lastReason are meaningful only
   * while it is set.
   */
  public boolean stuckDetected;
  public long lastTimestamp;
  public int lastReason;
  public final Object host;

  public StuckPlayerDetector(Object host, int thresholdMs) {
    this.host = host;
    this.thresholdMs = thresholdMs;
  }

  public void checkExoPlayer() {
    net.sydalor.android.ka.StuckPlayerMonitor host = (net.sydalor.android.ka.StuckPlayerMonitor) this.host;
    net.sydalor.android.ka.MessageHandler handler = host.handler;
    Player player = host.player;
    int reason = player.getPlaybackSuppressionReason();
    // Active means play-when-ready is on, the state is neither idle (1) nor ended (4), and the
    // suppression reason is neither none (0) nor transient audio focus loss (1).
    boolean active =
        player.getPlayWhenReady()
            && player.getPlaybackState() != 1
            && player.getPlaybackState() != 4
            && reason != 0
            && reason != 1;
    if (!active) {
      if (stuckDetected) {
        // The pending message is removed only if a timer was started earlier.
        handler.removeMessages(4);
      }

      stuckDetected = false;
    } else {
      net.sydalor.android.ka.TimeSource clock = (net.sydalor.android.ka.TimeSource) host.clock;
      // Acts only as a null check on the clock; the time is always read from
      // SystemClock.elapsedRealtime.
      clock.getClass();

      long timestamp = SystemClock.elapsedRealtime();
      // With a threshold of 500, a first active check at 1000 starts timing, and a check at 1600
      // with the same reason reports because 600 >= 500. If the reason changes at 1300, timing
      // restarts from 1300.
      if (stuckDetected && lastReason == reason) {
        long elapsed = timestamp - lastTimestamp;
        if (elapsed >= thresholdMs) {
          // stuckDetected stays set after reporting, so every later check with the same reason
          // reports again.
          host.listener.onStuckPlayerDetected(new StuckPlayerException(4, thresholdMs));
        }
      } else {
        stuckDetected = true;
        lastTimestamp = timestamp;
        lastReason = reason;
        // Replaces any earlier pending message so that only one delayed message 4 is queued.
        handler.removeMessages(4);
        handler.sendEmptyMessageDelayed(4, thresholdMs);
      }
    }
  }

  public void checkAdSession() {
    ContextHolder host = (ContextHolder) this.host;
    Constants constants = (Constants) host.player;
    HandlerMessenger messenger = (HandlerMessenger) host.contextOrMessenger;
    int reason = constants.getPlaybackSuppressionReason();

    Constants constants2 = (Constants) host.player;
    boolean active =
        constants2.getPlayWhenReady()
            && constants2.getPlaybackState() != 1
            && constants2.getPlaybackState() != 4
            && reason != 0
            && reason != 1;
    if (!active) {
      if (stuckDetected) {
        messenger.removeMessages(4);
      }

      stuckDetected = false;
      // Returns early, so the timing branch below runs only while playback is active.
      return;
    }

    long timestamp = SystemClock.elapsedRealtime();
    if (stuckDetected && lastReason == reason) {
      long elapsed = timestamp - lastTimestamp;
      if (elapsed >= thresholdMs) {
        PlayerListenerHost listener = (PlayerListenerHost) host.paramsOrListener;
        zzfe stuckException = new zzfe(4, thresholdMs);
        // The error is dispatched through the listener's event sink; the state is not reset
        // afterwards.
        listener.eventSink.dispatchPlayerError(new zzjn(2, stuckException, 1003));
      }
    } else {
      stuckDetected = true;
      lastTimestamp = timestamp;
      lastReason = reason;
      // Removing before sending keeps at most one message 4 pending on the handler.
      messenger.removeMessages(4);
      Handler handler = messenger.handler;
      handler.sendEmptyMessageDelayed(4, thresholdMs);
    }
  }
}
