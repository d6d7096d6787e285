package net.sydalor.android.elrifen

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import java.io.ObjectOutputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.sydalor.android.bridge.ElriFenClient
import net.sydalor.android.bridge.UserSession
import net.sydalor.android.cookies.getDomainGroupUrl
import net.sydalor.android.cookies.writeProfileId
import net.sydalor.android.identity.ProfileIdManager
import net.sydalor.android.ads4.DrmListenerHolder
import net.sydalor.android.logging.ClientLogger
import net.sydalor.android.plugin.Plugin
import net.sydalor.android.pluginmanager.ProfileHelper
import net.sydalor.android.profile.ProfileCache

/**
 * Helper object for ElriFen SDK operations including plugin registration,
 * network connectivity checks, retry delay calculations, property updates and profile ID management.
 */
internal object ElriFenHelper {

    private val clientLogger = ClientLogger("BC_CLIENT", 4)

    /**
     * Registers plugins received from the profile response.
     * Looks up each plugin class by name, creates its UserSession with the related connections
     * and the client locale, and instantiates the plugin.
     *
     * @param profileResponse The profile response containing plugin definitions and connections
     * @param client The ElriFen client instance
     * @param pluginManager The plugin manager used to look up plugin classes
     * @param callback Holder of the client that receives the plugins and of the listener notified on success
     */
    internal fun registerPlugins(profileResponse: ProfileResponse?, client: ElriFenClient, pluginManager: ProfileHelper, callback: DrmListenerHolder) {
        profileResponse ?: return

        val relatedConnections = profileResponse.relatedConnections
        val allConnections = profileResponse.allConnections
        // Connections are replaced, not merged, under the client lock so readers never see a
        // half-updated list.
        synchronized(client) {
            client.connections.clear()
            client.connections.addAll(allConnections)
        }

        val pluginDefinitions = profileResponse.pluginDefinitions
        val userSessions: MutableList<Plugin> = mutableListOf()

        for (pluginDefinition in pluginDefinitions) {
            var pluginClass = pluginManager.getPlugin(pluginDefinition.pluginClassName)

            if (pluginClass == null) {
                clientLogger.warn("pluginClass '${pluginDefinition.pluginClassName}' not found for type id: ${pluginDefinition.typeId} and id:${pluginDefinition.id}")
                continue
            }

            // Each plugin gets its own mutable copy of the related connections, so one session
            // cannot change another's list.
            val userSession = UserSession(pluginDefinition, relatedConnections.toMutableList(), client.clientLocale)

            try {
                // Plugin classes need a public constructor taking their UserSession; a failing class
                // is logged and skipped without stopping the others.
                val session = pluginClass.getDeclaredConstructor(UserSession::class.java).newInstance(userSession) as Plugin
                userSessions.add(session)
            } catch (e: Exception) {
                clientLogger.error("Unable to create plugin instance '${pluginDefinition.typeId}':$e", e)
            }
        }

        clientLogger.debug("Number of related connections: ${relatedConnections.size}")

        val callbackClient = callback.client
        val clientPluginManager = callbackClient.pluginManager
        val scope = callbackClient.coroutineScope()
        // Plugins are added to the manager synchronously, before loading starts on the coroutine,
        // so they are listed even while loading is still running.
        clientPluginManager.plugins.addAll(userSessions)
        scope.launch {
            clientPluginManager.loadPlugins(userSessions)
        }
        callbackClient.coroutineScope().launch {
            callbackClient.onPluginsLoaded(userSessions)
        }
        // onSuccess is called straight away and does not wait for the launched loading or
        // onPluginsLoaded coroutines to finish.
        callback.listener.onSuccess()
    }

    /**
     * Updates the profile ID based on the profile response.
     * Compares the current profile ID with the one from the response and updates if different.
     *
     * @param profileResponse The profile response containing the profile data
     * @param client The ElriFen client whose zone id is updated
     * @param clientLocale The value used together with the domain group id to look up and store the profile ID
     * @param profileIdManager The profile ID cookie manager
     * @param cache The profile properties cache
     * @return true if the profile ID was changed and properties should be reloaded, false otherwise
     */
    internal fun updateProfileId(profileResponse: ProfileResponse?, client: ElriFenClient, clientLocale: String, profileIdManager: ProfileIdManager, cache: ProfileCache): Boolean {
        if (profileResponse == null) return false

        val responseData = profileResponse.data
        val parameters = profileResponse.parameters
        val domainGroups: Map<*, *>? = parameters["result"] as Map<*, *>?

        if (domainGroups == null) {
            return false
        }

        val domainGroupId = domainGroups["domainGroupId"] as String?

        if (domainGroupId == null) {
            return false
        }

        ///cache domain group id
        synchronized(cache) {
            // The domain group id is cached and flagged as changed on every valid response, even
            // when the profile id itself stays the same.
            cache.domainGroupId = domainGroupId
            synchronized(cache) {
                cache.isDomainGroupChanged = true
            }
        }

        val newZoneId = responseData["zoneId"] as String?
        synchronized(client) {
            // zoneId is overwritten even when the response lacks it, so the client's zone id can
            // become null.
            client.zoneId = newZoneId
        }

        val profileId = responseData["profileId"] as String?

        if (profileId == null || profileId.isEmpty() || clientLocale.isEmpty()) {
            return false
        }

        val currentProfileId = profileIdManager.getProfileId(clientLocale, domainGroupId)

        clientLogger.debug("profileId: '$profileId' currentProfileId: '$currentProfileId'")

        // An unchanged id returns false so properties are not reloaded needlessly.
        if (profileId == currentProfileId) {
            return false
        }

        val domainGroupUrl = getDomainGroupUrl(clientLocale, domainGroupId)
        synchronized(profileIdManager.bcProfileId) {
            profileIdManager.bcProfileId.profileIds[domainGroupUrl] = profileId
            synchronized(profileIdManager.bcProfileId) {
                profileIdManager.bcProfileId.changed = true
            }
        }
        writeProfileId(profileId, clientLocale, domainGroupId)

        // persist the profile ids if they changed
        val profileIds = profileIdManager.bcProfileId
        val context = profileIdManager.context
        synchronized(profileIds) {
            // The changed flag is read and cleared in one step under the lock, so concurrent
            // callers write the file at most once per change.
            val changed = synchronized(profileIds) {
                val wasChanged = profileIds.changed
                profileIds.changed = false
                wasChanged
            }
            if (changed) {
                profileIds.changed = false
                try {
                    // The whole profile-id object is serialized to private app storage; a failure
                    // is only logged and the method goes on to re-check the stored id below.
                    context.openFileOutput("bc_profile_id", Context.MODE_PRIVATE).use { fileStream ->
                        ObjectOutputStream(fileStream).use { objectStream ->
                            objectStream.writeObject(profileIds)
                        }
                    }
                } catch (e: Exception) {
                    if (ClientLogger.isEnabled) {
                        Log.e("BC_PROFILE", "Saved profile failed: ", e)
                    }
                }
            }
        }

        // The id is read back after writing, and only a match reports success, so true means the
        // new id is really retrievable for this locale and domain group.
        val storedProfileId = profileIdManager.getProfileId(clientLocale, domainGroupId)
        if (profileId == storedProfileId) {
            clientLogger.debug("ProfileId changed to'$profileId' and is successfully stored, start reloading the properties.")
            return true
        }

        clientLogger.warn("Set cookie failed: $profileId != $storedProfileId")
        return false
    }

    /**
     * Parses the Retry-After header value and returns the delay in milliseconds.
     * Supports both numeric (seconds) and HTTP date formats.
     * The delay is capped between 0 and 300 seconds.
     *
     * @param retryAfter The Retry-After header value (can be seconds or HTTP date)
     * @return The delay in milliseconds, or null if the value cannot be parsed
     */
    internal fun parseRetryDelay(retryAfter: String?): Long? {
        // The current time is read before parsing so the date delta is measured from when the call
        // began.
        val now = System.currentTimeMillis()
        // Null, empty and whitespace-only headers all return null before any parsing.
        val normalized = retryAfter?.trim()?.takeIf { it.isNotEmpty() } ?: return null

        normalized
            .toLongOrNull()
            ?.let {
                // A numeric value is taken as seconds: it is clamped to 0..300 before scaling, so
                // "-5" gives 0 and "900" gives 300000 ms, and the multiplication cannot overflow.
                return it.coerceIn(0L, 300L) * 1000L
            }

        return try {
            // A new formatter is built per call because SimpleDateFormat is not thread-safe;
            // Locale.US keeps day and month names parsing in English whatever the device locale.
            val httpDateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US)
            val date = httpDateFormat.parse(normalized)
            date?.let {
                val delta = it.time - now
                // The HTTP-date branch clamps the difference to the same 0..300000 ms range, so a
                // date already in the past yields 0 rather than a negative delay.
                delta.coerceIn(0L, 300000L)
            }
        } catch (_: ParseException) {
            // Any value that is neither a whole number nor a parsable date gives null, letting the
            // caller tell "no usable header" apart from a zero delay.
            null
        }
    }

    /**
     * Checks if network connectivity is available.
     * Makes up to 2 attempts, waiting between them.
     *
     * @param context The application context
     * @return true if network is connected, false otherwise
     */
    internal suspend fun awaitNetworkConnectivity(context: Context?): Boolean {
        context ?: return false

        // Exactly two checks are made with one wait between them; an exception in a check counts
        // as a failed attempt rather than ending the loop.
        repeat(2) {
            try {
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val actNetwork = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                if (actNetwork != null) {
                    // Any one of these capabilities or transports is treated as connected, without
                    // checking that the network is validated.
                    val isConnected = actNetwork.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ||
                            actNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            actNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            actNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                            actNetwork.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                    if (isConnected) {
                        return true
                    }
                }
            } catch (e: Exception) {
                Connectivity.logger.error("Error checking network connectivity", e)
            }

            // The delay is skipped after the last attempt so a failure returns without waiting.
            if (it + 1 < 2) {
                Connectivity.logger.debug("Network connectivity not available, retrying...")
                withContext(Dispatchers.IO) {
                    delay(Common.PLUGIN_NETWORK_RETRY_DELAY)
                }
            }
        }

        return false
    }

    /**
     * Updates the profile properties cache with new property values.
     *
     * @param profileResponse The profile response containing the properties
     * @param cache The profile properties cache to update
     */
    @Synchronized
    fun updateProperties(profileResponse: ProfileResponse?, cache: ProfileCache) {
        profileResponse ?: return

        val properties = profileResponse.properties
        for ((key, values) in properties) {
            cache.updateProperty(key, values)
        }

        clientLogger.debug("Updated properties: ${properties.keys}")
    }


}
