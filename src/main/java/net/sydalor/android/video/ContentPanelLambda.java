/*
 * Composable content lambda that captures every input of one IFrameModuleMapper.render call and
 * replays it when Compose invokes it with a composer. Each invocation forwards the seventeen
 * captured values unchanged. The composer and a changed-flags value computed from a constant
 * follow them, and the lambda returns Unit.
 */
package net.sydalor.android.video;

import com.torvalix.app.core.common.model.video.VideoPlaylistModel;

import net.sydalor.android.content.ComponentData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.adsignals.IFrameModuleMapper;
import kotlin.Unit;
import net.sydalor.android.player3.PlayerPool;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import androidx.compose.ui.Modifier;

public final class ContentPanelLambda implements Function2 {
        /**
         * All seventeen fields are final and set once by the constructor, so every render call
         * made by this lambda uses the same values and callbacks.
         */
        public final ContentState contentState;
        public final Modifier modifier;
        public final boolean isEnabled;
        public final boolean isVisible;
        public final boolean isExpanded;
        public final VideoPlaylistModel playlist;
        public final ComponentData items;
        public final PlayerPool user;
        public final net.sydalor.android.youtube3.YouTubePlayerHolder config;
        public final VideoModelHolder state;
        public final boolean isSelected;
        public final Function1 onClickFirst;
        public final Function1 onClickSecond;
        public final Function1 onClickThird;
        public final Function1 onClickFourth;
        public final Function0 onAction;
        public final Function1 onDismiss;

        public ContentPanelLambda(ContentState contentState,
                          Modifier modifier,
                          boolean isEnabled,
                          boolean isVisible,
                          boolean isExpanded,
                          VideoPlaylistModel playlist,
                          ComponentData items,
                          PlayerPool user,
                          net.sydalor.android.youtube3.YouTubePlayerHolder config,
                          VideoModelHolder state,
                          boolean isSelected,
                          Function1 onClickFirst,
                          Function1 onClickSecond,
                          Function1 onClickThird,
                          Function1 onClickFourth,
                          Function0 onAction,
                          Function1 onDismiss, int flags) {
            // Assignments follow parameter order one to one, and render takes the same order, so
            // adding a value means changing the fields, the constructor and the render call
            // together.
            this.contentState = contentState;
            this.modifier = modifier;
            this.isEnabled = isEnabled;
            this.isVisible = isVisible;
            this.isExpanded = isExpanded;
            this.playlist = playlist;
            this.items = items;
            this.user = user;
            this.config = config;
            this.state = state;
            this.isSelected = isSelected;
            this.onClickFirst = onClickFirst;
            this.onClickSecond = onClickSecond;
            this.onClickThird = onClickThird;
            this.onClickFourth = onClickFourth;
            this.onAction = onAction;
            this.onDismiss = onDismiss;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            // The first argument must be a Composer; any other type throws ClassCastException.
            Composer c = (Composer) obj;
            ((Integer) obj2).getClass();
            // The flag value does not depend on the incoming integer, which the getClass call
            // above only checks for null, throwing NullPointerException if it is missing.
            int nval = ComposerUtils.updateChangedFlags(150994945);

            // Arguments follow field declaration order, with the composer and computed flags
            // appended last; the click callbacks and onDismiss are passed through without null
            // checks here.
            IFrameModuleMapper.render(
                    contentState,
                    modifier,
                    isEnabled,
                    isVisible,
                    isExpanded,
                    playlist,
                    items,
                    user,
                    config,
                    state,
                    isSelected,
                    onClickFirst,
                    onClickSecond,
                    onClickThird,
                    onClickFourth,
                    onAction,
                    onDismiss,
                    c,
                    nval
            );

            // Invoke yields Unit once render returns; an exception thrown by render propagates to
            // the caller.
            return Unit.INSTANCE;
        }
    }
