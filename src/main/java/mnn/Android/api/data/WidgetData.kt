/*
 * Mutable holder for one widget's values, each defaulting to an empty string or false, so an
 * instance can start empty and be filled in later.
 */
package mnn.Android.api.data

data class WidgetData(
        var tagId : String = "",
        var tagName : String = "",
        var mediaUrl : String = "",
        var title : String = "",
        var date : String = "",
        var contentId : String = "",
        var dataIsComplete : Boolean = false,
        var noContent : Boolean = false
)
