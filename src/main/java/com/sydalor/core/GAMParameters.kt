/*
 * Serializable set of parameter key names and a tag-matching pattern, each default applying when
 * serialized input omits that field.
 */
package com.sydalor.core

import kotlinx.serialization.Serializable

@Serializable
class GAMParameters(
    val nativoTagRegex: String = "ntv.DFP\\(((.|\\n)+?)(?=\\))",
    val versionPlacement: String = "a",
    val integrationMode: String = "mode",
    val adUnitSize: String = "z",
    val campaignID: String = "c",
    val budgetID: String = "b",
    val adUnitID: String = "au",
    val clickTrk: String = "clk"
)
