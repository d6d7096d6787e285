/*
 * Lists the three tracker kinds handled here: page, media and ad.
 */
package com.welredor.android.event

internal enum class TrackerType {
    PAGE,
    MEDIA,
    AD
}
