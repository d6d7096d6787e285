/*
 * Hands out the single shared AppShortcutConfigSerializer instance as the entry's serializer.
 */
package net.sydalor.android.shortcuts;

public final class AppShortcutConfigCompanion {

    public final kotlinx.serialization.KSerializer serializer() {
        return AppShortcutConfigSerializer.INSTANCE;
    }
}
