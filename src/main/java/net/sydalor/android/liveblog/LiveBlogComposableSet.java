/*
 * Bundles eight small composable bodies behind one Function2 whose variant, chosen by the caller,
 * selects the case; the state and callbacks slots carry that case's inputs, with types that differ
 * per case. Every case first asks the composer whether to run and otherwise skips to the group
 * end. Case 0 renders a tab item and the default renders a home-widget news entry. Cases 1 and 6
 * hand a scope to a three-argument content lambda. Cases 2 to 5 emit a layout node by hand: start
 * the node, create or reuse it, set measure policy, locals, key hash and modifier, then run the
 * content.
 */
package net.sydalor.android.liveblog;

import com.torvalix.app.core.common.model.liveblog.tabs.TabItemData;
import com.torvalix.app.ui.widgets.HomeWidgetNews;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import net.sydalor.android.lambdas.SwitchLambda;
import net.sydalor.android.signin2.StateSetterCallback;
import androidx.compose.ui.layout.MeasurePolicy;
import net.sydalor.android.layout.LayoutModifiers;
import net.sydalor.android.boxes.ClassListReader;
import androidx.compose.ui.Alignment;
import net.sydalor.android.ui.ComposedModifierFactory;
import androidx.compose.ui.Alignment.Horizontal;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.Arrangement;
import net.sydalor.android.foundation.CarouselDimensions;
import net.sydalor.android.foundation.ColumnContent;
import androidx.compose.foundation.layout.Arrangement.Vertical;
import kotlin.Unit;
import net.sydalor.android.tabs.CookieParser;
import net.sydalor.android.material.ContentArgument;
import net.sydalor.android.material.ScopedContent;
import net.sydalor.android.callbacks5.ThemeTokens;
import net.sydalor.android.scopes.ItemScope;
import androidx.compose.ui.text.TextStyle;
import net.sydalor.android.typography.ApTypography;
import net.sydalor.android.typography.TypographyLocals;
import net.sydalor.android.ad.QueryHandler;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import net.sydalor.android.homewidget.WidgetComposables;
import net.sydalor.android.action.Action;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import net.sydalor.android.state3.ComposerUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LiveBlogComposableSet implements Function2 {
    /**
     * Any int is accepted; values outside 0 to 6 take the news-widget default branch.
     */
    public final int variant;
    /**
     * Per case 0 to 6 and default: TabItemData, Function3, CarouselDimensions,
     * ComposableLambdaImpl, MutableState, String, Function3, HomeWidgetNews.
     */
    public final Object state;
    /**
     * Per case 0 to 6 and default: Function1, ScopedContent, ComposableLambdaImpl,
     * ContentArgument, ComposableLambdaImpl, ComposableLambdaImpl, ItemScope, Function1.
     */
    public final Object callbacks;

    public LiveBlogComposableSet(int variant, Object state, Object callbacks) {
        this.variant = variant;
        this.state = state;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer baseComposer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                TabItemData tab = (TabItemData) this.state;
                Function1 onTabClick = (Function1) this.callbacks;
                // This is the same gate every case uses. The low two bits of changed and bit 0 go
                // to shouldExecute, and a false result skips the whole body.
                boolean shouldRun = (changed & 3) != 2;
                Composer composer = (Composer) baseComposer;
                if (composer.shouldExecute(shouldRun, changed & 1)) {
                    Modifier modifier = LayoutModifiers.padding(Modifier.Companion, 4, 0.0F, 2);
                    // The style is read from the typography composition local, so the tab follows
                    // the surrounding theme's label style.
                    TextStyle style = ((ApTypography) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).labelStyle();
                    // tab and tabItem are the same object, read twice from state.
                    TabItemData tabItem = (TabItemData) this.state;
                    // Non-short-circuit | keeps both changed calls running so each input is
                    // recorded. The click handler is rebuilt when either the callback or the tab
                    // differs from the previous composition.
                    boolean invalid = composer.changed(onTabClick) | composer.changedInstance(tab);
                    Object onClick = composer.rememberedValue();
                    if (invalid || onClick == Composer.Companion.getEmpty()) {
                        onClick = new SwitchLambda(3, onTabClick, tab);
                        composer.updateRememberedValue(onClick);
                    }
                    CookieParser.tabItem(tabItem, modifier, style, (Function1) onClick, composer, 48, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 1: {
                Composer baseComposer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                boolean shouldRun = (changed & 3) != 2;
                Composer composer = (Composer) baseComposer;
                // The scope carried by the ScopedContent is handed to the content lambda with
                // flags 0.
                if (composer.shouldExecute(shouldRun, changed & 1)) {
                    ((Function3) this.state).call(((ScopedContent) this.callbacks).scope, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 2: {
                Composer baseComposer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                boolean shouldRun = (changed & 3) != 2;
                Composer composer = (Composer) baseComposer;
                if (composer.shouldExecute(shouldRun, changed & 1)) {
                    // The modifier chain is minimum size first, then the CarouselDimensions
                    // padding; swapping them changes whether the padding counts toward the minimum
                    // size.
                    float minWidth = ThemeTokens.minWidth;
                    float minHeight = ThemeTokens.minHeight;
                    Modifier modifier = LayoutModifiers.padding(
                            LayoutModifiers.defaultMinSize(Modifier.Companion, minWidth, minHeight),
                            (CarouselDimensions) this.state);
                    Vertical arrangement = Arrangement.INSTANCE.getCenter();
                    Horizontal alignment = Alignment.Companion.getCenterHorizontally();
                    ComposableLambdaImpl content = (ComposableLambdaImpl) this.callbacks;
                    // Children are centered both vertically and horizontally by this policy.
                    MeasurePolicy measurePolicy = LayoutModifiers.measurePolicy(arrangement, alignment, composer, 54);
                    // The composite key hash ties the node to its position in the composition and
                    // is written to the node below only when needed.
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierFactory.materialize(modifier, composer);
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    // Emit the layout node, reusing the existing one when not inserting
                    composer.startReusableNode();
                    // While inserting, a new node is built from the ComposeUiNode constructor; on
                    // recomposition the existing node is reused in place.
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // These setter calls must come after the node is created or reused and before
                    // the content runs, because they target that node. The composition local map
                    // is applied through the setter returned by getSetDensity.
                    ComposerUtils.update(measurePolicy, composer, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposerUtils.update(localMap, composer, ComposeUiNode.Companion.getSetDensity());
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written on insertion, or when the remembered value differs
                    // from the current hash.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        ComposerUtils.setCompositeKeyHash(composer, keyHash, setKeyHash);
                    }
                    ComposerUtils.update(materialized, composer, ComposeUiNode.Companion.getSetModifier());
                    // Content runs inside the node with ColumnContent.INSTANCE as its receiver.
                    // endNode then closes the node opened by startReusableNode, and the two calls
                    // must stay paired.
                    Integer contentFlags = 6;
                    content.call(ColumnContent.INSTANCE, composer, contentFlags);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 3: {
                Composer baseComposer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                boolean shouldRun = (changed & 3) != 2;
                Composer composer = (Composer) baseComposer;
                if (composer.shouldExecute(shouldRun, changed & 1)) {
                    ComposableLambdaImpl content = (ComposableLambdaImpl) this.state;
                    ContentArgument argument = (ContentArgument) this.callbacks;
                    // Emits the node in the same steps as case 2, but with a top-start policy, a
                    // plain modifier and the ContentArgument as the content's receiver.
                    MeasurePolicy measurePolicy = LayoutModifiers.measurePolicy(Alignment.Companion.getTopStart(), false);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierFactory.materialize(Modifier.Companion, composer);
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.update(measurePolicy, composer, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposerUtils.update(localMap, composer, ComposeUiNode.Companion.getSetDensity());
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        ComposerUtils.setCompositeKeyHash(composer, keyHash, setKeyHash);
                    }
                    ComposerUtils.update(materialized, composer, ComposeUiNode.Companion.getSetModifier());
                    // Flags 6 go with the argument as receiver; endNode then closes the node.
                    content.call(argument, composer, 6);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 4: {
                Composer baseComposer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                boolean shouldRun = (changed & 3) != 2;
                Composer composer = (Composer) baseComposer;
                if (composer.shouldExecute(shouldRun, changed & 1)) {
                    MutableState booleanState = (MutableState) this.state;
                    // Remembered without keys, so the StateSetterCallback built on first
                    // composition is kept even if state later refers to a different MutableState.
                    Object callback = composer.rememberedValue();
                    if (callback == Composer.Companion.getEmpty()) {
                        callback = new StateSetterCallback(booleanState, 4);
                        composer.updateRememberedValue(callback);
                    }
                    Function1 layoutCallback = (Function1) callback;
                    Modifier modifier = LayoutModifiers.withLayoutCallback(Modifier.Companion, layoutCallback);
                    ComposableLambdaImpl content = (ComposableLambdaImpl) this.callbacks;
                    // Node emission follows case 2; only the modifier and the way content is
                    // invoked through ClassListReader.boxContent differ.
                    MeasurePolicy measurePolicy = LayoutModifiers.measurePolicy(Alignment.Companion.getTopStart(), false);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierFactory.materialize(modifier, composer);
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.update(measurePolicy, composer, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposerUtils.update(localMap, composer, ComposeUiNode.Companion.getSetDensity());
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        ComposerUtils.setCompositeKeyHash(composer, keyHash, setKeyHash);
                    }
                    ComposerUtils.update(materialized, composer, ComposeUiNode.Companion.getSetModifier());
                    ClassListReader.boxContent(0, content, composer, true);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 5: {
                Composer baseComposer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                String text = (String) this.state;
                boolean shouldRun = (changed & 3) != 2;
                Composer composer = (Composer) baseComposer;
                if (composer.shouldExecute(shouldRun, changed & 1)) {
                    // Only text is tracked. The QueryHandler used as semantics block is rebuilt
                    // when text changes or on first composition, and reused otherwise.
                    boolean textChanged = composer.changed(text);
                    Object properties = composer.rememberedValue();
                    if (textChanged || properties == Composer.Companion.getEmpty()) {
                        properties = new QueryHandler(text, 18);
                        composer.updateRememberedValue(properties);
                    }
                    Function1 semanticsBlock = (Function1) properties;
                    Modifier modifier = SemanticsModifierKt.semantics(Modifier.Companion, false, semanticsBlock);
                    ComposableLambdaImpl content = (ComposableLambdaImpl) this.callbacks;
                    MeasurePolicy measurePolicy = LayoutModifiers.measurePolicy(Alignment.Companion.getTopStart(), false);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierFactory.materialize(modifier, composer);
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.update(measurePolicy, composer, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposerUtils.update(localMap, composer, ComposeUiNode.Companion.getSetDensity());
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        ComposerUtils.setCompositeKeyHash(composer, keyHash, setKeyHash);
                    }
                    ComposerUtils.update(materialized, composer, ComposeUiNode.Companion.getSetModifier());
                    ClassListReader.boxContent(0, content, composer, true);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 6: {
                Composer baseComposer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                boolean shouldRun = (changed & 3) != 2;
                Composer composer = (Composer) baseComposer;
                // Calls the content lambda with the ItemScope as receiver and flags 6.
                if (composer.shouldExecute(shouldRun, changed & 1)) {
                    ((Function3) this.state).call((ItemScope) this.callbacks, composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            default: {
                Composer baseComposer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                boolean shouldRun = (changed & 3) != 2;
                Composer composer = (Composer) baseComposer;
                // The Action is produced by invoking callbacks with the news item on every run of
                // this body; it is not remembered.
                if (composer.shouldExecute(shouldRun, changed & 1)) {
                    HomeWidgetNews news = (HomeWidgetNews) this.state;
                    WidgetComposables.renderNews(news, (Action) ((Function1) this.callbacks).invoke(news), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
