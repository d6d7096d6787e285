package net.sydalor.android.textstyle;

import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.j10.n;
import net.sydalor.android.jx.s;
import net.sydalor.android.p4.k0;
import net.sydalor.android.p4.l0;
import net.sydalor.android.p4.o0;
import net.sydalor.android.p4.r;
import net.sydalor.android.p4.z;
import net.sydalor.android.state3.d0;

/**
 * TextPaint that remembers the last brush, color, shadow, decoration, draw style and alpha, so
 * repeated calls with equal values skip the platform setters.
 */
public final class ComposeTextPaint extends TextPaint {
    public ComposeTextPaint(int i) {
        super(i);
    }
    public n nativePaint;
    public net.sydalor.android.p4.n shader;
    public d0 shaderState;
    public net.sydalor.android.o4.e shaderSize;
    public l0 shadow;
    public net.sydalor.android.d6.k textDecoration;
    public net.sydalor.android.r4.e drawStyle;
    public int alpha;
    public r colorValue;
    /**
     * Created on first use and then reused for the life of this paint.
     */
    public final n getNativePaint() {
        n cached = this.nativePaint;
        if (cached != null) {
            return cached;
        }
        n created = new n(this);
        this.nativePaint = created;
        return created;
    }

    /**
     * Skips the call when alpha is unchanged; alpha starts at 0, so a first call with 0 does
     * nothing.
     */
    public final void applyAlpha(int i) {
        if (i != this.alpha) {
            getNativePaint().j(i);
            this.alpha = i;
        }
    }

    /**
     * Null clears any shader; an o0 brush becomes a color through s.L with alphaValue; a k0 brush
     * becomes a shader for size. Any other subtype throws.
     */
    public final void applyBrush(net.sydalor.android.p4.n brush, long size, float alphaValue) {
        if (brush == null) {
            this.shaderState = null;
            this.shader = null;
            this.shaderSize = null;
            setShader(null);
        } else if (brush instanceof o0) {
            applyColor(s.L(((o0) brush).a, alphaValue));
        } else if (brush instanceof k0) {
            net.sydalor.android.o4.e currentSize = this.shaderSize;
            // rebuild the shader unless brush and size are unchanged; the sentinel size is skipped
            if (!(Intrinsics.areEqual(this.shader, brush) && currentSize != null && net.sydalor.android.o4.e.a(currentSize.a, size))
                    && size != 9205357640488583168L) {
                // Caching brush and size lets the next call with equal inputs reuse the state
                // instead of rebuilding it.
                this.shader = brush;
                this.shaderSize = new net.sydalor.android.o4.e(size);
                // The shader is computed lazily through DeferredCall kind 0 and kept in a state
                // object.
                this.shaderState = androidx.compose.runtime.d.d(new DeferredCall(brush, size, 0));
            }
            // If the first size seen was the sentinel, no state exists yet and the shader is
            // cleared.
            d0 state = this.shaderState;
            getNativePaint().n(state != null ? (Shader) state.getValue() : null);
            // Dropping the cached color forces the next applyColor to call setColor, even for the
            // same value.
            this.colorValue = null;
            net.sydalor.android.textstyle.SpanUtils.applyAlpha(this, alphaValue);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * An equal color does nothing, and color 16 is ignored, leaving the previous color and shader.
     * Any other new color clears the shader cache.
     */
    public final void applyColor(long color) {
        r current = this.colorValue;
        if ((current == null) || !r.c(current.a_4, color)) {
            if (color != 16) {
                this.colorValue = new r(color);
                setColor(z.y(color));
                this.shaderState = null;
                this.shader = null;
                this.shaderSize = null;
                setShader(null);
            }
        }
    }

    /**
     * Null or an equal style changes nothing. g.a selects fill; an h copies its stroke fields onto
     * the native paint and clears the path effect.
     */
    public final void applyDrawStyle(net.sydalor.android.r4.e style) {
        if (style != null) {
            if (!Intrinsics.areEqual(this.drawStyle, style)) {
                this.drawStyle = style;
                if (style.equals(net.sydalor.android.r4.g.a)) {
                    setStyle(Paint.Style.FILL);
                } else if (style instanceof net.sydalor.android.r4.h) {
                    getNativePaint().r(1);
                    n nativePaint = getNativePaint();
                    net.sydalor.android.r4.h stroke = (net.sydalor.android.r4.h) style;
                    nativePaint.q(stroke.a);
                    float f = stroke.b;
                    ((Paint) nativePaint.c_3).setStrokeMiter(f);
                    getNativePaint().p(stroke.d);
                    getNativePaint().o(stroke.c);
                    ((Paint) getNativePaint().c_3).setPathEffect(null);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            }
        }
    }

    public final void applyShadow(l0 newShadow) {
        if (newShadow != null) {
            if (!Intrinsics.areEqual(this.shadow, newShadow)) {
                this.shadow = newShadow;
                // l0.d removes the shadow layer instead of setting one.
                if (newShadow.equals(l0.d)) {
                    clearShadowLayer();
                } else {
                    float i = this.shadow.c;
                    // Android drops the shadow for a zero radius, so the smallest positive float
                    // keeps it.
                    float fi = i == 0.0f ? Float.MIN_VALUE : i;
                    // b_3 holds dx as float bits in its high 32 bits and dy in the low 32; an
                    // offset of (2f, 3f) is 0x40000000_40400000.
                    setShadowLayer(fi, Float.intBitsToFloat((int) (this.shadow.b_3 >> 32)), Float.intBitsToFloat((int) (this.shadow.b_3 & 4294967295L)), z.y(this.shadow.a_4));
                }
            }
        }
    }

    public final void applyTextDecoration(net.sydalor.android.d6.k decoration) {
        if (decoration != null) {
            if (!Intrinsics.areEqual(this.textDecoration, decoration)) {
                this.textDecoration = decoration;
                // Bit value 1 of a_4 enables underline and 2 strike-through; 3 enables both.
                setUnderlineText((decoration.a_4 & 1) == 1);
                setStrikeThruText((this.textDecoration.a_4 & 2) == 2);
            }
        }
    }
}
