package net.sydalor.android.prefs

import net.sydalor.android.storage.KeyValueStore

/**
 * Reads and writes one kind of the app's stored settings through the key-value store; [variant]
 * says which (0: the account settings).
 */
class StoreAccessor(@JvmField val store: KeyValueStore, @JvmField val variant: Int)
