/*
 * Declares the sealed contract each tracker implements: firing key lists against a tracking map,
 * plus impression, load, click, expand, close and viewable-impression tracking.
 */
package net.sydalor.sdk.analytics

import android.view.View
import net.sydalor.sdk.NtvAdData

sealed interface Trackable {
    fun fireTrackingKeys(keysToTrack: List<String?>?, trackingKeys: Map<String, List<String?>>, data: NtvAdData?)
    fun trackImpression(view: View, data: NtvAdData?)
    fun trackAdLoad(data: NtvAdData?)
    fun trackAdClick(data: NtvAdData?)
    fun trackAdExpand(data: NtvAdData?)
    fun trackAdClose(data: NtvAdData?)
    fun trackViewableImpression(view: View, data: NtvAdData?)
}
