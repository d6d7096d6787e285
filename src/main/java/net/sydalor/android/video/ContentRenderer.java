/*
 * Renders either a ContentState or a text field layout, depending on which constructor built the
 * instance. The content body checks Compose's skip flags, then branches on the concrete
 * ContentState type. Each type gets its own replace group: a video card, HTML content keyed by its
 * content key, or an image gallery. The text-field body emits one layout node whose modifier chain
 * sets a minimum width, line limits and styling, fills it with FieldContent and may add selection
 * and cursor handles. Each constructor sets caseIndex, and invoke casts the fields back to the
 * types that constructor stored.
 */
package net.sydalor.android.video;

import androidx.compose.foundation.gestures.Orientation;

import com.torvalix.app.core.common.model.video.VideoModel;
import com.torvalix.app.core.common.model.video.VideoPlaylistModel;

import kotlin.NoWhenBranchMatchedException;

import net.sydalor.android.actions.ActionHandler;
import net.sydalor.android.callbacks.StyleCallback;
import net.sydalor.android.compose4.FieldOptions;
import net.sydalor.android.compose4.LineLimits;
import net.sydalor.android.compose4.SelectionControls;
import net.sydalor.android.draw.DrawModifiers;
import net.sydalor.android.events.InputHandler;
import net.sydalor.android.layout.LayoutModifiers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.input.LineConfig;
import net.sydalor.android.input.MultiLineConfig;
import net.sydalor.android.interaction.Interactions;
import kotlin.Unit;
import net.sydalor.android.lambdas2.FieldContent;
import net.sydalor.android.lambdas2.InputState;
import net.sydalor.android.lambdas2.Navigator;
import net.sydalor.android.lambdas2.showNavTooltip;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.node.ComposeUiNode;
import net.sydalor.android.player3.PlayerPool;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.scope.LayoutScope;
import net.sydalor.android.state.StateHolder;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Alignment;
import net.sydalor.android.ui.ComposedModifierFactory;
import net.sydalor.android.ui.ElementModifier;
import androidx.compose.ui.Modifier;
import net.sydalor.android.ui4.PageTypes;
import net.sydalor.android.unit.Dp;

/**
 * Composable lambda with two bodies; {@code caseIndex} selects which one runs,
 * and the shared fields hold different values for each.
 */
public final class ContentRenderer implements Function2 {
        /**
         * Set to 0 by the constructor taking a ContentState and to 1 by the one taking a
         * LineConfig; invoke runs the text-field body for any value other than 0.
         */
        public final int caseIndex;
        /**
         * Holds a ContentState for index 0 and a LineConfig for index 1; like the other Object
         * fields, its name fits only the index-0 use.
         */
        public final Object contentState;
        /**
         * VideoModelHolder for index 0, Navigator for index 1.
         */
        public final Object scrollState;
        /**
         * VideoPlaylistModel for index 0, TextStyle for index 1.
         */
        public final Object playlist;
        public final boolean isLoading;
        public final boolean isPlaying;
        /**
         * PlayerPool for index 0, InputState for index 1.
         */
        public final Object videoConfig;
        /**
         * YouTubePlayerHolder for index 0, StateHolder for index 1.
         */
        public final Object videoState;
        /**
         * Function1 for index 0, InputHandler for index 1.
         */
        public final Object onVideoSelected;
        public final boolean isFullscreen;
        /**
         * Function1 for index 0, LayoutScope for index 1.
         */
        public final Object onLoadMore;
        /**
         * Function1 for index 0, Orientation for index 1.
         */
        public final Object onRetry;
        /**
         * Function1 for index 0, Interactions for index 1.
         */
        public final Object onItemClick;
        /**
         * Function1 for index 0, ActionHandler for index 1.
         */
        public final Object onScroll;
        public final boolean isEnabled;
        /**
         * Function0 for index 0, FieldOptions for index 1.
         */
        public final Object onAction;

        /**
         * Text-field constructor: each parameter lands in the field at the same position, whatever
         * that field is called, and caseIndex becomes 1.
         */
        public ContentRenderer(LineConfig lineConfig, Navigator navigator, TextStyle textStyle, boolean isLoading, boolean isPlaying, InputState inputState, StateHolder stateHolder, InputHandler inputHandler, boolean isFullscreen, LayoutScope layoutScope, Orientation orientation, Interactions interactions, ActionHandler actionHandler, boolean isEnabled, FieldOptions fieldOptions) {
            this.caseIndex = 1;
            this.contentState = lineConfig;
            this.scrollState = navigator;
            this.playlist = textStyle;
            this.isLoading = isLoading;
            this.isPlaying = isPlaying;
            this.videoConfig = inputState;
            this.videoState = stateHolder;
            this.onVideoSelected = inputHandler;
            this.isFullscreen = isFullscreen;
            this.onLoadMore = layoutScope;
            this.onRetry = orientation;
            this.onItemClick = interactions;
            this.onScroll = actionHandler;
            this.isEnabled = isEnabled;
            this.onAction = fieldOptions;
        }

        @Override
        public final Object invoke(Object composer, Object i) {
            switch (caseIndex) {
                case 0: {
                    // These casts rebuild the typed values stored by the index-0 constructor,
                    // which is the only one that sets caseIndex to 0.
                    ContentState contentState = (ContentState) ContentRenderer.this.contentState;
                    VideoModelHolder scrollState = (VideoModelHolder) ContentRenderer.this.scrollState;
                    VideoPlaylistModel playlist = (VideoPlaylistModel) ContentRenderer.this.playlist;
                    PlayerPool videoConfig = (PlayerPool) ContentRenderer.this.videoConfig;
                    net.sydalor.android.youtube3.YouTubePlayerHolder videoState = (net.sydalor.android.youtube3.YouTubePlayerHolder) ContentRenderer.this.videoState;
                    Function1 onVideoSelected = (Function1) ContentRenderer.this.onVideoSelected;
                    Function1 onLoadMore = (Function1) ContentRenderer.this.onLoadMore;
                    Function1 onRetry = (Function1) ContentRenderer.this.onRetry;
                    Function1 onItemClick = (Function1) ContentRenderer.this.onItemClick;
                    Function0 onAction = (Function0) ContentRenderer.this.onAction;
                    Function1 onScroll = (Function1) ContentRenderer.this.onScroll;
                    Composer composer2 = (Composer) composer;
                    int composerInt = (Integer) i;
                    // dirty is false only when the low two bits of the flags equal 2, so 2 gives
                    // false and 0, 1 or 3 give true. The low bit is passed to shouldExecute as
                    // well, and when it returns false the body is skipped with skipToGroupEnd.
                    boolean dirty = (composerInt & 3) != 2;
                    int skipFlag = composerInt & 1;
                    Composer composerImpl = (Composer) composer2;
                    if (composerImpl.shouldExecute(dirty, skipFlag)) {
                        // Each content type opens a replace group with its own key, so a change in
                        // the type of contentState between compositions replaces the previous
                        // subtree instead of reusing it.
                        if (contentState instanceof VideoContent) {
                            composerImpl.startReplaceGroup(1240812963);
                            VideoModel videoModel = ((VideoContent) contentState).data;
                            // A video needs a VideoModelHolder, so a null holder throws
                            // IllegalArgumentException before renderVideo is reached.
                            if (scrollState == null) {
                                throw new IllegalArgumentException("Required value was null.");
                            }
                            // Slots match VideoRenderer's call: isLoading, isPlaying and
                            // isFullscreen fill the slots it names autoPlay, isMuted and
                            // showControls, and isEnabled fills its isFullscreen slot. Null fills
                            // its onClick slot, and the holder goes last before the composer.
                            VideoCard.renderVideo(videoModel, ContentRenderer.this.isLoading, ContentRenderer.this.isPlaying, ContentRenderer.this.isFullscreen, playlist, videoConfig, videoState, ContentRenderer.this.isEnabled, onVideoSelected, onLoadMore, onRetry, null, scrollState, composerImpl, 196656);
                            composerImpl.endReplaceGroup();
                        } else if (contentState instanceof HtmlContent) {
                            composerImpl.startReplaceGroup(1237600030);
                            HtmlContent htmlContent = (HtmlContent) contentState;
                            // The movable group is keyed by contentKey, so composed state is tied
                            // to that key rather than to call position, and a different key starts
                            // with fresh state.
                            composerImpl.startMovableGroup(-1622519653, htmlContent.contentKey);
                            net.sydalor.android.e20.LanguageParser.render(htmlContent.data, onItemClick, onAction, composerImpl, 48);
                            composerImpl.endReplaceGroup();
                            composerImpl.endReplaceGroup();
                        } else if (contentState instanceof ImagesContent) {
                            composerImpl.startReplaceGroup(-1622514540);
                            // The gallery receives its GalleryData together with onScroll.
                            PageTypes.render(((ImagesContent) contentState).data, onScroll, composerImpl, 6);
                            composerImpl.endReplaceGroup();
                        } else {
                            composerImpl.startReplaceGroup(-1622543298);
                            composerImpl.endReplaceGroup();
                            // Any other ContentState implementation reaches this throw, so a new
                            // content type needs its own branch above.
                            throw new NoWhenBranchMatchedException();
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    // These casts rebuild the values stored by the text-field constructor; the
                    // skip check that follows works as in the content body.
                    LineConfig lineConfig = (LineConfig) contentState;
                    Navigator navigator = (Navigator) scrollState;
                    TextStyle textStyle = (TextStyle) playlist;
                    InputState inputState = (InputState) videoConfig;
                    StateHolder stateHolder = (StateHolder) videoState;
                    InputHandler inputHandler = (InputHandler) onVideoSelected;
                    LayoutScope layoutScope = (LayoutScope) onLoadMore;
                    Orientation orientation = (Orientation) onRetry;
                    Interactions interactions = (Interactions) onItemClick;
                    ActionHandler actionHandler = (ActionHandler) onScroll;
                    FieldOptions fieldOptions = (FieldOptions) onAction;
                    Composer composer2 = (Composer) composer;
                    int composerInt = (Integer) i;
                    boolean dirty = (composerInt & 3) != 2;
                    int skipFlag = composerInt & 1;
                    Composer composerImpl = (Composer) composer2;
                    if (composerImpl.shouldExecute(dirty, skipFlag)) {
                        // A MultiLineConfig removes the upper limit and yields LineLimits(1,
                        // Integer.MAX_VALUE, textStyle); any other LineConfig yields LineLimits(1,
                        // 1, textStyle), a single line.
                        int line = (lineConfig instanceof MultiLineConfig) ? Integer.MAX_VALUE : 1;
                        // Reads the navigator's minWidth state as a Dp and unwraps its float,
                        // which becomes the container's minimum width.
                        float minWidth = ((Dp) navigator.minWidth.getValue()).value;
                        Modifier container = LayoutModifiers.defaultMinSize(
                                Modifier.Companion, minWidth, 0.0F, 2
                        );
                        LineLimits lineLimits = new LineLimits(1, line, textStyle);
                        // Modifier order matters here: minimum size first, then the line limits,
                        // then the style-dependent composed modifier. DrawModifiers.decorate wraps
                        // that chain before the tooltip element is appended.
                        Modifier nMod = DrawModifiers.decorate(
                                ComposedModifierFactory.composed(
                                    container.then(new ElementModifier(lineLimits)),
                                    new StyleCallback(textStyle, 9)
                                )
                        );

                        // Local copies of the two flags feed both the tooltip element and the
                        // selection check below.
                        final boolean loading = isLoading;
                        final boolean fullscreen = isFullscreen;

                        Modifier fieldModifier = nMod.then(new showNavTooltip(
                                loading,
                                isPlaying,
                                navigator,
                                inputState,
                                stateHolder,
                                inputHandler,
                                fullscreen,
                                layoutScope,
                                orientation,
                                interactions,
                                actionHandler
                        ));

                        MeasurePolicy measurePolicy = LayoutModifiers.measurePolicy(
                                Alignment.DEFAULT, true
                        );

                        // Long.hashCode folds the composer's 64-bit key into an int. It and the
                        // locals, materialized modifier and node factory are gathered before the
                        // node starts, since the updates below write them onto it.
                        int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();

                        Modifier modifier = ComposedModifierFactory.materialize(
                                fieldModifier, composerImpl
                        );

                        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();

                        // A new node is created only while the composer is inserting; on later
                        // compositions the existing node is reused, and either way the four
                        // updates below apply to it.
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }

                        ComposerUtils.updateNode(
                                measurePolicy,
                                composerImpl,
                                ComposeUiNode.Companion.getSetMeasurePolicy()
                        );

                        ComposerUtils.updateNode(
                                locals,
                                composerImpl,
                                ComposeUiNode.Companion.getSetResolvedCompositionLocals()
                        );

                        ComposerUtils.updateKeyHash(
                                composerImpl,
                                keyHash,
                                ComposeUiNode.Companion.getSetCompositeKeyHash()
                        );


                        ComposerUtils.updateNode(
                                modifier,
                                composerImpl,
                                ComposeUiNode.Companion.getSetModifier()
                        );

                        // Children are emitted while the node is open, so FieldContent becomes
                        // this layout's content.
                        LayoutModifiers.renderContent(new FieldContent(
                                navigator,
                                inputState,
                                textStyle,
                                isEnabled,
                                fieldOptions
                        ), composerImpl, 0);

                        // Handles appear only when fullscreen and loading are both true and
                        // selectionVisible holds true; because && stops early, the state is read
                        // only when both flags are set.
                        if (fullscreen && loading && (Boolean) stateHolder.selectionVisible.getValue()) {
                            composerImpl.startReplaceGroup(-810654004);
                            SelectionControls.showSelectionHandles(stateHolder, composerImpl, 0);
                            // The cursor handle gets its own group nested inside the selection
                            // group, closed right after.
                            composerImpl.startReplaceGroup(-810526873);
                            SelectionControls.showCursorHandle(stateHolder, composerImpl, 0);
                            composerImpl.endReplaceGroup();
                        } else {
                            composerImpl.startReplaceGroup(-837871074);
                        }

                        // Closes whichever group the if or else opened, keeping starts and ends
                        // balanced on both paths.
                        composerImpl.endReplaceGroup();
                        // Ends the node begun by startReusableNode.
                        composerImpl.endNode();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            }
        }

        /**
         * Content constructor: the three booleans follow the holder in the parameter list but go
         * to their own fields, and caseIndex becomes 0 so invoke runs the ContentState body.
         */
        public ContentRenderer(ContentState contentState,
                VideoModelHolder scrollState,
                boolean isLoading,
                boolean isPlaying,
                boolean isFullscreen,
                VideoPlaylistModel playlist,
                PlayerPool videoConfig,
                net.sydalor.android.youtube3.YouTubePlayerHolder videoState,
                boolean isEnabled,
                Function1 onVideoSelected,
                Function1 onLoadMore,
                Function1 onRetry,
                Function1 onItemClick,
                Function0 onAction,
                Function1 onScroll) {
            this.caseIndex = 0;
            this.contentState = contentState;
            this.scrollState = scrollState;
            this.isLoading = isLoading;
            this.isPlaying = isPlaying;
            this.isFullscreen = isFullscreen;
            this.playlist = playlist;
            this.videoConfig = videoConfig;
            this.videoState = videoState;
            this.isEnabled = isEnabled;
            this.onVideoSelected = onVideoSelected;
            this.onLoadMore = onLoadMore;
            this.onRetry = onRetry;
            this.onItemClick = onItemClick;
            this.onAction = onAction;
            this.onScroll = onScroll;
        }
}
