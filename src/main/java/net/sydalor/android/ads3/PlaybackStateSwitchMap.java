/*
 * Maps state ordinals 0, 1 and 2 to switch cases 1, 2 and 3; any further slot stays 0 and falls to
 * the default branch.
 */
package net.sydalor.android.ads3;

import net.sydalor.android.state.StateOrdinals;

public abstract class PlaybackStateSwitchMap {
  public static final int[] PLAYBACK_STATE_ORDINALS =
          new int[StateOrdinals.values(3).length];

  static {
    try {
      PLAYBACK_STATE_ORDINALS[0] = 1;
    } catch (NoSuchFieldError ignored) { }

    try {
      PLAYBACK_STATE_ORDINALS[1] = 2;
    } catch (NoSuchFieldError ignored) { }

    try {
      PLAYBACK_STATE_ORDINALS[2] = 3;
    } catch (NoSuchFieldError ignored) { }
  }
}
