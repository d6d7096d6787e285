package net.sydalor.android.theme

/**
 * The registration gate's state that MainActivity's header follows (stage 0 of
 * MainActivityStartup; RegistrationGateContentLambda draws it): [visible] shows the gate's page,
 * [dismissible] lets the user close the sheet, and [value] true also clears the pending terms
 * state, false only redraws the header, null leaves the screen as it is.
 */
class ThemeEvent(
    @JvmField val value: Boolean?,
    @JvmField val visible: Boolean,
    @JvmField val dismissible: Boolean,
)
