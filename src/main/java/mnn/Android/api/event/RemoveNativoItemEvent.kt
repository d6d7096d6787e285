/*
 * Event carrying an item position that logs its class name when created.
 */
package mnn.Android.api.event

import mnn.Android.extensions.logD

class RemoveNativoItemEvent(val position: Int) {
    init {
        logD("NATIVO - EventBus :: ${this::class.java.simpleName}")
    }
}
