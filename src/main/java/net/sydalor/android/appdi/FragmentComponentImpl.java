/*
 * Builds the per-fragment dependency component through its nested Builder. The Builder is created
 * with the application component, the retained component and the activity component, takes the
 * fragment through fragment(), and build() passes all four to the component. Both helper methods
 * hand back the host activity itself as a NavigationHelper. View-model factories are not kept
 * here; the component asks the activity component for them.
 */
package net.sydalor.android.appdi;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import net.sydalor.android.articlefeed.ArticleFragmentEntryPoint;
import net.sydalor.android.articlefeed.ArticleSwipeEntryPoint;
import net.sydalor.android.articlefeed.ArticleSwipeMarker;
import net.sydalor.android.callbacks.NavigationHelper;
import net.sydalor.android.explorefeed.ExploreFragmentEntryPoint;
import net.sydalor.android.settings2.PreferencesMarker;
import net.sydalor.android.settings2.TopStoriesMarker;
import net.sydalor.android.topstoriesfeed.TopStoriesFragmentEntryPoint;

/**
 * The fragment component: the injected fragments read the application's objects through
 * appComponent and get their per-fragment helpers from it.
 */
public final class FragmentComponentImpl implements
    dagger.hilt.android.components.FragmentComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    ArticleFragmentEntryPoint,
    ArticleSwipeEntryPoint,
    ArticleSwipeMarker,
    TopStoriesFragmentEntryPoint,
    ExploreFragmentEntryPoint,
    TopStoriesMarker,
    PreferencesMarker,
    net.sydalor.android.provider.ProviderTag
{
    /**
     * References to the parent components and the fragment, set once in the constructor and
     * exposed to fragment bindings.
     */
    public final AppComponent appComponent;
    public final SingletonComponentHolder retained;
    public final ActivityComponentImpl activityComponent;
    public final Fragment fragment;

    public FragmentComponentImpl(AppComponent appComponent, SingletonComponentHolder retained, ActivityComponentImpl activityComponent, Fragment fragment) {
        this.appComponent = appComponent;
        this.retained = retained;
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }

    /**
     * The screen helper of a fragment is its host activity's navigation.
     */
    public NavigationHelper createScreenHelper() {
        // The cast throws ClassCastException if the host activity does not implement
        // NavigationHelper.
        return (NavigationHelper) activityComponent.activity;
    }

    /**
     * The content helper opens the content a fragment's rows lead to, through the same host.
     */
    public NavigationHelper createContentHelper() {
        // This returns the same object as createScreenHelper, so screen and content navigation
        // share one host.
        return (NavigationHelper) activityComponent.activity;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegating means the fragment's view models come from the same factory source as its
        // activity's.
        return activityComponent.getHiltInternalFactoryFactory();
    }

    public static final class Builder implements FragmentComponentBuilder {
        public final AppComponent component;
        public final SingletonComponentHolder retained;
        public final ActivityComponentImpl activityComponent;
        /**
         * Not final, because fragment() sets it after construction.
         */
        public Fragment fragment;

        public Builder(AppComponent component, SingletonComponentHolder retained, ActivityComponentImpl activityComponent) {
            this.component = component;
            this.retained = retained;
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            // A null fragment fails here at once, with a NullPointerException naming the argument,
            // rather than later in build().
            if (fragment == null) {
                throw new NullPointerException("fragment");
            }
            this.fragment = fragment;
            return this;
        }

        @Override
        public dagger.hilt.android.components.FragmentComponent build() {
            // Calling build() before fragment() throws, e.g. with the message
            // "androidx.fragment.app.Fragment must be set".
            if (fragment == null) {
                throw new IllegalStateException(Fragment.class.getCanonicalName() + " must be set");
            }
            return new FragmentComponentImpl(component, retained, activityComponent, fragment);
        }
    }
}
