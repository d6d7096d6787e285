package net.sydalor.android.attestation

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.sydalor.android.appcheck.AppCheckTokens
import net.sydalor.android.logging.LogTree
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The settings screen's app attestation test: the test endpoint is called once per HTTP method,
 * with the App Check token when there is one, and the attestation header of each answer is
 * recorded. (The obfuscated build had it as cases 10 and 18 of the merged
 * continuations2.DispatchingSuspendLambda.)
 */
class AttestationTester {

    @JvmField
    val client: OkHttpClient = OkHttpClient()

    /**
     * Off the caller's thread (the calls block). Exactly one request is sent per listed method,
     * and the results come back in the same order: GET first, then POST.
     */
    suspend fun runTests(): List<AttestationResult> = withContext(Dispatchers.IO) {
        // false asks for a token without forcing a refresh.
        val token = AppCheckTokens.getToken(false)
        if (token == null) {
            LogTree.logger.tag("AppAttestationTest")
            LogTree.warn()
        }
        listOf("GET", "POST").map { method ->
            LogTree.logger.tag("AppAttestationTest")
            LogTree.info(method)
            // POST carries an empty JSON object body. GET must have a null body.
            val body = if (method == "POST") "{}".toRequestBody(JSON_MEDIA_TYPE) else null
            val builder = Request.Builder()
                .url("https://staging.example/api/v1/app-attestation/test")
                .method(method, body)
            if (token != null) {
                builder.addHeader("X-Firebase-AppCheck", token)
            }
            val result = try {
                // The header must be read while the response is open; use closes it after.
                FirebasePerfOkHttpClient.execute(client.newCall(builder.build())).use { response ->
                    AttestationResult(method, response.header("X-TorvaLix-App-Attestation"), response.code)
                }
            } catch (cause: Exception) {
                LogTree.logger.tag("AppAttestationTest")
                LogTree.error(method + " test call failed")
                AttestationResult(method, null, null)
            }
            LogTree.logger.tag("AppAttestationTest")
            LogTree.debug(result.toString())
            result
        }
    }

    companion object {
        @JvmField
        val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
    }
}
