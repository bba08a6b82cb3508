/*
 * Checks network connectivity through Android's ConnectivityManager.
 */
package com.syvavia.ekosdk

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.syvavia.ekosdk.internal.util.AppContext

object AmityNetworkUtils {

    /**
     * True when the active network reports internet access. Reads the application context, so the
     * SDK must have been initialised first.
     */
    fun isNetworkAvailable(): Boolean {
        // A missing service, no active network or no reported capabilities each give false instead
        // of throwing.
        val connectivityManager = AppContext.get()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        // Only NET_CAPABILITY_INTERNET is tested, not NET_CAPABILITY_VALIDATED, so a network that
        // has not been validated still counts as available.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
