/*
 * Parcelable container layouts, each paired with a string value.
 */
package com.torvalix.app.core.common.model.graphql.enums

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
enum class ContainerStyle(val value: String) : Parcelable {
    /**
     * Each value string differs from its constant name, so name and value cannot be swapped for
     * one another.
     */
    Style7030("TwoColumnContainer7030"),
    Style7030Bold("TwoColumnContainer7030Bold"),
    Style5050("TwoColumnContainer5050"),
    Style5050Bold("TwoColumnContainer5050Bold"),
    StyleOneColumnBold("OneColumnContainerBold")
}
