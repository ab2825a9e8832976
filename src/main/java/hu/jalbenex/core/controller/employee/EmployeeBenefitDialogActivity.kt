/*
 * Exists only to host the employee benefit dialog fragment. Each touch, configuration change and
 * lifecycle callback is first reported to ViewClickBinder, and only then is the superclass method
 * called. The plain lifecycle calls pass this activity with a distinct integer per callback, while
 * resume and destroy have their own binder methods.
 */
package hu.jalbenex.core.controller.employee

import hu.jalbenex.core.R
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import app.employee.dialogs.EmployeeBenefitDialogFragment
import app.ui.base.ViewClickBinder

class EmployeeBenefitDialogActivity : AppCompatActivity() {

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        ViewClickBinder.onTouch(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        ViewClickBinder.onConfigurationChanged(this)
        super.onConfigurationChanged(newConfig)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Reported before super.onCreate, matching the report-then-super order of every other
        // callback here.
        ViewClickBinder.onLifecycle(this, 0)
        // Locks the screen to portrait on every API level except 26; on 26 the requested
        // orientation is left unchanged.
        if (Build.VERSION.SDK_INT != 26) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_employee_benefit_dialog)
        // After recreation the fragment manager restores the tagged dialog itself, so a new one is
        // shown only when none exists under that tag.
        if (supportFragmentManager.findFragmentByTag("EmployeeBenefitDialogFragment") == null) {
            EmployeeBenefitDialogFragment().show(supportFragmentManager, "EmployeeBenefitDialogFragment")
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
