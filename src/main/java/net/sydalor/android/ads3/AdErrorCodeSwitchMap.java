/*
 * Builds a lookup table from IMA ad error code ordinals to case numbers 1 to 7. Every other code
 * stays at 0, so a switch over the table lands in its default branch.
 */
package net.sydalor.android.ads3;

import com.google.ads.interactivemedia.v3.api.AdError;

public abstract class AdErrorCodeSwitchMap {
  public static final int[] AD_ERROR_CODE_ORDINALS =
          new int[AdError.AdErrorCode.values().length];

  static {
    // Each entry sits in its own try. A code that is absent from the loaded IMA library throws
    // NoSuchFieldError, which leaves its slot at 0 instead of failing class initialization.
    try {
      AD_ERROR_CODE_ORDINALS
              [AdError.AdErrorCode.ADS_REQUEST_NETWORK_ERROR.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) { }

    try {
      AD_ERROR_CODE_ORDINALS
              [AdError.AdErrorCode.FAILED_TO_REQUEST_ADS.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) { }

    try {
      AD_ERROR_CODE_ORDINALS
              [AdError.AdErrorCode.UNKNOWN_AD_RESPONSE.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) { }

    try {
      AD_ERROR_CODE_ORDINALS
              [AdError.AdErrorCode.INTERNAL_ERROR.ordinal()] = 4;
    } catch (NoSuchFieldError ignored) { }

    try {
      AD_ERROR_CODE_ORDINALS
              [AdError.AdErrorCode.UNKNOWN_ERROR.ordinal()] = 5;
    } catch (NoSuchFieldError ignored) { }

    try {
      AD_ERROR_CODE_ORDINALS
              [AdError.AdErrorCode.INVALID_ARGUMENTS.ordinal()] = 6;
    } catch (NoSuchFieldError ignored) { }

    try {
      AD_ERROR_CODE_ORDINALS
              [AdError.AdErrorCode.PLAYLIST_NO_CONTENT_TRACKING.ordinal()] =
              7;
    } catch (NoSuchFieldError ignored) { }
  }
}
