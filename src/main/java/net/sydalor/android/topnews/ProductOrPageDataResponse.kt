package net.sydalor.android.topnews

import com.torvalix.app.core.common.model.graphql.KitchenSinkData

/**
 * A content page as the page loader built it: its modules in feed order, a page-level sponsored
 * ad and the trending list first when the page has them.
 */
data class ProductOrPageDataResponse(val modules: List<KitchenSinkData>)
