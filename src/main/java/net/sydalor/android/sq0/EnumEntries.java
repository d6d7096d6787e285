package net.sydalor.android.sq0;

import java.util.List;

import net.sydalor.android.br0.KMappedMarker;

/**
 * A List view over the constants of one enum type.
 */
public interface EnumEntries extends List, KMappedMarker {
}
