/*
 * Supplies the row content drawn at the top of a caption: a headline text, then the ap_logo
 * drawable. The five floats come through PhotoColumnLambda from showCaption, so the text size,
 * spacing and logo dimensions all scale with the caption's base width.
 */
package net.sydalor.android.aptopix;

import mnn.Android.R;

import net.sydalor.android.e9.y0;
import kotlin.Unit;

public final class LogoRowLambda implements kotlin.jvm.functions.Function3 {
  public final float $bottomPadding;

  public final float $logoSize;

  public final float $topPadding;

  public final float $width;

  public final String $headline;

  public LogoRowLambda(float width, float topPadding, String headline, float logoSize, float bottomPadding) {
    this.$width = width;
    this.$topPadding = topPadding;
    this.$headline = headline;
    this.$logoSize = logoSize;
    this.$bottomPadding = bottomPadding;
  }

  @Override
  public Object invoke(Object obj, Object obj2, Object obj3) {
    return i(obj, obj2, obj3);
  }

  public final Object i(Object row, Object composer, Object changed) {
    net.sydalor.android.h9.r rowScope = (net.sydalor.android.h9.r) row;
    androidx.compose.runtime.Composer composerScope = (androidx.compose.runtime.Composer) composer;
    ((Integer) changed).getClass();
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowScope, "$this$Row");
    // $width carries the text size chosen in showCaption, not a width; it becomes the font size
    // here, used with weight 700.
    long textColor = net.sydalor.android.p4.r.d_3;
    net.sydalor.android.m9.h colorProvider = new net.sydalor.android.m9.h(textColor);
    long l2 = net.sydalor.android.c20.b.J(4294967296L, this.$width);
    net.sydalor.android.f6.n fontSize = new net.sydalor.android.f6.n(l2);
    net.sydalor.android.l9.b b1 = new net.sydalor.android.l9.b(700);
    net.sydalor.android.l9.f textStyle = new net.sydalor.android.l9.f(colorProvider, fontSize, b1, null, 120);
    net.sydalor.android.m9.d weight = net.sydalor.android.m9.d.a;
    // $topPadding, the gap computed in showCaption, is the only nonzero spacing value passed here.
    net.sydalor.android.y8.p p1 = net.sydalor.android.rv.d.t(new net.sydalor.android.h9.t(weight), 0.0F, this.$topPadding, 0.0F, 11);
    net.sydalor.android.zw.h.L(this.$headline, p1, textStyle, 1, composerScope, 3072, 0);
    net.sydalor.android.y8.a a1 = new net.sydalor.android.y8.a(R.drawable.ap_logo);
    // $logoSize and $bottomPadding hold logoWidth and logoHeight from showCaption. The two values
    // passed for the logo therefore keep the 0.84615386 ratio between them.
    net.sydalor.android.y8.p p2 = net.sydalor.android.rx0.g.y(net.sydalor.android.rx0.g.V(this.$logoSize), this.$bottomPadding);
    y0.d(a1, null, p2, 1, composerScope, 48, 16);
    return Unit.INSTANCE;
  }
}
