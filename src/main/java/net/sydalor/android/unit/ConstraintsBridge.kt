@file:JvmName("ConstraintsBridge")

package net.sydalor.android.unit

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight

// The members of Compose's Constraints for Constraints.java: Compose declares them on the value
// class, under JVM names Java cannot call. The constraints arrive as the packed long.

fun minWidth(constraints: Long): Int = Constraints(constraints).minWidth

fun maxWidth(constraints: Long): Int = Constraints(constraints).maxWidth

fun minHeight(constraints: Long): Int = Constraints(constraints).minHeight

fun maxHeight(constraints: Long): Int = Constraints(constraints).maxHeight

fun hasBoundedWidth(constraints: Long): Boolean = Constraints(constraints).hasBoundedWidth

fun constrainHeight(height: Int, constraints: Long): Int = Constraints(constraints).constrainHeight(height)
