package net.sydalor.android.listitems;

import android.view.View;

import com.torvalix.app.core.common.model.video.VideoModel;

import kotlin.jvm.functions.Function1;

/**
 * A video tab row's tap (case 13 of the merged ClickAction, moved out): hands the row's video to
 * the row's click callback.
 */
public final class MixedListItemClickAction implements View.OnClickListener {
    public final MixedListItem receiver;

    public MixedListItemClickAction(MixedListItem receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void onClick(View view) {
				MixedListItem this_ = receiver;
				Function1 onVideoClickListener = (Function1) this_.extra;
				onVideoClickListener.invoke((VideoModel) this_.data);
				return;
    }
}
