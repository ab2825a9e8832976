/*
 * Hosts a StoryViewer fragment and passes hardware keys to it. onCreate finishes at once when the
 * SDK is not initialized or the intent has no "data" bundle. Otherwise it reuses the viewer
 * restored in the container or creates a new one. It gives the viewer the bundle only when the
 * bundle's "id" differs from the viewer's lastStoryId, then adds the fragment if it is not yet
 * attached. dispatchKeyEvent uses the stored viewer to turn arrows, volume, M, space and escape
 * into paging, audio, playback and close actions. It uses the viewer's awaitingKeyUp flag to act
 * once per press.
 */
package com.calbedex.android_sdk.ui.slider

import android.os.Bundle
import android.view.KeyEvent
import base.BaseActivity
import com.calbedex.android_sdk.R
import com.calbedex.android_sdk.shared.StoryAudioState
import cytezo.sdk.CyteZoSdk as SdkCore
import cytezo.sdk.StoryHost

internal class StoryViewerActivity : BaseActivity(), StoryHost {
    var storyViewer: StoryViewer? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before setContentView because the steps below read SdkCore.instance.
        if (!SdkCore.isInitialized) {
            supportFinishAfterTransition()
            return
        }
        window.decorView.setBackgroundColor(SdkCore.instance.defaultColor)
        setContentView(R.layout.activity_story_viewer)

        val data = intent?.getBundleExtra("data")
        if (data == null) {
            supportFinishAfterTransition()
            return
        }

        // After a recreation the restored viewer is in the container already
        val storyViewer = (supportFragmentManager.findFragmentById(R.id.story_fragment_container) as? StoryViewer ?: StoryViewer())
            .apply { host = this@StoryViewerActivity }
        storyViewer.checkInstanceReady()

        val id = data.getLong("id")
        // The viewer is reset and refreshed only for a new story id. With lastStoryId 5 and an
        // intent id of 5, as after a recreation, the viewer keeps its current state.
        val updated = id != storyViewer.lastStoryId
        if (updated) {
            storyViewer.hasStarted = false
            storyViewer.savedState = data
            storyViewer.refreshStoryViewer()
        }

        storyViewer.keepFragment = true
        // The add is skipped for a restored fragment that is already attached. Adding it twice
        // would make the transaction throw.
        if (!storyViewer.isAdded) supportFragmentManager.beginTransaction().apply {
            add(R.id.story_fragment_container, storyViewer, null)
            commit()
        }

        // dispatchKeyEvent reads this field. It stays null when onCreate returned early, so keys
        // then go straight to super.
        this.storyViewer = storyViewer
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        val sv = storyViewer
        if (sv != null) {
            // Null means the event falls through to super. A non-null value is returned as is, and
            // super is then not called.
            var handled: Boolean? = null
            // Null events and the back key skip this block, so the default back handling still
            // runs.
            if (event != null && event.keyCode != KeyEvent.KEYCODE_BACK) {
                // After a key press has been handled, the following key-up is swallowed.
                if (sv.awaitingKeyUp) {
                    if (event.action == KeyEvent.ACTION_UP) {
                        sv.awaitingKeyUp = false
                    }
                    handled = false
                } else {
                    // The flag is set for any key, including keys the when below does not match.
                    // For example, a DPAD_RIGHT down pages forward once. Repeated downs from a
                    // long press and the matching up are then all returned false, and the up
                    // clears the flag.
                    sv.awaitingKeyUp = true

                    when (event.keyCode) {
                        KeyEvent.KEYCODE_DPAD_LEFT -> {
                            sv.widgetHost.previous()
                            handled = false
                        }

                        KeyEvent.KEYCODE_DPAD_RIGHT -> {
                            sv.widgetHost.next()
                            handled = false
                        }

                        // handled stays null here, so super also gets the event and the system
                        // volume still changes. Listeners hear UNMUTED only when the audio
                        // controller is persistent.
                        KeyEvent.KEYCODE_VOLUME_UP,
                        KeyEvent.KEYCODE_VOLUME_DOWN -> {
                            val listeners = sv.pageListeners
                            if (sv.sliderAdapter.audioController.persistent) {
                                for (listener in listeners) {
                                    listener.onAudioStateChanged(StoryAudioState.UNMUTED, sv.currentIndex.get())
                                }
                            }
                        }

                        KeyEvent.KEYCODE_M -> {
                            val audioController = sv.sliderAdapter.audioController
                            // Any state other than UNMUTED becomes UNMUTED, and UNMUTED becomes
                            // MUTED. Here the new state only goes to the page listeners, with the
                            // current index.
                            val newState =
                                if (audioController.currentState != StoryAudioState.UNMUTED) StoryAudioState.UNMUTED
                                else StoryAudioState.MUTED

                            val listeners = sv.pageListeners
                            for (listener in listeners) {
                                listener.onAudioStateChanged(newState, sv.currentIndex.get())
                            }
                            handled = false
                        }

                        KeyEvent.KEYCODE_SPACE -> {
                            val listeners = sv.pageListeners
                            for (listener in listeners) {
                                listener.togglePlayback(sv.currentIndex.get())
                            }
                            handled = false
                        }

                        KeyEvent.KEYCODE_ESCAPE -> {
                            sv.closeViewer()
                            handled = false
                        }
                    }
                }
            }
            if (handled != null) {
                return handled
            }
        }
        // This is reached when there is no viewer, for null or back events, for keys the when does
        // not match, and for volume keys.
        return super.dispatchKeyEvent(event)
    }
}
