package net.sydalor.android.session

import net.sydalor.android.bookmarks2.BookmarksAccount

/**
 * Holds the account the account-data calls (bookmarks, notification categories) are made for;
 * null while no one is signed in.
 */
class AccountHolder(@JvmField val sessionStore: SessionStore) {
    companion object {
        @JvmStatic
        @Volatile
        var current: BookmarksAccount? = null
    }
}
