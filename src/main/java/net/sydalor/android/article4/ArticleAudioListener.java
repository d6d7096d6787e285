/*
 * Callback taking a VideoViewModel and a boolean flag for an item action.
 */
package net.sydalor.android.article4;

import net.sydalor.android.video2.VideoViewModel;

public interface ArticleAudioListener {
   void onItemAction(VideoViewModel model, boolean enabled);
}
