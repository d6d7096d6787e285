package net.sydalor.android.aptopix;

import kotlin.Unit;

/**
 * Re-runs showCaption with the same arguments when its scope recomposes.
 */
public final class CaptionTextLambda implements kotlin.jvm.functions.Function2 {
  public final String $author;

  public final float $textSize;

  public final String $title;

  public final int $$default;

  public final String $subtitle;

  /**
   * The changed value is not kept, because invoke recomputes the flags.
   */
  public CaptionTextLambda(String title, String subtitle, String author, float textSize, int changed, int defaults) {
    this.$title = title;
    this.$subtitle = subtitle;
    this.$author = author;
    this.$textSize = textSize;
    this.$$default = defaults;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    net.sydalor.android.t3.l composerScope = (net.sydalor.android.t3.l) composer;
    ((Integer) changed).getClass();
    int i = net.sydalor.android.t3.p.C(1);
    // The saved defaults mask is passed back so defaulted author and width are treated the same
    // way again.
    PhotoComposables.showCaption(this.$title, this.$subtitle, this.$author, this.$textSize, composerScope, i, this.$$default);
    return Unit.INSTANCE;
  }
}
