/*
 * Holds a page's optional title, URL and referrer Uri, with value equality over all three fields
 * in which null matches null.
 */
package net.sydalor.android.tracking2

import android.net.Uri

class PageProperties(val title: String?, val url: Uri?, val referrer: Uri?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PageProperties

        if (title != other.title) return false
        if (url != other.url) return false
        if (referrer != other.referrer) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        // Combines field hashes with the usual 31 multiplier, and a null field adds 0, so equal
        // instances hash alike.
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (referrer?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "PageProperties(title=$title, url=$url, referrer=$referrer)"
}
