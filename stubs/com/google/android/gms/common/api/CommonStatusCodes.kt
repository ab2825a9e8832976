// Stand-in for Google Play services' com.google.android.gms.common.api.CommonStatusCodes.
package com.google.android.gms.common.api

open class CommonStatusCodes {
    companion object {
        const val SUCCESS = 0
        const val ERROR = 13
        const val CANCELED = 16
    }
}
