/*
 * Finds the video that follows the current one in a playlist and hands it to onNext. This happens
 * only when enabled and when currentIndex equals the holder's update count. The current video is
 * matched by both runtime class and key. Nothing is sent if it is absent or last.
 */
package net.sydalor.android.video;

import com.torvalix.app.core.common.model.video.VideoModel;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * A callback that determines the next video in the playlist.
 */
public final class NextVideoCallback implements Function0 {
        public final boolean isEnabled;
        public final VideoModelHolder config;
        public final List playlist;
        public final int currentIndex;
        public final Function1 onNext;

        public NextVideoCallback(boolean isEnabled, VideoModelHolder config, List playlist, int currentIndex, Function1 onNext) {
            this.isEnabled = isEnabled;
            this.config = config;
            this.playlist = playlist;
            this.currentIndex = currentIndex;
            this.onNext = onNext;
        }

        @Override
        public final Object invoke() {
            if (isEnabled) {
                // A null playlist is treated as empty, so the search finds nothing and onNext is
                // not called.
                List videoPlaylist = playlist != null ? playlist : CollectionsKt.emptyList();
                VideoModelHolder config = this.config;
                // getClass throws NullPointerException here if config is null, before any of its
                // state is read.
                config.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoPlaylist, "playlist");
                int intValue = config.getUpdateCount().getIntValue();
                int index = currentIndex;
                VideoModel videoModel = null;
                // When the counts differ, videoModel stays null and nothing is sent; for example
                // currentIndex 3 with an update count of 4 skips the search.
                if (index == intValue) {
                    Iterator iterator = videoPlaylist.iterator();
                    int position = 0;
                    // Find the position of the current video, then take the one after it.
                    while (true) {
                        if (iterator.hasNext()) {
                            VideoModel candidate = (VideoModel) iterator.next();
                            // Both class and key must match; equal keys on different model types
                            // count as a mismatch.
                            if (candidate.getClass() != config.getVideoModel().getClass() || !kotlin.jvm.internal.Intrinsics.areEqual(candidate.getKey(), config.getVideoModel().getKey())) {
                                position++;
                                continue;
                            }
                        } else {
                            // Running out of entries marks the current video as absent with -1.
                            position = -1;
                        }
                        if (position >= 0) {
                            position++;
                            // For playlist A, B, C with B current, the loop stops at 1 and this
                            // reads index 2, giving C. getOrNull returns null past the end, so a
                            // current video in last place yields no call.
                            videoModel = (VideoModel) CollectionsKt.getOrNull(videoPlaylist, position);
                        }
                        break;
                    }
                }
                if (videoModel != null) {
                    onNext.invoke(videoModel);
                }
            }
            return Unit.INSTANCE;
        }
    }
