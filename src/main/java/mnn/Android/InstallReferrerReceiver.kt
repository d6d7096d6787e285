/*
 * Handles the Play Store install-referrer broadcast by opening an InstallReferrerClient connection
 * and logging the referrer string once setup finishes. The client is created and connected inside
 * onReceive. The setup callback reads the details, logs the unavailable and unsupported outcomes,
 * then ends the connection.
 */
package mnn.Android

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

class InstallReferrerReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Kotlin's nullable equals makes a missing intent or action compare false, so nothing else
        // happens.
        if (intent?.action.equals("com.android.vending.INSTALL_REFERRER")) {
            var referrerClient: InstallReferrerClient? = null
            context?.let {
                referrerClient = InstallReferrerClient.newBuilder(it).build()
            }
            referrerClient?.let {
                it.startConnection(object : InstallReferrerStateListener {
                    override fun onInstallReferrerSetupFinished(responseCode: Int) {
                        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                            try {
                                // Reading the details can throw, so failures are printed and the
                                // connection is still ended below.
                                it.installReferrer.let { referrerDetails ->
                                    val referrerUrl = referrerDetails.installReferrer
                                    Log.d("referrerUrl", referrerUrl)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else if (responseCode == InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE) {
                            Log.d("referrerUrl", "Service is currently unavailable")
                        } else if (responseCode == InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED) {
                            Log.d("referrerUrl", "Feature not supported on this device")
                        }
                        // Runs for every response code, including ones not logged above.
                        it.endConnection()
                    }

                    // A disconnect is ignored and no reconnect is attempted.
                    override fun onInstallReferrerServiceDisconnected() {

                    }
                })
            }
        }
    }
}
