/*
 * The fragment shows a vertical trending list inside whatever scroll view encloses it. onCreate
 * builds or reuses a TrendingViewModel through a ViewModelProvider whose CommentsLoader factory is
 * filled from the fragment's public fields, so a host must set those fields before the fragment is
 * created. onViewCreated looks up the views, binds an adapter to the view model's item list,
 * applies theming and registers a layout listener and a scroll listener, which onDestroyView
 * removes again. showItems and showEmptyState move the screen from its loading state to the list
 * or to the empty view, and updateSeparatorVisibility shows or hides an outer container held by
 * the TrendingListener.
 */
package net.sydalor.android.trending2;

import android.app.Application;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.src.model.local.VFCustomViewType;
import com.dorvolia.src.model.local.VFTheme;
import com.dorvolia.src.model.local.VFTrendingSortType;
import com.dorvolia.src.services.translations.StringKey;
import com.dorvolia.src.view.VFLoadingView;
import com.dorvolia.src.view.VFSeparatorView;
import com.dorvolia.src.view.VFTextView;
import com.dorvolia.src.view.VFTrendingEmptyView;

import java.util.ArrayList;

import net.sydalor.android.ads4.TypedHolder;
import net.sydalor.android.ui5.ScrollViewFinder;
import net.sydalor.android.bottompicker.SeeMoreClickListener;
import net.sydalor.android.comments3.CommentsLoader;
import net.sydalor.android.comments3.PreviewCommentsFragment;
import net.sydalor.android.comments5.CustomViewProvider;
import net.sydalor.android.listeners.TrendingListener;
import androidx.lifecycle.viewmodel.CreationExtras;
import net.sydalor.android.display.DisplayUtils;
import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import net.sydalor.android.viafoura3.DorvoLia;
import net.sydalor.android.trending3.TrendingAdapter;
import net.sydalor.android.viafour.ColorPalette;
import net.sydalor.android.viafour.ThemeColors;
import net.sydalor.android.viafour.ThemeState;
import net.sydalor.android.viafour.TypefaceSet;
import androidx.lifecycle.ViewModelProvider;

public class TrendingVerticalFragment extends ScrollViewFinder {

    /**
     * containerId, title, itemCount, sortType, maxItems and styleSet go into the factory in
     * onCreate, and styleSet is read again in onViewCreated for custom views, so all of them must
     * be assigned first.
     */
    public String containerId;
    public String title;
    /**
     * The view references are assigned in onViewCreated and stay null until then; applyTheme
     * checks rootView for that reason.
     */
    public View rootView;
    public ScrollView scrollView;
    public RecyclerView recyclerView;
    public TrendingAdapter adapter;
    public VFTextView titleView;
    public VFTextView seeMoreText;
    public VFSeparatorView bottomSeparator;
    public VFLoadingView loadingView;
    public VFTrendingEmptyView emptyView;
    public RelativeLayout seeMoreButton;
    public CustomViewProvider customViewProvider;
    public VFTrendingSortType sortType;
    public ThemeState styleSet;
    public TrendingListener trendingListener;
    public Integer maxItems;
    public int itemCount;
    public TypedHolder actionListener;
    /**
     * Calls updateSeparatorVisibility on every global layout.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::updateSeparatorVisibility;
    /**
     * Both listeners are kept in final fields because removal needs the very instance that was
     * added; a fresh method reference or a new listener object would not match and would stay
     * registered.
     */
    public final ScrollChangeListener scrollListener = new ScrollChangeListener(this);
    public TrendingViewModel viewModel;
    /**
     * Only checked against null in onCreate, where it decides whether the view model's fragment
     * field is set.
     */
    public TrendingVerticalFragment trendingInterface;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application app = (Application) DorvoLia.appContext.getApplicationContext();

        // ViewModelProvider calls the factory only when the store holds no model under the key, so
        // when an existing model is returned these values are ignored and the earlier ones remain.
        CommentsLoader factory = new CommentsLoader(this, 1);
        factory.application = app;
        factory.containerId = containerId;
        factory.extra = title;
        factory.pageSize = itemCount;
        factory.sortType = sortType;
        factory.payload = maxItems;
        factory.settings = styleSet;
        ViewModelStore viewModelStore = getViewModelStore();
        CreationExtras creationExtras = getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory, creationExtras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(TrendingViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // getQualifiedName is null for local and anonymous classes, which cannot serve as a stable
        // key.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }

        // The key is the provider's default prefix joined to the class name, the same key the
        // provider's own class-based get uses, so both lookups return the same instance.
        viewModel = (TrendingViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);

        // These are assigned on every onCreate, even when an existing model comes back, so a
        // recreated fragment's listeners and provider replace the old ones.
        viewModel.customViewProvider = customViewProvider;
        viewModel.actionListener = actionListener;
        viewModel.trendingListener = trendingListener;
        // The fragment field is set only when trendingInterface is non-null, while
        // trendingInterface on the model is always set to this fragment.
        if (trendingInterface != null) {
            viewModel.fragment = this;
        }
        viewModel.trendingInterface = this;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(mnn.Android.R.layout.fragment_trending_vertical, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // These are the same listener instances added in onViewCreated, so removing them stops
        // callbacks into this fragment once its views are gone; the scroll listener was added only
        // when a scroll parent existed.
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        if (scrollView != null) {
            scrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        rootView = view;
        rootView.setBackgroundColor(viewModel.theme.source.backgroundColor);
        // This may be null when the view has no scroll parent; scroll tracking is then skipped at
        // the end of this method.
        scrollView = ScrollViewFinder.findScrollParent(rootView);
        recyclerView = (RecyclerView) rootView.findViewById(mnn.Android.R.id.trending_vertical_list);
        requireActivity();
        // Orientation 1 is vertical, and the list is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), 1, false));
        androidx.fragment.app.FragmentActivity fragmentActivity = requireActivity();
        TrendingViewModel vm = viewModel;

        TrendingAdapter adapterHolder = new TrendingAdapter();
        java.util.ArrayList arrayList = new java.util.ArrayList();

        ArrayList items2 = vm.items;
        ThemeState themeState = vm.theme;
        CustomViewProvider customViews2 = vm.customViewProvider;

        adapterHolder.fragment = fragmentActivity;
        // The adapter shares the view model's items list object, so later changes to that list
        // show up after a notify call.
        adapterHolder.items = items2;
        adapterHolder.styleConfig = themeState;
        adapterHolder.trackingListener = customViews2;
        adapterHolder.host = this;
        this.adapter = adapterHolder;
        TrendingAdapter adapter2 = this.adapter;
        // The view model's pageSize caps how many rows the adapter offers.
        adapter2.maxItemCount = viewModel.pageSize;
        adapter2.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);
        seeMoreButton = (RelativeLayout) rootView.findViewById(mnn.Android.R.id.trending_vertical_see_more);
        seeMoreButton.setOnClickListener(new SeeMoreClickListener(this, 7));
        seeMoreText = (VFTextView) rootView.findViewById(mnn.Android.R.id.trending_vertical_see_more_text);
        seeMoreText.setTypeface(viewModel.theme.fonts.secondaryTypeface);
        VFTextView ms = seeMoreText;
        ms.setText(DorvoLia.cacheStore.translate(StringKey.viewMore));
        ViewTreeObserver obs = rootView.getViewTreeObserver();
        // The listener first runs on a later layout pass, after this method has returned, so
        // bottomSeparator, assigned further down, is set by then.
        obs.addOnGlobalLayoutListener(layoutListener);
        titleView = (VFTextView) rootView.findViewById(mnn.Android.R.id.trending_vertical_title);
        titleView.setText(viewModel.title);
        titleView.setTypeface(viewModel.theme.fonts.titleTypeface);
        bottomSeparator = (VFSeparatorView) rootView.findViewById(mnn.Android.R.id.trending_vertical_bottom);
        loadingView = (VFLoadingView) rootView.findViewById(mnn.Android.R.id.trending_vertical_loading);
        loadingView.setThemeColor(viewModel.theme);
        // The spinner shows until data has arrived.
        loadingView.setVisibility(viewModel.hasData ? View.GONE : View.VISIBLE);
        emptyView = (VFTrendingEmptyView) rootView.findViewById(mnn.Android.R.id.trending_vertical_empty);
        ThemeState themeState2 = viewModel.theme;
        VFTrendingEmptyView vFTrendingEmptyView = emptyView;
        vFTrendingEmptyView.text.setTypeface(themeState2.fonts.primaryTypeface);
        // This has to come after titleView, seeMoreText, bottomSeparator and seeMoreButton are
        // found, since applyTheme styles all four.
        applyTheme();
        // The custom provider receives the root, the title and the view-more button, each tagged
        // with its view type, and it is given the theme from this fragment's styleSet, so styleSet
        // must be non-null here.
        if (viewModel.customViewProvider != null) {
            VFTheme theme12 = styleSet.source.theme;
            viewModel.customViewProvider.customizeView(theme12, VFCustomViewType.trendingVerticalBackground, rootView);
            CustomViewProvider customViews = viewModel.customViewProvider;
            VFTheme theme2 = styleSet.source.theme;
            VFTextView text = titleView;
            customViews.customizeView(theme2, VFCustomViewType.trendingVerticalTitleLabel, text);
            CustomViewProvider customViews3 = viewModel.customViewProvider;
            VFTheme theme3 = styleSet.source.theme;
            RelativeLayout relativeLayout = seeMoreButton;
            customViews3.customizeView(theme3, VFCustomViewType.trendingVerticalViewMoreButton, relativeLayout);
        }

        // When the model already holds data, for example a model kept across recreation, the list
        // is shown at once; otherwise the loading view stays until showItems or showEmptyState is
        // called.
        if (viewModel.hasData) {
            ArrayList items = viewModel.items;
            showItems(items);
        }
        android.view.View view2 = scrollView;
        if (view2 != null) {
            view2.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        }
    }

    /**
     * This leaves the list and the view-more button as they are and only swaps the loading view
     * for the empty view.
     */
    public final void showEmptyState() {
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * The argument is used only to choose the empty view; the adapter is always pointed at
     * viewModel.items. Example: with an empty list the empty view is shown, and the view-more
     * button still follows seeMoreHidden.
     */
    public final void showItems(ArrayList items) {
        seeMoreButton.setVisibility(viewModel.seeMoreHidden ? View.GONE : View.VISIBLE);
        TrendingAdapter adapter2 = this.adapter;
        adapter2.items = viewModel.items;
        adapter2.notifyDataSetChanged();
        recyclerView.getAdapter().notifyDataSetChanged();
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(items.size() != 0 ? View.GONE : View.VISIBLE);
        updateSeparatorVisibility();
    }

    /**
     * Until rootView is set this does nothing. Otherwise it sets the text colours and builds a
     * rectangle (shape 0) with a 1dp border and a 4dp corner radius for the view-more button.
     */
    public final void applyTheme() {
        if (rootView != null) {
            VFTheme theme = viewModel.theme.source.theme;
            titleView.setTextColor(ColorPalette.getInstance().getText2Color(theme));
            seeMoreText.setTextColor(ColorPalette.getInstance().getText1Color(theme));
            bottomSeparator.applyStyle(viewModel.theme);
            GradientDrawable buttonDrawable = new GradientDrawable();
            buttonDrawable.setStroke((int) DisplayUtils.dpToPx(requireActivity(), 1.0f), ColorPalette.getInstance().getBorder1Color(viewModel.theme.source.theme));
            buttonDrawable.setShape(0);
            buttonDrawable.setCornerRadius(DisplayUtils.dpToPx(requireActivity().getApplicationContext(), 4.0f));
            seeMoreButton.setBackground(buttonDrawable);
        }
    }

    /**
     * This has an effect only when a TrendingListener is attached. If the title matches the
     * translated active-conversations label and loaded data came back empty, the outer container
     * is hidden. Otherwise the container is visible exactly when the separator's Y, cut to an int,
     * is non-zero: a Y of 0.6 gives 0 and hides it, while a Y of 240 shows it.
     */
    public final void updateSeparatorVisibility() {
        boolean z = false;
        if (viewModel.trendingListener != null) {
            if (viewModel.title.equals(DorvoLia.cacheStore.translate(StringKey.activeConversations)) && viewModel.items.size() == 0 && viewModel.hasData) {
                View root = viewModel.trendingListener.target.activeContainer;
                if (root != null) {
                    root.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            TrendingListener cVar = viewModel.trendingListener;
            if (((int) bottomSeparator.getY()) != 0) {
                z = true;
            }
            View root2 = cVar.target.activeContainer;
            if (root2 != null) {
                root2.setVisibility(z ? View.VISIBLE : View.GONE);
            }
        }
    }

}
