// Stand-in for Play Core's com.google.android.play.core.tasks.OnFailureListener (com.google.android.play:core), not served here.
package com.google.android.play.core.tasks

fun interface OnFailureListener {
    fun onFailure(e: Exception)
}
