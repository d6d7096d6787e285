package net.sydalor.android.gcp

import com.torvalix.app.core.network.gcp.api.GcpPreferencesApi

/**
 * The account's device settings (theme, font sizes, local news) as the account-data API keeps
 * them.
 */
class PreferenceSyncer(@JvmField val api: GcpPreferencesApi)
