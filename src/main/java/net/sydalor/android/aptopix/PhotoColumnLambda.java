/*
 * Provides showCaption's column content: first a row with the headline and logo from
 * LogoRowLambda, then one caption line sized from the headline, drawn only when a caption is
 * present. showCaption fills the fields by position. As a result, $width holds the chosen text
 * size, $verticalGap the gap, $logoSize the logo width and $bottomPadding the logo height.
 */
package net.sydalor.android.aptopix;

import kotlin.Unit;

public final class PhotoColumnLambda implements kotlin.jvm.functions.Function3 {
  public final float $bottomPadding;

  public final String $caption;

  public final float $logoSize;

  public final float $verticalGap;

  public final float $width;

  public final String $headline;

  public PhotoColumnLambda(String caption, float width, float verticalGap, String headline, float logoSize, float bottomPadding) {
    this.$caption = caption;
    this.$width = width;
    this.$verticalGap = verticalGap;
    this.$headline = headline;
    this.$logoSize = logoSize;
    this.$bottomPadding = bottomPadding;
  }

  @Override
  public Object invoke(Object obj, Object obj2, Object obj3) {
    return i(obj, obj2, obj3);
  }

  public final Object i(Object column, Object composer, Object changed) {
    androidx.compose.runtime.Composer composerImpl;
    net.sydalor.android.h9.h columnScope = (net.sydalor.android.h9.h) column;
    androidx.compose.runtime.Composer composerScope = (androidx.compose.runtime.Composer) composer;
    ((Integer) changed).getClass();
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(columnScope, "$this$Column");
    net.sydalor.android.y8.n modifier = net.sydalor.android.y8.n.a;
    net.sydalor.android.y8.p p = net.sydalor.android.rx0.g.q(modifier);
    float width = this.$width;
    String headline = this.$headline;
    float logoSize = this.$logoSize;
    float bottomPadding = this.$bottomPadding;
    // The row lambda is remembered under a fixed key so that recomposition reuses it; the gap
    // becomes LogoRowLambda's top padding.
    net.sydalor.android.rv.e.b(p, 0, 1, net.sydalor.android.callbacks2.ComposableLambdaFactory.rememberComposableLambda(-564935775, new LogoRowLambda(width, this.$verticalGap, headline, logoSize, bottomPadding), composerScope), composerScope, 3072, 2);
    String caption = this.$caption;
    // A null, empty or whitespace-only caption draws nothing but still opens and closes a replace
    // group. Each branch therefore keeps its own group key.
    if (caption == null || kotlin.text.StringsKt.isBlank(caption)) {
      composerImpl = (androidx.compose.runtime.Composer) composerScope;
      composerImpl.startReplaceGroup(48227077);
      composerImpl.endReplaceGroup();
    } else {
      composerImpl = (androidx.compose.runtime.Composer) composerScope;
      composerImpl.startReplaceGroup(59658172);
      long textColor = net.sydalor.android.p4.r.d_3;
      net.sydalor.android.m9.h colorProvider = new net.sydalor.android.m9.h(textColor);
      // The caption font is 72% of the headline size, passed to ix0.b.p with 9 and 16. For a 12
      // headline that is 8.64 before the call.
      long l = net.sydalor.android.c20.b.J(4294967296L, net.sydalor.android.ix0.b.p(width * 0.72F, 9.0F, 16.0F));
      net.sydalor.android.f6.n fontSize = new net.sydalor.android.f6.n(l);
      net.sydalor.android.l9.f textStyle = new net.sydalor.android.l9.f(colorProvider, fontSize, null, null, 124);
      net.sydalor.android.y8.p p1 = net.sydalor.android.rv.d.t(modifier, 2, 0.0F, 0.0F, 13);
      net.sydalor.android.zw.h.L(caption, p1, textStyle, 1, composerImpl, 3072, 0);
      composerImpl.endReplaceGroup();
    } 
    return Unit.INSTANCE;
  }
}
