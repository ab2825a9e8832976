package hu.jalbenex.core.controller.signedout

import activity.BaseCompatActivity
import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import app.ui.binding.ButtonOnlyBinding
import app.ext.contentView
import app.ext.trackScreen
import hu.jalbenex.core.domain.model.ScreenName
import uitracking.ViewClickBinder

class SignedOutActivity : BaseCompatActivity() {

    lateinit var vb: ButtonOnlyBinding

    // Touch and lifecycle callbacks are forwarded to the UI tracker.
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        ViewClickBinder.onTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        ViewClickBinder.onConfigurationChanged(this)
        super.onConfigurationChanged(configuration)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        ViewClickBinder.onLifecycleEvent(this, 0)
        super.onCreate(savedInstanceState)
        vb =
            ButtonOnlyBinding.inflate(layoutInflater, contentView, false).also {
                setContentView(it.root)
            }
        ViewClickBinder.setOnClickListener(vb.button) {
            finish()
        }
    }

    override fun onDestroy() {
        ViewClickBinder.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ViewClickBinder.onLifecycleEvent(this, 3)
        super.onPause()
    }

    override fun onRestart() {
        ViewClickBinder.onLifecycleEvent(this, 5)
        super.onRestart()
    }

    override fun onResume() {
        ViewClickBinder.onResume(this)
        super.onResume()
        trackScreen(ScreenName.SIGNED_OUT)
    }

    override fun onStart() {
        ViewClickBinder.onLifecycleEvent(this, 1)
        super.onStart()
    }

    override fun onStop() {
        ViewClickBinder.onLifecycleEvent(this, 4)
        super.onStop()
    }
}
