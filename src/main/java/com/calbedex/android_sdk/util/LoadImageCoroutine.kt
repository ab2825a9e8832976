/*
 * Runs as the coroutine body that CyteZoImageLoader launches on an IO scope for a cache miss, so
 * blocking network and file work stays off the main thread. Only setImageBitmap is switched to
 * Dispatchers.Main. Each connection stage is reported to InstrumentationCallbacks before the
 * bitmap reaches the loader's shared cache.
 */
package com.calbedex.android_sdk.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.calbedex.android_sdk.ui.view.CircleImageView
import cytezo.sdk.CyteZoSdk as StorifyMe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

// Downloads an image, caches it in memory and on disk, then shows it in the view
internal class LoadImageCoroutine(
    private val loader: CyteZoImageLoader,
    private val url: String,
    private val imageView: CircleImageView
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var image: Bitmap? = null
        var inputStream: InputStream? = null
        try {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.doInput = true
            InstrumentationCallbacks.requestAboutToBeSent(connection)
            try {
                connection.connect()
                InstrumentationCallbacks.requestHarvestable(connection)
            } catch (e: IOException) {
                // Reported, then rethrown, so the outer catch ends the download with no image.
                InstrumentationCallbacks.networkError(connection, e)
                throw e
            }
            inputStream = connection.inputStream
            // decodeStream returns null for data it cannot decode, which also skips every step
            // below.
            image = BitmapFactory.decodeStream(inputStream)
        } catch (e: IOException) {
            // A failed download leaves no image
        } finally {
            inputStream?.close()
        }

        image?.let { bitmap ->
            loader.bitmapCache.put(url, bitmap)
            // The file name is the url's hashCode as decimal text, so urls with equal hash codes
            // share one file.
            val name = url.hashCode().toString()
            val cacheFile = File(StorifyMe.instance.helper, name)
            val outputDir: File? = cacheFile.parentFile
            if (outputDir == null || !outputDir.exists()) {
                cacheFile.parentFile?.mkdirs()
            }

            try {
                // PNG is lossless, so quality 100 is ignored. A write failure is only logged, and
                // the view is still updated.
                FileOutputStream(cacheFile).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            withContext(Dispatchers.Main) {
                imageView.setImageBitmap(bitmap)
            }
        }
    }
}
