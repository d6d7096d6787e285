/*
 * Renders a video playlist row as two nested composable lambdas that share one class. The outer
 * kind wraps content in PageTypes.render, using the item's showInline flag. The inner kind passes
 * the content state and the item's playlist, players and callbacks to VideoPlaylist. The
 * constructor's argument order picks the kind, and the outer kind creates the inner one with the
 * same state and item. Both skip their body when the composer allows it.
 */
package net.sydalor.android.article4;

import com.torvalix.app.core.common.model.video.VideoPlaylistModel;

import net.sydalor.android.adsignals.VideoPlaylistViews;
import net.sydalor.android.video.VideoModelHolder;
import net.sydalor.android.callbacks2.ComposableLambdaFactory;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import net.sydalor.android.player3.PlayerPool;
import androidx.compose.runtime.Composer;
import net.sydalor.android.ui4.PageTypes;
import net.sydalor.android.video.ContentState;

public final class VideoPlaylistComposable implements Function2 {
   // 0 wraps the playlist content, 1 renders the playlist
   public final int kind;
   public final ContentState state;
   public final LeadMediaItem item;

   /**
    * Argument order (state, item) selects kind 1, the playlist itself.
    */
   public VideoPlaylistComposable(ContentState state, LeadMediaItem item) {
      this.kind = 1;
      this.state = state;
      this.item = item;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
       switch (kind) {
           case 0: {
               Composer composer = (Composer) composerObject;
               int changed = (Integer) changedObject;
               // shouldExecute uses the low two bits of changed and its bit 0 to decide whether to
               // run; otherwise skipToGroupEnd keeps what was composed before.
               boolean mayExecute = (changed & 3) != 2;
               int forceFlag = changed & 1;
               Composer composerImpl = composer;
               if (composerImpl.shouldExecute(mayExecute, forceFlag)) {
                   LeadMediaItem item = this.item;
                   // showInline fills the same first argument that HubRowComposable fills with a
                   // dark-theme flag, and the inner lambda is wrapped under a fixed key.
                   PageTypes.render(item.showInline, null, (Function2)
                           ComposableLambdaFactory.composableLambda(1672133512, new VideoPlaylistComposable(this.state, item), composerImpl), composerImpl, 384, 2);
               } else {
                   composerImpl.skipToGroupEnd();
               }
               return Unit.INSTANCE;
           }
           default: {
               Composer composer = (Composer) composerObject;
               int changed = (Integer) changedObject;
               boolean mayExecute = (changed & 3) != 2;
               int forceFlag = changed & 1;
               Composer composerImpl = composer;
               if (composerImpl.shouldExecute(mayExecute, forceFlag)) {
                   ContentState state = this.state;
                   // A null state composes an empty group under a separate key, so switching
                   // between null and non-null replaces the group rather than reusing the
                   // playlist's slots.
                   if (state == null) {
                       composerImpl.startReplaceGroup(1498818489);
                       composerImpl.endReplaceGroup();
                   } else {
                       composerImpl.startReplaceGroup(1498818490);
                       LeadMediaItem item = this.item;
                       // The locals only hold item fields for the positional call, and their names
                       // do not change which field fills which argument: for example, muted holds
                       // keepPlaying and onShareClick holds onPlayerReady.
                       VideoPlaylistModel playlist = item.playlist;
                       VideoModelHolder controller = item.videoViewModel;
                       PlayerPool playerPool = item.playerStore;
                       net.sydalor.android.youtube3.YouTubePlayerHolder uiProperty = item.ytPlayerHolder;
                       boolean autoPlay = item.autoPlayEnabled;
                       boolean muted = item.keepPlaying;
                       Function1 onShareClick = item.onPlayerReady;
                       boolean darkTheme = item.showInline;
                       boolean expanded = item.isLastItem;
                       Function1 onVideoClick = item.onItemClicked;
                       Function1 onPlaylistClick = item.onSlotEntryClicked;
                       VideoPlaylistViews.VideoPlaylist(state, null, darkTheme, autoPlay, muted, playlist, controller, playerPool, uiProperty, item.isFeatured, expanded, onVideoClick, onPlaylistClick, onShareClick, item.onPlayerEvent,
                               item.onCreateListener, item.onStateChanged, composerImpl, 150994944, 0);
                       composerImpl.endReplaceGroup();
                   }
               } else {
                   composerImpl.skipToGroupEnd();
               }
               return Unit.INSTANCE;
           }
       }
   }

   /**
    * Argument order (item, state) selects kind 0, the wrapper.
    */
   public VideoPlaylistComposable(LeadMediaItem item, ContentState state) {
      this.kind = 0;
      this.item = item;
      this.state = state;
   }
}
