package net.sydalor.android.data

/**
 * Result of a load: the data (if any) and a message (set on failure). The article screen
 * collects these from its view model.
 */
sealed class Resource<T>(val data: T? = null, val message: String? = null)

class Success<T>(data: T?, message: String? = null) : Resource<T>(data, message)

class Error<T>(data: T? = null, message: String? = null) : Resource<T>(data, message)

class Loading<T>(data: T? = null) : Resource<T>(data)
