package callbacks

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.calbedex.android_sdk.shared.CyteZoURLPresentationBehaviour
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

// The web client of a story page: the story's own pages stay in the web view, links to other sites open in the
// browser (or in the app, as [urlPresentationBehaviour] says); [onPageLoaded] runs when the story page is loaded.
class CustomWebViewClient(
    private val activity: Activity,
    private val urlPresentationBehaviour: CyteZoURLPresentationBehaviour,
    private val onPageLoaded: () -> Unit,
) : WebViewClient() {

    // False while the story screen is in the background: links are then not followed.
    val active = AtomicBoolean(true)

    private var storyHost: String? = null

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        if (storyHost == null) storyHost = url?.let { Uri.parse(it).host }
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        onPageLoaded()
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri = request.url
        if (uri.host == storyHost) return false
        if (!active.get()) return true
        if (urlPresentationBehaviour == CyteZoURLPresentationBehaviour.IN_APP_BROWSER) return false
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
        }
        return true
    }
}
