/*
 * Turns a loaded screen into photos for the widget. collectPhotos walks each main row, plus the
 * column containers nested in rows, and hands every page list, page promo and carousel fragment to
 * the matching add function. Those functions append into one shared list: one photo per page list
 * item that has a promo, one per promo module, and one per slide media entry that has an image
 * fragment. The full list is then narrowed and ordered before being returned.
 */
package net.sydalor.android.aptopix

import com.torvalix.app.fragment.CarouselFragment
import com.torvalix.app.fragment.GallerySlideFragment
import com.torvalix.app.fragment.ImageFragment
import com.torvalix.app.fragment.PageListModuleFragment
import com.torvalix.app.fragment.PagePromoModuleFragment
import com.torvalix.app.ui.widgets.photos.AptopixPhoto
import net.sydalor.android.graphql.MainItem
import net.sydalor.android.graphql.PageData2
import net.sydalor.android.uq.ApImageMapper
import net.sydalor.android.text.StringUtils

/**
 * Collects the photos of a screen's modules, keeps those with an available image,
 * one per image URL, and prefers the ones that are recent enough.
 */
object PhotoCollector {

    fun collectPhotos(data: PageData2): List<AptopixPhoto> {
        val now = System.currentTimeMillis()
        val photos = ArrayList<AptopixPhoto>()

        // A null screen or main list yields an empty result, and rows without a main field
        // fragment are skipped.
        data.screen?.main?.forEach { row ->
            val field = (row as MainItem?)?.screenViewMainFieldFragment ?: return@forEach
            field.pageListModuleFragment?.let { addPageListPhotos(it, photos) }
            field.pagePromoModuleFragment?.let { addPagePromoPhotos(it, photos) }
            field.carouselFragment?.let { addCarouselPhotos(it, photos) }
            field.columnContainerModuleFragment?.columns?.forEach { column ->
                column?.columnContainerFragment?.let {
                    it.pageListModuleFragment?.let { f -> addPageListPhotos(f, photos) }
                    it.pagePromoModuleFragment?.let { f -> addPagePromoPhotos(f, photos) }
                    it.carouselFragment?.let { f -> addCarouselPhotos(f, photos) }
                }
            }
        }

        // distinctBy keeps the first photo seen for each URL in module order, before sorting, so
        // an earlier module wins a duplicate.
        val candidates = photos
            .filter { it.apImage?.isImageAvailable() == true }
            .distinctBy { it.apImage?.url() }
            .sortedByDescending { it.recencyMillis() }

        // Keeps photos no older than one DAY_MILLIS before now, and the descending order from the
        // sort above is preserved.
        val recent = candidates.filter { it.recencyMillis() >= now - PublishTimeParser.DAY_MILLIS }
        // When nothing is recent, every candidate is returned instead, so the result is empty only
        // when no photo has an available image.
        return recent.ifEmpty { candidates }
    }

    fun addPageListPhotos(fragment: PageListModuleFragment, sink: MutableList<AptopixPhoto>) {
        fragment.items?.forEach { item ->
            val promo = item?.pageListViewItemsFieldFragment?.pagePromoFragment ?: return@forEach
            // Location and capture time come from the last media entry that carries an image
            // fragment. With none, formatLocation gets null and returns null.
            val image = promo.media?.lastOrNull { it?.imageFragment != null }?.imageFragment
            // A missing publishedTime is stored as 0L.
            sink.add(
                AptopixPhoto(
                    title = promo.title,
                    apImage = promo.media?.let(ApImageMapper::extractPagePromoImage),
                    publishedTime = promo.publishedTime ?: 0L,
                    location = formatLocation(image),
                    captureTime = PublishTimeParser.parseTimestamp(image?.captureTime)
                )
            )
        }
    }

    fun addPagePromoPhotos(fragment: PagePromoModuleFragment, sink: MutableList<AptopixPhoto>) {
        val image = fragment.media?.lastOrNull { it?.imageFragment != null }?.imageFragment
        sink.add(
            AptopixPhoto(
                title = fragment.title,
                apImage = fragment.media?.let(ApImageMapper::extractModuleImage),
                publishedTime = fragment.publishedTime ?: 0L,
                location = formatLocation(image),
                captureTime = PublishTimeParser.parseTimestamp(image?.captureTime)
            )
        )
    }

    fun addCarouselPhotos(fragment: CarouselFragment, sink: MutableList<AptopixPhoto>) {
        // Both slide lists are walked, so an image in each adds two photos until the URL dedup in
        // collectPhotos.
        fragment.slides?.forEach { it?.gallerySlideFragment?.let { slide -> addSlidePhotos(slide, sink) } }
        fragment.slidesV2?.forEach { it?.gallerySlideFragment?.let { slide -> addSlidePhotos(slide, sink) } }
    }

    fun addSlidePhotos(fragment: GallerySlideFragment, sink: MutableList<AptopixPhoto>) {
        fragment.media?.forEach { media ->
            val image = media?.imageFragment ?: return@forEach
            // Slide photos have publishedTime 0L, and their dims4Url is replaced with the source
            // taken from imageUrl.
            sink.add(
                AptopixPhoto(
                    title = fragment.title,
                    apImage = ApImageMapper.fromImageRawImageUrl(image.rawImageUrl).copy(
                        dims4Url = ApImageMapper.extractImageSrc(image.imageUrl)
                    ),
                    publishedTime = 0L,
                    location = formatLocation(image),
                    captureTime = PublishTimeParser.parseTimestamp(image.captureTime)
                )
            )
        }
    }

    /**
     * Blank parts are dropped: city "Lyon", a blank province and country "France" give "Lyon,
     * France", while all-null or all-blank parts give null.
     */
    fun formatLocation(image: ImageFragment?): String? =
        listOfNotNull(image?.city, image?.provinceState, image?.country)
            .filterNot(StringUtils::isBlank)
            .joinToString(", ")
            .takeUnless(StringUtils::isBlank)
}
