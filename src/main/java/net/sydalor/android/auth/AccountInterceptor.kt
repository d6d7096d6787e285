package net.sydalor.android.auth

import net.sydalor.android.bookmarks2.BookmarksAccount
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends an [AccountRequired] call for the account it is tagged with: the account's session goes
 * as the request's Authorization, which the account-data server keys its data by.
 */
class AccountInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val account = request.tag(BookmarksAccount::class.java) ?: return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer " + account.sessionId).build())
    }
}
