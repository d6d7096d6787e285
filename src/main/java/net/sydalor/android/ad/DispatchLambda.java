/*
 * Packs several unrelated callbacks into one Function1. The integer kind picks the branch, and up
 * to five captured objects sit in untyped slots that invoke casts back to their real types.
 * Depending on kind, invoke can hand back-stack entries to a navigator in batches, open a tapped
 * trending item, or wire a selection manager to text-field state. Other kinds log a click and open
 * an article, post a count badge update to the UI thread, start an image load, fold a scroll delta
 * into shared state, or draw a text cursor over the content. Each kind must be paired with slot
 * values of the matching types, or invoke fails with a ClassCastException.
 */
package net.sydalor.android.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;

import com.torvalix.app.activity.MainActivity;
import com.torvalix.app.core.common.model.article.Article;
import com.torvalix.app.core.common.model.graphql.KitchenSinkData;
import com.torvalix.app.core.common.model.page.PageData;
import com.torvalix.app.core.common.model.page.TitleData;
import com.torvalix.app.core.designsystem.components.bottomsheet.autootp.state.PermissionState;
import com.torvalix.app.core.designsystem.components.bottomsheet.autootp.type.OtpEntryReason;
import com.torvalix.app.core.designsystem.components.bottomsheet.autootp.type.OtpFlowType;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.analytics.ClickEvent;
import net.sydalor.android.app.PermissionUtils;
import net.sydalor.android.ui.state.ResetPasswordUiState;
import net.sydalor.android.au0.CallbackDispatcher;
import net.sydalor.android.channels.DeltaChannel;
import net.sydalor.android.compose4.CursorDefaults;
import net.sydalor.android.compose4.LayoutResultProxy;
import net.sydalor.android.compose4.TextFieldState;
import net.sydalor.android.adliteconfig.AdLiteConfig;
import kotlin.Unit;
import androidx.compose.ui.platform.CompositionLocalsKt;
import net.sydalor.android.coroutine.HapticFeedback;
import net.sydalor.android.tracking.MapFunction;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.SolidColor;
import net.sydalor.android.home.CookieParser;
import net.sydalor.android.callbacks.NavigationHelper;
import net.sydalor.android.image.RequestDisposer;
import net.sydalor.android.image.RequestHolder;
import net.sydalor.android.input.EditProcessor;
import net.sydalor.android.input.OffsetMapping;
import net.sydalor.android.input.TextFieldValue;
import net.sydalor.android.jvm.BooleanHolder;
import net.sydalor.android.jvm.IntHolder;
import net.sydalor.android.jvm.InteractionSource;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.jvm.MutableFloat;
import net.sydalor.android.lambdas2.CursorAnimation;
import net.sydalor.android.lambdas2.SelectionManager;
import net.sydalor.android.lambdas2.SelectionNode;
import net.sydalor.android.lambdas2.SelectionOwner;
import net.sydalor.android.loader.ImageLoader;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.mapping.ArticleMapper;
import net.sydalor.android.nav.ArticleOpener;
import net.sydalor.android.navigation.BackStackEntry;
import net.sydalor.android.node.CompositionLocalReader;
import net.sydalor.android.node.DrawScope;
import net.sydalor.android.otp.OtpFlowEvent;
import net.sydalor.android.page.PageHandler;
import net.sydalor.android.params.ImageParams;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.DisposableEffectScope;
import net.sydalor.android.text.TextRange;
import net.sydalor.android.ui2.Delta;
import net.sydalor.android.ui2.FloatUtils;
import net.sydalor.android.ui2.ScrollLogic;
import net.sydalor.android.views.CountBadgeTask;

public final class DispatchLambda implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 to 4, 6 and 7 have their own branch, and any other
     * value, 5 included, runs the cursor-drawing branch.
     */
    public final int kind;
    /**
     * The five slots have no fixed meaning: each branch reads them as different types, so only
     * kind and the constructor that filled them decide what they hold.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * Fixes kind to 7, the scroll-delta branch, so the slots hold the pending object, the
     * accumulated Delta holder, the last float value, the scroll logic and the consume flag.
     */
    public DispatchLambda(com.lansano.otpublishers.headless.UI.UIProperty.k pending, InteractionSource interactionSource, MutableFloat mutableFloat, ScrollLogic scrollLogic, BooleanHolder booleanHolder) {
        this.kind = 7;
        this.first = pending;
        this.second = interactionSource;
        this.third = mutableFloat;
        this.fourth = scrollLogic;
        this.fifth = booleanHolder;
    }
    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        ArrayList<Article> articles = null;
        HapticFeedback feedback = null;
        boolean flag = false;
        Unit unit = Unit.INSTANCE;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        Object fifth = this.fifth;
        switch (kind) {
            case 0: {
                BooleanHolder navigated = (BooleanHolder) fifth;
                ArrayList<BackStackEntry> entries = (ArrayList) first;
                IntHolder startIndex = (IntHolder) second;
                EntryNavigator navigator = (EntryNavigator) third;
                Bundle bundle = (Bundle) fourth;
                BackStackEntry entry = (BackStackEntry) arg;
                // Each call passes the navigator the run of entries from the saved start index up
                // to and including the given entry, then moves the start past it. With entries A,
                // B, C and start 0, entry B sends [A, B] and sets start to 2; entry C then sends
                // [C]. Entries must arrive in list order, because an entry before the start index
                // makes subList fail with fromIndex greater than toIndex.
                Intrinsics.checkNotNullParameter(entry, "entry");
                // The flag is set on every call, even when the entry is not in the list and the
                // batch is empty.
                navigated.value = true;
                int indexOf = entries.indexOf(entry);
                List subEntries;
                if (indexOf != -1) {
                    subEntries = entries.subList(startIndex.value, indexOf + 1);
                    startIndex.value = indexOf + 1;
                } else {
                    subEntries = CollectionsKt.emptyList();
                }
                navigator.navigate(entry.destination, bundle, entry, subEntries);
                return unit;
            }
            case 1: {
                ArrayList trendingTopics = (ArrayList) first;
                KitchenSinkData data = (KitchenSinkData) fifth;
                PageHandler mPageHandler = (PageHandler) second;
                NavigationHelper navigationHelper = (NavigationHelper) third;
                ArrayList sectionData = (ArrayList) fourth;
                // The argument is a position into the trending list, and the item there is opened
                // together with the page data, handler, helper and section list. A position
                // outside the list makes get throw IndexOutOfBoundsException.
                Integer position = (Integer) arg;
                CookieParser.openItem(data, mPageHandler, navigationHelper, sectionData, (KitchenSinkData) trendingTopics.get(position));
                return unit;
            }
            case 2: {
                TextFieldValue value = (TextFieldValue) fifth;
                SelectionOwner owner = (SelectionOwner) first;
                EditProcessor editProcessor = (EditProcessor) second;
                FocusRequester focusRequester = (FocusRequester) third;
                Function1 onValueChange = (Function1) fourth;
                SelectionManager manager = (SelectionManager) arg;
                // Each call overwrites the manager's value, edit processor, focus requester and
                // change callback with this lambda's captures. When the owner has no node,
                // clipboard, toolbar and haptic feedback all become null.
                SelectionNode node = owner.node;
                manager.value = value;
                manager.editProcessor = editProcessor;
                manager.focusRequester = focusRequester;
                manager.onValueChange = onValueChange;
                manager.clipboard = node != null ? node.clipboard : null;
                manager.toolbar = node != null ? node.toolbar : null;
                if (node != null) {
                    feedback = (HapticFeedback) CompositionLocalReader.currentValueOf(node, CompositionLocalsKt.getLocalHapticFeedback());
                }
                manager.hapticFeedback = feedback;
                return unit;
            }
            case 3: {
                Function0 enableDataCollection = (Function0) fifth;
                PageHandler pageHandler = (PageHandler) first;
                KitchenSinkData kitchenSinkData = (KitchenSinkData) second;
                NavigationHelper navigationHelper = (NavigationHelper) third;
                Function0 onDisabled = (Function0) fourth;
                TitleData newsItemData = (TitleData) arg;
                Intrinsics.checkNotNullParameter(newsItemData, "newsItemData");
                // A click is logged and an article opened only when the data-collection check
                // returns true. Otherwise only onDisabled runs and nothing is logged.
                if ((Boolean) enableDataCollection.invoke()) {
                    String title = newsItemData.getTitle();
                    String url = newsItemData.getUrl();
                    PageData pageData = kitchenSinkData.getPageData();
                    // A missing page data object, page type or canonical link becomes an empty
                    // string, so these two event fields are never null.
                    String ga4PageType = pageData != null ? pageData.getGa4PageType() : null;
                    String pageType = ga4PageType != null ? ga4PageType : "";
                    PageData linkPageData = kitchenSinkData.getPageData();
                    String canonicalLink = linkPageData != null ? linkPageData.getCanonicalLink() : null;
                    String pageLink = canonicalLink != null ? canonicalLink : "";
                    AdLiteConfig config = AdLiteConfig.INSTANCE;
                    Boolean enabled = AdLiteConfig.enabled;
                    // A null ad-lite flag counts as false, the initial value of flag.
                    if (enabled != null) {
                        flag = enabled.booleanValue();
                    }
                    boolean isReaderModeEnabled = AdLiteConfig.isReaderModeEnabled();
                    Intrinsics.checkNotNullParameter(title, "clickText");
                    Intrinsics.checkNotNullParameter(url, "clickUrl");
                    pageHandler.logEvent(new ClickEvent("trending_nav", "button", title, "homepage_toolbar", url, null, pageType, pageLink, flag, isReaderModeEnabled, "6.32.1 PROD", 32));
                    // The click event is already logged at this point, so it is sent even when
                    // there is no helper to open the article.
                    if (navigationHelper != null) {
                        Article article = ArticleMapper.toArticle(newsItemData);
                        // Every sibling item is mapped to an Article for the opener's list. When
                        // the page has no items the list passed is null, not empty. The size hint
                        // of 10 applies only when the iterable is not a Collection.
                        Iterable items = kitchenSinkData.getItems();
                        if (items != null) {
                            articles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                            for (KitchenSinkData item : (Iterable<KitchenSinkData>) items) {
                                articles.add(ArticleMapper.toArticle(item));
                            }
                        }
                        ArticleOpener.open(navigationHelper, article, articles);
                    }
                } else {
                    onDisabled.invoke();
                }
                return unit;
            }
            case 4: {
                Activity activity = (MainActivity) fifth;
                Function0 listener = (Function0) first;
                TextView textView = (TextView) second;
                View linearLayout = (View) third;
                Function1 countListener = (Function1) fourth;
                Integer count = (Integer) arg;
                // A null count or a null activity drops the update. runOnUiThread runs the badge
                // task at once when already on the UI thread, and queues it otherwise.
                if (count != null) {
                    int intValue = count.intValue();
                    if (activity != null) {
                        activity.runOnUiThread(new CountBadgeTask(listener, textView, intValue, linearLayout, countListener));
                    }
                }
                return unit;
            }
            case 6: {
                RequestHolder holder = (RequestHolder) fifth;
                ImageLoader loader = (ImageLoader) first;
                String cacheKey = (String) second;
                ImageParams mParams = (ImageParams) third;
                MutableState isPreviousVisible = (MutableState) fourth;
                DisposableEffectScope scope = (DisposableEffectScope) arg;
                // The request is stored in the shared holder before the disposer is built around
                // that same holder, so the disposer sees this request.
                holder.request = loader.load(cacheKey, mParams, new MapFunction(isPreviousVisible, 9));
                return new RequestDisposer(holder, 0);
            }
            case 7: {
                com.lansano.otpublishers.headless.UI.UIProperty.k pending = (com.lansano.otpublishers.headless.UI.UIProperty.k) first;
                InteractionSource interactionSource = (InteractionSource) second;
                MutableFloat lastValue = (MutableFloat) third;
                ScrollLogic scrollLogic = (ScrollLogic) fourth;
                BooleanHolder isConsume = (BooleanHolder) fifth;
                // When h yields a Delta for the pending object's channel, that delta is given to
                // the pending object and added to the running total. The total's offset is then
                // passed through reverseIfNeeded and toFloat into lastValue.
                float floatValue = ((Float) arg).floatValue();
                Delta delta = com.lansano.otpublishers.headless.UI.UIProperty.k.h((DeltaChannel) pending.g);
                boolean consumed = false;
                if (delta != null) {
                    pending.i(delta);
                    Delta total = ((Delta) interactionSource.value).plus(delta);
                    interactionSource.value = total;
                    lastValue.value = scrollLogic.toFloat(scrollLogic.reverseIfNeeded(total.offset));
                    // isConsume is true only when the converted total differs from the argument as
                    // judged by isZero. An argument of 10 and a total of 10 give false, while a
                    // total of 12 gives true. The method returns true whenever a delta was found
                    // and false, with all state untouched, when none was.
                    isConsume.value = !FloatUtils.isZero(lastValue.value - floatValue);
                    consumed = true;
                }
                return consumed;
            }
            default: {
                CursorAnimation cursorAnimation = (CursorAnimation) fifth;
                OffsetMapping offsetMapping = (OffsetMapping) first;
                TextFieldValue textFieldValue = (TextFieldValue) second;
                TextFieldState textFieldState = (TextFieldState) third;
                SolidColor brush = (SolidColor) fourth;
                DrawScope drawScope = (DrawScope) arg;
                // Content is drawn first so the cursor line lands on top of it. A cursor whose
                // alpha is exactly 0 adds nothing.
                drawScope.drawContent();
                float alpha = cursorAnimation.alpha.getFloatValue();
                if (alpha != 0.0f) {
                    long selection = textFieldValue.selection;
                    int initial = TextRange.initial;
                    // The high 32 bits of the packed selection give the cursor offset, which is
                    // mapped into the displayed text. Without a layout result the rectangle is all
                    // zeros, so the line has zero height at x equal to half the stroke.
                    int transformedOffset = offsetMapping.originalToTransformed((int) (selection >> 32));
                    LayoutResultProxy layoutResult = textFieldState.getLayoutResult();
                    Rect cursorRect = layoutResult != null ? layoutResult.value.getCursorRect(transformedOffset) : new Rect(0.0f, 0.0f, 0.0f, 0.0f);
                    // The cursor width in pixels is rounded down and held at no less than 1: 1.6
                    // px becomes 1 and 0.4 px becomes 1.
                    float strokeWidth = (float) Math.floor(drawScope.toPx(CursorDefaults.width));
                    if (strokeWidth < 1.0f) {
                        strokeWidth = 1.0f;
                    }
                    float left = cursorRect.left;
                    float halfWidth = strokeWidth / 2;
                    float centerX = left + halfWidth;
                    // The centre starts half a stroke right of the left edge. It is clamped
                    // between half a stroke and the canvas width, taken from the high 32 bits of
                    // the packed size, minus half a stroke. With stroke 2 on a 100 px canvas, a
                    // left edge of 99 gives 100, clamped to 99. The lower bound is applied last,
                    // so it wins when the canvas is narrower than the stroke.
                    float maxX = Float.intBitsToFloat((int) (drawScope.canvas.getSize() >> 32)) - halfWidth;
                    if (centerX > maxX) {
                        centerX = maxX;
                    }
                    float x = centerX < halfWidth ? halfWidth : centerX;
                    // Odd stroke widths are centred on a half pixel so the line stays sharp
                    if (((int) strokeWidth) % 2 == 1) {
                        // Stroke 3 at x 10.7 gives 10.5, while stroke 2 at x 10.7 rounds to 11.
                        x = ((float) Math.floor(x)) + 0.5f;
                    } else {
                        x = (float) Math.rint(x);
                    }
                    // Each point packs the raw float bits of x in the high 32 bits and of y in the
                    // low 32 bits. The line runs from (x, top) to (x, bottom) at the cursor's
                    // alpha.
                    long cornerCenter = (((long) Float.floatToRawIntBits(x)) << 32) | (((long) Float.floatToRawIntBits(cursorRect.bottom)) & 4294967295L);
                    drawScope.canvas.drawLine(brush, (((long) Float.floatToRawIntBits(x)) << 32) | (4294967295L & ((long) Float.floatToRawIntBits(cursorRect.top))), cornerCenter, strokeWidth, alpha);
                }
                return unit;
            }
        }
    }
    /**
     * Takes the fifth slot first and kind last, unlike the field order, and accepts any kind.
     */
    public DispatchLambda(Object fifth, Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.fifth = fifth;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
    /**
     * Fixes kind to 1, the trending-item branch, with the trending list in the first slot and the
     * page data in the fifth.
     */
    public DispatchLambda(ArrayList arrayList, KitchenSinkData data, PageHandler mPageHandler, NavigationHelper navigationHelper, ArrayList sectionData) {
        this.kind = 1;
        this.first = arrayList;
        this.fifth = data;
        this.second = mPageHandler;
        this.third = navigationHelper;
        this.fourth = sectionData;
    }
}
