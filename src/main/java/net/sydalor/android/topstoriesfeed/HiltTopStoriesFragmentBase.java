/*
 * Injection base for TopStoriesFragment. Each onAttach first ensures a context wrapper around the
 * host context, then fills the fragment's fields once from the component that provideData builds
 * lazily. The same wrapper backs getContext and layout inflation, and the default view model
 * factory is passed through DefaultViewModelFactories. The wrapper must exist before injection,
 * and injection depends on provideData building its ComponentHolder from this fragment on first
 * use.
 */
package net.sydalor.android.topstoriesfeed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.torvalix.app.ui.topstories.TopStoriesFragment;

import net.sydalor.android.appdi.AppComponent;
import net.sydalor.android.results.ResultChecks;
import net.sydalor.android.managers.ComponentHolder;
import net.sydalor.android.managers.LayoutInflaterContext;
import net.sydalor.android.fanout.AnalyticsDispatcher;
import androidx.lifecycle.ViewModelProvider.Factory;
import net.sydalor.android.promote.FeaturePromoteManager;
import net.sydalor.android.provider.DataProvider;
import net.sydalor.android.stories.TopStoriesSource;
import net.sydalor.android.adtracing.TraceSink;
import dagger.hilt.android.flags.FragmentGetContextFix;
import net.sydalor.android.video.VideoScreenHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Injection base for the top stories fragment (variant 1 of the merged
 * articlefeed.HiltMultiFragmentBase); same attach and context rules as that base.
 */
public abstract class HiltTopStoriesFragmentBase extends Fragment implements DataProvider {
    /**
     * Null until the first provideData call; after that, every call is served by the same holder.
     */
    public volatile ComponentHolder componentManager;
    /**
     * Created once by ensureContextWrapperTopStories and never replaced. onAttach(Activity)
     * compares its unwrapped context against each new activity.
     */
    public LayoutInflaterContext fragmentContextWrapper;
    public boolean injected = false;
    public final Object componentLock = new Object();
    /**
     * Set together with the wrapper. When true, getContext keeps returning the wrapper even after
     * the super context is gone.
     */
    public boolean contextWrapping = false;

    /**
     * Fills the fragment fields from the component once; the injected flag makes later attach
     * calls do nothing.
     */
    public final void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            // The cast succeeds only if the component from provideData implements this marker; it
            // is then used as FragmentComponentImpl to reach the app component's providers.
            TopStoriesFragmentEntryPoint entryPoint = (TopStoriesFragmentEntryPoint) provideData();
            // This cast ties the base to TopStoriesFragment; any other subclass would throw here
            // on its first attach.
            TopStoriesFragment fragment = (TopStoriesFragment) this;
            net.sydalor.android.appdi.FragmentComponentImpl component = (net.sydalor.android.appdi.FragmentComponentImpl) entryPoint;
            AppComponent appComponent = component.appComponent;
            fragment.analyticsManager = (AnalyticsDispatcher) appComponent.analyticsDispatcherProvider.get();
            fragment.videoScreenHolder = (VideoScreenHolder) appComponent.videoScreenHolderProvider.get();
            fragment.traceSink = (TraceSink) appComponent.traceSinkProvider.get();
            // screenHelper and contentHelper are created by the fragment component, while the
            // other fields come from the app component's providers.
            fragment.screenHelper = component.createScreenHelper();
            fragment.topStoriesSource = (TopStoriesSource) appComponent.topStoriesSourceProvider.get();
            fragment.topNewsBook = (net.sydalor.android.storage.TopNewsBook) appComponent.featureFlagsProvider.get();
            fragment.contentHelper = component.createContentHelper();
            fragment.featurePromoteManager = (FeaturePromoteManager) appComponent.featurePromoteManagerProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        LayoutInflaterContext layoutInflaterContext2 = this.fragmentContextWrapper;
        // A first attach has no wrapper yet and passes. A later attach passes only if the
        // wrapper's unwrapped context is this same activity, so attaching to a different activity
        // fails the check.
        boolean sameContext = layoutInflaterContext2 == null || ComponentHolder.unwrapContext(layoutInflaterContext2) == activity;
        ResultChecks.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapperTopStories();
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Unlike the Activity overload, this one makes no same-context check before wrapping and
        // injecting.
        ensureContextWrapperTopStories();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater2 = super.onGetLayoutInflater(bundle);
        // Inflaters cloned this way carry a LayoutInflaterContext built over the parent inflater
        // and this fragment, so inflated views see the wrapped context.
        return layoutInflaterOnGetLayoutInflater2.cloneInContext(new LayoutInflaterContext(layoutInflaterOnGetLayoutInflater2, this));
    }

    @Override
    public final Object provideData() {
        // Double-checked locking; componentManager is volatile so other threads see a fully built
        // holder.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentHolder(this);
                }
            }
        }
        return this.componentManager.provideData();
    }

    public void ensureContextWrapperTopStories() {
        if (this.fragmentContextWrapper == null) {
            this.fragmentContextWrapper = new LayoutInflaterContext(super.getContext(), this);
            this.contextWrapping = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no super context and the fix flag is false. Otherwise it
        // creates the wrapper if needed and returns it.
        if (super.getContext() == null && !this.contextWrapping) {
            return null;
        }
        ensureContextWrapperTopStories();
        return this.fragmentContextWrapper;
    }
}
