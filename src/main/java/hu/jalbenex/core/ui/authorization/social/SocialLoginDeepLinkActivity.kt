/*
 * Receives a redirect URI, starts AuthorizationManagementActivity with that URI and then closes
 * itself. The combined SINGLE_TOP and CLEAR_TOP flags make Android pass the intent to an existing
 * instance through onNewIntent. It does not create a new instance, and any activities above that
 * instance are removed. The waiting activity then finds the data on its next onResume. The
 * lifecycle overrides only report to ViewClickBinder.
 */
package hu.jalbenex.core.ui.authorization.social

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import instrumentation.ViewClickBinder

/*
Forwards the social login redirect data to AuthorizationManagementActivity.
*/

class SocialLoginDeepLinkActivity : AppCompatActivity() {
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        ViewClickBinder.trackTouch(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        ViewClickBinder.trackConfigurationChange(this)
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ViewClickBinder.trackLifecycle(this, 0)
        super.onCreate(savedInstanceState)
        // The URI may be null. In that case it is still forwarded, and the management activity
        // reports a cancel.
        val uri = intent.data
        val deepLinkIntent = Intent(this, AuthorizationManagementActivity::class.java).apply {
            data = uri
            // These flags deliver the intent to the management activity that is already waiting,
            // so its saved intent and started flag are kept.
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        startActivity(deepLinkIntent)
        // The activity finishes right away, so it never stays in the back stack.
        finish()
    }

    override fun onDestroy() {
        ViewClickBinder.trackDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ViewClickBinder.trackLifecycle(this, 3)
        super.onPause()
    }

    override fun onRestart() {
        ViewClickBinder.trackLifecycle(this, 5)
        super.onRestart()
    }

    override fun onResume() {
        ViewClickBinder.trackResume(this)
        super.onResume()
    }

    override fun onStart() {
        ViewClickBinder.trackLifecycle(this, 1)
        super.onStart()
    }

    override fun onStop() {
        ViewClickBinder.trackLifecycle(this, 4)
        super.onStop()
    }
}
