package net.sydalor.android.anr;

/**
 * Outcome of classifying a main-thread block.
 */
public interface BlockResult {

}
