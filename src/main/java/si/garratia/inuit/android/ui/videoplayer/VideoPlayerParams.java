package si.garratia.inuit.android.ui.videoplayer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parameters which allow specific kind of playback behaviour. By default video is played as soon as it is prepared.
 */
public class VideoPlayerParams implements Parcelable {

	/**
	 * Parcelable playback settings; parcel order is title, URL, then the five flags.
	 */
	private String title;
	private String videoUrl;
	private boolean localVideo;
	private boolean autoPlay;
	private boolean liveStream;

	/**
	 * Both default to true and are not set by the constructors.
	 */
	private boolean showMediaControllerIndefinite = true;
	private boolean autoShowMediaController = true;

	public static final Parcelable.Creator<VideoPlayerParams> CREATOR = new Parcelable.Creator<VideoPlayerParams>() {
		@Override
		public VideoPlayerParams createFromParcel(final Parcel in) {
			return new VideoPlayerParams(in);
		}

		@Override
		public VideoPlayerParams[] newArray(final int size) {
			return new VideoPlayerParams[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	private VideoPlayerParams(final Parcel in) {
		title = in.readString();
		videoUrl = in.readString();
		// Must match the array written in writeToParcel: same length five and the same order, or
		// the flags get mixed up.
		final boolean[] options = new boolean[5];
		in.readBooleanArray(options);
		localVideo = options[0];
		autoPlay = options[1];
		liveStream = options[2];
		showMediaControllerIndefinite = options[3];
		autoShowMediaController = options[4];
	}

	/**
	 * @param title         video title
	 * @param videoUrl      url of video to be played (must not be null)
	 * @param localVideo    if video is stored locally
	 * @param isLiveStream  if video is a live stream
	 */
	public VideoPlayerParams(final String title, final String videoUrl, final boolean localVideo,
							 final boolean isLiveStream) {
		// Only the URL is checked; title may be null.
		if (videoUrl == null) {
			throw new IllegalArgumentException("invalid videoUrl");
		}
		this.title = title;
		this.videoUrl = videoUrl;
		this.localVideo = localVideo;
		// Playback starts automatically unless setAutoPlay(false) is called.
		autoPlay = true;
		liveStream = isLiveStream;
	}

	/**
	 * @param title       video title
	 * @param videoUrl    url of video to be played (must not be null)
	 * @param localVideo  if video is stored locally
	 */
	public VideoPlayerParams(final String title, final String videoUrl, final boolean localVideo) {
		this(title, videoUrl, localVideo, false);
	}

	@Override
	public void writeToParcel(final Parcel out, final int flags) {
		out.writeString(title);
		out.writeString(videoUrl);
		// Index order here defines how the parcel constructor reads the flags back.
		out.writeBooleanArray(new boolean[]{localVideo, autoPlay, liveStream, showMediaControllerIndefinite, autoShowMediaController});
	}

	/**
	 * @param autoPlay indicates if video should automatically start playing when it is opened.
	 */
	public void setAutoPlay(final boolean autoPlay) {
		this.autoPlay = autoPlay;
	}

	public boolean isAutoPlay() {
		return autoPlay;
	}

	public String getTitle() {
		return title;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public boolean isLocalVideo() {
		return localVideo;
	}

	public boolean isLiveStream() {
		return liveStream;
	}

	/**
	 * @param showMediaControllerIndefinite false to let media controller hide automatically, indefinite show otherwise
	 */
	public void setShowMediaControllerIndefinite(final boolean showMediaControllerIndefinite) {
		this.showMediaControllerIndefinite = showMediaControllerIndefinite;
	}

	public boolean isShowMediaControllerIndefinite() {
		return showMediaControllerIndefinite;
	}

	/**
	 * @param autoShowMediaController whether to show media controller as soon as it is prepared. True by default.
	 */
	public void setAutoShowMediaController(final boolean autoShowMediaController) {
		this.autoShowMediaController = autoShowMediaController;
	}

	public boolean isAutoShowMediaController() {
		return autoShowMediaController;
	}
}
