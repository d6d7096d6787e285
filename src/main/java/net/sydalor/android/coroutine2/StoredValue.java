/*
 * Implements a preference slot in one of two ways, chosen by constructor. The KeyValueStore form
 * reads and writes the store directly under key. The Function0 form asks the function for a Result
 * on every access and forwards the call to the PreferenceSlot held in an Initialised result. When
 * the result is Uninitialised, reads return null and writes throw IllegalStateException naming the
 * key.
 */
package net.sydalor.android.coroutine2;

import net.sydalor.android.kf.Initialised;
import net.sydalor.android.kf.Result;
import net.sydalor.android.kf.Uninitialised;
import net.sydalor.android.storage.KeyValueStore;
import net.sydalor.android.storage.PreferenceSlot;
import kotlin.jvm.functions.Function0;
import kotlin.NoWhenBranchMatchedException;

public final class StoredValue implements PreferenceSlot {
    // 0: delegates to a lazily initialised slot; 1: reads and writes a key-value store
    public final int mode;
    public final String key;
    public final Object provider;

    public StoredValue(String str, KeyValueStore keyValueStore) {
        this.mode = 1;
        this.key = str;
        this.provider = keyValueStore;
    }

    @Override // net.sydalor.android.storage.PreferenceSlot
    public final void setValue(Object obj) {
        switch (this.mode) {
            case 0:
                // The function is invoked on every access, so a slot that becomes Initialised
                // later is used without rebuilding this wrapper.
                Result result = (Result) ((Function0) this.provider).invoke();
                if (result instanceof Uninitialised) {
                    throw new IllegalStateException(com.lansano.otpublishers.headless.Internal.Helper.a.i(this.key, " not initialised - cannot write"));
                }
                if (!(result instanceof Initialised)) {
                    // Any Result that is neither Uninitialised nor Initialised ends in
                    // NoWhenBranchMatchedException, in this and every other mode 0 branch.
                    throw new NoWhenBranchMatchedException();
                }
                ((PreferenceSlot) ((Initialised) result).value).setValue(obj);
                return;
            default:
                ((KeyValueStore) this.provider).put(obj, this.key);
                return;
        }
    }

    @Override // net.sydalor.android.storage.PreferenceSlot
    public final String getKey() {
        switch (this.mode) {
            case 0:
                Result result = (Result) ((Function0) this.provider).invoke();
                if (result instanceof Uninitialised) {
                    // An uninitialised slot reads as null instead of throwing, unlike setValue.
                    return null;
                }
                if (result instanceof Initialised) {
                    return ((PreferenceSlot) ((Initialised) result).value).getKey();
                }
                throw new NoWhenBranchMatchedException();
            default:
                // This returns the string stored under key, not the key field itself.
                return ((KeyValueStore) this.provider).getString2(this.key);
        }
    }

    @Override // net.sydalor.android.storage.PreferenceSlot
    public final Object get() {
        switch (this.mode) {
            case 0:
                Result result = (Result) ((Function0) this.provider).invoke();
                if (result instanceof Uninitialised) {
                    return null;
                }
                if (result instanceof Initialised) {
                    return ((PreferenceSlot) ((Initialised) result).value).get();
                }
                throw new NoWhenBranchMatchedException();
            default:
                return ((KeyValueStore) this.provider).get(this.key);
        }
    }

    /**
     * Builds the mode 0 wrapper. Here key is used only in the write error message and is never
     * passed to the inner slot.
     */
    public StoredValue(String str, Function0 function0) {
        this.mode = 0;
        this.provider = function0;
        this.key = str;
    }
}
