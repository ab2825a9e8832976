package facebook

import android.content.Context
import com.facebook.appevents.AppEventsLogger
import hu.jalbenex.core.R

// Sends the app's events to Facebook, while the facebook_enabled flag is on.
class FacebookManager(val context: Context) {

    val isFacebookEnabled: Boolean
        get() = context.resources.getBoolean(R.bool.facebook_enabled)

    fun logEvent(eventName: String) {
        if (isFacebookEnabled) {
            AppEventsLogger.newLogger(context).logEvent(eventName)
        }
    }

    fun logRegistrationEvent() {
        logEvent("fb_mobile_complete_registration")
    }
}
