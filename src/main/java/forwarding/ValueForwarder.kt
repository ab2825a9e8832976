package forwarding

/** Passes each value it is given on to [receiver], labelled with [tag] so the receiver knows where it came from. */
class ValueForwarder(
    val receiver: Receiver,
    val tag: Any?
) {

    /** Takes the forwarded values. */
    fun interface Receiver {
        fun deliver(value: Any?, tag: Any?)
    }

    fun forward(value: Any?) {
        receiver.deliver(value, tag)
    }
}
