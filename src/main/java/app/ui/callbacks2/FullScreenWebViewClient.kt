package app.ui.callbacks2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.net.toUri
import androidx.core.view.isVisible
import app.instrumentation.ViewInstrumentation
import timber.log.Timber
import java.net.URISyntaxException
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.web.LinkHandlerActivity
import hu.jalbenex.core.ui.common.CoreToast

internal class FullScreenWebViewClient(
    private val loadingView: View,
    private val errorToast: CoreToast,
    private val context: Context,
    private val onPageFinished: (() -> Unit)?,
) : WebViewClient() {
    override fun onPageFinished(
        view: WebView?,
        url: String?,
    ) {
        ViewInstrumentation.onPageFinished(view)
        super.onPageFinished(view, url)

        loadingView.isVisible = false
        onPageFinished?.invoke()
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        val url = request?.url?.toString()
        if (request != null && url != null) {
            // Timber.tag sets a one-shot tag that applies only to the next log call on this
            // thread.
            Timber.tag("FullScreenWebViewClient")
            Timber.d("Redirected link: $url (User initiated: ${request.hasGesture()})")
            when {
                // This tests the end of the whole URL string, so any URL ending in pdf lands here.
                // Being checked first, it wins over the scheme rules below.
                url.endsWith("pdf", ignoreCase = true) -> {
                    LinkHandlerActivity.Launcher.start(context, url)
                    return true
                }

                // NEW_TASK is needed for startActivity when the context is not an Activity.
                url.startsWith(context.getString(R.string.scheme_host)) -> {
                    val i = Intent(Intent.ACTION_VIEW, url.toUri())
                    i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                    try {
                        context.startActivity(i)
                    } catch (e: ActivityNotFoundException) {
                        Timber.tag("FullScreenWebViewClient")
                        Timber.e(e)
                        errorToast.show(hu.jalbenex.core.R.string.error_too_many_attempts, null, null)
                    }
                    return true
                }

                url.startsWith("intent://") -> {
                    val intent = try {
                        Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    } catch (e: URISyntaxException) {
                        Timber.tag("FullScreenWebViewClient")
                        Timber.e(e)
                        // A malformed intent URI is still claimed, so the WebView does not try to
                        // load it.
                        return true
                    }
                    // Web content must not address components of this app directly
                    intent.component = null
                    // A selector can also pick the target, so it is cleared along with the
                    // component.
                    intent.selector = null

                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Timber.tag("FullScreenWebViewClient")
                        Timber.e(e)
                        errorToast.show(hu.jalbenex.core.R.string.error_too_many_attempts, null, null)
                    }
                    return true
                }

                // Covers every remaining non-web scheme, for example mailto: or tel: links.
                !url.startsWith("http://") && !url.startsWith("https://") -> {
                    val isUserInteraction = request.hasGesture()

                    try {
                        val i = Intent(Intent.ACTION_VIEW, url.toUri())
                        context.startActivity(i)
                    } catch (e: ActivityNotFoundException) {
                        Timber.tag("FullScreenWebViewClient")
                        Timber.e(e)

                        // Only show error toast if it's not automated (no user interaction)
                        if (isUserInteraction) {
                            errorToast.show(hu.jalbenex.core.R.string.error_too_many_attempts, null, null)
                        }
                    }
                    return true
                }
            }
        }
        // The default returns false, which lets the WebView load the page itself.
        return super.shouldOverrideUrlLoading(view, request)
    }
}
