/*
 * Singleton element creating a SecondaryNode; updating does nothing, and equality is by identity
 * with a fixed hash.
 */
package net.sydalor.android.delay.switching

import androidx.compose.ui.node.ModifierNodeElement

internal object SecondaryNodeElement : y0<SecondaryNode>() {
    override fun b(): SecondaryNode = SecondaryNode()

    override fun c(node: SecondaryNode) {}

    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = 1019320052
}
