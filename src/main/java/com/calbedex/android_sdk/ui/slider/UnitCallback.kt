package com.calbedex.android_sdk.ui.slider

// Callback that does nothing.
object UnitCallback : () -> Unit {
    override fun invoke() {}
}
