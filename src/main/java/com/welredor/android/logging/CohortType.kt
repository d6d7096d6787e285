/*
 * Pairs each cohort kind with a readable name held in cohortName.
 */
package com.welredor.android.logging

enum class CohortType(val cohortName: String) {
    REACTION_SEGMENTS("reaction segments"),
    CONTEXTUAL_COHORTS("contextual cohorts");
}
