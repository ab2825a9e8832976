/*
 * Holds the card-linking screen state, starting at NoCardState, and moves it between camera
 * scanning and manual input. The camera permission decides whether the camera branch is
 * InitialState or IdleCardState. It also defines the success and error events the fragment reacts
 * to.
 */
package hu.jalbenex.core.ui.profile.quanovik

import app.analytics2.HitBoxTracker
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import mvi.BaseViewModel
import mvi.UiEvent
import quanovik.IdleCardState
import quanovik.InitialState
import plasticcard.QuanoVikPresenter
import quanovik.LoadingState
import quanovik.ManualInputState
import quanovik.NoCardState
import quanovik.PlasticCardState

/**
 * The ViewModel holds a Context for permission checks, and the static-field lint warning is
 * suppressed.
 */
@SuppressLint("StaticFieldLeak")
class QuanoVikViewModel(
    val context: Context,
    val quanoVikPresenter: QuanoVikPresenter,
    val analyticsManager: HitBoxTracker
) : BaseViewModel<PlasticCardState>(NoCardState) {

    /**
     * Acts as a toggle. Camera states go to ManualInputState, while NoCardState and
     * ManualInputState go to InitialState or IdleCardState depending on permission. LoadingState
     * is left unchanged.
     */
    fun updatePermissionState() = setState(
        when (state) {
            is NoCardState -> if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) InitialState else IdleCardState

            is IdleCardState -> ManualInputState
            is InitialState -> ManualInputState
            is ManualInputState -> if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) InitialState else IdleCardState

            is LoadingState -> state

        }
    )

    /**
     * strRes may be null, and the fragment passes it unchanged to MainActivity.showMessage.
     */
    data class QuanoVikSuccess(@StringRes val strRes: Int?) : UiEvent
    data class QuanoVikError(@StringRes val strRes: Int) : UiEvent
}
