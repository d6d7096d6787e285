/*
 * Packs one long with a kind and, when invoked, casts the argument to the type that kind expects
 * and does one operation with the value. Kind 0 stores the value, and kind 1 returns it. Kinds 2,
 * 7 and 8 run SQL queries that use the value as their bound parameter. Kind 3 retints a span
 * style. Kind 4 builds a drawing wrapper, kind 5 sets a semantics property, and kind 6 resumes a
 * waiting continuation. Any other kind draws a vertical line. Each query statement is closed in a
 * finally block, even when the query throws.
 */
package net.sydalor.android.dispatch;

import androidx.compose.foundation.text.Handle;
import androidx.compose.foundation.text.selection.SelectionHandleAnchor;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.ArrayList;

import net.sydalor.android.ui2.b3;
import net.sydalor.android.f6.n;
import net.sydalor.android.f6.o;
import net.sydalor.android.actions.b0;
import net.sydalor.android.actions.c0;
import net.sydalor.android.helpers2.CommonUtils;
import kotlin.Unit;
import net.sydalor.android.metrics2.MetricEntity;
import net.sydalor.android.properties.FlattenedMapJson;
import net.sydalor.android.s5.f0;
import net.sydalor.android.s5.r0;
import net.sydalor.android.storage.MetricsWriter;

public final class OperationFunction implements kotlin.jvm.functions.Function1 {
    /**
     * Any value other than 0 to 8 falls to the default line-drawing branch.
     */
    public final int kind;
    /**
     * Meaning depends on kind: a stored number, an expiry cutoff, a tint, a context id or a line
     * color.
     */
    public final long value;

    public OperationFunction(long value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object _argument) {
        // kind selects which of the bundled operations runs on the argument
        switch (this.kind) {
            case 0:
                ((MetricsWriter) _argument).set(ValueKeys.valueKey, this.value);
                // This branch returns null, while kinds 5, 6 and the default return Unit.INSTANCE.
                return null;
            case 1:
                return Long.valueOf(this.value);
            case 2:
                long maxExpiry = this.value;
                // Uses <= in the WHERE clause, so a tag whose expiry equals the cutoff is
                // included.
                net.sydalor.android.wd.c prepare = ((net.sydalor.android.wd.a) _argument).W0("\n            SELECT tag FROM aliases\n            WHERE expiry <= ?\n        ");
                try {
                    // Parameter indexes start at 1, matching the single placeholder.
                    prepare.b(1, maxExpiry);
                    ArrayList arrayList = new ArrayList();
                    while (prepare.Q0()) {
                        // A NULL tag is added as a null entry, so the list can contain nulls; it
                        // is empty when no row matches.
                        arrayList.add(prepare.isNull(0) ? null : prepare.x0(0));
                    }
                    return arrayList;
                } finally {
                    prepare.close();
                }
            case 3:
                net.sydalor.android.s5.g spanStyle = (net.sydalor.android.s5.g) _argument;
                net.sydalor.android.s5.d span = (net.sydalor.android.s5.d) spanStyle.a_4;
                if (span instanceof r0) {
                    r0 textSpanStyle = (r0) span;
                    long spanColor = textSpanStyle.b;
                    long tint = this.value;
                    o[] colorSpaceArr = n.b_3;
                    // Keeps only bits 32 to 39 of the span color. When they are all zero, the tint
                    // is used unchanged; otherwise it is rebuilt from those bits and the product
                    // of n.c on both colors.
                    long maskedBits = 0xff00000000L & spanColor;
                    if (maskedBits != 0L) {
                        float tintFactor = n.c(tint);
                        net.sydalor.android.c20.b.j(spanColor);
                        tint = net.sydalor.android.c20.b.J(maskedBits, n.c(spanColor) * tintFactor);
                    }
                    span = r0.a(textSpanStyle, tint, 65533);
                } else if (span instanceof f0) {
                    f0 paragraphSpanStyle = (f0) span;
                    long paragraphColor = paragraphSpanStyle.c;
                    long tint2 = this.value;
                    o[] colorSpaceArr2 = n.b_3;
                    long maskedBits2 = 0xff00000000L & paragraphColor;
                    if (maskedBits2 != 0L) {
                        float tintFactor2 = n.c(tint2);
                        net.sydalor.android.c20.b.j(paragraphColor);
                        tint2 = net.sydalor.android.c20.b.J(maskedBits2, n.c(paragraphColor) * tintFactor2);
                    }
                    span = f0.a(paragraphSpanStyle, 0, tint2, 507);
                }
                // Spans of any other type pass through unchanged; the other three fields are
                // copied into the new g in the order d, b, c.
                return new net.sydalor.android.s5.g(span, spanStyle.d, spanStyle.b, spanStyle.c);
            case 4:
                net.sydalor.android.m4.c it = (net.sydalor.android.m4.c) _argument;
                // The high 32 bits of f() hold a float, so a stored 200f gives a halfWidth of
                // 100f.
                float halfWidth = Float.intBitsToFloat((int) (it.b.f() >> 32)) / 2.0f;
                net.sydalor.android.p4.e p = net.sydalor.android.p50.b.p(it, halfWidth);
                net.sydalor.android.p4.k style = new net.sydalor.android.p4.k(this.value, 5);
                return it.a(new b3(halfWidth, p, style, 4));
            case 5:
                net.sydalor.android.q5.z node = (net.sydalor.android.q5.z) _argument;
                // Attaches, under key c0.c, a b0 made from the cursor handle, the value, a middle
                // anchor and true.
                node.a(c0.c, new b0(Handle.Cursor, this.value, SelectionHandleAnchor.Middle, true));
                return Unit.INSTANCE;
            case 6:
                net.sydalor.android.t3.d state = (net.sydalor.android.t3.d) _argument;
                kotlin.jvm.functions.Function1 callback = state.b;
                // Nothing resumes unless both the callback and the continuation are present;
                // either one being null makes this a no-op.
                if (callback != null) {
                    kotlinx.coroutines.CancellableContinuation continuation = state.a;
                    if (continuation != null) {
                        Object result;
                        try {
                            result = callback.invoke(Long.valueOf(this.value));
                        } catch (Throwable th) {
                            // Anything the callback throws is wrapped and passed to resumeWith, so
                            // it reaches the continuation instead of leaving invoke.
                            result = net.sydalor.android.lx.d.y(th);
                        }
                        continuation.resumeWith(result);
                    }
                }
                return Unit.INSTANCE;
            case 7:
                long contextId = this.value;
                net.sydalor.android.wd.c prepare2 = ((net.sydalor.android.wd.a) _argument).W0("\n        SELECT count(*) from metrics\n        WHERE contextId = ?\n    ");
                try {
                    prepare2.b(1, contextId);
                    // Returns 0 if no row comes back; the long count is narrowed to int by the
                    // cast.
                    return prepare2.Q0() ? (int) prepare2.getLong(0) : 0;
                } finally {
                    prepare2.close();
                }
            case 8:
                long metricsContextId = this.value;
                net.sydalor.android.wd.c prepare3 = ((net.sydalor.android.wd.a) _argument).W0("\n        SELECT * from metrics\n        WHERE contextId = ?\n    ");
                try {
                    prepare3.b(1, metricsContextId);
                    // Columns are found by name, so the column order of SELECT * does not matter.
                    int columnIndexOrThrow = CommonUtils.getColumnIndexOrThrow(prepare3, "id");
                    int columnIndexOrThrow2 = CommonUtils.getColumnIndexOrThrow(prepare3, "name");
                    int columnIndexOrThrow3 = CommonUtils.getColumnIndexOrThrow(prepare3, "value");
                    int columnIndexOrThrow4 = CommonUtils.getColumnIndexOrThrow(prepare3, "time");
                    int columnIndexOrThrow5 = CommonUtils.getColumnIndexOrThrow(prepare3, "contextId");
                    int columnIndexOrThrow6 = CommonUtils.getColumnIndexOrThrow(prepare3, "dimensions");
                    ArrayList arrayList2 = new ArrayList();
                    while (prepare3.Q0()) {
                        // name, time and dimensions are checked for NULL before reading, while id,
                        // value and contextId are read directly.
                        arrayList2.add(new MetricEntity(prepare3.getLong(columnIndexOrThrow), prepare3.isNull(columnIndexOrThrow2) ? null : prepare3.x0(columnIndexOrThrow2), prepare3.getDouble(columnIndexOrThrow3), CommonUtils.longToDate(prepare3.isNull(columnIndexOrThrow4) ? null : Long.valueOf(prepare3.getLong(columnIndexOrThrow4))), prepare3.getLong(columnIndexOrThrow5), FlattenedMapJson.parseFlattenedMap(prepare3.isNull(columnIndexOrThrow6) ? null : prepare3.x0(columnIndexOrThrow6))));
                    }
                    return arrayList2;
                } finally {
                    prepare3.close();
                }
            default:
                net.sydalor.android.r4.d drawScope = (net.sydalor.android.r4.d) _argument;
                // In left-to-right layouts the line sits t0(12) past the right edge, and otherwise
                // t0(12) left of zero. For example, with a width of 300 and t0(12) returning 36, x
                // is 336 or -36.
                float lineX = drawScope.getLayoutDirection() == LayoutDirection.Ltr ? drawScope.t0(12) + Float.intBitsToFloat((int) (drawScope.f() >> 32)) : -drawScope.t0(12);
                // Vertical line from (lineX, 0) to (lineX, height); x is packed into the high 32 bits, y into the low 32 bits
                long start = (long) Float.floatToRawIntBits(lineX) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL;
                // The low 32 bits of f() hold the height, so the line spans the full height.
                float height = Float.intBitsToFloat((int) (drawScope.f() & 0xffffffffL));
                long end = (long) Float.floatToRawIntBits(lineX) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
                float strokeWidth = drawScope.t0(1);
                // The value is passed as the first argument, and the stroke width comes from
                // t0(1).
                drawScope.v(this.value, start, end, strokeWidth);
                return Unit.INSTANCE;
        }
    }
}
