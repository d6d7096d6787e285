package net.sydalor.android.events

import com.torvalix.app.core.common.model.connection.ConnectionState

/** The connection changed, as MainActivity's network callback reports it to the session's view model. */
class ConnectionEvent(@JvmField val state: ConnectionState)
