/*
 * Presenter for the summary screen: it holds the screen state, runs transaction polling, loads an
 * optional banner bitmap and sends payment-finished analytics. The state starts at IdleState and
 * moves to PollingStartedState when polling starts. It moves to DataReadyState when the helper
 * passes a transaction to SummaryTransactionHandler.
 */
package app.fueling

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import app.analytics.pap.PapPostPaymentFinishedEvent
import app.analytics.pap.PapPrePaymentFinishedEvent
import app.analytics2.HitBoxTracker
import app.analytics2.VisibilityEvent
import app.data.AppPreferences
import app.di.HttpClientHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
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
    /**
     * The helper gets both event keys, the presenter's postQueuedEvent, and a handler that wraps
     * each delivered FuelingTransaction in DataReadyState.
     */
    val pollingHelper: SummaryPollingHelper =
        SummaryPollingHelper(
            summaryPollingHelperPresenter,
            PollingKey,
            ErrorKey,
            ::postQueuedEvent,
            SummaryTransactionHandler(this, 0)
        )
    /**
     * Only its context is used here, as the Glide context for loading the banner.
     */
    private val toastHelper: HttpClientHolder = HttpClientHolder(context)

    /**
     * Guards tryLoadBanner and is true once a load has been requested.
     */
    var loaded: Boolean = false
    var coupon: CouponData? = null

    /**
     * Filled by SummaryResultHandler when the banner is ready, and null until then.
     */
    var bitmap: Bitmap? = null

    var paused: Boolean = false

    fun startPolling(transactionId: String) {
        launch { pollingCoroutine(transactionId) }
    }

    // Loads the transaction's advertisement banner once
    fun tryLoadBanner(url: String?) {
        if (loaded || url == null) return
        // Set before the request starts, so repeat calls are ignored while it loads.
        loaded = true
        Glide.with(toastHelper.context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) =
                SummaryResultHandler(this@SummaryPresenter, 0).invoke(resource)

            override fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?) = Unit
        })
    }

    fun tryToLogAnalytic(charged: Float, preauthorised: Float, postPayment: Boolean) {
        // Post-payment logs only the charged amount, for example 15340. Pre-payment logs both
        // amounts, for example 20000 preauthorised and 15340 charged.
        track(if (postPayment) PapPostPaymentFinishedEvent(charged) else PapPrePaymentFinishedEvent(preauthorised, charged))
    }

    fun track(event: VisibilityEvent) = analytics.logEvent(event)

    object PollingKey : UIEvent
    object ErrorKey : UIEvent
}
