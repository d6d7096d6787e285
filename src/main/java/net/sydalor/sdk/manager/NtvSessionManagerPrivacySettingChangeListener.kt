package net.sydalor.sdk.manager

import com.sydalor.core.CoreSessionManager

/**
 * As a suspend function, this can only be called from a coroutine or another suspend function.
 */
internal suspend fun clearCookiesOnPrivacyChange() {
  // Clears the session cookies after a privacy setting change.
  CoreSessionManager.instance.clearCookies()
}
