/*
 * Holds the tag, the optional day and the required month for today-in-history requests.
 */
package mnn.Android.api.tasks

data class HistoryFilterParameters(
        val tag: String = "apf-TodayInHistory",
        var day: String? = null,
        var month: String
)
