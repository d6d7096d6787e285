/*
 * Keeps a menu overlay in step with four grouped menus and with playback. Eight PlaylistCallback
 * observers, registered in onAttach and removed in onDetach, pass group changes into either
 * updateGroupStates or a close-after-selection path, and both paths end in setVisible.
 * updateGroupStates publishes a map of group visibility plus an any-visible flag, and it closes
 * the overlay when no group is visible. setVisible pauses the player when the overlay opens during
 * playback and resumes it on close, except while playbackVisible is true; onStop copies that flag
 * from the fullscreen event. onSwap closes the overlay every time.
 */
package net.sydalor.android.playerui2;

import android.os.Handler;

import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import net.sydalor.android.callbacks6.StopListener;
import net.sydalor.android.callbacks6.SwapListener;
import net.sydalor.android.eventmap.PlayerEventRouter;
import com.jwplayer.pub.view.StandInPlayer.State;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import net.sydalor.android.playback.AdTagProvider;
import net.sydalor.android.playback.PlayerControl;
import net.sydalor.android.events.AdBreakInfo;
import net.sydalor.android.events.FullscreenEvent;
import net.sydalor.android.playerui.AdPlaybackController;
import net.sydalor.android.ui4.UiUtils;

public final class ControlsVisibilityController extends BaseControlsPresenter implements StopListener, SwapListener {
   public final AudioTrackController adGroup;
   public final AdPlaybackController eventDispatcher;
   public final MutableLiveData extraState;
   public final CaptionsController castGroup;
   public PlaylistCallback pluginCallback;
   public PlaylistCallback fullscreenCallback;
   public PlaylistCallback viewableCallback;
   public final QualityMenu controlsGroup;
   public PlaylistCallback castCallback;
   public PlaylistCallback adBreakCallback;
   public PlaylistCallback errorCallback;
   public final PlaybackRateMenu playlistGroup;
   public final MutableLiveData captionLabel;
   /**
    * Last value pushed through UiUtils.applyToAll, so playlistItems is updated only when the
    * derived overlay flag actually flips.
    */
   public boolean lastVisible;
   public final MutableLiveData anyGroupVisible;
   public final MutableLiveData groupStates;
   public PlaylistCallback playlistCallback;
   public State playerModel;
   /**
    * Mirrors the fullscreen flag from onStop. While it is true, setVisible neither pauses nor
    * resumes playback, and the flag sent to playlistItems stays false.
    */
   public final MutableLiveData playbackVisible;
   public PlaylistCallback seekCallback;
   public final PlayerControl playerControl;
   public final ArrayList playlistItems;
   public PlayerEventRouter playlistNotifier;
   public PlayerEventRouter fullscreenNotifier;
   /**
    * Player state captured when the overlay opens; on close, setVisible checks it to decide
    * whether to resume playback.
    */
   public PlayerState playerState;
   public final Handler handler;
   public final MutableLiveData qualityLevel;
   public final MutableLiveData playbackState;

   public ControlsVisibilityController(PlayerEventRouter eventRouter, PlayerEventRouter playlistNotifier, PlayerEventRouter fullscreenNotifier, QualityMenu controlsGroup, CaptionsController castGroup, AudioTrackController adGroup, PlaybackRateMenu playlistGroup, Handler handler, AdTagProvider playerControl, State playerModel, ArrayList playlistItems, AdPlaybackController eventDispatcher) {
      super(eventRouter);
      this.lastVisible = false;
      this.playlistNotifier = playlistNotifier;
      this.fullscreenNotifier = fullscreenNotifier;
      // The AdTagProvider is stored under its PlayerControl type, so setVisible casts it back to
      // call pause and play.
      this.playerControl = playerControl;
      this.playerModel = playerModel;
      this.playlistItems = playlistItems;
      this.eventDispatcher = eventDispatcher;
      this.handler = handler;
      this.controlsGroup = controlsGroup;
      this.castGroup = castGroup;
      this.adGroup = adGroup;
      this.playlistGroup = playlistGroup;
      this.groupStates = new MutableLiveData();
      this.anyGroupVisible = new MutableLiveData();
      this.playbackVisible = new MutableLiveData();
      this.playbackState = new MutableLiveData();
      this.qualityLevel = new MutableLiveData();
      this.captionLabel = new MutableLiveData();
      this.extraState = new MutableLiveData();
   }

   @Override
   public void onStop(FullscreenEvent event) {
      // Leaving fullscreen closes the overlay while playbackVisible still holds its old value. The
      // close path in setVisible therefore judges resuming by the old flag and resumes nothing
      // while that flag was true.
      if (!event.fullscreen) {
         this.setVisible(false);
      }

      this.playbackVisible.setValue(event.fullscreen);
   }

   @Override
   public final void onAttach(PlayerConfig config) {
      super.onAttach(config);
      this.playlistNotifier.addListener(com.longtailvideo.jwplayer.events.types.PlaylistEvents.PLAYLIST_ITEM, this);
      this.fullscreenNotifier.addListener(com.longtailvideo.jwplayer.events.types.FullscreenEvents.FULLSCREEN, this);
      this.anyGroupVisible.setValue(false);
      this.playbackVisible.setValue(false);
      this.playbackState.setValue(false);
      this.qualityLevel.setValue((Object)null);
      this.captionLabel.setValue("");
      // Seeds playerState with the model's current state before any observer or posted task can
      // call setVisible.
      this.playerState = this.playerModel.state;
      // Kinds 0 to 3 recompute the group states when a group's visibility changes, and 4 to 7
      // close the menu after a selection; onDetach removes each of these observers. A group that
      // already holds a value calls its observer at once.
      this.pluginCallback = new PlaylistCallback(this, 0);
      this.adBreakCallback = new PlaylistCallback(this, 1);
      this.castCallback = new PlaylistCallback(this, 2);
      this.playlistCallback = new PlaylistCallback(this, 3);
      this.fullscreenCallback = new PlaylistCallback(this, 4);
      this.errorCallback = new PlaylistCallback(this, 5);
      this.seekCallback = new PlaylistCallback(this, 6);
      this.viewableCallback = new PlaylistCallback(this, 7);
      // Kinds pair with sources by position: 0 and 4 watch controlsGroup, 1 and 5 adGroup, 2 and 6
      // playlistGroup, and 3 and 7 castGroup. Only kinds 4 and 6 read the emitted value, casting
      // it to QualityLevel and String, so the selected states of controlsGroup and playlistGroup
      // must emit those types.
      this.controlsGroup.visibleState.observeForever(this.pluginCallback);
      this.adGroup.hasMultipleTracks.observeForever(this.adBreakCallback);
      this.playlistGroup.enabledState.observeForever(this.castCallback);
      this.castGroup.visibleState.observeForever(this.playlistCallback);
      this.controlsGroup.selectedState.observeForever(this.fullscreenCallback);
      this.adGroup.selectedState.observeForever(this.errorCallback);
      this.playlistGroup.selectedState.observeForever(this.seekCallback);
      this.castGroup.selectedState.observeForever(this.viewableCallback);
      Handler mainHandler = this.handler;
      // Group states are computed once more on a later handler turn, after attach returns.
      Runnable task = this::updateGroupStates;
      mainHandler.post(task);
   }

   @Override
   public final void onDetach() {
      super.onDetach();
      com.longtailvideo.jwplayer.events.types.PlaylistEvents playlistItemEvent = com.longtailvideo.jwplayer.events.types.PlaylistEvents.PLAYLIST_ITEM;
      this.playlistNotifier.removeListener(playlistItemEvent, this);
      com.longtailvideo.jwplayer.events.types.FullscreenEvents fullscreenEvent = com.longtailvideo.jwplayer.events.types.FullscreenEvents.FULLSCREEN;
      this.fullscreenNotifier.removeListener(fullscreenEvent, this);
      this.controlsGroup.visibleState.removeObserver(this.pluginCallback);
      this.adGroup.hasMultipleTracks.removeObserver(this.adBreakCallback);
      this.playlistGroup.enabledState.removeObserver(this.castCallback);
      this.castGroup.visibleState.removeObserver(this.playlistCallback);
      this.controlsGroup.selectedState.removeObserver(this.fullscreenCallback);
      this.adGroup.selectedState.removeObserver(this.errorCallback);
      this.playlistGroup.selectedState.removeObserver(this.seekCallback);
      this.castGroup.selectedState.removeObserver(this.viewableCallback);
   }

   @Override
   public final void onRelease2() {
      super.onRelease2();
      this.playlistNotifier = null;
      this.fullscreenNotifier = null;
      this.playerModel = null;
   }

   // Pauses playback while a menu is open and resumes it on close if it was playing before.
   @Override
   public void setVisible(Boolean shown) {
      // A null stored visibility counts as false. The first call with false is therefore a no-op,
      // and nothing below runs unless the value actually changes.
      Boolean stored = (Boolean)this.visible.getValue();
      boolean fallback = false;
      boolean flag;
      if (stored != null) {
         flag = stored;
      } else {
         flag = false;
      }

      if (flag != shown) {
         super.setVisible(shown);
         LiveData fullscreenState = this.playbackVisible;
         stored = (Boolean)fullscreenState.getValue();
         if (stored != null) {
            flag = stored;
         } else {
            flag = false;
         }

         boolean overlayShown;
         // The flag sent to playlistItems is true only when opening while playbackVisible is
         // false. For example, opening with playbackVisible true gives false, and because
         // lastVisible is already false nothing is re-applied.
         if (Boolean.TRUE.equals(shown) && !flag) {
            overlayShown = true;
         } else {
            overlayShown = false;
         }

         if (overlayShown != this.lastVisible) {
            UiUtils.applyToAll(this.playlistItems, overlayShown);
         }

         stored = (Boolean)fullscreenState.getValue();
         flag = fallback;
         if (stored != null) {
            flag = stored;
         }

         // playerState is captured only on open and before the pause below, so on close it still
         // records whether playback was running when the menu appeared.
         if (Boolean.TRUE.equals(shown)) {
            this.playerState = this.playerModel.state;
         }

         PlayerControl control = this.playerControl;
         // Example: opening while PLAYING with playbackVisible false stores PLAYING and pauses,
         // and the later close sees PLAYING and calls play. Opening while PAUSED stores PAUSED, so
         // closing leaves playback paused.
         if (Boolean.TRUE.equals(shown) && this.playerModel.state == PlayerState.PLAYING && !flag) {
            ((AdTagProvider) control).pause();
         }

         if (!Boolean.TRUE.equals(shown) && this.playerState == PlayerState.PLAYING && !flag) {
            ((AdTagProvider) control).play();
         }

         // eventDispatcher hears about every real change, including changes where playbackVisible
         // blocked the pause or resume.
         this.eventDispatcher.onControlsVisibilityChanged(shown);
         this.lastVisible = overlayShown;
      }

   }

   /**
    * Builds a map from each menu's UiGroup to its current visibility, skipping menus whose
    * LiveData still holds null. anyGroupVisible is true when at least one entry is true;
    * firstVisible only records that such an entry exists. When no group is visible the overlay is
    * closed, so a group hiding itself also closes the menu.
    */
   public final void updateGroupStates() {
      HashMap states = new HashMap();
      UiGroup firstVisible = null;

      // If two menus share a UiGroup, the later one in this list overwrites the earlier one's
      // entry in the HashMap.
      for(GroupedMenu menu : Arrays.asList(this.controlsGroup, this.adGroup, this.castGroup, this.playlistGroup)) {
         LiveData state = menu.getVisibilityState();
         UiGroup group = menu.group;
         Boolean value = (Boolean)state.getValue();
         if (value != null) {
            states.put(group, value);
            if (value && firstVisible == null) {
               firstVisible = group;
            }
         }
      }

      boolean anyVisible;
      if (firstVisible != null) {
         anyVisible = true;
      } else {
         anyVisible = false;
      }

      MutableLiveData anyVisibleState = this.anyGroupVisible;
      Boolean anyVisibleValue = anyVisible;
      anyVisibleState.setValue(anyVisibleValue);
      MutableLiveData statesValue = this.groupStates;
      statesValue.setValue(states);
      if (!anyVisible) {
         this.setVisible(false);
      }

   }

   @Override
   public void onSwap(AdBreakInfo event) {
      // Every swap event closes the overlay. If the overlay was open, the close path in setVisible
      // may resume playback.
      this.setVisible(false);
   }
}
