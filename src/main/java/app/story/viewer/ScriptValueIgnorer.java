/*
 * Typed WebView value callback that receives a String and takes no action on it.
 */
package app.story.viewer;

import android.webkit.ValueCallback;

public final class ScriptValueIgnorer implements ValueCallback<String> {
    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(String obj) {
        String str = obj;
    }
}
