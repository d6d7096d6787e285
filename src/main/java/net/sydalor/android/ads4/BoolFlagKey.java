package net.sydalor.android.ads4;

import net.sydalor.android.flags.FlagRegistry;

/**
 * The key of one ad flag: its name and its default, which it registers in the flag registry as
 * soon as it is created.
 */
public final class BoolFlagKey {
    public final String name;
    public final Object defaultValue;

    public BoolFlagKey(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
        FlagRegistry.INSTANCE.values.put(this, defaultValue);
    }

    @Override
    public String toString() {
        return name;
    }
}
