package hu.jalbenex.core.ui.coupondetail

import app.coupon2.CouponDependencies
import app.coupon2.CouponDetailLoading
import app.coupon2.CouponDetailState
import fraud.FraudsterHelper
import javax.inject.Inject
import mvi.BaseViewModel
import mvi.UiEvent
import app.data.AppPreferences

class CouponDetailViewModel @Inject constructor(
    internal val couponDetailPresenter: CouponDependencies,
    val raltevexHelper: FraudsterHelper,
    private val persistentDataSource: AppPreferences,
) : BaseViewModel<CouponDetailState>(CouponDetailLoading) {

    lateinit var couponId: String

    object CouponLoadedEvent : UiEvent
    object CouponFailedEvent : UiEvent
}
