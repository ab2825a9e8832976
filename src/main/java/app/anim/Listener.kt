package app.anim

// Told when an animation [Event] starts and when it has ended.
interface Listener {
    fun onStart(event: Event) {}

    fun onEnd(event: Event)
}
