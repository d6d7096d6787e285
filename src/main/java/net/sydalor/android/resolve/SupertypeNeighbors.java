package net.sydalor.android.resolve;

/**
 * The neighbours of a class in a walk over its supertypes: the descriptors its direct supertypes
 * resolve to.
 */
public interface SupertypeNeighbors {
    Iterable getSupertypeDescriptors(Object classDescriptor);
}
