/*
 * Installation body with an id and the app language, both required non-null strings.
 */
package mnn.Android.api.data

data class PostInstallationRequest(
    val id: String,
    val appLanguage: String,
)
