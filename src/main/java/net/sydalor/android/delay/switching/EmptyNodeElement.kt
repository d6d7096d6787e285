/*
 * Singleton element that creates an EmptyNode and leaves existing nodes unchanged on update.
 */
package net.sydalor.android.delay.switching

import androidx.compose.ui.node.ModifierNodeElement

internal object EmptyNodeElement : y0<EmptyNode>() {
    override fun b() = EmptyNode()

    override fun c(node: EmptyNode) {}

    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = -1929324230
}
