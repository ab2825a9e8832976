/*
 * Sets up a WebView for interactive pages: focusable by touch and keys, with JavaScript, DOM
 * storage and databases enabled, fixed text size, and media allowed to start without a user
 * gesture.
 */
package com.calbedex.android_sdk.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebView
import callbacks.CustomWebViewClient

@SuppressLint("SetJavaScriptEnabled")
internal class CytezoWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs, 0) {

    val jsInterfaceName = "Android"

    init {
        isFocusable = true
        isFocusableInTouchMode = true

        settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            // With the wide viewport on, pages are zoomed out so their full width fits the view.
            loadWithOverviewMode = true
            databaseEnabled = true
            // The false argument keeps important priority even while the view is not visible.
            setRendererPriorityPolicy(RENDERER_PRIORITY_IMPORTANT, false)
            domStorageEnabled = true
            setTextZoom(100)  // ensure text is not zoomed
            loadsImagesAutomatically = true
            cacheMode = WebSettings.LOAD_DEFAULT
            mediaPlaybackRequiresUserGesture = false  // autoplay video in html tag
        }
    }

    /**
     * Accepts only a CustomWebViewClient and passes it on to WebView's own setter.
     */
    fun setWebViewClient(customWebViewClient: CustomWebViewClient) =
        super.setWebViewClient(customWebViewClient)
}
