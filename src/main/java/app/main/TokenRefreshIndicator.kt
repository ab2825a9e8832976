package app.main

import android.view.View
import androidx.core.view.isVisible
import app.di.DefaultHolder
import app.di.RefreshState

/** Shows its view while a token refresh is being retried and hides it once no refresh runs. */
class TokenRefreshIndicator(private val view: View) {

    fun update(state: RefreshState, animate: Boolean) {
        val isRefreshing = state != DefaultHolder
        if (animate) {
            view.animate().alpha(if (isRefreshing) 1f else 0f).withEndAction { view.isVisible = isRefreshing }.start()
            if (isRefreshing) view.isVisible = true
        } else {
            view.isVisible = isRefreshing
        }
    }
}
