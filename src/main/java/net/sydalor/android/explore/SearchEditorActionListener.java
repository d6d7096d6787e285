/*
 * Handles submitting the search field. It reacts to the IME Done action or an Enter key-down,
 * reads the text and clears the field's focus. Empty text shows the recent searches instead.
 * Otherwise the term is added to the stored recent searches, then tracked and searched. It is also
 * reported through the analytics dispatcher and the article dialog router with a search URL built
 * from the term.
 */
package net.sydalor.android.explore;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.torvalix.app.ui.explore.ExploreFragment;
import com.torvalix.app.ui.explore.RecentSearchManager;
import com.google.android.material.textfield.TextInputEditText;
import com.lansano.otpublishers.headless.databinding.e;

import net.sydalor.android.adliteconfig.AdLiteConfig;
import net.sydalor.android.fanout.AnalyticsDispatcher;
import net.sydalor.android.helpers.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.routing.AppRoutes;
import net.sydalor.android.routing.ArticleShareRouter;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final ExploreFragment fragment;

    public SearchEditorActionListener(ExploreFragment exploreFragment) {
        this.fragment = exploreFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Other IME actions, and Enter events that are not key-down, return false and leave the
        // event to the default handling.
        if (i != EditorInfo.IME_ACTION_DONE && (keyEvent == null || keyEvent.getAction() != KeyEvent.ACTION_DOWN || keyEvent.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
            return false;
        }
        final ExploreFragment exploreFragment = this.fragment;
        e binding = exploreFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // String.valueOf turns a null Editable into the text "null", so obj itself is never null.
        final String obj = String.valueOf(((TextInputEditText) binding.i).getText());
        LogTree.logger.tag("ExploreFrag");
        "Query: ".concat(obj);
        LogTree.debug();
        e focusBinding = exploreFragment.binding;
        if (focusBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextInputEditText) focusBinding.i).clearFocus();
        // Only the length is checked, so text made of spaces alone still counts as a query here.
        if (obj.length() <= 0) {
            exploreFragment.showRecentSearches();
            return false;
        }
        // The term goes through a load, add and save cycle, so it is stored before the search and
        // the analytics calls run.
        RecentSearchManager loadRecentSearches = AppUtils.loadRecentSearches();
        loadRecentSearches.addSearchTerm(obj);
        AppUtils.saveRecentSearches(loadRecentSearches);
        e searchBinding = exploreFragment.binding;
        if (searchBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextInputEditText) searchBinding.i).clearFocus();
        exploreFragment.trackSearch(obj);
        exploreFragment.search(true);
        AnalyticsDispatcher analyticsDispatcher = exploreFragment.getAnalyticsManager();
        FragmentActivity activity = exploreFragment.getActivity();
        String sb2 = AppRoutes.searchUrl.concat(obj);
        // A null AdLiteConfig.enabled is treated as false.
        Boolean targetingAllowed = AdLiteConfig.enabled;
        ArticleShareRouter.showArticleDialogDefaults(analyticsDispatcher, activity, "Gazette Search", "ExploreFragment", null, null, null, null, null, null, "Search", "NO", null, sb2, null, null, null, null, null, null, targetingAllowed != null ? targetingAllowed.booleanValue() : false, AdLiteConfig.isEnabled(), false, 83705848);
        exploreFragment.getAnalyticsManager().openTitledUrl(obj.concat("/Search"), obj);
        // Returning false even after handling lets the framework still apply its default behaviour
        // for the action.
        return false;
    }
}
