/*
 * Singleton element that makes a TertiaryNode, ignores updates, and equals only itself, with a
 * constant hash code.
 */
package net.sydalor.android.delay.switching

import androidx.compose.ui.node.ModifierNodeElement

internal object TertiaryNodeElement : y0<TertiaryNode>() {
    override fun b(): TertiaryNode = TertiaryNode()

    override fun c(node: TertiaryNode) {}

    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = -659549572
}
