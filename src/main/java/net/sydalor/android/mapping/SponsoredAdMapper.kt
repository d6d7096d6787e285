/*
 * Converts a SponsoredAdFragment into a SponsoredAdModel, copying the scalar fields as they are
 * and rebuilding the nested ad and image lists. Ad containers become AdData values that hold a
 * Google DfP model and a Nativo model. Image entries become ApImage values through ApImageMapper.
 */
package net.sydalor.android.mapping

import com.torvalix.app.core.common.model.ads.AdData
import com.torvalix.app.core.common.model.ads.SponsoredAdModel
import com.torvalix.app.fragment.SponsoredAdFragment
import kotlinx.collections.immutable.toImmutableList
import net.sydalor.android.adsignals.NativoViewSignals
import net.sydalor.android.uq.ApImageMapper

object SponsoredAdMapper {

    /**
     * Stateless and exposed as a static method, so it can be called directly from Java.
     */
    @JvmStatic
    fun toSponsoredAdModel(fragment: SponsoredAdFragment): SponsoredAdModel {
        // A null ad, media or altMedia list gives a null field. The ad list uses map, so every
        // entry yields one AdData, even a null container, which yields both members null. The
        // image lists use mapNotNull, which drops entries with no image fragment or no raw URL.
        // Each kept image is built from its raw URL, and then its dims4Url is replaced with the
        // src extracted from imageUrl.
        return SponsoredAdModel(
            description = fragment.description,
            id = fragment.id,
            typeId = fragment.typeId,
            url = fragment.url,
            toolTip = fragment.toolTip,
            sponsorCode = fragment.sponsorCode,
            serveAsAd = fragment.serveAsAd,
            target = fragment.target,
            ad = fragment.ad?.map { adContainer ->
                AdData(
                    adContainer?.googleDfPAdModuleFragment?.let {
                        // Every optional argument of buildGoogleDfPAdModel is null, so only the
                        // module fragment shapes the result.
                        GoogleDfPAdModelMapper.buildGoogleDfPAdModel(it, null, null, null, null, null, null)
                    },
                    adContainer?.nativoAdFragment?.let {
                        NativoViewSignals.toAdModel(it)
                    },
                )
            }?.toImmutableList(),
            media = fragment.media?.mapNotNull { media ->
                media?.imageFragment?.let { imageFragment ->
                    imageFragment.rawImageUrl?.let { rawImageUrl ->
                        ApImageMapper.fromImageRawImageUrl(rawImageUrl).copy(
                            dims4Url = ApImageMapper.extractImageSrc(imageFragment.imageUrl)
                        )
                    }
                }
            }?.toImmutableList(),
            altMedia = fragment.altMedia?.mapNotNull { altMedia ->
                altMedia?.imageFragment?.let { imageFragment ->
                    imageFragment.rawImageUrl?.let { rawImageUrl ->
                        ApImageMapper.fromImageRawImageUrl(rawImageUrl).copy(
                            dims4Url = ApImageMapper.extractImageSrc(imageFragment.imageUrl)
                        )
                    }
                }
            }?.toImmutableList(),
        )
    }
}
