package taldelio

object IdleState : TaldeLioState() {
    // Never equal to any object, itself included.
    override fun equals(other: Any?): Boolean {
        return false
    }

    override fun hashCode(): Int {
        return 0
    }
}
