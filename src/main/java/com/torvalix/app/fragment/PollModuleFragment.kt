/*
 * Holds a poll module's GraphQL fragment data: nullable scalar text fields plus nested lists for
 * pollster and weekly drop-downs and for rows. Each nested wrapper keeps its __typename and wraps
 * other fragment classes.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as u

/**
 * Implements Apollo's Fragment.Data through the alias u; every field except __typename may be
 * null.
 */
data class PollModuleFragment(
    val __typename: String,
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
    val pollsterDropDown: List<PollsterDropDown?>?,
    val rows: List<Row?>?,
    val weeklyDropDown: List<WeeklyDropDown>?,
) : u {

    data class PollsterDropDown(
        val __typename: String,
        val pollModuleDropDownFragment: PollModuleDropDownFragment,
    )

    /**
     * All three fragment fields are nullable, so a row may carry any combination of them,
     * including none.
     */
    data class Row(
        val __typename: String,
        val googleDfPAdModuleFragment: GoogleDfPAdModuleFragment?,
        val nativoAdFragment: NativoAdFragment?,
        val pollModuleRowFragment: PollModuleRowFragment?,
    )

    /**
     * Unlike pollsterDropDown, weeklyDropDown holds non-null elements, though the list itself may
     * be null.
     */
    data class WeeklyDropDown(
        val __typename: String,
        val pollModuleDropDownFragment: PollModuleDropDownFragment,
    )
}
