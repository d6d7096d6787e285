package com.torvalix.app.ui.widgets.photos

import android.content.Context
import android.graphics.Bitmap
import com.torvalix.app.core.common.model.image.ApImage
import com.torvalix.app.loadBitmap

/** Loads a photo's image for the photo widget; null when it has no url or can't be had. */
suspend fun prefetchImage(context: Context, image: ApImage): Bitmap? = image.url()?.let { loadBitmap(it) }
