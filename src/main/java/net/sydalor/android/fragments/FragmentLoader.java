/*
 * Acts as a one-argument callback that receives a FragmentContainerView and makes sure a fragment
 * exists under a fixed tag before handing it to onFound. It first asks the manager, through F, for
 * a fragment with the tag. If one is found, onFound gets it at once. Otherwise createFragment
 * supplies a new fragment, which a FragmentTransactionRecord places into containerId under the tag
 * and commits. The tag is then looked up again, so onFound receives whatever F returns after the
 * commit. Unit is returned on every path.
 */
package net.sydalor.android.fragments;

import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.j;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.transactions.FragmentTransactionRecord;

public final class FragmentLoader implements Function1 {
    public final j fragmentManager;
    public final String tag;
    public final Function0 createFragment;
    public final Function1 onFound;
    public final int containerId;

    public FragmentLoader(j fragmentManager, String tag, Function0 createFragment, Function1 onFound, int containerId) {
        this.fragmentManager = fragmentManager;
        this.tag = tag;
        this.createFragment = createFragment;
        this.onFound = onFound;
        this.containerId = containerId;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((FragmentContainerView) obj, "it");
        j manager = this.fragmentManager;
        String fragmentTag = this.tag;
        Fragment existing = manager.F(fragmentTag);
        Function1 callback = this.onFound;
        if (existing == null) {
            Fragment created = (Fragment) this.createFragment.invoke();
            // If createFragment returns null, no transaction is made and onFound is never called.
            if (created != null) {
                FragmentTransactionRecord transaction = new FragmentTransactionRecord(manager);
                LogTree.tree.getClass();
                LogTree.logArgs(new Object[0]);
                transaction.placeFragment(this.containerId, created, fragmentTag);
                transaction.commit(true, true);
                // The second lookup runs only after commit, A(true) and H(). onFound fires only
                // when that lookup returns a fragment, so a null result there ends the call
                // quietly.
                manager.A(true);
                manager.H();
                Fragment added = manager.F(fragmentTag);
                if (added != null) {
                    callback.invoke(added);
                }
            }
        } else {
            callback.invoke(existing);
        }
        return Unit.INSTANCE;
    }
}
