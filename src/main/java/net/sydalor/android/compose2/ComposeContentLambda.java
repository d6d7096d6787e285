/*
 * Implements a two-argument Kotlin function that takes the Compose Composer as its first argument
 * and a changed-flags Integer as its second, then runs one of several composable bodies chosen by
 * kind. Each constructor stores up to four values in captured1 to captured4. invoke later casts
 * those slots back to the types its branch expects, so a constructor and its case must agree on
 * which slot holds what. Some branches just forward to another composable with fixed flags. Others
 * remember callbacks and state across recompositions, emit a layout node directly, or choose a
 * share card by variant. invoke returns Unit.INSTANCE whenever it completes.
 */
package net.sydalor.android.compose2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.fragment.app.FragmentManager;

import com.torvalix.app.activity.MainActivity;
import com.torvalix.app.core.common.model.video.YtVideoModel;
import com.torvalix.app.core.designsystem.components.bottomsheet.customshare.domain.ShareCardVariant;
import com.torvalix.app.ui.widgets.photos.AptopixPhoto;
import net.sydalor.android.youtube3.YouTubePlayerHolder;

import kotlin.NoWhenBranchMatchedException;

import mnn.Android.R;

import net.sydalor.android.account2.AccountScreenKt;
import net.sydalor.android.aptopix.PhotoComposables;
import net.sydalor.android.aptopix.PhotoWidgetState;
import net.sydalor.android.aptopix.PhotoWidgetUpdater;
import net.sydalor.android.ads8.ButtonRenderer;
import net.sydalor.android.uiutil.UiHelper;
import net.sydalor.android.foundation.FoundationModifiers;
import net.sydalor.android.tasks3.WelredorHolder;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import net.sydalor.android.environment.AppEnvironment;
import net.sydalor.android.dialog.DismissScope;
import net.sydalor.android.dimens.Dimens;
import net.sydalor.android.dispatch.DispatchLambda;
import net.sydalor.android.finder.ViewFinder;
import kotlinx.coroutines.flow.Flow;
import androidx.compose.foundation.layout.Arrangement;
import net.sydalor.android.layout.LayoutModifiers;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.graphics.ColorFilter2;
import net.sydalor.android.iframe.LazyFactory;
import net.sydalor.android.input.ImeAction;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.collections.immutable.ImmutableList;
import net.sydalor.android.jwpoverlay.SuspendWork;
import kotlin.Unit;
import net.sydalor.android.lambdas.SwitchLambda0;
import net.sydalor.android.layout.LayoutCallbacks;
import net.sydalor.android.liveupdates.LiveUpdatesSection;
import net.sydalor.android.modulelist.ModuleList;
import net.sydalor.android.adsignals.IFrameModuleMapper;
import net.sydalor.android.content.CarouselListBData;
import net.sydalor.android.content.ComponentData;
import net.sydalor.android.content.LiveUpdates;
import net.sydalor.android.content.NewsItemData;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.node.ComposeUiNode;
import net.sydalor.android.replies.ReplyModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import net.sydalor.android.state3.ComposerUtils;
import androidx.compose.runtime.MutableState;
import net.sydalor.android.runtime.ProduceStateBlock;
import androidx.compose.runtime.State;
import net.sydalor.android.share.ShareUiData;
import net.sydalor.android.sharecard.ShareSheetKt;
import net.sydalor.android.signin.ActionDispatcher;
import net.sydalor.android.signin2.StateSetterCallback;
import net.sydalor.android.tabs.TabData;
import androidx.compose.ui.text.TextStyle;
import net.sydalor.android.textutil.CharUtils;
import net.sydalor.android.theme3.ApThemeColors;
import androidx.compose.ui.Alignment;
import net.sydalor.android.ui.ComposedModifierFactory;
import androidx.compose.ui.Modifier;
import net.sydalor.android.video.CallbackAdapter;
import net.sydalor.android.widget.WidgetActions;
import net.sydalor.android.youtube.SessionBinder;

/**
 * Composable content lambda shared by several screens; {@link #kind} selects which body runs.
 */
public final class ComposeContentLambda implements Function2 {
    /**
     * Selects the branch in invoke. Values 0, 1, 3, 6, 7, 8, 9, 10 and 11 have their own cases.
     * Any other value runs the share-card body in default, which casts captured1 to
     * ShareCardVariant.
     */
    public final int kind;
    /**
     * Slot meaning depends on kind, and the typed constructors do not fill the slots in parameter
     * order. For example, kind 11 stores the visibility state in captured1 and the modifier in
     * captured2, matching the casts in its case.
     */
    public final Object captured1;
    public final Object captured3;
    public final Object captured2;
    public final Object captured4;

    /**
     * Kind 9, the photo widget. captured1 is the photo flow, captured2 the photo passed with it,
     * captured3 the starting widget state, and captured4 the Context used for strings, the open
     * intent and the loading work.
     */
    public ComposeContentLambda(Flow flow, AptopixPhoto photo, PhotoWidgetState state, Context context, PhotoWidgetUpdater updater) {
        this.kind = 9;
        this.captured1 = flow;
        this.captured2 = photo;
        this.captured3 = state;
        this.captured4 = context;
    }

    /**
     * Kind 11 emits a box whose layout callback writes to the visibility state. It invokes the
     * content inside the node and registers a remembered action over the same state with the
     * dismiss scope.
     */
    public ComposeContentLambda(Modifier modifier, MutableState visible, ComposableLambdaImpl content, DismissScope onDismissRequest) {
        this.kind = 11;
        this.captured2 = modifier;
        this.captured1 = visible;
        this.captured3 = content;
        this.captured4 = onDismissRequest;
    }

    /**
     * Kind 7 puts the segment-tracking callback in captured3 and the tab data in captured4. invoke
     * swaps them back into the argument order of IFrameModuleMapper.render.
     */
    public ComposeContentLambda(ImmutableList itemList, Modifier modifier, TabData tabData, Function1 segmentTrack, int i) {
        this.kind = 7;
        this.captured1 = itemList;
        this.captured2 = modifier;
        this.captured4 = tabData;
        this.captured3 = segmentTrack;
    }

    /**
     * Kind 3 puts the page title in captured4 and the action callback in captured3. invoke
     * therefore passes captured4 as the second argument to LazyFactory.render.
     */
    public ComposeContentLambda(String selectedText, String pageTitle, Modifier modifier, Function1 handleIFrameAction, int i) {
        this.kind = 3;
        this.captured1 = selectedText;
        this.captured4 = pageTitle;
        this.captured2 = modifier;
        this.captured3 = handleIFrameAction;
    }

    /**
     * Kind 6 keeps the player holder in captured3 and the fallback action in captured4. invoke
     * reorders them into the videoPlayer argument order.
     */
    public ComposeContentLambda(YtVideoModel youtubeModel, YouTubePlayerHolder otConfig, Modifier modifier, Function0 missingApiKeyAction, int i) {
        this.kind = 6;
        this.captured1 = youtubeModel;
        this.captured3 = otConfig;
        this.captured2 = modifier;
        this.captured4 = missingApiKeyAction;
    }

    /**
     * Generic form used for kinds without a typed constructor, such as 0, 1, 8, 10 and the
     * share-card default. The caller must place each value in the slot that the matching case
     * casts from.
     */
    public ComposeContentLambda(Object captured1, Object captured2, Object captured3, Object captured4, int kind) {
        this.kind = kind;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
        this.captured4 = captured4;
    }

    /**
     * Same slot assignment as the generic constructor; kind comes from the last parameter.
     */
    public ComposeContentLambda(Object captured1, Object captured2, Object captured3, Object captured4, int i, int kind) {
        this.kind = kind;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
        this.captured4 = captured4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every case reads the Composer from obj. Cases 1, 9, 11 and default also unbox obj2 as
        // the changed flags. The forwarding cases ignore obj2 and pass a fixed value through
        // ComposerUtils.updateChangedFlags instead.
        switch (this.kind) {
            case 0:
                // Forwards the four captured values to ModuleList.render in slot order.
                ModuleList.render((ImmutableList) this.captured1, (Modifier) this.captured2, (Function1) this.captured3, (Function1) this.captured4, (Composer) obj, ComposerUtils.updateChangedFlags(3073));
                return Unit.INSTANCE;
            case 1: {
                NewsItemData newsItemData = (NewsItemData) this.captured1;
                ComponentData componentData = (ComponentData) this.captured2;
                Function1 onItemAction = (Function1) this.captured3;
                Function1 onTrack = (Function1) this.captured4;
                Composer composer = (Composer) obj;
                int changedFlags = ((Integer) obj2).intValue();
                // The same Composer is used under a second name for the group and remember calls
                // below.
                Composer composerImpl = (Composer) composer;
                // The body is skipped when the composer reports that nothing changed.
                if (composerImpl.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    // A null news item still opens and closes an empty replace group, but with a
                    // different key. This lets the composer tell the two branches apart when the
                    // item switches between null and non-null.
                    if (newsItemData != null) {
                        composerImpl.startReplaceGroup(-252736642);
                        LiveUpdates liveUpdates = componentData.moduleSlot;
                        // The adapter wrapping onItemAction is rebuilt only when onItemAction
                        // changed or the slot is still empty on first composition. Otherwise the
                        // remembered instance is reused, so LiveUpdatesSection gets the same
                        // callback object across recompositions.
                        boolean actionChanged = composerImpl.changed(onItemAction);
                        Object remembered = composerImpl.rememberedValue();
                        if (actionChanged || remembered == Composer.Companion.getEmpty()) {
                            CallbackAdapter callbackAdapter = new CallbackAdapter(0, onItemAction);
                            composerImpl.updateRememberedValue(callbackAdapter);
                            remembered = callbackAdapter;
                        }
                        LiveUpdatesSection.render(null, newsItemData, liveUpdates, (Function1) remembered, onTrack, composerImpl, 0);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(-257817790);
                        composerImpl.endReplaceGroup();
                    }
                } else {
                    // When skipped, the output this group produced last time is kept as it is.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3:
                // Passes the title from captured4 second and the callback from captured3 fourth,
                // undoing the slot order chosen by the kind 3 constructor.
                LazyFactory.render((String) this.captured1, (String) this.captured4, (Modifier) this.captured2, (Function1) this.captured3, (Composer) obj, ComposerUtils.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 6:
                SessionBinder.videoPlayer((YtVideoModel) this.captured1, (YouTubePlayerHolder) this.captured3, (Modifier) this.captured2, (Function0) this.captured4, (Composer) obj, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 7:
                // Passes the tab data from captured4 third and the callback from captured3 fourth,
                // matching the kind 7 constructor's slot choice.
                IFrameModuleMapper.render((ImmutableList) this.captured1, (Modifier) this.captured2, (TabData) this.captured4, (Function1) this.captured3, (Composer) obj, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 8:
                UiHelper.carouselList((CarouselListBData) this.captured1, (Modifier) this.captured2, (Function1) this.captured3, (Function0) this.captured4, (Composer) obj, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 9: {
                Flow flowValue = (Flow) this.captured1;
                AptopixPhoto aptopixPhoto = (AptopixPhoto) this.captured2;
                PhotoWidgetState initialState = (PhotoWidgetState) this.captured3;
                Context context = (Context) this.captured4;
                Composer composer5 = (Composer) obj;
                int changedFlags = ((Integer) obj2).intValue();
                Composer composerImpl4 = (Composer) composer5;
                if (composerImpl4.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    State photoState = androidx.compose.runtime.d.a(flowValue, aptopixPhoto, composerImpl4, 0);
                    AptopixPhoto currentPhoto = (AptopixPhoto) photoState.getValue();
                    // The loading work is rebuilt when either the photo State object or the
                    // Context instance differs from the last composition, or on first composition.
                    // Otherwise the remembered SuspendWork is reused.
                    boolean photoChanged = composerImpl4.changed(photoState) | composerImpl4.changedInstance(context);
                    Object loadWork = composerImpl4.rememberedValue();
                    if (photoChanged || loadWork == Composer.Companion.getEmpty()) {
                        loadWork = new SuspendWork(photoState, context, null, 17);
                        composerImpl4.updateRememberedValue(loadWork);
                    }
                    Function2 loader = (Function2) loadWork;
                    // The widget state is created once from captured3 with structural equality, so
                    // writing a PhotoWidgetState equal to the current one does not count as a
                    // change. A later lambda carrying a different captured3 is not read, because
                    // this slot is already filled.
                    Object stateHolder = composerImpl4.rememberedValue();
                    if (stateHolder == Composer.Companion.getEmpty()) {
                        stateHolder = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(initialState, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                        composerImpl4.updateRememberedValue(stateHolder);
                    }
                    MutableState widgetState = (MutableState) stateHolder;
                    // The effect block is rebuilt whenever the loader instance changes. It
                    // receives the loader and the mutable widget state it writes into.
                    boolean loaderChanged = composerImpl4.changedInstance(loader);
                    Object effect = composerImpl4.rememberedValue();
                    if (loaderChanged || effect == Composer.Companion.getEmpty()) {
                        effect = new ProduceStateBlock(loader, widgetState, null, 1);
                        composerImpl4.updateRememberedValue(effect);
                    }
                    // The current photo value is passed as the key together with the remembered
                    // effect block.
                    ComposerUtils.launchedEffect(currentPhoto, composerImpl4, (Function2) effect);
                    // All three strings are fetched each time this body runs.
                    // checkNotNullExpressionValue throws if getString returned null.
                    String heading = context.getString(R.string.photography_widget_heading);
                    Intrinsics.checkNotNullExpressionValue(heading, "getString(...)");
                    String headingShort = context.getString(R.string.photography_widget_heading_short);
                    Intrinsics.checkNotNullExpressionValue(headingShort, "getString(...)");
                    String emptyText = context.getString(R.string.photography_widget_empty);
                    Intrinsics.checkNotNullExpressionValue(emptyText, "getString(...)");
                    // Every value shown is read from widgetState rather than currentPhoto, so the
                    // widget reflects the state the effect last wrote. With no photo, location and
                    // title are null and hasPhoto is false.
                    AptopixPhoto aptopixPhoto2 = ((PhotoWidgetState) widgetState.getValue()).photo;
                    String location = aptopixPhoto2 != null ? aptopixPhoto2.getLocation() : null;
                    Bitmap bitmap = ((PhotoWidgetState) widgetState.getValue()).bitmap;
                    boolean hasPhoto = ((PhotoWidgetState) widgetState.getValue()).photo != null;
                    AptopixPhoto aptopixPhoto3 = ((PhotoWidgetState) widgetState.getValue()).photo;
                    String title = aptopixPhoto3 != null ? aptopixPhoto3.getTitle() : null;
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK
                    Intent openIntent = new Intent("android.intent.action.VIEW", Uri.parse(AppEnvironment.getWebBaseUrl().concat("/photography")), context, (Class<?>) MainActivity.class).addFlags(268435456);
                    // The extras mark the launch as coming from the widget and carry the title,
                    // which may be null.
                    openIntent.putExtra("photo_widget_click", true);
                    openIntent.putExtra("photo_widget_title", title);
                    Intrinsics.checkNotNullExpressionValue(openIntent, "putExtra(...)");
                    // The intent is wrapped by WidgetActions.startActivityAction and becomes the
                    // widget's click action.
                    PhotoComposables.photoWidget(heading, headingShort, emptyText, location, bitmap, hasPhoto, WidgetActions.startActivityAction(openIntent), composerImpl4, 0);
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10:
                String primaryText = (String) this.captured1;
                String secondaryText = (String) this.captured2;
                String tertiaryText = (String) this.captured3;
                Bitmap bitmap2 = (Bitmap) this.captured4;
                Composer composer6 = (Composer) obj;
                // Forwards the three strings and the bitmap in slot order.
                PhotoComposables.photoCard(primaryText, secondaryText, tertiaryText, bitmap2, composer6, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 11: {
                Modifier modifier3 = (Modifier) this.captured2;
                MutableState visibleState = (MutableState) this.captured1;
                ComposableLambdaImpl carouselAccessibility = (ComposableLambdaImpl) this.captured3;
                DismissScope dismissScope = (DismissScope) this.captured4;
                Composer composer7 = (Composer) obj;
                int changedFlags = ((Integer) obj2).intValue();
                Composer composerImpl5 = (Composer) composer7;
                if (composerImpl5.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    // Remembered once with no key, so the callback keeps the visibleState seen at
                    // first composition. This holds even if a later instance of this lambda
                    // captures a different state.
                    Object layoutCallback = composerImpl5.rememberedValue();
                    if (layoutCallback == Composer.Companion.getEmpty()) {
                        layoutCallback = new StateSetterCallback(visibleState, 12);
                        composerImpl5.updateRememberedValue(layoutCallback);
                    }
                    // The layout callback is attached to the caller's modifier before it is
                    // materialized, so the callback belongs to the node emitted below.
                    Modifier observedModifier = LayoutCallbacks.withLayoutCallback(modifier3, (Function1) layoutCallback);
                    // Top-start alignment with true as the second argument; the default branch
                    // builds the same policy with false.
                    MeasurePolicy measurePolicy = LayoutModifiers.measurePolicy(Alignment.Companion.getTopStart(), true);
                    // The key hash is read from the composer before the node starts and is written
                    // onto the node below.
                    int hashCode2 = Long.hashCode(composerImpl5.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composerImpl5.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierFactory.materializeModifier(observedModifier, composerImpl5);
                    ComposeUiNode.Companion.getClass();
                    Function0 composeUiNode2 = ComposeUiNode.Companion.getConstructor();
                    // Node emission follows a fixed order. Start the reusable node, create it when
                    // inserting or reuse the existing one otherwise, then set measure policy,
                    // locals, key hash and modifier. Next emit the children, and finally call
                    // endNode. Leaving out endNode would leave the node group open.
                    composerImpl5.startReusableNode();
                    if (composerImpl5.getInserting()) {
                        composerImpl5.createNode(composeUiNode2);
                    } else {
                        composerImpl5.useNode();
                    }
                    ComposerUtils.set(measurePolicy, composerImpl5, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposerUtils.set(localMap, composerImpl5, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    ComposerUtils.setCompositeKeyHash(composerImpl5, hashCode2, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    ComposerUtils.set(materialized, composerImpl5, ComposeUiNode.Companion.getSetModifier());
                    // The content is invoked with flags 0 inside the open node, so whatever it
                    // emits becomes this node's children.
                    carouselAccessibility.invoke(composerImpl5, 0);
                    Object dismissAction = composerImpl5.rememberedValue();
                    if (dismissAction == Composer.Companion.getEmpty()) {
                        // Remembered without keys, like the layout callback, and built over the
                        // same visibleState.
                        dismissAction = new SwitchLambda0(visibleState, 24);
                        composerImpl5.updateRememberedValue(dismissAction);
                    }
                    // Registration happens inside the node, after the content and before endNode
                    // closes it.
                    dismissScope.register((Function0) dismissAction, composerImpl5, 6);
                    composerImpl5.endNode();
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Reached for any kind without its own case. captured1 must be a ShareCardVariant
                // and captured4 a String, possibly null.
                ShareCardVariant shareCardVariant = (ShareCardVariant) this.captured1;
                ShareUiData shareUiData = (ShareUiData) this.captured2;
                Function0 shareBitmap = (Function0) this.captured3;
                String selectedText = (String) this.captured4;
                Composer composer8 = (Composer) obj;
                int changedFlags = ((Integer) obj2).intValue();
                Composer composerImpl6 = (Composer) composer8;
                if (composerImpl6.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    Modifier companion = Modifier.Companion;
                    // The outer box fills the full width (fraction 1.0) and wraps its height. Each
                    // card below builds a fresh modifier the same way.
                    Modifier fillMaxSize = LayoutModifiers.wrapContentHeight(LayoutModifiers.fillMaxWidth(companion, 1.0f));
                    MeasurePolicy measurePolicy = LayoutModifiers.measurePolicy(Alignment.Companion.getTopStart(), false);
                    int hashCode3 = Long.hashCode(composerImpl6.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composerImpl6.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierFactory.materializeModifier(fillMaxSize, composerImpl6);
                    ComposeUiNode.Companion.getClass();
                    Function0 composeUiNode3 = ComposeUiNode.Companion.getConstructor();
                    composerImpl6.startReusableNode();
                    if (composerImpl6.getInserting()) {
                        composerImpl6.createNode(composeUiNode3);
                    } else {
                        composerImpl6.useNode();
                    }
                    ComposerUtils.set(measurePolicy, composerImpl6, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposerUtils.set(localMap, composerImpl6, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    ComposerUtils.setCompositeKeyHash(composerImpl6, hashCode3, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    ComposerUtils.set(materialized, composerImpl6, ComposeUiNode.Companion.getSetModifier());
                    // Each variant opens its own replace group with a distinct constant key, so
                    // switching variants replaces the card's slots instead of reusing them.
                    switch (shareCardVariant) {
                        case LEAD_IMAGE:
                            composerImpl6.startReplaceGroup(903893419);
                            Modifier fillMaxWidth2 = LayoutModifiers.wrapContentHeight(LayoutModifiers.fillMaxWidth(companion, 1.0f));
                            // Lead-image and headline calls differ from their without-byline
                            // counterparts only in the trailing ints (48 and 4 here versus 432 and
                            // 0). Both pass false and the share-bitmap supplier.
                            ShareSheetKt.leadImageCard(shareUiData, fillMaxWidth2, false, shareBitmap, composerImpl6, 48, 4);
                            composerImpl6.endReplaceGroup();
                            break;
                        case HEADLINE:
                            composerImpl6.startReplaceGroup(904276424);
                            Modifier fillMaxWidth3 = LayoutModifiers.wrapContentHeight(LayoutModifiers.fillMaxWidth(companion, 1.0f));
                            ShareSheetKt.headlineCard(shareUiData, fillMaxWidth3, false, shareBitmap, composerImpl6, 48, 4);
                            composerImpl6.endReplaceGroup();
                            break;
                        case HEADLINE_WITHOUT_BYLINE:
                            composerImpl6.startReplaceGroup(904616928);
                            Modifier fillMaxWidth4 = LayoutModifiers.wrapContentHeight(LayoutModifiers.fillMaxWidth(companion, 1.0f));
                            ShareSheetKt.headlineCard(shareUiData, fillMaxWidth4, false, shareBitmap, composerImpl6, 432, 0);
                            composerImpl6.endReplaceGroup();
                            break;
                        case SELECTED_TEXT:
                            composerImpl6.startReplaceGroup(-1217732951);
                            // A null selection becomes an empty string before the call. The
                            // share-bitmap supplier is not passed to this card.
                            if (selectedText == null) {
                                selectedText = "";
                            }
                            Modifier fillMaxWidth5 = LayoutModifiers.wrapContentHeight(LayoutModifiers.fillMaxWidth(companion, 1.0f));
                            ShareSheetKt.selectedTextCard(shareUiData, selectedText, fillMaxWidth5, composerImpl6, 384);
                            composerImpl6.endReplaceGroup();
                            break;
                        case LEAD_IMAGE_WITHOUT_BYLINE:
                            composerImpl6.startReplaceGroup(905312351);
                            Modifier fillMaxWidth6 = LayoutModifiers.wrapContentHeight(LayoutModifiers.fillMaxWidth(companion, 1.0f));
                            ShareSheetKt.leadImageCard(shareUiData, fillMaxWidth6, false, shareBitmap, composerImpl6, 432, 0);
                            composerImpl6.endReplaceGroup();
                            break;
                        // Any other variant closes an empty group and throws
                        // NoWhenBranchMatchedException, so endNode below is not reached on that
                        // path.
                        default:
                            composerImpl6.startReplaceGroup(-1217768634);
                            composerImpl6.endReplaceGroup();
                            throw new NoWhenBranchMatchedException();
                    }
                    // Closes the box node opened above, after exactly one card has been emitted.
                    composerImpl6.endNode();
                } else {
                    composerImpl6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
