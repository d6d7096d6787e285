package net.sydalor.android.registrationoptions

import android.content.Context

/**
 * The sign-in options the registration screens offer, with the application context they start from.
 */
class RegistrationOptions(context: Context) {
    @JvmField
    val context: Context = context.applicationContext
}
