/*
 * Marker for gallery items. Implementers only need to be Parcelable so that BlendedGallery can
 * parcel them.
 */
package com.torvalix.app.core.common.model.article

import android.os.Parcelable

interface BlendedGalleryMedia : Parcelable
