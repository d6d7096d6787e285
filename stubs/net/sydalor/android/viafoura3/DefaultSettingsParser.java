// Stand-in for the unserved comments SDK: its utilities holder, created once by DorvoLia.
package net.sydalor.android.viafoura3;

public final class DefaultSettingsParser {
    public static DefaultSettingsParser instance;

    /** The SDK's code for this helper. */
    public final int kind;

    public DefaultSettingsParser(int kind) {
        this.kind = kind;
    }
}
