package app.fueling

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import app.analytics2.HitBoxTracker
import app.data.AppPreferences
import app.di.HttpClientHolder
import hu.jalbenex.core.domain.model.dashboard.CouponData
import mvi.BaseViewModel
import mvi.UIEvent
import pap.payment.FuelingPollingPresenter
import pap.payment.SummaryPollingHelper

@SuppressLint("StaticFieldLeak")
class SummaryPresenter(
    analyticsManager: HitBoxTracker,
    context: Context,
    persistentDataSource: AppPreferences,
    summaryPollingHelperPresenter: FuelingPollingPresenter,
) : BaseViewModel<SummaryState>(IdleState) {

    val analytics: HitBoxTracker = analyticsManager
    private val dataSource: AppPreferences = persistentDataSource
    val pollingHelper: SummaryPollingHelper =
        SummaryPollingHelper(
            summaryPollingHelperPresenter,
            PollingKey,
            ErrorKey,
            ::postQueuedEvent,
            SummaryTransactionHandler(this, 0)
        )
    private val toastHelper: HttpClientHolder = HttpClientHolder(context)

    var loaded: Boolean = false
    var coupon: CouponData? = null

    var bitmap: Bitmap? = null

    var paused: Boolean = false

    object PollingKey : UIEvent
    object ErrorKey : UIEvent
}
