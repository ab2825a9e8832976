/*
 * Shows url images in a CircleImageView from a shared in-memory bitmap cache. On a miss it
 * launches LoadImageCoroutine on an IO scope, which puts each decoded bitmap back into that same
 * cache.
 */
package com.calbedex.android_sdk.util

import android.graphics.Bitmap
import android.util.LruCache
import com.calbedex.android_sdk.ui.view.CircleImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class CyteZoImageLoader {
    /**
     * Capacity is counted in bytes because sizeOf returns byteCount: an eighth of the heap limit,
     * so a 256 MB limit gives 32 MB.
     */
    val bitmapCache: LruCache<String, Bitmap> = object : LruCache<String, Bitmap>((Runtime.getRuntime().maxMemory() / 8).toInt()) {
        override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount
    }

    /**
     * SupervisorJob keeps one failed load from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // Shows the image at the url in the view: from memory when it was loaded before, else downloaded.
    fun load(url: String, imageView: CircleImageView) {
        val cached = bitmapCache.get(url)
        if (cached != null) {
            imageView.setImageBitmap(cached)
            return
        }
        scope.launch(block = LoadImageCoroutine(this, url, imageView))
    }

    companion object {
        val lazyInstance = lazy { CyteZoImageLoader() }
        val instance by lazyInstance
    }
}
