package hu.jalbenex.core.ui.tier.overview

import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core.CoreApplication
import hu.jalbenex.core.domain.model.TierometerData
import hu.jalbenex.core.ui.common.RiveTierometer
import kotlin.reflect.KClass

/**
 * Shows the customer's points towards the next tier in the tierometer: a horizontal progress bar of
 * [TierometerData.currentPoints] out of [TierometerData.tierMaxPoints], moved there smoothly when [animate] is set.
 */
fun RiveTierometer.setData(tierometerData: TierometerData, animate: Boolean) {
    val progressBar = (0 until childCount).map { getChildAt(it) }.filterIsInstance<ProgressBar>().firstOrNull()
        ?: ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).also {
            addView(it, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        }
    progressBar.max = tierometerData.tierMaxPoints
    progressBar.setProgress(tierometerData.currentPoints.coerceAtMost(tierometerData.tierMaxPoints), animate)
    contentDescription = "${tierometerData.currentPoints}/${tierometerData.tierMaxPoints}"
}

/** The fragment's view model of class [viewModelClass], made by the app component's view model factory. */
fun <VM : ViewModel> Fragment.createViewModel(viewModelClass: KClass<VM>): VM {
    val factory = (context?.applicationContext as? CoreApplication)?.appComponent()?.viewModelFactory()
        ?: throw IllegalStateException("${this::class.simpleName} should not be used without an Application that inherits from CoreApplication")
    return ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[viewModelClass.java]
}
