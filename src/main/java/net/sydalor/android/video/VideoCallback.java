/*
 * Binds one VideoModel to a callback as a no-argument function; invoking it passes that model to
 * the callback and returns Unit.
 */
package net.sydalor.android.video;

import com.torvalix.app.core.common.model.video.VideoModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class VideoCallback implements Function0 {
        public final int caseIndex;
        public final Function1 callback;
        public final VideoModel video;

        /**
         * Arguments come callback, model, index, unlike the field order.
         */
        public VideoCallback(Function1 function1, VideoModel model, int caseIndex) {
            this.caseIndex = caseIndex;
            this.callback = function1;
            this.video = model;
        }

        @Override
        public final Object invoke() {

            switch (this.caseIndex) {
                case 0:
                    // The callback is invoked directly, so a null callback throws
                    // NullPointerException at this point.
                    callback.invoke(video);
                    return Unit.INSTANCE;
                default:
                    callback.invoke(video);
                    return Unit.INSTANCE;
            }
        }
    }
