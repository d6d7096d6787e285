package net.sydalor.android.kitchensink

import com.torvalix.app.core.common.model.graphql.KitchenSinkData
import com.torvalix.app.core.common.model.graphql.ListStyle
import com.torvalix.app.core.common.model.graphql.enums.ContainerStyle
import com.torvalix.app.core.common.model.graphql.enums.OverhangStyle
import com.torvalix.app.core.common.model.page.PageType
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The feed builder's small rules: list, container and overhang styles from the names the content
 * API sends, the page type of a promo, and the analytics element numbers of modules nested in a
 * main module (1.1, 1.2, ... under 1), kept in [KitchenSinkData]'s shared counters.
 */
object FeedStyles {
    /** The list style of that exact name; an unknown name gives Default. */
    @JvmStatic
    fun toListStyle(style: String?): ListStyle =
        ListStyle.entries.firstOrNull { it.name == style } ?: ListStyle.Default

    /** The element number after [current]: one tenth more, rounded to one decimal. */
    @JvmStatic
    fun nextElementNumber(current: Double): Double =
        BigDecimal.valueOf(current).add(BigDecimal("0.1")).setScale(1, RoundingMode.HALF_UP).toDouble()

    @JvmStatic
    fun parseOverhangStyle(value: String?): OverhangStyle {
        // lowercase() does not depend on the locale, so matching is case-insensitive in the
        // same way on every device.
        val normalized: String? = if (value != null) {
            value.lowercase()
        } else {
            null
        }
        if (normalized == OverhangStyle.STANDARD.value) {
            return OverhangStyle.STANDARD
        }
        if (normalized == OverhangStyle.EXTENDED.value) {
            return OverhangStyle.EXTENDED
        }
        // null and unrecognised values both fall back to DISABLED.
        return OverhangStyle.DISABLED
    }

    @JvmStatic
    fun parseContainerStyle(style: String?): ContainerStyle {
        // Bold styles are checked before the plain 5050 style; a value that contains the text
        // of both would otherwise match the plain one first.
        return if (style.isNullOrEmpty()) {
            ContainerStyle.Style7030
        } else if (style.contains(ContainerStyle.Style7030Bold.value)) {
            ContainerStyle.Style7030Bold
        } else if (style.contains(ContainerStyle.Style5050Bold.value)) {
            ContainerStyle.Style5050Bold
        } else if (style.contains(ContainerStyle.StyleOneColumnBold.value)) {
            ContainerStyle.StyleOneColumnBold
        } else if (style.contains(ContainerStyle.Style5050.value)) {
            ContainerStyle.Style5050
        } else {
            ContainerStyle.Style7030
        }
    }

    /** The page type whose raw name this is; null or unknown names give UNKNOWN. */
    @JvmStatic
    fun pageTypeFromRaw(raw: String?): PageType = PageType.entries.firstOrNull { raw == it.raw } ?: PageType.UNKNOWN

    @JvmStatic
    fun isLiveBlog(pageType: PageType): Boolean = pageType == PageType.LIVE_BLOG || pageType == PageType.LIVE_BLOG_POST
}
