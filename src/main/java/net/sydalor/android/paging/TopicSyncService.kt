package net.sydalor.android.paging

import com.torvalix.app.core.network.gcp.api.GcpNotificationCategoriesApi

/**
 * The notification topics as the account-data API keeps them for an account.
 */
class TopicSyncService(@JvmField val api: GcpNotificationCategoriesApi)
