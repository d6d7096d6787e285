/*
 * A LiveData observer whose kind, fixed at construction, chooses how a change reaches the
 * ControlsVisibilityController.
 */
package net.sydalor.android.playerui2;

import com.jwplayer.pub.api.media.adaptive.QualityLevel;

import androidx.lifecycle.Observer;

public final class PlaylistCallback implements Observer {
   public final int kind;
   public final ControlsVisibilityController controller;

   public PlaylistCallback(ControlsVisibilityController controller, int kind) {
      this.kind = kind;
      this.controller = controller;
   }

   @Override
   public final void onChanged(Object value) {
      // Kinds 0 to 3 ignore the value and recompute group states. Kind 4 stores the value as a
      // QualityLevel and kind 6 as the caption label String, while 5 and 7 ignore it; each of 4 to
      // 7 then sets playbackState true and closes the overlay. Every kind above 6, not only 7,
      // takes the default branch.
      switch(this.kind) {
      case 0:
         this.controller.updateGroupStates();
         return;
      case 1:
         this.controller.updateGroupStates();
         return;
      case 2:
         this.controller.updateGroupStates();
         return;
      case 3:
         this.controller.updateGroupStates();
         return;
      case 4: {
         ControlsVisibilityController target = this.controller;
         target.qualityLevel.setValue((QualityLevel)value);
         target.playbackState.setValue(true);
         target.setVisible(false);
         return;
      }
      case 5: {
         ControlsVisibilityController target = this.controller;
         target.playbackState.setValue(true);
         target.setVisible(false);
         return;
      }
      case 6: {
         ControlsVisibilityController target = this.controller;
         target.captionLabel.setValue((String)value);
         target.playbackState.setValue(true);
         target.setVisible(false);
         return;
      }
      default: {
         ControlsVisibilityController target = this.controller;
         target.playbackState.setValue(true);
         target.setVisible(false);
      }
      }
   }
}
