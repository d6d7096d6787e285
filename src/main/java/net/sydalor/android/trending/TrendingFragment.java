package net.sydalor.android.trending;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dorvolia.src.model.local.VFTrendingSortType;
import com.dorvolia.src.services.translations.StringKey;

import net.sydalor.android.ads4.TypedHolder;
import net.sydalor.android.comments3.CommentsLoader;
import net.sydalor.android.comments5.CustomViewProvider;
import net.sydalor.android.listeners.TrendingListener;
import net.sydalor.android.trending2.TrendingViewModel;
import net.sydalor.android.viafour.ColorPalette;
import net.sydalor.android.viafour.ThemeState;
import net.sydalor.android.viafoura3.DorvoLia;

/**
 * The trending list the comments preview embeds under its active-conversations container
 * (PreviewCommentsFragment adds it with the tag "TRENDING_FRAGMENT"). The preview sets the public
 * fields before it is added; onCreate builds the TrendingViewModel through CommentsLoader (any
 * kind but 0: the title, the trend window, the sort, the theme, the container and the request's
 * item count) and hands the values kept here to it. Its view is the list's title; the preview's
 * container is hidden while the active-conversations list has loaded and is empty.
 */
public class TrendingFragment extends Fragment {
    public String containerId;
    public int itemCount;
    public String title;
    public Integer maxItems;
    public VFTrendingSortType sortType;
    public ThemeState styleSet;
    public TrendingViewModel viewModel;

    // Kept here until the view model exists (see onCreate).
    public TrendingFragment trendingInterface;
    public CustomViewProvider customViewProvider;
    public TypedHolder actionListener;
    public TrendingListener trendingListener;

    public TextView titleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommentsLoader factory = new CommentsLoader(this, 1);
        factory.application = (Application) DorvoLia.appContext.getApplicationContext();
        factory.containerId = containerId;
        factory.extra = title;
        factory.payload = maxItems;
        factory.sortType = sortType;
        factory.settings = styleSet;
        factory.pageSize = itemCount;
        viewModel = new ViewModelProvider(getViewModelStore(), factory, getDefaultViewModelCreationExtras()).get(TrendingViewModel.class);
        viewModel.trendingInterface = trendingInterface != null ? trendingInterface : this;
        viewModel.customViewProvider = customViewProvider;
        viewModel.actionListener = actionListener;
        viewModel.trendingListener = trendingListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        titleView = new TextView(inflater.getContext());
        return titleView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView.setText(viewModel.title);
        updateTheme();
        updateActiveContainer();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        titleView = null;
    }

    /** Applies the theme's title font and colour; nothing before the view exists. */
    public final void updateTheme() {
        ThemeState theme = viewModel != null ? viewModel.theme : styleSet;
        if (titleView == null || theme == null) {
            return;
        }
        titleView.setTypeface(theme.fonts.titleTypeface);
        titleView.setTextColor(ColorPalette.getInstance().getText2Color(theme.source.theme));
    }

    /**
     * The host's active-conversations container is hidden when this list is the active
     * conversations, has loaded and came back empty; otherwise it is shown.
     */
    public final void updateActiveContainer() {
        TrendingListener host = viewModel.trendingListener;
        if (host == null) {
            return;
        }
        boolean emptyActive = DorvoLia.cacheStore.translate(StringKey.activeConversations).equals(viewModel.title)
                && viewModel.hasData && (viewModel.items == null || viewModel.items.isEmpty());
        host.showActiveContainer(!emptyActive);
    }
}
