package com.torvalix.app.ui.preferences

import android.Manifest
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import com.torvalix.app.activity.ComposeWindows
import com.torvalix.app.core.storage.db.paper.location.UserLocation
import io.paperdb.Paper
import java.lang.reflect.Proxy
import java.util.Locale
import mnn.Android.R
import mnn.Android.start.AppStartTest
import mnn.Android.start.StartApp
import net.sydalor.android.contentserver.LocalContentServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast

/**
 * The settings tab's "Local news from my location" switch, with the permission granted, on a device
 * in New York: the reader is told the location is found, and the region stored for local news is
 * "usa-ny" (the state's code comes from the asset us-states.json). The device's location comes
 * through Play services, which the host has not: [DeviceLocation] stands in for its client.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", shadows = [LocationFoundTest.DeviceLocation::class, LocationFoundTest.DeviceGeocoder::class])
class LocationFoundTest : AppStartTest() {
    @Test
    fun theLocationSwitchFindsTheReadersState() {
        val content = LocalContentServer.withSampleContent()
        content.start()
        try {
            val activity = StartApp.launchMain()
            shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            activity.findViewById<View>(R.id.navigation_settings).performClick()
            ComposeWindows.idle()
            val label = ComposeWindows.nodes().first { ComposeWindows.textOf(it) == "Local news from my location" }
            val rows = label.parent!!.children
            val switch = rows.drop(rows.indexOf(label) + 1).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            switch.config[SemanticsActions.OnClick].action!!.invoke()
            ComposeWindows.idle()

            assertEquals("the message shown", "Location found!", ShadowToast.getTextOfLatestToast())
            assertEquals("the stored location's region", "usa-ny", Paper.book().read<UserLocation>("location_book")?.code)
        } finally {
            content.stop()
        }
    }

    /** Play services' fused location client, answering with a location in New York. */
    @Implements(LocationServices::class)
    class DeviceLocation {
        companion object {
            @JvmStatic
            @Implementation
            fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
                Proxy.newProxyInstance(FusedLocationProviderClient::class.java.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, method, _ ->
                    if (method.name != "getCurrentLocation") throw UnsupportedOperationException(method.name)
                    Tasks.forResult(Location("fused").apply { latitude = 40.7128; longitude = -74.006 })
                } as FusedLocationProviderClient
        }
    }

    /** The platform geocoder, placing any location in New York, United States. */
    @Implements(Geocoder::class)
    class DeviceGeocoder {
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int, listener: Geocoder.GeocodeListener) {
            listener.onGeocode(listOf(Address(Locale.ENGLISH).apply {
                locality = "New York"; adminArea = "New York"; countryCode = "US"; countryName = "United States"
            }))
        }
    }
}
