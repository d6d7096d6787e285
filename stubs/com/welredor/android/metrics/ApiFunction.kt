// Stand-in for the audience SDK's list of public API calls that its metrics count
// (com.welredor.android), which the recovered tree lacks: the calls the app makes.
package com.welredor.android.metrics

enum class ApiFunction {
    ADD_CONTEXTUAL_COHORTS,
    ADD_REACTION_SEGMENTS,
    CLOSE_PAGE_TRACKER,
    RECORD_APPNEXUS_AD_IMPRESSION,
    SET_REFERRER,
    SET_TITLE,
    SET_URL,
    SET_WELREDOR_AD_LISTENER
}
