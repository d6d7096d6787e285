package com.torvalix.app

import io.paperdb.Paper

/**
 * The push messages received while the app runs, kept in the Paper book under
 * "currentNotification" (MainActivity reads and removes them there).
 */
object NotificationStore {
    private const val KEY = "currentNotification"

    @JvmStatic
    fun add(data: MessagingService.NotificationData) {
        val list = current()
        list.add(0, data)
        Paper.book().write(KEY, list)
    }

    @JvmStatic
    fun current(): ArrayList<MessagingService.NotificationData> =
        try {
            Paper.book().read<ArrayList<MessagingService.NotificationData>>(KEY) ?: ArrayList()
        } catch (e: Exception) {
            ArrayList()
        }
}
