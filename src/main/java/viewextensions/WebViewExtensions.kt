package viewextensions

import android.graphics.Color
import android.webkit.WebView

// Lays a web page (rules, terms) out to the width of the screen on the screen's own background.
fun WebView.prepareWebView() {
    setBackgroundColor(Color.TRANSPARENT)
    isHorizontalScrollBarEnabled = false
    settings.loadWithOverviewMode = true
    settings.builtInZoomControls = false
    settings.displayZoomControls = false
}
