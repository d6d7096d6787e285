/*
 * Finds the device position and turns it into a street address, reporting through a Callback.
 * getLocation first tries a recent cached fix from the network provider, then from GPS. Otherwise
 * it keeps the callback and asks both providers for one update; the first fix to arrive is
 * geocoded and both requests are dropped. A stored callback marks a request as pending, and
 * clearCallbacks or stopLocationManager ends it.
 */
package mnn.Android.helper

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.location.LocationProvider
import android.os.Bundle
import android.os.SystemClock

import java.util.concurrent.TimeUnit

import mnn.Android.TorvaLixApplication
import mnn.Android.DeviceUtils

/**
 * Provides the address of the current location.
 * Caller must have Manifest.permission.ACCESS_FINE_LOCATION permission
 */
class LocationHelper : LocationListener {
	private var callback: Callback? = null
	private val locationManager: LocationManager =
		TorvaLixApplication.INSTANCE.getSystemService(Context.LOCATION_SERVICE) as LocationManager
	private var providerDisabledOnce = false

	/**
	 * Geocodes on the calling thread and passes the first address with latitude and longitude as
	 * floats; no address, or any exception from the geocoder, reports onError instead.
	 */
	private fun deliverLocation(location: Location, callback: Callback?) {
		val latLng = floatArrayOf(location.latitude.toFloat(), location.longitude.toFloat())
		val geocoder = Geocoder(TorvaLixApplication.INSTANCE.applicationContext)
		try {
			val address =
				geocoder.getFromLocation(location.latitude, location.longitude, 1)
					?.firstOrNull()
			address?.apply {
				callback?.onSuccess(this, latLng)
			} ?: callback?.onError()
		} catch (e: Exception) {
			callback?.onError()
		}
	}

	fun clearCallbacks() {
		callback = null
	}

	@SuppressLint("MissingPermission")
	fun getLocation(listener: Callback) {
		// While a request is waiting for a fix, later calls return at once and their listener is
		// never called.
		if (callback != null) return

		if (!DeviceUtils.isPermissionGranted(PERMISSION)) {
			listener.onError()
			return
		}

		//Checking if we can use the last known location
		locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)?.apply {
			// A cached fix counts only if it is under five minutes old by the boot clock; one
			// taken three minutes ago is delivered right away without storing the listener.
			if (SystemClock.elapsedRealtimeNanos() - elapsedRealtimeNanos < TimeUnit.MINUTES.toNanos(5)) {
				deliverLocation(this, listener)
				return
			}
		}
		locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)?.apply {
			if (SystemClock.elapsedRealtimeNanos() - elapsedRealtimeNanos < TimeUnit.MINUTES.toNanos(5)) {
				deliverLocation(this, listener)
				return
			}
		}

		//Last known location was older than 5 minutes or null, so request a single location update
		callback = listener
		providerDisabledOnce = false
		locationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, this, null)
		locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, this, null)
	}

	fun isLocationEnabled(): Boolean {
		return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
			locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
	}

	override fun onLocationChanged(location: Location) {
		locationManager.removeUpdates(this)
		// Delivery happens before the callback is cleared, because deliverLocation needs it.
		deliverLocation(location, callback)
		clearCallbacks()
	}

	override fun onProviderDisabled(provider: String) {
		// Both providers were asked for updates, so an error is reported only on the second
		// disable event, which leaves the other provider a chance to answer.
		if (providerDisabledOnce) {
			callback?.onError()
			clearCallbacks()
		} else {
			providerDisabledOnce = true
		}
	}

	override fun onProviderEnabled(provider: String) {
	}

	override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
		// A provider going out of service ends the request with an error only when the other
		// provider is also disabled.
		if (provider == LocationManager.NETWORK_PROVIDER && (
					status == LocationProvider.OUT_OF_SERVICE || status == LocationProvider.TEMPORARILY_UNAVAILABLE)
		) {
			if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
				callback?.onError()
				clearCallbacks()
			}
		} else if (provider == LocationManager.GPS_PROVIDER && (
					status == LocationProvider.OUT_OF_SERVICE || status == LocationProvider.TEMPORARILY_UNAVAILABLE)
		) {
			if (!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
				callback?.onError()
				clearCallbacks()
			}
		}
	}

	interface Callback {
		fun onSuccess(location: Address, degrees: FloatArray)
		fun onError()
	}

	fun stopLocationManager() {
		clearCallbacks()
		locationManager.removeUpdates(this)
	}

	companion object {
		const val PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION
	}
}
