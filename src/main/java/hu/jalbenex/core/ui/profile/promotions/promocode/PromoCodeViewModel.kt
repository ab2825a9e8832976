/*
 * Holds the promo code screen's state, starting in Input, and emits save events that the fragment
 * shows as toasts. Redeeming runs as a launched action, and camera permission checks set the state
 * to Scanning or ScanStopped.
 */
package hu.jalbenex.core.ui.profile.promotions.promocode

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import hu.jalbenex.core.R
import mvi.BaseViewModel
import mvi.UiEvent
import promo.Input
import promo.PromoCodePresenter
import promo.PromoCodeViewState
import promo.ScanStopped
import promo.Scanning

@SuppressLint("StaticFieldLeak")
class PromoCodeViewModel(
    private val promoCodePresenter: PromoCodePresenter,
    private val context: Context,
) : BaseViewModel<PromoCodeViewState>(Input) {

    /**
     * When true, the fragment's next onStart runs one camera permission check and resets the flag.
     */
    var permissionCheckPending = false

    val repository: PromoCodePresenter get() = promoCodePresenter

    internal data class SaveSuccessEvent(
        @StringRes
        val stringResId: Int = R.string.promo_code_success_message,
    ) : UiEvent

    internal data class SaveFailureEvent(
        @StringRes
        val stringResId: Int,
        val clearFieldContent: Boolean,
    ) : UiEvent

    /**
     * The action gets this view model and the code, and runs inside launch so that the call
     * returns at once.
     */
    fun redeemPromoCode(promoCode: String) {
        launch {
            RedeemPromoCodeAction(this@PromoCodeViewModel, promoCode)()
        }
    }

    fun updateCameraPermission() {
        val hasCameraPermission =
            ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        // A granted permission starts scanning. Otherwise the stopped look with the camera
        // placeholder is shown.
        state = if (hasCameraPermission) Scanning else ScanStopped
    }
}
