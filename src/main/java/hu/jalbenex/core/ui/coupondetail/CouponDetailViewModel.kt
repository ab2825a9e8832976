package hu.jalbenex.core.ui.coupondetail

import app.coupon2.CouponDependencies
import app.coupon2.CouponDetailLoading
import app.coupon2.CouponDetailState
import fraud.FraudsterHelper
import hu.jalbenex.core.data.network.model.customer.FraudLevel
import javax.inject.Inject
import mvi.BaseViewModel
import mvi.UiEvent
import app.data.AppPreferences
import app.toast.ToastData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class CouponDetailViewModel @Inject constructor(
    internal val couponDetailPresenter: CouponDependencies,
    val raltevexHelper: FraudsterHelper,
    private val persistentDataSource: AppPreferences,
) : BaseViewModel<CouponDetailState>(CouponDetailLoading) {

    lateinit var couponId: String

    /** Holds the coupon the screen shows, in the view model's state. */
    inner class CouponHolder {
        /** Drops the coupon: the screen goes back to loading. */
        fun reset() = setState(CouponDetailLoading)
    }

    val couponHolder = CouponHolder()

    /** The screen's events (coupon loaded or failed), for the screen to collect while it shows. */
    class EventStore(val state: SharedFlow<UiEvent>)

    val store = EventStore(uiEvents)

    /** Whether the customer's fraud level is red, i.e. the coupon's barcode is withheld. */
    fun checkFraudLevel(): Boolean = raltevexHelper.level == FraudLevel.Red

    private val toastEvents = MutableSharedFlow<ToastData>(extraBufferCapacity = 8)

    /** The toasts the coupon detail screen shows, one after the other. */
    val toastState: SharedFlow<ToastData> = toastEvents.asSharedFlow()

    /** Shows [toast] on the coupon detail screen. */
    fun toastFromText(toast: ToastData) {
        toastEvents.tryEmit(toast)
    }

    object CouponLoadedEvent : UiEvent
    object CouponFailedEvent : UiEvent
}
