package net.sydalor.android.kitchensink

import com.torvalix.app.core.common.model.graphql.KitchenSinkData
import com.torvalix.app.core.common.model.graphql.ListStyle
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The feed builder's small rules: a list style from the name the content API sends, and the
 * analytics element numbers of modules nested in a main module (1.1, 1.2, ... under 1), kept in
 * [KitchenSinkData]'s shared counters.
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
}
