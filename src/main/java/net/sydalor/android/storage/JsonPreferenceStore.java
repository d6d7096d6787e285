/*
 * Key-value store over a SharedPreferencesRepository's preferences that keeps each value as a JSON
 * string, converted by a Moshi adapter built once for the type given at construction. get reads
 * the string and decodes it, and it returns null when decoding fails. put encodes the value or
 * writes null, and getString2 returns the raw stored JSON without decoding. Decode errors are
 * reported to the ErrorLogger instead of being thrown.
 */
package net.sydalor.android.storage;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import net.sydalor.android.log.ErrorLogger;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.option.None;
import net.sydalor.android.option.Result2;
import net.sydalor.android.option.Some;

public final class JsonPreferenceStore implements KeyValueStore {
    public final JsonAdapter adapter;
    public final ErrorLogger errorReporter;
    public final SharedPreferencesRepository repository;

    public JsonPreferenceStore(SharedPreferencesRepository repository, Type type, Moshi moshi, ErrorLogger errorReporter) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Intrinsics.checkNotNullParameter(errorReporter, "errorReporter");
        this.repository = repository;
        this.errorReporter = errorReporter;
        this.adapter = moshi.adapter(type);
    }

    @Override
    public final Object get(String str) {
        // decoded starts as None and is replaced only when fromJson returns without throwing, so
        // unreadable JSON makes get return null instead of failing.
        Result2 decoded = None.INSTANCE;
        Result2 stored = com.uber.rxdogtag.p.O(this.repository.getPrefs().getString(str, null));
        if (stored instanceof Some) {
            Object obj = ((Some) stored).value;
            try {
                decoded = com.uber.rxdogtag.p.O(this.adapter.fromJson((String) obj));
            } catch (IOException e) {
                this.errorReporter.log("Error decoding json string", e);
            } catch (JsonDataException e) {
                this.errorReporter.log("Error decoding json string", e);
            }
            stored = decoded;
        } else if (!(stored instanceof None)) {
            // Any Result2 other than Some or None ends in NoWhenBranchMatchedException, here and
            // in the checks below.
            throw new NoWhenBranchMatchedException();
        }
        if (stored instanceof Some) {
            return ((Some) stored).value;
        } else if (stored instanceof None) {
            return null;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public final void put(Object obj, String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        Result2 wrapped = com.uber.rxdogtag.p.O(obj);
        if (wrapped instanceof Some) {
            Object value = ((Some) wrapped).value;
            wrapped = new Some(this.adapter.toJson(value));
        } else if (!(wrapped instanceof None)) {
            throw new NoWhenBranchMatchedException();
        }
        if (wrapped instanceof Some) {
            obj = ((Some) wrapped).value;
        } else if (!(wrapped instanceof None)) {
            throw new NoWhenBranchMatchedException();
        } else {
            obj = null;
        }
        // value is now either the adapter's JSON text or null, and Android's putString treats a
        // null value as removing the key.
        String value = (String) obj;
        SharedPreferencesRepository sharedPreferencesRepository = this.repository;
        Objects.requireNonNull(sharedPreferencesRepository);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        sharedPreferencesRepository.getPrefs().edit().putString(key, value).apply();
    }

    @Override
    public final String getString2(String key) {
        return this.repository.getPrefs().getString(key, null);
    }
}
