package com.calbedex.android_sdk.util

import android.graphics.Bitmap
import android.util.LruCache

internal class CyteZoImageLoader {
    val bitmapCache = LruCache<String, Bitmap>((Runtime.getRuntime().maxMemory() / 8).toInt())

    companion object {
        val lazyInstance = lazy { CyteZoImageLoader() }
        val instance by lazyInstance
    }
}
