package net.sydalor.android.aptopix;

import android.graphics.Bitmap;

import net.sydalor.android.e9.y0;
import kotlin.Unit;

/**
 * Draws the photo and overlays the caption band, sized to the computed photo width.
 */
public final class PhotoImageLambda implements kotlin.jvm.functions.Function2 {
  public final String $caption;

  public final String $credit;

  public final float $screenWidthDp;

  public final Bitmap $photo;

  public final String $source;

  public PhotoImageLambda(Bitmap photo, String caption, String credit, String source, float screenWidthDp) {
    this.$photo = photo;
    this.$caption = caption;
    this.$credit = credit;
    this.$source = source;
    this.$screenWidthDp = screenWidthDp;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    net.sydalor.android.t3.l composerScope = (net.sydalor.android.t3.l) composer;
    int intValue = (Integer) changed;
    boolean shouldCompose = (intValue & 3) != 2;
    int forceFlag = intValue & 1;
    net.sydalor.android.t3.o composerImpl = (net.sydalor.android.t3.o) composerScope;
    if (composerImpl.R(forceFlag, shouldCompose)) {
      net.sydalor.android.y8.f image = new net.sydalor.android.y8.f(this.$photo);
      net.sydalor.android.y8.p p = net.sydalor.android.rx0.g.p(net.sydalor.android.y8.n.a);
      String caption = this.$caption;
      // The caption doubles as the image's content description.
      y0.d(image, caption, p, 2, composerImpl, 0, 16);
      // The photo width is passed so the caption scales with the image rather than with the
      // screen.
      PhotoComposables.showCaption(caption, this.$credit, this.$source, this.$screenWidthDp, composerImpl, 0, 0);
    } else {
      composerImpl.U();
    } 
    return Unit.INSTANCE;
  }
}
