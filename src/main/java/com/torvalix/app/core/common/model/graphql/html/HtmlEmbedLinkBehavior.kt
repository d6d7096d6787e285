/*
 * Defines the four link behaviors an HTML embed can have, each carrying a matching string value,
 * with two checks for whether a call-to-action is shown and whether the whole embed is clickable.
 * It parcels itself as its constant name; reading back goes through the shared creator at index 4.
 */
package com.torvalix.app.core.common.model.graphql.html

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import net.sydalor.android.ads7.ParcelCreator
@Keep
enum class HtmlEmbedLinkBehavior(val value: String) : Parcelable {
    NO_LINK("NO_LINK"),
    ENTIRE_EMBED_CLICKABLE("ENTIRE_EMBED_CLICKABLE"),
    SHOW_CTA("SHOW_CTA"),
    MAKE_CLICKABLE_AND_SHOW_CTA("MAKE_CLICKABLE_AND_SHOW_CTA"),
    ;

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only MAKE_CLICKABLE_AND_SHOW_CTA passes both this check and isEmbedClickable; NO_LINK fails
     * both.
     */
    val showsCta: Boolean
        get() = this == SHOW_CTA || this == MAKE_CLICKABLE_AND_SHOW_CTA

    fun isEmbedClickable(): Boolean {
        return this == ENTIRE_EMBED_CLICKABLE || this == MAKE_CLICKABLE_AND_SHOW_CTA
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the constant name, not value, though the two are equal for every constant.
        dest.writeString(name)
    }

    companion object {
        // Shared creator; the index selects the type it builds
        @JvmField
        val CREATOR: Parcelable.Creator<HtmlEmbedLinkBehavior> = ParcelCreator(4) as Parcelable.Creator<HtmlEmbedLinkBehavior>
    }
}
