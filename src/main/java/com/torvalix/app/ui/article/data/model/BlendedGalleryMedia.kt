/*
 * Parcelable marker type shared by every kind of gallery media.
 */
package com.torvalix.app.ui.article.data.model

import android.os.Parcelable

interface BlendedGalleryMedia : Parcelable
