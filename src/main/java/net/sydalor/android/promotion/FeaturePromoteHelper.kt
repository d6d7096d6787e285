package net.sydalor.android.promotion

import android.view.View
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.google.android.material.badge.ExperimentalBadgeUtils
import com.torvalix.app.core.common.model.firebase.featurepromote.FeaturePromoteTarget
import io.paperdb.Paper
import java.util.WeakHashMap
import net.sydalor.android.promote.FeaturePromoteManager

/**
 * The feature-promote dot on a toolbar icon: the icon of the target being promoted carries a
 * badge until it is tapped, and the tap stores the target's token as dismissed, as the bottom
 * navigation does for its tabs.
 */
@OptIn(ExperimentalBadgeUtils::class)
object FeaturePromoteHelper {
    /** The badge attached to each icon; weak keys, so a destroyed view takes its badge along. */
    private val badges = WeakHashMap<View, BadgeDrawable>()

    /** Shows the badge on [anchor] when [promoted], removes it otherwise. */
    @JvmStatic
    fun showBadge(anchor: View, promoted: Boolean) {
        if (!promoted) {
            badges.remove(anchor)?.let { BadgeUtils.detachBadgeDrawable(it, anchor) }
            return
        }
        if (badges.containsKey(anchor)) return
        val badge = BadgeDrawable.create(anchor.context)
        badges[anchor] = badge
        // The badge takes its bounds from the anchor, so it is attached once the anchor is laid out.
        anchor.post {
            if (badges[anchor] === badge) BadgeUtils.attachBadgeDrawable(badge, anchor)
        }
    }

    /**
     * A tap on the icon of [target]: when it is the target being promoted, its token is stored as
     * dismissed so the promotion is not shown again; the icon's badge goes either way.
     */
    @JvmStatic
    fun showPromo(manager: FeaturePromoteManager, target: FeaturePromoteTarget, anchor: View) {
        if (manager.isCurrentTarget(target)) {
            Paper.book().write("feature_promote_dismissed_token", target.token)
        }
        showBadge(anchor, false)
    }
}
