/*
 * Gives every event a serialized "event" field set to its runtime class's name.
 */
package net.sydalor.android.event4

import com.google.gson.annotations.SerializedName

open class EventBase {

    init {
        ArrayList<Any>()
        LinkedHashMap<Any, Any>()
    }

    @SerializedName("event")
    private var eventName = this.javaClass.name

    fun getEventName(): String = eventName
}
