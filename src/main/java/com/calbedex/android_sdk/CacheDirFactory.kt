/*
 * Gives the image cache folder, a fixed-name subfolder of the app cache, without creating it.
 */
package com.calbedex.android_sdk

import android.content.Context
import java.io.File

internal class CacheDirFactory(private val context: Context) : () -> Any {
  override fun invoke(): Any =
    File(context.cacheDir, "calbedex_me_image_cache")
}
