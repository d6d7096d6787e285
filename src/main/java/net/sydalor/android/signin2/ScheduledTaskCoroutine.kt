/*
 * Drives the owner's sheet state when invoked: a taskKind of 0 expands the sheet, and any other
 * value hides it.
 */
package net.sydalor.android.signin2

internal class ScheduledTaskCoroutine(
    private val taskKind: Int,
    private val owner: SheetStateHolder,
) {
    suspend operator fun invoke() {
        val sheetState = owner.sheetState
        if (taskKind == 0) {
            sheetState.expand()
        } else {
            sheetState.hide()
        }
    }
}
