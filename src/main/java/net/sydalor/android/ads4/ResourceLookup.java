/*
 * Resolves resources by name from the map given at construction. find ignores root and returns
 * whatever the map holds for the name.
 */
package net.sydalor.android.ads4;

import java.util.Map;

public final class ResourceLookup implements ResourceResolver {
    public final Map resources;

    public ResourceLookup(Map resources) {
        this.resources = resources;
    }

    public final ResourceEntry find(int root, String resource) {
        return (ResourceEntry) resources.get(resource);
    }
}
