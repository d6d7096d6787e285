/*
 * Listens to an ActionStore and passes on only events whose tag is exactly "NORMAL". An argument
 * change goes to createDescriptor, and any non-null result is handed with the repository to
 * PageTypes.notifyDelegate. A model change goes to handleModel. subscribe registers this object
 * with the store and close removes it from the store's listeners; both cast the store to IndexMap.
 */
package net.sydalor.android.dispatch10;

import java.io.Closeable;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.operation.Outcome;
import net.sydalor.android.operation.OutcomeRepository;
import net.sydalor.android.store.ActionListener;
import net.sydalor.android.store.ActionStore;
import net.sydalor.android.store.Args;
import net.sydalor.android.store.IndexMap;
import net.sydalor.android.store.Model;
import net.sydalor.android.subscription.Subscriber;
import net.sydalor.android.ui4.PageTypes;

/**
 * Reacts to store changes tagged "NORMAL"; argument changes may produce an operation for the repository.
 */
public abstract class ActionSubscriber implements ActionListener, Subscriber, Closeable {
    public final ActionStore store;

    public final OutcomeRepository opRepo;

    /**
     * Both arguments are checked by Intrinsics, which throws at once if either is null.
     */
    public ActionSubscriber(ActionStore store, OutcomeRepository opRepo) {
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(opRepo, "opRepo");
        this.store = store;
        this.opRepo = opRepo;
    }

    @Override
    public final void onArgs(Args args, String tag) {
        Intrinsics.checkNotNullParameter(args, "args");
        Intrinsics.checkNotNullParameter(tag, "tag");
        // The match is exact and case-sensitive, so any other tag, such as "normal", is dropped
        // with no callback.
        if (tag.equals("NORMAL")) {
            Outcome outcome = createDescriptor(args.key, args.value, args.extra, args.scope);
            // A null result means the subclass chose to skip this change, and nothing reaches the
            // repository.
            if (outcome != null) {
                PageTypes.notifyDelegate(opRepo, outcome);
            }
        }
    }

    /**
     * Receives the four parts of the Args (key, value, extra, scope) in that order and may return
     * null.
     */
    public abstract Outcome createDescriptor(Model model, String value, String extra, Object scope);

    @Override
    public final void onModel(Model model, String tag) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(tag, "tag");
        if (!tag.equals("NORMAL")) {
            return;
        }
        handleModel(model);
    }

    /**
     * Reached only for changes tagged "NORMAL"; the tag itself is not passed on.
     */
    public abstract void handleModel(Model model);

    /**
     * The store must be an IndexMap at run time, or this cast throws ClassCastException.
     */
    @Override
    public final void close() {
        ((IndexMap) store).listeners.removeListener(this);
    }

    /**
     * Uses the same IndexMap cast as close, so it has the same run-time requirement on the store.
     */
    @Override
    public final void subscribe() {
        ((IndexMap) store).addSubscriber(this);
    }
}
