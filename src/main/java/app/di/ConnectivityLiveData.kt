/*
 * Publishes, as LiveData, whether the device's default network is validated as online. Becoming
 * active reads the current state and registers a default-network callback. Capability changes and
 * losses go through scheduleConnectivityUpdate, which debounces them. Each update cancels the
 * pending job and posts after 300 ms only if the value changed, so the last report in a burst
 * wins.
 */
package app.di

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.LiveData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class ConnectivityLiveData(context: Context) : LiveData<Boolean>() {

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Lazy, so one callback object is both registered and unregistered.
     */
    private val networkCallback by lazy {
        object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                Timber.d("[$network] - network capability changed: $networkCapabilities")
                val online = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                scheduleConnectivityUpdate(this@ConnectivityLiveData, online)
            }

            override fun onLost(network: Network) {
                scheduleConnectivityUpdate(this@ConnectivityLiveData, false)
            }
        }
    }

    private var pendingJob: Job? = null

    companion object {
        fun scheduleConnectivityUpdate(liveData: ConnectivityLiveData, online: Boolean) {
            // Locks on the LiveData because network callbacks and onInactive touch pendingJob from
            // different threads.
            synchronized(liveData) {
                liveData.pendingJob?.cancel(null)
                liveData.pendingJob = GlobalScope.launch {
                    delay(300L)
                    // For example, if the network turns validated and is then lost within 300 ms,
                    // only false is posted, and only if the value was not already false.
                    if (liveData.value != online) {
                        liveData.postValue(online)
                    }
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    override fun onActive() {
        // No active network, or no capabilities for it, counts as offline.
        val initialOnline = connectivityManager
            .getNetworkCapabilities(connectivityManager.activeNetwork)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ?: false
        scheduleConnectivityUpdate(this, initialOnline)
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
        synchronized(this) { pendingJob?.cancel(null) }
    }
}
