/*
 * Click handler that passes the stored video to the stored onSelect callback when the stored
 * connection flag is true, and otherwise shows a short no-internet toast.
 */
package net.sydalor.android.video;

import android.content.Context;
import android.widget.Toast;

import com.torvalix.app.core.common.model.video.VideoModel;

import mnn.Android.R;

import kotlin.Unit;

public final class NoInternetClickAction implements kotlin.jvm.functions.Function0 {
    public final boolean $isConnected;
    public final kotlin.jvm.functions.Function1 $onSelect;
    public final VideoModel $video;
    public final Context $context;

    public NoInternetClickAction(boolean isConnected, kotlin.jvm.functions.Function1 onSelect, VideoModel videoModel,
            Context context) {
        this.$isConnected = isConnected;
        this.$onSelect = onSelect;
        this.$video = videoModel;
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        // The flag is read as it was given at construction and is not rechecked, so the result
        // reflects connectivity when this object was built.
        if (this.$isConnected) {
            this.$onSelect.invoke(this.$video);
        } else {
            Toast.makeText(this.$context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
