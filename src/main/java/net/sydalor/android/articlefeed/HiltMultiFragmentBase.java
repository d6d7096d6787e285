/*
 * Injection base serving the article and explore fragments from one class, with a variant fixed at
 * construction choosing the branch in each hook. The Activity attach checks the host has not
 * changed, then both attach paths build the context wrapper once and inject once; the component
 * holder is made lazily under a lock. Outside injection both variants take the same steps, and
 * inside it each fills its own fragment's fields from the shared component and builds a consent
 * injector on the application context.
 */
package net.sydalor.android.articlefeed;

import net.sydalor.android.consent.ConsentProvider;
import net.sydalor.android.consent.DianomiConsentInjector;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.torvalix.app.ui.article.presentation.ArticleFragment;
import com.torvalix.app.ui.explore.ExploreFragment;

import net.sydalor.android.appdi.AppComponent;
import dagger.hilt.android.components.FragmentComponent;
import net.sydalor.android.results.ResultChecks;
import net.sydalor.android.managers.ComponentHolder;
import net.sydalor.android.managers.LayoutInflaterContext;
import net.sydalor.android.explorefeed.ExploreFragmentEntryPoint;
import net.sydalor.android.fanout.AnalyticsDispatcher;
import androidx.lifecycle.ViewModelProvider.Factory;
import net.sydalor.android.provider.DataProvider;
import net.sydalor.android.adtracing.TraceSink;
import dagger.hilt.android.flags.FragmentGetContextFix;
import net.sydalor.android.video.VideoScreenHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Shared injection base for two fragment types (the top stories fragment's case is
 * topstoriesfeed.HiltTopStoriesFragmentBase); each subclass passes a variant, and
 * injectFragment casts this to the matching fragment class, so a wrong variant fails with a
 * ClassCastException.
 */
public abstract class HiltMultiFragmentBase extends Fragment implements DataProvider {
    /**
     * volatile so that provideData's unlocked null check sees a completely built holder.
     */
    public volatile ComponentHolder componentManager;
    public LayoutInflaterContext fragmentContextWrapper;
    /**
     * One flag guards both branches, so each instance is injected once whatever its variant.
     */
    public boolean injected;
    public final Object componentLock = new Object();
    /**
     * Set once from the context-fix flag; true keeps getContext returning the wrapper after
     * detach.
     */
    public boolean contextWrapping = false;

    // Selects the fragment served: 0 article, otherwise explore.
    public final int variant;

    /**
     * Any value other than 0 takes the explore branches, whose casts need an ExploreFragment.
     */
    public HiltMultiFragmentBase(int i) {
        this.injected = false;
        this.variant = i;
    }

    public final void injectFragment() {
        switch (this.variant) {
            case 0:
                if (!this.injected) {
                    this.injected = true;
                    // The component returned must be FragmentComponentImpl, since the entry point
                    // is cast to it right after.
                    ArticleFragmentEntryPoint entryPoint = (ArticleFragmentEntryPoint) provideData();
                    ArticleFragment fragment = (ArticleFragment) this;
                    net.sydalor.android.appdi.FragmentComponentImpl component = (net.sydalor.android.appdi.FragmentComponentImpl) entryPoint;
                    AppComponent appComponent = component.appComponent;
                    fragment.analyticsManager = (AnalyticsDispatcher) appComponent.analyticsDispatcherProvider.get();
                    fragment.performanceTracker = (TraceSink) appComponent.traceSinkProvider.get();
                    fragment.videoState = (VideoScreenHolder) appComponent.videoScreenHolderProvider.get();
                    // The article fragment takes the component's screen helper as its interaction
                    // listener.
                    fragment.appInteractionListener = component.createScreenHelper();
                    // requireContext throws while the fragment has no context, so injection must
                    // follow super.onAttach.
                    fragment.dianomiConsentInjector = new DianomiConsentInjector(new ConsentProvider(fragment.requireContext().getApplicationContext()));
                }
                break;
            default:
                if (!this.injected) {
                    this.injected = true;
                    ExploreFragmentEntryPoint entryPoint = (ExploreFragmentEntryPoint) provideData();
                    ExploreFragment fragment = (ExploreFragment) this;
                    net.sydalor.android.appdi.FragmentComponentImpl component = (net.sydalor.android.appdi.FragmentComponentImpl) entryPoint;
                    AppComponent appComponent = component.appComponent;
                    fragment.analyticsManager = (AnalyticsDispatcher) appComponent.analyticsDispatcherProvider.get();
                    fragment.traceSink = (TraceSink) appComponent.traceSinkProvider.get();
                    fragment.screenHelper = component.createScreenHelper();
                    fragment.videoScreenHolder = (VideoScreenHolder) appComponent.videoScreenHolderProvider.get();
                    // Same consent set-up as the article branch, again on the application context.
                    fragment.dianomiConsentInjector = new DianomiConsentInjector(new ConsentProvider(fragment.requireContext().getApplicationContext()));
                }
                break;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        switch (this.variant) {
            case 0: {
                // Same effect as calling through to the superclass.
                super.onAttach(activity);
                LayoutInflaterContext layoutInflaterContext = this.fragmentContextWrapper;
                // True on first attach, with no wrapper yet, or when the wrapper unwraps to this
                // same activity; otherwise the check fails.
                boolean sameContext = layoutInflaterContext == null || ComponentHolder.unwrapContext(layoutInflaterContext) == activity;
                ResultChecks.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContextWrapper();
                injectFragment();
                return;
            }
            default: {
                super.onAttach(activity);
                LayoutInflaterContext layoutInflaterContext3 = this.fragmentContextWrapper;
                boolean sameContext = layoutInflaterContext3 == null || ComponentHolder.unwrapContext(layoutInflaterContext3) == activity;
                ResultChecks.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                // Same steps as the article branch, only through the explore wrapper method.
                ensureContextWrapperExplore();
                injectFragment();
                return;
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        int i = this.variant;
        switch (i) {
            case 0:
                super.onAttach(context);
                ensureContextWrapper();
                injectFragment();
                break;
            default:
                super.onAttach(context);
                ensureContextWrapperExplore();
                injectFragment();
                break;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        switch (this.variant) {
            case 0:
                LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
                // A fresh wrapper is built on every call around the parent inflater.
                return layoutInflaterOnGetLayoutInflater.cloneInContext(new LayoutInflaterContext(layoutInflaterOnGetLayoutInflater, this));
            default:
                LayoutInflater layoutInflaterOnGetLayoutInflater3 = super.onGetLayoutInflater(bundle);
                return layoutInflaterOnGetLayoutInflater3.cloneInContext(new LayoutInflaterContext(layoutInflaterOnGetLayoutInflater3, this));
        }
    }

    @Override
    public final Object provideData() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentHolder(this);
                }
            }
        }
        // The holder is created at most once per fragment and reused for every later call.
        return this.componentManager.provideData();
    }

    public void ensureContextWrapper() {
        if (this.fragmentContextWrapper == null) {
            // Reads the superclass context, since getContext here calls back into this method.
            this.fragmentContextWrapper = new LayoutInflaterContext(super.getContext(), this);
            this.contextWrapping = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Identical to ensureContextWrapper; only the explore branches call it.
     */
    public void ensureContextWrapperExplore() {
        if (this.fragmentContextWrapper == null) {
            this.fragmentContextWrapper = new LayoutInflaterContext(super.getContext(), this);
            this.contextWrapping = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // Both branches wrap the superclass factory in the same way.
        switch (this.variant) {
            case 0:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            default:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    @Override
    public final Context getContext() {
        switch (this.variant) {
            case 0:
                // Null while detached unless contextWrapping was set; otherwise the wrapper is
                // built if needed and returned.
                if (super.getContext() == null && !this.contextWrapping) {
                    return null;
                }
                ensureContextWrapper();
                return this.fragmentContextWrapper;
            default:
                if (super.getContext() == null && !this.contextWrapping) {
                    return null;
                }
                ensureContextWrapperExplore();
                return this.fragmentContextWrapper;
        }
    }
}
