/*
 * Builds CallbackNode instances that hold a callback; on update it stores the new callback and, if
 * the node is attached, invokes it at once with the node's value.
 */
package net.sydalor.android.delay.switching

import net.sydalor.android.c5.z
import androidx.compose.ui.node.ModifierNodeElement

internal class CallbackNodeElement(
    val callback: z,
) : y0<CallbackNode>() {
    override fun b() = CallbackNode(callback)

    override fun c(node: CallbackNode) {
        node.callback = callback
        if (node.isAttached) {
            callback.invoke(node.value)
        }
    }

    /**
     * Two elements are equal only when they hold the very same callback instance.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other is CallbackNodeElement && callback === other.callback)

    override fun hashCode(): Int = callback.hashCode()
}
