package net.sydalor.android.registration

/**
 * The content the registration gate is shown for: its content type picks the gate's variant.
 */
class RegistrationTrigger(val contentType: String)
