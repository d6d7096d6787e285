/*
 * Holds six string labels for a module and writes them into a Parcel. Every property is non-null
 * and defaults to an empty string.
 */
package com.torvalix.app.core.common.model.analytics

import android.os.Parcel
import android.os.Parcelable

/**
 * Model class for GTM Module.
 *
 */
data class GtmModule(val gtmModuleId: String = "",
                              val gtmModuleTopic: String = "",
                              val gtmModuleStyle: String = "",
                              val gtmModuleName: String = "",
                              val gtmModuleHeadline: String = "",
                              val gtmModuleNumber: String = "") : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * The six strings are written one after another with no markers, so a reader must consume them
     * in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(gtmModuleId)
        dest.writeString(gtmModuleTopic)
        dest.writeString(gtmModuleStyle)
        dest.writeString(gtmModuleName)
        dest.writeString(gtmModuleHeadline)
        dest.writeString(gtmModuleNumber)
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GtmModule> = ParcelCreator(20) as Parcelable.Creator<GtmModule>
    }
}
