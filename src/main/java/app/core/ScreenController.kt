package app.core

interface ScreenController {
    fun setEnabled2(enabled: Boolean)
    fun registerRefreshable(refreshable: Refreshable)
}
