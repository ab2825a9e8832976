package hu.jalbenex.core.ui.pap.scanpumpqrcode

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.StringRes
import app.analytics2.HitBoxTracker
import app.data.AppPreferences
import androidx.core.content.ContextCompat
import hu.jalbenex.core.domain.model.pap.garrimex.Pump
import hu.jalbenex.core.domain.model.pap.garrimex.PumpStation
import hu.jalbenex.core.util.analytics.event.LocationSelectedEvent
import mvi.BaseViewModel
import mvi.UiEvent
import taldelio.FuelingInteractorHolder
import taldelio.IdleState
import taldelio.InitialState
import taldelio.NoCameraPermissionState
import taldelio.PumpFoundState
import taldelio.TaldeLioState

@SuppressLint("StaticFieldLeak")
class TaldeLioQrCodeViewModel(
    val context: Context,
    val persistentDataSource: AppPreferences,
    val taldeLioQrCodePresenter: FuelingInteractorHolder,
    val analyticsManager: HitBoxTracker
) : BaseViewModel<TaldeLioState>(InitialState) {

    fun sendLocationSelectedEvent(status: LocationSelectedEvent.Status) {
        analyticsManager.logEvent(
            LocationSelectedEvent(
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED
                else
                    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED,
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED,
                LocationSelectedEvent.Location.scan_pump_qr,
                status
            )
        )
    }

    fun showMessage(@StringRes messageResId: Int) {
        emitEvent(ShowMessageEvent(messageResId))
        state = InitialState
    }

    fun checkCameraPermission() {
        if (state is PumpFoundState || state is IdleState) {
            state = if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                IdleState
            } else {
                NoCameraPermissionState
            }
        }
    }

    class ShowMessageEvent(@StringRes val messageResId: Int) : UiEvent

    class PumpFoundEvent(
        val pump: Pump?,
        val station: PumpStation,
        val stationId: String
    ) : UiEvent
}
