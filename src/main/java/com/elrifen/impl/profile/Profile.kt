package com.elrifen.impl.profile

import com.elrifen.Callback
import com.elrifen.Error
import com.elrifen.impl.ElriFenClientImpl
import com.elrifen.impl.ElriFenException
import com.elrifen.impl.CacheImpl
import com.elrifen.impl.configuration.Logger
import com.elrifen.impl.connection.ConnectorCommands
import com.elrifen.impl.connection.NotSupportedAPIException
import com.elrifen.impl.connection.RequestCommand
import com.elrifen.impl.connection.ResponseHandler
import com.elrifen.impl.util.NumberUtil
import com.elrifen.plugin.events.ElriFenEventManager
import kotlinx.coroutines.launch

class Profile internal constructor(elriFenClient: ElriFenClientImpl) {
    private val logger = Logger.getInstance("BC_PROFILE")

    private val privacyLegislationKey = "privacy_legislation"
    private val consentedObjectivesKey = "consented_objectives"
    private val refusedObjectivesKey = "refused_objectives"

    private val client: ElriFenClientImpl = elriFenClient
    internal var profileIdManager = ProfileIdManager(elriFenClient.configuration.application)
    internal var cache = CacheImpl.createCache("bc_cache", elriFenClient.configuration.application)

    /**
     * @return The privacy legislation for the profile, or `null` if not set.
     */
    @Synchronized
    fun getPrivacyLegislation(): String? {
        return getValue(privacyLegislationKey)
    }

    /**
     * Serves for campaign segmentation. Used to indicate what privacy legislation applies to the end user.
     *
     * @param privacyLegislation The recently detected privacy legislation.
     */
    @Synchronized
    fun setPrivacyLegislation(privacyLegislation: String?) {
        // Unlike the callback-based setters, this one gives no error signal when the client is
        // disabled.
        if (!client.isEnabled) {
            return
        }
        setValue(privacyLegislationKey, privacyLegislation)
    }

    /**
     * @return The consented objectives for the current profile. Isn't fetched.
     */
    @get:Synchronized
    val consentedObjectives: Collection<String>
        get() = getValues(consentedObjectivesKey)

    /**
     * Serves for campaign segmentation. Used to indicate what objectives the end user has consented to.
     *
     * @param objectiveIds The recently consented objective ids.
     */
    @Synchronized
    fun setConsentedObjectives(objectiveIds: Collection<String>?) {
        if (!client.isEnabled) {
            return
        }
        // A null collection clears all consented objectives.
        setValues(consentedObjectivesKey, objectiveIds ?: emptyList())
    }

    /**
     * Store a rejected consent objective for the current profile.
     *
     * @param objectiveId The recently rejected objective id.
     */
    @Synchronized
    fun addRefusedObjective(objectiveId: String, callback: Callback? = null) {
        if (!client.isEnabled) {
            callback?.onError(Error.NotEnabled)
            return
        }
        addValue(refusedObjectivesKey, objectiveId, callback)
    }

    /**
     * @return The refused objectives for the current profile. Isn't fetched.
     */
    fun getRefusedObjectives(): Collection<String> {
        return getValues(refusedObjectivesKey)
    }

    /**
     * Serves for campaign segmentation. Stores evidence of the fact that the user has explicitely rejected consent for the objectives.
     *
     * @param objectiveIds The recently rejected objective ids.
     */
    @Synchronized
    fun setRefusedObjectives(objectiveIds: Collection<String>?) {
        if (!client.isEnabled) {
            return
        }
        // As with consented objectives, a null collection clears the stored refused objectives.
        setValues(refusedObjectivesKey, objectiveIds ?: emptyList())
    }

    /**
     * Store a consented objective for the current profile.
     *
     * @param objectiveId The recently consented objective id.
     */
    @Synchronized
    fun addConsentedObjective(objectiveId: String, callback: Callback? = null) {
        if (!client.isEnabled) {
            callback?.onError(Error.NotEnabled)
            return
        }
        addValue(consentedObjectivesKey, objectiveId, callback)
    }

    /**
     * Adds a single value to a given property.
     *
     * @param property The name of the property to add the value to.
     * @param value    The added value.
     */
    @Synchronized
    fun addValue(property: String, value: String, callback: Callback? = null) {
        if (!client.isEnabled) {
            callback?.onError(Error.NotEnabled)
            return
        }
        addValues(property, listOf(value), callback)
    }

    /**
     * Adds values to a given property.
     * This is a non-destructive operation. For single-value properties, please use `setValue`.
     *
     * @param property The name of the property to add the values to.
     * @param values   The added values.
     */
    @Synchronized
    fun addValues(property: String, values: Collection<String>, callback: Callback? = null) {
        if (!client.isEnabled) {
            callback?.onError(Error.NotEnabled)
            return
        }
        // A blank property or an empty collection is rejected with nothing changed. Use setValues
        // with an empty collection to clear a property.
        if (property.isBlank() || values.isEmpty()) {
            callback?.onError(Error.InvalidParameters("Property or values are empty"))
            return
        }
        // The cache is updated right away, so getValue and getValues return the new values before
        // the sync completes. The commit log carries the change to the server on the next sync.
        cache.addProperties(property, values)
        client.commitLog.addProperties(property, values)
        client.scheduleSync()
        callback?.onSuccess()
    }

    /**
     * @return The names of the available profile properties. Isn't fetched.
     */
    fun getProfilePropertyNames(): Collection<String> {
        // The key set is copied into a list, so later cache changes do not show through it.
        return ArrayList(cache.properties.keys)
    }

    /**
     * Get the property labels cached in the app.
     * Use updateProfile to retrieve labels and other profile properties from ElriFen.
     *
     * @return The map of the property labels.
     **/
    fun getPropertyLabels(): Map<String, Map<String, String>> {
        return cache.propertyLabels
    }

    /**
     * Get the first value for a given property.
     *
     * @param property The property to retrieve and return the value from. Uses the cache.
     * @return The first value, or `null` if there is none.
     */
    @Synchronized
    fun getValue(property: String?): String? {
        if (!client.isEnabled) {
            logger.warn("Client is not enabled. Unable to get profile value for property $property.")
            return null
        }
        val values = cache.properties[property]
        // The collection is copied to a list so the first element can be taken by index. An empty
        // or absent property yields null.
        return if (values != null && !values.isEmpty()) ArrayList(values)[0] else null
    }

    /**
     * Get the values for a given property.
     *
     * @param property The property to retrieve and return the values from. Uses the cache.
     * @return The list of values.
     */
    @Synchronized
    fun getValues(property: String?): Collection<String> {
        if (!client.isEnabled) {
            logger.warn("Client is not enabled. Unable to get profile values for property $property.")
            return mutableListOf()
        }
        // A copy is returned, so callers cannot change the cached values through it. An unknown or
        // null property yields an empty mutable list.
        val values = cache.properties[property] ?: return mutableListOf()
        return ArrayList(values)
    }

    /**
     * Get the profile id for the current profile.
     *
     * @return The ID of the current profile.
     */
    val id: String
        get() = profileIdManager.getProfileId(client.configuration.hostName, this.domainGroup)

    /**
     * Set the value of a given property.
     * Note: use this in contrast with addValue which appends to existing values rather than replacing.
     *
     * @param property The property to set with a new value.
     * @param value    The new value.
     */
    @Synchronized
    fun setValue(property: String, value: String?, callback: Callback? = null) {
        if (!client.isEnabled) {
            callback?.onError(Error.NotEnabled)
            return
        }
        // A null value clears the property by setting it to an empty list instead of storing null.
        if (value != null) {
            setValues(property, listOf(value))
        } else {
            setValues(property, emptyList())
        }
        // onSuccess is called here even though setValues was invoked without the callback.
        // setValues checks for a blank property and returns quietly, so a blank property still
        // reports success.
        callback?.onSuccess()
    }

    /**
     * Increments a property with a numeric value.
     * This commands counts only if the property holds an increment modifier or a number.
     *
     * @param property The property to increment.
     * @param value    The value by which to increment.
     */
    @Suppress("unused")
    @Synchronized
    fun incrementValue(property: String, value: String?, callback: Callback? = null) {
        if (!client.isEnabled) {
            callback?.onError(Error.NotEnabled)
            return
        }
        if (property.isBlank() || value == null) {
            callback?.onError(Error.InvalidParameters("Property or value is empty"))
            return
        }

        // The value is validated as numeric before it is queued. For example, "abc" is rejected,
        // while "5" adds 5 on the server.
        if (NumberUtil.isNaN(value)) {
            callback?.onError(Error.InvalidParameters("Value is not a number"))
            return
        }

        // Increments go only to the commit log and are not applied to the cache. The cached value
        // stays unchanged until a profile update fetches it.
        client.commitLog.incrementProperty(property, value)
        client.scheduleSync()
        callback?.onSuccess()
    }

    /**
     * Sets the values of a given profile property.
     *
     * @param property The property to set with new values.
     * @param values   The new values.
     */
    @Synchronized
    fun setValues(property: String, values: Collection<String>, callback: Callback? = null) {
        if (!client.isEnabled) {
            callback?.onError(Error.NotEnabled)
            return
        }
        if (property.isBlank()) {
            callback?.onError(Error.InvalidParameters("Property is empty"))
            return
        }

        cache.setProperties(property, values)
        client.commitLog.setProperties(property, values)
        client.scheduleSync()
        callback?.onSuccess()
    }

    val domainGroup: String
        /**
         * When the cache holds no domain group, "DEFAULT" is used. The profile id lookup and every
         * request are keyed by this value.
         */
        @Synchronized
        get() = cache.domainGroup ?: "DEFAULT"

    /**
     * Reset the internal state of the blue sdk. After this operation is done, the cache of the profile will hold
     * the newly provided profile properties. The request and commit log will be reset.
     */
    @Synchronized
    internal fun resetState(profileProperties: Map<String, List<String>>) {
        // Pending local changes in the commit and request logs are thrown away. Call this only
        // after the server state has been fetched or deliberately emptied.
        if (!client.isEnabled) {
            logger.error("Client is not enabled. Unable to reset state.")
            return
        }
        client.commitLog.clear()
        client.requestLog.clear()
        // The cache is cleared before the new properties are written. A property missing from the
        // map therefore ends up absent, not stale.
        cache.clearProperties()
        for (entry in profileProperties) {
            cache.setProperties(entry.key, entry.value)
        }
    }

    /**
     * Fetches the profile for the current user id and domain group and reloads the values.
     * Optionally you can provide a callback to get notified when the request completed.
     */
    internal fun reloadProfile(callback: Callback? = null) {
        if (!client.isEnabled) {
            callback?.onError(Error.NotEnabled)
            return
        }

        // The network check and request run inside the client's coroutine scope, so this method
        // returns before any callback fires.
        client.scope.launch {
            if (!client.canSendRequests()) {
                callback?.onError(Error.NoNetworkConnectionError)
                return@launch
            }

            val commands: MutableList<RequestCommand> = java.util.ArrayList()

            // Reading id looks up the profile id for the current host name and domain group.
            logger.info("Reload Profile with profile id: $id")

            // Fetch Profile and its properties
            val profileCommand = ConnectorCommands.getProfileCommand()
            commands.add(profileCommand)
            var referrerUrl: String? = null
            val getPropertiesCommand = ConnectorCommands.getGetPropertiesCommand(null, null)
            commands.add(getPropertiesCommand)
            // Only a simulator connection gets an extra PAGEVIEW interactions command. The current
            // screen name is then sent as the referrer.
            if (client.connector.isConnectedToSimulator) {
                commands.add(
                    ConnectorCommands.getInteractionsCommand(
                        "PAGEVIEW", emptyMap<String, Any>()
                    )
                )
                referrerUrl = client.getScreenName()
            }
            // Execute fetch profile id or create id then continue with profile and properties fetch
            try {
                val responses = client.connector.execute(
                    client.configuration.appID,
                    client.configuration.hostName,
                    commands,
                    this@Profile.domainGroup,
                    referrerUrl
                )

                val profileResponse = responses.getById(profileCommand.id)
                val getPropertiesResponse = responses.getById(getPropertiesCommand.id)

                // The profile response is handled before the properties reset. Any profile id or
                // domain group it sets is stored before the cache is rebuilt.
                if (profileResponse != null) {
                    ResponseHandler.handleGetProfileResponse(
                        profileResponse, client.connector, client.configuration.hostName, profileIdManager, cache
                    )
                }

                // Either way, the local state is replaced. When the properties response is
                // missing, the cache and logs are emptied and an error is reported.
                if (getPropertiesResponse != null) {
                    val data = getPropertiesResponse.properties
                    resetState(data)
                    logger.info("Done refreshing")
                    callback?.onSuccess()
                } else {
                    resetState(HashMap())
                    callback?.onError(Error.InternalError("Unable to get profile properties"))
                }
            } catch (e: NotSupportedAPIException) {
                // Disable the client permanently since the server doesn't support this API anymore.
                logger.error("Disable client, API is not supported anymore (refresh).", e)
                client.disableClient()
                callback?.onError(
                    Error.UnsupportedAndroidAPI("API is not supported anymore. " + e.message)
                )
            } catch (e: ElriFenException) {
                logger.error("Unable to get profile properties: ", e)
                callback?.onError(Error.InternalError(e.message ?: "Unknown error"))
            } catch (e: Exception) {
                logger.error("Unable to get profile properties. Exception: ", e)
                callback?.onError(Error.InternalError(e.message ?: "Unknown error"))
            }
        }

    }

    /**
     * Update the current profile. Processes the request new log, commit log and cache values.
     * Optionally you can provide a callback to get notified when the request completed.
     */
    internal fun updateProfile(callback: Callback? = null) {
        if (!client.isEnabled) {
            callback?.onError(Error.NotEnabled)
            return
        }

        client.scope.launch {
            // When requests cannot be sent, the error is reported and the commit log is left
            // intact for a later attempt.
            if (!client.canSendRequests()) {
                callback?.onError(Error.NoNetworkConnectionError)
                return@launch
            }

            var shouldResolvePValue: Boolean
            try {
                val commands: MutableList<RequestCommand> = java.util.ArrayList()

                // Get the flush commands and reset the event manager
                val eventManager = ElriFenEventManager.getInstance()
                // The flush commands are collected from the request and commit logs before the
                // event manager is cleared. Reversing these two steps would clear the events
                // before the flush commands are built.
                val flushCommands = client.flushCommitLogTask.getFlushCommands(client.requestLog, client.commitLog)
                eventManager.clearEvents()

                val cacheHash: String
                val propertyIds: MutableList<String>

                // The hash and the key list are read together and sent in the properties command.
                // The hash lets the server return only properties that changed since this cache
                // state.
                synchronized(this@Profile) {
                    // Get the current cache hash, this is used for getting only profile properties that have changed
                    cacheHash = cache.hash
                    propertyIds = ArrayList(cache.properties.keys)
                }

                logger.info("Update profile: $id")

                // Get the profile and update properties
                val profileCommand = ConnectorCommands.getProfileCommand()
                val getPropertiesCommand = ConnectorCommands.getGetPropertiesCommand(cacheHash, propertyIds)

                // The order is the profile command, then the flush commands, then the properties
                // command. The properties command runs after the pending changes in this same
                // batch.
                commands.add(profileCommand)
                commands += flushCommands
                commands.add(getPropertiesCommand)

                // Execute profile, flush and property update
                val responses = client.connector.execute(
                    client.configuration.appID,
                    client.configuration.hostName,
                    commands,
                    this@Profile.domainGroup,
                    null
                )

                // A positive profile response result triggers a reload of the profile.
                val _shouldResolvePValue = ResponseHandler.handleGetProfileResponse(
                    responses.getById(profileCommand.id), client.connector, client.configuration.hostName, profileIdManager, cache
                )
                // Properties are merged into the cache using the hash-based response.
                // reloadProfile, by contrast, replaces the whole cache through resetState.
                ResponseHandler.handleGetPropertiesResponse(responses.getById(getPropertiesCommand.id), cache)
                shouldResolvePValue = _shouldResolvePValue
            } catch (e: NotSupportedAPIException) {
                // Disable the client permanently since the server doesn't support this API anymore.
                logger.error("Disable client, API is not supported anymore (update profile).", e)
                client.disableClient()
                callback?.onError(
                    Error.UnsupportedAndroidAPI("API is not supported anymore. " + e.message)
                )
                return@launch
            } catch (e: ElriFenException) {
                callback?.onError(Error.InternalError(e.message ?: "Unknown error"))
                return@launch
            } catch (e: Exception) {
                logger.error("Update profile failed. Exception:", e)
                callback?.onError(Error.InternalError(e.message ?: "Unknown error"))
                return@launch
            }

            // This runs only when no exception returned early. Each catch branch has already
            // reported an error and left the coroutine.
            if (shouldResolvePValue) {
                reloadProfile(callback)
            } else {
                callback?.onSuccess()
            }
        }
    }

    /**
     * Delete a ElriFen profile and reset the library to it's default state.
     */
    internal fun deleteProfile(callback: Callback? = null) {
        if (!client.isEnabled) {
            callback?.onError(Error.NotEnabled)
            return
        }

        client.scope.launch {
            // Without a connection, the delete is not attempted and the local profile stays as it
            // is.
            if (!client.canSendRequests()) {
                callback?.onError(Error.NoNetworkConnectionError)
                return@launch
            }

            val commands: MutableList<RequestCommand> = java.util.ArrayList()

            logger.info("Delete Profile with profile id: ${id}")

            val deleteProfileCommand = ConnectorCommands.deleteProfileCommand()
            commands.add(deleteProfileCommand)

            try {
                // Execute delete profile and then reset the library state.
                val responses = client.connector.execute(
                    client.configuration.appID, client.configuration.hostName, commands, domainGroup, null
                )

                val response = responses.getById(deleteProfileCommand.id)

                if (response != null) {
                    // The stored profile id is cleared only after the delete response has been
                    // handled. A failed request throws first, so the id and local state are kept.
                    ResponseHandler.handleDeleteProfileResponse(response, client.configuration.hostName, profileIdManager)
                    // This happens only when the API call for deleting the profile already succeeded.
                    profileIdManager.clearProfileId(client.configuration.hostName, domainGroup)
                    // The state is reset to an empty map, so no properties stay cached for the
                    // deleted profile.
                    resetState(emptyMap())
                    logger.info("Done deleting profile")
                    callback?.onSuccess()
                } else {
                    callback?.onError(Error.InternalError("Unable to delete profile"))
                }
            } catch (e: NotSupportedAPIException) {
                // Disable the client permanently since the server doesn't support this API anymore.
                logger.error("Disable client, API is not supported anymore (refresh).", e)
                client.disableClient()
                callback?.onError(
                    Error.UnsupportedAndroidAPI("API is not supported anymore. " + e.message)
                )
            } catch (e: ElriFenException) {
                // This happens when the API call for deleting the profile failed.
                logger.error("Unable to get profile properties: ", e)
                callback?.onError(Error.InternalError(e.message ?: "Unknown error"))
            } catch (e: Exception) {
                logger.error("Unable to get profile properties. Exception: ", e)
                callback?.onError(Error.InternalError(e.message ?: "Unknown error"))
            }
        }
    }
}
