/*
 * Counts rate-the-app trigger events in preferences and decides when to show the in-app review
 * prompt. Each trigger key keeps its own stored history. Once the count reaches the event's
 * threshold, the review is either requested at once or the key is parked as pending. Showing the
 * prompt records a timestamp that stops further counting, and a clear event wipes every key's
 * history and the pending key.
 */
package app.di

import android.app.Activity
import android.content.Context
import com.google.android.play.core.review.ReviewManagerFactory
import app.data.AppPreferences
import hu.jalbenex.core.util.ClearRatingsTriggerEvent
import hu.jalbenex.core.util.CloseDifferentCoupons
import hu.jalbenex.core.util.RateTheAppTriggerEvent
import hu.jalbenex.core.util.RateTheAppTriggerEventHistory
import hu.jalbenex.core.util.RateTheAppTriggerKey
import hu.jalbenex.core.util.TriggerEventDisplayMode

class RateTheAppManager(
    val persistentDataSource: AppPreferences,
    val context: Context
) {
    fun onTriggerEvent(triggerEvent: SessionListener, activity: Activity?) {
        with(persistentDataSource) {
            when (triggerEvent) {
                is RateTheAppTriggerEvent -> {
                    // Counting pauses while a key is pending or when there is no activity to show
                    // the review on.
                    if (pendingRateTheAppTriggerKey != null || activity == null) {
                        return
                    }
                    // Events stop being counted while this timestamp is set.
                    if (lastRatingShownDateTime != null) {
                        return
                    }
                    val event = triggerEvent as RateTheAppTriggerEvent
                    var eventDetails = adapterFactory.create(RateTheAppTriggerEventHistory::class.java, event.key.name).read() ?: RateTheAppTriggerEventHistory()

                    if (event is CloseDifferentCoupons) {
                        // Only distinct coupons count: closing coupon 7 twice raises triggerCount
                        // by 1, while closing 7 and then 8 raises it by 2.
                        if (eventDetails.alreadyTriggeredIds.none { it == event.couponId }) {
                            eventDetails.alreadyTriggeredIds.add(event.couponId)
                            eventDetails.triggerCount++
                        }
                    } else {
                        eventDetails.triggerCount++
                    }
                    // The history is saved before the threshold check, so the count persists even
                    // when no prompt follows.
                    adapterFactory.create(RateTheAppTriggerEventHistory::class.java, event.key.name).save(eventDetails, false)
                    // With a threshold of 3, the prompt path is taken on the third counted event.
                    if (event.threshold <= eventDetails.triggerCount) {
                        when (event.displayMode) {
                            TriggerEventDisplayMode.INSTANT -> requestReview(activity, false)
                            // the display mode declared after INSTANT only stores the key as pending
                            TriggerEventDisplayMode.AFTER_HOME_SCREEN_LOADED -> {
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
                    // The pending key is cleared as well, but lastRatingShownDateTime is left
                    // unchanged.
                    pendingRateTheAppTriggerKey = null
                }
            }
        }
    }

    fun requestReview(activity: Activity, pending: Boolean) {
        // pending=true also releases the parked key.
        if (pending) persistentDataSource.pendingRateTheAppTriggerKey = null
        // The timestamp is set before the review flow starts, so a failed request still blocks
        // further counting.
        persistentDataSource.lastRatingShownDateTime = System.currentTimeMillis()
        val manager = ReviewManagerFactory.create(context.applicationContext ?: context)
        manager.requestReviewFlow().addOnCompleteListener(ReviewCompleteListener(manager, activity))
    }
}
