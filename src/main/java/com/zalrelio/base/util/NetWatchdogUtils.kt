/*
 * Registers a callback for the default network that reports true to onChange when one becomes
 * available and false when it is lost.
 */
package com.zalrelio.base.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

/** Reports to onChange whether a network is up, between startWatch() and stopWatch(). */
class NetWatchdogUtils(context: Context, private val onChange: (Boolean) -> Unit) {
    private val manager = context.getSystemService(ConnectivityManager::class.java)
    private val callback = object : ConnectivityManager.NetworkCallback() {
        // ConnectivityManager runs these callbacks on its own thread, so onChange may not run on
        // the main thread.
        override fun onAvailable(network: Network) = onChange(true)

        override fun onLost(network: Network) = onChange(false)
    }
    /**
     * Tracks registration; the one callback object is reused, so each startWatch needs a single
     * matching stopWatch.
     */
    var isStart = false
        private set

    fun startWatch() {
        manager.registerDefaultNetworkCallback(callback)
        isStart = true
    }

    fun stopWatch() {
        manager.unregisterNetworkCallback(callback)
        isStart = false
    }
}
