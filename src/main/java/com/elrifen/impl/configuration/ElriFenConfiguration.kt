/*
 * Holds the client settings: the Application, host name, app id, debug flag and simulator username
 * and session id. The constructor is private, so instances come only from the nested Builder. Each
 * setter returns the builder for chaining, and build takes the Application. Host name, app id and
 * the simulator fields stay mutable after building.
 */
package com.elrifen.impl.configuration

import android.app.Application

class ElriFenConfiguration private constructor(
    val application: Application,
    var hostName: String,
    var appID: String,
    val isDebugMode: Boolean,
    var simulatorUsername: String,
    var simulatorMobileSessionId: String
) {

    /**
     * Any field left unset builds as an empty string, or false for debug mode.
     */
    class Builder {
        private var hostName = ""
        private var overrideAppId = ""
        private var debugMode = false
        private var simulatorUsername = ""
        private var simulatorMobileSessionId = ""

        fun build(application: Application): ElriFenConfiguration {
            return ElriFenConfiguration(
                application,
                hostName,
                overrideAppId,
                debugMode,
                simulatorUsername,
                simulatorMobileSessionId
            )
        }

        fun setDebugMode(isDebugMode: Boolean): Builder {
            debugMode = isDebugMode
            return this
        }

        fun setHostName(hostName: String): Builder {
            this.hostName = hostName
            return this
        }

        /**
         * This value becomes appID on the built configuration.
         */
        fun setOverrideAppId(appID: String): Builder {
            overrideAppId = appID
            return this
        }

        /**
         * The username and the session id are always set together.
         */
        fun setSimulatorData(
            simulatorUsername: String,
            simulatorMobileSessionId: String
        ): Builder {
            this.simulatorUsername = simulatorUsername
            this.simulatorMobileSessionId = simulatorMobileSessionId
            return this
        }
    }
}
