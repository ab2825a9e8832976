package com.calbedex.android_sdk.ui.slider

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

// The outline extends below the view by the radius, so only the top corners appear rounded.
class RoundedOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        outline?.setRoundRect(0, 0, view!!.width, (view.height + radius).toInt(), radius)
    }
}
