/*
 * Turns ConnectivityManager callbacks into a LiveData flag and listens only while the LiveData has
 * active observers.
 */
package com.lansano.birth

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData

/**
 * Emits true when a network with internet becomes available and false when the last one is lost.
 */
class NetworkStatusLiveData(context: Context) : LiveData<Boolean>() {
    private val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Tracks every network currently reported as available, so losing one while another remains
     * does not post false.
     */
    private val networks = mutableSetOf<Network>()

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            networks.add(network)
            // postValue is used because these callbacks arrive off the main thread; each new
            // network posts true even if true is already held.
            postValue(true)
        }

        override fun onLost(network: Network) {
            networks.remove(network)
            if (networks.isEmpty()) postValue(false)
        }
    }

    override fun onActive() {
        super.onActive()
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        // Registering reports each network that is available now again.
        networks.clear()
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    }

    override fun onInactive() {
        super.onInactive()
        // After unregistering, the set keeps stale entries until onActive clears it, and the last
        // posted value stays held for the next observer.
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
