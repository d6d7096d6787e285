package net.sydalor.android.videos;

import android.content.Intent;

import com.torvalix.app.core.common.model.video.JwVideoModel;
import com.torvalix.app.ui.video.vertical.VerticalVideosFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import mnn.Android.R;

/**
 * The vertical videos' share action (their case 15 of the merged state3.SwitchingFunction): sends
 * the video's page URL as plain text through the share chooser, so the user picks the target each
 * time.
 */
public final class ShareVideoAction implements Function1 {
    public final VerticalVideosFragment fragment;

    public ShareVideoAction(VerticalVideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        JwVideoModel video = (JwVideoModel) value;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, video.getVideoPageWebUrl());
        intent.setType("text/plain");
        this.fragment.startActivity(Intent.createChooser(intent, this.fragment.getString(R.string.share_video)));
        return Unit.INSTANCE;
    }
}
