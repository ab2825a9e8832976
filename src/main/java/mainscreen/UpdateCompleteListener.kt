package mainscreen

import hu.jalbenex.core.controller.main.MainActivity

/** No update could be found: the main screen's update banner is not shown. */
class UpdateCompleteListener(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.activityHost?.setUpdateBannerVisible(false)
    }
}
