/*
 * Applies a theme configuration to a window, and each step runs only when the configuration asks
 * for it. Bar colours are set when given, and the translucent status and navigation flags are
 * added when requested. Full screen makes the window draw edge to edge with the system bars
 * hidden.
 */
package theme

import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.util.ThemeConfiguration

/** Applies a [ThemeConfiguration] (bar colours, translucent bars, full screen) to a window. */
object WindowThemeHelper {

    fun apply(config: ThemeConfiguration?, window: Window) {
        // A null configuration leaves the window unchanged.
        if (config == null) return
        config.statusBarColor?.let { window.statusBarColor = it }
        config.navigationBarColor?.let { window.navigationBarColor = it }
        if (config.isStatusBarTranslucent) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        if (config.isNavigationBarTranslucent) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
        if (config.isWindowFullScreen) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            WindowInsetsControllerCompat(window, window.decorView).apply {
                hide(WindowInsetsCompat.Type.systemBars())
                // Hidden bars come back for a while on a swipe from the screen edge.
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }
    }
}
