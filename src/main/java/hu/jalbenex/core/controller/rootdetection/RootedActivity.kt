/*
 * Screen that SplashActivity opens for a device it detects as rooted, with a choice to continue or
 * to close. The label relaunches the injected target intent and records the choice so that later
 * splash runs skip this screen. The primary button only finishes. Touch, configuration and every
 * lifecycle callback go to ViewClickBinder first.
 */
package hu.jalbenex.core.controller.rootdetection

import androidx.appcompat.app.AppCompatActivity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import app.data.AppPreferences
import app.ui.binding.ButtonLabelBinding
import app.ext.contentView
import app.ext.getAppComponent
import app.ext.trackScreen
import hu.jalbenex.core.domain.model.ScreenName
import javax.inject.Inject
import app.ui.base.ViewClickBinder

class RootedActivity : AppCompatActivity() {

    lateinit var vb: ButtonLabelBinding

    @Inject
    lateinit var persistentDataSource: AppPreferences

    @Inject
    lateinit var pendingIntent: Intent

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
        ViewClickBinder.onLifecycle(this, 0)
        // The click listeners below use pendingIntent and persistentDataSource, so injection runs
        // before anything else.
        getAppComponent().inject(this)
        super.onCreate(savedInstanceState)
        vb =
            ButtonLabelBinding.inflate(layoutInflater, contentView, false).also {
                setContentView(it.root)
            }
        vb.label.setOnClickListener {
            // Carries the launch URI onto the target, which SplashActivity's launchIntent copied
            // here, so a deep link survives this screen.
            pendingIntent.data = intent.data
            // addFlags ORs this flag into whatever flags the injected intent already carries.
            pendingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(pendingIntent)
            // SplashActivity checks this flag before its root check, so from now on it navigates
            // normally.
            persistentDataSource.continueOnRootedDevice = true
        }
        vb.primaryButton.setOnClickListener {
            // Finishing leaves the flag unset, so the next splash run routes here again.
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
        trackScreen(ScreenName.ROOTED)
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
