/*
 * Picks the ViewModelProvider.Factory for a view model of SectionsDetailFragment. The owner from a
 * Lazy supplies its own default factory when it implements HasDefaultViewModelProviderFactory and
 * returns a non-null one; otherwise the fragment's default factory is used. Each invoke re-reads
 * the Lazy, which returns the same owner once it has been initialized.
 */
package net.sydalor.android.sections;

import com.torvalix.app.ui.sections.SectionsDetailFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.lifecycle.ViewModelStoreOwner;

public final class SectionsViewModelFactory extends Lambda implements Function0 {
    public final int classId;
    public final SectionsDetailFragment fragment;
    /**
     * Declared as Object, yet it always holds the Lazy passed to the constructor; invoke casts it
     * back.
     */
    public final Object ownerLazy;

    public SectionsViewModelFactory(SectionsDetailFragment sectionsDetailFragment, Lazy lazy, int i) {
        super(0);
        this.classId = i;
        this.fragment = sectionsDetailFragment;
        this.ownerLazy = lazy;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Factory defaultViewModelProviderFactory;
        HasDefaultViewModelProviderFactory factoryOwner = null;
        switch (this.classId) {
            case 0:
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.ownerLazy).getValue();
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                }
                // The factory is assigned inside the condition, so a null result falls through to
                // the fragment's factory instead of being returned.
                if (factoryOwner != null && (defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory()) != null) {
                    break;
                }
                defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
                break;
            // Runs the same steps as case 0, so classId does not change the result.
            default:
                ViewModelStoreOwner otherOwner = (ViewModelStoreOwner) ((Lazy) this.ownerLazy).getValue();
                if (otherOwner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) otherOwner;
                }
                if (factoryOwner != null && (defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory()) != null) {
                    break;
                }
                defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
                break;
        }
        return defaultViewModelProviderFactory;
    }
}
