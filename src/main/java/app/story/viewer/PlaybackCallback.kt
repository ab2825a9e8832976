/*
 * Ignores the script result and, when the fragment has story data, reports a story click to the
 * SDK's session state if one exists.
 */
package app.story.viewer

import android.webkit.ValueCallback
import com.calbedex.android_sdk.ui.slider.StoryPageFragment
import cytezo.sdk.CyteZoSdk

internal class PlaybackCallback(private val fragment: StoryPageFragment) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        fragment.storyData?.let {
            CyteZoSdk.instance.sessionState?.onStoryClick(it)
        }
    }
}
