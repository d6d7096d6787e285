package net.sydalor.android.parcelcreators;

import androidx.datastore.core.CorruptionException;

/**
 * The recovery callbacks of a data holder: rewinding its buffer for another read, and giving the
 * replacement data when its stored file turns out corrupt.
 */
public interface ParcelWriter {
    Object rewindBuffer();

    Object handleCorruption(CorruptionException corruptionException);
}
