package net.sydalor.android.auth

/**
 * Marks an API call that is sent only for a signed-in account; the account travels with the
 * call as its tag.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class AccountRequired
