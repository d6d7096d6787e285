package net.sydalor.android.session

import net.sydalor.android.bookmarks2.BookmarksAccount

/**
 * Holds the account the account-data calls (bookmarks, notification categories) are made for;
 * null while no one is signed in.
 */
class AccountHolder(@JvmField val sessionStore: SessionStore) {
    companion object {
        /** The signed-in account of the session, as AdLiteConfig keeps it. */
        @JvmStatic
        var current: BookmarksAccount?
            get() = net.sydalor.android.adliteconfig.AdLiteConfig.account.state.value
            set(value) { net.sydalor.android.adliteconfig.AdLiteConfig.account.state.value = value }
    }
}
