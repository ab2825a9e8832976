// Stand-in for Rive Android runtime app.rive.runtime.kotlin.controllers.RiveFileController: holds the listeners.
package app.rive.runtime.kotlin.controllers

import app.rive.runtime.kotlin.core.PlayableInstance
import app.rive.runtime.kotlin.core.RiveEvent

class RiveFileController {

    interface Listener {
        fun notifyPlay(animation: PlayableInstance)
        fun notifyPause(animation: PlayableInstance)
        fun notifyStop(animation: PlayableInstance)
        fun notifyLoop(animation: PlayableInstance)
        fun notifyStateChanged(stateMachineName: String, stateName: String)
    }

    interface RiveEventListener {
        fun notifyEvent(event: RiveEvent)
    }

    private val listeners = mutableListOf<Listener>()
    private val eventListeners = mutableListOf<RiveEventListener>()
    /**
     * Every listener gets this one empty instance, where Rive hands over the animation or state
     * machine that is playing.
     */
    private val instance = object : PlayableInstance {}
    var isPlaying: Boolean = false
        private set

    fun registerListener(listener: Listener) {
        listeners += listener
        if (isPlaying) listener.notifyPlay(instance)
    }

    fun addEventListener(listener: RiveEventListener) {
        eventListeners += listener
    }

    fun play() {
        isPlaying = true
        listeners.toList().forEach { it.notifyPlay(instance) }
    }

    fun notifyEvent(event: RiveEvent) {
        eventListeners.toList().forEach { it.notifyEvent(event) }
    }
}
