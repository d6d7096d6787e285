/*
 * Forwards a PreferenceSlot to another slot while narrowing values to String. setValue casts its
 * argument first, so a non-String throws ClassCastException before the delegate is touched.
 */
package net.sydalor.android.di;

import net.sydalor.android.storage.PreferenceSlot;

public final class DelegatingStringStore implements PreferenceSlot {
    public final PreferenceSlot delegate;

    public DelegatingStringStore(PreferenceSlot preferenceSlot) {
        this.delegate = preferenceSlot;
    }

    @Override
    public final void setValue(Object obj) {
        String str = (String) obj;
        this.delegate.setValue(str);
    }

    @Override
    public final String getKey() {
        return this.delegate.getKey();
    }

    @Override
    public final Object get() {
        // A null from the delegate passes the cast and is returned as null; a non-String value
        // throws here.
        return (String) this.delegate.get();
    }
}
