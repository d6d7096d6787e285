/*
 * Plays a video by handing its URL and MIME type to an external player. A pre-roll ad may be shown
 * first, and an error dialog appears when playback cannot start. playVideo either opens the player
 * at once or saves the video while the ad runs. The activity's onActivityResult must be routed
 * here with the ad's request code to open the saved video afterwards.
 */
package com.ap.video;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.ap.APApplication;
import com.ap.data.VideoPlayInfo;

import mnn.Android.R;

public class VideoHandler {

    /**
     * Passed to the pre-roll handler's showAd, so the ad's activity result comes back with this
     * code and both handlers match on it.
     */
    private static final int TREMOR_PRERROLL_VIDEO_REQUEST_CODE = 123;
    /**
     * Holds one pending video; a second play while an ad shows replaces it.
     */
    private VideoPlayInfo waitingVideo;
    private PrerollVideoHandler prerollHandler;

    public VideoHandler(PrerollVideoHandler prerollHandler) {
        this.prerollHandler = prerollHandler;
    }

    public void playVideo(FragmentActivity activity, VideoPlayInfo videoPlayInfo) {

        String videoUrl = videoPlayInfo.getUrl();

        String videoMimeType = videoPlayInfo.getMimeType();

        if (videoUrl == null || videoMimeType == null) {
            showVideoError(activity);
        } else {
            // If no ad is shown (not started, not due, or the show failed), the video opens at
            // once.
            boolean adLoaded = prerollHandler.showAd(activity, TREMOR_PRERROLL_VIDEO_REQUEST_CODE);
            if (!adLoaded) {
                openVideoPlayer(activity, videoPlayInfo);
            } else {
                waitingVideo = videoPlayInfo;
            }
        }
    }

    private void openVideoPlayer(FragmentActivity activity, VideoPlayInfo videoPlayInfo) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri data = Uri.parse(videoPlayInfo.getUrl());

        intent.setDataAndType(data, videoPlayInfo.getMimeType());
        // Starting the intent throws when no app handles the URI and type, and that shows the
        // error dialog in place of a crash.
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            showVideoError(activity);
        }

        // The play is reported whether or not the player started.
        APApplication.getInstance().reportVideoPlay(videoPlayInfo.getTitle());
    }

    public void onActivityResult(FragmentActivity activity, int requestCode) {
        // Cleared after opening, so a repeated result with the same code does not open the video
        // twice.
        if (requestCode == TREMOR_PRERROLL_VIDEO_REQUEST_CODE && waitingVideo != null) {
            openVideoPlayer(activity, waitingVideo);
            waitingVideo = null;
        }
    }

    private void showVideoError(final FragmentActivity activity) {
        DialogFragment newFragment = new VideoErrorDialogFragment();
        newFragment.show(activity.getSupportFragmentManager(), null);
    }

    /**
     * The video error dialog. It uses the activity it is attached to, so the system can create it
     * again when that activity is recreated.
     */
    public static class VideoErrorDialogFragment extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            FragmentActivity activity = getActivity();
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);

            // Not cancelable, so only the OK button closes the dialog.
            alertDialogBuilder.setCancelable(false);

            alertDialogBuilder.setTitle(activity.getResources().getString(R.string.error_unable_to_play));
            alertDialogBuilder.setMessage(activity.getResources().getString(R.string.error_video_player_not_available))
                    .setPositiveButton(
                            activity.getResources().getString(R.string.OK),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            });

            return alertDialogBuilder.create();
        }
    }
}
