/*
 * Drives a next-up overlay that previews a following playlist item near the end of the current
 * one. onTime feeds position and duration into updateNextUp, which compares the position with an
 * offset taken from the config, in seconds or as a percentage of duration, then shows or hides the
 * overlay and reports to the ListenerRegistry once the threshold is reached. The next item comes
 * from one of two lists: playlistCache from playlist events, or playlist from onItemsAvailable,
 * and playlistLoaded tells nextUpItems which one to read. Ad breaks, setSuppressed, buffer and
 * restart events keep the overlay hidden, and onSwap advances currentIndex and refreshes image and
 * title.
 */
package net.sydalor.android.playerui2;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.List;

import net.sydalor.android.adshield.PlayerOwner;
import net.sydalor.android.callbacks6.ChunkListener;
import net.sydalor.android.callbacks6.CloseListener;
import net.sydalor.android.callbacks6.ErrorListener;
import net.sydalor.android.callbacks6.ItemListener;
import net.sydalor.android.callbacks6.MeasureListener;
import net.sydalor.android.callbacks6.MuteListener;
import net.sydalor.android.callbacks6.ProgressListener;
import net.sydalor.android.callbacks6.SwapListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import net.sydalor.android.eventmap.EventEmitter;
import net.sydalor.android.eventmap.PlayerEventRouter;
import net.sydalor.android.eventmap.ViewableEventListener;
import androidx.lifecycle.MutableLiveData;
import net.sydalor.android.playback.AdTagProvider;
import net.sydalor.android.events.AdBreakEndEvent;
import net.sydalor.android.events.AdBreakInfo;
import net.sydalor.android.events.AdBreakStartEvent;
import net.sydalor.android.events.AdTimelineInfo;
import net.sydalor.android.events.BufferEvent;
import net.sydalor.android.events.PlaybackRestartEvent;
import net.sydalor.android.events.PlaylistChangedEvent;
import net.sydalor.android.events.ViewableEvent;
import net.sydalor.android.playerui.SuppressionListener;
import net.sydalor.android.elrifen.ItemAvailability;
import net.sydalor.android.plugins.ListenerRegistry;
import net.sydalor.android.plugins.PluginListener;

public final class NextUpController extends BaseControlsPresenter implements ItemListener, ChunkListener, MuteListener, SwapListener, CloseListener, MeasureListener, ProgressListener, ErrorListener, SuppressionListener, PluginListener {
   public boolean adActive;
   public MutableLiveData nextUpCountdown;
   /**
    * Whole seconds left in the item, truncated from duration minus position; a value of zero stops
    * the overlay from being shown.
    */
   public int remainingTime;
   public ViewableEventListener viewableNotifier;
   /**
    * Set through setSuppressed. While it is true, updateNextUp still computes the threshold but
    * changes neither visibility nor analytics.
    */
   public boolean inAdBreak;
   public double duration;
   /**
    * Chooses playlist (true, set by onItemsAvailable) over playlistCache (false, after a playlist
    * event) in nextUpItems; analytics are reported only while it is true.
    */
   public boolean playlistLoaded;
   public PlaylistItem nextItem;
   /**
    * True between ad break start and end. While set, reaching the threshold cannot show the
    * overlay.
    */
   public boolean adBlocked;
   public boolean suppressed;
   /**
    * Index of the next item; onSwap sets it to the event's index plus one.
    */
   public int currentIndex;
   public com.longtailvideo.jwplayer.h.a.a.a adBreakNotifier;
   /**
    * When non-zero, nextUpOffset is recomputed from the duration on every updateNextUp call,
    * replacing the configured value.
    */
   public int nextUpOffsetPercent;
   public com.longtailvideo.jwplayer.h.a.a.n errorNotifier;
   public List playlist;
   public AdTagProvider playerControl;
   public ListenerRegistry analytics;
   public PlayerOwner playerOwner;
   public List playlistCache;
   public double position;
   /**
    * A positive value counts seconds from the start, and zero or a negative value counts back from
    * the end.
    */
   public int nextUpOffset;
   public MutableLiveData nextUpImage;
   public com.longtailvideo.jwplayer.h.a.a.s seekNotifier;
   public PlayerEventRouter playlistNotifier;
   public MutableLiveData nextUpTitle;

   @Override
   public final void onNextItem(ActivityComponentManager event) {
      PlaylistItem item = (PlaylistItem)event.value;
      String text;
      // A null value sets both image and title to null rather than to the empty string.
      if (item == null) {
         text = null;
      } else {
         text = item.getImage();
      }

      MutableLiveData imageState = this.nextUpImage;
      imageState.setValue(text);
      if (item == null) {
         text = null;
      } else {
         text = item.getTitle();
      }

      MutableLiveData titleState = this.nextUpTitle;
      titleState.setValue(text);
   }

   @Override
   public final void onPlaylist(PlaylistChangedEvent event) {
      // A new playlist clears playlistLoaded, so nextUpItems reads the new cache until
      // onItemsAvailable fires again.
      this.playlistLoaded = false;
      this.playlistCache = event.playlist;
   }

   @Override
   public final void onAttach(PlayerConfig config) {
      super.onAttach(config);
      this.playlistLoaded = false;
      ListenerRegistry registry = this.analytics;
      registry.listeners.add(this);
      this.nextUpOffset = config.getNextUpOffset();
      this.nextUpOffsetPercent = config.getNextUpOffsetPercentage();
      com.longtailvideo.jwplayer.events.types.PlaylistEvents playlistEvent = com.longtailvideo.jwplayer.events.types.PlaylistEvents.PLAYLIST;
      this.playlistNotifier.addListener(playlistEvent, this);
      playlistEvent = com.longtailvideo.jwplayer.events.types.PlaylistEvents.PLAYLIST_ITEM;
      this.playlistNotifier.addListener(playlistEvent, this);
      this.errorNotifier.addListener(com.longtailvideo.jwplayer.events.types.PlaybackEvents.ERROR, this);
      com.longtailvideo.jwplayer.events.types.SeekEvents seekEvent = com.longtailvideo.jwplayer.events.types.SeekEvents.SEEK;
      // Only SEEK is registered here. TIME is added in onSwap, so no time updates reach onTime
      // before the first swap event.
      this.seekNotifier.addListener(seekEvent, this);
      this.viewableNotifier.addListener(com.longtailvideo.jwplayer.events.types.ViewableEvents.VIEWABLE, this);
      com.longtailvideo.jwplayer.events.types.AdEvents adEvent = com.longtailvideo.jwplayer.events.types.AdEvents.AD_BREAK_START;
      this.adBreakNotifier.addListener(adEvent, this);
      this.adBreakNotifier.addListener(com.longtailvideo.jwplayer.events.types.AdEvents.AD_BREAK_END, this);
   }

   @Override
   public final void onDetach() {
      super.onDetach();
      ListenerRegistry registry = this.analytics;
      registry.listeners.remove(this);
      com.longtailvideo.jwplayer.events.types.PlaylistEvents playlistEvent = com.longtailvideo.jwplayer.events.types.PlaylistEvents.PLAYLIST;
      this.playlistNotifier.removeListener(playlistEvent, this);
      playlistEvent = com.longtailvideo.jwplayer.events.types.PlaylistEvents.PLAYLIST_ITEM;
      this.playlistNotifier.removeListener(playlistEvent, this);
      com.longtailvideo.jwplayer.events.types.SeekEvents seekEvent = com.longtailvideo.jwplayer.events.types.SeekEvents.SEEK;
      this.seekNotifier.removeListener(seekEvent, this);
      seekEvent = com.longtailvideo.jwplayer.events.types.SeekEvents.TIME;
      this.seekNotifier.removeListener(seekEvent, this);
      this.viewableNotifier.removeListener(com.longtailvideo.jwplayer.events.types.ViewableEvents.VIEWABLE, this);
      this.errorNotifier.removeListener(com.longtailvideo.jwplayer.events.types.PlaybackEvents.ERROR, this);
      com.longtailvideo.jwplayer.events.types.AdEvents adEvent = com.longtailvideo.jwplayer.events.types.AdEvents.AD_BREAK_START;
      this.adBreakNotifier.removeListener(adEvent, this);
      this.adBreakNotifier.removeListener(com.longtailvideo.jwplayer.events.types.AdEvents.AD_BREAK_END, this);
   }

   @Override
   public final void onRelease2() {
      super.onRelease2();
      this.playlistNotifier = null;
      this.seekNotifier = null;
      this.viewableNotifier = null;
      this.playerOwner = null;
      this.analytics = null;
      this.playerControl = null;
      this.errorNotifier = null;
      this.adBreakNotifier = null;
   }

   /**
    * Returns a one-element view of the active list at currentIndex. currentIndex must be below
    * that list's size or subList throws, and playlistCache must be set when playlistLoaded is
    * false.
    */
   public final List nextUpItems() {
      if (this.playlistLoaded) {
         List items = this.playlist;
         int index = this.currentIndex;
         return items.subList(index, index + 1);
      } else {
         List items = this.playlistCache;
         int index = this.currentIndex;
         return items.subList(index, index + 1);
      }
   }

   // Shows the next-up overlay once the configured offset (seconds or percentage of duration) is reached.
   public final void updateNextUp(double currentPosition) {
      // With no next item, or with suppressed set, the method returns before remainingTime is
      // updated.
      if (this.nextItem == null || this.suppressed) {
         return;
      }

      double total = this.duration;
      boolean reached;
      // A negative duration never counts as reached, but remainingTime is still computed below.
      if (total < 0.0) {
         reached = false;
      } else {
         int percent = this.nextUpOffsetPercent;
         if (percent != 0) {
            // Example: duration 200.7 and percent 10 give (int)200.7 = 200, then 200 * 10 / 100 =
            // 20 seconds. The cast applies to total before the multiply, so the fraction is
            // dropped first.
            this.nextUpOffset = (int)total * percent / 100;
         }

         int offset = this.nextUpOffset;
         if (offset > 0) {
            if (currentPosition >= (double)offset) {
               reached = true;
            } else {
               reached = false;
            }
         } else if (currentPosition >= total + (double)offset) {
            reached = true;
         } else {
            reached = false;
         }
      }

      // Truncates toward zero: 120 - 119.4 gives 0, which keeps the overlay from showing in the
      // last second.
      this.remainingTime = (int)(total - currentPosition);
      if (!this.inAdBreak) {
         // Returns when reached already matches the shown state. A reached threshold that stays
         // hidden because remainingTime is 0 or adBlocked is set passes this check again on the
         // next call.
         if (reached == (Boolean)super.visible.getValue()) {
            return;
         }

         boolean show;
         if (reached && this.remainingTime != 0 && !this.adBlocked) {
            show = true;
         } else {
            show = false;
         }

         this.setVisible(show);
         // Analytics receive the one-item list, the index, adActive and the remaining seconds, and
         // only when the threshold is reached while the loaded playlist is active.
         if (reached && this.playlistLoaded) {
            ListenerRegistry registry = this.analytics;
            List items = this.nextUpItems();
            int index = this.currentIndex;
            boolean viewable = this.adActive;
            int remaining = this.remainingTime;
            registry.reportEvent("time", "nextup", index, items, viewable, remaining);
            return;
         }
      }

   }

   @Override
   public void setSuppressed(boolean suppress) {
      this.inAdBreak = suppress;
      if (suppress) {
         this.setVisible(false);
      } else {
         // Lifting suppression repeats the threshold check at the last known position, so the
         // overlay can reappear without waiting for the next time event.
         this.updateNextUp(this.position);
      }
   }

   @Override
   public final void onError(ViewableEvent event) {
      // adActive is used only as the flag in the analytics report from updateNextUp.
      this.adActive = event.viewable;
   }

   @Override
   public void onChunk(AdBreakStartEvent event) {
      // adBlocked stays set until onItem clears it; hiding now also covers an overlay that is
      // already shown.
      this.adBlocked = true;
      this.setVisible(false);
   }

   @Override
   public void onMeasure(BufferEvent event) {
      this.setVisible(false);
   }

   @Override
   public final void onItemsAvailable(ItemAvailability event) {
      this.playlistLoaded = true;
      this.playlist = event.items;
      // An empty list leaves currentIndex and nextItem unchanged, while a non-empty one restarts
      // at index 0.
      if (this.playlist.size() > 0) {
         this.currentIndex = 0;
         this.nextItem = (PlaylistItem)this.playlist.get(0);
      }

   }

   @Override
   public void onItem(AdBreakEndEvent event) {
      this.adBlocked = false;
      this.updateNextUp(this.position);
   }

   @Override
   public final void onTime(AdTimelineInfo event) {
      // Position and duration are stored before updateNextUp, so setSuppressed and onItem can
      // re-check later with the same values.
      this.duration = event.duration;
      this.position = event.position;
      this.updateNextUp(this.position);
      int remaining = (int)(this.duration - this.position);
      this.nextUpCountdown.setValue(remaining);
      // At zero whole seconds left, for example duration 90 and position 89.6, the overlay is
      // hidden even if updateNextUp left it visible.
      if (remaining == 0) {
         this.setVisible(false);
      }

   }

   @Override
   public void onSwap(AdBreakInfo event) {
      // TIME is removed and then added again on every swap, so time updates start with the first
      // swap; onDetach is the only other place that removes it.
      EventEmitter seekBase = this.seekNotifier;
      com.longtailvideo.jwplayer.events.types.SeekEvents timeEvent = com.longtailvideo.jwplayer.events.types.SeekEvents.TIME;
      seekBase.removeListener(timeEvent, this);
      this.seekNotifier.addListener(timeEvent, this);
      this.setVisible(false);
      // playlistCache must be set by a playlist event before a swap arrives. Example: a swap to
      // index 2 of a 3-item cache gives currentIndex 3, which equals the size, so nextItem becomes
      // null and the fallback below is tried.
      this.currentIndex = event.index + 1;
      int index = this.currentIndex;
      PlaylistItem item;
      if (index == this.playlistCache.size()) {
         item = null;
      } else {
         item = (PlaylistItem)this.playlistCache.get(this.currentIndex);
      }

      this.nextItem = item;
      // Falls back to the analytics list when the playlist cache has no next item; a null playlist
      // is skipped.
      if (item == null && this.playlist != null && this.playlist.size() > 0) {
         this.nextItem = this.currentIndex >= this.playlist.size() ? null : (PlaylistItem)this.playlist.get(this.currentIndex);
      }

      PlaylistItem next = this.nextItem;
      String text;
      if (next == null) {
         text = null;
      } else {
         text = next.getImage();
      }

      MutableLiveData state = this.nextUpImage;
      state.setValue(text);
      text = null;
      if (next != null) {
         text = next.getTitle();
      }

      state = this.nextUpTitle;
      state.setValue(text);
   }

   @Override
   public void onMute(PlaybackRestartEvent event) {
      // Hides the overlay only when it is currently shown.
      if ((Boolean)this.visible.getValue()) {
         this.setVisible(false);
      }

   }

   public NextUpController(PlayerEventRouter eventRouter) {
      super(eventRouter);
   }
}
