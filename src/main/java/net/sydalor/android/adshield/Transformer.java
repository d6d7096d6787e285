/*
 * Single-method mapping from one input object to a result object.
 */
package net.sydalor.android.adshield;

public interface Transformer
{
    Object apply(Object input);
}
