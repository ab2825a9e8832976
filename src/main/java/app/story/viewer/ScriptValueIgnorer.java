package app.story.viewer;

import android.webkit.ValueCallback;

public final class ScriptValueIgnorer implements ValueCallback {
    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        String str = (String) obj;
    }
}
