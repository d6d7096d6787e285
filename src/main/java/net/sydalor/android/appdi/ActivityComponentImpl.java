/*
 * Builds and wires the activity-level injection component. It holds the application component and
 * the retained holder, and fills MainActivity's fields straight from the application-wide
 * providers, so the activity receives the same shared instances as every other consumer. Hilt's
 * view-model factory pairs the key map from getViewModelKeys with a fresh ViewModelBuilder to
 * decide which view models come from ServiceModule. The fragment and view builders pass this
 * component down as their parent. Each builder checks its required input and throws before it
 * constructs anything, so a component is never created half-set.
 */
package net.sydalor.android.appdi;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.SavedStateHandle;

import com.torvalix.app.activity.MainActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import net.sydalor.android.article3.ArticleListViewModel;
import net.sydalor.android.article3.ArticleViewModel;
import net.sydalor.android.articlefeed.ArticleSyncer;
import net.sydalor.android.basic.StatelessViewModel;
import net.sydalor.android.bookmarksui.BookmarksViewModel;
import net.sydalor.android.clicks.SettingsStateViewModel;
import net.sydalor.android.connectivity.ConnectivityViewModel;
import net.sydalor.android.consent.ConsentViewModel;
import net.sydalor.android.defaults.DefaultViewModel;
import net.sydalor.android.donation.OneSignalManager;
import net.sydalor.android.eq.SessionViewModel;
import net.sydalor.android.event3.ThemeStateHolder;
import net.sydalor.android.events.EventsViewModel;
import net.sydalor.android.fanout.AnalyticsDispatcher;
import net.sydalor.android.analytics6.ListState;
import net.sydalor.android.notifications.NotificationSettingsViewModel;
import net.sydalor.android.otpflow.RegistrationViewModel;
import net.sydalor.android.promote.FeaturePromoteManager;
import net.sydalor.android.pushalerts.PushAlertsViewModel;
import net.sydalor.android.sections.SectionsViewModel;
import net.sydalor.android.sections.TopicsViewModel;
import net.sydalor.android.startup.LaunchViewModel;
import net.sydalor.android.topnews.TopNewsViewModel;
import net.sydalor.android.video.VideoCardPreview;
import net.sydalor.android.video.VideoScreenHolder;
import net.sydalor.android.video2.VideoViewModel;
import net.sydalor.android.webbridge.AnalyticsBridge;
import net.sydalor.android.webview.AndroidWebViewBridge;

/**
 * The activity component: fills MainActivity's injected fields, names the injected view models for
 * Hilt's view-model factory and builds the fragment components.
 */
public final class ActivityComponentImpl extends AbstractServiceBase implements ActivityComponent,
    ViewComponentManager.ViewComponentBuilderEntryPoint
{
    /**
     * The application component whose providers supply every shared object injected here; it is
     * handed on unchanged to the view-model, fragment and view builders.
     */
    public final AppComponent component;
    /**
     * Passed through to the view-model and fragment builders; nothing in this class reads it
     * itself.
     */
    public final SingletonComponentHolder retained;
    /**
     * Kept for the component's lifetime; nothing in this class reads it after construction.
     */
    public final Activity activity;

    /**
     * The analytics bridge of the activity's web views: built on first use and shared by the
     * activity's views.
     */
    public final Provider<AnalyticsBridge> analyticsBridgeProvider;

    /**
     * Called only from Builder.build, after the activity has been checked for null.
     */
    public ActivityComponentImpl(AppComponent component, SingletonComponentHolder retained, Activity activity) {
        this.component = component;
        this.retained = retained;
        this.activity = activity;
        // DoubleCheck runs the lambda at most once for this component: the first get() builds the
        // bridge around the application's shared analytics dispatcher, and each later get()
        // returns that same bridge.
        this.analyticsBridgeProvider = DoubleCheck.provider((Provider<AnalyticsBridge>) () ->
            new AnalyticsBridge((AnalyticsDispatcher) component.analyticsDispatcherProvider.get()));
    }

    /**
     * Fills the activity's injected fields; called once, when its context becomes available.
     */
    public void injectMainActivity(MainActivity activity) {
        // The providers are raw, so each value is cast to the type the field needs; a provider
        // that held another type would fail here with a ClassCastException during injection.
        activity.analyticsManager = (AnalyticsDispatcher) component.analyticsDispatcherProvider.get();
        activity.oneSignal = (OneSignalManager) component.oneSignalManagerProvider.get();
        activity.featurePromoteManager = (FeaturePromoteManager) component.featurePromoteManagerProvider.get();
        activity.bookmarkActions = (ArticleSyncer) component.articleSyncerProvider.get();
        activity.androidWebViewBridge = component.androidWebViewBridgeProvider.get();
        activity.videoState = (VideoScreenHolder) component.videoScreenHolderProvider.get();
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Hilt's factory checks the requested class against this key map: a listed view model is
        // built through the component from getViewModelComponentBuilder, and anything else falls
        // back to the default factory.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
    }

    /**
     * The view models that ServiceModule builds; any other class goes to the default factory.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        // A new map is built on every call. The TRUE values only mark membership, so a view model
        // added here must also be one that ServiceModule can build.
        Map<Class<?>, Boolean> keys = new LinkedHashMap<>();
        keys.put(ConsentViewModel.class, Boolean.TRUE);
        keys.put(SessionViewModel.class, Boolean.TRUE);
        keys.put(ArticleViewModel.class, Boolean.TRUE);
        keys.put(BookmarksViewModel.class, Boolean.TRUE);
        keys.put(TopNewsViewModel.class, Boolean.TRUE);
        keys.put(StatelessViewModel.class, Boolean.TRUE);
        keys.put(VideoCardPreview.class, Boolean.TRUE);
        keys.put(ConnectivityViewModel.class, Boolean.TRUE);
        keys.put(EventsViewModel.class, Boolean.TRUE);
        keys.put(PushAlertsViewModel.class, Boolean.TRUE);
        keys.put(NotificationSettingsViewModel.class, Boolean.TRUE);
        keys.put(DefaultViewModel.class, Boolean.TRUE);
        keys.put(ThemeStateHolder.class, Boolean.TRUE);
        keys.put(LaunchViewModel.class, Boolean.TRUE);
        keys.put(SectionsViewModel.class, Boolean.TRUE);
        keys.put(TopicsViewModel.class, Boolean.TRUE);
        keys.put(VideoViewModel.class, Boolean.TRUE);
        keys.put(SettingsStateViewModel.class, Boolean.TRUE);
        keys.put(RegistrationViewModel.class, Boolean.TRUE);
        keys.put(ListState.class, Boolean.TRUE);
        keys.put(ArticleListViewModel.class, Boolean.TRUE);
        return keys;
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // A new builder per view model; Hilt sets the saved-state handle and lifecycle on it
        // before calling build.
        return new ViewModelBuilder(component, retained);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // The fragment builder receives this activity component as its parent, next to the
        // application component and the retained holder.
        return new FragmentComponentImpl.Builder(component, retained, this);
    }

    /**
     * Hilt's view component manager builds an injected view's component (ComponentBinding) through
     * this.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
        // Unlike the fragment builder, the view builder gets no retained holder, only the
        // application component and this activity component.
        return new ViewBuilder(component, this);
    }

    /**
     * Hilt calls activity before build; build fails when that step was skipped.
     */
    public static final class Builder implements ActivityComponentBuilder {
        public final AppComponent component;
        public final SingletonComponentHolder retained;
        public Activity activity;

        public Builder(AppComponent component, SingletonComponentHolder retained) {
            this.component = component;
            this.retained = retained;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            // A null activity is rejected here, at the call that passed it, rather than later in
            // build.
            if (activity == null) {
                throw new NullPointerException("activity");
            }
            this.activity = activity;
            return this;
        }

        @Override
        public ActivityComponent build() {
            // Guards build being called without activity; the message names android.app.Activity.
            if (activity == null) {
                throw new IllegalStateException(Activity.class.getCanonicalName() + " must be set");
            }
            // Each build makes a new component, and with it a new analytics bridge provider, so
            // bridges are not shared across activity components.
            return new ActivityComponentImpl(component, retained, activity);
        }
    }

    /**
     * Builds the view-model component (ServiceModule) for one view model; the saved-state handle
     * and lifecycle are required by Hilt though the view models here take neither.
     */
    public static final class ViewModelBuilder implements ViewModelComponentBuilder {
        public final AppComponent component;
        public final SingletonComponentHolder retained;
        /**
         * Set by Hilt before build; checked there but not passed to ServiceModule.
         */
        public SavedStateHandle savedStateHandle;
        public ViewModelLifecycle viewModelLifecycle;

        public ViewModelBuilder(AppComponent component, SingletonComponentHolder retained) {
            this.component = component;
            this.retained = retained;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = handle;
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            this.viewModelLifecycle = lifecycle;
            return this;
        }

        @Override
        public ViewModelComponent build() {
            // Both checks run before construction even though ServiceModule takes neither value,
            // so a builder that misses either one fails here with the missing type's name.
            if (savedStateHandle == null) {
                throw new IllegalStateException(SavedStateHandle.class.getCanonicalName() + " must be set");
            }
            if (viewModelLifecycle == null) {
                throw new IllegalStateException(ViewModelLifecycle.class.getCanonicalName() + " must be set");
            }
            // One ServiceModule per view-model request, built over the same application component
            // and retained holder.
            return new ServiceModule(component, retained);
        }
    }

    /**
     * Builds the view component of one injected view; the view is required by Hilt though the
     * component reads nothing from it.
     */
    public static final class ViewBuilder implements ViewComponentBuilder {
        public final AppComponent component;
        public final ActivityComponentImpl activityComponent;
        public View view;

        public ViewBuilder(AppComponent component, ActivityComponentImpl activityComponent) {
            this.component = component;
            this.activityComponent = activityComponent;
        }

        @Override
        public ViewComponentBuilder view(View view) {
            // A null view is rejected at the call that passed it.
            if (view == null) {
                throw new NullPointerException("view");
            }
            this.view = view;
            return this;
        }

        @Override
        public dagger.hilt.android.components.ViewComponent build() {
            // Guards build being called without view; the view is not passed on.
            if (view == null) {
                throw new IllegalStateException(View.class.getCanonicalName() + " must be set");
            }
            // The new view component reaches shared objects through the application component and
            // activity-level ones through this activity component.
            return new ComponentBinding(component, activityComponent);
        }
    }
}
