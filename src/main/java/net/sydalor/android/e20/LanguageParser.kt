package net.sydalor.android.e20

import android.content.Context

/**
 * The process's context for code that has none at hand: the application, set when it starts
 * ([init]), and the main activity once it is up ([activity]). [debug] is set in debug builds.
 */
object LanguageParser {
    @JvmField
    var debug: Boolean = false

    /** The main activity, set by its start-up; null before. */
    @JvmField
    var activity: Context? = null

    private var application: Context? = null

    @JvmStatic
    fun init(context: Context) {
        application = context.applicationContext ?: context
    }

    /** The main activity when it is up, else the application. */
    @JvmStatic
    fun getContext(): Context = activity ?: getAppContext()

    @JvmStatic
    fun getAppContext(): Context =
        application ?: activity?.applicationContext ?: throw IllegalStateException("the application has not started")

    @JvmStatic
    fun appContext(): Context = getAppContext()
}
