// Stand-in for Google Play services' com.google.android.gms.common.api.GoogleApiClient: no client is ever connected here.
package com.google.android.gms.common.api

abstract class GoogleApiClient {
    companion object {
        @JvmStatic
        val allClients: MutableSet<GoogleApiClient> = HashSet()
    }
}
