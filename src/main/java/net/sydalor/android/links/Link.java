/*
 * Base type returned by LinkClassifier.classify for every classified link.
 */
package net.sydalor.android.links;

public abstract class Link {
}
