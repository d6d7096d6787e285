@file:JvmName("FoundationCalls")

package net.sydalor.android.foundation

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role

// The foundation modifiers that take Color or Role, for FoundationModifiers.java: their JVM names
// are not callable from Java. Colors arrive as packed longs.

fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Any?, onClick: () -> Unit): Modifier =
    modifier.clickable(enabled = enabled, onClickLabel = onClickLabel, role = role as Role?, onClick = onClick)

fun verticalScroll(modifier: Modifier, state: ScrollState, enabled: Boolean): Modifier =
    modifier.verticalScroll(state, enabled)
