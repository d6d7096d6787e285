package net.sydalor.android.article4

/**
 * LeadMediaItem's defaulted callbacks (onItemClicked, onSlotEntryClicked, onPlayerReady,
 * onPlayerEvent, onStateChanged), split out of the merged news/SwitchFunction, where they were
 * cases 1-5: each does nothing.
 */
class LeadMediaCallbackDefault(@JvmField val caseIndex: Int) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? = when (caseIndex) {
        1 -> Unit
        2 -> Unit
        3 -> Unit
        4 -> Unit
        5 -> Unit
        else -> throw IllegalArgumentException("No default callback $caseIndex")
    }
}

/**
 * LeadMediaItem's defaulted onCreateListener, split out of the merged compose4/DefaultValueProvider,
 * where it was case 18: it does nothing (that case also read feed.FeedModel's stability field, a
 * class nothing declares).
 */
class LeadMediaListenerDefault : Function0<Any?> {

    override fun invoke(): Any? = Unit
}
