// Stand-in for Google Play services' com.google.android.gms.common.api.internal.GoogleApiManager.
package apimanager

import timber.log.Timber

object ApiManager {
    @JvmStatic
    fun reportSignOut() {
        Timber.d("Google API sign-out reported")
    }
}
