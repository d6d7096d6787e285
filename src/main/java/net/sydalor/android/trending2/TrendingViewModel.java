package net.sydalor.android.trending2;

import android.app.Application;

import com.dorvolia.src.model.local.VFTrendingSortType;

import java.util.ArrayList;
import java.util.UUID;

import net.sydalor.android.ads4.TypedHolder;
import net.sydalor.android.ui5.AppViewModel;
import net.sydalor.android.comments5.CustomViewProvider;
import net.sydalor.android.core.TaskHandler;
import net.sydalor.android.viafour.ThemeState;

/**
 * ViewModel for the Trending Vertical fragment.
 */
public final class TrendingViewModel extends AppViewModel {

    /**
     * Set only when the fragment was created with a parent fragment; owner is always set.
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
    public CustomViewProvider customViews;
    public TaskHandler host;
    public String title;
    public String articleKey;
    public UUID sessionId;
    public ThemeState theme;
    public Integer offset;
    public Integer limit;
    public VFTrendingSortType sortType;
    public TrendingVerticalFragment owner;
    public TypedHolder tracker2;

    public TrendingViewModel(Application application) {
        super(application);
    }

    /**
     * Ends the recirculation tracking session that the scroll listener reports impressions into.
     */
    @Override
    public final void onCleared() {
        repository.endTracking("vf-content-recirculation");
    }
}
