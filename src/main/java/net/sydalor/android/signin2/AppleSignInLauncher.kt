/*
 * Starts a PKCE-style sign-in in a browser custom tab. launch creates a random verifier, its
 * SHA-256 challenge and a random state, adds the challenge, method and state to a fixed start URL,
 * and opens it. Any exception in that sequence is reported to the host as an unknown error.
 * collectErrors suspends while it collects the host's error flow into a RegistrationToaster.
 */
package net.sydalor.android.signin2

import android.content.Context
import android.net.Uri
import android.util.Base64
import androidx.browser.customtabs.CustomTabsIntent
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.UUID
import net.sydalor.android.otpflow.RegistrationViewModel

internal class AppleSignInLauncher(
    private val context: Context,
    private val host: RegistrationViewModel
) {

    suspend fun launch() {
        // runCatching routes any exception thrown while building or launching the URL to
        // onFailure, so launch itself never throws it.
        runCatching {
            val codeVerifier = generateCodeVerifier()
            val codeChallenge = generateCodeChallenge(codeVerifier)
            val state = UUID.randomUUID().toString()
            val url = Uri.parse("https://portal.example/auth/apple/start")
                .buildUpon()
                .appendQueryParameter("code_challenge", codeChallenge)
                .appendQueryParameter("code_challenge_method", "S256")
                .appendQueryParameter("state", state)
                .build()
            url.toString()
            net.sydalor.android.logging.LogTree.e(arrayOf<Any>())
            // The custom tab shows the page title (its TITLE_VISIBILITY extra set to 1).
            CustomTabsIntent.Builder().setShowTitle(true).build().launchUrl(context, url)
        }.onFailure {
            net.sydalor.android.logging.LogTree.o(arrayOf<Any>())
            host.emitUnknownError()
        }
    }

    private fun generateCodeVerifier(): String {
        // The 32 random bytes become 43 URL-safe Base64 characters, since 256 bits at 6 bits per
        // character rounds up to 43 and padding is dropped.
        val bytes = ByteArray(32)
        SecureRandom().nextBytes(bytes)
        return Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }

    private fun generateCodeChallenge(codeVerifier: String): String {
        val bytes = codeVerifier.toByteArray()
        val digest = MessageDigest.getInstance("SHA-256")
        // The 32-byte SHA-256 digest also encodes to 43 characters, which matches the S256 method
        // sent with it.
        val hash = digest.digest(bytes)
        return Base64.encodeToString(hash, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }

    suspend fun collectErrors() {
        host.errorFlow.collect(RegistrationToaster(context, 0))
    }
}
