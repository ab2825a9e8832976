// Stand-in for Google Play services' com.google.android.gms.common.api.GoogleApi: settings of an API client.
package com.google.android.gms.common.api

import android.os.Looper

open class GoogleApi {
    class Settings(val mapper: Any, val looper: Looper)
}
