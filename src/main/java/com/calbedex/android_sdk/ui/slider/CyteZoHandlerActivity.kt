/*
 * Shows one story full-screen in a web view and connects the story page's script callbacks to
 * native storage and playback state. onCreate builds the view and client only when the SDK is
 * initialized, then loadStory turns the intent's handle and extras into a story URL and loads it;
 * onNewIntent repeats this with the new intent. loadStory also stores a checksum of the handle in
 * handleChecksum, which the script interface uses as the key when it saves the open slide.
 * Lifecycle and gesture callbacks pause and resume playback by running helper scripts in the page.
 */
package com.calbedex.android_sdk.ui.slider

import P6.d_2
import android.accessibilityservice.AccessibilityServiceInfo
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.accessibility.AccessibilityManager
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import callbacks.CustomWebViewClient
import com.calbedex.android_sdk.R
import com.calbedex.android_sdk.shared.CyteZoURLPresentationBehaviour
import com.calbedex.android_sdk.ui.view.CytezoWebView
import com.calbedex.android_sdk.util.CyteZoStorageController
import app.entity.PresentationEntity
import app.entity.SeenEntity
import app.util.AttributeUtils.hasHardwareKeyboard
import app.util.AttributeUtils.toJsonArray
import java.nio.charset.Charset
import kotlinx.coroutines.launch
import story.DynamicData
import org.json.JSONObject
import registry.ActiveWidgetRegistry
import app.calbedex.content.WidgetLoader
import cytezo.sdk.CyteZoSdk
import app.story.viewer.ScriptResultLogger
import app.story.viewer.SwipeState

internal class CyteZoHandlerActivity : BaseActivity() {

    /**
     * Registered on the web view in onCreate, so these methods run when the page calls them.
     * Closing, next and previous all make the same dispatcher call.
     */
    private val cytezoJavaScriptInterface = object  :  CytezoJavaScriptInterface() {
        override fun onStoryClosed(data: JSONObject) {
            onBackPressedDispatcher.c()
        }

        override fun onOpenNextStory() {
            onBackPressedDispatcher.c()
        }

        override fun onOpenPrevStory() {
            onBackPressedDispatcher.c()
        }

        // Reads data.current only when a "data" object is present and a handle has been loaded. It
        // expects "current" to be an Int; another type fails the cast.
        override fun onStorySlideOpen(data: JSONObject) {
            val current = if (data.has("data")) {
                data.optJSONObject("data")
            } else {
                null
            }
            current?.let {
                val checkSum = handleChecksum
                if (checkSum != null) {
                    val current = it["current"] as Int
                    StoryPagePlaybackController.saveSlide(current, checkSum)
                }
            }
        }

        // The id is read as a long from "story". The save runs in lifecycleScope, so it is tied to
        // this activity's lifecycle.
        override fun onStorySeen(data: JSONObject) {
            val storyId = if (data.has("story")) data.getLong("story") else null
            storyId?.let {
                lifecycleScope.launch {
                    val entity = SeenEntity(it)
                    storiesRepository.saveItem(entity)
                    ActiveWidgetRegistry.markSeen(entity)
                    // Requires an initialized SDK instance.
                    CyteZoSdk.instance
                }
            }

        }

        // Records the presentation through the database DAO directly and also marks it in the
        // widget registry.
        override fun onStoryStarted(id: Long) {
            lifecycleScope.launch {
                val entity = PresentationEntity(id)
                storiesRepository.database.templatesDao.insertPresentation(entity)
                ActiveWidgetRegistry.markPresented(entity)
            }
        }
    }

    private lateinit var customWebViewClient: CustomWebViewClient
    private lateinit var accessibilityManager: AccessibilityManager
    private lateinit var storiesRepository: WidgetLoader
    private lateinit var webView: CytezoWebView
    lateinit var imageView: ImageView
    /**
     * Stays null until loadStory has checksummed a handle, so slide-open events before that are
     * not saved.
     */
    private var handleChecksum: Long? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an initialized SDK the screen finishes at once, leaving the lateinit views and
        // client unset.
        if (CyteZoSdk.isInitialized) {
            window.decorView.setBackgroundColor(CyteZoSdk.instance.defaultColor)
            setContentView(R.layout.fullscreen_story_layout)
            imageView = findViewById(R.id.imageView)
            accessibilityManager = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            storiesRepository =
                    WidgetLoader(null, null, CyteZoSdk.instance.database)
            // The lambda fades the image view to transparent over 500 ms.
            customWebViewClient = CustomWebViewClient(this, CyteZoURLPresentationBehaviour.EXTERNAL_BROWSER) {
                imageView.animate().setDuration(500).alpha(0.0f).setListener(
                    ImageHidingListener(this)
                )
            }

            // Requires an initialized SDK instance.
            CyteZoSdk.instance

            webView = findViewById<CytezoWebView>(
                R.id.story_wv
            ).apply {
                setBackgroundColor(CyteZoSdk.instance.defaultColor)
                webViewClient = customWebViewClient
                addJavascriptInterface(cytezoJavaScriptInterface, jsInterfaceName)

            }
            loadStory(intent)
        } else {
            supportFinishAfterTransition()
        }
    }


    override fun onDestroy() {
        // onCreate may have returned before webView was assigned, so teardown runs only when it
        // exists.
        if (this::webView.isInitialized) {
            webView.removeJavascriptInterface(webView.jsInterfaceName)
            webView.removeAllViews()
            webView.destroy()
        }
        // Requires an initialized SDK instance.
        CyteZoSdk.instance
        super.onDestroy()
    }

    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        // Gestures are attached after the enter transition, using the web view's laid-out width
        // and height. A press pauses playback, release resumes it, and exit finishes the activity.
        SwipeState().attach(
            webView, initialIndex,
            webView.width.toFloat(),
            webView.height, swipeUpHandler = null,
            pressHandler = { pauseStory(false) },
            pressFinishHandler = { resumeStory() },
            exitHandler = { finish() })
    }

    private fun resumeStory() {
        var isAnimationRunning: Boolean? = null
        if (isAnimationRunning == true) {
            webView.evaluateJavascript(
                "window.cytezo.helpers.resumeStoryAndShowControls(null)", ScriptResultLogger()
            )
        } else webView.evaluateJavascript(
            "window.cytezo.helpers.resumeStoryAndShowControls()",
            ScriptResultLogger()
        )
    }

    /**
     * true runs the script that also hides the controls. null and false both run the plain pause.
     */
    private fun pauseStory(isAnimationRunning: Boolean?) {
        if (isAnimationRunning == true) {
            webView.evaluateJavascript(
                "window.cytezo.helpers.pauseStoryAndHideControls()", ScriptResultLogger()
            )
        } else webView.evaluateJavascript(
            "window.cytezo.helpers.pauseStory()",
            ScriptResultLogger()
        )
    }

    override fun onResume() {
        super.onResume()
        // The client's active flag follows the resumed state: set here and cleared in onPause.
        customWebViewClient.active.set(true)
        resumeStory()
    }

    override fun onPause() {
        super.onPause()
        customWebViewClient.active.set(false)
        pauseStory(null)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        loadStory(intent)
    }
    /**
     * Does nothing unless the extras contain a HANDLE string. Each optional parameter is appended
     * with "&" after the fixed "platform=android" query.
     */
    private fun loadStory(intent: Intent?) {
        intent?.extras?.let { bundle ->
            bundle.getString(HANDLE)?.let { id ->
                val accountId = CyteZoSdk.instance.accountId
                val baseUrl = CyteZoSdk.instance.baseUrl

                // CRC-32 style checksum of the handle (no final inversion).
                val payload: ByteArray = id.toByteArray(Charset.defaultCharset())
                // The register starts with all 32 bits set. For each byte it shifts right by 8 and
                // XORs in the table entry chosen by the low byte of (byte XOR register). The &
                // 0xff also drops the sign extension from Byte.toInt().
                var currentCrc = -1
                for (next in payload) {
                    currentCrc = (currentCrc ushr 8) xor
                            crcTable[(next.toInt() xor currentCrc) and 0xff].toInt()
                }
                // The mask keeps the 32 bits as a non-negative Long. For an empty handle the loop
                // never runs, the register stays -1, and the result is 4294967295.
                val actual: Long = currentCrc.toLong() and uIntMask
                handleChecksum = actual

                // No separator is added after baseUrl, so baseUrl must end with its own slash.
                var newUrl = "${baseUrl}stories/$accountId/$id?platform=android"
                // Accessibility mode is on if any enabled service id contains "TalkBack" or a
                // hardware keyboard is present.
                val hasAccessibilitySetup =
                    accessibilityManager.getEnabledAccessibilityServiceList(
                        AccessibilityServiceInfo.FEEDBACK_ALL_MASK
                    ).any { service -> service.id.contains("TalkBack") } ||
                            hasHardwareKeyboard(applicationContext)
                if (hasAccessibilitySetup) {
                    newUrl += "&accessibility_mode=true"
                }
                newUrl += "&version=2.4.1"
                val cyteZoStorageController = CyteZoStorageController.getInstance()
                // Compares with the string "null", not a null reference. Writing "presented"
                // afterwards keeps later loads from adding the tutorial flag while that value is
                // stored.
                if (cyteZoStorageController.getValue("TUTORIAL_PRESENTED") == "null") {
                    newUrl += "&show_tutorial=true"
                    cyteZoStorageController.putValue(
                        "TUTORIAL_PRESENTED",
                        "presented"
                    )
                }

                // Uses the same checksum key that onStorySlideOpen saves under, so saved page
                // state is kept per handle.
                StoryPagePlaybackController.getPageParam(actual)?.let { s -> newUrl += "&$s" }

                // The JSON array is URI-encoded because it contains characters that are not valid
                // in a query string. query_params below is appended as given, without encoding.
                bundle.getParcelableArrayList<DynamicData>("DYNAMIC_DATA")?.let { list ->
                    list.toTypedArray().toJsonArray()?.let { jsonParam ->
                        newUrl += "&dynamic-data=${Uri.encode(jsonParam.toString())}"
                    }
                }
                bundle.getString("query_params")?.let { qParams ->
                    newUrl += "&$qParams"

                }
                d_2.d(webView)
                webView.loadUrl(newUrl)
            }
        }
    }



    /**
     * The table is computed once per entry: eight rounds each shift the value right, and they XOR
     * in the polynomial whenever the low bit was 1. For example, entry 0 stays 0.
     */
    companion object {
        const val HANDLE = "handle"

        // CRC-32 lookup table (reflected polynomial 0xEDB88320).
        val crcTable: List<UInt> = (0..255).map { c ->
            (0 until 8).fold(c) { c0, _ ->
                if (c0 and 1 == 1) 0xedb88320.toInt() xor (c0 ushr 1)
                else c0 ushr 1
            }.toUInt()
        }
        /**
         * Start index passed to SwipeState when gestures are attached.
         */
        const val  initialIndex =  0
        private val uIntMask = 0xffffffffL

    }
}
