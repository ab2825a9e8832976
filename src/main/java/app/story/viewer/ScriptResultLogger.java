/*
 * WebView value callback that casts the delivered value to String and reads a static field, doing
 * nothing else; a non-string value throws ClassCastException.
 */
package app.story.viewer;

import android.webkit.ValueCallback;

import com.calbedex.android_sdk.ui.slider.CyteZoHandlerActivity;

public final class ScriptResultLogger implements ValueCallback {
    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        String result = (String) obj;
        int ignored = CyteZoHandlerActivity.u;
    }
}
