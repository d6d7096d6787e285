package si.garratia.inuit.android.serverapi;

/**
 * Drops every cached entry of a cache group.
 */
interface CacheGroupInvalidator {
    void invalidateGroup(String group);
}
