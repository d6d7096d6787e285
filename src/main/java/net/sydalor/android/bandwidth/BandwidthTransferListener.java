/*
 * Relays each of the four transfer callbacks, with arguments unchanged, to the bandwidth meter
 * given at construction, so data sources that report to this listener feed the meter's throughput
 * estimate. With a null meter every callback does nothing.
 */
package net.sydalor.android.bandwidth;

import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;

import androidx.media3.datasource.DataSpec;
import net.sydalor.android.datasource.TransferInfo;
import androidx.media3.datasource.TransferListener;

/**
 * A {@link TransferListener} that forwards transfer events to a
 * {@link DefaultBandwidthMeter}, if one is set.
 */
public final class BandwidthTransferListener implements TransferListener {

    /**
     * May be null; each callback checks it before forwarding instead of failing.
     */
    public final DefaultBandwidthMeter meter;

    public BandwidthTransferListener(DefaultBandwidthMeter bandwidthMeter) {
        meter = bandwidthMeter;
    }

    /**
     * Unlike the other three events, this one carries the count of bytes just moved, which the
     * meter adds to its running totals.
     */
    @Override
    public void onBytesTransferred(DataSpec dataSpec, TransferInfo transferInfo, boolean isNetwork, int bytes) {
        if (meter != null) {
            meter.onBytesTransferred(dataSpec, transferInfo, isNetwork, bytes);
        }
    }

    @Override
    public void onTransferEnd(DataSpec dataSpec, TransferInfo transferInfo, boolean isNetwork) {
        if (meter != null) {
            meter.onTransferEnd(dataSpec, transferInfo, isNetwork);
        }
    }

    @Override
    public void onTransferInitializing(DataSpec dataSpec, TransferInfo transferInfo, boolean isNetwork) {
        if (meter != null) {
            meter.onTransferInitializing(dataSpec, transferInfo, isNetwork);
        }
    }

    @Override
    public void onTransferStart(DataSpec dataSpec, TransferInfo transferInfo, boolean isNetwork) {
        if (meter != null) {
            meter.onTransferStart(dataSpec, transferInfo, isNetwork);
        }

        String.valueOf(transferInfo.uri);
    }

}
