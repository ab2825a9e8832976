package hu.jalbenex.core.ui.common.blurview

/** Settings of a [BlurView] once it is set up. */
interface BlurViewFacade {
    fun setBlurRadius(radius: Float): BlurViewFacade

    fun setBlurEnabled(enabled: Boolean): BlurViewFacade
}
