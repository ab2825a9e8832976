// Stand-in for Facebook SDK's com.facebook.login.LoginLogger: login events, logged locally.
package fblogin

import android.os.Bundle
import timber.log.Timber

/**
 * Events go to Timber debug output here, rather than the SDK's app event logging.
 */
class LoginEventLogger(val facebookVersion: String?) {
    val eventLogger = EventLogger()

    class EventLogger {
        fun log(bundle: Bundle, eventName: String) {
            Timber.tag("LoginLogger").d("%s %s", eventName, bundle)
        }
    }

    companion object {
        @JvmStatic
        fun newAuthorizationLoggingBundle(authLoggerId: String?): Bundle = Bundle().apply {
            putLong("1_timestamp_ms", System.currentTimeMillis())
            putString("0_auth_logger_id", authLoggerId)
            putString("3_method", "")
            putString("2_result", "")
            putString("5_error_message", "")
            putString("4_error_code", "")
            putString("6_extras", "")
        }
    }
}
