/*
 * Captures the List<GeofenceEvent> type so Gson can deserialize generic lists.
 */
package com.elrifen.plugin

import com.google.gson.reflect.TypeToken
import net.sydalor.android.geofencing.GeofenceEvent

internal class GeofencingListenerEventType : TypeToken<List<GeofenceEvent>>()
