// Stand-in for Play In-App Review's ReviewManagerFactory (com.google.android.play:review), not served here.
package com.google.android.play.core.review

import android.content.Context

object ReviewManagerFactory {
    @JvmStatic
    fun create(context: Context): ReviewManager = ReviewManager()
}
