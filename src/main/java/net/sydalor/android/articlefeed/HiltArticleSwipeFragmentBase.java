/*
 * Injection base for the article swipe container fragment. On attach it builds the context wrapper
 * once and then fills the fragment's fields from the component, and the Activity overload first
 * checks that the host has not changed; the injected flag makes later attaches skip injection. The
 * component holder is created lazily under a lock and reused. getContext and onGetLayoutInflater
 * hand out LayoutInflaterContext wrappers built around this fragment.
 */
package net.sydalor.android.articlefeed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.torvalix.app.ui.article.presentation.ArticleSwipeContainerFragment;

import net.sydalor.android.appdi.AppComponent;
import dagger.hilt.android.components.FragmentComponent;
import net.sydalor.android.article6.BaseAdArticleFragment;
import net.sydalor.android.results.ResultChecks;
import net.sydalor.android.managers.ComponentHolder;
import net.sydalor.android.managers.LayoutInflaterContext;
import net.sydalor.android.fanout.AnalyticsDispatcher;
import androidx.lifecycle.ViewModelProvider.Factory;
import net.sydalor.android.promote.FeaturePromoteManager;
import net.sydalor.android.provider.DataProvider;
import net.sydalor.android.adtracing.TraceSink;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltArticleSwipeFragmentBase extends BaseAdArticleFragment implements DataProvider {
    /**
     * volatile so the unlocked null check in provideData sees a holder fully built by another
     * thread.
     */
    public volatile ComponentHolder componentManager;
    public LayoutInflaterContext fragmentContextWrapper;
    public boolean injected = false;
    public final Object componentLock = new Object();
    /**
     * Copied from the context-fix flag; when true, getContext hands out the wrapper even after the
     * base context is gone.
     */
    public boolean contextWrapping = false;

    /**
     * Casts this to ArticleSwipeContainerFragment, so only that class may extend this base; the
     * provided component must be FragmentComponentImpl as well.
     */
    public final void injectFragment() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ArticleSwipeEntryPoint entryPoint = (ArticleSwipeEntryPoint) provideData();
        ArticleSwipeContainerFragment fragment = (ArticleSwipeContainerFragment) this;
        net.sydalor.android.appdi.FragmentComponentImpl component = (net.sydalor.android.appdi.FragmentComponentImpl) entryPoint;
        AppComponent appComponent = component.appComponent;
        fragment.articleSyncer = (ArticleSyncer) appComponent.articleSyncerProvider.get();
        fragment.contentHelper = component.createContentHelper();
        fragment.analyticsManager = (AnalyticsDispatcher) appComponent.analyticsDispatcherProvider.get();
        fragment.featurePromoteManager = (FeaturePromoteManager) appComponent.featurePromoteManagerProvider.get();
        fragment.traceSink = (TraceSink) appComponent.traceSinkProvider.get();
        // The comments flipper is constructed directly, not taken from the component.
        fragment.vfAmountOfComments = new net.sydalor.android.widgets.CommentsFlipper();
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameContext = true;
        // Same effect as calling through to the superclass.
        super.onAttach(activity);
        LayoutInflaterContext layoutInflaterContext = this.fragmentContextWrapper;
        // The first attach has no wrapper and passes; later ones fail only if the wrapper unwraps
        // to another activity.
        if (layoutInflaterContext != null && ComponentHolder.unwrapContext(layoutInflaterContext) != activity) {
            sameContext = false;
        }
        ResultChecks.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call builds a new wrapper around the parent inflater and clones the inflater into
        // it.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new LayoutInflaterContext(layoutInflaterOnGetLayoutInflater, this));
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
        return this.componentManager.provideData();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless contextWrapping was set.
        if (super.getContext() == null && !this.contextWrapping) {
            return null;
        }
        ensureContextWrapper();
        return this.fragmentContextWrapper;
    }

    public final void ensureContextWrapper() {
        if (this.fragmentContextWrapper == null) {
            // Built once; it reads the superclass context, since this class's getContext calls
            // back into here and would recurse.
            this.fragmentContextWrapper = new LayoutInflaterContext(super.getContext(), this);
            this.contextWrapping = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
