// Stand-in for Play Core's com.google.android.play.core.tasks.OnSuccessListener (com.google.android.play:core), not served here.
package com.google.android.play.core.tasks

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}
