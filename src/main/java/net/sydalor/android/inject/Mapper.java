package net.sydalor.android.inject;

/**
 * The mapper a repository is built with, handed out by an instance provider.
 */
public interface Mapper {
}
