/*
 * Runs one small single-argument callback, chosen by the case id fixed at construction, against
 * the target object stored with it. invoke casts the target and the argument to the types the
 * selected case expects, so a case id paired with the wrong target or argument type throws
 * ClassCastException when the callback fires. Cases range from drag, scroll and pager deltas,
 * drawing and semantics setup to list-item clicks, link styling, video overlay state and effect
 * disposers. Any id outside 0 to 28, negative ones included, falls to the default branch, which
 * shuts down a recomposer. Most cases return Unit.INSTANCE, while the rest return a disposer, a
 * Boolean, a Float or a transformed value.
 */
package net.sydalor.android.dispatch9;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import androidx.compose.foundation.text.Handle;
import androidx.compose.foundation.text.selection.SelectionHandleAnchor;
import androidx.compose.runtime.Recomposer;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.torvalix.app.core.common.model.article.Article;
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType;
import com.torvalix.app.core.common.model.page.TitleData;
import com.torvalix.app.models.OTPurpose;
import com.torvalix.app.ui.bindable.nativo.SponsoredContentActivity;
import com.torvalix.app.ui.topstories.PreferencesFragment;
import com.torvalix.app.ui.video.customviews.FullScreenVerticalVideoJwpOverlay;
import com.jwplayer.pub.api.UiState;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.AbstractMap;

import mnn.Android.R;

import net.sydalor.android.actions.CursorHandleState;
import net.sydalor.android.actions.HandleConstants;
import net.sydalor.android.actions.SelectionHandleInfo;
import net.sydalor.android.ads4.ThemeOptionAction;
import net.sydalor.android.fanout.AnalyticsDispatcher;
import net.sydalor.android.animation.Manager;
import net.sydalor.android.callbacks.ArticleAnalyticsHandler;
import net.sydalor.android.callbacks.LocationHelper;
import net.sydalor.android.callbacks.SwitchLambda;
import net.sydalor.android.callbacks5.DraggableController;
import net.sydalor.android.callbacks5.OffsetState;
import net.sydalor.android.callbacks5.ScaleMath;
import net.sydalor.android.callbacks5.SheetDialog;
import net.sydalor.android.callbacks5.SheetHost;
import net.sydalor.android.compose4.AutoHideController;
import net.sydalor.android.compose4.BoundedScrollState;
import net.sydalor.android.graphql.AppConfig;
import net.sydalor.android.consent.ConsentManager;
import kotlin.Pair;
import kotlin.Unit;
import net.sydalor.android.coroutines.CancellationFactory;
import kotlinx.coroutines.Job;
import net.sydalor.android.databinding.VideoOverlayBinding;
import net.sydalor.android.drawing.DrawScope;
import net.sydalor.android.effects.EffectDisposer;
import net.sydalor.android.config3.EnvironmentConfig;
import net.sydalor.android.events.EventCollector;
import net.sydalor.android.events.EventRecord;
import net.sydalor.android.filters.ValueFilter;
import net.sydalor.android.focus.FocusInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.graphics.ColorFilter2;
import net.sydalor.android.graphics.LayerScope;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.listitems.MultiTypeAdapter;
import net.sydalor.android.listitems.PromptHeaderItem;
import net.sydalor.android.elrifen.LoadingPanel;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.lottie.UserActionTaken;
import net.sydalor.android.mappers.ArticleMappers;
import kotlin.math.MathKt;
import androidx.navigation.NavController;
import net.sydalor.android.content.NewsItemData;
import net.sydalor.android.observers.ObserverEntry;
import net.sydalor.android.observers.ObserverRegistry;
import net.sydalor.android.pager.PagerModel;
import net.sydalor.android.pager.PagerScroller;
import net.sydalor.android.popup.DialogHost;
import net.sydalor.android.popup.PopupHost;
import net.sydalor.android.preferences.LocationToggle;
import net.sydalor.android.preferences.PreferenceAction;
import net.sydalor.android.preferences.PreferenceActions;
import net.sydalor.android.preferences.PreferencesStateHolder;
import net.sydalor.android.progress.ProgressSource;
import net.sydalor.android.ranges.FloatRange;
import net.sydalor.android.reflect.PropertyRef;
import net.sydalor.android.results.Result2;
import net.sydalor.android.routing.AppRoutes;
import net.sydalor.android.routing.ArticleShareRouter;
import net.sydalor.android.routing.TagChunker;
import net.sydalor.android.state3.ComposeLambdaAction;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableFloatState;
import net.sydalor.android.runtime.RecomposerCore;
import net.sydalor.android.runtime.ValueRecorder;
import net.sydalor.android.sections.ItemClickHandler;
import net.sydalor.android.semantics.RangeInfo;
import net.sydalor.android.semantics.SemanticsKey;
import net.sydalor.android.semantics.SemanticsKeys;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import net.sydalor.android.session.SessionInfo;
import net.sydalor.android.settings2.DisplaySettingsOptionsSheet;
import net.sydalor.android.startup.AutoStartHelper;
import net.sydalor.android.strings.IntMapper;
import net.sydalor.android.strings.StringIndent;
import net.sydalor.android.text.AnnotatedRange;
import net.sydalor.android.text.ClickableLink;
import net.sydalor.android.text.LinkStyles;
import net.sydalor.android.text.SpanBase;
import net.sydalor.android.text.UrlLink;
import net.sydalor.android.ui.UiHelpers;
import net.sydalor.android.ui2.PagerConfig;
import net.sydalor.android.jwpoverlay.JwpStateMaps;

/**
 * Single-argument callback whose behaviour is selected by a case id.
 */
public final class CallbackDispatcher implements Function1 {
    /**
     * Selects the branch in invoke; it is final and fixed per instance, so one dispatcher always
     * behaves the same way.
     */
    public final int caseId;
    /**
     * The object the selected case acts on; its required type depends entirely on caseId.
     */
    public final Object target;

    /**
     * Stores the pair with no checking; a wrong target type only shows up when invoke runs.
     */
    public CallbackDispatcher(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    /**
     * Reads both fields into locals once, then runs exactly one case and returns its result; no
     * case falls through into another.
     */
    @Override
    public final Object invoke(Object arg) {
        int caseId = this.caseId;

        // Defaults kept for the cases that need them: aspect ratio 1 when height is zero, state
        // index -1 when the UI state is null, and zero pager steps when the page size is zero.
        float aspectRatio = 1.0f;
        int stateIndex = -1;
        float zero = 0.0f;
        Object target = this.target;
        switch (caseId) {
            case 0:
                // AbstractMap.a is called with the target map and the entry, and its result is
                // returned unchanged.
                return AbstractMap.a((AbstractMap) target, (Map.Entry) arg);
            case 1:
                // Cases 1, 2 and 19 only build a disposer around their host, each with a different
                // code (6, 8 and 10), and do nothing else.
                return new EffectDisposer((PopupHost) target, 6);
            case 2:
                return new EffectDisposer((DialogHost) target, 8);
            case 3:
                ValueFilter valueFilter = (ValueFilter) target;
                // A null filter lets every value through as TRUE; otherwise the filter's own
                // answer is returned.
                return valueFilter != null ? valueFilter.accept(arg) : Boolean.TRUE;
            case 4:
                // Adds the drag delta to the current offset, so a delta of -5 on an offset of 40
                // updates the offset to 35.
                float delta = ((Number) arg).floatValue();
                OffsetState offsetState = ((DraggableController) target).dragState.offsetState;
                offsetState.update(offsetState.offset.getFloatValue() + delta);
                return Unit.INSTANCE;
            case 5:
                State colorState = (State) target;
                DrawScope onDraw = (DrawScope) arg;
                long colorValue = ((ColorFilter2) colorState.getValue()).value;
                // Drawing is skipped while the colour is UNSPECIFIED, so nothing is painted until
                // a real colour is set.
                if (!ColorFilter2.matches(colorValue, ColorFilter2.UNSPECIFIED)) {
                    DrawScope.c0(onDraw, colorValue, 0L, 0.0f, null, 126);
                }
                return Unit.INSTANCE;
            case 6:
                Manager animatable = (Manager) target;
                LayerScope layer = (LayerScope) arg;
                // The animated value drives both measured dimensions, and their ratio becomes the
                // layer's scale ratio.
                float progress = ((Number) animatable.currentValue()).floatValue();
                float measuredWidth = ScaleMath.width(layer, progress);
                float measuredHeight = ScaleMath.height(layer, progress);
                // With width 200 and height 100 the ratio is 2.0; a zero height leaves it at 1.0,
                // which avoids a division by zero.
                if (measuredHeight != 0.0f) {
                    aspectRatio = measuredWidth / measuredHeight;
                }
                layer.setScaleRatio(aspectRatio);
                // The origin is set on every call, along with the ratio.
                layer.setOrigin(ScaleMath.ORIGIN);
                return Unit.INSTANCE;
            case 7:
                // The dialog is shown as soon as the effect runs, and the returned disposer wraps
                // that same dialog with code 9.
                Dialog sheetDialog = (SheetDialog) target;
                sheetDialog.show();
                return new EffectDisposer(sheetDialog, 9);
            case 8:
                LinkStyles linkStyles = (LinkStyles) target;
                AnnotatedRange range = (AnnotatedRange) arg;
                SpanBase annotation = (SpanBase) range.item;
                // Fill in the link styles only where the link has none of its own
                if (annotation instanceof UrlLink) {
                    // A UrlLink without styles is rebuilt with the shared styles and returned at
                    // once, so the ClickableLink check below never sees it.
                    UrlLink urlLink = (UrlLink) annotation;
                    if (urlLink.styles == null) {
                        return AnnotatedRange.copy(range, new UrlLink(urlLink.url, linkStyles, urlLink.listener), 0, 0, 14);
                    }
                }
                if (annotation instanceof ClickableLink) {
                    ClickableLink clickableLink = (ClickableLink) annotation;
                    if (clickableLink.styles == null) {
                        range = AnnotatedRange.copy(range, new ClickableLink(clickableLink.tag, linkStyles, clickableLink.listener), 0, 0, 14);
                    }
                }
                // Annotations of other types, or links that already carry styles, come back as the
                // same range.
                return range;
            case 9:
                // Shared countdown: each call uses up one count, whatever the result it carries.
                AtomicInteger remaining = (AtomicInteger) target;
                Result2 maybeThrowable = (Result2) arg;
                Intrinsics.checkNotNullParameter(maybeThrowable, "maybeThrowable");
                boolean completed = false;
                // Returns true only on the call that brings the count to exactly zero and whose
                // result holds a throwable. With a count of 2, the first call returns false; the
                // second returns true only if it carries a throwable. Later calls go below zero
                // and return false.
                if (remaining.decrementAndGet() == 0 && maybeThrowable.hasThrowable()) {
                    completed = true;
                }
                return Boolean.valueOf(completed);
            case 10:
                SwitchLambda switchLambda = (SwitchLambda) target;
                Pair pair = (Pair) arg;
                Object first = pair.getFirst();
                Object second = pair.getSecond();
                // Only the second element must be non-null; the first is passed to the lambda even
                // when null.
                Intrinsics.checkNotNullExpressionValue(second, "<get-second>(...)");
                switchLambda.invoke(first, second);
                return Unit.INSTANCE;
            case 11:
                PromptHeaderItem promptHeaderItem = (PromptHeaderItem) target;
                TitleData titleData = (TitleData) arg;
                // A null title throws here before the listener is called.
                Intrinsics.checkNotNullParameter(titleData, "it");
                ((Function1) promptHeaderItem.listener).invoke(titleData);
                return Unit.INSTANCE;
            case 12:
                PagerScroller scroller = (PagerScroller) target;
                float scrollDelta = ((Number) arg).floatValue();
                PagerModel model = scroller.model;
                // Converts pixels into whole pages. With a page size of 100, a delta of 250 gives
                // 2.5, which rounds to 3 steps; -40 gives -0.4, which rounds to 0. A page size of
                // zero gives zero steps.
                int steps = MathKt.roundToInt(model.pageSize() != 0 ? scrollDelta / model.pageSize() : zero);
                // The target index is current plus steps, clamped by the model, so from index 4
                // with 3 steps it becomes 7 unless that is out of range.
                int index = model.coerceIndex(model.currentIndex() + steps);
                model.indexState.setIntValue(index);
                return Unit.INSTANCE;
            case 13:
                EventCollector eventCollector = (EventCollector) target;
                EventRecord event = (EventRecord) arg;
                Intrinsics.checkNotNullParameter(event, "it");
                // Each event is handed to the collector as it arrives, after the null check.
                eventCollector.record(event);
                return Unit.INSTANCE;
            case 14:
                LoadingPanel loadingPanel = (LoadingPanel) target;
                // Throws on a null argument, so latest never holds a pair with a null first
                // element.
                Intrinsics.checkNotNull(arg);
                loadingPanel.getClass();
                // The supplier is called on every update, so the stored pair pairs the new
                // argument with the supplier's value at that moment.
                loadingPanel.latest = new Pair(arg, ((Function0) loadingPanel.supplier).invoke());
                return Unit.INSTANCE;
            case 15:
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) target;
                NewsItemData newsItemData = (NewsItemData) arg;
                Intrinsics.checkNotNullParameter(newsItemData, "it");
                ((ArticleAnalyticsHandler) multiTypeAdapter.payload).invoke(ArticleMappers.toArticle(newsItemData));
                return Unit.INSTANCE;
            case 16:
                ItemClickHandler itemClickHandler = (ItemClickHandler) target;
                NewsItemData item = (NewsItemData) arg;
                Intrinsics.checkNotNullParameter(item, "item");
                // Same conversion as case 15, but the article goes to the click callback.
                itemClickHandler.callback.invoke(ArticleMappers.toArticle(item));
                return Unit.INSTANCE;
            case 17:
                // The settings rows' actions stand in their own class.
                return new net.sydalor.android.settings2.PreferenceActionHandler((PreferencesFragment) target).invoke(arg);
            case 18:
                // Every entry in the registry gets the same argument with its own key, in list
                // order.
                for (ObserverEntry entry : (ArrayList<ObserverEntry>) ((ObserverRegistry) target).entries) {
                    entry.callback.dispatch(arg, entry.key);
                }
                return Unit.INSTANCE;
            case 19:
                return new EffectDisposer((SheetHost) target, 10);
            case 20:
                // Passes the argument through as an Integer; a value of another type throws
                // ClassCastException.
                return SponsoredContentActivity.updateVisibility((SponsoredContentActivity) target, (Integer) arg);
            case 21:
                FullScreenVerticalVideoJwpOverlay overlay = (FullScreenVerticalVideoJwpOverlay) target;
                VideoOverlayBinding binding = overlay.binding;
                UiState uiState = (UiState) arg;
                int baseState = FullScreenVerticalVideoJwpOverlay.BASE_STATE;
                // A null UI state keeps index -1, which matches neither branch below, so the
                // overlay is left as it is.
                if (uiState != null) {
                    stateIndex = JwpStateMaps.$SwitchMap$com$jwplayer$pub$api$UiState[uiState.ordinal()];
                }
                // The mapped index 2 shows the play/pause animation, records a play action and
                // starts it; index 1 hides it and resets the overlay; any other index does
                // nothing.
                if (stateIndex != 1) {
                    if (stateIndex == 2) {
                        UiHelpers.show(binding.playPauseAnimation);
                        LottieAnimationView lottieAnimationView = binding.playPauseAnimation;
                        lottieAnimationView.userActionsTaken.add(UserActionTaken.PLAY_OPTION);
                        lottieAnimationView.lottieDrawable.playAnimation();
                        LogTree.tree.tag("FullScreenVerticalVideoJwp");
                        LogTree.log();
                    }
                } else {
                    UiHelpers.hide(binding.playPauseAnimation);
                    // After hiding, c is called on the animation view and resetView restores the
                    // overlay, before the log call.
                    binding.playPauseAnimation.c();
                    FullScreenVerticalVideoJwpOverlay.resetView(overlay);
                    LogTree.tree.tag("FullScreenVerticalVideoJwp");
                    LogTree.log();
                }
                return Unit.INSTANCE;
            case 22:
                // Returns whatever the mapper produces; the argument must be an Integer.
                return ((IntMapper) target).apply((Integer) arg);
            case 23:
                ProgressSource progressSource = (ProgressSource) target;
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) arg;
                // Progress semantics are set only when the value is above zero, so a zero progress
                // leaves no range info on the node.
                if (progressSource.invoke() > 0.0f) {
                    // The range info takes the progress and a FloatRange built from 1.0f.
                    RangeInfo rangeInfo = new RangeInfo(progressSource.invoke(), new FloatRange(1.0f));
                    PropertyRef[] properties = SemanticsPropertiesKt.properties;
                    SemanticsKey progressKey = SemanticsKeys.PROGRESS;
                    PropertyRef property = SemanticsPropertiesKt.properties[1];
                    semantics.set(progressKey, rangeInfo);
                }
                return Unit.INSTANCE;
            case 24:
                CursorHandleState cursorState = (CursorHandleState) target;
                ((SemanticsPropertyReceiver) arg).set(HandleConstants.HANDLE_INFO, new SelectionHandleInfo(Handle.Cursor, cursorState.position(), SelectionHandleAnchor.Middle, true));
                return Unit.INSTANCE;
            case 25:
                AutoHideController autoHideController = (AutoHideController) target;
                // Only losing focus triggers an update to -1; gaining focus leaves visibility
                // untouched.
                if (!((FocusInfo) arg).isFocused()) {
                    autoHideController.visibilityController.update(-1);
                }
                return Unit.INSTANCE;
            case 26:
                BoundedScrollState scrollState = (BoundedScrollState) target;
                float offsetDelta = ((Number) arg).floatValue();
                MutableFloatState current = scrollState.value;
                // With value 80, max 100 and delta 30, next is 110, so the delta shrinks to 20 and
                // the value ends at 100. With value 10 and delta -25 it becomes -10 and the value
                // ends at 0.
                float next = current.getFloatValue() + offsetDelta;
                MutableFloatState max = scrollState.maxValue;
                // Clamp the applied delta so the value stays within [0, max]
                if (next > max.getFloatValue()) {
                    offsetDelta = max.getFloatValue() - current.getFloatValue();
                } else if (next < 0.0f) {
                    offsetDelta = -current.getFloatValue();
                }
                current.setFloatValue(current.getFloatValue() + offsetDelta);
                // Returns the delta actually applied, not the one requested, so callers can see
                // how much was used.
                return Float.valueOf(offsetDelta);
            case 27:
                PreferencesStateHolder stateHolder = (PreferencesStateHolder) target;
                net.sydalor.android.status.StatusUpdate status = (net.sydalor.android.status.StatusUpdate) arg;
                // The status is traced before the state holder applies it.
                Intrinsics.checkNotNullParameter(status, "it");
                LogTree statusTree = LogTree.tree;
                status.toString();
                Object[] traceArgs = new Object[0];
                statusTree.getClass();
                LogTree.trace(traceArgs);
                stateHolder.apply(status);
                return Unit.INSTANCE;
            case 28:
                ((ValueRecorder) target).record(arg);
                return Unit.INSTANCE;
            default:
                // The default branch takes any id not handled above, so the target must be a
                // recomposer core.
                RecomposerCore recomposer = (RecomposerCore) target;
                Throwable cause = (Throwable) arg;
                // The cancellation wraps the incoming cause, which may be null.
                CancellationException cancellation = CancellationFactory.create("Recomposer effect job completed", cause);
                // All state changes happen under the recomposer's state lock, so other holders of
                // the lock see either none or all of them.
                synchronized (recomposer.stateLock) {
                    Job runnerJob = recomposer.runnerJob;
                    // With a running job, the state moves to ShuttingDown, the job is cancelled,
                    // pending work is dropped, and a completion action gets the original cause.
                    // With no job, the cancellation is stored as the close cause and the state
                    // goes straight to ShutDown.
                    if (runnerJob != null) {
                        recomposer.state.update(Recomposer.State.ShuttingDown);
                        runnerJob.cancel(cancellation);
                        recomposer.workContinuation = null;
                        runnerJob.invokeOnCompletion(new ComposeLambdaAction(0, recomposer, cause));
                    } else {
                        recomposer.closeCause = cancellation;
                        recomposer.state.update(Recomposer.State.ShutDown);
                    }
                }
                return Unit.INSTANCE;
        }
    }

    // Always dispatches as the pager scroll callback; the config is not used.
    public CallbackDispatcher(PagerScroller target, PagerConfig config) {
        this.caseId = 12;
        this.target = target;
    }
}
