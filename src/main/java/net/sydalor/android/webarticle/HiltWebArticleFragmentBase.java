/*
 * Injects the fields of SingleWebArticleFragment and gives the fragment a wrapped context. On
 * attach, the base first checks that the fragment is not being attached to a second activity, then
 * builds the LayoutInflaterContext wrapper once, then injects once. provideData lazily creates the
 * ComponentHolder that injection reads the app component from. getContext and onGetLayoutInflater
 * both hand out the wrapper, so code that uses the fragment's context or inflates its views sees
 * the wrapper instead of the plain host context.
 */
package net.sydalor.android.webarticle;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.torvalix.app.ui.article.presentation.web.SingleWebArticleFragment;

import net.sydalor.android.appdi.AppComponent;
import net.sydalor.android.appdi.FragmentComponentImpl;
import net.sydalor.android.article6.BaseAdArticleFragment;
import net.sydalor.android.articlefeed.ArticleSyncer;
import net.sydalor.android.results.ResultChecks;
import net.sydalor.android.managers.ComponentHolder;
import net.sydalor.android.managers.LayoutInflaterContext;
import net.sydalor.android.fanout.AnalyticsDispatcher;
import androidx.lifecycle.ViewModelProvider.Factory;
import net.sydalor.android.promote.FeaturePromoteManager;
import net.sydalor.android.provider.DataProvider;
import net.sydalor.android.adtracing.TraceSink;
import net.sydalor.android.widgets.CommentsFlipper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Injection base for the web article screen; same attach and context rules as the article swipe
 * container's base.
 */
public abstract class HiltWebArticleFragmentBase extends BaseAdArticleFragment implements DataProvider {
    /**
     * Volatile, so the unlocked first check in provideData sees a fully built holder that another
     * thread has published.
     */
    public volatile ComponentHolder componentManager;
    public LayoutInflaterContext fragmentContextWrapper;
    public boolean injected = false;
    public final Object componentLock = new Object();
    /**
     * Set from FragmentGetContextFix when the wrapper is built; when true, getContext keeps
     * returning the wrapper even after the fragment's own context is gone.
     */
    public boolean contextWrapping = false;

    /**
     * Runs once per instance; the cast fails if a subclass is not SingleWebArticleFragment.
     */
    public final void injectFragment() {
        if (this.injected) {
            return;
        }
        // Set before the work, because both onAttach overloads call this method and only the first
        // call may assign the fields.
        this.injected = true;
        // The first call creates the ComponentHolder; all four provided fields come from its app
        // component's providers.
        FragmentComponentImpl component = (FragmentComponentImpl) provideData();
        SingleWebArticleFragment fragment = (SingleWebArticleFragment) this;
        AppComponent appComponent = component.appComponent;
        fragment.bookmarkActions = (ArticleSyncer) appComponent.articleSyncerProvider.get();
        fragment.analyticsManager = (AnalyticsDispatcher) appComponent.analyticsDispatcherProvider.get();
        fragment.performanceTracker = (TraceSink) appComponent.traceSinkProvider.get();
        fragment.featurePromoteManager = (FeaturePromoteManager) appComponent.featurePromoteManagerProvider.get();
        // Built directly instead of coming from a provider, so each injected fragment gets its own
        // instance.
        fragment.vfAmountOfComments = new CommentsFlipper();
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameContext = true;
        super.onAttach(activity);
        LayoutInflaterContext layoutInflaterContext = this.fragmentContextWrapper;
        // Reattaching to a different activity fails the check below.
        if (layoutInflaterContext != null && ComponentHolder.unwrapContext(layoutInflaterContext) != activity) {
            sameContext = false;
        }
        // Fails on a second attach whose activity differs from the one the existing wrapper holds;
        // a first attach always passes, since no wrapper exists yet.
        ResultChecks.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is built before injection, so the injected fragment's getContext already
        // returns the wrapper.
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // The clone's context is the wrapper, so views inflated through this fragment get the
        // fragment-bound context.
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(new LayoutInflaterContext(inflater, this));
    }

    @Override
    public final Object provideData() {
        // Double-checked creation: the outer check skips the lock once the holder exists, and the
        // inner check keeps two racing threads from each making a holder.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentHolder(this);
                }
            }
        }
        return this.componentManager.provideData();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Null before attach, unless the fix flag asks for the wrapper anyway.
        if (super.getContext() == null && !this.contextWrapping) {
            return null;
        }
        ensureContextWrapper();
        return this.fragmentContextWrapper;
    }

    public final void ensureContextWrapper() {
        // Built only once; it keeps the context of the first attach, which the check in
        // onAttach(Activity) holds fixed.
        if (this.fragmentContextWrapper == null) {
            this.fragmentContextWrapper = new LayoutInflaterContext(super.getContext(), this);
            this.contextWrapping = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
