/*
 * Listens to a Store and turns each change tagged exactly "NORMAL" into something for the
 * repository. Argument changes go through createArgs, model-view changes through createView and
 * model events through createMetric. Each result is handed with opRepo to
 * PageTypes.notifyDelegate. There is no null check, so a hook's result is passed on as it is.
 * subscribe adds this object to the store's listeners and close removes it; both cast the store to
 * StoreImpl.
 */
package net.sydalor.android.dispatch10;

import java.io.Closeable;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.metrics.Metric;
import net.sydalor.android.metrics.View;
import net.sydalor.android.operation.Outcome;
import net.sydalor.android.operation.OutcomeRepository;
import net.sydalor.android.store.Args;
import net.sydalor.android.store.Model;
import net.sydalor.android.store.Store;
import net.sydalor.android.store.StoreImpl;
import net.sydalor.android.store.StoreListener;
import net.sydalor.android.subscription.Subscriber;
import net.sydalor.android.ui4.PageTypes;

/**
 * Turns store changes tagged "NORMAL" into operations and hands them to the operation repository.
 */
public abstract class StoreSubscriber implements StoreListener, Subscriber, Closeable {
    public final Store store;

    public final OutcomeRepository opRepo;

    /**
     * Intrinsics throws if the store or the repository is null, so both fields are always set.
     */
    public StoreSubscriber(Store store, OutcomeRepository opRepo) {
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(opRepo, "opRepo");
        this.store = store;
        this.opRepo = opRepo;
    }

    @Override
    public final void onArgs(Args args, String tag) {
        Intrinsics.checkNotNullParameter(args, "args");
        Intrinsics.checkNotNullParameter(tag, "tag");
        // Events with any other tag are ignored; the comparison is case-sensitive.
        if (tag.equals("NORMAL")) {
            Outcome outcome = createArgs(args.key, args.value, args.extra, args.scope);
            // Unlike ActionSubscriber, a null from createArgs is not filtered out here.
            PageTypes.notifyDelegate(opRepo, outcome);
        }
    }

    /**
     * Gets the Args fields key, value, extra and scope in that order.
     */
    public abstract Outcome createArgs(Model model, String value, String extra, Object scope);

    @Override
    public final void onModelView(Model model, String tag) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(tag, "tag");
        // The same "NORMAL" filter applies to view changes.
        if (tag.equals("NORMAL")) {
            View outcome = createView(model);
            PageTypes.notifyDelegate(opRepo, outcome);
        }
    }

    /**
     * Builds the View passed to the repository for a model change.
     */
    public abstract View createView(Model model);

    /**
     * The store must be a StoreImpl at run time, or this cast throws ClassCastException.
     */
    @Override
    public final void close() {
        ((StoreImpl) store).listeners.removeListener(this);
    }

    @Override
    public final void onModelEvent(Model model, String tag) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(tag, "tag");
        // Model events pass the same tag filter before a Metric is built.
        if (tag.equals("NORMAL")) {
            Metric outcome = createMetric(model);
            PageTypes.notifyDelegate(opRepo, outcome);
        }
    }

    /**
     * Builds the Metric for a model event.
     */
    public abstract Metric createMetric(Model value);

    /**
     * Registers on the same listener list that close removes from, so calling subscribe and then
     * close leaves no registration behind.
     */
    @Override
    public final void subscribe() {
        ((StoreImpl) store).listeners.addListener(this);
    }
}
