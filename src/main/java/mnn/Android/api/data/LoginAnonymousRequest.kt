/*
 * Login request that carries only the inherited installationId and no credentials of its own.
 */
package mnn.Android.api.data

class LoginAnonymousRequest: LoginRequest()
