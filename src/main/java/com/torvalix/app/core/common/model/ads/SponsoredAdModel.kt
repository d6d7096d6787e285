/*
 * Carries one sponsored ad's fields and converts them into two other forms: a SponsoredByDto built
 * from the whole model plus page data and version name, and a paper DTO holding plain lists.
 */
package com.torvalix.app.core.common.model.ads

import android.os.Parcelable

import androidx.annotation.Keep

import com.torvalix.app.core.common.model.image.ApImage
import com.torvalix.app.core.common.model.page.PageData

import kotlinx.parcelize.Parcelize

import net.sydalor.android.sponsored.SponsoredByDto
import kotlinx.collections.immutable.ImmutableList

@Keep
@Parcelize
data class SponsoredAdModel(
  val description: String?,
  val id: String?,
  val typeId: String?,
  val url: String?,
  val toolTip: String?,
  val sponsorCode: String?,
  val serveAsAd: Boolean?,
  val target: String?,
  val ad: ImmutableList<AdData>?,
  val media: ImmutableList<ApImage>? = null,
  val altMedia: ImmutableList<ApImage>? = null,
) : Parcelable {

  /**
   * Hands this model as a whole to the SponsoredByDto constructor, with both nullable arguments
   * passed on as given.
   */
  fun toSponsoredAdDto(pageData: PageData?, versionName: String?) =
    SponsoredByDto(
      this,
      pageData,
      versionName,
    )

  /**
   * Safe calls keep a null list null and an empty list empty; each AdData goes through its own
   * toAdDataPaperDto, and toList turns every immutable list into a plain List.
   */
  fun toSponsoredAdModelPaperDto(): SponsoredAdModelPaperDto =
    SponsoredAdModelPaperDto(
      description = description,
      id = id,
      typeId = typeId,
      url = url,
      toolTip = toolTip,
      sponsorCode = sponsorCode,
      serveAsAd = serveAsAd,
      target = target,
      ad = ad?.map { it.toAdDataPaperDto() }?.toList(),
      media = media?.toList(),
      altMedia = altMedia?.toList(),
    )
}
