/*
 * Hides the activity's image view by setting it to GONE when an animation this listener is
 * attached to ends.
 */
package com.calbedex.android_sdk.ui.slider

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

internal class ImageHidingListener(
    private val activity: CyteZoHandlerActivity
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        activity.imageView.visibility = View.GONE
    }
}
