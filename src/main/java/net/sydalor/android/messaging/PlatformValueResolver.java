package net.sydalor.android.messaging;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.inappmessages.PreviewSession;
import net.sydalor.android.keyimpl.DefaultPreviewKey;
import net.sydalor.android.keys.PreviewKey;

/**
 * Resolves a value from a [PreviewSession] for the first platform entry present
 * (in the order "android", "app", "all").
 */
public final class PlatformValueResolver {
    public static final PlatformValueResolver INSTANCE = new PlatformValueResolver();
    public static final List<String> PLATFORM_KEYS = CollectionsKt.listOf(new String[]{"android", "app", "all"});

    private PlatformValueResolver() {}

    /**
     * Returns the value stored under the key's name in the first matching platform entry,
     * or the entry's "default" value when that name is absent. Returns null if no platform entry exists.
     */
    public static String resolveValue(PreviewSession message, PreviewKey key) {
        Intrinsics.checkNotNullParameter(message, "message");
        Map<String, Map<String, String>> values = message.values;

        String keyName = ((DefaultPreviewKey) key).getKey();

        // The list order is the priority. The first platform entry present ends the search, even
        // when it holds no usable value.
        for (String platformKeyName : PLATFORM_KEYS) {
            if (values.containsKey(platformKeyName)) {
                Map<String, String> platformValues = values.get(platformKeyName);
                Intrinsics.checkNotNull(platformValues);
                // Falls back to "default" only when the key name is absent. A key present with a
                // null value returns null.
                String variant = !platformValues.containsKey(keyName) ? "default" : keyName;
                return platformValues.get(variant);
            }
        }

        return null;
    }
}
