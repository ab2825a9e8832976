package id

// A value's destination: the dispatcher that handles it and the key it is handled under.
class EventHolder(val dispatcher: Dispatcher, val key: String) {
    fun interface Dispatcher {
        fun dispatch(value: Any?, key: String)
    }
}
