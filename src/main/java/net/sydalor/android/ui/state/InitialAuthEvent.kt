package net.sydalor.android.ui.state

/**
 * The blank sign-in state: set before a new state so collectors see each change, and the state the
 * sign-in sheet replaces with the screen it was asked to open.
 */
object InitialAuthEvent : AuthEvent()
