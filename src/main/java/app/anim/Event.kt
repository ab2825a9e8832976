package app.anim

// An animation that tells its listeners when it has ended.
class Event {
    @JvmField
    val listeners = ArrayList<Listener>()
}
