/*
 * Thin wrappers over kotlinx immutable collections that let Java build the lists and sets the
 * models hold. toItemList, toItemCollection, toImmutableList, toImmutable and copyList all run the
 * same conversion, as do listOf and itemCollectionOf, and emptyItemList and emptyItems.
 */
package net.sydalor.android.collections

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableSet

/** The app's helpers that turn lists into the immutable lists the models hold. */
object CollectionUtils {
    /**
     * Typed with Nothing so that, by the list's covariance, Java callers can assign it to an
     * ImmutableList of any element type.
     */
    @JvmField
    val EMPTY: ImmutableList<Nothing> = persistentListOf()

    @JvmStatic
    fun <T> toItemList(items: Iterable<T>): ImmutableList<T> = items.toImmutableList()

    @JvmStatic
    fun <T> toItemCollection(items: Iterable<T>): ImmutableList<T> = items.toImmutableList()

    @JvmStatic
    fun <T> toImmutableList(items: Iterable<T>): ImmutableList<T> = items.toImmutableList()

    @JvmStatic
    fun <T> toImmutable(items: Iterable<T>): ImmutableList<T> = items.toImmutableList()

    @JvmStatic
    fun <T> copyList(items: Iterable<T>): ImmutableList<T> = items.toImmutableList()

    @JvmStatic
    fun <T> arrayToList(items: Array<out T>): ImmutableList<T> = items.toImmutableList()

    /**
     * Duplicates collapse by equals, so the set can hold fewer elements than items.
     */
    @JvmStatic
    fun <T> toImmutableSet(items: Iterable<T>): ImmutableSet<T> = items.toImmutableSet()

    @JvmStatic
    fun <T> itemCollectionOf(vararg items: T): ImmutableList<T> = persistentListOf(*items)

    @JvmStatic
    fun <T> listOf(vararg items: T): ImmutableList<T> = persistentListOf(*items)

    @JvmStatic
    fun <T> emptyItemList(): ImmutableList<T> = persistentListOf()

    @JvmStatic
    fun <T> emptyItems(): ImmutableList<T> = persistentListOf()
}
