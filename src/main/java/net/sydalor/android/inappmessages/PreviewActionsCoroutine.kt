/*
 * Handles an in-app message action that came from a preview. It marks the shared preview session
 * as started on first use and flags the payload to match. The manager then loads the preview
 * state, processes the actions and applies the payload, in that order. Tags and outcomes in the
 * payload are only logged, never sent.
 */
package net.sydalor.android.inappmessages

import net.sydalor.android.debuglog.Logger

/**
 * Suspends and then processes IAM Preview actions.
 */
class PreviewActionsCoroutine(
    private val bookmarks: ActionPayload,
    private val sessionState: PreviewSession,
    private val manager: InAppMessagesManager,
) {
    suspend fun run() {
        // The flag is read before it is set, so only the first run on a session sees true.
        val firstPreview = !sessionState.started
        if (firstPreview) {
            sessionState.started = true
        }

        bookmarks.firstPreview = firstPreview
        manager.loadPreviewState(sessionState, bookmarks)
        manager.processActions(sessionState, bookmarks.actions)
        manager.applyBookmarks(bookmarks)

        if (bookmarks.tags != null) {
            Logger.log(
                "InAppMessagesManager.logInAppMessagePreviewActions: Tags detected inside of the action click payload, ignoring because action came from IAM preview:: ${bookmarks.tags}",
            )
        }

        // Outcomes are similarly not sent in this case
        if (bookmarks.outcomes.size > 0) {
            Logger.log(
                "InAppMessagesManager.logInAppMessagePreviewActions: Outcomes detected inside of the action click payload, ignoring because action came from IAM preview: ${bookmarks.outcomes}",
            )
        }
    }
}
