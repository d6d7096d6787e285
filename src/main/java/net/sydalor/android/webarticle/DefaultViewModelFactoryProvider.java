package net.sydalor.android.webarticle;

import net.sydalor.android.base.LazyValue;
import com.torvalix.app.ui.article.presentation.web.SingleWebArticleFragment;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import net.sydalor.android.lifecycle.FactoryOwner;
import net.sydalor.android.lifecycle.StoreOwner;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelProvider.Factory;


/**
 * Picks a view model factory: the lazily resolved owner's default factory if it has one, else the
 * fragment's own.
 */
public final class DefaultViewModelFactoryProvider extends Lambda implements Function0 {
    public final int caseIndex;
    public final SingleWebArticleFragment fragment;
    public final Object viewModelLazy;

    public DefaultViewModelFactoryProvider(SingleWebArticleFragment fragment, LazyValue viewModelLazy, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.fragment = fragment;
        this.viewModelLazy = viewModelLazy;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                // Reading the lazy value resolves the owner at this point, not when the provider
                // is built.
                StoreOwner owner = (StoreOwner) ((LazyValue) this.viewModelLazy).getValue();
                // Owners that are not a FactoryOwner, or that return a null factory, fall back to
                // the fragment's factory.
                FactoryOwner factoryOwner = owner instanceof FactoryOwner ? (FactoryOwner) owner : null;
                if (factoryOwner != null) {
                    Factory defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory != null) {
                        return defaultViewModelProviderFactory;
                    }
                }
                return this.fragment.getDefaultViewModelProviderFactory();
            }
            // Every caseIndex other than 0 runs the same lookup as case 0.
            default: {
                StoreOwner owner = (StoreOwner) ((LazyValue) this.viewModelLazy).getValue();
                FactoryOwner factoryOwner = owner instanceof FactoryOwner ? (FactoryOwner) owner : null;
                if (factoryOwner != null) {
                    Factory defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory != null) {
                        return defaultViewModelProviderFactory;
                    }
                }
                return this.fragment.getDefaultViewModelProviderFactory();
            }
        }
    }
}
