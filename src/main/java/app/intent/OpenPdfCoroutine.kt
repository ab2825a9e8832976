/*
 * Fetches a file through downloadToFile, shares it through a FileProvider URI and opens it in a
 * viewer, closing this activity on success. Any other failure is logged, hides the loading view
 * and shows an error toast.
 */
package app.intent

import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.web.LinkHandlerActivity
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

suspend fun LinkHandlerActivity.openPdf(url: String, fileNameId: Int) {
    try {
        val pdfFile = downloadToFile(url, fileNameId)
        val uri = FileProvider.getUriForFile(this, getString(R.string.file_provider_authority), pdfFile)
        val viewIntent = Intent(Intent.ACTION_VIEW, uri)
        // Without this grant, the receiving app could not read the file behind the content URI.
        viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(viewIntent)
        finish()
    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine stops instead of being reported as an error.
        if (e is CancellationException) throw e
        Timber.tag("LinkHandlerActivity")
        Timber.e(e)
        vb.loadingView.visibility = View.GONE
        vb.toast.show(R.string.credits_error_opening, null, null)
    }
}
