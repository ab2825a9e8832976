/*
 * Decides how to open a link passed in intent extras: as a PDF, or inside an embedded web view.
 * The Launcher companion packs the link, title resource, optional headers and PDF flag into extras
 * under the Extra keys. onCreate reads them back with the same keys and defaults. onCreate has to
 * set up the window transitions before super.onCreate and setContentView run. It then chooses a
 * branch: either it hides the web view and hands the link to openPdf in a lifecycle coroutine, or
 * it loads the link in the web view, with the headers when they are given.
 */
package hu.jalbenex.core.controller.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.Window
import androidx.annotation.StringRes
import base.BaseActivity
import com.google.android.material.transition.platform.MaterialContainerTransform
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback
import databinding.ActivityTFullscreenWebViewBinding
import app.ext.getContentView
import app.ext.trackScreen
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.ScreenName
import java.io.Serializable
import java.util.HashMap
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.di.getTranslationByResId
import app.intent.getPdfIntent
import app.intent.openPdf
import java.io.File
import timber.log.Timber
import app.ui.callbacks2.FullScreenWebViewClient

/**
 * Activity that takes a link from the intent and decides where to open it.
 * Links containing "pdf" (or forced to be treated as PDF) are downloaded,
 * everything else is opened in the app's web view.
 */
class LinkHandlerActivity : BaseActivity() {

    companion object Launcher {
        /**
         * Zero means "no title": onCreate sets the toolbar title only when the extra is non-zero,
         * and getIntExtra also defaults to 0.
         */
        private const val DEFAULT_TITLE_RES_ID: Int = 0

        fun start(context: Context,
                  link: String?,
                  @StringRes titleResId: Int = DEFAULT_TITLE_RES_ID,
                  headers: HashMap<String, String>? = null,
                  withOptionsBundle: Bundle? = null,
                  forcePdfType: Boolean = false) {
            // The options bundle goes to startActivity rather than into the intent, so it can
            // carry the shared-element options that the transitions set up in onCreate respond to.
            context.startActivity(createIntent(context, link, titleResId, headers, forcePdfType), withOptionsBundle)
        }

        fun createIntent(context: Context,
                         link: String?,
                         @StringRes titleResId: Int,
                         headers: HashMap<String, String>?,
                         forcePdfType: Boolean): Intent {
            return Intent(context, LinkHandlerActivity::class.java).apply {
                putExtra(Extra.LINK, link)
                putExtra(Extra.TITLE, titleResId)
                // Headers are put only when non-null, so an absent extra reads back as null and
                // the web view then loads the link without extra headers.
                headers?.let { putExtra(Extra.HEADERS, it) }
                putExtra(Extra.FORCE_PDF_TYPE, forcePdfType)
            }
        }
    }

    /**
     * Below API 33 (TIRAMISU) this uses the deprecated untyped getter with a safe cast; from 33 on
     * it uses the typed overload. Either way only HashMap is checked, not its key and value types.
     */
    private fun Intent.headersFrom(): Serializable? {
        return if (Build.VERSION_CODES.TIRAMISU > Build.VERSION.SDK_INT) {
            @Suppress("DEPRECATION")
            getSerializableExtra(Extra.HEADERS) as? HashMap<*, *>
        } else {
            getSerializableExtra(
                    Extra.HEADERS,
                    HashMap::class.java
            )
        }
    }

    /**
     * The title is the translation of the resource id. If that lookup throws NotFoundException, it
     * falls back to the file name in the link, else to the current Unix seconds. For example,
     * "a/b/terms_v2.pdf" gives "terms_v2", while "a/b/x.pdf?v=1" fails the $ anchor and gets the
     * timestamp.
     */
    internal suspend fun downloadToFile(link: String, @StringRes titleResId: Int): File {
        val title: String = try {
            getTranslationByResId(titleResId, this, false)
        } catch (_: Resources.NotFoundException) {
            val inAppWebViewLinkPdfNameRegex = "^.*?/([A-Za-z0-9_-]+)\\.pdf$"
            inAppWebViewLinkPdfNameRegex.toRegex().find(link)?.groupValues?.get(1)
                    ?: (System.currentTimeMillis() / 1000).toString()
        }
        // Only getPdfIntent is moved to the IO dispatcher; the title lookup runs on the caller's
        // context.
        return withContext(Dispatchers.IO) {
            getPdfIntent(title, link)
        }
    }

    private object Extra {
        const val LINK = "link"
        const val TITLE = "title"
        const val HEADERS = "headers"
        const val FORCE_PDF_TYPE = "forcePdfType"
    }

    /**
     * Assigned in onCreate; touching it before inflation throws because it is lateinit.
     */
    internal lateinit var vb: ActivityTFullscreenWebViewBinding

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        return super.dispatchTouchEvent(event)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set up activity scene transition
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        // The content root takes its transition name from resources, so a launch whose shared
        // element uses the same name can morph into this screen.
        findViewById<View>(android.R.id.content).transitionName = getString(R.string.in_app_webview_transition_name)
        setEnterSharedElementCallback(MaterialContainerTransformSharedElementCallback())
        // The enter and return transitions both target the content root and last 300 ms.
        window.sharedElementEnterTransition = MaterialContainerTransform().apply {
            addTarget(android.R.id.content)
            duration = 300
        }
        window.sharedElementReturnTransition = MaterialContainerTransform().apply {
            addTarget(android.R.id.content)
            duration = 300
        }
        // Window features must be requested before any content is added, which is why the
        // transition setup precedes super.onCreate and setContentView.
        super.onCreate(savedInstanceState)

        // The binding is inflated against the content view as layout parent but not attached
        // (false); setContentView installs it.
        vb = ActivityTFullscreenWebViewBinding.inflate(layoutInflater, getContentView(), false)
        setContentView(vb.root)

        // Without a link the method returns early: the empty layout stays on screen and the
        // activity does not finish.
        val linkToOpen = intent.getStringExtra(Extra.LINK) ?: return
        Timber.tag("LinkHandlerActivity")
        Timber.d("Initial link: $linkToOpen")

        val titleResId = intent.getIntExtra(Extra.TITLE, 0)
        // The cast is unchecked: as? verifies only HashMap, not that the keys and values are
        // Strings.
        val headers = intent.headersFrom() as? HashMap<String, String>
        if (titleResId != 0) vb.fullscreenWebViewToolbar.setTitle(titleResId)
        val forcePdfType = intent.getBooleanExtra(Extra.FORCE_PDF_TYPE, false)

        // This is a substring match anywhere in the link, ignoring case. So "host/PDFviewer?id=1"
        // takes the PDF path just like "doc.pdf" does.
        if (linkToOpen.contains("pdf", ignoreCase = true) || forcePdfType) {
            vb.webView.visibility = View.GONE
            // Launched in lifecycleScope so the suspending openPdf is cancelled together with the
            // activity.
            lifecycleScope.launch {
                this@LinkHandlerActivity.openPdf(linkToOpen, titleResId)
            }
        } else {
            vb.webView.apply {
                visibility = View.VISIBLE
                // The client receives the loading view and error toast so it can show page load
                // state.
                webViewClient = FullScreenWebViewClient(vb.loadingView, vb.errorToast, this@LinkHandlerActivity, null)
                settings.apply {
                    @Suppress("SetJavaScriptEnabled")
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    // Content and file access are off, while JavaScript, DOM storage and database
                    // stay on for the page's scripts.
                    allowContentAccess = false
                    allowFileAccess = false
                    databaseEnabled = true
                    useWideViewPort = true
                }
                // The extra headers go only with this initial request, not with later navigations
                // inside the page.
                if (headers != null) {
                    loadUrl(linkToOpen, headers)
                } else {
                    loadUrl(linkToOpen)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen records another view.
        trackScreen(ScreenName.IN_APP_FULLSCREEN_WEB_VIEW)
    }
}
