/*
 * Holds one poll module's titles, tracking labels, release info and three optional lists (two
 * dropdown lists and the poll rows), and moves it either through an Android Parcel or into a
 * PollModuleModelPaperDto. writeToParcel emits the thirteen strings in declaration order and then
 * each list in turn, and reading has to follow that same order. The paper DTO conversion turns the
 * immutable lists into plain lists and converts each row through the row's own DTO method.
 */
package com.torvalix.app.core.common.model.graphql.poll

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.collections.immutable.ImmutableList
import net.sydalor.android.parcel.ParcelableFactory
import net.sydalor.android.parcelwriting.ParcelListWriter

@Keep
data class PollModuleModel(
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
    val pollsterDropDown: ImmutableList<PollDropDown>?,
    val rows: ImmutableList<PollRow>?,
    val weeklyDropDown: ImmutableList<PollDropDown>?
) : Parcelable {
    /**
     * No file descriptors are written, so the contents bitmask is 0.
     */
    override fun describeContents() = 0
    /**
     * Null lists stay null rather than becoming empty, while a list of two rows becomes a two-item
     * list of row DTOs.
     */
    fun toPollModuleModelPaperDto(): PollModuleModelPaperDto {
        return PollModuleModelPaperDto(
            typename = typename,
            id = id,
            pollTitle = pollTitle,
            pollSubtitle = pollSubtitle,
            typeId = typeId,
            gtmModuleTopic = gtmModuleTopic,
            gtmModuleStyle = gtmModuleStyle,
            gtmModuleName = gtmModuleName,
            gtmModuleHeadline = gtmModuleHeadline,
            mostRecentWeek = mostRecentWeek,
            organizationName = organizationName,
            othersReceivingVotesValues = othersReceivingVotesValues,
            pollReleaseDate = pollReleaseDate,
            pollsterDropDown = pollsterDropDown?.toList(),
            rows = rows?.map { it.toPollRowPaperDto() }?.toList(),
            weeklyDropDown = weeklyDropDown?.toList()
        )
    }

    /**
     * The field order here is the wire format, so inserting a field in the middle shifts every
     * later value for the reader.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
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
        // Each list: 0 when absent, otherwise the presence flag 1 followed by its items
        if (pollsterDropDown == null) {
            writeInt(0)
        } else {
            // The iterator returned after the header walks the list's items, and each item writes
            // itself with the same flags.
            val iterator = ParcelListWriter.writeListHeader(this, 1, pollsterDropDown)
            while (iterator.hasNext()) {
                (iterator.next() as PollDropDown).writeToParcel(this, flags)
            }
        }
        // Example: rows = null writes a single int 0 and nothing else, while three rows write the
        // header and then three row bodies.
        if (rows == null) {
            writeInt(0)
        } else {
            val iterator = ParcelListWriter.writeListHeader(this, 1, rows)
            while (iterator.hasNext()) {
                (iterator.next() as PollRow).writeToParcel(this, flags)
            }
        }
        if (weeklyDropDown == null) {
            writeInt(0)
        } else {
            val iterator = ParcelListWriter.writeListHeader(this, 1, weeklyDropDown)
            while (iterator.hasNext()) {
                (iterator.next() as PollDropDown).writeToParcel(this, flags)
            }
        }
    }

    /**
     * CREATOR is the static field that Parcel reads to rebuild a PollModuleModel; the cast is
     * unchecked, so the factory's output type is not verified here.
     */
    companion object {
        // Creator shared across models, selected by index
        @JvmField
        val CREATOR: Parcelable.Creator<PollModuleModel> = ParcelableFactory(8) as Parcelable.Creator<PollModuleModel>
    }
}
