/*
 * Hosts a full-screen story slider: a fragment that inflates a ViewPager2 and receives commands
 * from story web content through an anonymous CytezoJavaScriptInterface. Bridge callbacks move the
 * pager, record presentation and seen events, read and write story storage, and pass pause, mute,
 * visibility and item changes to every StoryPlayerCallbacks in pageListeners. currentIndex is the
 * shared position: navigation callbacks change it atomically before moving the pager, and stepping
 * past either end closes the viewer. A companion helper places extra items into a story list at
 * configured spacing.
 */
package com.calbedex.android_sdk.ui.slider

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.gesture.GestureOverlayView
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.entity.AdsConfigEntity
import app.entity.PresentationEntity
import app.story.viewer.GestureForwarder
import app.story.viewer.SliderAdapter
import app.story.viewer.StoryNavigator
import app.story.viewer.StoryPageChangeListener
import app.story.viewer.StoryPlayerCallbacks
import app.calbedex.content.WidgetLoader
import app.calbedex.model.Story
import registry.ActiveWidgetRegistry
import clicks.ViewClickBinder
import com.calbedex.android_sdk.R
import com.calbedex.android_sdk.shared.StoryAudioState
import com.calbedex.android_sdk.shared.WidgetExperienceType
import com.calbedex.android_sdk.util.CyteZoStorageController
import com.calbedex.sdk.internal.writeEvent
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch
import org.json.JSONObject
import cytezo.sdk.StoryHost
import cytezo.sdk.CyteZoSdk

@SuppressLint("ClickableViewAccessibility")
class StoryViewer : Fragment(), AccessibilityManager.AccessibilityStateChangeListener {

    val widgetHost = StoryNavigator(this)

    /**
     * Each lifecycle override reports to ViewClickBinder with its own code before calling super.
     */
    override fun onStart() {
        ViewClickBinder.onLifecycleEvent(this, 0)
        super.onStart()
    }
    override fun onResume() {
        ViewClickBinder.onLifecycleEvent(this, 3)
        super.onResume()
    }

    override fun onPause() {
        ViewClickBinder.onLifecycleEvent(this, 2)
        super.onPause()
    }

    override fun onStop() {
        ViewClickBinder.onLifecycleEvent(this, 1)
        super.onStop()
    }

    /**
     * Removes this fragment unless keepFragment is set, then clears the activity's reference and
     * finishes it with its transition. Any exception, including a host that is not a
     * StoryViewerActivity, is logged rather than thrown.
     */
    fun closeViewer() {
        try {
            if(!keepFragment) {
                val transaction = parentFragmentManager.beginTransaction()
                transaction.remove(this@StoryViewer)
                transaction.commit()
            }

            host?.also {
                (it as StoryViewerActivity).apply {
                    storyViewer = null
                    supportFinishAfterTransition()
                }
            }

        } catch (ex: Exception) {
            Log.e(logTag, ex.message, ex)
        }
    }

    var hasPendingWork = false

    var keepFragment = false

    var isInitialized = false

    open var experienceType: WidgetExperienceType? = null

    open var isGestureActive = false

    var savedPosition: Int? = null

    // The story the viewer was opened at.
    var lastStoryId: Long? = null

    // After a key press has been handled, the following key-up is swallowed.
    var awaitingKeyUp = false

    /**
     * Checks the lateinit field so callers can avoid an UninitializedPropertyAccessException
     * before onCreate has built the adapter.
     */
    fun isSliderAdapterReady(): Boolean = this::sliderAdapter.isInitialized

    var pendingKey: String? = null
    var host: StoryHost? = null

    var savedState: Bundle = Bundle()

    var lastUpdated = -1L

    open val logTag = "StoryViewer"
    /**
     * Starts at -1 until a page is selected. The navigation callbacks read and update it with
     * atomic operations.
     */
    open val currentIndex = AtomicInteger(-1)
    val pageListeners = mutableListOf<StoryPlayerCallbacks>()

    /**
     * Sets isInitialized only once, and only after the SDK instance exists. Later calls do
     * nothing.
     */
    open fun checkInstanceReady() {
        if (CyteZoSdk.instance != null && !isInitialized) {
            CyteZoSdk.instance!!
            CyteZoSdk.instance!!
            isInitialized = true
        }
    }

    /**
     * Does nothing until there is saved state and the pager has been created. The coroutine reruns
     * refreshStoryViewerData each time the lifecycle reaches CREATED and is cancelled when it
     * drops below.
     */
    open fun refreshStoryViewer() {
        if (savedState.isEmpty || !this::viewPager2.isInitialized) return
        lifecycleScope.launch {
              lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                  refreshStoryViewerData()
              }
        }
    }
    var isPaused = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.slider, container, false)
        rootView.setBackgroundColor(CyteZoSdk.instance!!.defaultColor)

        viewPager2 = rootView.findViewById<ViewPager2>(R.id.slider).apply {
            // Keeps one neighbouring page on each side built, so swiping to the next story shows
            // an already loaded page.
            offscreenPageLimit = 1
            registerOnPageChangeCallback(pageChangeCallback)

            // The inner RecyclerView of the pager must not take part in nested scrolling
            children.find { it is RecyclerView }?.apply {
                (this as RecyclerView).isNestedScrollingEnabled = false
            }

        }
        rootView.findViewById<GestureOverlayView>(R.id.gestureOverlay).addOnGestureListener(GestureForwarder(this))

        // Runs after viewPager2 is assigned, so refreshStoryViewer's pager check can pass here.
        refreshStoryViewer()

        return rootView
    }

    /**
     * Ends a gesture that onPreventSwipe started. Only a finger lift or a cancel while
     * isGestureActive is set turns swiping back on and resumes every listener. Other events, or a
     * null event, change nothing.
     */
    fun handleTouch(event: MotionEvent?) {
        if (event?.action == MotionEvent.ACTION_CANCEL || event?.action == MotionEvent.ACTION_UP) {
                if (isGestureActive) {
                    isGestureActive = false
                    viewPager2.isUserInputEnabled = true
                    pageListeners.forEach { listener ->
                        listener.onPausedChanged(false)
                    }
                }
            }
    }

    override fun onAccessibilityStateChanged(enabled: Boolean) {
        // Listeners are muted only when accessibility is on and widgetHost allows muting. Turning
        // accessibility off always sends false.
        val muted = enabled && this@StoryViewer.widgetHost.isMuteEnabled()
        pageListeners.forEach { listener ->
            listener.onMuteChanged(muted)
        }
    }

lateinit var sliderAdapter: SliderAdapter

lateinit var viewPager2: ViewPager2
lateinit var storiesRepository: WidgetLoader

var hasStarted = false
private var accessibilityManager: AccessibilityManager? = null
private val pageChangeCallback = StoryPageChangeListener(this@StoryViewer)
private val cytezoJavaScriptInterface: CytezoJavaScriptInterface = object : CytezoJavaScriptInterface() {

    override fun onStoryClosed(jsonObject: JSONObject) {
        // Both the widget and story ids must be present. Otherwise the message is ignored.
        val widgetId = if (jsonObject.has("widget")) jsonObject.getLong("widget") else null
        if (widgetId != null) {
            val storyId = if (jsonObject.has("story")) jsonObject.getLong("story") else null
            if (storyId != null) {
                widgetHost.onTimeUpdate(widgetId, storyId)
            }
        }
    }
    override fun onOpenNextStory() {
        // For the experience type at index 1 of the enum, the pager is not moved and listeners are
        // only told to become visible.
        if(experienceType == WidgetExperienceType.entries[1]){
            pageListeners.forEach {
                it.onVisibilityChanged(true)
            }
        } else {
            // With 3 items, index 1 moves to page 2, while index 2 closes the viewer. An empty or
            // missing adapter gives a bound of -1, so the viewer closes.
            if(currentIndex.get() < (viewPager2.adapter?.itemCount ?: 0) -1)
                {
                    viewPager2.setCurrentItem(currentIndex.incrementAndGet(), true)
                }  else {
                    closeViewer()
                }
        }
    }
    override fun onOpenPrevStory() {
        // Index 0 has no previous page, so the viewer closes instead of moving.
        if(currentIndex.get() > 0)
        {
            viewPager2.setCurrentItem(currentIndex.decrementAndGet(), true)
        }  else {
                closeViewer()
        }
    }

    override fun onStorySeen(jsonObject: JSONObject) {
        val json = jsonObject!!
        json.toString()
        val storyId = if (json.has("story")) json.getLong("story") else null

        if(storyId != null) {
            // The write runs in lifecycleScope, so it is cancelled if the fragment is destroyed
            // first.
            lifecycleScope.launch { writeEvent(storyId) }
        }
    }

    // Pairs with handleTouch. Swiping stays disabled and listeners stay paused until the next
    // finger lift or cancel.
    override fun onPreventSwipe() {
        isGestureActive = true
        viewPager2.isUserInputEnabled = false
        pageListeners.forEach { listener ->
            listener.onPausedChanged(true)
        }
    }
    override fun onStoryStarted(storyId: Long) {
        lifecycleScope.launch {
            val story = PresentationEntity(storyId)
            // The presentation row is inserted before the registry is marked, both inside the same
            // coroutine.
            storiesRepository.database.storiesDao().insertPresentation(story)
            ActiveWidgetRegistry.markPresented(story)
        }
    }
    override fun onStorageSet(key: String, value: String) {
        CyteZoStorageController.putValue(key, value)
    }
    override fun onStorageClear(key: String) {
        // Removes the prefixed key directly from the controller's shared preferences, with an
        // asynchronous apply.
        CyteZoStorageController.sharedPrefs.edit().remove("calbedex_me_" + key).apply()
    }
    override fun onStorageGet(storyId: Long, key: String) {
        val value = CyteZoStorageController.getValue(key)
        // The value goes to every StoryPageFragment in the parent manager, tagged with storyId.
        parentFragmentManager.fragments.forEach {
            if (it is StoryPageFragment) {
                it.passStorageValue(storyId, key, value)
            }
        }
    }
    override fun onAdFailed(map: JSONObject) {
        CyteZoSdk.instance!!
        // A failed ad moves on to the next story
        widgetHost.viewer.cytezoJavaScriptInterface.onOpenNextStory()
    }
    override fun onAdLoaded(map: JSONObject) {
        CyteZoSdk.instance!!
    }

    override fun onStoryAction(storyId: Long, link: String) {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, link)
            type = "text/plain"
        }
        // Shows a chooser with no title for sharing the link as plain text.
        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
        sliderAdapter.items.find { it.data.id == storyId }?.also { story ->
            CyteZoSdk.instance!!
        }
    }

    override fun onStoryLoaded(map: JSONObject) {
        // Only the first load reports the starting index to listeners. hasStarted keeps later
        // loads from repeating it.
        if(!hasStarted) {
            pageListeners.forEach {
                it.onItemChanged(currentIndex.get())
            }
        }
        hasStarted = true
    }

    override fun onStoryMuted(map: JSONObject) {
        sliderAdapter.audioController.setMuteState(StoryAudioState.MUTED)
    }

    override fun onStoryUnmuted(map: JSONObject) {
        sliderAdapter.audioController.setMuteState(StoryAudioState.UNMUTED)
    }

    override fun onStorySlideOpen(event: JSONObject) {

        // Each listener gets the event together with the current position and the total item
        // count.
        pageListeners.forEach {player ->
            player .onEventReceived(event , currentIndex.get(), sliderAdapter.items.size)
        }
    }
}
        companion object {
            /**
             * Each new item goes at startAdsAt plus frequency times its own index, measured in the
             * list that already holds earlier insertions. For example, with startAdsAt 2,
             * frequency 3, maxCount 2 and a 5-item list, items go at 2 and then 5, and the third
             * item stops the loop. A position past the end also stops it, while a position equal
             * to the size appends.
             */
            internal fun insertSpacedItems(frag: StoryViewer, list: ArrayList<Story>, items: Array<Story>, config: AdsConfigEntity) {
                for ((index, newItem) in items.withIndex()) {
                    val spacedIndex = config.startAdsAt + (config.frequency * index)
                    if (list.size < spacedIndex || index >= config.maxCount) {
                        break
                    } else {
                        list.add(spacedIndex, newItem)
                    }
                }
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Without an SDK instance the viewer closes, and no accessibility listener or adapter
            // is set up.
            if(CyteZoSdk.instance == null) {
                closeViewer()
                return
            }
            val manager =
                requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            accessibilityManager = manager
            manager.addAccessibilityStateChangeListener(this)
            // The adapter gets only a weak reference to widgetHost.
            sliderAdapter = SliderAdapter(this@StoryViewer, WeakReference(widgetHost))
            checkInstanceReady()
        }

        override fun onDestroyView() {
            host = null
            accessibilityManager?.removeAccessibilityStateChangeListener(this)
            // viewPager2 is lateinit and may never have been assigned. Detaching the callback and
            // adapter stops the pager from keeping them after the view is gone.
            if (this::viewPager2.isInitialized) {
                viewPager2.apply {
                    unregisterOnPageChangeCallback(pageChangeCallback)
                    adapter = null
                }
            }
            if (CyteZoSdk.instance != null) {
                CyteZoSdk.instance!!
                CyteZoSdk.instance!!
            }
            super.onDestroyView()
        }
}
