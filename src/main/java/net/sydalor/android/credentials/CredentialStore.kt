package net.sydalor.android.credentials

import android.content.Context
import androidx.credentials.CredentialManager

/**
 * The device's saved sign-in credentials, through the platform credential manager.
 */
class CredentialStore(context: Context) {
    @JvmField
    val credentialManager: CredentialManager = CredentialManager.create(context)
}
