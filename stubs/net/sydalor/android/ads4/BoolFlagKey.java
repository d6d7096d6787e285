// Stand-in for the ad SDK's internal flag key (play-services-ads internals that the obfuscated build
// moved under the app's packages): the name of one setting and the value it has when nothing set it.
package net.sydalor.android.ads4;

public class BoolFlagKey {
    public final String name;
    public final Object defaultValue;

    public BoolFlagKey(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
