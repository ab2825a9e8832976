// Stand-in for Google Play services' GoogleApiAvailability (com.google.android.gms:play-services-base), not served here.
package playservices

import android.content.Context

class ServicesAvailability private constructor() {

    /** Google Play services are not installed where this runs: answers SERVICE_MISSING (1). */
    fun checkAvailability(context: Context, minimumVersion: Int): Int = SERVICE_MISSING

    companion object {
        const val SUCCESS = 0
        const val SERVICE_MISSING = 1

        @JvmStatic
        val instance = ServicesAvailability()
    }
}
