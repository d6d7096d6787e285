/*
 * Open base for login requests; installationId defaults to empty and is a var, so it can be set
 * after construction.
 */
package mnn.Android.api.data

open class LoginRequest(
    var installationId: String = "",
)
