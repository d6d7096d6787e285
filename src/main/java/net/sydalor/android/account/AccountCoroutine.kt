/*
 * Runs account requests through the remote API held by a ConsentController, each built from the
 * single input string given at construction. Token lookup reads and writes the token store on that
 * store's dispatcher and copies the result into AdLiteConfig.trackingId, so other code reading
 * that global sees the same id. The username call pairs the input with the current
 * AdLiteConfig.userSession.
 */
package net.sydalor.android.account

import com.torvalix.app.core.network.registration.zephr.model.UserNameRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import net.sydalor.android.adliteconfig.AdLiteConfig
import net.sydalor.android.logging.LogTree
import net.sydalor.android.registration2.ResetPwOtpCodeRequest
import net.sydalor.android.registration2.SendEmailRequest
import net.sydalor.android.storage2.StorageMigration
import net.sydalor.android.tokenstore.SaveTokenTask
import net.sydalor.android.zephr.Delivery
import net.sydalor.android.zephr.Identifiers

class AccountCoroutine(private val repository: ConsentController,private val input:String) {

    // Returns the stored tracking id, or opens an anonymous session and stores its id; null on any failure.
    @Suppress("UNCHECKED_CAST")
    suspend  fun   fetchToken(): String? {
        return try {
            // Storage work runs on the token store's own dispatcher; a non-null stored id returns
            // early with no network call.
            val userToken=withContext(repository.tokenStore.dispatcher, StorageMigration(2, null, 13) as suspend CoroutineScope.() -> String?)
            if(userToken!=null){
                AdLiteConfig.trackingId=userToken
                return userToken
            }
            val response = repository.zephrApi.createAnonymousSession()
            val token = response.trackingId
              LogTree.Logger.info()
            // The id is saved before it is published; if saving throws, the catch returns null
            // although a session was created.
            withContext(repository.tokenStore.dispatcher, SaveTokenTask(token, null, 1) as suspend CoroutineScope.() -> Any?)
            AdLiteConfig.trackingId=token
            token
        } catch (e: Throwable) {
            LogTree.Logger.error()
            null
        }
    }
    suspend  fun    checkReset(): Boolean {
        return try {

            val response = repository.zephrApi.resetPwReqOtpCode(
                ResetPwOtpCodeRequest(Identifiers(input))
            )
            // Only the success flag is returned; anything thrown goes to handleError and yields
            // false.
            response.isSuccessful()
        } catch (e: Throwable) {
            repository.handleError(e)
            false
        }
    }

    /**
     * Unlike checkReset, errors propagate to the caller; input is both uid and delivery address.
     */
    suspend    fun sendOtp() =

        repository.zephrApi.sendOtpToEmail(
                SendEmailRequest(
                    Identifiers(uid = input),
                    Delivery(address=input, message="register",
                        provider=""
                    ))
            )

    suspend fun createUserName() {
        repository.zephrApi.createOrUpdateUserName(AdLiteConfig.userSession, UserNameRequest(input))

    }

}
