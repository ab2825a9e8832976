/*
 * Shows stories as a full-screen ViewPager2 paged by SliderAdapter, filled from the SDK's cached
 * stories once onCreate runs. Story pages call back through cytezoJavaScriptInterface, whose
 * handlers move the pager, start or mark stories through the API connection, read and write
 * storage, or notify every entry in listeners. Key presses and gesture-overlay events feed the
 * same listeners and the swipe lock. currentIndex is shared by the bridge, key handling and
 * pageCallback. sliderAdapter, viewPager2 and accessibilityManager are lateinit and assigned only
 * in onCreate, which finishes at once if the SDK is not initialized.
 */
package com.calbedex.android_sdk.ui.slider

import android.annotation.SuppressLint
import app.calbedex.model.entity
import android.content.Context
import android.content.Intent
import android.gesture.GestureOverlayView
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.accessibility.AccessibilityManager
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import base.BaseActivity
import com.calbedex.android_sdk.R
import com.calbedex.android_sdk.shared.StoryAudioState
import com.calbedex.android_sdk.shared.WidgetExperienceType
import com.calbedex.android_sdk.util.CyteZoStorageController
import app.entity.AdsConfigEntity
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch
import ads.model.Story
import org.json.JSONObject
import app.story.viewer.ScriptValueIgnorer
import app.story.viewer.SliderAdapter
import app.story.viewer.StoryControls
import app.story.viewer.StoryPlayerCallbacks
import registry.ActiveWidgetRegistry
import cytezo.sdk.CyteZoSdk as SdkCore

@SuppressLint("ClickableViewAccessibility")
internal class SliderActivity : BaseActivity(), StoryControls,
    AccessibilityManager.AccessibilityStateChangeListener {

    /**
     * Bridge handlers use viewPager2 and sliderAdapter, which hold values only after onCreate has
     * assigned them.
     */
    val cytezoJavaScriptInterface = object : CytezoJavaScriptInterface() {
        override fun onOpenNextStory() {
            // In carousel mode the pager is never moved; listeners are told to become visible
            // instead.
            if (experienceType == WidgetExperienceType.CAROUSEL) {
                listeners.forEach { listener -> listener.onVisibilityChanged(true) }
                return
            }

            // Advances only when a later page exists: with 5 items, index 3 goes to 4, and index 4
            // finishes. With no adapter the limit is -1, so even the initial index -1 fails the
            // check and the activity finishes.
            if (currentIndex.get() < (viewPager2.adapter?.itemCount ?: 0) - 1) {
                // incrementAndGet updates currentIndex at once; onPageSelected later stores the
                // same value.
                viewPager2.setCurrentItem(currentIndex.incrementAndGet(), true)
                return
            }
            finishAfterTransition()
        }

        override fun onOpenPrevStory() {
            if (currentIndex.get() > 0) {
                viewPager2.setCurrentItem(currentIndex.decrementAndGet(), true)
                return
            }
            // On the first page, going back is handed to the back-press dispatcher.
            onBackPressedDispatcher.onBackPressed()
        }

        override fun onStoryLoaded(data: JSONObject) {
            // Only the first loaded story reports onItemChanged; later loads just keep the flag
            // set.
            if (!initialLoadDone) {
                listeners.forEach { listener -> listener.onItemChanged(currentIndex.get()) }
            }
            initialLoadDone = true
        }

        override fun onAdLoaded(data: JSONObject) {
            // Throws if the SDK instance is not initialized
            SdkCore.instance
        }

        override fun onAdFailed(data: JSONObject) {
            // Throws if the SDK instance is not initialized
            SdkCore.instance
            // A failed ad is skipped by advancing exactly as onOpenNextStory does.
            onOpenNextStory()
        }

        override fun onStoryStarted(id: Long) {
            // Runs in lifecycleScope, so the coroutine is cancelled when the activity is
            // destroyed.
            lifecycleScope.launch {
                startStoryAction(id, SdkCore.instance.apiConnection)
            }
        }

        override fun onStorySeen(data: JSONObject) {
            // A payload without "story" sends nothing; getLong throws if the value cannot be read
            // as a number.
            val storyId: Long? = if (data.has("story")) data.getLong("story") else null

            if (storyId != null) {
                lifecycleScope.launch {
                    markStorySeen(SdkCore.instance.apiConnection, storyId)
                }
            }
        }

        override fun onStoryClosed(data: JSONObject) {
            // Both "widget" and "story" must be present before the story is closed through
            // onTimeUpdate.
            val widgetId: Long? = if (data.has("widget")) data.getLong("widget") else null

            if (widgetId != null) {
                val storyId: Long? = if (data.has("story")) data.getLong("story") else null

                if (storyId != null) {
                    onTimeUpdate(widgetId, storyId)
                }
            }
        }

        override fun onStorySlideOpen(data: JSONObject) {
            // Forwards the raw payload with the current index and total item count.
            listeners.forEach { listener ->
                listener.onEventReceived(
                    data,
                    currentIndex.get(),
                    sliderAdapter.items.count()
                )
            }
        }

        override fun onStoryAction(storyId: Long, url: String) {
            // Opens a system share chooser with the URL as plain text.
            val sendIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, url)
            }
            val shareIntent = Intent.createChooser(sendIntent, null)
            startActivity(shareIntent)

            sliderAdapter.items.firstOrNull { it.entity.id == storyId }?.let {
                // Throws if the SDK instance is not initialized
                SdkCore.instance
            }
        }

        override fun onStorageSet(key: String, value: String) {
            CyteZoStorageController.instance.putValue(key, value)
        }

        // The value goes to every attached StoryPageFragment, each given the storyId alongside the
        // key.
        override fun onStorageGet(storyId: Long, key: String) {
            val value = CyteZoStorageController.instance.getValue(key)

            supportFragmentManager.fragments.forEach { fragment ->
                (fragment as? StoryPageFragment)?.passStorageValue(storyId, key, value)
            }
        }

        // The lock stays on until handleGestureEvent sees an up or cancel event.
        override fun onPreventSwipe() {
            swipeBlocked = true
            viewPager2.setUserInputEnabled(false)
            listeners.forEach { listener -> listener.onPausedChanged(true) }
        }

        override fun onStorageClear(key: String) {
            // Removes the prefixed key straight from the controller's shared preferences.
            CyteZoStorageController.instance.sharedPrefs
                .edit()
                .remove("calbedex_me_$key")
                .apply()
        }

        override fun onStoryUnmuted(shared: JSONObject) {
            sliderAdapter.audioController().setState(StoryAudioState.UNMUTED)
        }

        override fun onStoryMuted(shared: JSONObject) {
            sliderAdapter.audioController().setState(StoryAudioState.MUTED)
        }
    }

    private lateinit var accessibilityManager: AccessibilityManager
    lateinit var sliderAdapter: SliderAdapter
    lateinit var viewPager2: ViewPager2

    /**
     * Stays -1 until a page is selected or the bridge moves the pager.
     */
    val currentIndex = AtomicInteger(-1)

    private var initialLoadDone = false
    private var swipeBlocked = false
    /**
     * Index seen at the previous scroll-state change; pageCallback compares against it to detect a
     * page switch.
     */
    private var lastPosition: Int? = null

    /**
     * Set by the first non-back key event and cleared only by an ACTION_UP, so a press acts once:
     * DOWN runs its action, repeats are swallowed, and UP resets the flag.
     */
    private var keyPending = false

    val listeners = ArrayList<StoryPlayerCallbacks>()

    var experienceType: WidgetExperienceType? = null

    private var source: String? = null

    override fun canNavigate(position: Int): Boolean {
        // True only for the last position, e.g. position 2 of 3 items.
        return position == sliderAdapter.items.size - 1
    }

    override fun pause() {
        viewPager2.setUserInputEnabled(true)
    }

    override fun isPlaying(): Boolean {
        // The -1 mask covers every feedback type; the result is true when any enabled service id
        // contains "TalkBack".
        val accessibilityServices = accessibilityManager.getEnabledAccessibilityServiceList(-1)

        return accessibilityServices.any { serviceInfo ->
            serviceInfo.id.contains("TalkBack")
        }
    }

    override fun closeCurrentStory() {
        val items = sliderAdapter.items

        // With no item at the index, such as -1 before any selection, the activity finishes
        // directly.
        val entity =
            items.getOrNull(currentIndex.get())?.entity ?: return supportFinishAfterTransition()

        onTimeUpdate(entity.widgetId, entity.id)
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (event != null) {
            // Back bypasses keyPending so it always reaches the default handling.
            if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                return super.dispatchKeyEvent(event)
            }

            if (keyPending) {
                if (event.action == KeyEvent.ACTION_UP) {
                    keyPending = false
                }

                return false
            }
            keyPending = true

            when (event.keyCode) {
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    next()
                    return false
                }

                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    resume()
                    return false
                }

                // Volume keys leave the when without returning, so the event still reaches
                // super.dispatchKeyEvent.
                KeyEvent.KEYCODE_VOLUME_UP,
                KeyEvent.KEYCODE_VOLUME_DOWN -> {
                    if (sliderAdapter.audioController().enabled) {
                        listeners.forEach {
                            it.onAudioStateChanged(
                                StoryAudioState.UNMUTED,
                                currentIndex.get()
                            )
                        }
                    }
                }

                KeyEvent.KEYCODE_M -> {
                    // Any state other than UNMUTED toggles to UNMUTED; only listeners are told,
                    // the controller is not set here.
                    val next = if (sliderAdapter.audioController()
                            .currentState == StoryAudioState.UNMUTED
                    ) {
                        StoryAudioState.MUTED
                    } else {
                        StoryAudioState.UNMUTED
                    }

                    listeners.forEach { listener -> listener.onAudioStateChanged(next, currentIndex.get()) }
                    return false
                }

                KeyEvent.KEYCODE_SPACE -> {
                    listeners.forEach { listener -> listener.onPageSelected(currentIndex.get()) }
                    return false
                }

                KeyEvent.KEYCODE_ESCAPE -> {
                    closeCurrentStory()
                    return false
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun next() {
        listeners.forEach { listener -> listener.onStoryIndexChanged(currentIndex.get()) }
    }

    override fun onTimeUpdate(widgetId: Long, storyId: Long) {
        // Finishing is only requested here, so the registry entry and lookup below still run.
        supportFinishAfterTransition()
        ActiveWidgetRegistry.add(widgetId, storyId)

        val item = sliderAdapter.items.firstOrNull { it.entity.id == storyId }
        // Throws if the SDK instance is not initialized
        if (item != null) SdkCore.instance
    }

    override fun onAccessibilityStateChanged(enabled: Boolean) {
        // Listeners are told to mute only while accessibility is on and a TalkBack service is
        // enabled.
        val shouldMute = enabled && isPlaying()
        listeners.forEach { listener -> listener.onMuteChanged(shouldMute) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Returns before any lateinit field is set; onDestroy checks isInitialized for this case.
        if (!SdkCore.isInitialized) {
            supportFinishAfterTransition()
            return
        }

        window.decorView.setBackgroundColor(SdkCore.instance.defaultColor)

        setContentView(R.layout.activity_slider)

        accessibilityManager =
            getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        accessibilityManager.addAccessibilityStateChangeListener(this)

        // The adapter gets the activity through a WeakReference.
        sliderAdapter = SliderAdapter(this, WeakReference(this))

        viewPager2 = findViewById<ViewPager2>(R.id.pager).apply {
            // Keeps one page on each side of the current one alive.
            offscreenPageLimit = 1
        }
        // All four gesture callbacks share one handler, which acts only on up and cancel.
        findViewById<GestureOverlayView>(R.id.gesture_view).addOnGestureListener(object :
            GestureOverlayView.OnGestureListener {
            override fun onGesture(overlay: GestureOverlayView, event: MotionEvent) {
                handleGestureEvent(this@SliderActivity, event)
            }

            override fun onGestureCancelled(overlay: GestureOverlayView, event: MotionEvent) {
                handleGestureEvent(this@SliderActivity, event)
            }

            override fun onGestureEnded(overlay: GestureOverlayView, event: MotionEvent) {
                handleGestureEvent(this@SliderActivity, event)
            }

            override fun onGestureStarted(overlay: GestureOverlayView, event: MotionEvent) {
                handleGestureEvent(this@SliderActivity, event)
            }
        })
        viewPager2.registerOnPageChangeCallback(pageCallback)

        (viewPager2.children.firstOrNull { it is RecyclerView } as? RecyclerView)?.let {
            it.isNestedScrollingEnabled = false
        }

        lifecycleScope.launch {
            // The cached list replaces the adapter items before the adapter is attached, so the
            // pager's first layout sees the full list.
            lifecycle.whenCreated {
                val cachedStories = SdkCore.instance.apiConnection.getCachedStories(
                    experienceType = experienceType?.value,
                    source = source
                )

                sliderAdapter.items.clear()
                sliderAdapter.items.addAll(cachedStories)

                viewPager2.adapter = sliderAdapter
            }
        }
    }

    // Inserts each ad slide at startAdsAt + index * frequency while that position exists and maxCount is not reached
    private fun insertAds(cachedStories: ArrayList<Story>, adsSlides: Array<Story>, config: AdsConfigEntity) {
        for ((index, slide) in adsSlides.withIndex()) {
            // Positions count against the list as already grown by earlier inserts: frequency 3,
            // startAdsAt 2 puts ads at 2 and 5. With 4 stories, the first ad makes 5 items and 5
            // is still allowed, since position equal to size appends.
            val position = config.frequency * index + config.startAdsAt
            if (cachedStories.size < position || index >= config.maxCount) {
                break
            }
            cachedStories.add(position, slide)
        }
    }

    override fun onDestroy() {
        // Guards cover onCreate having returned early before these fields were assigned.
        if (::viewPager2.isInitialized) {
            viewPager2.unregisterOnPageChangeCallback(pageCallback)
            viewPager2.adapter = null
        }
        if (::accessibilityManager.isInitialized) {
            accessibilityManager.removeAccessibilityStateChangeListener(this)
        }
        super.onDestroy()
    }

    override fun onTouch(event: MotionEvent) {
        // Passes the event on to the activity's own onTouchEvent.
        onTouchEvent(event)
    }

    override fun resume() {
        listeners.forEach { listener -> listener.onStoryStarted(currentIndex.get()) }
    }

    override fun hide() {
        viewPager2.setUserInputEnabled(false)
    }

    /**
     * Initialized with the instance, before onCreate registers it and onDestroy unregisters it.
     */
    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            currentIndex.set(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            val current = currentIndex.get()

            // When the index changed since the last scroll-state change, the fragment at the old
            // position runs storyChanged in its WebView, and the script result is ignored.
            lastPosition?.let { last ->
                if (last != current) {
                    supportFragmentManager.fragments.forEach { fragment ->
                        (fragment as? StoryPageFragment)?.takeIf { it.position == last }?.let {
                            it.webView.evaluateJavascript(
                                "window.cytezo.helpers.storyChanged()",
                                ScriptValueIgnorer()
                            )
                        }
                    }
                }
            }

            lastPosition = current
            // Listeners receive the raw ViewPager2 scroll state with the current index.
            listeners.forEach { listener -> listener.onProgressChanged(state, current) }
        }
    }

    companion object {
        private fun handleGestureEvent(activity: SliderActivity, event: MotionEvent?) {
            // A null event or any action other than up or cancel does nothing. Up or cancel
            // releases a lock set by onPreventSwipe, re-enabling swipes and un-pausing the
            // listeners.
            val action = event?.action ?: return

            if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
                if (activity.swipeBlocked) {
                    activity.swipeBlocked = false
                    activity.viewPager2.setUserInputEnabled(true)
                    activity.listeners.forEach { listener -> listener.onPausedChanged(false) }
                }
            }
        }
    }
}
