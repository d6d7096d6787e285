/*
 * Builds a track list from an id, a ChunkTable and integer values.
 */
package net.sydalor.android.ads4;

public interface TrackFactory {
    ArrayFrozenList createTrack(int id, ChunkTable chunkTable, int[] values);
}
