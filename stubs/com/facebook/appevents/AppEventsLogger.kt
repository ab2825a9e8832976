// Stand-in for Facebook SDK's com.facebook.appevents.AppEventsLogger: events are logged locally only.
package com.facebook.appevents

import android.content.Context
import timber.log.Timber

class AppEventsLogger private constructor(private val context: Context) {

    fun logEvent(eventName: String) {
        Timber.tag("AppEventsLogger").d("Event: %s", eventName)
    }

    companion object {
        @JvmStatic
        fun newLogger(context: Context): AppEventsLogger = AppEventsLogger(context)
    }
}
