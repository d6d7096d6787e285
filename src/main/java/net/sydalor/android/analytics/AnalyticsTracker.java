package net.sydalor.android.analytics;

/**
 * What the feed's list items are given to report a module as seen: the home screen's handler
 * (a TargetWrapper around TopStoriesFragment), which starts the module's impression job once the
 * module shows and cancels it when the item is detached.
 */
public interface AnalyticsTracker {
}
