/*
 * Holds optional settings for a Nativo ad slot, with separate section URLs per platform; every
 * field defaults to null, so any can be omitted.
 */
package com.torvalix.app.core.common.model.ads

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class NativoAdModel(
  val adModuleType: String? = null,
  val enableSticky: Boolean? = null,
  val nativoClass: String? = null,
  val sectionUrl: String? = null,
  val androidSectionUrl: String? = null,
  val gtmModuleTopic: String? = null,
  val gtmModuleStyle: String? = null,
  val gtmModuleName: String? = null,
  val gtmModuleHeadline: String? = null,
  val iosSectionUrl: String? = null,
) : Parcelable
