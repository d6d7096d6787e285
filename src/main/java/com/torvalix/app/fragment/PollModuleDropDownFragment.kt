package com.torvalix.app.fragment

import net.sydalor.android.ru.u

/**
 * Each field is an optional string, so any subset may be present.
 */
data class PollModuleDropDownFragment(
    val displayText: String?,
    val id: String?,
    val organizationName: String?,
    val parameter: String?,
    val parameterValue: String?,
    val pollReleaseDate: String?,
    val typeId: String?,
) : u
