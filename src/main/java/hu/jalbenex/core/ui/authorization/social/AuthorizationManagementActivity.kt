/*
 * Runs one external authorization intent and turns its outcome into this activity's result. The
 * intent and a started flag come from the launching extras, or from the saved state after
 * recreation. onSaveInstanceState writes them back, so recreation does not relaunch the flow. The
 * first onResume starts the intent. A later onResume reads the data of the current intent, which
 * onNewIntent replaces when the redirect arrives. The activity then sets the result and finishes.
 * Each lifecycle override reports to ViewClickBinder before calling super.
 */
package hu.jalbenex.core.ui.authorization.social

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import instrumentation.ViewClickBinder

class AuthorizationManagementActivity : AppCompatActivity() {

    /**
     * This is assigned only in restoreState, and onResume launches it on the first pass.
     */
    private lateinit var authorizationIntent: Intent

    /**
     * False means the intent has not been launched yet. True means the next onResume should report
     * the result.
     */
    private var authorizationStarted = false

    /**
     * On API 33 and above the typed getParcelable overload is used. Below that, the value is cast
     * to Intent.
     */
    private fun restoreState(authorizationState: Bundle?) {
        when (authorizationState) {
            // With no bundle there is nothing to launch, so the activity closes at once.
            null -> finish()
            else -> {
                val restoredIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    authorizationState.getParcelable(KEY_AUTHORIZATION_INTENT, Intent::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    authorizationState.getParcelable<Parcelable>(KEY_AUTHORIZATION_INTENT) as? Intent
                }
                authorizationIntent = restoredIntent!!
                authorizationStarted = authorizationState.getBoolean(KEY_AUTHORIZATION_STARTED)
            }
        }
    }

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
        // On a fresh launch the state comes from the starting intent's extras. After recreation it
        // comes from the bundle written in onSaveInstanceState.
        when (savedInstanceState) {
            null -> restoreState(intent.extras)
            else -> restoreState(savedInstanceState)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The redirect intent replaces the original one, so the following onResume reads its data.
        setIntent(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Both values are saved, so a recreated activity resumes at the same step and does not
        // launch twice.
        outState.putParcelable(KEY_AUTHORIZATION_INTENT, authorizationIntent)
        outState.putBoolean(KEY_AUTHORIZATION_STARTED, authorizationStarted)
    }

    override fun onResume() {
        ViewClickBinder.trackResume(this)
        super.onResume()
        // For example, the first resume launches the intent. The next resume, after the redirect,
        // sets TOKEN_FETCH_SUCCESSFUL with its URI.
        when (authorizationStarted) {
            false -> {
                try {
                    startActivity(authorizationIntent)
                } catch (activityNotFoundException: ActivityNotFoundException) {
                    // When no app can handle the intent, the failure is reported and the activity
                    // finishes.
                    setResult(TOKEN_FETCH_FAILED)
                    finish()
                    return
                }
                // The flag is set only after startActivity returns, so a failed launch never
                // reaches the result branch.
                authorizationStarted = true
            }
            else -> {
                // If there is no data, the user came back without a redirect, so the fetch counts
                // as canceled. Otherwise the URI is wrapped in a fresh Intent as the successful
                // result.
                when (intent.data) {
                    null -> setResult(TOKEN_FETCH_CANCELED)
                    else -> intent.data?.let {
                        Intent().apply { data = it }
                    }.let { setResult(TOKEN_FETCH_SUCCESSFUL, it) }
                }
                finish()
            }
        }
    }

    override fun onStart() {
        ViewClickBinder.trackLifecycle(this, 1)
        super.onStart()
    }

    override fun onPause() {
        ViewClickBinder.trackLifecycle(this, 3)
        super.onPause()
    }

    override fun onStop() {
        ViewClickBinder.trackLifecycle(this, 4)
        super.onStop()
    }

    override fun onRestart() {
        ViewClickBinder.trackLifecycle(this, 5)
        super.onRestart()
    }

    override fun onDestroy() {
        ViewClickBinder.trackDestroy(this)
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_VALUE = 0x0
        private const val KEY_AUTHORIZATION_INTENT = "KEY_AUTHORIZATION_INTENT"
        private const val KEY_AUTHORIZATION_STARTED = "KEY_AUTHORIZATION_STARTED"
        /**
         * These are the result codes given to setResult for success, cancel and failure.
         */
        private const val TOKEN_FETCH_SUCCESSFUL = 0
        private const val TOKEN_FETCH_CANCELED = 1
        private const val TOKEN_FETCH_FAILED = 2
    }
}
