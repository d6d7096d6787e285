package com.welredor.android.core

import com.squareup.moshi.JsonQualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * JsonQualifier marking values that are handled by [StringWrapperAdapter].
 */
@Suppress("Unused")
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
internal annotation class WrapToString
