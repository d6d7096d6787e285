/*
 * A LoadResult subtype whose constructor calls CollectionRunner.create(true).
 */
package net.sydalor.android.video

import net.sydalor.android.loading.LoadResult
import net.sydalor.android.runner.CollectionRunner

class VideoCardModel : LoadResult() {
    init {
        CollectionRunner.create(true)
    }
}
