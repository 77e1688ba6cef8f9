/*
 * Checks that NetworkStatusLiveData keeps every network it hears of and reports true while any
 * remains, turning false only once the last one is lost.
 */
package com.lansano.birth

import android.net.ConnectivityManager
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

@RunWith(RobolectricTestRunner::class)
class NetworkStatusLiveDataTest {
    @Test
    fun staysOnlineUntilTheLastNetworkIsLost() {
        val app = RuntimeEnvironment.getApplication()
        val status = NetworkStatusLiveData(app)
        // An observer makes the LiveData active, which is when its network callback is registered.
        status.observeForever { }
        val callbacks = shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks
        val wifi = ShadowNetwork.newInstance(1)
        val mobile = ShadowNetwork.newInstance(2)
        // Wifi and mobile come up and wifi drops, so mobile still counts as online.
        callbacks.forEach { it.onAvailable(wifi); it.onAvailable(mobile); it.onLost(wifi) }
        // Lets posted values reach the LiveData before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, status.value)

        callbacks.forEach { it.onLost(mobile) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, status.value)
    }
}
