/*
 * A protobuf-style message whose dispatch answers by the ordinal of a zzifl value. The answers are
 * an initialization byte, raw schema info, a new instance, a builder, the shared default instance,
 * or a parser built once. The static block registers that default instance with ProtoMessage when
 * the class loads.
 */
package net.sydalor.android.ads4;

import com.google.android.gms.internal.ads.zzifl;

public final class RetrySettings extends ProtoMessage {
    private static volatile MessageParser zzf;
    /**
     * Static initializers run in textual order, so zze is set before the static block below
     * registers it.
     */
    private static final RetrySettings zze = new RetrySettings();
    private int zzc;
    private int zzd;
    private long zzb;
    private int zza;

    public RetrySettings() {
        // zzb starts at -1 and zzc and zzd at 1000, while zza keeps the default of zero.
        this.zzb = -1L;
        this.zzc = 1000;
        this.zzd = 1000;
    }

    @Override
    public final Object dispatch(zzifl method, ProtoMessage other) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                ValueVerifier verifier;
                Object[] objects = {"", "", "", verifier = ValueVerifier.DEFAULT, "", verifier};
                return new ProtoRawInfo(zze, "", objects);
            case 3:
                return new RetrySettings();
            case 4:
                return new RetrySettingsBuilder(zze);
            case 5:
                return zze;
            case 6:
                // Parser is created lazily with double-checked locking.
                MessageParser parser = zzf;
                if (parser == null) {
                    synchronized (RetrySettings.class) {
                        parser = zzf;
                        if (parser == null) {
                            parser = new ParserWrapper(zze);
                            zzf = parser;
                        }
                    }
                }

                return parser;
            // Ordinals 1 and 7 or more reach throw null, which raises NullPointerException.
            default:
                throw null;
        }
    }

    static {
        ProtoMessage.registerDefault(RetrySettings.class, zze);
    }
}
