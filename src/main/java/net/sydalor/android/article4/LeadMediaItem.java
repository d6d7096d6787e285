/*
 * A list item that shows a lead video, playlist or other component inside a Compose view and
 * controls playback as the row scrolls into and out of view. The constructor fills omitted
 * arguments from a bit mask. It also picks a VideoModelHolder, reusing one from the player pool's
 * cache when the video type carries a playlist. bind sizes the row and sets its composed content.
 * onViewAttachedToWindow and onItemAction start or resume the JW or YouTube player found under
 * resolveVideoKey. onViewDetachedFromWindow pauses YouTube playback or launches a coroutine task
 * for JW, then releases the analytics module. playJob and lastVisible carry state between these
 * callbacks, and an attach cancels any detach job still pending.
 */
package net.sydalor.android.article4;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;

import com.torvalix.app.core.common.model.analytics.GtmModule;
import com.torvalix.app.core.common.model.video.JwVideoModel;
import com.torvalix.app.core.common.model.video.VideoModel;
import com.torvalix.app.core.common.model.video.VideoModelType;
import com.torvalix.app.core.common.model.video.VideoPlaylistModel;
import com.torvalix.app.core.common.model.video.VideoSettings;
import com.torvalix.app.core.common.model.video.YtVideoModel;
import com.jwplayer.pub.view.JWPlayerView;
import net.sydalor.android.youtube3.YouTubePlayerHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import mnn.Android.R;

import net.sydalor.android.analytics.AnalyticsTracker;
import net.sydalor.android.autostart.AutoStartHelper;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import net.sydalor.android.content.ComponentData;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.wrapper.TargetWrapper;
import net.sydalor.android.jwpcontrols.JwpControlsView;
import net.sydalor.android.jwplayerpool.JwPlayerPoolItem;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import net.sydalor.android.logging.LogTree;
import com.jwplayer.pub.api.JWPlayer;
import net.sydalor.android.player3.PlayerPool;
import com.jwplayer.pub.view.StandInPlayer;
import com.xwray.groupie.GroupieViewHolder;
import net.sydalor.android.ui4.ActivityHelper;
import net.sydalor.android.video.ContentState;
import net.sydalor.android.video.VideoContent;
import net.sydalor.android.video.VideoModelHolder;
import net.sydalor.android.video.LinkedMapHolder;
import net.sydalor.android.video2.VideoViewModel;
import net.sydalor.android.viewbinding.ToolbarComposeBinding;
import net.sydalor.android.viewholder.BindingAdapter;
import net.sydalor.android.viewholder.BindingViewHolder;
import net.sydalor.android.views.ViewFinder;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;


/**
 * Besides the Groupie binding callbacks, this item receives visibility changes through
 * onItemAction from ArticleAudioListener. Every playback decision is keyed by the string from
 * resolveVideoKey.
 */
public final class LeadMediaItem extends BindingAdapter implements ArticleAudioListener {
    /**
     * Holds the JW detach coroutine. Each JW detach cancels the previous job before replacing it.
     * Each attach cancels and clears it, so a quick re-attach stops detach work that has not
     * finished.
     */
    public Job playJob;
    /**
     * Stays null until the first onItemAction call, so that call always passes the change check.
     * Later calls with the same visibility value are ignored.
     */
    public Boolean lastVisible;
    public final boolean showInline;
    public final boolean isFeatured;
    public final boolean isInteractive;
    public final Function1 onItemClicked;
    public final Function1 onSlotEntryClicked;
    public final VideoModel video;
    public final VideoPlaylistModel playlist;
    public final ComponentData componentData;
    public final LifecycleOwner playerContext;
    public final PlayerPool playerStore;
    public final YouTubePlayerHolder ytPlayerHolder;
    /**
     * The holder's model drives the choice between the JW and YouTube branches and the key lookup.
     * The autostart setting is always read from video instead. The two can differ when a cached
     * holder is reused.
     */
    public final VideoModelHolder videoViewModel;
    public final boolean autoPlayEnabled;
    public final boolean isLastItem;
    public final AnalyticsTracker analyticsTracker;
    public final GtmModule gtmModule;
    public final Function1 onPlayerReady;
    public final boolean keepPlaying;
    public final Function0 createViewModel;
    public final Function1 onPlayerEvent;
    public final Function0 onCreateListener;
    public final Function1 onStateChanged;
    public final boolean useDisposeOnDetach;
    public final boolean isWidthScaled;

    public static final int INITIAL_STATE = 0;

    /**
     * Callers pass the final int as a mask of omitted arguments. It is not stored; the mask only
     * decides which fields take a default.
     */
    public LeadMediaItem(boolean showInline, boolean isFeatured, VideoModel video,
            VideoPlaylistModel videoPlaylistModel, ComponentData componentData, LifecycleOwner lifecycleOwner,
            PlayerPool playerPool, YouTubePlayerHolder vendorUIProperty, boolean autoPlayEnabled, AnalyticsTracker analyticsTracker,
            GtmModule gtmModule, Function1 onItemClicked, Function1 onSlotEntryClicked, Function1 onPlayerReady,
            boolean keepPlaying, Function0 createViewModel, Function1 onPlayerEvent, Function0 onCreateListener,
            Function1 onStateChanged, boolean isWidthScaled, int i) {
        super();
        // Bit i of the mask marks an argument as omitted; each omitted one falls back to a
        // default. For example, i = 4096 keeps every argument but replaces onItemClicked with new
        // LeadMediaCallbackDefault(1).
        boolean featured = (i & 2) == 0 ? isFeatured : false;
        VideoPlaylistModel videoPlaylistModel2 = (i & 8) == 0 ? videoPlaylistModel : null;
        ComponentData componentData2 = (i & 16) == 0 ? componentData : null;
        LifecycleOwner lifecycleOwner2 = (i & 32) == 0 ? lifecycleOwner : null;
        PlayerPool playerPool2 = (i & 64) == 0 ? playerPool : null;
        YouTubePlayerHolder vendorUIProperty2 = (i & 128) == 0 ? vendorUIProperty : null;
        // isLastItem has no matching argument. It is true only when bit 512 is set.
        boolean lastItem = (i & 512) != 0;
        AnalyticsTracker analyticsTracker2 = (i & 1024) == 0 ? analyticsTracker : null;
        GtmModule gtmModule2 = (i & 2048) == 0 ? gtmModule : null;
        Function1 defaultValue = (i & 4096) != 0 ? new LeadMediaCallbackDefault(1) : onItemClicked;
        Function1 defaultValue2 = (i & 8192) != 0 ? new LeadMediaCallbackDefault(2) : onSlotEntryClicked;
        Function1 defaultValue3 = (i & 16384) != 0 ? new LeadMediaCallbackDefault(3) : onPlayerReady;
        // isInteractive has no argument, and neither does useDisposeOnDetach below. Each is true
        // unless its bit is set, so bit 32768 makes onItemAction ignore every call.
        boolean interactive = (i & 32768) == 0;
        boolean keepPlayingFlag = (i & 65536) != 0 ? false : keepPlaying;
        Function0 viewModelCreator = (i & 131072) != 0 ? null : createViewModel;
        Function1 defaultValue4 = (i & 262144) != 0 ? new LeadMediaCallbackDefault(4) : onPlayerEvent;
        Function0 defaultValue5 = (i & 524288) != 0 ? new LeadMediaListenerDefault() : onCreateListener;
        Function1 defaultValue6 = (i & 1048576) != 0 ? new LeadMediaCallbackDefault(5) : onStateChanged;
        boolean widthScaled = (i & 2097152) != 0 ? false : isWidthScaled;
        boolean disposeOnDetach = (i & 4194304) == 0;
        // The null checks run after defaults are applied. A null callback is accepted if its bit
        // is set and rejected with an exception if it is not.
        Intrinsics.checkNotNullParameter(defaultValue, "onItemClicked");
        Intrinsics.checkNotNullParameter(defaultValue2, "onSlotEntryClicked");
        this.showInline = showInline;
        this.isFeatured = featured;
        this.video = video;
        this.playlist = videoPlaylistModel2;
        this.componentData = componentData2;
        this.autoPlayEnabled = autoPlayEnabled;
        this.isLastItem = lastItem;
        this.analyticsTracker = analyticsTracker2;
        this.gtmModule = gtmModule2;
        this.onItemClicked = defaultValue;
        this.onSlotEntryClicked = defaultValue2;
        this.onPlayerReady = defaultValue3;
        this.isInteractive = interactive;
        this.keepPlaying = keepPlayingFlag;
        this.createViewModel = viewModelCreator;
        this.onPlayerEvent = defaultValue4;
        this.onCreateListener = defaultValue5;
        this.onStateChanged = defaultValue6;
        this.isWidthScaled = widthScaled;
        this.useDisposeOnDetach = disposeOnDetach;
        this.playerContext = lifecycleOwner2;
        this.playerStore = playerPool2;
        this.ytPlayerHolder = vendorUIProperty2;
        VideoModelHolder videoModelHolder;
        // A null video leaves videoViewModel null, so every playback branch in the callbacks skips
        // this item.
        if (video != null) {
            LinkedMapHolder holderCache;
            // The cache is used only when a pool with a viewCache was given and the video's type
            // carries a playlist. Every other case gets a fresh holder that is not shared.
            if (playerPool2 != null && (holderCache = playerPool2.viewCache) != null) {
                VideoModelType videoModelType = video.getVideoType();
                VideoModelType.WithPlaylist withPlaylist = videoModelType instanceof VideoModelType.WithPlaylist ? (VideoModelType.WithPlaylist) videoModelType : null;
                List<VideoModel> playlistVideos;
                if (withPlaylist != null && (playlistVideos = withPlaylist.getPlaylist()) != null) {
                    // The key is a list: the video key first, then one class-name:key string per
                    // playlist entry. For example, video key a with two entries k1 and k2 gives
                    // [a, Cls:k1, Cls:k2]. Lists compare element by element, so only an identical
                    // video and playlist order match.
                    Collection videoKeyList = (Collection) CollectionsKt.listOf(video.getKey());
                    Iterable<VideoModel> iterable = playlistVideos;
                    ArrayList playlistKeys = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (VideoModel videoModel : iterable) {
                        playlistKeys.add(videoModel.getClass().getName() + ":" + videoModel.getKey());
                    }
                    // Items showing the same video and playlist share one cached holder
                    List compositPlaylistKey = CollectionsKt.plus(videoKeyList, (Iterable) playlistKeys);
                    LinkedHashMap holders = holderCache.entries;
                    // This is a lookup-or-insert. The first item to build a given key creates the
                    // holder, and later items reuse that same instance.
                    Object holder = holders.get(compositPlaylistKey);
                    if (holder == null) {
                        holder = new VideoModelHolder(video);
                        holders.put(compositPlaylistKey, holder);
                    }
                    videoModelHolder = (VideoModelHolder) holder;
                } else {
                    videoModelHolder = new VideoModelHolder(video);
                }
            } else {
                videoModelHolder = new VideoModelHolder(video);
            }
        } else {
            videoModelHolder = null;
        }
        this.videoViewModel = videoModelHolder;
    }

    @Override
    public final void onItemAction(VideoViewModel videoViewModel, boolean z) {
        // Nothing happens for non-interactive items or when visibility is unchanged. Because of
        // this check, repeated show events never trigger a second play.
        if (this.isInteractive && !Intrinsics.areEqual((Object) this.lastVisible, (Object) Boolean.valueOf(z))) {
            this.lastVisible = Boolean.valueOf(z);
            VideoModelHolder videoModelHolder = this.videoViewModel;
            VideoModel videoModel = videoModelHolder != null ? videoModelHolder.getVideoModel() : null;
            if (videoModel instanceof JwVideoModel) {
                String resolveVideoKey = resolveVideoKey(videoModel);
                if (resolveVideoKey != null) {
                    JwPlayerPoolItem playerState = requirePlayerStore().getPlayerState(resolveVideoKey);
                    if (playerState != null) {
                        // On hide, the JW player is kept while its custom overlay is waiting for
                        // playback or while the player reports itself active. Otherwise the pool
                        // releases it.
                        if (!z) {
                            JwpControlsView jwpControlsView = playerState.customJwpOverlay;
                            if (jwpControlsView == null || !jwpControlsView.awaitingPlayback) {
                                JWPlayer player2 = requirePlayerStore().getPlayer(resolveVideoKey);
                                if (player2 == null || !((StandInPlayer) player2).playerState.active) {
                                    requirePlayerStore().releasePlayer(resolveVideoKey);
                                }
                            }
                        } else {
                            // On show, the pool state is first written back as a copy made by
                            // JwPlayerPoolItem.copy with mask 4091. The same copy is made on
                            // attach.
                            requirePlayerStore().putState(resolveVideoKey, JwPlayerPoolItem.copy(playerState, false, false, false, false, 0.0, null, false, 4091));
                            if (this.autoPlayEnabled) {
                                VideoSettings videoSettings2;
                                VideoModel videoModel3 = this.video;
                                // Autoplay needs three things: autoPlayEnabled on the item,
                                // appAutoStart exactly TRUE in the video's settings (null settings
                                // count as false), and no manual pause recorded in the pool state.
                                if ((videoModel3 == null || (videoSettings2 = videoModel3.getVideoSettings()) == null) ? false : Intrinsics.areEqual((Object) videoSettings2.getAppAutoStart(), (Object) Boolean.TRUE)) {
                                    if (!playerState.wasManuallyPaused) {
                                        // The pool is asked to play before the player is fetched.
                                        // AutoStartHelper then receives the player the pool holds
                                        // after that call.
                                        requirePlayerStore().play(resolveVideoKey);
                                        JWPlayer player3 = requirePlayerStore().getPlayer(resolveVideoKey);
                                        if (player3 != null) {
                                            AutoStartHelper.startPlayback(player3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (videoModel instanceof YtVideoModel) {
                requireYtPlayer().e(((YtVideoModel) videoModel).getKey(), z);
                // A hidden YouTube item is paused with no autoplay checks. The pause is skipped
                // when the holder has no player object.
                if (!z) {
                    YouTubePlayer youTubePlayer = (YouTubePlayer) requireYtPlayer().h;
                    if (youTubePlayer != null) {
                        youTubePlayer.pause();
                    }
                } else if (this.autoPlayEnabled) {
                    VideoSettings videoSettings;
                    VideoModel videoModel5 = this.video;
                    if ((videoModel5 == null || (videoSettings = videoModel5.getVideoSettings()) == null) ? false : Intrinsics.areEqual((Object) videoSettings.getAppAutoStart(), (Object) Boolean.TRUE)) {
                        YouTubePlayer youTubePlayer2 = (YouTubePlayer) requireYtPlayer().h;
                        if (youTubePlayer2 != null) {
                            YouTubePlayer playerBridge = youTubePlayer2;
                            playerBridge.play();
                        }
                    }
                }
            } else if (videoModel != null) {
                throw new NoWhenBranchMatchedException();
            }
        }
    }

    /**
     * Fails fast when the item was built without a pool. Every JW path calls this, so a JW video
     * requires a PlayerPool.
     */
    public final PlayerPool requirePlayerStore() {
        PlayerPool jwPlayerPool = this.playerStore;
        if (jwPlayerPool != null) {
            return jwPlayerPool;
        }
        throw new IllegalArgumentException("Required value was null.");
    }

    @Override
    public final void bind(ViewBinding itemBinding, int i) {
        ToolbarComposeBinding toolbarComposeBinding2 = (ToolbarComposeBinding) itemBinding;
        Intrinsics.checkNotNullParameter(toolbarComposeBinding2, "viewBinding");
        ComposeView composeView = toolbarComposeBinding2.composeView;
        View view = toolbarComposeBinding2.rootView;
        VideoModel videoModel = this.video;
        Function0 function0 = this.createViewModel;
        ContentState contentState = function0 != null ? (ContentState) function0.invoke() : null;
        if (contentState == null && videoModel != null) {
            contentState = new VideoContent(videoModel);
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // A scaled row takes 85% of the screen width, truncated to an int. For example, 1080
        // pixels gives 918. Otherwise it is MATCH_PARENT (-1).
        layoutParams.width = this.isWidthScaled ? (int) (((float) view.getResources().getDisplayMetrics().widthPixels) * 0.85f) : -1;
        view.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams2 = composeView.getLayoutParams();
        // The compose view fills the row when there is a video or component to show, and wraps its
        // content (-2) otherwise.
        layoutParams2.width = (videoModel != null || this.componentData != null) ? -1 : -2;
        composeView.setLayoutParams(layoutParams2);
        // When useDisposeOnDetach is true, the composition is disposed as soon as the view leaves
        // the window. Otherwise Compose's default strategy applies.
        composeView.setViewCompositionStrategy(this.useDisposeOnDetach ? ViewCompositionStrategy.DisposeOnDetachedFromWindow.INSTANCE : ViewCompositionStrategy.Companion.getDefault());
        composeView.setContent((kotlin.jvm.functions.Function2) new ComposableLambdaImpl(-1869964242, true, new VideoPlaylistComposable(this, contentState)));
    }

    /**
     * Like requirePlayerStore, this throws IllegalArgumentException when no YouTube holder was
     * given. Every YouTube branch goes through it.
     */
    public final YouTubePlayerHolder requireYtPlayer() {
        YouTubePlayerHolder vendorUIProperty = this.ytPlayerHolder;
        if (vendorUIProperty != null) {
            return vendorUIProperty;
        }
        throw new IllegalArgumentException("Required value was null.");
    }

    // Videos inside a playlist type use their own key; otherwise the playlist id wins over the video key.
    public final String resolveVideoKey(VideoModel videoModel) {
        VideoModel videoModel2 = this.video;
        if ((videoModel2 != null ? videoModel2.getVideoType() : null) instanceof VideoModelType.WithPlaylist) {
            if (videoModel != null) {
                return videoModel.getKey();
            }
            return null;
        }
        // Outside playlist types, the precedence is: the item's playlist id, then a non-empty JW
        // playlist id, then the model's own key. A null model with no playlist id yields null,
        // which the callers treat as no player.
        VideoPlaylistModel id = this.playlist;
        String str = null;
        if (id != null) {
            String id2 = id.getId();
            if (id2 != null) {
                return id2;
            }
        }
        JwVideoModel jwVideoModel = videoModel instanceof JwVideoModel ? (JwVideoModel) videoModel : null;
        String jwVideoModel2 = jwVideoModel != null ? jwVideoModel.getPlaylistId() : null;
        // An empty JW playlist id is skipped, so the model's own key is used in its place.
        if (jwVideoModel2 != null && jwVideoModel2.length() > 0) {
            str = jwVideoModel2;
        }
        if (str != null) {
            return str;
        }
        if (videoModel != null) {
            return videoModel.getKey();
        }
        return null;
    }

    @Override
    public final long getId() {
        VideoPlaylistModel videoPlaylistModel = this.playlist;
        VideoModel videoModel = this.video;
        if (videoModel == null && videoPlaylistModel == null) {
            // With neither a video nor a playlist, the id from BindingAdapter is used.
            return super.getId();
        }
        if (videoPlaylistModel != null) {
            String id = videoPlaylistModel.getId();
            if (id != null) {
                return (long) id.hashCode();
            }
        }
        String key = videoModel != null ? videoModel.getKey() : null;
        if (key != null) {
            return (long) key.hashCode();
        }
        // Reached only when a video exists whose key is null and there is no playlist id. Every
        // such item gets 0.
        return 0;
    }

    @Override
    public final int getLayout() {
        return R.layout.lead_media_groupie_item;
    }

    @Override
    public final ViewBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ComposeView composeView = (ComposeView) ViewFinder.findChildViewById(view, R.id.lead_media_compose);
        if (composeView != null) {
            return new ToolbarComposeBinding((LinearLayout) view, composeView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.lead_media_compose)));
    }

    @Override
    public final void onViewAttachedToWindow(GroupieViewHolder viewHolder) {
        boolean z;
        VideoSettings videoSettings2;
        BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(bindingViewHolder, "viewHolder");
        Job coroutineJob = this.playJob;
        // Cancelling any pending detach job first keeps that job from acting on a player this
        // attach is about to resume.
        if (coroutineJob != null) {
            coroutineJob.cancel(null);
        }
        this.playJob = null;
        LogTree logger = LogTree.logger;
        logger.info("Jordan");
        VideoModel videoModel = this.video;
        Objects.toString(videoModel);
        Objects.toString(this.ytPlayerHolder);
        LogTree.printStack();
        // The autostart flag is read from the item's own video. A null video or null settings
        // count as false.
        if (videoModel == null || (videoSettings2 = videoModel.getVideoSettings()) == null) {
            z = false;
        } else {
            z = Intrinsics.areEqual((Object) videoSettings2.getAppAutoStart(), (Object) Boolean.TRUE);
        }
        VideoModelHolder videoModelHolder = this.videoViewModel;
        VideoModel videoModel2 = videoModelHolder != null ? videoModelHolder.getVideoModel() : null;
        String resolveVideoKey = resolveVideoKey(videoModel2);
        if (resolveVideoKey != null) {
            VideoPlaylistModel id = this.playlist;
            if (id != null) {
                id.getId();
            }
            JwVideoModel jwVideoModel = videoModel2 instanceof JwVideoModel ? (JwVideoModel) videoModel2 : null;
            if (jwVideoModel != null) {
                jwVideoModel.getPlaylistId();
            }
            VideoModelType videoModelType = videoModel2 != null ? videoModel2.getVideoType() : null;
            VideoModelType.WithPlaylist withPlaylist = videoModelType instanceof VideoModelType.WithPlaylist ? (VideoModelType.WithPlaylist) videoModelType : null;
            if (withPlaylist != null) {
                withPlaylist.getPlaylistId();
            }
            if (videoModel2 != null) {
                videoModel2.getKey();
            }
            Objects.toString(this.playerStore != null ? this.playerStore.getPlayerState(resolveVideoKey) : null);
            LogTree.printStack();
        }
        if (videoModel2 instanceof JwVideoModel) {
            if (resolveVideoKey != null) {
                JwPlayerPoolItem jwPlayerPoolItem = requirePlayerStore().getPlayerState(resolveVideoKey);
                if (jwPlayerPoolItem != null) {
                    // The pool state is replaced by the same copy that onItemAction makes.
                    // wasPlaying is read from that copy, so it reflects the state after copying.
                    JwPlayerPoolItem playerState2 = JwPlayerPoolItem.copy(jwPlayerPoolItem, false, false, false, false, 0.0, null, false, 4091);
                    boolean wasPlaying = playerState2.isPlaying;
                    requirePlayerStore().putState(resolveVideoKey, playerState2);
                    logger.info("Jordan");
                    VideoSettings videoSettings3 = ((JwVideoModel) videoModel2).getVideoSettings();
                    if (videoSettings3 != null) {
                        videoSettings3.getAppAutoStart();
                    }
                    LogTree.printStack();
                    // Unlike onItemAction, this path checks neither autoPlayEnabled nor
                    // wasManuallyPaused. Only the video's autostart setting and the current
                    // playing flag decide.
                    if (z && !wasPlaying) {
                        requirePlayerStore().play(resolveVideoKey);
                        JwPlayerPoolItem playerState3 = requirePlayerStore().getPlayerState(resolveVideoKey);
                        if (playerState3 != null) {
                            JWPlayerView jWPlayerView = playerState3.jwPlayerView;
                            if (jWPlayerView != null) {
                                // Starting playback through the JW view needs the lifecycle owner,
                                // so a JW autoplay without playerContext throws.
                                LifecycleOwner lifecycleOwner = this.playerContext;
                                if (lifecycleOwner == null) {
                                    throw new IllegalArgumentException("Required value was null.");
                                }
                                AutoStartHelper.startPlayback(jWPlayerView.b(lifecycleOwner));
                            }
                        }
                    }
                }
            }
        } else if (videoModel2 instanceof YtVideoModel) {
            // Attach always marks the YouTube key as visible. The player plays only when autostart
            // is set and a player object exists.
            requireYtPlayer().e(((YtVideoModel) videoModel2).getKey(), true);
            if (z) {
                YouTubePlayer youTubePlayer = (YouTubePlayer) requireYtPlayer().h;
                if (youTubePlayer != null) {
                    YouTubePlayer playerBridge = youTubePlayer;
                    playerBridge.play();
                }
            }
        }
        // The superclass callback runs after playback handling. The row is then registered for
        // item-view tracking with the optional GTM module and tracker.
        super.onViewAttachedToWindow(bindingViewHolder);
        View root = bindingViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        ActivityHelper.trackItemView(root, this.gtmModule, this.analyticsTracker);
    }

    @Override
    public final void onViewDetachedFromWindow(GroupieViewHolder viewHolder) {
        VideoSettings videoSettings2;
        BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(bindingViewHolder, "viewHolder");
        LogTree logger = LogTree.logger;
        logger.info("Jordan");
        LogTree.printStack();
        VideoModelHolder videoModelHolder = this.videoViewModel;
        VideoModel videoModel = videoModelHolder != null ? videoModelHolder.getVideoModel() : null;
        String resolveVideoKey = resolveVideoKey(videoModel);
        if (videoModel != null) {
            videoModel.getKey();
        }
        Objects.toString(videoModel);
        LogTree.warn();
        if (videoModel instanceof JwVideoModel) {
            // At most one detach job exists, because the previous one is cancelled before a new
            // one is launched.
            Job coroutineJob = this.playJob;
            if (coroutineJob != null) {
                coroutineJob.cancel(null);
            }
            LifecycleOwner lifecycleOwner = this.playerContext;
            if (lifecycleOwner == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            // The task runs in the lifecycle scope of playerContext, so it is cancelled along with
            // that lifecycle. It receives the resolved key, which may be null, along with the view
            // holder and this item.
            this.playJob = kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LeadMediaDetachTask(resolveVideoKey, bindingViewHolder, this, null));
        } else if (videoModel instanceof YtVideoModel) {
            logger.info("Jordan");
            videoModel.toString();
            LogTree.debug();
            // The YouTube key is marked as not visible before captions are set and the player is
            // paused.
            requireYtPlayer().e(((YtVideoModel) videoModel).getKey(), false);
            if (videoModelHolder != null) {
                VideoModel videoModel2 = this.video;
                // Captions on the shared holder follow the autostart setting: enabled when
                // appAutoStart is TRUE, disabled otherwise. This runs only when a holder exists.
                if ((videoModel2 == null || (videoSettings2 = videoModel2.getVideoSettings()) == null) ? false : Intrinsics.areEqual((Object) videoSettings2.getAppAutoStart(), (Object) Boolean.TRUE)) {
                    videoModelHolder.setCaptionsEnabled(true);
                } else {
                    videoModelHolder.setCaptionsEnabled(false);
                }
            }
            YouTubePlayer youTubePlayer = (YouTubePlayer) requireYtPlayer().h;
            if (youTubePlayer != null) {
                youTubePlayer.pause();
            }
        }
        // The GTM module is released only when both the module and the tracker were given. The
        // tracker is cast to TargetWrapper for the release call.
        super.onViewDetachedFromWindow(bindingViewHolder);
        GtmModule gtmModule2 = this.gtmModule;
        if (gtmModule2 != null) {
            AnalyticsTracker analyticsTracker2 = this.analyticsTracker;
            if (analyticsTracker2 != null) {
                String gtmModuleId = gtmModule2.getGtmModuleId();
                ((TargetWrapper) analyticsTracker2).releaseGtmModule(gtmModuleId);
            }
        }
    }
}
