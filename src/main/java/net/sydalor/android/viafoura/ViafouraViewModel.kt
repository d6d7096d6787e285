package net.sydalor.android.viafoura

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import net.sydalor.android.clicks.WidgetClickMetadata

/**
 * The host activity's comments-widget state, shared by the article, web article, section and
 * explore screens: a bookmark or a widget click made in a comments widget is kept here until the
 * screen that shows the page acts on it (and then clears it).
 */
class ViafouraViewModel : ViewModel() {
    /** Set when the widget asked to bookmark the page shown. */
    @JvmField
    val bookmarkRequested = MutableLiveData<Boolean?>()

    /** Set when [widgetClick] waits to be reported. */
    @JvmField
    val widgetClickPending = MutableLiveData<Boolean?>()

    /** The last widget click not yet reported; null once reported. */
    @JvmField
    val widgetClick = MutableLiveData<WidgetClickMetadata?>()
}
