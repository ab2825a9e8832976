package app.anim

// Told when an animation [Event] has ended.
interface Listener {
    fun onEnd(event: Event)
}
