/*
 * Holds two FavoriteItem lists, one for content favorites and one for card favorites.
 */
package mnn.Android.api.data

data class BookMarkRequest(
    val favoriteContentObjs: List<FavoriteItem>,
    val favoriteCardObjs: List<FavoriteItem>
)
