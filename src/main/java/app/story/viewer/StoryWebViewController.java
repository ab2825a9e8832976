/*
 * Contract for wiring a story WebView. attach binds it to a story index, two float settings, a
 * weakly held StoryControls and callbacks for pause, touch-up and resume; setEnabled switches it
 * on or off.
 */
package app.story.viewer;

import android.annotation.SuppressLint;

import com.calbedex.android_sdk.ui.view.CytezoWebView;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface StoryWebViewController {
    @SuppressLint({"ClickableViewAccessibility"})
    void attach(CytezoWebView webView, int storyIndex, float theta, float openStoryLongClickDistance, WeakReference<StoryControls> handler, Function0<Unit> onPause, Function0<Unit> onTouchUp, Function0<Unit> onResume);

    void setEnabled(boolean enabled);
}
