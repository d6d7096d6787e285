package net.sydalor.android.prompts

import net.sydalor.android.storage.KeyValueStore

/**
 * Which registration prompts the reader has seen, kept in the app's key-value store.
 */
class PromptTracker(@JvmField val store: KeyValueStore)
