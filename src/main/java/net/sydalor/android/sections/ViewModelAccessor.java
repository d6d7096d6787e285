/*
 * Supplies, as a no-argument function, either the ViewModelStore or the default CreationExtras of
 * a ViewModelStoreOwner resolved from a Lazy on each call. classId picks which one: 0, 2, 4, 6 and
 * 8 return the store, while 1, 3, 5, 7 and every other value return extras.
 */
package net.sydalor.android.sections;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import net.sydalor.android.creationextras.EmptyCreationExtras;

public final class ViewModelAccessor extends Lambda implements Function0 {
    /**
     * Fixed at construction; each invoke switches on it to choose between store and extras.
     */
    public final int classId;
    /**
     * Stored as Object but always the Lazy from the constructor; each invoke casts it back and
     * reads getValue.
     */
    public final Object ownerLazy;

    public ViewModelAccessor(Lazy lazy, int i) {
        super(0);
        this.classId = i;
        this.ownerLazy = lazy;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Stays null unless the owner implements HasDefaultViewModelProviderFactory; only the
        // extras branches read it.
        HasDefaultViewModelProviderFactory factoryOwner = null;
        switch (this.classId) {
            case 0:
                // Even ids return the owner's ViewModelStore directly; the cast assumes the Lazy
                // yields a ViewModelStoreOwner and throws ClassCastException otherwise.
                return ((ViewModelStoreOwner) ((Lazy) this.ownerLazy).getValue()).getViewModelStore();
            case 1: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.ownerLazy).getValue();
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                }
                // An owner without HasDefaultViewModelProviderFactory yields
                // EmptyCreationExtras.INSTANCE instead of null.
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
            }
            case 2:
                return ((ViewModelStoreOwner) ((Lazy) this.ownerLazy).getValue()).getViewModelStore();
            case 3: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.ownerLazy).getValue();
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                }
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
            }
            case 4:
                return ((ViewModelStoreOwner) ((Lazy) this.ownerLazy).getValue()).getViewModelStore();
            case 5: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.ownerLazy).getValue();
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                }
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
            }
            case 6:
                return ((ViewModelStoreOwner) ((Lazy) this.ownerLazy).getValue()).getViewModelStore();
            case 7: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.ownerLazy).getValue();
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                }
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
            }
            case 8:
                return ((ViewModelStoreOwner) ((Lazy) this.ownerLazy).getValue()).getViewModelStore();
            // Catches 9, negative numbers and any other unlisted id, so an unexpected classId
            // yields extras instead of failing.
            default: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.ownerLazy).getValue();
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                }
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
            }
        }
    }
}
