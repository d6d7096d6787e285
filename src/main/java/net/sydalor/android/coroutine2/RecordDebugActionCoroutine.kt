/*
 * Forwards a list of actions to the host session's debug action recorder, with one label for
 * variant 0 and another for any other variant.
 */
package net.sydalor.android.coroutine2

internal class RecordDebugActionCoroutine(
    private val variant: Int,
    private val host: WorkspaceSession,
    private val actions: List<Any?>
) {

    suspend fun invokeSuspend() {
        val recorder = host.debugActionRecorder;
        if (variant == 0) {
            recorder.record("Xandr", actions);
        } else {
            recorder.record("GAM", actions);
        }
    }

}
