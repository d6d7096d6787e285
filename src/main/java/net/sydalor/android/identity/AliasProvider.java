/*
 * Method-less type accepted by AliasManager.register, which then casts it to AliasService.
 */
package net.sydalor.android.identity;

public interface AliasProvider {
}
