/*
 * Callbacks that the player fragments fire for loading, preparation, play state, buffering,
 * completion and errors.
 */
package si.garratia.inuit.android.ui.videoplayer;

public interface VideoPlayerListener {

  void onError(String errorString);

  void onVideoPrepared();

  void onVideoStartLoading();

  void onVideoEnterPlayMode();

  void onVideoResumed(boolean userWaitedWhenPaused);

  void onVideoPaused();

  void onVideoPlayEnd();

  void onBufferingStart();

  void onBufferingEnd();
}
