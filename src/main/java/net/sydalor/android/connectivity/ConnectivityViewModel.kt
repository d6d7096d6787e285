package net.sydalor.android.connectivity

import androidx.lifecycle.ViewModel
import net.sydalor.android.network.HttpClient

/**
 * The connection screens' view model, with the application's HTTP client.
 */
class ConnectivityViewModel(@JvmField val httpClient: HttpClient) : ViewModel()
