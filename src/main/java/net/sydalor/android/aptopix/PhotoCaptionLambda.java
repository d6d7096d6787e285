package net.sydalor.android.aptopix;

import kotlin.Unit;

/**
 * One class with two roles: class id 0 is the content of showCredit, and class id 1 re-runs
 * showCredit on recomposition.
 */
public final class PhotoCaptionLambda implements kotlin.jvm.functions.Function2 {
  public final String $author;

  public final String $headline;

  public final int $r8$classId;

  public final String $subtitle;

  public PhotoCaptionLambda(String headline, String subtitle, String author) {
    this.$r8$classId = 0;
    this.$headline = headline;
    this.$subtitle = subtitle;
    this.$author = author;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    int classId = this.$r8$classId;
    net.sydalor.android.t3.l composerScope = (net.sydalor.android.t3.l) composer;
    Integer changedFlags = (Integer) changed;
    switch (classId) {
      case 0: {
        int intValue = changedFlags;
        // When both low bits equal 2, the inputs are unchanged and composition can be skipped
        // unless a forced pass is requested.
        boolean shouldCompose = (intValue & 3) != 2;
        int forceFlag = intValue & 1;
        net.sydalor.android.t3.o composerImpl = (net.sydalor.android.t3.o) composerScope;
        if (composerImpl.R(forceFlag, shouldCompose)) {
          // Defaults mask 12 leaves author and width unset, so showCaption sizes itself from its
          // 240 base width.
          PhotoComposables.showCaption(this.$headline, this.$subtitle, null, 0.0F, composerImpl, 0, 12);
          net.sydalor.android.y8.p p1 = net.sydalor.android.rx0.g.p(net.sydalor.android.y8.n.a);
          // The author box is inset by 16 on the sides and 40 at the top and bottom.
          float horizontalPadding = 16;
          float verticalPadding = 40;
          net.sydalor.android.rv.c.a(p1.d(new net.sydalor.android.h9.p(net.sydalor.android.rv.d.z(horizontalPadding),
              net.sydalor.android.rv.d.z(verticalPadding), net.sydalor.android.rv.d.z(horizontalPadding),
              net.sydalor.android.rv.d.z(verticalPadding))), 1, 1,
              net.sydalor.android.b4.i.d(1277362776, new net.sydalor.android.tm.u(this.$author, 3), composerImpl), composerImpl, 3072,
              0);
        } else {
          // Skipping keeps the content already on screen.
          composerImpl.U();
        }
        return Unit.INSTANCE;
      }
      default: {
        changedFlags.getClass();
        int updatedFlags = net.sydalor.android.t3.p.C(1);
        PhotoComposables.showCredit(this.$headline, this.$subtitle, this.$author, composerScope, updatedFlags);
        return Unit.INSTANCE;
      }
    } 
  }

  /**
   * The changed value is not stored; the restart path recomputes the flags.
   */
  public PhotoCaptionLambda(String headline, String subtitle, String author, int changed) {
    this.$r8$classId = 1;
    this.$headline = headline;
    this.$subtitle = subtitle;
    this.$author = author;
  }
}
