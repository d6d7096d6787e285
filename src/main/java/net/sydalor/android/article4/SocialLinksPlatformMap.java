/*
 * Maps each SocialLinksPlatform constant's ordinal to a fixed case number from 1 to 6, for switch
 * statements over the platform.
 */
package net.sydalor.android.article4;

import com.torvalix.app.ui.article.data.model.SocialLinksPlatform;

public abstract class SocialLinksPlatformMap {
   public static final int[] $SwitchMap$com$torvalix$app$ui$article$data$model$SocialLinksPlatform;

   static {
      // Sized to the enum's constant count at load time, so INSTAGRAM's ordinal slot ends up
      // holding 2; each assignment is guarded by NoSuchFieldError, so a constant missing at
      // runtime leaves its slot at 0 instead of failing class loading.
      int[] mapping = new int[SocialLinksPlatform.values().length];
      try {
         mapping[SocialLinksPlatform.TWITTER.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[SocialLinksPlatform.INSTAGRAM.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[SocialLinksPlatform.FACEBOOK.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[SocialLinksPlatform.LINKEDIN.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[SocialLinksPlatform.MAILTO.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[SocialLinksPlatform.UNKNOWN.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$torvalix$app$ui$article$data$model$SocialLinksPlatform = mapping;
   }
}
