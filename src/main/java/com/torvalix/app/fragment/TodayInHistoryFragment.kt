/*
 * Holds one decoded GraphQL fragment result as fifteen nullable fields, built by the response
 * adapter's fromJson and read back by its toJson.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as u

data class TodayInHistoryFragment(
  val anchorId: String?,
  val count: Double?,
  val description: String?,
  val id: String?,
  val nextPage: String?,
  val pageCount: Double?,
  val pageNumber: Double?,
  val gtmModuleTopic: String?,
  val gtmModuleStyle: String?,
  val gtmModuleName: String?,
  val gtmModuleHeadline: String?,
  val previousPage: String?,
  val query: String?,
  val title: String?,
  val typeId: String?,
) : u
