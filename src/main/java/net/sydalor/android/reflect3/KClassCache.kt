/*
 * Publishes four EventPoster caches as static fields of the KClassCache JVM class, each built from
 * a CacheLoaders entry. getKClass reads the class cache.
 */
@file:JvmName("KClassCache")

package net.sydalor.android.reflect3

import net.sydalor.android.ads4.EventPoster

@JvmField
val kClassCache: EventPoster = run {
    val loader = CacheLoaders.KCLASS
    CacheSupport.mode
    EventPoster(loader)
}

@JvmField
val kTypeCache: EventPoster = EventPoster(CacheLoaders.KTYPE)

@JvmField
val kFunctionCache: EventPoster = EventPoster(CacheLoaders.KFUNCTION)

@JvmField
val kPropertyCache: EventPoster = run {
    // This cache is built but never kept.
    EventPoster(CacheLoaders.EXTRA)
    EventPoster(CacheLoaders.KPROPERTY)
}

/**
 * The cast throws ClassCastException if the cache returns anything other than a KClassImpl.
 */
fun getKClass(jClass: Class<*>): KClassImpl<*> {
    return kClassCache.get(jClass) as KClassImpl<*>
}
