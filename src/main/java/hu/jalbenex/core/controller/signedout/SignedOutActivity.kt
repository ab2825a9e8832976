/*
 * Single-button screen that records a signed-out screen view and closes itself when the button is
 * tapped. onCreate inflates a button-only layout. Touch, configuration and every lifecycle
 * callback are passed to ViewClickBinder before the superclass handles them.
 */
package hu.jalbenex.core.controller.signedout

import androidx.appcompat.app.AppCompatActivity
import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import app.ui.binding.ButtonOnlyBinding
import app.ext.contentView
import app.ext.trackScreen
import hu.jalbenex.core.domain.model.ScreenName
import app.ui.base.ViewClickBinder

class SignedOutActivity : AppCompatActivity() {

    lateinit var vb: ButtonOnlyBinding

    // Touch and lifecycle callbacks are forwarded to the UI tracker.
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        ViewClickBinder.onTouch(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        ViewClickBinder.onConfigurationChanged(this)
        super.onConfigurationChanged(configuration)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Nothing is injected here, so only the binder call precedes super.onCreate.
        ViewClickBinder.onLifecycle(this, 0)
        super.onCreate(savedInstanceState)
        vb =
            ButtonOnlyBinding.inflate(layoutInflater, contentView, false).also {
                setContentView(it.root)
            }
        vb.button.setOnClickListener {
            // Only this activity closes; whatever lies beneath it in the task shows again.
            finish()
        }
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
        // This runs on every resume, so returning to this screen records another view.
        trackScreen(ScreenName.SIGNED_OUT)
    }

    override fun onStart() {
        ViewClickBinder.onLifecycle(this, 1)
        super.onStart()
    }

    override fun onStop() {
        ViewClickBinder.onLifecycle(this, 4)
        super.onStop()
    }
}
