/*
 * Holds one ad module's settings as an immutable value that implements Apollo's Fragment.Data,
 * aliased here as u, with nested wrappers that pair a __typename string with a size fragment.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as u

/**
 * Only adRefresh and adTimeout are non-null, so any code that reads the other properties must
 * handle null.
 */
data class GoogleDfPAdModuleFragment(
	val adId: String?,
	val adIndex: String?,
	val adModuleType: String?,
	val adRefresh: Int,
	val adSizeMapViews: List<AdSizeMapView?>?,
	val adSizeMaps: String?,
	val adSizeViews: List<AdSizeView>?,
	val adTimeout: Int,
	val ampEnabled: Boolean?,
	val ampHeight: Double?,
	val gtmModuleTopic: String?,
	val gtmModuleStyle: String?,
	val gtmModuleName: String?,
	val gtmModuleHeadline: String?,
	val ampMultiSizeValidation: Boolean?,
	val ampSizes: String?,
	val ampWidth: Double?,
	val enableSticky: Boolean?,
	val gamTargetingKey: String?,
	val gamTargetingValue: String?,
	val hideOnDesktop: Boolean?,
	val hideOnMobile: Boolean?,
	val outOfPage: Boolean?,
	val androidPubmaticId: String?,
	val iosPubmaticId: String?,
	val sizes: String?,
	val slot: String?,
	val targetingMap: String?,
) : u {
	/**
	 * The adSizeMapViews list may be null, and it may also contain null elements.
	 */
	data class AdSizeMapView(
		val __typename: String,
		val adSizeMapFragment: AdSizeMapFragment,
	)

	/**
	 * Unlike adSizeMapViews, the adSizeViews list may be null but cannot hold null elements.
	 */
	data class AdSizeView(
		val __typename: String,
		val adSizeFragment: AdSizeFragment,
	)
}
