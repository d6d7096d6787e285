/*
 * Defines the debug filter categories, each with display text, and turns each into a predicate
 * over Action. Callers pick a filter and apply its predicate to narrow a list of actions to one
 * kind. ALL accepts everything, while the other filters test the action's type.
 */
package com.welredor.android.debug

import net.sydalor.android.eventqueue.AliasAction
import net.sydalor.android.eventqueue.Action
import net.sydalor.android.eventqueue.CohortAction
import net.sydalor.android.eventqueue.IdentifyAction
import net.sydalor.android.eventqueue.PageViewAction
import net.sydalor.android.eventqueue.TargetingAction
import net.sydalor.android.eventqueue.TrackEventAction

enum class Filter(val text: String) {
    /**
     * All event types
     */
    ALL("All"),

    /**
     * Events, includes pageView and track events
     */
    EVENTS("Events"),

    /**
     * Identify and alias actions
     */
    IDENTITY("Identities"),

    /**
     * Targeting actions
     */
    TARGETING("Impressions"),

    /**
     * Cohorts
     */
    COHORTS("Cohorts");

    /**
     * Builds a new lambda on each call. The when covers every constant, so adding a constant needs
     * a new branch here. Some filters group related types, so one action can pass more than one
     * filter. For example, a TrackEventAction passes both ALL and EVENTS.
     */
    fun getInstanceFilter(): (Action) -> Boolean {
        return when (this) {
            ALL -> { _ -> true }
            EVENTS -> { action -> action is PageViewAction || action is TrackEventAction }
            IDENTITY -> { action -> action is IdentifyAction || action is AliasAction }
            TARGETING -> { action -> action is TargetingAction }
            COHORTS -> { action -> action is CohortAction }
        }
    }
}
