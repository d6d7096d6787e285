package net.sydalor.android.density

import androidx.compose.ui.unit.Constraints

/** Members of Compose's Constraints for compiled Java callers, the constraints as their packed long. */
object ConstraintValues {
    @JvmStatic
    fun hasBoundedHeight(constraints: Long): Boolean = Constraints(constraints).hasBoundedHeight

    @JvmStatic
    fun maxHeight(constraints: Long): Int = Constraints(constraints).maxHeight
}
