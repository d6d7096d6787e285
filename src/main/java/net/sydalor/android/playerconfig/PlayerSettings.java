/*
 * Mutable settings object that mirrors a PlayerConfig field by field and can be turned back into
 * one. The copy constructor fills every field except index, and callers may then edit the public
 * fields. toPlayerConfig makes sure playbackRates contains 1.0 and then hands this object to a
 * PlayerConfig constructor.
 */
package net.sydalor.android.playerconfig;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.configuration.RelatedConfig;
import com.jwplayer.pub.api.configuration.UiConfig;

import java.util.List;

import net.sydalor.android.ads6.BaseAdConfig;

public final class PlayerSettings{



    public String stretching;
    public Boolean preload;
    public Boolean mute;
    public Boolean autostart;
    public Integer index;
    public Boolean repeat;
    public Boolean displayTitle;
    public Boolean displayDescription;
    public List playlist;
    public String playlistUrl;
    public Integer playlistIndex;
    public Integer nextUpOffset;
    public Integer nextUpOffsetPercentage;
    public RelatedConfig relatedConfig;
    public Boolean allowCrossProtocolRedirects;
    public double[] playbackRates;
    public boolean useTextureView;
    public ConsentPreferences logoConfig;
    public BaseAdConfig advertisingConfig;
    public UiConfig uiConfig;
    public String playerId;

    public PlayerSettings(){

    }

    public PlayerSettings(PlayerConfig config) {
        // With a null config every field keeps its default: null for the object fields and false
        // for useTextureView.
        if (config == null){
            return;
        }
        this.mute = config.mMute;
        this.autostart = config.mAutostart;
        this.nextUpOffset = config.mNextUpOffset;
        this.nextUpOffsetPercentage = config.mNextUpOffsetPercentage;
        this.repeat = config.mRepeat;
        this.displayTitle = config.mDisplayTitle;
        this.displayDescription = config.mDisplayDescription;
        this.stretching = config.mStretching;
        this.preload = config.mPreload;
        this.playlist = config.mPlaylist;
        this.playlistUrl = config.mPlaylistUrl;
        this.playlistIndex = config.mPlaylistIndex;
        this.relatedConfig = config.mRelatedConfig;
        // The same array object is kept here. toPlayerConfig assigns a new array instead of
        // writing into this one, so the config's array is left as it was.
        this.playbackRates = config.mPlaybackRates;
        this.advertisingConfig = config.mAdvertisingConfig;
        this.uiConfig = config.mUiConfig;
        // The cast throws ClassCastException unless mLogoConfig is null or a ConsentPreferences.
        this.logoConfig = (ConsentPreferences) config.mLogoConfig;
        this.allowCrossProtocolRedirects = config.mAllowCrossProtocolRedirects;
        this.useTextureView = config.mUseTextureView;
        this.playerId = config.mPlayerId;
    }

    /**
     * A null playbackRates is left null and passed on unchanged.
     */
    public final PlayerConfig toPlayerConfig() {
        if (this.playbackRates != null) {
            double[] rates = this.playbackRates;
            int length = rates.length;

            // When 1.0 is missing, it is inserted before the first rate above 1.0.
            for (int i = 0; ; ++i) {
                // Reached only when no rate equals 1.0 exactly. An exact match below ends the loop
                // with the array untouched.
                if (i >= length) {
                    // Exactly one slot longer, because 1.0 is inserted exactly once.
                    double[] updatedPlaybackRates = new double[this.playbackRates.length + 1];
                    boolean oneExists = false;
                    int j = 0;
                    int k = 0;

                    for (; j < this.playbackRates.length; ++j) {
                        // Given order is kept and nothing is sorted. For example, [0.5, 2.0, 1.5]
                        // becomes [0.5, 1.0, 2.0, 1.5].
                        if (this.playbackRates[j] > (double)1.0F && !oneExists) {
                            updatedPlaybackRates[k] = (double)1.0F;
                            ++k;
                            oneExists = true;
                        }

                        updatedPlaybackRates[k] = this.playbackRates[j];
                        ++k;
                    }

                    // Every rate was at or below 1.0, so 1.0 goes last. For example, [0.5] becomes
                    // [0.5, 1.0], and an empty array becomes [1.0].
                    if (!oneExists) {
                        updatedPlaybackRates[k] = (double)1.0F;
                    }

                    this.playbackRates = updatedPlaybackRates;
                    break;
                }
                if (rates[i] == (double)1.0F) {
                    break;
                }
            }
        }

        // Passes this object, with any normalized rates, to the two-argument PlayerConfig
        // constructor.
        return new PlayerConfig(this, (byte)0);
    }

}
