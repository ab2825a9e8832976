package app.di

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.common.api.Status
import com.google.android.play.core.review.ReviewException
import app.data.AppPreferences
import hu.jalbenex.core.util.ClearRatingsTriggerEvent
import hu.jalbenex.core.util.CloseDifferentCoupons
import hu.jalbenex.core.util.RateTheAppTriggerEvent
import hu.jalbenex.core.util.RateTheAppTriggerEventHistory
import hu.jalbenex.core.util.RateTheAppTriggerKey
import hu.jalbenex.core.util.TriggerEventDisplayMode
import java.util.Locale

class RateTheAppManager(
    val persistentDataSource: AppPreferences,
    val context: Context
) {
    fun onTriggerEvent(triggerEvent: SessionListener.TriggerEvent, activity: Activity?) {
        with(persistentDataSource) {
            when (triggerEvent) {
                is RateTheAppTriggerEvent -> {
                    if (pendingRateTheAppTriggerKey != null || activity == null) {
                        return
                    }
                    if (lastRatingShownDateTime != null) {
                        return
                    }
                    val event = triggerEvent as RateTheAppTriggerEvent
                    var eventDetails = adapterFactory.create(RateTheAppTriggerEventHistory::class.java, event.key.name).read() ?: RateTheAppTriggerEventHistory()

                    if (event is CloseDifferentCoupons) {
                        if (eventDetails.alreadyTriggeredIds.none { it == event.couponId }) {
                            eventDetails.alreadyTriggeredIds.add(event.couponId)
                            eventDetails.triggerCount++
                        }
                    } else {
                        eventDetails.triggerCount++
                    }
                    adapterFactory.create(RateTheAppTriggerEventHistory::class.java, event.key.name).save(eventDetails, false)
                    if (event.threshold <= eventDetails.triggerCount) {
                        when (event.displayMode) {
                            TriggerEventDisplayMode.INSTANT -> requestReview(activity, false)
                            // the display mode declared after INSTANT only stores the key as pending
                            TriggerEventDisplayMode.values()[1] -> {
                                if (pendingRateTheAppTriggerKey == null) {
                                    // reading the flag also clears it
                                    appWentBackgrounded
                                    pendingRateTheAppTriggerKey = event.key
                                }
                            }
                        }
                    }
                }
                is ClearRatingsTriggerEvent -> {
                    RateTheAppTriggerKey.values().forEach {
                        adapterFactory.create(RateTheAppTriggerEventHistory::class.java, it.name).save(null, false)
                    }
                    pendingRateTheAppTriggerKey = null
                }
            }
        }
    }

    fun requestReview(activity: Activity, pending: Boolean) {
        if (pending) persistentDataSource.pendingRateTheAppTriggerKey = null
        persistentDataSource.lastRatingShownDateTime = System.currentTimeMillis()
        val manager = fa.e_2(fa.h_2(context.applicationContext ?: context))
        val reviewService = manager.a
        fa.h_2.c.a("requestInAppReview (%s)", reviewService.b)
        val connection = reviewService.a
        val request: i9.H_2<fa.a_2> = if (connection == null) {
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore", ga.f_2.b(fa.h_2.c.a, "Play Store app is either not installed or not the official version"))
            }
            val errorCode = -1
            val errorMessage = String.format(
                Locale.getDefault(), "Review Error(%d): %s", errorCode,
                if (!ha.a_2.a.containsKey(errorCode)) ""
                else "${ha.a_2.a[errorCode]} (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#${ha.a_2.b[errorCode]})"
            )
            i9.m_2.d(ReviewException(Status(-1, errorMessage, null, null)))
        } else {
            val completionSource = i9.k_2<fa.a_2>()
            val flowRequest = fa.f_2(reviewService, completionSource, completionSource)
            synchronized(connection.f) {
                connection.e.add(completionSource)
                completionSource.a.b(ga.h_2(connection, completionSource))
            }
            synchronized(connection.f) {
                if (connection.k.getAndIncrement() > 0) {
                    val connectionLogger = connection.b
                    if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                        Log.d("PlayCore", ga.f_2.b(connectionLogger.a, "Already connected to the service."))
                    }
                }
            }
            connection.a().post(ga.j_2(connection, completionSource, flowRequest))
            completionSource.a
        }
        request.b(ReviewCompleteListener(manager, activity))
    }
}
