/*
 * Holds one poll module's text fields and three optional lists, and moves them through Android
 * parcels and into the app model. writeToParcel writes every string in declaration order, then
 * each list as a 0 marker for null or a header followed by each item's own parcel data. CREATOR
 * rebuilds instances from that stream, so both sides rely on the same order.
 */
package com.torvalix.app.core.common.model.graphql.poll

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import net.sydalor.android.collections.CollectionUtils
import net.sydalor.android.parcel.ParcelableFactory
import net.sydalor.android.parcelwriting.ParcelListWriter

@Keep
data class PollModuleModelPaperDto(
    val typename: String,
    val id: String?,
    val pollTitle: String?,
    val pollSubtitle: String?,
    val typeId: String?,
    val gtmModuleTopic: String?,
    val gtmModuleStyle: String?,
    val gtmModuleName: String?,
    val gtmModuleHeadline: String?,
    val mostRecentWeek: String?,
    val organizationName: String?,
    val othersReceivingVotesValues: String?,
    val pollReleaseDate: String?,
    val pollsterDropDown: List<PollDropDown>?,
    val rows: List<PollRowPaperDto>?,
    val weeklyDropDown: List<PollDropDown>?
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Field order here is the parcel format: adding, removing or reordering a property without
     * changing the reading side shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(typename)
            writeString(id)
            writeString(pollTitle)
            writeString(pollSubtitle)
            writeString(typeId)
            writeString(gtmModuleTopic)
            writeString(gtmModuleStyle)
            writeString(gtmModuleName)
            writeString(gtmModuleHeadline)
            writeString(mostRecentWeek)
            writeString(organizationName)
            writeString(othersReceivingVotesValues)
            writeString(pollReleaseDate)
            // The local copy lets the compiler smart-cast the nullable property to a non-null list
            // in the else branch.
            val pollsterDropDown = pollsterDropDown
            if (pollsterDropDown == null) {
                // A lone 0 stands for a null list, and nothing else is written for this field.
                writeInt(0)
            } else {
                // Writes the presence marker for the list and hands back an iterator over its items
                val iterator = ParcelListWriter.writeListHeader(this, 1, pollsterDropDown)
                // The iterator yields untyped items, so each is cast to its element type and
                // writes itself with the same flags.
                while (iterator.hasNext()) {
                    (iterator.next() as PollDropDown).writeToParcel(this, flags)
                }
            }
            val rows = rows
            if (rows == null) {
                writeInt(0)
            } else {
                val iterator = ParcelListWriter.writeListHeader(this, 1, rows)
                while (iterator.hasNext()) {
                    (iterator.next() as PollRowPaperDto).writeToParcel(this, flags)
                }
            }
            val weeklyDropDown = weeklyDropDown
            if (weeklyDropDown == null) {
                writeInt(0)
            } else {
                val iterator = ParcelListWriter.writeListHeader(this, 1, weeklyDropDown)
                while (iterator.hasNext()) {
                    (iterator.next() as PollDropDown).writeToParcel(this, flags)
                }
            }
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable machinery looks
         * up by reflection.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PollModuleModelPaperDto> = ParcelableFactory(9) as Parcelable.Creator<PollModuleModelPaperDto>
    }
    /**
     * Strings pass through unchanged and a null list stays null; rows are converted item by item
     * with toPollRow before wrapping, while both drop-down lists are wrapped as they are.
     */
    fun toPollModuleModel(): PollModuleModel =
        PollModuleModel(
            typename,
            id,
            pollTitle,
            pollSubtitle,
            typeId,
            gtmModuleTopic,
            gtmModuleStyle,
            gtmModuleName,
            gtmModuleHeadline,
            mostRecentWeek,
            organizationName,
            othersReceivingVotesValues,
            pollReleaseDate,
            pollsterDropDown?.let { CollectionUtils.toItemCollection(it) },
            rows?.map { it.toPollRow() }?.let { CollectionUtils.toItemCollection(it) },
            weeklyDropDown?.let { CollectionUtils.toItemCollection(it) },
        )
}
