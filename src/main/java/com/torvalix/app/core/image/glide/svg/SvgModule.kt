/*
 * Plugs SVG support into Glide's registry: an InputStream is decoded into an SvgModel, and the
 * SvgModel is then transcoded into a PictureDrawable, so both registrations are needed to go from
 * bytes to a drawable.
 */
package com.torvalix.app.core.image.glide.svg

import android.content.Context
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.Glide
import com.uber.rxdogtag.BaseModule
import java.io.InputStream
import net.sydalor.android.decoder.InputStreamDecoderFactory
import com.bumptech.glide.Registry
import net.sydalor.android.image.ImageLoader
import net.sydalor.android.svg.SvgModel

/**
 * A Glide module for loading SVG images and converting them to [PictureDrawable].
 */
class SvgModule : BaseModule(17) {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.register(SvgModel::class.java, PictureDrawable::class.java, ImageLoader(27))
        // Append places this decoder after any InputStream decoders already in that bucket.
        registry.append("legacy_append", InputStream::class.java, SvgModel::class.java, InputStreamDecoderFactory(3))
    }
}
