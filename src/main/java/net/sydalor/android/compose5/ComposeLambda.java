/*
 * Packs many composable bodies into one Function2 object, called with a Composer and an int of
 * change flags. The id picks the body, and the two stored arguments are cast to whatever types
 * that body needs. Cases 0 to 2 check the flags and may skip their group. The other cases render
 * at once, passing flags from ComposerUtils.updateChangedFlags. Any id outside 0 to 8 falls to the
 * button renderer.
 */
package net.sydalor.android.compose5;

import android.graphics.drawable.Drawable;

import com.torvalix.app.ui.widgets.HomeWidgetNews;
import net.sydalor.android.references.NullaryReference;

import mnn.Android.R;

import net.sydalor.android.action.Action;
import net.sydalor.android.ads8.ButtonRenderer;
import net.sydalor.android.content.ContentState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import net.sydalor.android.callbacks5.ContextMenu;
import net.sydalor.android.callbacks5.ImageRow;
import net.sydalor.android.display.DisplayUtils;
import net.sydalor.android.replies.ReplyModel;
import net.sydalor.android.homewidget.WidgetComposables;
import androidx.compose.ui.Modifier;
import net.sydalor.android.layout.LayoutModifiers;
import kotlin.Unit;
import net.sydalor.android.playback.PlaybackControl;
import net.sydalor.android.sections.TopicsViewModel;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import androidx.compose.runtime.State;
import net.sydalor.android.ui4.ActivityHelper;
import net.sydalor.android.ui4.UiUtils;
import net.sydalor.android.textmenu.TextContextData;
import net.sydalor.android.textmenu.TextMenuHost;
import net.sydalor.android.menuui.ContextMenuPopup;
import net.sydalor.android.menuui.DrawableHost;
import net.sydalor.android.menudata.MenuData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The id and both arguments are fixed when the object is built, so each instance always runs the
 * same body with the same captured values.
 */
public final class ComposeLambda implements Function2 {
    public final int id;
    public final Object arg1, arg2;

    public ComposeLambda(int id, Object arg1, Object arg2) {
        this.id = id;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke(Object tcomposer, final Object integer) {
        switch (id) {
            case 0: {
                Composer composer = (Composer) tcomposer;
                int changed = (int) integer;
                ReplyModel replyModel = (ReplyModel) arg1;
                ComposableLambdaImpl carouselAccessibility = (ComposableLambdaImpl) arg2;
                // The low two bits of changed decide whether rendering can be skipped. For
                // example, changed = 2 gives 2 & 3 = 2, so shouldRender is false, while changed =
                // 0 or 3 gives true. When shouldExecute returns false, skipToGroupEnd keeps the
                // composer's group structure consistent.
                boolean shouldRender = (changed & 3) != 2;

                if (((Composer) composer).shouldExecute(shouldRender, changed & 1)) {
                    ContextMenu.render(replyModel.getContent(), carouselAccessibility, (Composer) composer, 0);
                    return Unit.INSTANCE;
                }

                ((Composer) composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) tcomposer;
                int changed = (int) integer;
                String description = (String) arg1;
                PlaybackControl playbackControl = (PlaybackControl) arg2;
                boolean shouldRender = (changed & 3) != 2;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(shouldRender, changed & 1)) {
                    // Draws the navigation-up icon with the given content description, sized by
                    // playbackControl.getShift(). The trailing 0L and the two 8s are passed on to
                    // ImageRow.render unchanged.
                    ImageRow.render(
                            DisplayUtils.drawableResource(R.drawable.ic_navigation_up, 0, impl),
                            description,
                            LayoutModifiers.size(Modifier.Companion, playbackControl.getShift()),
                            0L,
                            impl,
                            8,
                            8);
                    return Unit.INSTANCE;
                }
                impl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 2: {
                int changed = (int) integer;
                MenuData data = (MenuData) arg1;
                TextMenuHost profile = (TextMenuHost) arg2;

                boolean shouldContextMenu = (changed & 3) != 2;

                Composer derivedChanged = (Composer) tcomposer;

                if (derivedChanged.shouldExecute(shouldContextMenu, changed & 1)) {

                    // The derived state is kept in the composer's remembered slot. It is rebuilt
                    // only when data has changed or the slot is still empty, so later
                    // recompositions reuse the same State object.
                    boolean derivedDataState = derivedChanged.changed(data);


                    Object derivedDataValue = derivedChanged.rememberedValue();


                    if (derivedDataState || derivedDataValue == Composer.Companion.getEmpty()) {
                        // The NullaryReference wraps the data accessor of this MenuData.
                        // derivedStateOf reads it lazily, so the popup gets fresh menu contents
                        // whenever the value is read.
                        derivedDataValue = androidx.compose.runtime.SnapshotStateKt.derivedStateOf(new NullaryReference(
                                0,
                                data,
                                MenuData.class,
                                "data",
                                "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;",
                                0,
                                28
                        ));

                        derivedChanged.updateRememberedValue(derivedDataValue);
                    }

                    State<? extends TextContextData> m = (State<? extends TextContextData>) derivedDataValue;

                    ContextMenuPopup.render(profile, (TextContextData) m.getValue(), derivedChanged, 0);

                    return Unit.INSTANCE;
                }
                derivedChanged.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 3:
                // Unlike cases 0 to 2, cases 3 to 8 and the default case do no skip check. They
                // call their renderer directly with flags from updateChangedFlags(1), or
                // updateChangedFlags(49) in case 4.
                ContextMenuPopup.render((TextMenuHost) arg1, (TextContextData) arg2, (Composer) tcomposer, ComposerUtils.updateChangedFlags(1));
                break;
            case 4: {
                DrawableHost drawbleHostInterface = (DrawableHost) arg1;
                Drawable drawable = (Drawable) arg2;
                drawbleHostInterface.render(drawable, (Composer) tcomposer, ComposerUtils.updateChangedFlags(49));
                break;
            }
            case 5: {
                TopicsViewModel viewModel = (TopicsViewModel) arg1;
                Function1<TopicsViewModel, Unit> onContinueClick = (Function1<TopicsViewModel, Unit>) arg2;
                ActivityHelper.showTopics(viewModel, onContinueClick, (Composer) tcomposer, ComposerUtils.updateChangedFlags(1));
                break;
            }
            case 6: {
                String articleUrl = (String) arg1;
                ContentState contentState = (ContentState) arg2;
                WidgetComposables.renderContent(articleUrl, contentState, (Composer) tcomposer, ComposerUtils.updateChangedFlags(1));
                break;
            }
            case 7: {
                HomeWidgetNews homeWidgetNews = (HomeWidgetNews) arg1;
                Action action = (Action) arg2;
                WidgetComposables.setupTextListener(homeWidgetNews, action, (Composer) tcomposer, ComposerUtils.updateChangedFlags(1));
                break;
            }
            case 8: {
                Function1 onSubmit = (Function1) arg1;
                Function0<Unit> onSkip = (Function0<Unit>) arg2;
                Composer composer1 = (Composer) tcomposer;

                UiUtils.TopicSheet(onSubmit, onSkip, composer1, ComposerUtils.updateChangedFlags(1));
                break;
            }
            // Reached for every id other than 0 to 8, so arg1 must be a String label and arg2 a
            // click callback.
            default: {
                String buttonName = (String) arg1;
                Function0<Unit> onclick = (Function0<Unit>) arg2;

                ButtonRenderer.renderButton(buttonName, onclick, (Composer) tcomposer, ComposerUtils.updateChangedFlags(1));
                break;
            }

        }

        // Every path returns Unit.INSTANCE, as callers of a Function2 that stands for a composable
        // expect.
        return Unit.INSTANCE;
    }

    // Only the last argument selects the lambda body.
    public ComposeLambda(Object arg1, Object arg2, int flags, int id) {
        // The parameter order differs from the first constructor, with the id last. The flags
        // value is not stored.
        this.id = id;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }
}
