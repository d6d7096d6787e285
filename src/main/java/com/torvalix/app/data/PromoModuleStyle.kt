/*
 * Enum of promo module styles, each carrying a string value; only one entry exists.
 */
package com.torvalix.app.data

import androidx.annotation.Keep

@Keep
enum class PromoModuleStyle(val value: String) {
    PagePromoTodayInHistory("PagePromoModuleFromListE-TIH");
}
