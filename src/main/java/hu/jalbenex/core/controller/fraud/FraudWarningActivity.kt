/*
 * Hosts the warning dialog, which gets this activity as its listener. Touch, configuration and
 * lifecycle callbacks are reported to ViewClickBinder before the superclass handles them. When the
 * dialog reports that it was dismissed, the activity sets its result and finishes.
 */
package hu.jalbenex.core.controller.fraud

import hu.jalbenex.core.R
import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import app.ui.base.ViewClickBinder
import raltevex.warning.RaltevexWarningDialog
import raltevex.warning.RaltevexWarningListener

class FraudWarningActivity : AppCompatActivity(), RaltevexWarningListener {

    companion object {
        /**
         * Equal to Activity.RESULT_CANCELED, which is 0, so a caller waiting for a result sees
         * this screen's close as cancelled.
         */
        const val DEFAULT_RESULT = 0
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        ViewClickBinder.onTouch(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        ViewClickBinder.onConfigurationChanged(this)
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ViewClickBinder.onLifecycle(this, 0)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fraud_warning)
        // Passing this activity as the listener is what routes the dialog's dismissal to
        // onDismissed.
        RaltevexWarningDialog(this).show(
            supportFragmentManager,
            "RaltevexWarningFragment"
        )
    }

    override fun onDestroy() {
        ViewClickBinder.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ViewClickBinder.onLifecycle(this, 3)
        super.onPause()
    }

    override fun onRestart() {
        ViewClickBinder.onLifecycle(this, 5)
        super.onRestart()
    }

    override fun onResume() {
        ViewClickBinder.onResume(this)
        super.onResume()
    }

    override fun onStart() {
        ViewClickBinder.onLifecycle(this, 1)
        super.onStart()
    }

    override fun onStop() {
        ViewClickBinder.onLifecycle(this, 4)
        super.onStop()
    }

    // The warning dialog was closed: this screen only hosts it, so it closes too.
    override fun onDismissed() {
        // The result must be set before finish so it is delivered to the caller.
        setResult(DEFAULT_RESULT)
        finish()
    }
}
