package net.sydalor.android.shortcuts;

public final class AppShortcutConfigCompanion {

    public final net.sydalor.android.tu0.a serializer() {
        // Always returns the one shared serializer instance.
        return AppShortcutConfigSerializer.INSTANCE;
    }
}
