package net.sydalor.android.trending2;

import android.app.Application;

import com.dorvolia.src.model.local.VFTrendingSortType;

import java.util.ArrayList;
import java.util.UUID;

import net.sydalor.android.ads4.TypedHolder;
import net.sydalor.android.ui5.AppViewModel;
import net.sydalor.android.comments5.CustomViewProvider;
import net.sydalor.android.listeners.TrendingListener;
import net.sydalor.android.viafour.ThemeState;

/**
 * ViewModel for the Trending Vertical fragment.
 */
public final class TrendingViewModel extends AppViewModel {

    /**
     * Set only when the fragment was created with a parent fragment; trendingInterface is always set.
     */
    public TrendingVerticalFragment fragment;
    public ArrayList items;
    /**
     * Container ids already reported as impressions, so each item is tracked at most once.
     */
    public ArrayList recirculatedIds;
    public int pageIndex;
    public int pageSize;
    public boolean seeMoreHidden;
    public boolean hasData;
    public CustomViewProvider customViewProvider;
    public TrendingListener trendingListener;
    public String title;
    public String articleKey;
    public UUID sessionId;
    public ThemeState theme;
    public Integer offset;
    public Integer limit;
    public VFTrendingSortType sortType;
    public TrendingVerticalFragment trendingInterface;
    public TypedHolder actionListener;

    public TrendingViewModel(Application application) {
        super(application);
    }

    // AppViewModel's services under the names CommentsLoader reads them by (as CommentsController).
    public final net.sydalor.android.viafoura3.SdkAnalytics analytics = this.repository;
    public final net.sydalor.android.comments.ApiClient apiClient = this.tracker;

    /** The loader's view of AppViewModel.viewState (it hands a value before its key), as CommentsController's. */
    public Params params = new Params();

    public final class Params {
        public boolean contains(String key) {
            return viewState.contains(key);
        }

        public Object get(String key) {
            return viewState.get(key);
        }

        public void put(Object value, String key) {
            viewState.set(key, value);
        }
    }

    /**
     * Ends the recirculation tracking session that the scroll listener reports impressions into.
     */
    @Override
    public final void onCleared() {
        repository.trackClose("vf-content-recirculation");
    }
}
