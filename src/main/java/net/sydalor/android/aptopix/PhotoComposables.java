package net.sydalor.android.aptopix;

import android.graphics.Bitmap;

import net.sydalor.android.pageloader.d0;
import net.sydalor.android.p4.z;
import androidx.compose.runtime.ScopeUpdateScope;

/**
 * Overlay composables for the photo widget. Each parameter takes two bits in the change mask: 4
 * means changed and 2 means unchanged, shifted by three bits per parameter.
 */
public abstract class PhotoComposables {
  public static final long LABEL_COLOR = z.d(4279242768L);
  
  public static final void showCredit(String headline, String subtitle, String author, net.sydalor.android.t3.l composer, int changed) {
    net.sydalor.android.t3.o composerImpl = (net.sydalor.android.t3.o) composer;
    composerImpl.d0(1680988848);
    int dirty = (composerImpl.g(headline) ? 4 : 2) | changed | (composerImpl.g(subtitle) ? 32 : 16) | (composerImpl.g(author) ? 256 : 128);
    // When every parameter is unchanged, the body is skipped unless forced.
    if (composerImpl.R(dirty & 1, (dirty & 0x93) != 146)) {
      net.sydalor.android.y8.p p1 = net.sydalor.android.rx0.g.p(net.sydalor.android.y8.n.a);
      net.sydalor.android.m9.h background = new net.sydalor.android.m9.h(LABEL_COLOR);
      net.sydalor.android.rv.b.b(p1.d(new net.sydalor.android.y8.c(background)), null,
          net.sydalor.android.b4.i.d(1539048334, new PhotoCaptionLambda(headline, subtitle, author), composerImpl), composerImpl, 384, 2);
    } else {
      composerImpl.U();
    } 
    ScopeUpdateScope scope = composerImpl.u();
    // Registers the restart lambda so this scope can recompose with the same arguments.
    if (scope != null)
      scope.d = new PhotoCaptionLambda(headline, subtitle, author, changed); 
  }
  
  /**
   * Requires non-null title; subtitle is read only when the title would fall below 11. Defaults
   * bit 4 drops author, and bit 8 replaces width with NaN, meaning a 240 base width.
   */
  public static final void showCaption(String title, String subtitle, String author, float width, net.sydalor.android.t3.l composer, int changed, int defaults) {
    net.sydalor.android.t3.o composerImpl = (net.sydalor.android.t3.o) composer;
    composerImpl.d0(-1197879353);
    int dirty = changed | (composerImpl.g(title) ? 4 : 2) | (composerImpl.g(subtitle) ? 32 : 16);
    int authorDefault = defaults & 4;
    int dirtyWithAuthor;
    String caption;
    if (authorDefault != 0) {
      dirtyWithAuthor = dirty | 0x180;
      caption = author;
    } else {
      caption = author;
      dirtyWithAuthor = dirty | (composerImpl.g(author) ? 256 : 128);
    } 
    int widthDefault = defaults & 8;
    int dirtyAll;
    if (widthDefault != 0) {
      dirtyAll = dirtyWithAuthor | 0xc00;
    } else {
      dirtyAll = dirtyWithAuthor | (composerImpl.d(width) ? 2048 : 1024);
    } 
    if (composerImpl.R(dirtyAll & 1, (dirtyAll & 0x493) != 1170)) {
      if (authorDefault != 0)
        caption = null; 
      if (widthDefault != 0)
        width = Float.NaN; 
      float baseWidth;
      if (!net.sydalor.android.f6.f.b(width, Float.NaN)) {
        baseWidth = width;
      } else {
        baseWidth = 240.0F;
      } 
      // With base 240: five percent is 12, logo height is 21.6, logo width is about 18.3, end
      // padding 14.4, start padding 12 and gap 7.2, each before its bounds.
      float fivePercent = 0.05F * baseWidth;
      float maxTextSize = net.sydalor.android.ix0.b.p(fivePercent, 11.0F, 30.0F);
      float logoHeight = net.sydalor.android.ix0.b.p(0.09F * baseWidth, 16.0F, 48.0F);
      float logoWidth = logoHeight * 0.84615386F;
      float endPadding = net.sydalor.android.ix0.b.p(0.06F * baseWidth, 16.0F, 28.0F);
      float startPadding = net.sydalor.android.ix0.b.p(fivePercent, 6.0F, 12.0F);
      float gap = net.sydalor.android.ix0.b.p(0.03F * baseWidth, 4.0F, 8.0F);
      // Example: 240 - 12 - 16 - 7.2 - 18.3 leaves about 186.5 for text; the floor of 1 prevents
      // zero or negative sizes.
      float available = baseWidth - startPadding - endPadding - gap - logoWidth;
      if (available < 1.0F)
        available = 1.0F; 
      // This estimates each glyph as 0.58 of the font size; a 20-character title gives 186.5 /
      // 11.6, about 16, which is capped at the maximum. An empty title yields infinity, which is
      // then capped.
      float titleSize = available / (title.length() * 0.58F);
      if (titleSize > maxTextSize)
        titleSize = maxTextSize; 
      // Falls back to the subtitle when the title would be smaller than 11.
      kotlin.Pair chosen;
      if (titleSize >= 11.0F) {
        Float boxedTitleSize = titleSize;
        chosen = new kotlin.Pair(title, boxedTitleSize);
      } else {
        float subtitleSize = available / (subtitle.length() * 0.58F);
        if (!(subtitleSize > maxTextSize))
          maxTextSize = subtitleSize; 
        // The subtitle is never drawn smaller than 5, even when it is too long for the width.
        Float boxedSubtitleSize = maxTextSize < 5.0F ? 5.0F : maxTextSize;
        chosen = new kotlin.Pair(subtitle, boxedSubtitleSize);
      } 
      String text = (String) chosen.b;
      float textSize = ((Number) chosen.c).floatValue();
      // An explicit width fixes the box width; otherwise the box fills the available width.
      net.sydalor.android.y8.p modifier = !net.sydalor.android.f6.f.b(width, Float.NaN) ? net.sydalor.android.rx0.g.V(width)
          : net.sydalor.android.rx0.g.q(net.sydalor.android.y8.n.a);
      float verticalPadding = 10;
      net.sydalor.android.rv.c.a(modifier.d(new net.sydalor.android.h9.p(net.sydalor.android.rv.d.z(startPadding),
          net.sydalor.android.rv.d.z(verticalPadding), net.sydalor.android.rv.d.z(endPadding), net.sydalor.android.rv.d.z(verticalPadding))), 0, 0,
          net.sydalor.android.b4.i.d(-1683903171, new PhotoColumnLambda(caption, textSize, gap, text, logoWidth, logoHeight), composerImpl), composerImpl, 3072, 6);
    } else {
      composerImpl.U();
    } 
    ScopeUpdateScope scope = composerImpl.u();
    if (scope != null)
      scope.d = new CaptionTextLambda(title, subtitle, caption, width, changed, defaults); 
  }
  
  public static final void showSourceLine(String title, String subtitle, net.sydalor.android.t3.l composer, int changed) {
    net.sydalor.android.t3.o composerImpl = (net.sydalor.android.t3.o) composer;
    composerImpl.d0(728217584);
    int dirty = (composerImpl.g(title) ? 4 : 2) | changed | (composerImpl.g(subtitle) ? 32 : 16);
    if (composerImpl.R(dirty & 1, (dirty & 0x13) != 18)) {
      net.sydalor.android.y8.p p1 = net.sydalor.android.rx0.g.p(net.sydalor.android.y8.n.a);
      net.sydalor.android.m9.h background = new net.sydalor.android.m9.h(LABEL_COLOR);
      net.sydalor.android.rv.b.b(p1.d(new net.sydalor.android.y8.c(background)), null,
          net.sydalor.android.b4.i.d(-41747374, new net.sydalor.android.e6.a(title, subtitle, 1, (byte) 0), composerImpl), composerImpl, 384,
          2);
    } else {
      composerImpl.U();
    } 
    ScopeUpdateScope scope = composerImpl.u();
    if (scope != null)
      scope.d = new net.sydalor.android.e6.a(title, subtitle, changed); 
  }
  
  public static final void showPhoto(String caption, String credit, String source, Bitmap photo, net.sydalor.android.t3.l composer, int changed) {
    net.sydalor.android.t3.o composerImpl = (net.sydalor.android.t3.o) composer;
    composerImpl.d0(-837663966);
    int dirty = changed | (composerImpl.g(caption) ? 4 : 2) | (composerImpl.g(credit) ? 32 : 16) | (composerImpl.g(source) ? 256 : 128) | (composerImpl.i(photo) ? 2048 : 1024);
    if (composerImpl.R(dirty & 1, (dirty & 0x493) != 1170)) {
      long size = ((net.sydalor.android.f6.h) composerImpl.k(net.sydalor.android.y8.j.a)).a;
      // A zero-height bitmap makes this ratio infinite or NaN, so the photo must have a nonzero
      // height.
      float aspectRatio = (float) photo.getWidth() / photo.getHeight();
      float maxWidth = net.sydalor.android.f6.h.b(size);
      net.sydalor.android.f6.f maxWidthDp = new net.sydalor.android.f6.f(maxWidth);
      // This is the width that fills the full height; for example, a 400x300 photo with 300 of
      // height gives 400.
      float widthForHeight = net.sydalor.android.f6.h.a(size) * aspectRatio;
      float photoWidth = ((net.sydalor.android.f6.f) net.sydalor.android.ye.s.z(maxWidthDp, new net.sydalor.android.f6.f(widthForHeight))).b;
      // Height is derived from width so the photo keeps its aspect ratio.
      net.sydalor.android.rv.b.b(net.sydalor.android.rx0.g.y(net.sydalor.android.rx0.g.V(photoWidth), photoWidth / aspectRatio), null,
          net.sydalor.android.b4.i.d(356519680, new PhotoImageLambda(photo, caption, credit, source, photoWidth), composerImpl), composerImpl, 384, 2);
    } else {
      composerImpl.U();
    } 
    ScopeUpdateScope scope = composerImpl.u();
    if (scope != null)
      scope.d = new net.sydalor.android.am.c(caption, credit, source, photo, changed, 10); 
  }
  
  public static final void showPhotoCard(String title, String subtitle, String author, String description, Bitmap photo, boolean expanded, net.sydalor.android.b9.f onClick, net.sydalor.android.t3.l composer, int changed) {
    net.sydalor.android.t3.o composerImpl = (net.sydalor.android.t3.o) composer;
    composerImpl.d0(1859629854);
    int dirty = changed | (composerImpl.g(title) ? 4 : 2) | (composerImpl.g(subtitle) ? 32 : 16) | (composerImpl.g(author) ? 256 : 128) | (composerImpl.g(description) ? 2048 : 1024)
        | (composerImpl.i(photo) ? 16384 : 8192) | (composerImpl.h(expanded) ? 131072 : 65536) | (composerImpl.i(onClick) ? 1048576 : 524288);
    // Seven parameters give a seven-field mask; the body is skipped only when all are unchanged
    // and no forced pass is requested.
    if (composerImpl.R(dirty & 1, (0x92493 & dirty) != 599186)) {
      net.sydalor.android.y8.p p1 = net.sydalor.android.rx0.g.p(net.sydalor.android.y8.n.a)
          .d(net.sydalor.android.a9.c.a);
      net.sydalor.android.m9.c cornerRadius = new net.sydalor.android.m9.c(16);
      // Clipping to the 16-radius corners comes before the click handler, so the click area
      // follows the rounded shape.
      net.sydalor.android.y8.p p2 = p1.d(new d0(cornerRadius)).d(new net.sydalor.android.z8.b(onClick));
      net.sydalor.android.b4.h content = net.sydalor.android.b4.i.d(-561517696,
          new net.sydalor.android.lm.a(photo, title, subtitle, description, expanded, author), composerImpl);
      net.sydalor.android.rv.b.b(p2, net.sydalor.android.h9.c.e, content, composerImpl, 384, 0);
    } else {
      composerImpl.U();
    } 
    ScopeUpdateScope scope = composerImpl.u();
    if (scope != null)
      scope.d = new net.sydalor.android.xt.r(title, subtitle, author, description, photo, expanded, onClick, changed); 
  }
}
