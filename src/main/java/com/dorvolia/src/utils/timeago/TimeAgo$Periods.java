/*
 * Sorts a signed count of elapsed minutes into a named span, each paired with a bundle key for its
 * text. The predicates cover every long value exactly once. Past spans run upward from 0 with no
 * gaps, and future spans mirror them from -1 downward. Callers test a period's public predicate
 * and read its key through getPropertyKey.
 */
package com.dorvolia.src.utils.timeago;

import net.sydalor.android.timeago.TimeAgoFilter;

/**
 * The spans of elapsed minutes a comment row names in words, each with the bundle key of its
 * text; the list takes the first period whose predicate accepts the minutes. Negative minutes
 * (a time in the future) fall in the *_FUTURE periods.
 */
public enum TimeAgo$Periods {
    /**
     * Zero has no future twin, so a time equal to now always falls here.
     */
    NOW("ml.timeago.now", minutes -> minutes == 0L),
    ONE_MINUTE_PAST("ml.timeago.oneminute.past", minutes -> minutes == 1L),
    /**
     * For example, 30 minutes falls here. 44 is the last value here, and 45 moves to
     * ABOUT_A_HOUR_PAST.
     */
    X_MINUTES_PAST("ml.timeago.xminutes.past", minutes -> minutes >= 2L && minutes <= 44L),
    ABOUT_AN_HOUR_PAST("ml.timeago.aboutanhour.past", minutes -> minutes >= 45L && minutes <= 89L),
    /**
     * The upper bound 1439 is one minute short of a day (24 × 60 = 1440).
     */
    X_HOURS_PAST("ml.timeago.xhours.past", minutes -> minutes >= 90L && minutes <= 1439L),
    ONE_DAY_PAST("ml.timeago.oneday.past", minutes -> minutes >= 1440L && minutes <= 2519L),
    /**
     * The bounds are counted in days: 2520 is 1.75 days and 10080 is 7 days. Later bounds are
     * 20160 (14 days), 43200 (30 days) and 86400 (60 days).
     */
    X_DAYS_PAST("ml.timeago.xdays.past", minutes -> minutes >= 2520L && minutes <= 10079L),
    ONE_WEEK_PAST("ml.timeago.oneweek.past", minutes -> minutes >= 10080L && minutes <= 20159L),
    X_WEEKS_PAST("ml.timeago.xweeks.past", minutes -> minutes >= 20160L && minutes <= 43199L),
    ABOUT_A_MONTH_PAST("ml.timeago.aboutamonth.past", minutes -> minutes >= 43200L && minutes <= 86399L),
    X_MONTHS_PAST("ml.timeago.xmonths.past", minutes -> minutes >= 86400L && minutes <= 525599L),
    /**
     * 525600 is 365 days. The next bounds, 655200 and 914400, are 455 and 635 days.
     */
    ABOUT_A_YEAR_PAST("ml.timeago.aboutayear.past", minutes -> minutes >= 525600L && minutes <= 655199L),
    OVER_A_YEAR_PAST("ml.timeago.overayear.past", minutes -> minutes >= 655200L && minutes <= 914399L),
    ALMOST_TWO_YEARS_PAST("ml.timeago.almosttwoyears.past", minutes -> minutes >= 914400L && minutes <= 1051199L),
    /**
     * Open-ended: any count from 730 days (1051200 minutes) upward lands here.
     */
    X_YEARS_PAST("ml.timeago.xyears.past", minutes -> minutes >= 1051200L),
    /**
     * The future spans use the past bounds with the sign flipped; for example, -30 falls in
     * X_MINUTES_FUTURE.
     */
    ONE_MINUTE_FUTURE("ml.timeago.oneminute.future", minutes -> minutes == -1L),
    X_MINUTES_FUTURE("ml.timeago.xminutes.future", minutes -> minutes <= -2L && minutes >= -44L),
    ABOUT_AN_HOUR_FUTURE("ml.timeago.aboutanhour.future", minutes -> minutes <= -45L && minutes >= -89L),
    X_HOURS_FUTURE("ml.timeago.xhours.future", minutes -> minutes <= -90L && minutes >= -1439L),
    ONE_DAY_FUTURE("ml.timeago.oneday.future", minutes -> minutes <= -1440L && minutes >= -2519L),
    X_DAYS_FUTURE("ml.timeago.xdays.future", minutes -> minutes <= -2520L && minutes >= -10079L),
    ONE_WEEK_FUTURE("ml.timeago.oneweek.future", minutes -> minutes <= -10080L && minutes >= -20159L),
    X_WEEKS_FUTURE("ml.timeago.xweeks.future", minutes -> minutes <= -20160L && minutes >= -43199L),
    ABOUT_A_MONTH_FUTURE("ml.timeago.aboutamonth.future", minutes -> minutes <= -43200L && minutes >= -86399L),
    X_MONTHS_FUTURE("ml.timeago.xmonths.future", minutes -> minutes <= -86400L && minutes >= -525599L),
    ABOUT_A_YEAR_FUTURE("ml.timeago.aboutayear.future", minutes -> minutes <= -525600L && minutes >= -655199L),
    OVER_A_YEAR_FUTURE("ml.timeago.overayear.future", minutes -> minutes <= -655200L && minutes >= -914399L),
    ALMOST_TWO_YEARS_FUTURE("ml.timeago.almosttwoyears.future", minutes -> minutes <= -914400L && minutes >= -1051199L),
    /**
     * Open-ended downward, mirroring X_YEARS_PAST.
     */
    X_YEARS_FUTURE("ml.timeago.xyears.future", minutes -> minutes <= -1051200L);

    private final String propertyKey;
    /**
     * Public, so callers test minutes against it directly; the key is only reachable through its
     * getter.
     */
    public final TimeAgoFilter predicate;

    TimeAgo$Periods(String propertyKey, TimeAgoFilter predicate) {
        this.propertyKey = propertyKey;
        this.predicate = predicate;
    }

    public String getPropertyKey() {
        return this.propertyKey;
    }
}
