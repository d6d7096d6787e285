package net.sydalor.android.badges;

import android.view.View;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;
import com.torvalix.app.core.common.model.firebase.featurepromote.FeaturePromoteTarget;

import io.paperdb.Paper;

import mnn.Android.R;

import net.sydalor.android.promote.FeaturePromoteManager;

/**
 * Marks a toolbar icon whose feature is being promoted with a dot badge, and dismisses the
 * promotion when the promoted icon is tapped: its token is stored as dismissed (as the bottom
 * navigation does for a promoted tab), so the manager no longer names it, and the badge goes.
 */
public final class FeaturePromoteHelper {
    private static final String DISMISSED_TOKEN = "feature_promote_dismissed_token";

    private FeaturePromoteHelper() {
    }

    /** Shows the badge on the view while promoted is true, and removes it otherwise. */
    public static void bind(View view, boolean promoted) {
        Object tag = view.getTag(R.id.feature_promote_badge);
        if (promoted) {
            if (tag == null) {
                BadgeDrawable badge = BadgeDrawable.create(view.getContext());
                view.setTag(R.id.feature_promote_badge, badge);
                // Attached once laid out, since the badge is placed from the view's bounds.
                view.post(() -> BadgeUtils.attachBadgeDrawable(badge, view));
            }
        } else if (tag instanceof BadgeDrawable) {
            view.setTag(R.id.feature_promote_badge, null);
            BadgeUtils.detachBadgeDrawable((BadgeDrawable) tag, view);
        }
    }

    /** A tap on the promoted target dismisses its promotion; a tap on any other changes nothing. */
    public static void onTargetClicked(FeaturePromoteManager manager, FeaturePromoteTarget target, View view) {
        if (manager.isCurrentTarget(target)) {
            Paper.book().write(DISMISSED_TOKEN, target.getToken());
            bind(view, false);
        }
    }
}
