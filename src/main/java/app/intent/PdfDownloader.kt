/*
 * Streams a URL's contents into a named PDF file in the cache directory and returns it,
 * overwriting any existing file.
 */
package app.intent

import hu.jalbenex.core.controller.web.LinkHandlerActivity
import java.io.File
import java.io.FileOutputStream
import java.net.URL

suspend fun LinkHandlerActivity.getPdfIntent(fileName: String, downloadUrl: String): File {
    return File(cacheDir, "$fileName.pdf").also { file ->
        URL(downloadUrl).openStream().use { input ->
            FileOutputStream(file).use { output -> input.copyTo(output) }
        }
    }
}
