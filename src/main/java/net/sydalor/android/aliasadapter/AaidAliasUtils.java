/*
 * Declares an empty final class with no fields or methods.
 */
package net.sydalor.android.aliasadapter;

public final class AaidAliasUtils {
}
