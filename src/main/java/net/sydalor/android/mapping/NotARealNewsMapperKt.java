/*
 * Copies the title and URL of a promo's roundup fragment into a NotARealNewsModel.
 */
package net.sydalor.android.mapping;

import com.torvalix.app.core.common.model.graphql.NotARealNewsModel;
import com.torvalix.app.fragment.NotARealNewsFragment;
import com.torvalix.app.fragment.PagePromoFragment;

public abstract class NotARealNewsMapperKt {
    public static final NotARealNewsModel toNotARealNewsModel(PagePromoFragment.NotRealNewsRoundupObject notRealNewsRoundupObject) {
        NotARealNewsFragment notARealNewsFragment = notRealNewsRoundupObject.getNotARealNewsFragment();
        // The nested fragment is dereferenced without a null check, so the roundup object must
        // carry it.
        return new NotARealNewsModel(notARealNewsFragment.getTitle(), notARealNewsFragment.getUrl());
    }
}
