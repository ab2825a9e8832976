/*
 * Hosts the about-scanning dialog and has no content of its own. Touch, configuration and
 * lifecycle callbacks are each reported to ViewClickBinder before the superclass handles them,
 * with a distinct integer passed for each plain lifecycle callback.
 */
package hu.jalbenex.core.controller.loyaltycard

import hu.jalbenex.core.R
import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import app.dialog.scanning.AboutScanningDialog
import app.ui.base.ViewClickBinder

class AboutScanningActivity : AppCompatActivity() {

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
        setContentView(R.layout.activity_about_scanning)
        // On recreation the fragment manager restores the tagged dialog, so a new one is shown
        // only when none exists under this tag.
        if (supportFragmentManager.findFragmentByTag("AboutScanningDialogFragment") == null) {
            AboutScanningDialog().show(
                supportFragmentManager,
                "AboutScanningDialogFragment"
            )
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
