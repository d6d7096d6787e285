/*
 * Keeps a shared last-in-first-out list of page names, where the most recently pushed name is the
 * current referring page.
 */
package mnn.Android.analytics.data

import java.util.Stack

object ReferringPageAnalytics {

    private var referringPageStack = Stack<String>()


    fun addToStack(page: String) {
        referringPageStack.add(page)
    }


    val referringPage: String
        get() {
            if (!referringPageStack.empty()) {
                return referringPageStack.peek()
            }
            // An empty stack yields an empty string rather than an exception.
            return ""
        }


    fun popReferringPage() {
        if (!referringPageStack.empty()) {
            referringPageStack.pop()
        }
    }

}
