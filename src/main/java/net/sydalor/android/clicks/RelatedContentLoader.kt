/*
 * Makes one of four requests with a single optional string and returns its result untyped. Variant
 * 0 builds an app config query, 1 opens the input as a URL on the IO dispatcher, 2 logs and then
 * fetches related content, and any other value requests a prefixed path.
 */
package net.sydalor.android.clicks

import com.torvalix.app.AppConfigQuery
import com.lansano.otpublishers.headless.cmp.api.l
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.sydalor.android.network.ConfigHolder
import net.sydalor.android.logging.LogTree
import net.sydalor.android.parsely.ParselyServiceProvider
import net.sydalor.android.requests.RequestPrefix
import net.sydalor.android.display.DisplayUtils
import java.net.URL

class RelatedContentLoader(
    private val variant: Int,
    private val input: String?
) {
    // The variant selects which request is made with the input.
    suspend fun load(): Any? {
        return when (variant) {
            0 -> {
                val qe = ConfigHolder.apolloClient
                val nullableValue1 = com.apollographql.apollo.api.Optional.Present("/app/config")
                // A null input becomes Absent rather than Present(null), so the query leaves that
                // argument out.
                val nullableValue2 =
                    if (input == null) com.apollographql.apollo.api.Optional.Absent else com.apollographql.apollo.api.Optional.Present(input)
                val q = AppConfigQuery(nullableValue1, nullableValue2)
                net.sydalor.android.qu.b(qe, q).a()
            }

            1 -> {
                // URL throws MalformedURLException before any switch to IO if the input is not a
                // valid absolute URL.
                val url = URL(input)
                withContext(
                    Dispatchers.IO,
                    l(url, null, 7)
                )
            }

            2 -> {
                val logger2 = LogTree.logger2
                val strArr = arrayOf<Any?>()
                logger2.e(*strArr)
                // A null input makes input!! throw NullPointerException here, after the empty log
                // call has already run.
                ParselyServiceProvider.lazyService.value.getRelatedContent(
                    input!!
                )
            }

            else -> {
                // A null input is appended as the text "null".
                DisplayUtils.request(RequestPrefix.value + input)
            }
        }
    }
}
