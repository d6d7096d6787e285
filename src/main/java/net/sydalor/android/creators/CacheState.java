/*
 * Empty abstract subtype of Entity that declares no members of its own.
 */
package net.sydalor.android.creators;

@SuppressWarnings("unused")
public abstract class CacheState extends Entity {}
