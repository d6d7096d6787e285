@file:JvmName("FontEntries")

package net.sydalor.android.resources

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight

// A font resource at a weight, for the font families built in Java (Compose's Font takes a
// FontStyle value whose JVM name Java cannot call). The mask is the Kotlin default mask of the
// call: the callers leave style (bit 2) and loading strategy (bit 3) at their defaults, normal
// style and blocking load.

fun create(resId: Int, weight: FontWeight, mask: Int): Font = Font(resId, weight)
