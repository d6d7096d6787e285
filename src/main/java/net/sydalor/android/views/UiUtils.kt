@file:JvmName("UiUtils")

package net.sydalor.android.views

import android.view.View
import androidx.navigation.NavController
import net.sydalor.android.navigation.NavigationActions

/** Shows the view. */
fun View.show() {
    visibility = View.VISIBLE
}

/** Hides the view; it takes no room in its layout while hidden. */
fun View.hide() {
    visibility = View.GONE
}

/** Back to the home feed, as after the terms were accepted or the sign-in sheet closed. */
fun navigateHome(navController: NavController) {
    NavigationActions.navigateToTopNews(navController)
}
