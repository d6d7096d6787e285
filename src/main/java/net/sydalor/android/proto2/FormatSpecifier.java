/*
 * Format parameter that pairs a zzyz conversion with FormatFlags and passes both to a Formatter
 * when formatting a value. A static table built at class load holds ten ready-made specifiers with
 * no flags for each zzyz constant.
 */
package net.sydalor.android.proto2;

import com.google.android.gms.internal.measurement.zzyz;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

import net.sydalor.android.format.Formatter;
import net.sydalor.android.params.Parameter;

public final class FormatSpecifier extends Parameter {
    /**
     * Unmodifiable map from each zzyz constant to an array of ten FormatSpecifier objects, where
     * the one at array[i] has index i.
     */
    public static final Map ALL_SPECIFIERS;
    public final zzyz conversion;

    static {
        EnumMap all = new EnumMap(zzyz.class);
        for (zzyz cc : zzyz.values()) {
            FormatSpecifier[] array = new FormatSpecifier[10];
            for (int i = 0; i < 10; ++i) {
                // Each entry gets index i from 0 to 9 and FormatFlags.NONE.
                array[i] = new FormatSpecifier(i, cc, FormatFlags.NONE);
            }
            all.put(cc, array);
        }
        ALL_SPECIFIERS = Collections.unmodifiableMap(all);
    }

    public FormatSpecifier(int idx, zzyz cc, FormatFlags extra) {
        super(extra, idx);
        // A null conversion fails here, before the field is assigned.
        Checks.checkNotNull(cc, "format char");
        this.conversion = cc;
        int c;
        if (!extra.isGeneric()) {
            // c comes from zzb; masking with 0xffdf clears bit 0x20, so for example 'x' (0x78)
            // becomes 'X' (0x58).
            c = cc.zzb();
            // Upper-case variant of the conversion character.
            if (extra.isUpper()) c &= 0xffdf;
            // The specifier text is built here but not kept.
            StringBuilder sb = new StringBuilder().append("%");
            extra.appendFlags(sb);
            sb.append((char) c);
            return;
        }
        // With generic flags only zze is called on the conversion, and no specifier text is built.
        cc.zze();
    }

    @Override
    public final void format(Formatter formatter, Object value) {
        // The payload is cast to FormatFlags and passed to the formatter along with the value and
        // this conversion.
        FormatFlags flags = (FormatFlags) this.payload;
        formatter.formatValue(value, this.conversion, flags);
    }
}
