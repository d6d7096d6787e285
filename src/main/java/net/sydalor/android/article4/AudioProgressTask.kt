package net.sydalor.android.article4

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import net.sydalor.android.viewbinding.ArticleAudioBinding

/**
 * The article audio row's progress job (ArticleAudioItem's case 9 of the undeclared SuspendWork):
 * while the row's scope lives, the seek bar and the time label follow a playing clip, once a
 * second, on the main thread. The completion argument is kept for the caller's form and is not
 * read.
 */
class AudioProgressTask(
    private val item: ArticleAudioItem,
    private val binding: ArticleAudioBinding,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            withContext(Dispatchers.Main) {
                if (item.mediaPlayer?.isPlaying == true) {
                    item.updateProgress(binding)
                }
            }
            delay(1000)
        }
    }
}
