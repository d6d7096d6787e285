package com.torvalix.app.core.network.registration.zephr.api

import com.torvalix.app.core.network.registration.zephr.server.LocalAccountServer
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import net.sydalor.android.registration2.CreateAccountRequest
import net.sydalor.android.registration2.LoginRequest
import net.sydalor.android.zephr.Attributes
import net.sydalor.android.zephr.CreateAccountValidators
import net.sydalor.android.zephr.Identifiers
import net.sydalor.android.zephr.Validators
import okhttp3.MediaType.Companion.toMediaType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** Creates an account, is refused with a wrong password, signs in and reads the profile, through ZephrApi. */
class ZephrApiAccountTest {
    @Test
    fun wrongPasswordIsRefusedAndTheRightOneSignsIn() = runBlocking {
        val server = LocalAccountServer()
        server.start()
        try {
            val api = Retrofit.Builder().baseUrl(server.url())
                .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
                .build().create(ZephrApi::class.java)
            val email = "reader@example.com"
            api.createAccount("", CreateAccountRequest(Identifiers(email), null,
                CreateAccountValidators("Secret-pw1", ""), Attributes("android", null, false, true)))
            val wrong = api.login(LoginRequest(Identifiers(email), Validators("not-the-password"), null))
            assertEquals(401, wrong.code())
            assertFalse(wrong.isSuccessful)
            val right = api.login(LoginRequest(Identifiers(email), Validators("Secret-pw1"), null))
            assertTrue(right.isSuccessful)
            val cookie = right.body()!!.cookie
            assertEquals(email, api.fetchProfile(cookie).email)
            assertTrue(api.logout(cookie).isSuccessful)
        } finally {
            server.stop()
        }
    }
}
