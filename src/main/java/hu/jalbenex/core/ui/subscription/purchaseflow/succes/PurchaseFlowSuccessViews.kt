package hu.jalbenex.core.ui.subscription.purchaseflow.succes

import android.content.res.Configuration
import androidx.annotation.RawRes
import androidx.navigation.fragment.findNavController
import app.ext.popBackToRoot
import com.airbnb.lottie.LottieAnimationView

/** Plays [lightAnimation], or [darkAnimation] when the app shows its dark theme. */
fun LottieAnimationView.setAnimations(@RawRes lightAnimation: Int, @RawRes darkAnimation: Int) {
    val nightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    setAnimation(if (nightMode == Configuration.UI_MODE_NIGHT_YES) darkAnimation else lightAnimation)
    playAnimation()
}

/** Leaves the purchase flow: back to the first screen of the tab it was started from. */
fun PurchaseFlowSuccessFragment.closeFlow() {
    findNavController().popBackToRoot()
}
