/*
 * Converts the two list-injected ad fragment variants from a page list query into the shared
 * ListInjectedAdModel. Each function maps whichever of the Google DfP and Nativo ad fragments is
 * present and leaves the absent one null. It passes the fragment's __typename through unchanged.
 * The two functions differ only in the fragment type they accept.
 */
package net.sydalor.android.mapping;

import com.torvalix.app.core.common.model.ads.NativoAdModel;
import com.torvalix.app.core.common.model.article.GoogleDfPAdModel;
import com.torvalix.app.core.common.model.graphql.ad.ListInjectedAdModel;
import com.torvalix.app.fragment.GoogleDfPAdModuleFragment;
import com.torvalix.app.fragment.NativoAdFragment;
import com.torvalix.app.fragment.PageListModuleFragment;

import net.sydalor.android.adsignals.NativoViewSignals;

public abstract class ListInjectedAdMapperKt {

    public static final ListInjectedAdModel toListInjectedAdModel(PageListModuleFragment.ListInjectedAd listInjectedAd) {
        GoogleDfPAdModuleFragment googleDfPAdModuleFragment = listInjectedAd.getGoogleDfPAdModuleFragment();
        // Only the fragment is supplied, and all six trailing builder arguments are passed as
        // null, so the ad model gets none of the extra data those arguments carry.
        GoogleDfPAdModel gooleDfPAdModel = googleDfPAdModuleFragment != null ? GoogleDfPAdModelMapper.buildGoogleDfPAdModel(googleDfPAdModuleFragment,
                null, null, null, null, null, null) : null;
        NativoAdFragment nativoAdFragment = listInjectedAd.getNativoAdFragment();
        NativoAdModel nativoAdModel = nativoAdFragment != null ? NativoViewSignals.toAdModel(nativoAdFragment) : null;
        return new ListInjectedAdModel(listInjectedAd.get__typename(), gooleDfPAdModel, nativoAdModel);
    }

    /**
     * Works the same way as toListInjectedAdModel, applied to the ListInjectedAdAlt fragment type.
     * If both sub-fragments are non-null, both the DfP and the Nativo model are filled in the
     * result.
     */
    public static final ListInjectedAdModel toListInjectedAdAltModel(PageListModuleFragment.ListInjectedAdAlt listInjectedAdAlt) {
        GoogleDfPAdModuleFragment googleDfPAdModuleFragment = listInjectedAdAlt.getGoogleDfPAdModuleFragment();
        GoogleDfPAdModel google = googleDfPAdModuleFragment != null ? GoogleDfPAdModelMapper.buildGoogleDfPAdModel(googleDfPAdModuleFragment, null
                , null, null, null, null, null) : null;
        NativoAdFragment nativoAdFragment = listInjectedAdAlt.getNativoAdFragment();
        NativoAdModel nativoAdModel = nativoAdFragment != null ? NativoViewSignals.toAdModel(nativoAdFragment) : null;
        return new ListInjectedAdModel(listInjectedAdAlt.get__typename(), google, nativoAdModel);
    }
}
