/*
 * Adapts one stored object to several callback interfaces, including RxJava's functional types, an
 * action listener, a value resolver and an observer callback. Each method casts target to the
 * class that the integer type selects and forwards its arguments, returning any result unchanged.
 * Type and target are fixed at construction, so callers must pair each type with a target of the
 * matching class; a mismatch fails with ClassCastException only when a callback runs.
 */
package net.sydalor.android.article;

import com.torvalix.app.core.common.model.article.Article;
import com.torvalix.app.ui.article.presentation.ArticleFragment;
import com.torvalix.app.ui.article.presentation.ArticleSwipeContainerFragment;
import com.welredor.android.config.api.model.SdkConfiguration;

import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;

import mnn.Android.R;

import net.sydalor.android.ad.QueryHandler;
import net.sydalor.android.ads.AdItemHolder;
import net.sydalor.android.au0.BiFunction2;
import net.sydalor.android.binding.BindingEvents;
import net.sydalor.android.binding.BindingHost;
import net.sydalor.android.binding.BindingModule;
import net.sydalor.android.binding.Bindings;
import net.sydalor.android.coroutines.PairMatcher;
import net.sydalor.android.coroutines.SwitchLambda;
import net.sydalor.android.consumers.Observers;
import net.sydalor.android.container.Container;
import net.sydalor.android.dispatch.DispatchLambda;
import net.sydalor.android.callbacks.FunctionDispatcher;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.itembinding.ItemSource;
import net.sydalor.android.listeners.ActionListener;
import net.sydalor.android.taskbinding.TaskSource;
import net.sydalor.android.tracking.EventBatchFunction;
import net.sydalor.android.tracking.FilteringFunction;
import net.sydalor.android.tracking.PropertyEntryMapper;
import net.sydalor.android.tracking.SegmentEventCallback;
import net.sydalor.android.viewbinding.ViewSource;
import net.sydalor.android.article3.ArticleViewModel;

public final class CallbackAdapter implements ValueResolver, ActionListener, Observers.Callback, Function,
        Predicate, Consumer, BiConsumer {
    // Selects which wrapped function the callbacks forward to.
    public final int type;
    /**
     * onAction expects an ArticleFragment here, resolveValue returns it as is, and the other
     * methods cast it by type.
     */
    public final Object target;

    public CallbackAdapter(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Type 13 sends the item to a SegmentEventCallback and any other type to an
     * EventBatchFunction, discarding its return value.
     */
    @Override
    public void accept(Object obj) {
        switch (this.type) {
            case 13:
                ((SegmentEventCallback) this.target).invoke(obj);
                return;
            default:
                ((EventBatchFunction) this.target).invoke(obj);
                return;
        }
    }

    /**
     * Several types share a target class: 10, 20, 22 and 26 call a SwitchLambda, 15 and 16 a
     * PropertyEntryMapper, 18 and 19 a QueryHandler, and 28 or any unlisted type an
     * EventBatchFunction.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.type) {
            case 9:
                return ((Function1) this.target).invoke(obj);
            case 10:
                return ((SwitchLambda) this.target).invoke(obj);
            case 12:
                return ((SegmentEventCallback) this.target).invoke(obj);
            case 14:
                // Ignores obj and target and builds a new configuration whose first argument is
                // "default" and whose other arguments are mostly zero, false or null.
                return new SdkConfiguration("default", null, null, null, 0L, 0L, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, null,
                        null, 0, 0, 0, 0, 0, 0, false, false, null, null, null, null, false, 0L, false, 0L, 0, null,
                        false, new SdkConfiguration.Contextual(false, false), null, 0L, -2, 223, null);
            case 15:
                return ((PropertyEntryMapper) this.target).invoke(obj);
            case 16:
                return ((PropertyEntryMapper) this.target).invoke(obj);
            case 18:
                return ((QueryHandler) this.target).invoke(obj);
            case 19:
                return ((QueryHandler) this.target).invoke(obj);
            case 20:
                return ((SwitchLambda) this.target).invoke(obj);
            case 21:
                return ((DispatchLambda) this.target).invoke(obj);
            case 22:
                return ((SwitchLambda) this.target).invoke(obj);
            case 23:
                return ((com.pubmatic.sdk.webrendering.mraid.s) this.target).invoke(obj);
            case 24:
                return ((FilteringFunction) this.target).invoke(obj);
            case 26:
                return ((SwitchLambda) this.target).invoke(obj);
            case 28:
                return ((EventBatchFunction) this.target).invoke(obj);
            default:
                return ((EventBatchFunction) this.target).invoke(obj);
        }
    }

    /**
     * Marks a load as requested, releases any ad holder on the swipe container, then has the
     * actions view model rebuild the article with the localized "and" and "by" labels.
     */
    @Override
    public void onAction() {
        ArticleFragment articleFragment = (ArticleFragment) this.target;
        articleFragment.articleLoadRequested = true;
        ArticleSwipeContainerFragment articleSwipeContainerFragment = articleFragment.swipeContainerFragment;
        if (articleSwipeContainerFragment != null) {
            AdItemHolder adItemHolder = articleSwipeContainerFragment.adItemHolder;
            if (adItemHolder != null) {
                adItemHolder.dispose(3);
            }
            // Cleared even when it was already null, so the container holds no ad holder after
            // this runs.
            articleSwipeContainerFragment.adItemHolder = null;
        }
        ArticleViewModel articleActionsViewModel = articleFragment.getArticleActionsViewModel();
        Article article = articleFragment.getArticle();
        String andLabel = articleFragment.getString(R.string.and_label);
        String byLabel = articleFragment.getString(R.string.by_label);
        articleActionsViewModel.updateArticle(article, null, andLabel, byLabel);
    }

    /**
     * Returns target for every type and never reads the container.
     */
    @Override
    public Object resolveValue(Container container) {
        return this.target;
    }

    /**
     * Type 2 binds the host through the static Bindings.bind; types 3 to 7 and any other value
     * pass target, cast to the matching class, together with the event to a Binder call.
     */
    @Override
    public void invoke(Object obj) {
        switch (this.type) {
            case 2:
                Bindings.bind((BindingHost) this.target, (BindingEvents.Event) obj);
                return;
            case 3:
                ((Bindings.Binder) null).bind((BindingModule) this.target, (BindingEvents.Event) obj);
                return;
            case 4:
                ((Bindings.Binder) null).bind((ViewSource) this.target, (BindingEvents.Event) obj);
                return;
            case 5:
                ((Bindings.Binder) null).bind((Bindings.Binder) this.target, (BindingEvents.Event) obj);
                return;
            case 6:
                ((Bindings.Binder) null).bind((TaskSource) this.target, (BindingEvents.Event) obj);
                return;
            case 7:
                ((Bindings.Binder) null).bind((List) this.target, (BindingEvents.Event) obj);
                return;
            default:
                ((Bindings.Binder) null).bind((ItemSource) this.target, (BindingEvents.Event) obj);
                return;
        }
    }

    /**
     * Type 11 asks a FunctionDispatcher and any other type a PairMatcher; the result is unboxed,
     * so a null or non-Boolean result throws rather than returning false.
     */
    @Override
    public boolean test(Object obj) {
        switch (this.type) {
            case 11:
                return (Boolean) ((FunctionDispatcher) this.target).invoke(obj);
            default:
                return (Boolean) ((PairMatcher) this.target).invoke(obj);
        }
    }

    /**
     * Ignores type and always forwards both values to a BiFunction2, discarding its result.
     */
    @Override
    public void accept(Object obj, Object obj1) {
        ((BiFunction2) this.target).invoke(obj, obj1);
    }
}
