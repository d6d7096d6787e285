package net.sydalor.android.ui2

import kotlinx.coroutines.CoroutineScope

/**
 * Carries a fixed offset to the owner's motion state; send ignores the scope it is given.
 */
class PointSender(
    val owner: MotionStateOwner,
    val offsetX: Float,
    val offsetY: Float,
) {
    /**
     * The scope argument is unused, so callers cannot cancel or redirect the update through it.
     */
    suspend fun send(scope: CoroutineScope) {
        // Both coordinates travel as one long: x in the high 32 bits, y in the low 32 bits.
        val packed = (java.lang.Float.floatToRawIntBits(this.offsetX).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(this.offsetY).toLong() and 0xFFFFFFFFL)
        MotionActions.applyOffset(this.owner.motionState, packed)
    }
}
