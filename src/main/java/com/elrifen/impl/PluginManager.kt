/*
 * Tracks the loaded Plugin instances and caches plugin classes looked up by name, and ties both to
 * the app's activity lifecycle. The constructor registers lifecycle callbacks that pass each newly
 * created activity to the client for simulator data handling. When any activity pauses, the
 * callbacks destroy every plugin and clear the client's event queue. initialize adds plugins to
 * the live list, then a coroutine runs each plugin's onLoad and afterwards asks the event manager
 * to handle all queued events.
 */
package com.elrifen.impl

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.elrifen.Plugin
import com.elrifen.impl.configuration.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PluginManager(application: Application?, private val clientImpl: ElriFenClientImpl) {

    private val logger: Logger = Logger.getInstance("BC_PLUGIN")
    /**
     * Maps a class name to its resolved class; a null value records a name already found not to
     * resolve, so reflection is not retried.
     */
    private val pluginClasses: MutableMap<String, Class<out Plugin>?> = HashMap()
    private val plugins: MutableList<Plugin> = mutableListOf()

    init {
        setupActivityLifeCycleListener(application, clientImpl)
    }

    private fun setupActivityLifeCycleListener(
        application: Application?,
        elriFenClientImpl: ElriFenClientImpl
    ) {
        // Without an Application no callbacks are registered, so plugins are torn down only by
        // direct destroyPlugins calls.
        if (application == null) return
        try {
            application.registerActivityLifecycleCallbacks(object :
                Application.ActivityLifecycleCallbacks {

                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    elriFenClientImpl.handleSimulatorData(activity)
                }

                override fun onActivityStarted(activity: Activity) {}

                override fun onActivityResumed(activity: Activity) {}

                override fun onActivityPaused(activity: Activity) {
                    logger.info("onActivityPaused: destroying plugins and clearing EventQueue")
                    destroyPlugins()
                    elriFenClientImpl.getEventManager().clearEvents()
                }

                override fun onActivityStopped(activity: Activity) {}

                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

                override fun onActivityDestroyed(activity: Activity) {}
            })
        } catch (e: Exception) {
            logger.error("Unable to setup activity lifecycle listener", e)
        }
    }

    fun destroyPlugins() {
        // The list is copied and cleared before any onDestroy runs, so plugin code never sees a
        // half-cleared list, and a throwing plugin does not stop the rest.
        val localPlugins = ArrayList(plugins)
        val pluginCount = localPlugins.size
        plugins.clear()

        for (plugin: Plugin in localPlugins) {
            try {
                plugin.onDestroy()
            } catch (t: Throwable) {
                logger.error("Unable to destroy interaction: ", t)
            }
        }

        if (pluginCount > 0) {
            logger.info("Destroying all ($pluginCount) interactions")
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun getPlugin(className: String): Class<out Plugin>? {
        // containsKey is used instead of a null check, so cached misses also return here without
        // another reflection lookup.
        if (pluginClasses.containsKey(className)) {
            return pluginClasses[className]
        }

        // Try by class name
        try {
            // This cast is unchecked, so a non-Plugin class gets through and is only rejected by
            // registerPluginClass, which ends with a cached null.
            val type: Class<Plugin> = Class.forName(className) as Class<Plugin>
            val pluginClass = registerPluginClass(type, className)
            if (pluginClass != null) {
                return pluginClass
            }
        } catch (e: ClassNotFoundException) {
            logger.error("Plugin class '$className' not found.$e")
        }

        pluginClasses[className] = null
        return null
    }

    fun initialize(scope: CoroutineScope, interactions: Collection<Plugin>) {
        // Go through all enabled interactions:
        plugins.addAll(interactions)
        scope.launch {
            for (plugin: Plugin? in interactions) {
                // Null entries are skipped, and a throwing onLoad is logged so the remaining
                // plugins still load.
                if (plugin == null) continue
                try {
                    plugin.onLoad()
                } catch (t: Throwable) {
                    logger.error("Unable to execute interaction: ", t)
                }
            }

            // Execute all events from the event queue:
            clientImpl.getEventManager().handleAllEvents()
        }
    }

    fun registerPluginClass(pluginClass: Class<out Plugin>, className: String): Class<out Plugin>? {
        // Registration succeeds only for Plugin subtypes; otherwise nothing is cached here and
        // null is returned.
        if (Plugin::class.java.isAssignableFrom(pluginClass)) {
            pluginClasses[className] = pluginClass
            logger.info("Register plugin class for class name '$className'.")
            return pluginClass
        }

        return null
    }
}
