/*
 * Owns a lazily opened SharedPreferences file and, on construction, brings its contents to version
 * 54 based on the stored "version" int. 54 is left alone, while 0 or anything above 54 triggers
 * resetPreferences. 1 to 24 drops configuration, 27 unquotes stored strings and recovers userId,
 * and other older versions are only restamped. Every path except the unchanged one ends with
 * version 54 written, so each upgrade runs once.
 */
package net.sydalor.android.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.LazyKt;
import net.sydalor.android.init.LazyInitializer;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.option.None;
import net.sydalor.android.option.Result2;
import net.sydalor.android.option.Some;
import net.sydalor.android.text.StringUtils;
import com.squareup.moshi.Types;

public final class SharedPreferencesRepository {
    public final Lazy preferences;

    public SharedPreferencesRepository(final String name, final Context context, Moshi moshi) {
        this.preferences = LazyKt.lazy(new LazyInitializer(7, context, name));
        // This first getPrefs call opens the lazy preferences during construction; a missing
        // version reads as 0.
        int i = getPrefs().getInt("version", 0);
        if (i >= 54) {
            if (i <= 54) {
                return;
            }
            resetPreferences();
        } else if (i == 0) {
            resetPreferences();
        } else {
            if (i <= 24) {
                SharedPreferences.Editor remove = getPrefs().edit().remove("configuration");

                markVersion(remove).apply();
                return;
            }
            if (i == 27) {
                SharedPreferences.Editor edit = getPrefs().edit();

                Iterable iterable = CollectionsKt.listOf(new PreferenceKey[]{
                        PreferenceKeys.sessionId,
                        PreferenceKeys.lastActivityTimestamp,
                        PreferenceKeys.configuration,
                        PreferenceKeys.deviceId});

                for (Object obj : iterable) {
                    PreferenceKey preferenceKey = (PreferenceKey) obj;

                    // All four keys are rewritten through the same editor, so nothing is saved
                    // until the single apply below.
                    migrateQuotedValue(this, edit, preferenceKey.name);
                }
                edit.remove("script");
                // Because of NoOpErrorReporter, a malformed userIdToMetricChance value is silently
                // treated as absent, and the code falls back to unquoting userId.
                JsonPreferenceStore jsonPreferenceStore = new JsonPreferenceStore(this, Types.newParameterizedType(Pair.class, String.class, Integer.class), moshi, new NoOpErrorReporter());

                Object storedPair = jsonPreferenceStore.get("userIdToMetricChance");
                Result2 stored = storedPair != null ? new Some(storedPair) : None.INSTANCE;
                if (stored instanceof Some) {
                    // When the pair decodes, its first element becomes the userId and the Integer
                    // half is discarded.
                    stored = new Some((String) ((Pair) ((Some) stored).value).getFirst());
                } else if (!(stored instanceof None)) {
                    throw new NoWhenBranchMatchedException();
                }

                if (stored instanceof None) {
                    migrateQuotedValue(this, edit, "userId");
                } else if (stored instanceof Some) {
                    edit.putString("userId", (String) ((Some) stored).value);

                } else {
                    throw new NoWhenBranchMatchedException();
                }

                markVersion(edit).apply();
                return;
            }
            SharedPreferences.Editor edit2 = getPrefs().edit();

            markVersion(edit2).apply();
        }
    }

    // Strips one pair of surrounding double quotes from a stored string value.
    public static final void migrateQuotedValue(SharedPreferencesRepository repository, SharedPreferences.Editor editor, String key) {
        // Example: a stored "abc" of five characters including its quotes becomes abc, because
        // dropping one leaves four and taking three keeps abc. A lone quote becomes the empty
        // string, since the clamp turns -1 into 0.
        String string = repository.getPrefs().getString(key, null);
        if (string != null && StringUtils.startsWith(string, '"') && StringUtils.endsWith(string, '"')) {
            String trimmed = StringUtils.drop(1, string);
            int i = trimmed.length() - 1;
            string = StringUtils.take(i < 0 ? 0 : i, trimmed);
        }
        // The value goes into the caller's editor even when it is unchanged or null, and the
        // caller must apply it.
        editor.putString(key, string);
    }

    /**
     * Only stamps the editor; callers chain apply on the result.
     */
    public static SharedPreferences.Editor markVersion(SharedPreferences.Editor editor) {
        return editor.putInt("version", 54);
    }

    public final SharedPreferences getPrefs() {
        Object value = this.preferences.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (SharedPreferences) value;
    }

    public final void resetPreferences() {
        // userId is read before clearing so that it survives the wipe; the clear and the restore
        // are two separate applies.
        String string = getPrefs().getString("userId", null);

        getPrefs().edit().clear().apply();
        SharedPreferences.Editor putString = getPrefs().edit().putString("userId", string);

        markVersion(putString).apply();
    }
}
