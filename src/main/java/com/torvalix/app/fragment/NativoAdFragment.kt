/*
 * Holds ten nullable ad-module values as an immutable value type marked as Apollo fragment data,
 * so any field may be absent.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as u

data class NativoAdFragment(
  val adModuleType: String?,
  val enableSticky: Boolean?,
  val nativoClass: String?,
  val sectionUrl: String?,
  val androidSectionUrl: String?,
  val gtmModuleTopic: String?,
  val gtmModuleStyle: String?,
  val gtmModuleName: String?,
  val gtmModuleHeadline: String?,
  val iosSectionUrl: String?,
) : u
