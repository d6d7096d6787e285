package net.sydalor.android.draw;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import androidx.compose.runtime.d;

import net.sydalor.android.coroutines.ShownCallback;
import net.sydalor.android.geometry.PackedSize;
import net.sydalor.android.graphics.PaintBrush;
import net.sydalor.android.paint.TextPaintUtils;
import androidx.compose.runtime.MutableState;
import net.sydalor.android.state.ComputedState;

/**
 * Text span that paints with a brush shader at a fixed alpha; the shader is computed from the size
 * state.
 */
public final class BrushSpan extends CharacterStyle implements UpdateAppearance {
    public final float alpha;
    public final PaintBrush brush;
    public final MutableState sizeState;
    public final ComputedState shaderState;

    public BrushSpan(PaintBrush brush, float alpha) {
        this.brush = brush;
        this.alpha = alpha;
        // Both packed dimensions are NaN: the size is not known yet.
        this.sizeState = d.i(new PackedSize(9205357640488583168L));
        this.shaderState = d.d(new ShownCallback(this, 12));
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        TextPaintUtils.setAlpha(textPaint, this.alpha);
        // The shader comes from derived state, so it follows whatever size is later stored in
        // sizeState.
        textPaint.setShader((Shader) this.shaderState.getValue());
    }
}
