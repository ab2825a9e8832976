package app.instrumentation

import android.webkit.WebView
import android.widget.AdapterView

// View-instrumentation shim (AppDynamics-style), like clicks.ViewClickBinder: each call just does what the view call does
object ViewInstrumentation {
    @JvmStatic
    fun setOnItemClickListener(view: AdapterView<*>, listener: AdapterView.OnItemClickListener?) {
        view.onItemClickListener = listener
    }

    /** Page-load instrumentation hook: nothing to record here. */
    @JvmStatic
    fun onPageFinished(view: WebView?) {
    }
}
