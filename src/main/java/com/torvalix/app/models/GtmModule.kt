package com.torvalix.app.models

/**
 * A data class of six mutable string fields for one module, each defaulting to empty, so equality
 * compares all six values.
 */
data class GtmModule(
    var gtmModuleId: String = "",
    var gtmModuleTopic: String = "",
    var gtmModuleStyle: String = "",
    var gtmModuleName: String = "",
    var gtmModuleHeadline: String = "",
    var gtmModuleNumber: String = ""
)
