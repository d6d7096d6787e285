/*
 * Builds a serializable error report from any error object plus optional context text. The init
 * block folds the error's class and message into contextMsg. For exceptions it also records the
 * stack trace and sets isException. Fields marked Transient are left out of the serialized form.
 * The isFatal and isException setters keep the serialized severityLevel and errorType strings in
 * step, and hashCode keys each report on its stack trace or its message.
 */
package com.sydalor.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class CoreCompositeError(
    @Transient val anyError: Any? = null,
    @SerialName("errorMessage")
    var contextMsg: String? = null
) {

    @SerialName("severityLevel")
    private var severityLevel: String = "non_fatal"

    @Transient
    var isFatal: Boolean = false
        set(value) {
            field = value
            severityLevel = if (value) {
                "fatal"
            } else {
                "non_fatal"
            }
        }

    @SerialName("errorType")
    internal var errorType: String = "error"

    @SerialName("ntv_appv")
    private val appVersion: String? = CoreUtil.getAppVersion()

    @SerialName("bundleid")
    private val bundleId: String? = CoreUtil.appContext?.packageName

    @SerialName("errorStacktrace")
    internal var stackTrace: String? = null

    @Transient
    internal var relatedUrl: String? = null

    @Transient
    var isException: Boolean = false
        set(value) {
            // Setting isException is the only way errorType changes; until then it stays "error".
            field = value
            errorType = if (value) {
                "exception"
            } else {
                "error"
            }
        }

    init {
        // The Error branch uses the error's toString rather than its localized message, and it
        // records no stack trace. In the Exception branch, context "Upload" with a message "x"
        // yields "Upload - <class>: x".
        if (anyError is Error) {
            contextMsg = if (contextMsg != null) {
                "$contextMsg - ${anyError::class}: $anyError"
            } else {
                "${anyError::class}: $anyError"
            }
        } else if (anyError is Exception) {
            contextMsg = if (contextMsg != null) {
                "$contextMsg - ${anyError::class}: ${anyError.localizedMessage}"
            } else {
                "${anyError::class}: ${anyError.localizedMessage}"
            }
            isException = true
            stackTrace = anyError.stackTraceToString()
        } else if (anyError != null) {
            try {
                if (anyError is Error) {
                    contextMsg += " Error: ${anyError.localizedMessage}"
                    contextMsg = contextMsg?.trim()
                } else if (anyError is Exception) {
                    contextMsg += " Exception Reason: ${anyError.localizedMessage}"
                    contextMsg = contextMsg?.trim()
                    isException = true
                    stackTrace = anyError.stackTraceToString()
                }
            } catch (t: Throwable) {
                // Do nothing
            }
        }

        // This guarantees a non-null message once init ends, so the secondary constructor can
        // append to it.
        if (contextMsg == null) {
            contextMsg = ""
        }
    }

    constructor(
        anyError: Any? = null,
        contextMsg: String? = null,
        relatedUrl: String? = null
    ) : this(anyError, contextMsg) {
        if (null != relatedUrl) {
            this.contextMsg += " -Related URL: $relatedUrl"
        }
    }

    override fun equals(other: Any?): Boolean {
        return hashCode() == other.hashCode()
    }

    override fun hashCode(): Int {
        // Exceptions are keyed by stack trace and other reports by message, and a missing value
        // hashes to 0.
        if (isException) {
            if (null == stackTrace) {
                return 0
            }
            return stackTrace.hashCode()
        } else {
            if (null == contextMsg) {
                return 0
            }
            return contextMsg.hashCode()
        }
    }
}
