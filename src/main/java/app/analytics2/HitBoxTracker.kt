/*
 * Logs each registered view's visibility event to Firebase Analytics once per time the view is
 * fully inside the activity's root view, and also logs plain events, screen views and user
 * properties. A caller registers views with event factories and attaches scroll listeners.
 * LastTouchListener records the last touch, and ScrollEndDetector debounces scroll changes into a
 * ScrollEndRunnable, which calls checkHitBoxes and emits a signal on eventChannel. eventCreators
 * and loggedViews are plain collections, without locking, that registerHitBox, checkHitBoxes and
 * clearVisibilityLogs all change.
 */
package app.analytics2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View

import app.ext.ViewUtils

import com.google.firebase.analytics.FirebaseAnalytics

import app.core.CoreApplication
import hu.jalbenex.core.domain.model.Customer
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.domain.model.TierLevel

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import timber.log.Timber

import androidx.core.view.NestedScrollingChild

/**
 * A class which manages hit boxes and generates user events from them.
 *
 * BEFORE USE, RUN registerHitBox FOR EACH AREA WHICH CAN CAUSE AN EVENT.
 *
 * Trigger the checkHitBoxes() method whenever appropriate within an activity to respond to possible visibilityEvents
 */
class HitBoxTracker(private val context: Context) {
    /**
     * ScrollEndRunnable emits this data-free marker after each scroll-triggered check.
     */
    object Instance

    /**
     * With no replay or buffer, emit waits for current collectors, and collectors that start later
     * miss earlier signals.
     */
    val eventChannel = MutableSharedFlow<Any>()
    val eventFlow = eventChannel.asSharedFlow()

    @SuppressLint("MissingPermission")
    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    /**
     * The view is the key, so registering the same view again replaces its factory; a factory runs
     * only when an event is needed.
     */
    private val eventCreators = mutableMapOf<View, () -> VisibilityEvent>()
    /**
     * Holds views already logged during their current stay in the window; a view is removed once
     * it is seen outside, so its next appearance logs again.
     */
    private val loggedViews = mutableSetOf<View>()

    @SuppressLint("ClickableViewAccessibility")
    fun <T> attachScrollListeners(scrollView: T, activity: Activity) where T : View, T : NestedScrollingChild {
        val lastTouch: Ref.ObjectRef<MotionEvent?> = Ref.ObjectRef()
        val pendingCheck: Ref.ObjectRef<Runnable?> = Ref.ObjectRef()

        scrollView.setOnTouchListener(LastTouchListener(lastTouch))
        scrollView.setOnScrollChangeListener(ScrollEndDetector(pendingCheck, scrollView, lastTouch, this, activity))
    }

    /**
     * Precondition: activity must implement RootViewProvider and return a non-null root view, or
     * the cast or !! throws.
     */
    fun checkHitBoxes(activity: Activity?) {
        if (activity == null) {
            Timber.Forest.also {
                it.tag("ANALYTICS_HIT_BOX")
                it.w("Hit boxes cannot be checked because of null activity.")
            }
        } else {
            Timber.Forest.also {
                it.tag("ANALYTICS_HIT_BOX")
                it.d("HB test on ${eventCreators.size} item(s)")
            }

            val window = ViewUtils.getBoundsInWindow(
                (activity as RootViewProvider).getRootView()!!
            )

            // A view counts only when its whole bounds lie inside the root's. For example, a view
            // scrolls fully in and is logged, a repeat check only writes the info log, and if it
            // is partly out it leaves loggedViews, so scrolling back logs again.
            eventCreators.forEach { (view, eventCreator) ->
                if (window.contains(ViewUtils.getBoundsInWindow(view))) {
                    if (!loggedViews.contains(view)) {
                        loggedViews.add(view)
                        eventCreator().also {
                            Timber.Forest.also { logger ->
                                logger.tag("ANALYTICS_HIT_BOX")
                                logger.d("Logging: $it")
                            }
                            logEvent(it)
                        }
                    } else {
                        Timber.Forest.also {
                            it.tag("ANALYTICS_HIT_BOX")
                            it.i("Logging avoided for: ${eventCreator()}")
                        }
                    }
                } else {
                    loggedViews.remove(view)
                }
            }
        }
    }

    /**
     * This also drops registrations, so hit boxes must be registered again before checks log
     * anything.
     */
    fun clearVisibilityLogs() {
        Timber.Forest.also {
            it.tag("ANALYTICS_HIT_BOX")
            it.i("clearVisibilityLogStores called")
        }
        eventCreators.clear()
        loggedViews.clear()
    }

    /**
     * trackEvent, sendEvent, trackTap and logEvent all end in the string-based sendEvent with the
     * event's name and parameters.
     */
    fun trackEvent(event: VisibilityEvent) = logEvent(event)

    fun sendEvent(event: VisibilityEvent) = logEvent(event)

    fun trackTap(event: VisibilityEvent) = logEvent(event)

    fun <T> attach(scrollView: T, activity: Activity) where T : View, T : NestedScrollingChild = attachScrollListeners(scrollView, activity)

    fun logEvent(event: VisibilityEvent) {
        sendEvent(
            event.eventName,
            event.getParameters()
        )
    }

    // The rewards (partner offers) tab was opened and its offers are shown
    fun sendRewardsOpenEvent() = sendEvent("rewards_open", null)

    /**
     * Null values are skipped and strings are cut to 100 characters. Enums become their name.
     * Types not matched, such as Long or Double, are reported and left out. An empty bundle
     * becomes null, so the event is logged without parameters.
     */
    fun sendEvent(event: String, parameters: Map<String, Any?>?) {
        val bundle: Bundle? = Bundle().apply {
            parameters?.forEach { (key, value) ->
                when (value) {
                    null -> Unit
                    is String -> putString(key, value.take(100))
                    is Int -> putInt(key, value)
                    is Boolean -> putBoolean(key, value)
                    is Float -> putFloat(key, value)
                    is List<*> ->
                        value.mapNotNull {
                            // Elements that are not strings are dropped, and an error is logged
                            // for the non-null ones. For example, listOf("a", 3, "b") gives "a,b",
                            // and a list with no strings adds no key.
                            if (it is String) {
                                it
                            } else {
                                if (it != null) Timber.e(AssertionError("Unrecognized class type: ${value.javaClass.name}"))
                                null
                            }
                        }
                            .joinToString(",")
                            .takeIf { it.isNotEmpty() }
                            ?.let { putString(key, it.take(100)) }

                    is Enum<*> -> putString(key, value.name)
                    else -> Timber.e(AssertionError("Unrecognized class type: ${value.javaClass.name}"))
                }
            }
        }.takeIf { !it.isEmpty }

        firebaseAnalytics.logEvent(event, bundle)
    }

    fun logScreenView(activity: Activity, screenName: ScreenName) {
        Timber.Forest.also {
            it.tag("ANALYTICS")
            it.i("Screen name set to: ${screenName.screenName}")
        }
        firebaseAnalytics.logEvent("screen_view", Bundle().apply {
            putString("screen_name", screenName.screenName)
            putString("screen_class", activity::class.simpleName)
        })
    }

    fun logTier(tierLevel: TierLevel?) {
        // A null tier or a null analyticsName passes null as the value.
        firebaseAnalytics.setUserProperty("tier", tierLevel?.analyticsName?.name)
    }

    fun updateCustomer(customer: Customer?, installationId: String?) = setUserProperties(customer, installationId)

    /**
     * The constructor's context must be a CoreApplication, or the language_settings cast throws.
     * user_type is null when employeeStatus is null.
     */
    fun setUserProperties(customer: Customer?, installationId: String?) {
        firebaseAnalytics.setUserId(customer?.customerID)
        firebaseAnalytics.setUserProperty("user_id_c", customer?.customerID)
        firebaseAnalytics.setUserProperty("installation_id", installationId)
        firebaseAnalytics.setUserProperty("user_type", customer?.employeeStatus?.let { if (it.isEmployee) "employee" else "external" })
        firebaseAnalytics.setUserProperty("language_settings", (context as CoreApplication).languageManager.getCountryCode())
    }

    fun registerHitBox(view: View, eventCreator: () -> VisibilityEvent) {
        // Re-registering a logged view makes its next visible check log again.
        loggedViews.remove(view)
        eventCreators[view] = eventCreator
    }
}
