/*
 * Parcelable wrapper that carries an optional notification type, null by default.
 */
package mnn.Android.api.data.story

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Eyebrow(
    val notificationType: NotificationType? = null,
) : Parcelable
