package net.sydalor.android.event4

import net.sydalor.android.json.JsonKey

open class EventBase {

    init {
        ArrayList<Any>()
        LinkedHashMap<Any, Any>()
    }

    /**
     * Defaults to the fully qualified name of the runtime subclass.
     */
    @JsonKey("event")
    private var eventName = this.javaClass.name

    fun getEventName(): String = eventName
}
